package app.data;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * A saved project: one row of table Project (AppDb). Its files are in Projects/{@link #projFolderName};
 * its stains are the Stain rows (app.blur.MaskConfig) whose project id is {@link #id}.
 */
@Entity(tableName = "Project")
public final class ProjectEntity {
    @PrimaryKey(autoGenerate = true)
    public int id;
    @ColumnInfo(name = "bg_color")
    public int bgColor;
    @ColumnInfo(name = "parent_project_id")
    public int parentProjectId;
    @ColumnInfo(name = "folder_level")
    public int folderLevel;
    public long size;
    public long date;
    public String title;
    @ColumnInfo(name = "thumb_name")
    public String thumbName;
    @ColumnInfo(name = "proj_folder_name")
    public String projFolderName;
    public int ranking;

    /** Checked in the multi-select mode of My projects; not stored. */
    @Ignore
    public boolean isSelected;
}
