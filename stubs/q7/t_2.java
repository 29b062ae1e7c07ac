package q7;

import android.os.Bundle;

import com.google.gson.Gson;

import scope.Bundles;
import y6.d_2;

/** Stands in for R8-merged statics: a shared Gson (E) and androidx.core.os.bundleOf (e). */
public final class t_2 {
    private static final Gson GSON = new Gson();

    public static Gson E() {
        return GSON;
    }

    public static Bundle e(d_2[] pairs) {
        return Bundles.bundleOf(pairs);
    }
}
