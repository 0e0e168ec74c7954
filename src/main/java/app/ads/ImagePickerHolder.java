package app.ads;

import java.util.LinkedHashMap;

public final class ImagePickerHolder {
    public final e.o_2 activity;
    public String pendingPath;
    public int pickCount;
    public u8.l_2 onFailure;
    public u8.l_2 onSuccess;
    public final LinkedHashMap pending;
    public final androidx.activity.result.e_2 launcher;

    public ImagePickerHolder(e.o_2 activity) {
        this.activity = activity;
        this.pendingPath = "";
        this.pending = new LinkedHashMap();
        c.a_2 contract = new c.a_2(1);
        n0.c_2 callback = new n0.c_2(this, 8);
        String key = "activity_rq#" + activity.k.getAndIncrement();
        this.launcher = activity.l.c(key, activity, contract, callback);
    }
}
