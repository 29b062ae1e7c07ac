package support;

import android.os.Bundle;

import com.google.gson.Gson;

import androidx.core.os.BundleKt;
import kotlin.Pair;

/** Stands in for R8-merged statics: a shared Gson (E, here gson) and androidx.core.os.bundleOf (e). */
public final class GsonAndBundles {
    private static final Gson GSON = new Gson();

    public static Gson gson() {
        return GSON;
    }

    public static Bundle bundleOf(Pair[] pairs) {
        return BundleKt.bundleOf(pairs);
    }
}
