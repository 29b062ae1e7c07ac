/*
 * Turns an array of labels, with optional summaries, into list rows that show either a checkbox
 * (multi-choice) or a radio button (single choice). Checked and disabled flags live in boolean
 * arrays indexed by row position. getView reads these arrays to style each row. In multi-choice
 * mode it also attaches a ChoiceClickListener that writes taps back into checkedStates.
 */
package ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.garberex.appcompat.checkbox.COUICheckBox;
import com.oplus.travelengine.R;

public abstract class ChoiceAdapter extends BaseAdapter {
    /**
     * Holds one flag per item; getView reads it and ChoiceClickListener updates it when a
     * multi-choice row is tapped.
     */
    public final boolean[] checkedStates;
    // Upper limit of checked items; 0 means no limit
    public final int checkedCount;
    public final Context context;
    /**
     * All entries are false after construction; a true entry greys out the row and swallows its
     * touches when the row is inflated.
     */
    public final boolean[] disabledStates;
    public final CharSequence[] items;
    public final int layoutRes;
    public final boolean multiChoice;
    public final CharSequence[] summaries;

    public ChoiceAdapter(Context context, int layoutRes, CharSequence[] items, CharSequence[] summaries, boolean[] checked, boolean multiChoice) {
        this.context = context;
        this.layoutRes = layoutRes;
        this.items = items;
        this.summaries = summaries;
        this.multiChoice = multiChoice;
        // items must be non-null here because its length sizes both state arrays, even though
        // getCount and getItem tolerate null.
        boolean[] states = new boolean[items.length];
        this.checkedStates = states;
        if (checked != null) {
            // Copies only the overlapping prefix: with 4 items and a 2-entry checked array, rows 2
            // and 3 start unchecked, and any extra entries in checked are ignored.
            for (int index = 0; index < checked.length && index < states.length; index++) {
                states[index] = checked[index];
            }
        }
        this.disabledStates = new boolean[this.items.length];
        this.checkedCount = 0;
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        CharSequence[] items = this.items;
        if (items == null) {
            return 0;
        }
        return items.length;
    }

    @Override // android.widget.Adapter
    public final Object getItem(int i) {
        CharSequence[] items = this.items;
        if (items == null) {
            return null;
        }
        return items[i];
    }

    @Override // android.widget.Adapter
    public final long getItemId(int i) {
        return i;
    }

    @Override // android.widget.BaseAdapter, android.widget.Adapter
    public final int getItemViewType(int i) {
        return i;
    }

    @Override // android.widget.Adapter
    public View getView(int i, View view, ViewGroup viewGroup) {
        ChoiceViewHolder choiceViewHolder;
        View itemView;
        boolean multiChoice = this.multiChoice;
        // A new row is inflated and its child views are cached in a holder stored as the tag; a
        // recycled view reuses that holder without another findViewById.
        if (view == null) {
            choiceViewHolder = new ChoiceViewHolder();
            itemView = LayoutInflater.from(this.context).inflate(this.layoutRes, viewGroup, false);
            ImageView iconView = (ImageView) itemView.findViewById(R.id.alertdialog_choice_icon);
            LinearLayout textLayout = (LinearLayout) itemView.findViewById(R.id.text_layout);
            choiceViewHolder.text = (TextView) itemView.findViewById(android.R.id.text1);
            choiceViewHolder.summary = (TextView) itemView.findViewById(R.id.summary_text2);
            choiceViewHolder.divider = (ImageView) itemView.findViewById(R.id.item_divider);
            if (multiChoice) {
                choiceViewHolder.checkBox = (COUICheckBox) itemView.findViewById(R.id.checkbox);
            } else {
                FrameLayout radioLayout = (FrameLayout) itemView.findViewById(R.id.radio_layout);
                choiceViewHolder.radioButton = (RadioButton) itemView.findViewById(R.id.radio_button);
            }
            // Disabled styling is applied only on inflation, not when a view is reused;
            // TouchFeedbackListener mode 0 returns true, consuming every touch so the row cannot
            // be clicked.
            if (this.disabledStates[i]) {
                choiceViewHolder.text.setEnabled(false);
                choiceViewHolder.summary.setEnabled(false);
                if (multiChoice) {
                    choiceViewHolder.checkBox.setEnabled(false);
                } else {
                    choiceViewHolder.radioButton.setEnabled(false);
                }
                itemView.setOnTouchListener(new TouchFeedbackListener(0, this));
            }
            itemView.setTag(choiceViewHolder);
        } else {
            itemView = view;
            choiceViewHolder = (ChoiceViewHolder) view.getTag();
        }
        boolean[] checkedStates = this.checkedStates;
        if (multiChoice) {
            // The checkbox uses state 2 for checked and 0 for unchecked, the same values
            // ChoiceClickListener tests and sets.
            choiceViewHolder.checkBox.setState(checkedStates[i] ? 2 : 0);
            itemView.setOnClickListener(new ChoiceClickListener(this, i, 0));
        } else {
            // Single-choice rows get no click listener here; the radio button only mirrors
            // checkedStates.
            choiceViewHolder.radioButton.setChecked(checkedStates[i]);
        }
        CharSequence[] items = this.items;
        CharSequence itemText = items == null ? null : items[i];
        CharSequence[] summaries = this.summaries;
        // A summaries array shorter than items leaves the trailing rows without a summary, and an
        // empty summary hides the view instead of leaving a blank line.
        CharSequence summaryText = (summaries == null || i >= summaries.length) ? null : summaries[i];
        choiceViewHolder.text.setText(itemText);
        if (TextUtils.isEmpty(summaryText)) {
            choiceViewHolder.summary.setVisibility(View.GONE);
        } else {
            choiceViewHolder.summary.setVisibility(View.VISIBLE);
            choiceViewHolder.summary.setText(summaryText);
        }
        if (choiceViewHolder.divider != null) {
            // The last row hides its divider: with 3 items, rows 0 and 1 show it and row 2 does
            // not, and a single row shows none.
            if (getCount() == 1 || i == getCount() - 1) {
                choiceViewHolder.divider.setVisibility(View.GONE);
            } else {
                choiceViewHolder.divider.setVisibility(View.VISIBLE);
            }
        }
        return itemView;
    }
}
