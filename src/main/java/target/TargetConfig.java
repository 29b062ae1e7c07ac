/*
 * Forwards a roam outcome code to the RoamResultCallback stored in the cache.
 */
package target;

import app.callback.RoamResultCallback;
import app.travel2.TravelTarget;
import routing.BinderCache;

/** A target's way back to its roam request: the cache's target is the request's RoamResultCallback. */
public class TargetConfig {
    public final BinderCache cache;

    public TargetConfig(BinderCache cache) {
        this.cache = cache;
    }

    public void onTargetResult(TravelTarget target, int code) {
        ((RoamResultCallback) cache.target).onResult(code);
    }

    public void onTargetFailed(TravelTarget target) {
        // A failure is reported as code -99, through the same path as any other result.
        onTargetResult(target, -99);
    }
}
