/*
 * Callbacks for an item chosen at a position between two StateKey values, and for a dialog being
 * shown.
 */
package ui.state;

import androidx.appcompat.app.d_2;

import java.util.ArrayList;

public interface OnSelectionListener {

  void onItemSelected(StateKey source, int position, ArrayList data, StateKey target);

  void onDialogShown(d_2 dialog, Object listener);
}
