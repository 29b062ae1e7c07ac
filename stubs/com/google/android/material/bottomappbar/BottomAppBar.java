// Stand-in for com.google.android.material.bottomappbar.BottomAppBar: a toolbar at the bottom, with its behavior.
package com.google.android.material.bottomappbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Toolbar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Framework Toolbar here; the library extends AppCompat's Toolbar.
 */
public class BottomAppBar extends Toolbar {
    public BottomAppBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static class Behavior extends CoordinatorLayout.Behavior<BottomAppBar> {
    }
}
