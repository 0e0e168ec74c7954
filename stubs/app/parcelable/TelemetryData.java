// Stand-in for play-services-basement's ConnectionTelemetryConfiguration.
package app.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import app.config.ParcelWriter;
import app.safeparcel.ParcelableBase;

public class TelemetryData extends ParcelableBase {
    public static final Parcelable.Creator CREATOR = new ParcelableCreator(5);
    public final Options rootConfiguration;
    public final boolean methodInvocationTelemetryEnabled;
    public final boolean methodTimingTelemetryEnabled;
    public final int[] methodInvocationMethodKeyAllowlist;
    public final int maxMethodInvocationsLogged;
    public final int[] methodInvocationMethodKeyDisallowlist;

    public TelemetryData(Options rootConfiguration, boolean methodInvocationTelemetryEnabled,
            boolean methodTimingTelemetryEnabled, int[] methodInvocationMethodKeyAllowlist,
            int maxMethodInvocationsLogged, int[] methodInvocationMethodKeyDisallowlist) {
        this.rootConfiguration = rootConfiguration;
        this.methodInvocationTelemetryEnabled = methodInvocationTelemetryEnabled;
        this.methodTimingTelemetryEnabled = methodTimingTelemetryEnabled;
        this.methodInvocationMethodKeyAllowlist = methodInvocationMethodKeyAllowlist;
        this.maxMethodInvocationsLogged = maxMethodInvocationsLogged;
        this.methodInvocationMethodKeyDisallowlist = methodInvocationMethodKeyDisallowlist;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.beginObjectHeader(dest, 20293);
        ParcelWriter.writeParcelable(dest, 1, rootConfiguration, flags);
        ParcelWriter.writeFieldHeader(dest, 2, 4);
        dest.writeInt(methodInvocationTelemetryEnabled ? 1 : 0);
        ParcelWriter.writeFieldHeader(dest, 3, 4);
        dest.writeInt(methodTimingTelemetryEnabled ? 1 : 0);
        writeIntArray(dest, 4, methodInvocationMethodKeyAllowlist);
        ParcelWriter.writeFieldHeader(dest, 5, 4);
        dest.writeInt(maxMethodInvocationsLogged);
        writeIntArray(dest, 6, methodInvocationMethodKeyDisallowlist);
        ParcelWriter.finishObjectHeader(dest, start);
    }

    private static void writeIntArray(Parcel dest, int id, int[] values) {
        if (values != null) {
            int start = ParcelWriter.beginObjectHeader(dest, id);
            dest.writeIntArray(values);
            ParcelWriter.finishObjectHeader(dest, start);
        }
    }
}
