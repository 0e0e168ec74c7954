// Stand-in for Play Core's asset pack service client: the connection to the asset module service, the
// app's package name, the request options and its logger.
package app.download;

import android.os.Bundle;
import android.os.IInterface;
import android.util.Log;

import java.util.Map;

public final class DownloadManager {
    public static final Logger logger = new Logger("AssetPackServiceImpl");
    public final Connection connection = new Connection();
    public String packageName;

    /** The options sent with every request. The library's own version options are not reproduced here. */
    public static Bundle defaultOptions() {
        return new Bundle();
    }

    /** The request options plus each installed pack's name and version. */
    public static Bundle versionsBundle(Map versions) {
        Bundle bundle = defaultOptions();
        for (Object entry : versions.entrySet()) {
            Map.Entry pack = (Map.Entry) entry;
            bundle.putLong(String.valueOf(pack.getKey()), ((Number) pack.getValue()).longValue());
        }
        return bundle;
    }

    public static final class Connection {
        public IInterface service;
    }

    public static final class Logger {
        private final String tag;

        Logger(String tag) {
            this.tag = tag;
        }

        public void logError(Throwable error, String format, Object... args) {
            Log.e("PlayCore", tag + " : " + String.format(format, args), error);
        }

        public void error(String format, Object... args) {
            Log.e("PlayCore", tag + " : " + String.format(format, args));
        }
    }
}
