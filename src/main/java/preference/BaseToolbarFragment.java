/*
 * Base for settings fragments that sit under a transparent toolbar inside an AppBarLayout. w takes
 * the view from the superclass, gives the toolbar a back arrow, a click dispatcher and a title,
 * and inserts a spacer at the top of the app bar as tall as the status bar plus a toolbar margin.
 * It then attaches a ContentWidthLayoutListener to the RecyclerView so that its first item and
 * side margins are fitted after layout. Subclasses only supply getTitle.
 */
package preference;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.garberex.appcompat.toolbar.COUIToolbar;
import com.google.android.material.appbar.AppBarLayout;

import compat.ViewScrollHelper;

import app.popup.ClickDispatcher;

import com.oplus.travelengine.R;

/**
 * Base fragment with toolbar support
 */
public abstract class BaseToolbarFragment extends HighlightPreferenceFragment {
    /**
     * Used as the insertion index, so the spacer becomes the app bar's first child.
     */
    public static final int NO_OFFSET = 0;

    public COUIToolbar toolbar;
    public RecyclerView recyclerView;

    public AppBarLayout appBarLayout;

    public abstract String getTitle();

    @Override
    public View w(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.w(inflater, container, savedInstanceState);
        toolbar = view.findViewById(com.oplus.travelengine.R.id.toolbar);
        if (toolbar != null) {
            toolbar.setBackgroundColor(Color.TRANSPARENT);
            toolbar.setNavigationIcon(com.oplus.travelengine.R.drawable.coui_back_arrow);

            toolbar.setNavigationOnClickListener(new ClickDispatcher(
                    5, BaseToolbarFragment.this));
        }
        ViewScrollHelper.setNestedScrollingEnabled(V, true);

        // Starting at -1 means a missing or unreadable status bar dimension still gives a height,
        // one pixel less than the toolbar margin.
        int statusBarHeight = -1;
        // The height comes from the platform dimen looked up by name; getIdentifier returns 0 when
        // no such resource exists, hence the check for a value above 0.
        int resourceId = J()
                .getApplicationContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            try {
                statusBarHeight = J()
                        .getApplicationContext().getResources().getDimensionPixelSize(resourceId);
            } catch (Exception e) {
                e.printStackTrace();
                statusBarHeight = -1;
            }
        }
        // Example: a 63px status bar and a 24px toolbar margin give an 87px spacer; if the status
        // bar height is unknown, the spacer is 23px.
        int height = statusBarHeight + o().getDimensionPixelSize(com.oplus.travelengine.R.dimen.toolbar_margin_top);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, height);
        final ImageView offsetView = new ImageView(J());
        offsetView.setScaleType(ImageView.ScaleType.FIT_XY);
        offsetView.setLayoutParams(lp);
        appBarLayout = view.findViewById(com.oplus.travelengine.R.id.appbar_layout);
        // A layout without the app bar id gets no spacer, and ContentWidthLayoutListener then
        // leaves the first item's height alone.
        if (appBarLayout != null) {
            appBarLayout.addView(offsetView, NO_OFFSET, offsetView.getLayoutParams());
        }

        recyclerView = V;
        // This listener is called on every global layout of the list and removes itself once it
        // has sized the first child.
        recyclerView.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ContentWidthLayoutListener(this));

        String title = getTitle();
        // An empty or null title leaves whatever title the toolbar already has.
        if (!TextUtils.isEmpty(title) && toolbar != null) {
            toolbar.setTitle(title);
        }
        return view;
    }
}
