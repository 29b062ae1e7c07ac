/*
 * Routes touch events to one of several feedback behaviours chosen by mode, casting target to the
 * type that mode expects. Mode 0 swallows every touch, and mode 1 runs press and release scale
 * animations on a floating button. Mode 2 drives a PressFeedbackHelper's press and release
 * animators and haptics, and modes 3 to 6 record where a press went down. Any other mode shows a
 * TextView as pressed while a touch is on its selected text. Every mode except 0 returns false, so
 * the view's own click handling still runs.
 */
package ui.widget;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.garberex.appcompat.floatingactionbutton.FloatingButtonAnimations;
import com.garberex.appcompat.floatingactionbutton.FloatingButtonPressAnimationListener;
import com.garberex.appcompat.floatingactionbutton.COUIFloatingButton;
import com.garberex.appcompat.floatingactionbutton.FloatingButtonScaleAnimation;
import com.garberex.appcompat.preference.COUIEditTextPreference;
import com.garberex.appcompat.preference.COUIListPreference;
import com.garberex.appcompat.preference.COUIMultiSelectListPreference;

import java.lang.ref.WeakReference;

import ui.animation.MultiAnimatorUpdateListener;
import app.popup.TouchPointHolder;
import feedback.PressFeedbackHelper;
import com.garberex.appcompat.interpolator.EaseInterpolator;

public final class TouchFeedbackListener implements View.OnTouchListener {
    public final int mode;
    public final Object target;

    public TouchFeedbackListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = this.mode;
        Object obj = this.target;
        switch (i) {
            case 0:
                // Returning true consumes the event, so a view with this listener never receives
                // clicks; ChoiceAdapter uses this for disabled rows.
                return true;
            case 1:
                switch (motionEvent.getAction()) {
                    // Action 0 is ACTION_DOWN; the 1 and 3 cases below are ACTION_UP and
                    // ACTION_CANCEL.
                    case 0:
                        COUIFloatingButton pressedFab = (COUIFloatingButton) obj;
                        if (pressedFab.hapticFeedbackEnabled) {
                            pressedFab.performHapticFeedback(302);
                        }
                        // Any running scale from an earlier press or release is stopped first, so
                        // two animations never drive the button's scale at once.
                        pressedFab.clearAnimation();
                        ValueAnimator pressAnimator = pressedFab.scaleAnimator;
                        if (pressAnimator != null && pressAnimator.isRunning()) {
                            pressedFab.scaleAnimator.cancel();
                        }
                        View pressedView = pressedFab.mainButton;
                        EaseInterpolator interpolator = FloatingButtonAnimations.EASE_INTERPOLATOR;
                        // The button must have a main view; without one, the event throws instead
                        // of animating.
                        if (pressedView == null) {
                            throw new IllegalArgumentException("The given view is empty. Please provide a valid view.");
                        }
                        // Shrinks from full size to 90% over 200 ms about the view's centre, for
                        // example pivot (50, 30) on a 100 by 60 button; fill-after keeps the
                        // shrunk size once the animation ends.
                        FloatingButtonScaleAnimation pressAnimation = new FloatingButtonScaleAnimation(1.0f, 0.9f, pressedView.getWidth() / 2.0f, pressedView.getHeight() / 2.0f);
                        pressAnimation.setDuration(200L);
                        pressAnimation.setFillAfter(true);
                        EaseInterpolator pressInterpolator = FloatingButtonAnimations.EASE_INTERPOLATOR;
                        pressAnimation.setInterpolator(pressInterpolator);
                        pressAnimation.targetView = new WeakReference(pressedView);
                        // This parallel animator is kept in scaleAnimator so the next down or up
                        // can cancel it, and its updates reach the button through
                        // MultiAnimatorUpdateListener.
                        ValueAnimator scaleAnimator = ValueAnimator.ofFloat(1.0f, 0.9f);
                        scaleAnimator.setDuration(200L);
                        scaleAnimator.setInterpolator(pressInterpolator);
                        pressedFab.scaleAnimator = scaleAnimator;
                        scaleAnimator.addUpdateListener(new MultiAnimatorUpdateListener(1, pressedFab));
                        pressAnimation.setAnimationListener(new FloatingButtonPressAnimationListener(pressedFab));
                        pressedFab.mainButton.startAnimation(pressAnimation);
                        break;
                    case 1:
                    case 3:
                        COUIFloatingButton releasedFab = (COUIFloatingButton) obj;
                        releasedFab.clearAnimation();
                        ValueAnimator runningAnimator = releasedFab.scaleAnimator;
                        if (runningAnimator != null && runningAnimator.isRunning()) {
                            releasedFab.scaleAnimator.cancel();
                        }
                        View releasedView = releasedFab.mainButton;
                        // The release starts from currentScale and returns to full size over 340
                        // ms; with currentScale 0.95, it grows from 0.95 to 1.0.
                        float currentScale = releasedFab.currentScale;
                        EaseInterpolator releaseInterpolator = FloatingButtonAnimations.EASE_INTERPOLATOR;
                        if (releasedView == null) {
                            throw new IllegalArgumentException("The given view is empty. Please provide a valid view.");
                        }
                        FloatingButtonScaleAnimation releaseAnimation = new FloatingButtonScaleAnimation(currentScale, 1.0f, releasedView.getWidth() / 2.0f, releasedView.getHeight() / 2.0f);
                        releaseAnimation.setDuration(340L);
                        releaseAnimation.setFillAfter(true);
                        releaseAnimation.setInterpolator(FloatingButtonAnimations.EASE_INTERPOLATOR);
                        releaseAnimation.targetView = new WeakReference(releasedView);
                        releasedView.startAnimation(releaseAnimation);
                        break;
                }
                return false;
            case 2:
                // Disabled or non-clickable views get no feedback at all, and fromUnknownSource is
                // not reset for them either.
                if (view.isEnabled() && view.isClickable()) {
                    int action = motionEvent.getAction();
                    if (action == 0) {
                        // A source of -1 marks the press as coming from an unknown source; the
                        // haptic feedback below fires only when this flag is set and haptics are
                        // enabled.
                        if (motionEvent.getSource() == -1) {
                            ((PressFeedbackHelper) obj).fromUnknownSource = true;
                        }
                        PressFeedbackHelper helper = (PressFeedbackHelper) obj;
                        // Both animators are cancelled before the press animator restarts, so a
                        // release still running from the previous tap cannot overlap it.
                        if (helper.releaseAnimator.isRunning()) {
                            helper.releaseAnimator.cancel();
                        }
                        if (helper.pressAnimator.isRunning()) {
                            helper.pressAnimator.cancel();
                        }
                        helper.pressAnimator.start();
                        if (helper.hapticEnabled) {
                            View feedbackView = helper.targetView;
                            if (feedbackView != null && helper.fromUnknownSource) {
                                feedbackView.performHapticFeedback(302);
                            }
                        }
                    } else if (action != 1) {
                        if (action == 3) {
                            PressFeedbackHelper cancelHelper = (PressFeedbackHelper) obj;
                            // On cancel, the release animation runs only if releaseOnCancel is
                            // set, while up always runs it; both paths clear the unknown-source
                            // flag for the next press.
                            if (cancelHelper.releaseOnCancel) {
                                cancelHelper.animateRelease();
                            }
                            cancelHelper.fromUnknownSource = false;
                        }
                    } else {
                        PressFeedbackHelper upHelper = (PressFeedbackHelper) obj;
                        upHelper.animateRelease();
                        upHelper.fromUnknownSource = false;
                    }
                }
                return false;
            case 3:
                // Modes 3 to 6 store only the down position, in the view's own coordinates; mode 3
                // keeps float values in a two-slot array.
                if (motionEvent.getActionMasked() == 0) {
                    TouchPointHolder holder = (TouchPointHolder) obj;
                    ((float[]) holder.touchPoint)[0] = motionEvent.getX();
                    ((float[]) holder.touchPoint)[1] = motionEvent.getY();
                }
                return false;
            case 4:
                // Modes 4 to 6 truncate to whole pixels, so a down at (12.7, 40.2) is stored as
                // (12, 40).
                if (motionEvent.getActionMasked() == 0) {
                    ((COUIEditTextPreference) obj).touchPoint.set((int) motionEvent.getX(), (int) motionEvent.getY());
                }
                return false;
            case 5:
                if (motionEvent.getActionMasked() == 0) {
                    ((COUIListPreference) obj).touchPoint.set((int) motionEvent.getX(), (int) motionEvent.getY());
                }
                return false;
            case 6:
                if (motionEvent.getActionMasked() == 0) {
                    ((COUIMultiSelectListPreference) obj).touchPoint.set((int) motionEvent.getX(), (int) motionEvent.getY());
                }
                return false;
            default:
                int actionMasked = motionEvent.getActionMasked();
                TextView textView = (TextView) obj;
                int selectionStart = textView.getSelectionStart();
                int selectionEnd = textView.getSelectionEnd();
                int offsetForPosition = textView.getOffsetForPosition(motionEvent.getX(), motionEvent.getY());
                // Pressed state is shown only for a touch inside the current selection
                boolean insideSelection = selectionStart != selectionEnd && offsetForPosition > selectionStart
                        && offsetForPosition < selectionEnd;
                // A down starts the pressed state only when insideSelection holds, and that test
                // uses strict bounds: with a selection from 5 to 10, offsets 6 to 9 qualify but 5
                // and 10 do not, and an empty selection never does.
                if (actionMasked != 0) {
                    if (actionMasked == 1 || actionMasked == 3) {
                        // Up and cancel always clear the pressed state, even if the press began
                        // outside the selection, and redraw after a 70 ms delay.
                        textView.setPressed(false);
                        textView.postInvalidateDelayed(70L);
                    }
                } else if (insideSelection) {
                    textView.setPressed(true);
                    textView.invalidate();
                }
                return false;
        }
    }
}
