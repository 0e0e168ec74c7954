// Stand-in for androidx.activity's ActivityResult as the build tool left it: a is the result code, b the
// data.
package androidx.activity.result;

import android.content.Intent;

public final class b_2 {
    public final int a;
    public final Intent b;

    public b_2(int resultCode, Intent data) {
        this.a = resultCode;
        this.b = data;
    }
}
