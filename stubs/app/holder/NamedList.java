// Stand-in for play-services-base's sign-in parcelable with a list of granted scopes and a token.
package app.holder;

import java.util.ArrayList;

public class NamedList {
    public final String token;
    public final ArrayList scopes;

    public NamedList(String token, ArrayList scopes) {
        this.token = token;
        this.scopes = scopes;
    }
}
