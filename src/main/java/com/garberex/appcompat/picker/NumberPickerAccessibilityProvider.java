/*
 * Exposes a COUINumberPicker to accessibility services as a root node plus up to three virtual
 * rows, with ids as listed below. Node building, text search and event sending all read row text
 * through getTextForVirtualView at offsets from picker.r. They all share focusedVirtualId, which
 * only performAction changes. The rows above and below are offered only when the picker wraps or
 * the value is not at that end. tempRect and location are scratch buffers reused by every node
 * build rather than allocated per call.
 */
package com.garberex.appcompat.picker;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Virtual view ids: -1 is the picker itself, 1 the next value below,
 * 2 the selected value and 3 the previous value above.
 */
public final class NumberPickerAccessibilityProvider extends AccessibilityNodeProvider {
    /**
     * Virtual id that holds accessibility focus. Integer.MIN_VALUE means none, and only one id
     * holds it at a time.
     */
    public int focusedVirtualId;
    /**
     * Filled by getLocationOnScreen on each build to turn parent bounds into screen bounds.
     */
    public final int[] location;
    public final COUINumberPicker picker;
    /**
     * One rect reused for both the parent bounds and the screen bounds of every node.
     */
    public final Rect tempRect;

    public NumberPickerAccessibilityProvider(COUINumberPicker picker) {
        Rect rect = new Rect();
        this.tempRect = rect;
        this.location = new int[2];
        this.focusedVirtualId = Integer.MIN_VALUE;
        this.picker = picker;
    }

    /**
     * Builds the node for row 1 or row 3. The four ints are left, top, right and bottom in picker
     * coordinates. The text gets the picker.z0 suffix when that suffix is non-empty.
     */
    public final AccessibilityNodeInfo createTextNodeInfo(int i, String str, int i2, int i3, int i4, int i5) {
        AccessibilityNodeInfo obtain = AccessibilityNodeInfo.obtain();
        COUINumberPicker picker = this.picker;
        obtain.setPackageName(picker.getContext().getPackageName());
        obtain.setSource(picker, i);
        obtain.setParent(picker);
        obtain.setText(!TextUtils.isEmpty(picker.z0) ? str + picker.z0 : str);
        obtain.setClickable(true);
        obtain.setLongClickable(true);
        obtain.setEnabled(picker.isEnabled());
        obtain.setAccessibilityFocused(this.focusedVirtualId == i);
        Rect rect = this.tempRect;
        // Bounds in parent must be set before the offset below, because the same rect is then
        // shifted by the screen position; for example, top 0 with the picker at screen y 400
        // becomes 400.
        rect.set(i2, i3, i4, i5);
        obtain.setVisibleToUser(COUINumberPicker.a(picker, rect));
        obtain.setBoundsInParent(rect);
        int[] iArr = this.location;
        picker.getLocationOnScreen(iArr);
        rect.offset(iArr[0], iArr[1]);
        obtain.setBoundsInScreen(rect);
        // Action 64 (take accessibility focus) is offered only when the row is unfocused and 128
        // (clear it) only when focused. 16 is click, offered while enabled.
        if (this.focusedVirtualId != i) {
            obtain.addAction(64);
        }
        if (this.focusedVirtualId == i) {
            obtain.addAction(128);
        }
        if (picker.isEnabled()) {
            obtain.addAction(16);
        }
        return obtain;
    }

    /**
     * Sends event type i2 from virtual id i carrying str, and does nothing unless picker.S reports
     * enabled.
     */
    public final void sendEventWithText(String str, int i, int i2) {
        COUINumberPicker picker = this.picker;
        if (picker.S.isEnabled()) {
            AccessibilityEvent obtain = AccessibilityEvent.obtain(i2);
            obtain.setPackageName(picker.getContext().getPackageName());
            obtain.getText().add(str);
            obtain.setEnabled(picker.isEnabled());
            obtain.setSource(picker, i);
            picker.requestSendAccessibilityEvent(picker, obtain);
        }
    }

    /**
     * Expects str already lower-cased. Row text is lower-cased with the default locale and matched
     * as a substring, and null or empty text never matches. Only id 1 (text at picker.r + 1), id 2
     * (text at picker.r) and id 3 (text at picker.r - 1) are searched, and any other id adds
     * nothing.
     */
    public final void addMatchingNodes(String str, int i, ArrayList arrayList) {
        COUINumberPicker picker = this.picker;
        if (i != 1) {
            if (i != 3) {
                if (i != 2) {
                    return;
                }
                String selectedText = getTextForVirtualView(picker.r);
                if (!TextUtils.isEmpty(selectedText) && selectedText.toLowerCase().contains(str)) {
                    arrayList.add(createAccessibilityNodeInfo(2));
                }
                return;
            }
            String textForVirtualView = getTextForVirtualView(picker.r - 1);
            if (!TextUtils.isEmpty(textForVirtualView) && textForVirtualView.toString().toLowerCase().contains(str)) {
                arrayList.add(createAccessibilityNodeInfo(3));
                return;
            }
            return;
        }
        String textForVirtualView2 = getTextForVirtualView(picker.r + 1);
        if (!TextUtils.isEmpty(textForVirtualView2) && textForVirtualView2.toString().toLowerCase().contains(str)) {
            arrayList.add(createAccessibilityNodeInfo(1));
        }
    }

    /**
     * The rows split the height: id 3 runs from scrollY to picker.L, id 2 from picker.L to
     * picker.M, and id 1 from picker.M to the bottom, each across the full width from scrollX. Ids
     * outside -1..3 go to the base provider.
     */
    @Override // android.view.accessibility.AccessibilityNodeProvider
    public final AccessibilityNodeInfo createAccessibilityNodeInfo(int i) {
        int[] iArr = this.location;
        Rect rect = this.tempRect;
        COUINumberPicker picker = this.picker;
        if (i != -1) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        return super.createAccessibilityNodeInfo(i);
                    }
                    return createTextNodeInfo(3, getTextForVirtualView(picker.r - 1), picker.getScrollX(), picker.getScrollY(), picker.getScrollX() + (picker.getRight() - picker.getLeft()), picker.L);
                }
                String textForVirtualView = getTextForVirtualView(picker.r);
                int scrollX = picker.getScrollX();
                int i2 = picker.L;
                int scrollX2 = picker.getScrollX() + (picker.getRight() - picker.getLeft());
                int i3 = picker.M;
                // The selected row is built inline rather than through createTextNodeInfo, which
                // lets it also be marked scrollable.
                AccessibilityNodeInfo obtain = AccessibilityNodeInfo.obtain();
                obtain.setPackageName(picker.getContext().getPackageName());
                obtain.setParent(picker);
                obtain.setSource(picker, 2);
                obtain.setText(!TextUtils.isEmpty(picker.z0) ? textForVirtualView + picker.z0 : textForVirtualView);
                obtain.setClickable(true);
                obtain.setLongClickable(true);
                obtain.setEnabled(picker.isEnabled());
                obtain.setScrollable(true);
                obtain.setAccessibilityFocused(this.focusedVirtualId == 2);
                if (this.focusedVirtualId != 2) {
                    obtain.addAction(64);
                }
                if (this.focusedVirtualId == 2) {
                    obtain.addAction(128);
                }
                if (picker.isEnabled()) {
                    obtain.addAction(16);
                }
                rect.set(scrollX, i2, scrollX2, i3);
                // Visibility is checked against the row's bounds before they are shifted to screen
                // coordinates.
                obtain.setVisibleToUser(COUINumberPicker.a(picker, rect));
                obtain.setBoundsInParent(rect);
                picker.getLocationOnScreen(iArr);
                rect.offset(iArr[0], iArr[1]);
                obtain.setBoundsInScreen(rect);
                return obtain;
            }
            return createTextNodeInfo(1, getTextForVirtualView(picker.r + 1), picker.getScrollX(), picker.M, picker.getScrollX() + (picker.getRight() - picker.getLeft()), picker.getScrollY() + (picker.getBottom() - picker.getTop()));
        }
        // Root node: covers the whole view, carries the selected value's text, and adds children
        // top to bottom.
        String textForVirtualView2 = getTextForVirtualView(picker.r);
        int scrollX3 = picker.getScrollX();
        int scrollY = picker.getScrollY();
        int scrollX4 = picker.getScrollX() + (picker.getRight() - picker.getLeft());
        int scrollY2 = picker.getScrollY() + (picker.getBottom() - picker.getTop());
        AccessibilityNodeInfo obtain2 = AccessibilityNodeInfo.obtain();
        obtain2.setClassName(COUINumberPicker.class.getName());
        obtain2.setPackageName(picker.getContext().getPackageName());
        obtain2.setSource(picker);
        obtain2.setText(!TextUtils.isEmpty(picker.z0) ? textForVirtualView2 + picker.z0 : textForVirtualView2);
        // Row 3 is a child only if the wheel wraps or the value is above the minimum, and row 2
        // always is. With min 0, value 0 and no wrap, the children are 2 and 1.
        if (picker.getWrapSelectorWheel() || picker.getValue() > picker.getMinValue()) {
            obtain2.addChild(picker, 3);
        }
        obtain2.addChild(picker, 2);
        if (picker.getWrapSelectorWheel() || picker.getValue() < picker.getMaxValue()) {
            obtain2.addChild(picker, 1);
        }
        // The parent is the picker's accessibility parent, which links the virtual tree back into
        // the real view hierarchy.
        obtain2.setParent((View) picker.getParentForAccessibility());
        obtain2.setEnabled(picker.isEnabled());
        obtain2.setScrollable(true);
        obtain2.setAccessibilityFocused(this.focusedVirtualId == -1);
        rect.set(scrollX3, scrollY, scrollX4, scrollY2);
        obtain2.setBoundsInParent(rect);
        obtain2.setVisibleToUser(COUINumberPicker.a(picker, null));
        picker.getLocationOnScreen(iArr);
        rect.offset(iArr[0], iArr[1]);
        obtain2.setBoundsInScreen(rect);
        if (this.focusedVirtualId != -1) {
            obtain2.addAction(64);
        }
        if (this.focusedVirtualId == -1) {
            obtain2.addAction(128);
        }
        // Scroll forward and down are offered when the value can increase, and backward and up
        // when it can decrease, matching which children exist.
        if (picker.isEnabled()) {
            if (picker.getWrapSelectorWheel() || picker.getValue() < picker.getMaxValue()) {
                obtain2.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_FORWARD);
                obtain2.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_DOWN);
            }
            if (picker.getWrapSelectorWheel() || picker.getValue() > picker.getMinValue()) {
                obtain2.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_BACKWARD);
                obtain2.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_UP);
            }
        }
        return obtain2;
    }

    /**
     * Sends event type i2 for a virtual row. Rows 1 and 3 send nothing when that neighbour is not
     * offered, row 2 always tries, and any other id, including -1, sends nothing.
     */
    public final void notifyVirtualViewEvent(int i, int i2) {
        COUINumberPicker picker = this.picker;
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    return;
                }
                if (picker.getWrapSelectorWheel() || picker.getValue() > picker.getMinValue()) {
                    sendEventWithText(getTextForVirtualView(picker.r - 1), i, i2);
                }
                return;
            }
            String textForVirtualView = getTextForVirtualView(picker.r);
            // Same as sendEventWithText with source 2, including the picker.S check.
            if (picker.S.isEnabled()) {
                AccessibilityEvent obtain = AccessibilityEvent.obtain(i2);
                obtain.setPackageName(picker.getContext().getPackageName());
                obtain.getText().add(textForVirtualView);
                obtain.setEnabled(picker.isEnabled());
                obtain.setSource(picker, 2);
                picker.requestSendAccessibilityEvent(picker, obtain);
                return;
            }
            return;
        }
        if (picker.getWrapSelectorWheel() || picker.getValue() < picker.getMaxValue()) {
            sendEventWithText(getTextForVirtualView(picker.r + 1), i, i2);
        }
    }

    /**
     * Null or empty text matches nothing. Root id -1 searches rows 3, 2 and 1 in that order, so
     * results come top to bottom. Ids 1 to 3 search one row, and other ids go to the base
     * provider. The query is lower-cased once here for addMatchingNodes.
     */
    @Override // android.view.accessibility.AccessibilityNodeProvider
    public final List findAccessibilityNodeInfosByText(String str, int i) {
        if (!TextUtils.isEmpty(str)) {
            String lowerCase = str.toLowerCase();
            ArrayList arrayList = new ArrayList();
            if (i != -1) {
                if (i != 1 && i != 2 && i != 3) {
                    return super.findAccessibilityNodeInfosByText(str, i);
                }
                addMatchingNodes(lowerCase, i, arrayList);
                return arrayList;
            }
            addMatchingNodes(lowerCase, 3, arrayList);
            addMatchingNodes(lowerCase, 2, arrayList);
            addMatchingNodes(lowerCase, 1, arrayList);
            return arrayList;
        }
        return Collections.emptyList();
    }

    /**
     * Maps a value to its row text. When picker.u is set, the index first passes through
     * picker.f(i, 0). Values outside picker.p..picker.q give null. Otherwise the text comes from
     * picker.e, or from picker.o indexed from p. With p 1, q 12, o present and i 5, the result is
     * o[4]; with u unset, i 0 gives null.
     */
    public final String getTextForVirtualView(int i) {
        int i2;
        COUINumberPicker picker = this.picker;
        if (picker.u) {
            i = picker.f(i, 0);
        }
        return (i > picker.q || i < (i2 = picker.p)) ? null : picker.o == null ? picker.e(i) : picker.o[i - i2];
    }

    /**
     * Actions by id. On the root, 64 and 128 set or clear focus, and 4096 and 8192 call
     * picker.b(true) or picker.b(false). On rows 1 and 3, click (16) calls picker.b(i == 1) and
     * then sends a click event (type 1), so row 1 matches scroll forward. On row 2, click and long
     * click (32) go to performClick and performLongClick. Row focus changes send 32768 or 65536
     * and redraw only that row's band. Each returns false when disabled or when focus is already
     * in the requested state.
     */
    @Override // android.view.accessibility.AccessibilityNodeProvider
    public final boolean performAction(int i, int i2, Bundle bundle) {
        COUINumberPicker picker = this.picker;
        if (i != -1) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        return super.performAction(i, i2, bundle);
                    }
                    if (i2 != 16) {
                        if (i2 != 64) {
                            if (i2 != 128) {
                                return false;
                            }
                            if (this.focusedVirtualId == i) {
                                // Resetting to Integer.MIN_VALUE leaves no id focused.
                                this.focusedVirtualId = Integer.MIN_VALUE;
                                notifyVirtualViewEvent(i, 65536);
                                picker.invalidate(0, 0, picker.getRight(), picker.L);
                                return true;
                            }
                            return false;
                        } else if (this.focusedVirtualId != i) {
                            this.focusedVirtualId = i;
                            notifyVirtualViewEvent(i, 32768);
                            picker.invalidate(0, 0, picker.getRight(), picker.L);
                            return true;
                        } else {
                            return false;
                        }
                    } else if (picker.isEnabled()) {
                        // In this branch i is 3, so z is false.
                        boolean z = i == 1;
                        picker.b(z);
                        notifyVirtualViewEvent(i, 1);
                        return true;
                    } else {
                        return false;
                    }
                } else if (i2 != 16) {
                    if (i2 != 32) {
                        if (i2 != 64) {
                            if (i2 != 128) {
                                return false;
                            }
                            if (this.focusedVirtualId == i) {
                                this.focusedVirtualId = Integer.MIN_VALUE;
                                notifyVirtualViewEvent(i, 65536);
                                // Row 2's band runs from picker.L to picker.M, matching its node
                                // bounds.
                                picker.invalidate(0, picker.L, picker.getRight(), picker.M);
                                return true;
                            }
                            return false;
                        } else if (this.focusedVirtualId != i) {
                            this.focusedVirtualId = i;
                            notifyVirtualViewEvent(i, 32768);
                            picker.invalidate(0, picker.L, picker.getRight(), picker.M);
                            return true;
                        } else {
                            return false;
                        }
                    } else if (picker.isEnabled()) {
                        picker.performLongClick();
                        return true;
                    } else {
                        return false;
                    }
                } else if (picker.isEnabled()) {
                    picker.performClick();
                    return true;
                } else {
                    return false;
                }
            } else if (i2 != 16) {
                if (i2 != 64) {
                    if (i2 != 128) {
                        return false;
                    }
                    if (this.focusedVirtualId == i) {
                        this.focusedVirtualId = Integer.MIN_VALUE;
                        notifyVirtualViewEvent(i, 65536);
                        picker.invalidate(0, picker.M, picker.getRight(), picker.getBottom());
                        return true;
                    }
                    return false;
                } else if (this.focusedVirtualId != i) {
                    this.focusedVirtualId = i;
                    notifyVirtualViewEvent(i, 32768);
                    picker.invalidate(0, picker.M, picker.getRight(), picker.getBottom());
                    return true;
                } else {
                    return false;
                }
            } else if (picker.isEnabled()) {
                boolean z2 = i == 1;
                picker.b(z2);
                notifyVirtualViewEvent(i, 1);
                return true;
            } else {
                return false;
            }
        } else if (i2 != 64) {
            if (i2 != 128) {
                if (i2 != 4096) {
                    if (i2 != 8192) {
                        return super.performAction(i, i2, bundle);
                    }
                    if (picker.isEnabled()) {
                        picker.b(false);
                        return true;
                    }
                    return false;
                } else if (picker.isEnabled()) {
                    picker.b(true);
                    return true;
                } else {
                    return false;
                }
            } else if (this.focusedVirtualId == i) {
                this.focusedVirtualId = Integer.MIN_VALUE;
                // notifyVirtualViewEvent ignores id -1, so the root sends focus events through the
                // picker view itself.
                picker.sendAccessibilityEvent(65536);
                return true;
            } else {
                return false;
            }
        } else if (this.focusedVirtualId != i) {
            this.focusedVirtualId = i;
            picker.sendAccessibilityEvent(32768);
            return true;
        } else {
            return false;
        }
    }
}
