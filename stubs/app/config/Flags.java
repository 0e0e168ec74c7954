// Stand-in for a safe parcelable of an outside library (guess: ML Kit segmentation options), five flags.
package app.config;

public class Flags {
    public final boolean flag1;
    public final boolean flag2;
    public final boolean flag3;
    public final boolean flag4;
    public final boolean flag5;

    public Flags(boolean flag1, boolean flag2, boolean flag3, boolean flag4, boolean flag5) {
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.flag3 = flag3;
        this.flag4 = flag4;
        this.flag5 = flag5;
    }
}
