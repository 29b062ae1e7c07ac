// Stand-in for the maker's animation view. The renderer is not rebuilt: it loads the named animation asset
// (failing as the real one does when it is missing or unreadable), runs and stops its frames, and shows a
// plain placeholder.
package com.oplus.anim;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class EffectiveAnimationView extends ImageView {
    private final EffectiveAnimationDrawable drawable = new EffectiveAnimationDrawable();

    public EffectiveAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnimation(String assetName) {
        try (InputStream in = getContext().getAssets().open(assetName)) {
            drawable.setComposition(new EffectiveAnimationComposition(new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8))));
        } catch (Exception e) {
            throw new IllegalStateException("Unable to parse composition " + assetName, e);
        }
        setImageDrawable(null);
        setImageDrawable(drawable);
    }

    /** Plays the animation. */
    public void playAnimation() {
        drawable.animator.start();
    }

    /** Cancels the animation. */
    public void cancelAnimation() {
        drawable.animator.cancel();
    }
}
