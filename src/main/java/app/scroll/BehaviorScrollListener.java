/*
 * Forwards a view's scroll callbacks to one of two coordinator behaviors chosen by scrollMode.
 * Mode 0 only triggers SecondToolbarBehavior.onListScroll. Any other mode recomputes a
 * StatementBehavior's alpha and width from where its tracked view sits on screen, writing directly
 * into the behavior's fields on each scroll. The scroll offsets passed in are never used.
 */
package app.scroll;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.garberex.appcompat.behavior.SecondToolbarBehavior;
import com.garberex.appcompat.behavior.StatementBehavior;

/**
 * 滚动监听器：把 View 的滚动回调转发给 SecondToolbarBehavior 或 StatementBehavior。
 */
public final class BehaviorScrollListener implements View.OnScrollChangeListener {
    
    /**
     * Must be a SecondToolbarBehavior when scrollMode is 0 and a StatementBehavior otherwise, or
     * the cast in onScrollChange throws ClassCastException.
     */
    public final CoordinatorLayout.Behavior<?> behavior;
    public final int scrollMode; 

    /**
     * 构造函数
     *
     * @param behavior 接收滚动回调的 Behavior 对象。
     * @param scrollMode 滚动模式标记 (0 = SecondToolbar, 其他值 = Statement)。
     */
    public BehaviorScrollListener(CoordinatorLayout.Behavior<?> behavior, int scrollMode) {
        this.behavior = behavior;
        this.scrollMode = scrollMode;
    }

    @Override
    public final void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        switch (scrollMode) {
            case 0: // SecondToolbarBehavior
                ((SecondToolbarBehavior) behavior).onListScroll();
                break;
            default: // StatementBehavior
                final StatementBehavior statementBehavior = (StatementBehavior) behavior;
                // d is cleared first so a target from an earlier scroll is not reused when no
                // child is visible now.
                statementBehavior.d = null;
                // 取第一个可见的子 View 作为定位目标，否则使用容器本身
                if (statementBehavior.c instanceof ViewGroup) {
                    ViewGroup viewGroup = (ViewGroup) statementBehavior.c;
                    if (viewGroup.getChildCount() > 0) {
                        for (int i = 0; i < viewGroup.getChildCount(); i++) {
                            if (viewGroup.getChildAt(i).getVisibility() == View.VISIBLE) {
                                statementBehavior.d = viewGroup.getChildAt(i);
                                break;
                            }
                        }
                    }
                }
                if (statementBehavior.d == null) {
                    statementBehavior.d = statementBehavior.c;
                }
                statementBehavior.d.getLocationOnScreen(statementBehavior.g);
                // Only the y coordinate of the on-screen location is kept.
                statementBehavior.e = statementBehavior.g[1];
                statementBehavior.f = 0;
                // Three-way clamp on e; for example, with j = 600 and l = 200, e = 500 gives f =
                // 100 and then alpha 0.5.
                if (statementBehavior.e < statementBehavior.k) {
                    statementBehavior.f = statementBehavior.l;
                } else if (statementBehavior.e > statementBehavior.j) {
                    statementBehavior.f = 0;
                } else {
                    statementBehavior.f = statementBehavior.j - statementBehavior.e;
                }
                float f = (float) statementBehavior.f;
                // Alpha is recomputed only while p is not above 1.0.
                if (!(statementBehavior.p > 1.0f)) {
                    statementBehavior.p = Math.abs(f) / ((float) statementBehavior.l);
                    statementBehavior.b.setAlpha(statementBehavior.p);
                }
                // The same clamp with m, n and o drives the width; for example, n = 500, o = 200,
                // a = 300, i = 100 and e = 400 give f = 100, ratio 0.5 and width 250.
                if (statementBehavior.e < statementBehavior.m) {
                    statementBehavior.f = statementBehavior.o;
                } else if (statementBehavior.e > statementBehavior.n) {
                    statementBehavior.f = 0;
                } else {
                    statementBehavior.f = statementBehavior.n - statementBehavior.e;
                }
                float ratio = Math.abs((float) statementBehavior.f) / ((float) statementBehavior.o);
                statementBehavior.h.width = (int) (((float) statementBehavior.a) - ((1.0f - ratio) * ((float) statementBehavior.i)));
                statementBehavior.b.setLayoutParams(statementBehavior.h);
                break;
        }
    }
}
