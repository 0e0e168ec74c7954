// Stand-in for play-services-base's SignInRequest.
package app.holder;

import app.parcelable.AccountRequest;

/**
 * Unlike SignInRequest, this holder is not parcelable; it only keeps its two values.
 */
public class AccountHolder {
    public final int version;
    public final AccountRequest request;

    public AccountHolder(int version, AccountRequest request) {
        this.version = version;
        this.request = request;
    }
}
