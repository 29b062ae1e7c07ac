/*
 * Builds a styled alert dialog on top of the AppCompat AlertDialog.Builder. The constructors read
 * layout settings from theme attributes, and the setters record which kinds of content were given:
 * title, message, list or custom view. create() builds the dialog and then does one of two things:
 * it turns the dialog into a popup placed next to an anchor view or point, or it picks gravity and
 * window animation from the current or saved configuration. showDialog() creates and shows the
 * dialog and only then runs applyLayoutStyles(). That method finds views by id in the shown window
 * and adjusts margins, paddings, panel limits and list placement from the content flags, so those
 * flags must be set through this class's setters before showDialog() is called.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import androidx.appcompat.app.AlertController$RecycleListView;
import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.garberex.appcompat.buttonBar.COUIButtonBarLayout;
import com.garberex.appcompat.dialog.widget.COUIAlertDialogMaxLinearLayout;
import com.garberex.appcompat.dialog.widget.COUIAlertDialogMaxScrollView;
import com.garberex.appcompat.dialog.widget.COUIMaxHeightNestedScrollView;
import com.garberex.appcompat.statement.COUIMaxHeightScrollView;
import com.garberex.component.pritevik.unit.Dp;
import com.garberex.component.pritevik.window.WindowTotalSizeClass;
import com.garberex.component.pritevik.window.WindowWidthSizeClass;
import com.oplus.travelengine.R;
import popup.PopupPosition;
import responsive.ResponsiveLayoutUtils;
import styleable.DialogStyleable;

public final class CouiAlertDialog extends AlertDialog.Builder {
    /**
     * Pixel limits read from the theme; the default 0 means applyLayoutStyles() applies no limit
     * to the parent panel.
     */
    public int maxWidth;
    public int maxHeight;
    /**
     * Layout resource from the theme; create() uses it as the dialog content only when no custom
     * view was set, and 0 means none.
     */
    public int customLayoutId;
    /**
     * Window animation used when the dialog is not centered on a large screen.
     */
    public int windowAnimation;
    /**
     * Content flags kept by the setters below; applyLayoutStyles() chooses paddings and panel
     * behaviour from them.
     */
    public boolean hasTitle;
    public boolean hasMessage;
    public boolean hasAdapter;
    public boolean hasCustomView;
    public boolean compactTitle;
    public boolean imageAtBottom;
    public boolean fillScrollContent;
    public boolean tinyStyle;
    public View customView;
    public int dialogFlags;
    /**
     * Null until create() runs; applyWindowLayout() and applyLayoutStyles() read the dialog
     * through this field.
     */
    public AlertDialog dialog;
    /**
     * When non-null, create() uses this configuration instead of the window's current one to
     * choose gravity and animation.
     */
    public Configuration lastConfiguration;
    public final DialogHelper helper;
    /**
     * Gravity from the theme, applied when the layout is not expanded or expandOnLargeScreen is
     * off.
     */
    public int gravity;
    public final boolean dynamicLayout;
    /**
     * Set by applyWindowLayout(): true when the dialog was forced to the center of an expanded
     * screen.
     */
    public boolean centered;
    public boolean expandOnLargeScreen;
    /**
     * A non-null anchorView or anchorPoint makes create() show the dialog as a positioned popup;
     * anchorOffset only shifts the result.
     */
    public View anchorView;
    public Point anchorPoint;
    public Point anchorOffset;
    public final boolean enabled;

    /**
     * Always -1 in this class; it is passed to the button bar in applyLayoutStyles().
     */
    public final int recommendButtonId;

    /**
     * Delegates to the themed constructor with the default bottom style.
     */
    public CouiAlertDialog(FragmentActivity activity) {
        this(activity, R.style.COUIAlertDialog_BottomWarning);
        this.readAttributes();
    }

    /**
     * Wraps the context in the theme, so the builder's resources and the attributes read by
     * readAttributes() come from that theme.
     */
    public CouiAlertDialog(Context context, int theme) {
        super(new ContextThemeWrapper(context, theme));
        this.hasTitle = false;
        this.hasMessage = false;
        this.hasAdapter = false;
        this.hasCustomView = false;
        this.compactTitle = false;
        this.imageAtBottom = false;
        this.dynamicLayout = true;
        this.tinyStyle = false;
        this.enabled = true;
        this.expandOnLargeScreen = false;
        this.anchorView = null;
        this.anchorPoint = null;
        this.anchorOffset = null;
        this.recommendButtonId = -1;
        this.helper = new DialogHelper(this);
        // Runs last, so theme values overwrite the false defaults set above for tinyStyle,
        // compactTitle, imageAtBottom and expandOnLargeScreen.
        this.readAttributes();
    }

    public CouiAlertDialog(Context context, int theme, int variant) {
        // Stacks a second theme overlay over the given theme; attributes in the overlay take
        // precedence over the same attributes in the base theme.
        super(new ContextThemeWrapper(new ContextThemeWrapper(context, theme), R.style.COUIAlertDialog_Rotating));
        this.hasTitle = false;
        this.hasMessage = false;
        this.hasAdapter = false;
        this.hasCustomView = false;
        this.compactTitle = false;
        this.imageAtBottom = false;
        this.dynamicLayout = true;
        this.tinyStyle = false;
        this.enabled = true;
        this.expandOnLargeScreen = false;
        this.anchorView = null;
        this.anchorPoint = null;
        this.anchorOffset = null;
        this.recommendButtonId = -1;
        this.helper = new DialogHelper(this);
        this.readAttributes();
    }

    @Override
    public final AlertDialog create() {
        // The theme's layout id becomes the content only if setCustomView() was never called.
        // Clearing mView makes the builder inflate the id, and setting hasCustomView lets
        // applyLayoutStyles() treat that layout as custom content.
        if (!this.hasCustomView && this.customLayoutId != 0) {
            this.hasCustomView = true;
            AlertController.AlertParams params = super.P;
            params.mView = null;
            params.mViewLayoutResId = this.customLayoutId;
        }

        // Stored before any layout work, because applyWindowLayout() reads the window through
        // this.dialog.
        AlertDialog created = super.create();
        this.dialog = created;
        Window window = created.getWindow();
        // Anchored popup: the window wraps its content, drops the dim, and uses top-left gravity
        // so it can be placed by absolute coordinates.
        if (this.hasAnchor()) {
            View anchor = this.anchorView;
            Point point = this.anchorPoint;
            Point offset = this.anchorOffset;
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setGravity(Gravity.TOP | Gravity.LEFT);
            window.setWindowAnimations(R.style.Animation_COUI_PopupListWindow);
            PopupPosition position = new PopupPosition(window, anchor, point, offset);
            PopupLayoutListener layoutListener = new PopupLayoutListener(window, position);
            // Placement waits for the first global layout, when the panel size is known; the decor
            // stays invisible until then, so the dialog never shows at a wrong spot.
            window.getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
            window.getDecorView().setVisibility(View.INVISIBLE);
        } else {
            // A configuration saved earlier is preferred over the one the window's resources
            // report now.
            Configuration savedConfiguration = this.lastConfiguration;
            Configuration configuration;
            if (savedConfiguration != null) {
                configuration = savedConfiguration;
            } else {
                configuration = window.getContext().getResources().getConfiguration();
            }

            this.applyWindowLayout(configuration);
        }

        window.getDecorView().addOnAttachStateChangeListener(new WindowAttachListener(this, window));
        window.getDecorView().setOnTouchListener(new DialogTouchListener(this.dialog));
        // Width is set again after either branch: WRAP_CONTENT for popups and MATCH_PARENT for all
        // others.
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Anchored dialogs wrap their content, others span the window width
        int width;
        if (this.hasAnchor()) {
            width = WindowManager.LayoutParams.WRAP_CONTENT;
        } else {
            width = WindowManager.LayoutParams.MATCH_PARENT;
        }

        layoutParams.width = width;
        window.setAttributes(layoutParams);
        return this.dialog;
    }

    @Override
    public final void f(int textId, DialogInterface.OnClickListener listener) {
        super.f(textId, listener);
    }

    // Ignores the given text and listener
    @Override
    public final void g(CharSequence text, DialogInterface.OnClickListener listener) {
        super.g((CharSequence) null, (DialogInterface.OnClickListener) null);
    }

    /**
     * On compact widths the anchor is ignored and the dialog shows as a normal dialog. A point of
     * (0, 0) counts as no point, which leaves anchorPoint null, so hasAnchor() then depends only
     * on the anchor view.
     */
    public final AlertDialog showAtAnchor(View anchor, Point point) {
        int x = point.x;
        int y = point.y;
        int screenWidthDp = this.c().getResources().getConfiguration().screenWidthDp;
        boolean responsiveInitialized = ResponsiveLayoutUtils.initialized;
        // Only non-compact widths show the dialog next to the anchor
        if (WindowWidthSizeClass.Companion.fromWidth(new Dp((float) screenWidthDp)) != WindowWidthSizeClass.Compact) {
            this.anchorView = anchor;
            if (x != 0 || y != 0) {
                this.anchorPoint = new Point();
                this.anchorPoint.set(x, y);
            }
        }

        // Goes through showDialog(), so layout styles are applied after the dialog is shown.
        return this.showDialog();
    }

    /**
     * Reads attributes by index into the styleable array, falling back to the default style. An
     * absent attribute yields the defaults given here: center gravity, the alpha animation, 0 for
     * sizes and the layout id, and false for flags.
     */
    public final void readAttributes() {
        TypedArray attributes = this.c().obtainStyledAttributes(null, DialogStyleable.ALERT_DIALOG_BUILDER, R.attr.alertDialogStyle, R.style.AlertDialogBuildStyle);
        this.gravity = attributes.getInt(0, Gravity.CENTER);
        this.windowAnimation = attributes.getResourceId(10, R.style.Animation_COUI_Dialog_Alpha);
        this.maxWidth = attributes.getDimensionPixelOffset(2, 0);
        this.maxHeight = attributes.getDimensionPixelOffset(1, 0);
        this.customLayoutId = attributes.getResourceId(3, 0);
        this.fillScrollContent = attributes.getBoolean(8, false);
        this.tinyStyle = attributes.getBoolean(9, false);
        this.compactTitle = attributes.getBoolean(4, false);
        this.imageAtBottom = attributes.getBoolean(5, false);
        this.expandOnLargeScreen = attributes.getBoolean(7, false);
        attributes.getBoolean(6, false);
        // A TypedArray must be recycled after use; no values are read from it afterwards.
        attributes.recycle();
    }

    /**
     * True when either an anchor view or an anchor point is set; an offset alone does not count.
     */
    public final boolean hasAnchor() {
        boolean anchored;
        if (this.anchorView == null && this.anchorPoint == null) {
            anchored = false;
        } else {
            anchored = true;
        }

        return anchored;
    }

    /**
     * Reports an expanded layout in two cases: the combined width and height class is Expanded, or
     * the height, classified as if it were a width, is Expanded while the width is Medium. The
     * second case covers windows much taller than they are wide.
     */
    public final boolean isExpandedLayout(Configuration configuration) {
        int screenWidthDp = configuration.screenWidthDp;
        int screenHeightDp = configuration.screenHeightDp;
        boolean responsiveInitialized = ResponsiveLayoutUtils.initialized;
        boolean expandedTotal;
        if (WindowTotalSizeClass.Companion.fromWidthAndHeight(new Dp((float) screenWidthDp), new Dp((float) screenHeightDp)) == WindowTotalSizeClass.Expanded) {
            expandedTotal = true;
        } else {
            expandedTotal = false;
        }

        WindowWidthSizeClass.Companion companion = WindowWidthSizeClass.Companion;
        boolean tallMediumWidth = false;
        if (companion.fromWidth(new Dp((float) screenHeightDp)) == WindowWidthSizeClass.Expanded) {
            if (companion.fromWidth(new Dp((float) screenWidthDp)) == WindowWidthSizeClass.Medium) {
                tallMediumWidth = true;
            }
        }

        return expandedTotal || tallMediumWidth;
    }

    /**
     * A null adapter clears hasAdapter and also clears any list set before.
     */
    public final void setItems(ListAdapter adapter, DialogInterface.OnClickListener listener) {
        boolean adapterSet;
        if (adapter != null) {
            adapterSet = true;
        } else {
            adapterSet = false;
        }

        this.hasAdapter = adapterSet;
        AlertController.AlertParams params = super.P;
        params.mAdapter = adapter;
        params.mOnClickListener = listener;
    }

    /**
     * A null or empty message counts as no message, but the value is still stored in the builder
     * params.
     */
    public final void setMessage(CharSequence message) {
        boolean messageSet;
        if (!TextUtils.isEmpty(message)) {
            messageSet = true;
        } else {
            messageSet = false;
        }

        this.hasMessage = messageSet;
        super.P.mMessage = message;
    }

    public final void setMessage(int messageId) {
        this.setMessage(this.c().getText(messageId));
    }

    /** The neutral button of the Kotlin callers takes the negative slot. */
    public final void setNeutralButton(int textId, DialogInterface.OnClickListener listener) {
        this.f(textId, listener);
    }

    /**
     * Writes the builder params directly, resolving the text through the params' own context.
     */
    public final void setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        AlertController.AlertParams params = super.P;
        params.mPositiveButtonText = params.mContext.getText(textId);
        params.mPositiveButtonListener = listener;
    }

    public final void setPositiveButton(String text, DialogInterface.OnClickListener listener) {
        AlertController.AlertParams params = super.P;
        params.mPositiveButtonText = text;
        params.mPositiveButtonListener = listener;
    }

    public final void setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        this.f(textId, listener);
    }

    public final void setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        // Calls the superclass g directly, which the g override above would have replaced with
        // nulls.
        super.g(text, listener);
    }

    /**
     * The flag is computed from the string form of the resource, while the stored title is the
     * styled text from the params context.
     */
    public final void setTitle(int titleId) {
        boolean titleSet;
        if (!TextUtils.isEmpty(this.c().getString(titleId))) {
            titleSet = true;
        } else {
            titleSet = false;
        }

        this.hasTitle = titleSet;
        AlertController.AlertParams params = super.P;
        params.mTitle = params.mContext.getText(titleId);
    }

    public final void setTitle(CharSequence title) {
        boolean titleSet;
        if (!TextUtils.isEmpty(title)) {
            titleSet = true;
        } else {
            titleSet = false;
        }

        this.hasTitle = titleSet;
        super.P.mTitle = title;
    }

    /**
     * Marks custom content even for a null view, and clears the layout id so create() will not
     * apply the theme's layout.
     */
    public final void setCustomView(View view) {
        // Marks custom content even for a null view and stops create() from applying the theme's layout
        // id.
        this.hasCustomView = true;
        this.customView = view;
        AlertController.AlertParams params = super.P;
        params.mView = view;
        params.mViewLayoutResId = 0;
    }

    /**
     * Styles are applied after show(), because the ids looked up in applyLayoutStyles() exist only
     * once the dialog has installed its content.
     */
    public final AlertDialog showDialog() {
        AlertDialog shown = this.create();
        shown.show();

        COUIMaxHeightScrollView titleScrollView = (COUIMaxHeightScrollView) shown.findViewById(R.id.alert_title_scroll_view);
        if (titleScrollView != null) {
            // Gives the title scroll view its own touch handling.
            titleScrollView.setOnTouchListener(new TitleScrollTouchListener(titleScrollView));
        }

        this.applyLayoutStyles();
        return shown;
    }

    /**
     * Needs this.dialog to be set. The dialog is centered with the alpha animation only when the
     * layout is expanded and expandOnLargeScreen is on; otherwise the theme gravity and animation
     * are used.
     */
    public final void applyWindowLayout(Configuration configuration) {
        if (this.isExpandedLayout(configuration) && this.expandOnLargeScreen) {
            this.centered = true;
            this.dialog.getWindow().setGravity(Gravity.CENTER);
            this.dialog.getWindow().setWindowAnimations(R.style.Animation_COUI_Dialog_Alpha);
        } else {
            this.centered = false;
            this.dialog.getWindow().setGravity(gravity);
            this.dialog.getWindow().setWindowAnimations(this.windowAnimation);
        }

    }

    /**
     * Adjusts the shown dialog's views in fixed passes: title, message, custom panel, list, scroll
     * limits, panel size limits, then the button bar. Each pass skips views it cannot find or
     * whose type does not match.
     */
    public final void applyLayoutStyles() {
        Dialog alertDialog = this.dialog;
        // Nothing to adjust until create() has created the dialog.
        if (alertDialog == null) {
            return;
        }

        Window window = alertDialog.getWindow();
        // Title adjustments apply only in the default style, neither tiny nor compact, and only
        // when the title template is a LinearLayout, since its params are cast to
        // LinearLayout.LayoutParams.
        if (!this.tinyStyle && !this.compactTitle) {
            View titleTemplate = window.findViewById(R.id.title_template);
            if (titleTemplate != null && titleTemplate instanceof LinearLayout) {
                LinearLayout.LayoutParams titleParams = (LinearLayout.LayoutParams) titleTemplate.getLayoutParams();
                titleParams.topMargin = this.c().getResources().getDimensionPixelOffset(R.dimen.coui_no_message_alert_dialog_title_margin_top);
                titleParams.bottomMargin = this.c().getResources().getDimensionPixelOffset(R.dimen.coui_no_message_alert_dialog_title_margin_bottom);
                titleTemplate.setLayoutParams(titleParams);
                View titleScroll = window.findViewById(R.id.alert_title_scroll_view);
                if (titleScroll != null && titleScroll instanceof COUIMaxHeightScrollView) {
                    int scrollMinHeight = window.getContext().getResources().getDimensionPixelOffset(R.dimen.coui_alert_dialog_builder_title_scroll_min_height);
                    int marginTop = this.c().getResources().getDimensionPixelOffset(R.dimen.coui_no_message_alert_dialog_title_margin_top);
                    int marginBottom = this.c().getResources().getDimensionPixelOffset(R.dimen.coui_no_message_alert_dialog_title_margin_bottom);
                    COUIMaxHeightScrollView titleScrollView = (COUIMaxHeightScrollView) titleScroll;
                    // The minimum height subtracts both title margins, so the title block with its
                    // margins reaches the scroll minimum. Example: a 60 px minimum with 20 and 12
                    // px margins gives 28 px.
                    titleScrollView.setMinHeight(scrollMinHeight - marginTop - marginBottom);
                    titleScrollView.setFillViewport(true);
                    View parentPanel = window.findViewById(R.id.parentPanel);
                    if (parentPanel instanceof COUIAlertDialogMaxLinearLayout) {
                        COUIAlertDialogMaxLinearLayout panelLayout = (COUIAlertDialogMaxLinearLayout) parentPanel;
                        // A panel minimum height is set only for dialogs without a message; the
                        // title scroll view is the child the panel measures again.
                        if (!this.hasMessage) {
                            panelLayout.setNeedMinHeight(window.getContext().getResources().getDimensionPixelOffset(R.dimen.coui_alert_dialog_builder_parent_panel_min_height_normal));
                        }

                        panelLayout.setNeedReMeasureLayoutId(titleScrollView.getId());
                    }
                }

                View alertTitle = window.findViewById(R.id.alertTitle);
                if (alertTitle != null) {
                    ViewGroup.LayoutParams alertTitleParams = alertTitle.getLayoutParams();
                    // Makes the title fill its scroll view, so fillViewport can stretch it to the
                    // minimum height.
                    alertTitleParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    alertTitle.setLayoutParams(alertTitleParams);
                }
            }
        }

        AppCompatDialog appCompatDialog = this.dialog;
        if (appCompatDialog != null) {
            View messageScroll = appCompatDialog.findViewById(R.id.scrollView);
            // Message adjustments need a real message and a message scroll view, in the default
            // style only.
            if (!this.tinyStyle && !this.compactTitle && this.hasMessage && messageScroll != null) {
                if (this.hasTitle && this.imageAtBottom) {
                    int paddingBottom = this.c().getResources().getDimensionPixelOffset(R.dimen.coui_alert_dialog_scroll_padding_bottom_message_has_title_in_assignment);
                    // With a title and an image at the bottom, the top padding is removed and the
                    // bottom padding comes from a dimension.
                    messageScroll.setPadding(messageScroll.getPaddingLeft(), 0, messageScroll.getPaddingRight(), paddingBottom);
                }

                View parentPanel = this.dialog.getWindow().findViewById(R.id.parentPanel);
                if (parentPanel instanceof COUIAlertDialogMaxLinearLayout) {
                    COUIAlertDialogMaxLinearLayout panelLayout = (COUIAlertDialogMaxLinearLayout) parentPanel;
                    panelLayout.setHasMessageMerge(false);
                    // Only non-tiny dialogs without a bottom image have the panel reset padding on
                    // the message scroll view at a minimum height.
                    if (!this.tinyStyle && !this.imageAtBottom) {
                        panelLayout.setNeedSetPaddingLayoutId(R.id.scrollView);
                        panelLayout.setNeedMinHeightResetPadding(this.dialog.getWindow().getContext().getResources().getDimensionPixelOffset(R.dimen.coui_alert_dialog_builder_parent_panel_min_height_reset_padding));
                    }
                }
            }
        }

        window = this.dialog.getWindow();
        // Custom content is forced visible, since the stock layout may hide these panels.
        if (this.hasCustomView) {
            View customPanel = (ViewGroup) window.findViewById(R.id.customPanel);
            if (customPanel != null) {
                customPanel.setVisibility(View.VISIBLE);
            }

            View custom = (ViewGroup) window.findViewById(R.id.custom);
            if (custom != null) {
                custom.setVisibility(View.VISIBLE);
            }

            // Paddings for custom content without a message or compact title. With no title the
            // top padding comes from the no-title dimension. With a title and no bottom image it
            // uses the image top margin. With a title and a bottom image, top is 0 and bottom uses
            // the image bottom margin.
            if (!this.compactTitle && !this.hasMessage) {
                int paddingTop;
                if (!this.hasTitle) {
                    paddingTop = this.c().getResources().getDimensionPixelOffset(R.dimen.coui_alert_dialog_builder_customstyle_padding_top_withouttitle);
                } else if (!this.imageAtBottom) {
                    paddingTop = this.c().getResources().getDimensionPixelOffset(R.dimen.coui_alert_dialog_customer_layout_imageview_margin_top);
                } else {
                    paddingTop = 0;
                }

                int paddingBottom;
                if (this.imageAtBottom) {
                    paddingBottom = this.c().getResources().getDimensionPixelOffset(R.dimen.coui_alert_dialog_customer_layout_imageview_margin_bottom);
                } else {
                    paddingBottom = 0;
                }

                custom.setPaddingRelative(custom.getPaddingStart(), paddingTop, custom.getPaddingEnd(), paddingBottom);
            }
        }

        window = this.dialog.getWindow();
        ViewGroup listPanel = (ViewGroup) window.findViewById(R.id.listPanel);
        AlertDialog currentDialog = this.dialog;
        View listView;
        if (currentDialog != null) {
            // The list view is read from the dialog's alert controller; it stays null when no list
            // was built.
            listView = currentDialog.mAlert.mListView;
        } else {
            listView = null;
        }

        if (listView != null) {
            listView.setScrollIndicators(0);
        }

        // With a message, the list moves into the list panel
        boolean mergeList = this.hasMessage && listPanel != null && listView != null;

        if (mergeList) {
            // A view can have only one parent, so it is detached first; addView would throw
            // otherwise.
            if (listView.getParent() != null && listView.getParent() instanceof ViewGroup) {
                ((ViewGroup) listView.getParent()).removeView(listView);
            }

            // -1 is MATCH_PARENT for both dimensions.
            listPanel.addView(listView, new ViewGroup.LayoutParams(-1, -1));
        }

        ViewGroup scrollGroup = (ViewGroup) window.findViewById(R.id.scrollView);
        if (scrollGroup != null) {
            scrollGroup.setScrollIndicators(0);
            // With fillScrollContent and a moved list, the message scroll and the list panel both
            // get height 0 and weight 1, so a LinearLayout parent splits the remaining height
            // equally between them.
            if (this.fillScrollContent && mergeList) {
                ViewGroup.LayoutParams scrollParams = scrollGroup.getLayoutParams();
                if (scrollParams instanceof LinearLayout.LayoutParams) {
                    scrollParams.height = 0;
                    ((LinearLayout.LayoutParams) scrollParams).weight = 1.0F;
                    scrollGroup.setLayoutParams(scrollParams);
                }

                if (listPanel != null) {
                    ViewGroup.LayoutParams listParams = listPanel.getLayoutParams();
                    if (listParams instanceof LinearLayout.LayoutParams) {
                        listParams.height = 0;
                        ((LinearLayout.LayoutParams) listParams).weight = 1.0F;
                        listPanel.setLayoutParams(listParams);
                    }
                }
            }

            if (scrollGroup instanceof COUIMaxHeightNestedScrollView) {
                Context context = c();
                // The global setting is read with a default of 0, so a fold device with the
                // setting absent counts as being in the default folding mode.
                boolean defaultFoldingMode = FoldUtils.isFoldDevice(context)
                        && Settings.Global.getInt(context.getContentResolver(), "oplus_system_folding_mode", 0) == 0;

                // Caps the message height when a list is also shown, except on a fold device in
                // the default folding mode.
                if (this.hasAdapter && !defaultFoldingMode) {
                    ((COUIMaxHeightNestedScrollView) scrollGroup).setMaxHeight(this.c().getResources().getDimensionPixelOffset(R.dimen.coui_alert_dialog_builder_content_max_height_with_adapter));
                }

                // 80 is Gravity.BOTTOM; only bottom dialogs with a message in compact or tiny
                // style get the configuration change listener.
                if (window.getAttributes().gravity == 80 && this.hasMessage && (this.compactTitle || this.tinyStyle)) {
                    ((COUIMaxHeightNestedScrollView) scrollGroup).setConfigChangeListener(new ScrollConfigChangeListener(this, scrollGroup));
                }
            }
        }

        window = this.dialog.getWindow();
        // Limits apply only when positive, and only to the two panel types that accept them.
        if (this.maxWidth > 0) {
            View parentPanel = window.findViewById(R.id.parentPanel);
            if (parentPanel instanceof COUIAlertDialogMaxLinearLayout) {
                ((COUIAlertDialogMaxLinearLayout) parentPanel).setMaxWidth(this.maxWidth);
            } else if (parentPanel instanceof COUIAlertDialogMaxScrollView) {
                ((COUIAlertDialogMaxScrollView) parentPanel).setMaxWidth(this.maxWidth);
            }
        }

        window = this.dialog.getWindow();
        if (this.maxHeight > 0) {
            View parentPanel = window.findViewById(R.id.parentPanel);
            if (parentPanel instanceof COUIAlertDialogMaxLinearLayout) {
                ((COUIAlertDialogMaxLinearLayout) parentPanel).setMaxHeight(this.maxHeight);
            } else if (parentPanel instanceof COUIAlertDialogMaxScrollView) {
                ((COUIAlertDialogMaxScrollView) parentPanel).setMaxHeight(this.maxHeight);
            }
        }

        window = this.dialog.getWindow();
        View buttonPanel = window.findViewById(R.id.buttonPanel);
        // True when any content besides buttons was set; the tiny style uses it below.
        boolean hasContent = this.hasTitle || this.hasMessage || this.hasCustomView || this.hasAdapter;
        if (this.tinyStyle) {
            // A tiny dialog with buttons only gets a fixed top padding on the button bar.
            if (buttonPanel != null && !hasContent) {
                buttonPanel.setPadding(buttonPanel.getPaddingLeft(),
                        this.c().getResources().getDimensionPixelOffset(R.dimen.coui_tiny_dialog_btn_bar_padding_vertical),
                        buttonPanel.getPaddingRight(), buttonPanel.getPaddingBottom());
            }
        } else if (buttonPanel instanceof COUIButtonBarLayout && buttonPanel.getVisibility() != View.GONE) {
            int windowGravity = window.getAttributes().gravity;
            COUIButtonBarLayout layout = (COUIButtonBarLayout) buttonPanel;

            layout.getButtonCount();
            // The button bar receives the recommended id and the fixed dynamic layout setting.
            layout.setRecommendButtonId(this.recommendButtonId);

            ViewGroup buttonListPanel = (ViewGroup) window.findViewById(R.id.listPanel);
            AlertDialog shownDialog = this.dialog;
            if (shownDialog != null) {
                AlertController$RecycleListView dialogListView = shownDialog.mAlert.mListView;
            }

            layout.setDynamicLayout(this.dynamicLayout);
        }
    }
}
