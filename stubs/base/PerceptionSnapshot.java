package base;

import y6.d_2;

/** Stands in for kotlin.Pair, as a key and value for androidx.core.os.bundleOf. */
public final class PerceptionSnapshot extends d_2 {
    public PerceptionSnapshot(String key, Object value) {
        super(key, value);
    }
}
