/*
 * Global-layout listener that fits the preference list to the app bar and to the screen width.
 * Once the list has a first child, it sets that child's height to the app bar's measured height
 * minus the divider height and then stops listening. On every call up to then it also sets the
 * list's side margins. On screens 600dp wide or more, the content spans 6 of 8 grid columns and is
 * centred; narrower screens get full width with no margins.
 */
package preference;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import com.oplus.travelengine.R;

public final class ContentWidthLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final BaseToolbarFragment fragment;

    public ContentWidthLayoutListener(BaseToolbarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        View childView = fragment.recyclerView.getChildAt(0);
        if (childView != null && fragment.appBarLayout != null) {
            int padding = fragment.appBarLayout.getMeasuredHeight()
                    - fragment.o().getDimensionPixelSize(R.dimen.toolbar_divider_height);
            RecyclerView.LayoutParams itemViewLayoutParams = (RecyclerView.LayoutParams) childView
                    .getLayoutParams();
            itemViewLayoutParams.height = padding;
            childView.setLayoutParams(itemViewLayoutParams);
            // Removal happens only after the first child has been sized, so the margin update runs
            // on each layout pass until then and stops with it.
            fragment.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        int screenWidthPixels = fragment.o().getDisplayMetrics().widthPixels;
        // Dividing pixels by density gives dp; for example, 1600px at density 2.0 is 800dp, which
        // takes the wide branch.
        float screenWidthDp = screenWidthPixels / fragment.o()
                .getDisplayMetrics().density;
        ViewGroup.MarginLayoutParams linLayoutParams = (ViewGroup.MarginLayoutParams) fragment.recyclerView
                .getLayoutParams();
        if (screenWidthDp >= 600.f) {
            int singleGuttermargin = fragment.o().getDimensionPixelSize(R.dimen.gutter);
            int marginLeft = fragment.o().getDimensionPixelSize(R.dimen.content_margin_left)
                    * 2;
            // Example: width 1600, gutter 24, content margin 24 per side (48 in total). One column
            // is (1600 - 48 - 168) / 8 = 173, six columns plus five gutters are 1038 + 120 = 1158,
            // and each side margin is (1600 - 1158) / 2 = 221.
            int contentWidth = (screenWidthPixels
                    - marginLeft - (singleGuttermargin * 7))
                    / 8; //One column of content
            contentWidth = contentWidth * 6
                    + singleGuttermargin * (6 - 1);
            marginLeft = (screenWidthPixels - contentWidth) / 2;
            // The item's side padding is subtracted so that the item content, not the list edge,
            // lines up with the grid; with a 16px padding the 221 above becomes 205.
            linLayoutParams.leftMargin = marginLeft
                    - fragment.o().getDimensionPixelSize(R.dimen.preference_fragment_item_padding_side);
            linLayoutParams.rightMargin = linLayoutParams.leftMargin;
        } else {
            // Only the narrow branch sets the width; the wide branch keeps whatever width the list
            // already has.
            linLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            linLayoutParams.leftMargin = 0;
            linLayoutParams.rightMargin = 0;
        }
    }
}
