/*
 * A clickable span that reads the theme's link colour once, when it is built, and applies it by
 * drawable state in updateDrawState.
 */
package span;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import callback.ActionCallback;

/** A link in a text: drawn in its colour without underline, running its action when clicked. */
public final class ClickSpan extends ClickableSpan {
    public ColorStateList linkColor;
    public ActionCallback clickAction;

    public ClickSpan(Context context) {
        // The obtained attributes must be recycled, which happens right after index 0 is read.
        TypedArray attrs = context.obtainStyledAttributes(new int[]{android.R.attr.textColorLink});
        this.linkColor = attrs.getColorStateList(0);
        attrs.recycle();
    }

    @Override
    public void onClick(View widget) {
        // With no action set, a click does nothing.
        if (clickAction != null) {
            clickAction.onAction();
        }
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        if (linkColor != null) {
            // Picks the colour for the paint's drawable state, and falls back to the default
            // colour.
            paint.setColor(linkColor.getColorForState(paint.drawableState, linkColor.getDefaultColor()));
        }
        paint.setUnderlineText(false);
    }
}
