/*
 * Orders either signature byte arrays (kind 0) or popup items (any other kind) for sorting.
 */
package app.runner;

import java.util.Comparator;

import popup.PopupConfig;
import popup.PopupItem;

public final class SignatureComparator implements Comparator {
    public final int kind;

    public SignatureComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object one, Object two) {
        switch (this.kind) {
            case 0:
                byte[] left = (byte[]) one;
                byte[] right = (byte[]) two;

                // Shorter arrays sort first. Arrays of equal length compare their first differing
                // byte as a signed value, e.g. {1, 2} against {1, 5} gives -3, and (byte) 0x80
                // sorts before 0x01.
                if (left.length == right.length) {
                    for (int i = 0; i < left.length; i++) {
                        byte rowLeft = left[i];
                        byte rowRight = right[i];

                        if (rowLeft != rowRight) {
                            return rowLeft - rowRight;
                        }
                    }

                    return 0;
                }

                return left.length - right.length;

            default:
                PopupItem left1 = (PopupItem) one;
                PopupItem right1 = (PopupItem) two;
                boolean isSupport = PopupConfig.enabled;

                // Sorts ascending by order, e.g. 3 against 7 gives -4.
                return left1.order - right1.order;
        }
    }
}
