/*
 * Preference adapter that flashes one row. It binds rows as usual, and for the row at
 * highlightPosition it runs a one-shot frame animation: a colour overlay fades in, holds, fades
 * out, then gives way to the row's own background. It also posts a follow-up one second later. The
 * row is tagged, so if the holder is later bound at another position the tag tells
 * onBindViewHolder to restore the theme background. The animating flag lets the animation start
 * only once per adapter instance.
 */
package preference;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.app.r0_2;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceGroupAdapter;
import androidx.preference.PreferenceViewHolder;
import androidx.recyclerview.widget.RecyclerView;

import com.oplus.travelengine.R;

/**
 * Highlight animator with a highlight preference adapter.
 */
public final class HighlightPreferenceAdapter extends PreferenceGroupAdapter {
    
    // ========== 高亮支持 ==========
    
    /**
     * Highlight is only performed once
     */
    public boolean highlighted;
    
    /**
     * Whether the highlight animation has already been started.
     */
    public boolean animating;
    
    /**
     * Resource id of the theme's selectableItemBackground, resolved once in the constructor and
     * reapplied to rows that were highlighted before.
     */
    public final int highlightBackground;
    /**
     * A fully opaque colour; the animation frames vary only its alpha.
     */
    public final int highlightColor;
    public final String prefKey;
    
    /**
     * The position to perform highlight
     */
    public int highlightPosition = RecyclerView.NO_POSITION;
    
    // ========== 构造函数 ==========
    
    public HighlightPreferenceAdapter(PreferenceGroup preferenceGroup, String key,
                                boolean highlightPref) {
        super(preferenceGroup);
        prefKey = key;
        // The flag comes from the fragment, which writes it back into the outgoing Bundle in
        // HighlightPreferenceFragment.C so it survives recreation.
        highlighted = highlightPref;
        
        TypedValue typedValue = new TypedValue();
        preferenceGroup.a.getTheme().resolveAttribute(
                android.R.attr.selectableItemBackground, typedValue, true);
        highlightBackground = typedValue.resourceId;
        highlightColor = 0xffe4e4e4;
    }
    
    @Override
    public void onBindViewHolder(final PreferenceViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final View highlightView = holder.itemView;
        // Only the bound position is compared, not the key, so whatever row is bound at
        // highlightPosition gets the flash.
        if (position == highlightPosition) {
            // The preference is requested to be highlighted, perform highlight
            highlightView.setTag(R.id.preference_highlighted, Boolean.TRUE);
            // Perform highlight animation if an item is not highlighted before
            if (!animating) {
                // Set before the frames are built, so any later bind of the same position skips
                // straight past the animation.
                animating = true;
                Drawable background = highlightView.getBackground();
                AnimationDrawable animationDrawable = new AnimationDrawable();
                
                // Fade-in steps 255 / 6 = 42.5, so the alphas over six 16ms frames are 0, 42, 85,
                // 127, 170 and 212. Fade-out steps 255 / 31 ≈ 8.23, so the alpha falls from 255 to
                // about 8 over 31 frames.
                double fillInInterval = (1.0 * 0xff) / 6 * 1.0;
                double fillOutInterval = (1.0 * 0xff) / 31 * 1.0;
                
                // Fade in
                for (int i = 0; i < 6; i++) {
                    ColorDrawable itemDrawable = new ColorDrawable(highlightColor);
                    itemDrawable.setAlpha((int) (i * fillInInterval));
                    // Layering the overlay on the original background keeps the row's background
                    // visible beneath the partly transparent colour; with no background the colour
                    // frame is used alone.
                    if (background != null) {
                        animationDrawable.addFrame(
                                new LayerDrawable(new Drawable[]{
                                        background, itemDrawable
                                }), 16);
                    } else {
                        animationDrawable.addFrame(itemDrawable, 16);
                    }
                }
                // Stay bright
                animationDrawable.addFrame(new ColorDrawable(highlightColor), 250);
                // Fade out
                for (int i = 0; i < 31; i++) {
                    ColorDrawable itemDrawable = new ColorDrawable(highlightColor);
                    itemDrawable.setAlpha((int) (0xff - i * fillOutInterval));
                    if (background != null) {
                        animationDrawable.addFrame(
                                new LayerDrawable(new Drawable[]{
                                        background, itemDrawable
                                }), 16);
                    } else {
                        animationDrawable.addFrame(itemDrawable, 16);
                        // With no background to restore, a 400ms transparent frame closes the
                        // sequence, and because playback is one-shot the row stays on that last
                        // frame.
                        if (i == 30) {
                            animationDrawable.addFrame(new ColorDrawable(
                                    Color.TRANSPARENT), 400);
                        }
                    }
                }
                // Restore item original background
                if (background != null) {
                    // The original background is the last frame, so after one-shot playback the
                    // row looks as it did before.
                    animationDrawable.addFrame(background, 200);
                }
                
                highlightView.setBackground(animationDrawable);
                animationDrawable.setOneShot(true);
                animationDrawable.start();
                
                // Follow-up on the item once the whole animation is finished.
                highlightView.postDelayed(new r0_2(this, 8, highlightView), 1000L);
            }
        } else if (Boolean.TRUE.equals(highlightView.getTag(R.id.preference_highlighted))) {
            // At this point, we are guaranteeing that we have performed highlight on this
            // item before, so just reset view's background to the normal style.
            highlightView.setBackgroundResource(highlightBackground);
        }
    }
    
    // ========== RecyclerView.Adapter 重写 ==========
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The generic overload casts to PreferenceViewHolder and goes through the highlighting
        // overload, so both entry points behave the same.
        onBindViewHolder((PreferenceViewHolder) holder, position);
    }
}
