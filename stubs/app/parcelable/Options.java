// Stand-in for play-services-basement's RootTelemetryConfiguration.
package app.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import app.config.ParcelWriter;
import app.safeparcel.ParcelableBase;

public class Options extends ParcelableBase {
    public static final Parcelable.Creator CREATOR = new ParcelableCreator(3);
    public final int version;
    public final boolean methodInvocationTelemetryEnabled;
    public final boolean methodTimingTelemetryEnabled;
    public final int batchPeriodMillis;
    public final int maxMethodInvocationsInBatch;

    public Options(int version, boolean methodInvocationTelemetryEnabled, boolean methodTimingTelemetryEnabled,
            int batchPeriodMillis, int maxMethodInvocationsInBatch) {
        this.version = version;
        this.methodInvocationTelemetryEnabled = methodInvocationTelemetryEnabled;
        this.methodTimingTelemetryEnabled = methodTimingTelemetryEnabled;
        this.batchPeriodMillis = batchPeriodMillis;
        this.maxMethodInvocationsInBatch = maxMethodInvocationsInBatch;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.beginObjectHeader(dest, 20293);
        ParcelWriter.writeFieldHeader(dest, 1, 4);
        dest.writeInt(version);
        ParcelWriter.writeFieldHeader(dest, 2, 4);
        dest.writeInt(methodInvocationTelemetryEnabled ? 1 : 0);
        ParcelWriter.writeFieldHeader(dest, 3, 4);
        dest.writeInt(methodTimingTelemetryEnabled ? 1 : 0);
        ParcelWriter.writeFieldHeader(dest, 4, 4);
        dest.writeInt(batchPeriodMillis);
        ParcelWriter.writeFieldHeader(dest, 5, 4);
        dest.writeInt(maxMethodInvocationsInBatch);
        ParcelWriter.finishObjectHeader(dest, start);
    }
}
