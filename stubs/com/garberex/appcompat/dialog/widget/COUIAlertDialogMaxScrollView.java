// Stand-in for the maker's COUI dialog scroll panel: a scroll view capped to a maximum width and height.
package com.garberex.appcompat.dialog.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class COUIAlertDialogMaxScrollView extends ScrollView {
    private int maxWidth, maxHeight;

    public COUIAlertDialogMaxScrollView(Context context, AttributeSet attrs) {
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

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(COUIAlertDialogMaxLinearLayout.cap(widthSpec, maxWidth), COUIAlertDialogMaxLinearLayout.cap(heightSpec, maxHeight));
    }
}
