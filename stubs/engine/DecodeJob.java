// Stand-in for Glide's SourceGenerator: the load it runs, the callback it reports to, the original key, its
// decode helper and the data waiting to be cached.
package engine;

import model.FetchRequest;

public class DecodeJob {
    public volatile FetchRequest currentRequest;
    public JobCallback callback;
    public JobKey jobKey;
    public DecodeHelper helper;
    public Object data;
}
