// Stand-in for play-services-basement's ResolveAccountResponse.
package app.parcelable;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.availability.ErrorInfo;
import app.config.ParcelWriter;
import app.safeparcel.ParcelableBase;

public class CallbackRequest extends ParcelableBase {
    public static final Parcelable.Creator CREATOR = new ParcelableCreator(2);
    public final int version;
    public final IBinder accountAccessor;
    public final ErrorInfo connectionResult;
    public final boolean saveDefaultAccount;
    public final boolean fromCrossClientAuth;

    public CallbackRequest(int version, IBinder accountAccessor, ErrorInfo connectionResult, boolean saveDefaultAccount,
            boolean fromCrossClientAuth) {
        this.version = version;
        this.accountAccessor = accountAccessor;
        this.connectionResult = connectionResult;
        this.saveDefaultAccount = saveDefaultAccount;
        this.fromCrossClientAuth = fromCrossClientAuth;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.beginObjectHeader(dest, 20293);
        ParcelWriter.writeFieldHeader(dest, 1, 4);
        dest.writeInt(version);
        ParcelWriter.writeBinder(dest, 2, accountAccessor);
        ParcelWriter.writeParcelable(dest, 3, connectionResult, flags);
        ParcelWriter.writeFieldHeader(dest, 4, 4);
        dest.writeInt(saveDefaultAccount ? 1 : 0);
        ParcelWriter.writeFieldHeader(dest, 5, 4);
        dest.writeInt(fromCrossClientAuth ? 1 : 0);
        ParcelWriter.finishObjectHeader(dest, start);
    }
}
