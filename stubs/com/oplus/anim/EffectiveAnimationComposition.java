// Stand-in for the maker's animation library's composition: the header of an animation JSON,
// its size (w, h), first and last frames and frame rate.
package com.oplus.anim;

import org.json.JSONException;
import org.json.JSONObject;

public final class EffectiveAnimationComposition {
    public final int w, h;
    public final float startFrame, endFrame, frameRate;

    public EffectiveAnimationComposition(JSONObject json) throws JSONException {
        // Reads only these header keys, and any missing one throws JSONException.
        w = json.getInt("w");
        h = json.getInt("h");
        startFrame = (float) json.getDouble("ip");
        endFrame = (float) json.getDouble("op");
        frameRate = (float) json.getDouble("fr");
    }
}
