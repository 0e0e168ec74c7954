// Stand-in for the ad SDK's overlay state: the app id, a pending request, whether an overlay is up, and the
// listener of its events.
package app.overlay;

import java.util.Map;

public class OverlayController {
    public String appId;
    public Object pending;
    public boolean active;

    public void notifyEvent(String name, Map params) {
    }
}
