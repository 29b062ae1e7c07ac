package support;

import com.google.gson.Gson;

/** Stands in for the R8-merged static that holds one shared Gson. */
public final class SharedGson {
    private static final Gson GSON = new Gson();

    public static Gson gson() {
        return GSON;
    }
}
