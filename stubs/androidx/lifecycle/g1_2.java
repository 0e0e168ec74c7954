package androidx.lifecycle;

/** Stand-in for ViewModelProvider.NewInstanceFactory as the build tool renamed it (c = sInstance). */
public class g1_2 extends ViewModelProvider.NewInstanceFactory {
    public static g1_2 c;
}
