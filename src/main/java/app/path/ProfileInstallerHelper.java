/*
 * Groups many small callbacks in one class. It logs profile-install result codes under the
 * "ProfileInstaller" tag, opens, types and closes InputStreams for a loader, and feeds an
 * AssetFileDescriptor region to a MediaMetadataRetriever. It also reads package signatures and
 * compares parenthesised strings. The int state, set by the constructors, picks the branch taken
 * in o(). Several methods return their argument unchanged or do nothing.
 */
package app.path;

import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.AssetFileDescriptor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.util.Log;

import androidx.lifecycle.g1_2;

import com.google.android.gms.internal.ads.ln0;
import com.google.android.gms.internal.ads.qh0;
import com.google.android.gms.internal.ads.ul1;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import v2.b0_2;
import v2.z_2;

import y2.d0_2;

public class ProfileInstallerHelper implements l1.c_2, androidx.arch.core.util.Function, u2.c_2,
    v2.j_2,
    d0_2, j3.c_2, v3.b_2, ln0, v2.u_2 {
    public static ProfileInstallerHelper instance;
    /**
     * Branch selector read by o() and a(): the no-arg constructor sets 3, the Object constructor
     * sets 24, and state 21 changes what o() builds.
     */
    public int state;

    public ProfileInstallerHelper() {
        this.state = 3;
    }

        public ProfileInstallerHelper(Object ignored) {
            // The argument is not used; this always delegates with state 24.
            this(24);
        }

    public ProfileInstallerHelper(int state) {
        this.state = state;
    }

    // True when current equals expected, or is one balanced outer pair of parentheses whose trimmed content equals expected.
    public static boolean matchesWrapped(String current, String expected) {
        Intrinsics.checkNotNullParameter(current, "current");
        if (Intrinsics.areEqual(current, expected)) {
            return true;
        }
        // An empty string that did not equal expected cannot be wrapped, so it fails here.
        if (current.length() == 0) {
            return false;
        }
        // depth counts open parentheses, and position tracks the index of the current character.
        int depth = 0;
        int position = 0;
        for (int index = 0; index < current.length(); index++) {
            char charAt = current.charAt(index);
            int nextPosition = position + 1;
            // The first character must be '(', so "a" compared with "b" returns false at once.
            if (position == 0 && charAt != '(') {
                return false;
            }
            if (charAt == '(') {
                depth++;
            } else if (charAt == ')') {
                depth--;
                // If depth drops to zero before the last character, the outer pair closes early:
                // "(a)(b)" fails at index 2.
                if (depth == 0 && position != current.length() - 1) {
                    return false;
                }
            }
            position = nextPosition;
        }
        // Unbalanced input such as "((a)" ends with depth 1 and returns false.
        if (depth != 0) {
            return false;
        }
        // Only one outer layer is stripped. "( a )" against "a" trims to "a" and returns true, and
        // "((a))" matches "(a)" but not "a".
        String substring = current.substring(1, current.length() - 1);
        Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        return Intrinsics.areEqual(StringsKt.trim(substring).toString(), expected);
    }

    @Override
    public void a(Object obj) {
        switch (this.state) {
            case 0:
                {
                    ul1 value = (ul1) obj;
                    return;
                }
            case 1:
                {
                    ul1 value = (ul1) obj;
                    return;
                }
            default:
                {
                    ul1 value = (ul1) obj;
                    return;
                }
        }
    }

    @Override
    public Object apply(Object obj) {
        List list = (List) obj;
        ArrayList arrayList = null;
        if (list != null) {
            arrayList = new ArrayList(list.size());
            for (Object item : list) {
                qh0.x(item);
                throw null;
            }
            return arrayList;
        }
        return arrayList;
    }

    @Override
    public Class b() {
        return InputStream.class;
    }

    public InputFilter[] applyFilters(InputFilter[] inputFilterArr) {
        return inputFilterArr;
    }


    @Override
    public Object get() {
        // Returns the static field y3.a_2.f and throws NullPointerException when it is still null.
        y3.a_2 value;
        value = y3.a_2.f;
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }

    /**
     * Empties the given list in place; obj must be a List.
     */
    @Override
    public void d(Object obj) {
        ((List) obj).clear();
    }

    @Override
    public void p(Object data) throws IOException {
        ((InputStream) data).close();
    }

    public Signature[] getSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        // Flag 64 is PackageManager.GET_SIGNATURES, which makes getPackageInfo fill the signatures
        // field. An unknown package name throws NameNotFoundException.
        return packageManager.getPackageInfo(packageName, 64).signatures;
    }

    @Override
    public v2.t_2 o(z_2 multiModelLoaderFactory) {
        // State 21 builds a loader around this object through s7.c_2 with argument 8. Any other
        // state gets the Uri-to-InputStream loader from the factory and wraps it in b0_2.
        switch (this.state) {
            case 21:
                return new v2.e_2(new s7.c_2(this, 8), 0);
            default:
                return new b0_2(multiModelLoaderFactory.c(Uri.class, InputStream.class), 0);
        }
    }

    @Override
    public void e(Throwable error) {
    }

    public void setDebug(boolean z) {
    }

    @Override
    public void j(int resultCode, Object diagnosticsCallback) {
        String name;
        String message;
        switch (resultCode) {
            case 1:
                name = "RESULT_INSTALL_SUCCESS";
                message = name;
                break;
            case 2:
                name = "RESULT_ALREADY_INSTALLED";
                message = name;
                break;
            case 3:
                name = "RESULT_UNSUPPORTED_ART_VERSION";
                message = name;
                break;
            case 4:
                name = "RESULT_NOT_WRITABLE";
                message = name;
                break;
            case 5:
                name = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                message = name;
                break;
            case 6:
                name = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                message = name;
                break;
            case 7:
                name = "RESULT_IO_EXCEPTION";
                message = name;
                break;
            case 8:
                name = "RESULT_PARSE_EXCEPTION";
                message = name;
                break;
            case 9:
            // Code 9 and any unlisted code log an empty message at debug level.
            default:
                message = "";
                break;
            case 10:
                name = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                message = name;
                break;
            case 11:
                name = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                message = name;
                break;
        }
        // Only the failure codes 6, 7 and 8 log at error level, and on that path
        // diagnosticsCallback must be a Throwable or null for the cast to work.
        if (resultCode != 6 && resultCode != 7 && resultCode != 8) {
            Log.d("ProfileInstaller", message);
        } else {
            Log.e("ProfileInstaller", message, (Throwable) diagnosticsCallback);
        }
    }

    @Override
    public void i() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public Object h(File file) throws FileNotFoundException {
        return new FileInputStream(file);
    }

    /**
     * Creates the shared g1_2 in its static field c on the first call and returns that same
     * instance afterwards.
     */
    public static g1_2 getInstance() {
        if (g1_2.c == null) {
            g1_2.c = new g1_2();
        }
        g1_2 shared = g1_2.c;
        Intrinsics.checkNotNull(shared);
        return shared;
    }

    public boolean isEnabled() {
        return false;
    }

    public TransformationMethod wrapTransformation(TransformationMethod transformationMethod) {
        return transformationMethod;
    }

    @Override
    public void m(MediaMetadataRetriever mediaMetadataRetriever, Object obj) {
        AssetFileDescriptor assetFileDescriptor = (AssetFileDescriptor) obj;
        // Reads only the descriptor's region, from its start offset for its length, so an asset
        // stored inside a larger file is read on its own.
        mediaMetadataRetriever.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
    }

    public void setFlag(boolean z) {
    }
}
