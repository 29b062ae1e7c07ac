package support;

import android.os.Bundle;

import com.google.gson.j_2;

import scope.Bundles;
import kotlin.Pair;

/** Stands in for R8-merged statics: a shared Gson (E, here gson) and androidx.core.os.bundleOf (e). */
public final class GsonAndBundles {
    private static final j_2 GSON = new j_2();

    public static j_2 gson() {
        return GSON;
    }

    public static Bundle bundleOf(Pair[] pairs) {
        return Bundles.bundleOf(pairs);
    }
}
