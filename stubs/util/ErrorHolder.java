// Stand-in for Glide's ExceptionPassthroughInputStream: the IOException its stream met, if any.
package util;

import java.io.IOException;

public class ErrorHolder {
    public volatile IOException error;
}
