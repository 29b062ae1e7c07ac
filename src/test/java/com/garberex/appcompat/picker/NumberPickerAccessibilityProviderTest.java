/*
 * Sets fields on the picker and builds its accessibility provider. It then performs a forward
 * scroll on the host and reads the text and child count of the virtual nodes the provider creates.
 */
package com.garberex.appcompat.picker;

import static org.junit.Assert.assertEquals;

import android.view.accessibility.AccessibilityNodeInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The picker's rows are told to accessibility: the value, the one before and the one after. */
@RunWith(RobolectricTestRunner.class)
public class NumberPickerAccessibilityProviderTest {

    @Test
    public void describesCurrentPreviousAndNextValues() {
        COUINumberPicker picker = new COUINumberPicker(RuntimeEnvironment.getApplication());
        picker.p = 1;
        picker.q = 12;
        picker.r = 11;
        picker.z0 = " h";
        NumberPickerAccessibilityProvider provider = new NumberPickerAccessibilityProvider(picker);

        // Scrolling forward steps the value to 12, the top of the range.
        provider.performAction(-1, AccessibilityNodeInfo.ACTION_SCROLL_FORWARD, null);
        // The -1 id used for the action and the child count is the host view's id; nodes 2 and 3
        // are the children read after the step.
        assertEquals("12 h", provider.createAccessibilityNodeInfo(2).getText().toString());
        assertEquals("11 h", provider.createAccessibilityNodeInfo(3).getText().toString());
        // At the top without wrapping there is no next row; with wrapping the next is the bottom.
        assertEquals(2, provider.createAccessibilityNodeInfo(-1).getChildCount());
        // Once u is true, the host reports a third child, and node 1 becomes readable.
        picker.u = true;
        assertEquals(3, provider.createAccessibilityNodeInfo(-1).getChildCount());
        assertEquals("1 h", provider.createAccessibilityNodeInfo(1).getText().toString());
    }
}
