package com.applovin.impl.a.a;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.pellania.changecolor.R;
import com.pellania.changecolor.ui.fragments.DrawingFragment;
import com.pellania.changecolor.ui.fragments.HelpFragment;
import com.pellania.changecolor.ui.fragments.ImagePickerFragment;

import app.ads.ProjectViewModel;
import app.export.ConfirmationDialog;
import app.export.RenameItemDialogFragment;
import app.ui.actions.MyProjectsAdapter;
import app.ui.actions.ProjectActionRunner;

import com.google.android.gms.internal.ads.Dialogs;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the app's click listener that a build tool merged into a class of the ad SDK's
 * package: one listener for several screens, the kind telling which.
 * 3 the confirmation dialog's checkbox; 4 the rename dialog's buttons; 6 the result screen's
 * continue, share and preview; 7 Help's privacy policy link; 8 the photo picker's buttons;
 * 10 a row of My projects (checkbox, options, open).
 */
public final class ScreenClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public ScreenClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (kind) {
            case 3: {
                ConfirmationDialog dialog = (ConfirmationDialog) owner;
                if (dialog.clickCallback != null) {
                    ((Function1) dialog.clickCallback).invoke(((CheckBox) v).isChecked());
                }
                return;
            }
            case 4: {
                RenameItemDialogFragment dialog = (RenameItemDialogFragment) owner;
                if (id == R.id.rename && dialog.renameCallback != null && dialog.binding != null) {
                    dialog.renameCallback.invoke(((EditText) dialog.binding.thirdView).getText().toString());
                }
                dialog.dismiss();
                return;
            }
            case 6: {
                DrawingFragment fragment = (DrawingFragment) owner;
                if (id == R.id.but_continue) {
                    // The result has been seen: home no longer opens the result screen on resume
                    fragment.getMainActivity().isFirstLaunch = true;
                    fragment.getMainActivity().goBack();
                } else if (fragment.mediaItem == null) {
                    fragment.getMainActivity().showErrorToast();
                } else if (id == R.id.but_share) {
                    fragment.getMainActivity().shareImage(fragment.mediaItem);
                } else if (id == R.id.image_preview) {
                    Intent view = new Intent(Intent.ACTION_VIEW);
                    view.setDataAndType(fragment.mediaItem.getUriFor(fragment.requireContext()), "image/*");
                    view.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    try {
                        fragment.startActivity(view);
                    } catch (Exception e) {
                        fragment.getMainActivity().showErrorToast();
                    }
                }
                return;
            }
            case 7: {
                HelpFragment fragment = (HelpFragment) owner;
                fragment.getMainActivity().openUrl(fragment.getString(R.string.privacy_policy_url));
                return;
            }
            case 8:
                ((ImagePickerFragment) owner).launchImagePicker(id);
                return;
            case 10: {
                MyProjectsAdapter adapter = (MyProjectsAdapter) owner;
                if (id == R.id.checkbox_cont) {
                    adapter.onRowCheckboxClicked(v);
                    return;
                }
                // The clicked view is a direct child of the row, which gives the position.
                int position = adapter.getPosition((View) v.getParent());
                if (position < 0 || position >= adapter.getItemCount()) return;
                if (id == R.id.video_show_more) {
                    if (adapter.getListener() != null) adapter.getListener().showMenu(position, v);
                } else if (id == R.id.row_play_video) {
                    // Opening a project replaces the open one: unsaved changes are offered for
                    // saving first (yes: save, then open; no: drop them, then open).
                    if (ProjectViewModel.loadedBitmap != null && ProjectViewModel.isSaving) {
                        Dialogs.ask(adapter.getFragment().getMainActivity(), R.string.you_have_an_open_project,
                                R.string.save_changes_quest, 0, 0,
                                new ProjectActionRunner(adapter.getFragment(), position, 2),
                                new ProjectActionRunner(adapter.getFragment(), position, 3), 156);
                    } else {
                        adapter.getFragment().openProject(position);
                    }
                }
                return;
            }
            default:
        }
    }
}
