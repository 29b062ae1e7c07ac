/*
 * Holds one of three unrelated configurations in a shared set of untyped fields, selected by kind:
 * a font-provider request (kind 0) whose toString lists its query and Base64 certificates, a
 * horizontal snapping controller for a RecyclerView (kind 1), and a list-item background style
 * (kind 2) that fromStyle reads from a theme style. Each method casts the fields to the types its
 * own kind stores, so it must only be called on an instance of that kind. For snapping,
 * snapToTarget gets the current layout manager through getLayoutManager2, asks findSnapView for
 * the child nearest the reference line, and smooth-scrolls by the remaining distance; getHelper
 * caches the orientation helper these steps share. For styling, applyTextStyle turns the stored
 * colors, stroke, shape and margins into a ripple background on a TextView.
 */
package app.runner;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.COUIRecyclerView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.t1_2;

import java.util.List;
import java.util.WeakHashMap;

import device.DeviceUtils;
import androidx.core.util.Preconditions;
import ocar.resources.AttrIds;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import viewcompat.ViewHelper;
import viewcompat.ViewRegistry;

public final class CalendarItemStyle {
    /**
     * Selects the role: 0 comes from the font-request constructor, 1 from the no-argument
     * constructor and 2 from the style constructor; only toString reads it.
     */
    public final int kind;

    /**
     * Kind 0 keeps the provider authority here, kind 1 code casts it to the COUIRecyclerView it
     * scrolls, and kind 2 keeps the margin Rect used as drawable insets.
     */
    public Object recyclerView;

    /**
     * Kind 0 keeps the provider package, kind 1 the cached horizontal OrientationHelper, and kind
     * 2 the default text color that also seeds the ripple color.
     */
    public Object stateColors;

    /**
     * Kind 0 keeps the query, kind 1 the cached layout manager, and kind 2 the default background
     * fill color.
     */
    public Object layoutManager;

    /**
     * Kind 0 keeps the id built in its constructor, kind 1 the Context used for layout-direction
     * checks, and kind 2 the stroke color.
     */
    public Object context;

    /**
     * Kind 0 keeps the certificate list, which toString reads as a list of lists of byte arrays;
     * kind 1 keeps a t1_2 created with this instance; kind 2 keeps the ShapeAppearanceModel.
     */
    public final Object data;

    /**
     * For kind 1 this is the snap mode: 1 aligns an edge, 2 centres, and any other value disables
     * snapping. For kind 2 it is the stroke width in pixels. Kind 0 leaves it 0 and prints it as
     * mCertificatesArray.
     */
    public int snapMode;

    public CalendarItemStyle() {
        this.kind = 1;
        this.snapMode = 0;
        this.data = new t1_2(1, this);
    }

    /**
     * The id stored in context joins the three strings with hyphens, e.g. authority a, package b
     * and query c give a-b-c.
     */
    public CalendarItemStyle(String providerAuthority, String providerPackage, String query, List certificates) {
        this.kind = 0;
        this.recyclerView = providerAuthority;
        this.stateColors = providerPackage;
        this.layoutManager = query;
        // Dereferences certificates, so a null list throws NullPointerException here rather than
        // later in toString.
        certificates.getClass();
        this.data = certificates;
        this.snapMode = 0;
        this.context = new StringBuilder(providerAuthority)
                .append("-")
                .append(providerPackage)
                .append("-")
                .append(query)
                .toString();
    }

    public CalendarItemStyle(ColorStateList textColor, ColorStateList fillTint, ColorStateList strokeColor,
                             int strokeWidth, ShapeAppearanceModel model, Rect margins) {
        this.kind = 2;
        // Every margin must be zero or more; a negative side makes Preconditions throw
        // IllegalArgumentException before any other field is set.
        Preconditions.checkArgumentNonnegative(margins.left);
        Preconditions.checkArgumentNonnegative(margins.top);
        Preconditions.checkArgumentNonnegative(margins.right);
        Preconditions.checkArgumentNonnegative(margins.bottom);
        this.recyclerView = margins;
        this.stateColors = fillTint;
        this.layoutManager = textColor;
        this.context = strokeColor;
        this.snapMode = strokeWidth;
        this.data = model;
    }

    public static CalendarItemStyle fromStyle(Context context, int styleResId) {
        // Resource id 0 means no style at all, so it is rejected instead of falling back to
        // defaults.
        boolean hasStyle = styleResId != 0;

        if (!hasStyle) {
            throw new IllegalArgumentException(
                    "Cannot create a CalendarItemStyle with a styleResId of 0"
            );
        } else {
            // The indexes below are positions in the AttrIds.attrIdsGroup20 array, not attribute
            // ids; a dimension missing from the style falls back to 0.
            TypedArray a = context.obtainStyledAttributes(styleResId, AttrIds.attrIdsGroup20);
            int marginStart = a.getDimensionPixelOffset(0, 0);
            int marginTop = a.getDimensionPixelOffset(2, 0);
            int marginEnd = a.getDimensionPixelOffset(1, 0);
            int marginBottom = a.getDimensionPixelOffset(3, 0);
            // Rect takes left, top, right and bottom, so index 0 becomes the left inset, 2 the
            // top, 1 the right and 3 the bottom.
            Rect margins = new Rect(marginStart, marginTop, marginEnd, marginBottom);
            ColorStateList textColor = DeviceUtils.getColorStateList(context, a, 4);
            ColorStateList fillTint = DeviceUtils.getColorStateList(context, a, 9);
            ColorStateList strokeColor = DeviceUtils.getColorStateList(context, a, 7);
            int strokeWidth = a.getDimensionPixelSize(8, 0);
            // The corner shape comes from the two resource ids at indexes 5 and 6, with a 0-pixel
            // corner size wherever the style gives none.
            ShapeAppearanceModel.Builder shapeBuilder = ShapeAppearanceModel.builder(
                    context,
                    a.getResourceId(5, 0),
                    a.getResourceId(6, 0),
                    new AbsoluteCornerSize(0)
            );
            ShapeAppearanceModel model = new ShapeAppearanceModel(shapeBuilder);

            // Recycles the TypedArray once every value has been read; nothing reads from it
            // afterwards.
            a.recycle();

            return new CalendarItemStyle(
                    textColor,
                    fillTint,
                    strokeColor,
                    strokeWidth,
                    model,
                    margins
            );
        }
    }

    public static boolean isLayoutRtl(Context context) {
        if (context == null) {
            return false;
        } else {
            // A null context counts as left-to-right.
            return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        }
    }

    /**
     * Returns null unless layoutManager.canScrollHorizontally() is true, the layout has children, and snapMode is 1 or
     * 2.
     */
    public final View findSnapView(RecyclerView.LayoutManager layoutManager) {
        View ret = null;
        // Vertical layouts get no snap view, because all measurements come from a horizontal
        // helper.
        boolean horizontal = layoutManager.canScrollHorizontally();

        if (horizontal) {
            int snapInMilliseconds = this.snapMode;
            int i = 0;

            // Picks the child whose decorated centre lies closest to the target; on a tie the
            // earlier child wins because the test is strict.
            if (snapInMilliseconds == 2) {
                OrientationHelper helper = this.getHelper(layoutManager);
                int count = layoutManager.getChildCount();

                if (count != 0) {
                    // Target is getStartAfterPadding() plus half of getTotalSpace(); e.g. 0 and 1080 give 540.
                    int viewCenterX = helper.getStartAfterPadding() + helper.getTotalSpace() / 2;
                    int minDistance = Integer.MAX_VALUE;

                    for (int index = i; index < count; ++index) {
                        View currentView = layoutManager.getChildAt(index);
                        // The left edge is moved out by the left decoration width so that centres
                        // include item decorations, e.g. left 120, decoration 20 and measured
                        // width 300 give centre 100 + 150 = 250.
                        int viewDecoratedLeft = currentView.getLeft() - RecyclerView.LayoutManager.getLeftDecorationWidth(currentView);
                        int currentViewCenterX = viewDecoratedLeft + RecyclerView.LayoutManager.getDecoratedMeasuredWidth(currentView) / 2;
                        int max = Math.abs(currentViewCenterX - viewCenterX);

                        if (max < minDistance) {
                            ret = currentView;
                            minDistance = max;
                        }
                    }
                }
            } else if (snapInMilliseconds == 1) {
                OrientationHelper helper = this.getHelper(layoutManager);
                int count = layoutManager.getChildCount();

                if (count != 0) {
                    boolean atStart;
                    boolean atEnd;

                    // Only a LinearLayoutManager gets the end-of-list check; other layout managers
                    // go straight to the nearest-edge search.
                    if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                        // Scans forward from the first child for one that is completely visible.
                        View firstCompleteView = linearLayoutManager.findOneVisibleChild(
                                0,
                                linearLayoutManager.getChildCount(),
                                true,
                                false
                        );

                        // With no fully visible child the position is -1, which never matches the
                        // first position, 0.
                        if (firstCompleteView == null) {
                            snapInMilliseconds = -1;
                        } else {
                            snapInMilliseconds = RecyclerView.LayoutManager.getPosition(firstCompleteView);
                        }

                        // From here on the mode variable is reused for positions and then for the
                        // reference edge; the branch has already been chosen, so the mode itself
                        // is no longer needed.
                        atStart = snapInMilliseconds == 0;

                        // Scans backward from the last child; with the same -1 fallback, atEnd is
                        // true only when a fully visible child holds the last adapter position.
                        View viewAtEnd = linearLayoutManager.findOneVisibleChild(
                                linearLayoutManager.getChildCount() - 1,
                                -1,
                                true,
                                false
                        );

                        if (viewAtEnd == null) {
                            snapInMilliseconds = -1;
                        } else {
                            snapInMilliseconds = RecyclerView.LayoutManager.getPosition(viewAtEnd);
                        }

                        atEnd = snapInMilliseconds == layoutManager.getItemCount() - 1;

                        // no snap view once the first or the last item is completely visible
                        if (atStart || atEnd) {
                            return ret;
                        }
                    }

                    horizontal = isLayoutRtl((Context) this.context);
                    // Reference edge is getEnd() in right-to-left layouts and getStartAfterPadding() otherwise; each
                    // child's edge is taken from the same side.
                    snapInMilliseconds = horizontal ? helper.getEnd() : helper.getStartAfterPadding();
                    int minDistance = Integer.MAX_VALUE;

                    for (int index = i; index < count; ++index) {
                        View currentViewToCheck = layoutManager.getChildAt(index);
                        boolean rtl = isLayoutRtl((Context) this.context);
                        int viewCenter = rtl ? helper.getDecoratedEnd(currentViewToCheck) : helper.getDecoratedStart(currentViewToCheck);
                        // For example, reference 32 and decorated starts -150, 90 and 330 give
                        // distances 182, 58 and 298, so the second child is chosen.
                        int max = Math.abs(viewCenter - snapInMilliseconds);

                        if (max < minDistance) {
                            ret = currentViewToCheck;
                            minDistance = max;
                        }
                    }
                }
            }
        }

        return ret;
    }

    /**
     * Reuses the helper cached in stateColors while it still belongs to the given layout manager
     * and creates a new horizontal one otherwise, so swapping layout managers never measures with
     * a stale helper.
     */
    public final OrientationHelper getHelper(RecyclerView.LayoutManager layoutManager) {
        OrientationHelper cached = (OrientationHelper) this.stateColors;

        if (cached == null || cached.mLayoutManager != layoutManager) {
            this.stateColors = OrientationHelper.createHorizontalHelper(layoutManager);
        }

        return (OrientationHelper) this.stateColors;
    }

    /**
     * Refreshes the cache from the RecyclerView whenever it is empty or differs from the view's
     * current layout manager; the result is null when the view has none.
     */
    public final RecyclerView.LayoutManager getLayoutManager2() {
        Object cached = this.layoutManager;
        boolean shouldDeriveLayoutManager = (RecyclerView.LayoutManager) cached == null
                || (RecyclerView.LayoutManager) cached != ((COUIRecyclerView) this.recyclerView).getLayoutManager();

        if (shouldDeriveLayoutManager) {
            this.layoutManager = ((COUIRecyclerView) this.recyclerView).getLayoutManager();
        }

        return (RecyclerView.LayoutManager) this.layoutManager;
    }

    public final void snapToTarget() {
        int dx;
        // With no layout manager or no snap view there is nothing to align, so the method returns
        // without scrolling.
        RecyclerView.LayoutManager layoutManager = this.getLayoutManager2();

        if (layoutManager == null) {
            return;
        }

        View snapView = this.findSnapView(layoutManager);

        if (snapView == null) {
            return;
        }

        // Mode 2 centres the view: e.g. getDecoratedStart()=100 and getDecoratedMeasurement()=200 give centre 200; with target 540, dx
        // is -340.
        if (this.snapMode == 2) {
            int containerStart = getHelper(layoutManager).getStartAfterPadding();
            int containerCenterX = containerStart + getHelper(layoutManager).getTotalSpace() / 2;
            int lastPosition = layoutManager.getItemCount() - 1;
            int viewPos = RecyclerView.LayoutManager.getPosition(snapView);

            // The first item is targeted to sit flush with the start side (getEnd() in
            // right-to-left layouts) rather than at the centre, e.g. start 0 and item width 200
            // give target 100.
            if (viewPos == 0) {
                if (isLayoutRtl((Context) this.context)) {
                    containerCenterX = getHelper(layoutManager).getEnd() - getHelper(layoutManager).getDecoratedMeasurement(snapView) / 2;
                } else {
                    int containerEnd = getHelper(layoutManager).getStartAfterPadding();
                    containerCenterX = containerEnd + getHelper(layoutManager).getDecoratedMeasurement(snapView) / 2;
                }
            }

            // The last item sits flush with the opposite side. A single item is both first and
            // last, and this later check overrides the first-item target.
            if (RecyclerView.LayoutManager.getPosition(snapView) == lastPosition) {
                if (isLayoutRtl((Context) context)) {
                    int containerEnd = getHelper(layoutManager).getStartAfterPadding();
                    containerCenterX = containerEnd + getHelper(layoutManager).getDecoratedMeasurement(snapView) / 2;
                } else {
                    containerCenterX = getHelper(layoutManager).getEnd() - getHelper(layoutManager).getDecoratedMeasurement(snapView) / 2;
                }
            }

            int viewStart = getHelper(layoutManager).getDecoratedStart(snapView);
            int viewCenterX = viewStart + getHelper(layoutManager).getDecoratedMeasurement(snapView) / 2;
            dx = viewCenterX - containerCenterX;

            // Scrolls only when the view is more than one pixel off, so a dx of 0 or ±1 leaves the
            // list still.
            if (Math.abs(dx) > 1.0F) {
                ((COUIRecyclerView) recyclerView).smoothScrollBy(dx, 0);
            }

        } else {
            int currentPos = this.snapMode;
            // Mode 1 moves the snap view's start edge (end edge in right-to-left layouts) onto the
            // matching container edge, e.g. decorated start 90 and start-after-padding 32 give dx
            // 58.
            if (currentPos == 1) {
                int currentPosFinal;
                boolean finalIsLayoutRTL = isLayoutRtl((Context) this.context);

                if (finalIsLayoutRTL) {
                    currentPosFinal = getHelper(layoutManager).getDecoratedEnd(snapView);
                    currentPosFinal -= getHelper(layoutManager).getEnd();
                } else {
                    currentPosFinal = getHelper(layoutManager).getDecoratedStart(snapView);
                    currentPosFinal -= getHelper(layoutManager).getStartAfterPadding();
                }

                dx = currentPosFinal;

                if (Math.abs(dx) > 1.0F) {
                    ((COUIRecyclerView) recyclerView).smoothScrollBy(dx, 0);
                }

            }
        }
    }

    /**
     * Builds a ripple background from the stored style and sets it on target. A non-null iconTint
     * or textColor replaces the stored fill or text color for this call only, but the ripple
     * always uses the stored text color at alpha 30 of 255.
     */
    public final void applyTextStyle(TextView target, ColorStateList iconTint, ColorStateList textColor) {
        MaterialShapeDrawable d = new MaterialShapeDrawable();
        // The second drawable shares the shape model and is passed to RippleDrawable as its mask.
        MaterialShapeDrawable d2 = new MaterialShapeDrawable();
        ShapeAppearanceModel model = (ShapeAppearanceModel) data;

        d.setShapeAppearanceModel(model);
        d2.setShapeAppearanceModel(model);

        ColorStateList fillColor = (iconTint == null)
                ? (ColorStateList) this.layoutManager
                : iconTint;

        d.setFillColor(fillColor);
        float strokeWidth = this.snapMode;
        ColorStateList strokeColor = (ColorStateList) this.context;
        // Writing the stroke width straight into drawableState bypasses the setter, so
        // invalidateSelf is called to redraw.
        d.drawableState.strokeWidth = strokeWidth;
        d.invalidateSelf();

        MaterialShapeDrawable.MaterialShapeDrawableState state = d.drawableState;

        // Applies the stroke color only when it differs, and onStateChange with the current state
        // makes the drawable resolve that color for the state.
        if (state.strokeColor != strokeColor) {
            state.strokeColor = strokeColor;
            d.onStateChange(d.getState());
        }

        ColorStateList fontColor = (textColor == null)
                ? (ColorStateList) this.stateColors
                : textColor;

        target.setTextColor(fontColor);
        ColorStateList rippleColor = ((ColorStateList) this.stateColors).withAlpha(30);
        RippleDrawable ripple = new RippleDrawable(rippleColor, d, d2);

        Rect margins = (Rect) recyclerView;
        // The insets shrink the drawn background inside the view bounds by the style margins.
        InsetDrawable inset = new InsetDrawable(ripple, margins.left, margins.top, margins.right, margins.bottom);
        WeakHashMap viewMap = ViewRegistry.views;

        ViewHelper.setBackground(target, inset);
    }

    public final String toString() {
        StringBuilder ret1;

        // Only kind 0 has a custom form; every other kind uses Object.toString.
        switch (this.kind) {
            case 0:
                ret1 = new StringBuilder();
                ret1.append(
                        "FontRequest {mProviderAuthority: " +
                                (String) this.recyclerView +
                                ", mProviderPackage: " +
                                (String) this.stateColors +
                                ", mQuery: " +
                                (String) this.layoutManager +
                                ", mCertificates:"
                );

                int certPos = 0;

                // Each certificate entry prints as a bracketed group of quoted Base64 strings; an
                // empty list prints nothing between mCertificates: and the closing brace.
                while (true) {
                    List forLoopOverCertificates = (List) this.data;

                    if (certPos >= forLoopOverCertificates.size()) {
                        break;
                    }

                    ret1.append(" [");
                    List singleCertificate = (List) forLoopOverCertificates.get(certPos);

                    int signaturePos = 0;

                    while (signaturePos < singleCertificate.size()) {
                        ret1.append(" \"");
                        // Base64.DEFAULT wraps long output and ends with a
                        // newline, so entries span lines.
                        String byteArrayAsBase64String = Base64.encodeToString(
                                (byte[]) singleCertificate.get(signaturePos),
                                Base64.DEFAULT
                        );

                        ret1.append(byteArrayAsBase64String);
                        ret1.append("\"");
                        ++signaturePos;
                    }

                    ret1.append(" ]");
                    ++certPos;
                }

                ret1.append("}");

                // This is appended after the closing brace with no separator, so the output ends
                // like }mCertificatesArray: 0.
                ret1.append(
                        "mCertificatesArray: "
                                + this.snapMode
                );

                return ret1.toString();

            default:
                return super.toString();
        }
    }
}
