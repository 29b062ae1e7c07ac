// Stand-in for androidx.core.widget.CompoundButtonCompat (c=setButtonTintList, a=getButtonTintList).
package androidx.core.widget;

import android.content.res.ColorStateList;
import android.widget.CompoundButton;

public final class b_2 {
    public static void c(CompoundButton button, ColorStateList tint) {
        button.setButtonTintList(tint);
    }

    public static ColorStateList a(CompoundButton button) {
        return button.getButtonTintList();
    }
}
