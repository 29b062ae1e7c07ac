// Stand-in for the maker's COUI dialog panel: a linear layout capped to a maximum width and height, held to
// a minimum height, that reports its size changes.
package com.garberex.appcompat.dialog.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class COUIAlertDialogMaxLinearLayout extends LinearLayout {
    private int maxWidth, maxHeight;
    private OnSizeChangeListener listener;

    public interface OnSizeChangeListener {
        void onSizeChanged(int w, int h, int oldw, int oldh);
    }

    public COUIAlertDialogMaxLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
        requestLayout();
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        requestLayout();
    }

    public void setNeedMinHeight(int minHeight) {
        setMinimumHeight(minHeight);
    }

    /** Layout hints of the real panel for merged messages; this plain panel needs none. */
    public void setNeedReMeasureLayoutId(int id) {
    }

    public void setHasMessageMerge(boolean merge) {
    }

    public void setNeedSetPaddingLayoutId(int id) {
    }

    public void setNeedMinHeightResetPadding(int padding) {
    }

    public void setOnSizeChangeListener(OnSizeChangeListener listener) {
        this.listener = listener;
    }

    static int cap(int spec, int max) {
        return max > 0 && MeasureSpec.getSize(spec) > max ? MeasureSpec.makeMeasureSpec(max, MeasureSpec.getMode(spec) == MeasureSpec.UNSPECIFIED ? MeasureSpec.AT_MOST : MeasureSpec.getMode(spec)) : spec;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(cap(widthSpec, maxWidth), cap(heightSpec, maxHeight));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (listener != null) listener.onSizeChanged(w, h, oldw, oldh);
    }
}
