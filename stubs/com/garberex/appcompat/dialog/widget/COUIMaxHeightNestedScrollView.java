// Stand-in for the maker's COUI dialog content scroller: a scroll view capped to a maximum height that
// reports configuration changes.
package com.garberex.appcompat.dialog.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class COUIMaxHeightNestedScrollView extends ScrollView {
    private int maxHeight;
    private ConfigChangeListener listener;

    public interface ConfigChangeListener {
        void onConfigurationChanged(Configuration config);
    }

    public COUIMaxHeightNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        requestLayout();
    }

    public void setConfigChangeListener(ConfigChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
        if (listener != null) listener.onConfigurationChanged(config);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, COUIAlertDialogMaxLinearLayout.cap(heightSpec, maxHeight));
    }
}
