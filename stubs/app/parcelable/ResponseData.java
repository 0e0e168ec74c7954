// Stand-in for play-services-basement's ConnectionInfo (service extras, available features, connection
// count and telemetry configuration).
package app.parcelable;

import android.os.Bundle;

import app.availability.Feature;

public class ResponseData {
    public Bundle extras;
    public Feature[] features;
    public int count;
    public TelemetryData telemetry;
}
