/*
 * Places an anchored dialog once it has been laid out, as a one-shot global layout listener. It
 * first removes itself, so later layout passes do not repeat the work. If the parent panel is the
 * expected panel type, it is restyled as a floating card with a fixed width, shadow margins,
 * elevation and a background. Then the window is positioned from the anchor view, point and
 * offset, and a TargetConfig built from the same position data is attached as the panel's size
 * change listener.
 */
package dialogs;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;

import com.garberex.appcompat.dialog.widget.COUIAlertDialogMaxLinearLayout;
import com.oplus.travelengine.R;
import colors.ColorCompat;
import compat.ContextLock;
import popup.PopupPosition;
import sizing.TargetConfig;
import app.travel.util.AppUtils;

public final class PopupLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
   public final Window window;
   public final PopupPosition positionInfo;

   public PopupLayoutListener(Window window, PopupPosition positionInfo) {
      this.window = window;
      this.positionInfo = positionInfo;
   }

   @Override
   public final void onGlobalLayout() {
      int shadowSize = 0;
      // Removed first, so requestLayout() below does not run this listener again.
      this.window.getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
      PopupPosition position = this.positionInfo;
      Window popupWindow = (Window) position.window;
      View parentPanel = popupWindow.findViewById(R.id.parentPanel);
      if (parentPanel instanceof COUIAlertDialogMaxLinearLayout) {
         ViewGroup.LayoutParams layoutParams = parentPanel.getLayoutParams();
         int width;
         Resources resources = popupWindow.getDecorView().getResources();
         // Null resources leave the width at 0.
         if (resources != null) {
            width = resources.getDimensionPixelOffset(R.dimen.coui_dialog_max_width_in_bottom_free);
         } else {
            width = 0;
         }

         layoutParams.width = width;
         resources = popupWindow.getDecorView().getResources();
         if (resources != null) {
            shadowSize = resources.getDimensionPixelOffset(R.dimen.support_shadow_size_level_four);
         }

         // Margins leave room for the shadow on each side, doubled at the bottom; a 10 px shadow
         // gives margins of 10, 10, 10 and 20.
         if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(shadowSize, shadowSize, shadowSize, shadowSize * 2);
         }

         parentPanel.setLayoutParams(layoutParams);
         Context context = popupWindow.getContext();
         Object lock = ContextLock.LOCK;
         int shadowColor = ColorCompat.getColor(context, R.color.coui_dialog_follow_hand_spot_shadow_color);
         parentPanel.getResources().getDimensionPixelOffset(R.dimen.support_shadow_size_level_for_lowerP);
         parentPanel.setOutlineSpotShadowColor(shadowColor);
         // Elevation equals the shadow size, so the shadow fits inside the margins set above.
         parentPanel.setElevation((float) shadowSize);
         Context decorContext = popupWindow.getDecorView().getContext();
         Drawable background;
         if (decorContext != null) {
            background = decorContext.getDrawable(R.drawable.coui_alert_dialog_builder_background);
         } else {
            background = null;
         }

         parentPanel.setBackground(background);
         parentPanel.requestLayout();
      }

      // Runs whether or not the panel was restyled, so the window is always placed from the anchor
      // data.
      AppUtils.positionPopupWindow((Window) position.window, (View) position.anchorView, (Point) position.anchorPoint, (Point) position.anchorOffset);
      Window sizeWindow = (Window) position.window;
      TargetConfig sizeListener = new TargetConfig(position);
      View panel = sizeWindow.findViewById(R.id.parentPanel);
      // Only the expected panel type accepts the size change listener.
      if (panel instanceof COUIAlertDialogMaxLinearLayout) {
         ((COUIAlertDialogMaxLinearLayout) panel).setOnSizeChangeListener(sizeListener);
      }

   }
}
