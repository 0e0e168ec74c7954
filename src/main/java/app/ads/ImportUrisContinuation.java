package app.ads;

import android.net.Uri;

import com.google.android.gms.internal.ads.is0;
import com.pellania.changecolor.MainActivity;

import d9.s_2;
import j8.i_2;
import m8.e_2;
import o8.g_2;
import u8.l_2;
import u8.p_2;

import java.util.ArrayList;

public final class ImportUrisContinuation extends g_2 implements p_2 {
    public final MainActivity activity;
    public final l_2 callback;
    public final Uri uri;

    public ImportUrisContinuation(MainActivity activity, Uri uri, l_2 callback, e_2 completion) {
        super(completion);
        this.activity = activity;
        this.uri = uri;
        this.callback = callback;
    }

    @Override
    public final e_2 e(Object obj, e_2 completion) {
        l_2 listener = this.callback;
        return new ImportUrisContinuation(this.activity, this.uri, listener, completion);
    }

    @Override
    public final Object f(Object obj, Object obj1) {
        e_2 completion = (e_2) obj1;
        return ((ImportUrisContinuation) e((s_2) obj, completion)).h(i_2.a);
    }

    @Override
    public final Object h(Object obj) {
        is0.X(obj);
        Uri u = this.uri;
        ArrayList importUris = new ArrayList(1);
        importUris.add(u);
        MainActivity mainActivity = this.activity;
        PickResultHandler pickResultHandler = new PickResultHandler(mainActivity, this.callback);
        ImageFiles.copyUrisToCache(mainActivity, importUris, pickResultHandler);
        return i_2.a;
    }
}
