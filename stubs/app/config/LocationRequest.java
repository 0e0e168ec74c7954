// Stand-in for a safe parcelable of an outside library (guess: ML Kit image metadata); fields in the order
// its creator passes them.
package app.config;

public class LocationRequest {
    public final int field1;
    public final int field2;
    public final int field3;
    public final long field5;
    public final int field4;

    public LocationRequest(int field1, int field2, int field3, long field5, int field4) {
        this.field1 = field1;
        this.field2 = field2;
        this.field3 = field3;
        this.field5 = field5;
        this.field4 = field4;
    }
}
