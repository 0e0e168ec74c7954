// Stand-in for play-services-basement's ResolveAccountRequest.
package app.parcelable;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import app.config.ParcelWriter;
import app.safeparcel.ParcelableBase;

public class AccountRequest extends ParcelableBase {
    public static final Parcelable.Creator CREATOR = new ParcelableCreator(1);
    public final int version;
    public final Account account;
    public final int sessionId;
    public final GoogleSignInAccount signInAccount;

    public AccountRequest(int version, Account account, int sessionId, GoogleSignInAccount signInAccount) {
        this.version = version;
        this.account = account;
        this.sessionId = sessionId;
        this.signInAccount = signInAccount;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.beginObjectHeader(dest, 20293);
        ParcelWriter.writeFieldHeader(dest, 1, 4);
        dest.writeInt(version);
        ParcelWriter.writeParcelable(dest, 2, account, flags);
        ParcelWriter.writeFieldHeader(dest, 3, 4);
        dest.writeInt(sessionId);
        ParcelWriter.writeParcelable(dest, 4, signInAccount, flags);
        ParcelWriter.finishObjectHeader(dest, start);
    }
}
