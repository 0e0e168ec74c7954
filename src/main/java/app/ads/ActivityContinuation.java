package app.ads;

import com.pellania.changecolor.MainActivity;

import m8.e_2;
import o8.c_2;
import u8.l_2;

import java.io.File;

// Continuation state of MainActivity.saveProject
public final class ActivityContinuation extends c_2 {
    public final MainActivity activity;
    public MainActivity savedActivity;
    public File imageFile;
    public String imagePath;
    public l_2 onDone;
    public Object result;
    public int resumeState;

    public ActivityContinuation(MainActivity activity, e_2 completion) {
        super(completion);
        this.activity = activity;
    }

    @Override
    public final Object h(Object result) {
        this.result = result;
        this.resumeState |= Integer.MIN_VALUE;
        return MainActivity.saveProject(this.activity, null, null, null, this);
    }
}
