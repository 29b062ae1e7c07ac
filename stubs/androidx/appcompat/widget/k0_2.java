// Stand-in for androidx.appcompat.widget.AppCompatRadioButton.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

public class k0_2 extends RadioButton {
    public k0_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
