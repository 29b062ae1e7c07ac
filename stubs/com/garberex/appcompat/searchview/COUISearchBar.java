// Stand-in for the maker's COUI search bar: a search text field; only its saved state is used.
package com.garberex.appcompat.searchview;

import android.content.Context;
import android.os.Parcel;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

public class COUISearchBar extends LinearLayout {
    public COUISearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(new EditText(context));
    }

    public static class COUISavedState extends View.BaseSavedState {
        public COUISavedState(Parcel in) {
            super(in);
        }
    }
}
