/*
 * Caches one choice row's views for reuse by ChoiceAdapter.getView; only one of checkBox and
 * radioButton is set, depending on choice mode.
 */
package ui.widget;

import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.garberex.appcompat.checkbox.COUICheckBox;

public final class ChoiceViewHolder {
    public COUICheckBox checkBox;
    public ImageView divider;
    public RadioButton radioButton;
    public TextView text;
    public TextView summary;
}
