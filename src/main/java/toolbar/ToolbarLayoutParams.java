/*
 * Layout parameters for toolbar children that add an override gravity and two flags, expanded and
 * pinned, to the base parameters. Every constructor first resets the three fields to zero and
 * false. The no-argument constructor also sets the default gravity.
 */
package toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.appcompat.widget.b4_2;

public final class ToolbarLayoutParams extends b4_2 {
    public boolean expanded;
    public int gravityOverride;
    public boolean pinned;

    public ToolbarLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.gravityOverride = 0;
        this.expanded = false;
        this.pinned = false;
    }

    public ToolbarLayoutParams() {
        this.gravityOverride = 0;
        this.expanded = false;
        this.pinned = false;
        // Gravity.START | Gravity.CENTER_VERTICAL
        this.a = 8388627;
    }

    public ToolbarLayoutParams(ToolbarLayoutParams toolbarLayoutParams) {
        super(toolbarLayoutParams);
        this.gravityOverride = 0;
        this.expanded = false;
        this.pinned = false;
        // Only gravityOverride is carried over from the source; expanded and pinned stay false.
        this.gravityOverride = toolbarLayoutParams.gravityOverride;
    }

    public ToolbarLayoutParams(androidx.appcompat.app.a_2 source) {
        super(source);
        this.gravityOverride = 0;
        this.expanded = false;
        this.pinned = false;
    }

    public ToolbarLayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
        this.gravityOverride = 0;
        this.expanded = false;
        this.pinned = false;
        // Margins are copied explicitly here, on top of whatever the base constructor takes from
        // the source.
        this.leftMargin = marginLayoutParams.leftMargin;
        this.topMargin = marginLayoutParams.topMargin;
        this.rightMargin = marginLayoutParams.rightMargin;
        this.bottomMargin = marginLayoutParams.bottomMargin;
    }

    public ToolbarLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
        this.gravityOverride = 0;
        this.expanded = false;
        this.pinned = false;
    }
}
