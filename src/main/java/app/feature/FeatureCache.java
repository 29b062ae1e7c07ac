package app.feature;

import java.util.ArrayList;

/**
 * The app features read ahead of time; none are here, so feature queries go to the platform's AppFeatureProvider
 * (loadState 1 would mean the cache is complete).
 */
public final class FeatureCache {
    public static final ArrayList cacheFeatures = new ArrayList();
    public static int loadState;

    private FeatureCache() {
    }
}
