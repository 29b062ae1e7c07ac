// Stand-in for androidx.preference.PreferenceViewHolder under the name the Java code uses for it.
package androidx.preference;

import android.view.View;

public final class d0_2 extends PreferenceViewHolder {
    d0_2(View itemView) {
        super(itemView);
    }
}
