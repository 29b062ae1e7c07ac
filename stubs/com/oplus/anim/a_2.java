// Stand-in for the maker's animation library's composition (obfuscated): the header of an animation JSON,
// its size (w, h), first and last frames (k, l) and frame rate.
package com.oplus.anim;

import org.json.JSONException;
import org.json.JSONObject;

public final class a_2 {
    public final int w, h;
    public final float k, l, frameRate;

    public a_2(JSONObject json) throws JSONException {
        w = json.getInt("w");
        h = json.getInt("h");
        k = (float) json.getDouble("ip");
        l = (float) json.getDouble("op");
        frameRate = (float) json.getDouble("fr");
    }
}
