/*
 * Places a popup of a given size next to an anchor using static state shared by two calls.
 * setAnchorView records the anchor point, visible rectangle, window frame and root offset.
 * computePosition then puts the popup below the anchor, or above it when there is no room, clamped
 * inside the bounds. setAnchorView must run first, since windowFrame and visibleRect stay null
 * until then, and the shared state holds only one anchor at a time.
 */
package ui.popup;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

import device.DeviceUtils;

public abstract class PopupPositioner {
    public static Rect anchorRect = null;
    public static Rect windowFrame = null;
    public static Rect visibleRect = null;
    public static final int[] rootOffset = new int[]{0, 0};
    public static final int[] anchorOffset = new int[]{0, 0};
    public static final Point anchorPoint = new Point();
    public static final Rect marginRect = new Rect(0, 0, 0, 0);
    public static final Rect paddingRect = new Rect(0, 0, 0, 0);
    public static final int[] locationInWindow = new int[]{0, 0};

    public static Point computePosition(Context context, int width, int height) {
        Point position = new Point();
        int x = anchorPoint.x - width / 2;//middle position
        // With an explicit offset, both start rows are the anchor point. Otherwise the popup
        // starts at the anchor's visible bottom when placed below and at its top when placed
        // above.
        int yBelowStart = hasAnchorOffset() ? anchorPoint.y : visibleRect.bottom;
        int yAboveStart = hasAnchorOffset() ? anchorPoint.y : visibleRect.top;

        int yBoundary = anchorRect != null ? anchorRect.bottom : windowFrame.bottom;

        //bottom position, or above the anchor when there is not enough room below
        int y = yBelowStart;
        // Example with no margin or padding, start 500, top 400 and bottom 1000. A height of 300
        // fits below, so y is 500. A height of 600 does not fit, so y becomes 400 - 600 = -200,
        // which is later raised to the top bound.
        if (yBoundary - marginRect.bottom - yBelowStart >= paddingRect.top + height + paddingRect.bottom) {
            if (yBelowStart + paddingRect.top + height < (anchorRect != null ? anchorRect.bottom : windowFrame.bottom) - marginRect.bottom) {
                y += paddingRect.top;
            }
        } else {
            y = yAboveStart - height - paddingRect.bottom;
        }

        // Clamps x between the left bound (plus margin and padding) and the right bound (minus
        // margin, padding and width). For example, anchor x 50 and width 200 give a centred x of
        // -50, which is raised to the left bound.
        int x_rtl = Math.min(x, (anchorRect != null ? anchorRect.right : windowFrame.right) - marginRect.right - paddingRect.right - width);
        x_rtl = Math.max((anchorRect != null ? anchorRect.left : windowFrame.left) + marginRect.left + paddingRect.left, x_rtl);

        int rectangle = context.getResources().getConfiguration().screenWidthDp;
        float densityDPI = context.getResources().getDisplayMetrics().density;
        int deviceWidth = DeviceUtils.getScreenWidth(context);
        double widthDp = rectangle;
        double deviceWidthDp = deviceWidth / densityDPI;
        // Equals 1 when screenWidthDp matches the floor or ceiling of the device width in dp. For
        // example, 1080 px at density 3 is 360 dp, which matches 360. Only in that case is a
        // positive root x offset added.
        int oS_deviceXdp = widthDp != Math.floor(deviceWidthDp) && widthDp != Math.ceil(deviceWidthDp) ? 0 : 1;

        if (oS_deviceXdp != 0) {
            if (rootOffset[0] > 0)
                x_rtl += rootOffset[0];
        }

        // y is clamped only from below, keeping it at or under the top bound plus margin and
        // padding.
        int y_rtl = Math.max((anchorRect != null ? anchorRect.top : windowFrame.top) + marginRect.top + paddingRect.top, y);
        position.set(x_rtl, y_rtl);
        return position;
    }

    public static boolean hasAnchorOffset() {
        return anchorOffset[0] != 0 || anchorOffset[1] != 0;
    }

    //records the anchor view's geometry used by computePosition
    public static void setAnchorView(View view, int x, int y) {
        PopupPositioner.anchorOffset[0] = 0;
        PopupPositioner.anchorOffset[1] = 0;
        anchorRect = null;
        marginRect.set(0, 0, 0, 0);
        paddingRect.set(0, 0, 0, 0);

        //explicit anchor offset
        if (x != 0 || y != 0) {
            PopupPositioner.anchorOffset[0] = x;
            PopupPositioner.anchorOffset[1] = y;
        }

        int[] parentLocation = new int[2];

        windowFrame = new Rect();
        visibleRect = new Rect();

        view.getWindowVisibleDisplayFrame(windowFrame);
        view.getGlobalVisibleRect(visibleRect);

        Rect parentRect = new Rect();
        view.getRootView().getGlobalVisibleRect(parentRect);
        view.getRootView().getLocationOnScreen(parentLocation);
        parentRect.offset(parentLocation[0], parentLocation[1]);

        // Intersects the visible display frame with the root view's on-screen visible rectangle.
        windowFrame.left = Math.max(windowFrame.left, parentRect.left);
        windowFrame.top = Math.max(windowFrame.top, parentRect.top);
        windowFrame.right = Math.min(windowFrame.right, parentRect.right);
        windowFrame.bottom = Math.min(windowFrame.bottom, parentRect.bottom);

        view.getRootView().getLocationOnScreen(parentLocation);
        int parentLocOnScreenX = parentLocation[0];//X location of the root view on screen
        int parentLocOnScreenY = parentLocation[1];//Y location of the root view on screen

        view.getRootView().getLocationInWindow(parentLocation);
        int parentLocInWindowX = parentLocation[0];//X location of the root view in its window
        int parentLocInWindowY = parentLocation[1];//Y location of the root view in its window

        // The offset is the difference between the root's screen location and its in-window
        // location. Subtracting it converts windowFrame into window coordinates.
        int offsetX = parentLocOnScreenX - parentLocInWindowX;
        int offsetY = parentLocOnScreenY - parentLocInWindowY;

        PopupPositioner.rootOffset[0] = offsetX;
        PopupPositioner.rootOffset[1] = offsetY;
        windowFrame.offset(-offsetX, -offsetY);

        view.getLocationInWindow(locationInWindow);
        // An explicit offset is measured from the view's location in its window. Without one, the
        // anchor point is the centre of the view's global visible rectangle.
        PopupPositioner.anchorPoint.x = hasAnchorOffset() ? anchorOffset[0] + locationInWindow[0] : visibleRect.centerX();

        PopupPositioner.anchorPoint.y = hasAnchorOffset() ? anchorOffset[1] + locationInWindow[1] : visibleRect.centerY();
    }

}
