// Stand-in for Glide's DataFetcherGenerator.FetcherReadyCallback.
package engine;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.data.e_2;

public interface JobCallback {
    void onFetchFailed(JobKey key, Exception e, e_2 fetcher, DataSource source);

    void onFetchReady(Key key, Object data, e_2 fetcher, DataSource source, JobKey originalKey);

    void reschedule();
}
