/*
 * Base for the module's modal dialogs: a frame with a header holding the title, a body supplied by
 * the subclass and a row of bottom buttons. It is configured through chained setters and then
 * built by showDialog. showDialog inflates the shared frame layout and calls initView. initView
 * inserts the subclass body from getLayoutRes and applies the show type, texts, colours and
 * backgrounds. It then wires the buttons to the DialogCommonListener, calls initBodyData, sets the
 * content view and gives the window a fixed width and centred gravity. Most setters only store
 * values, so they must be called before showDialog. A task posted after layout caps the body
 * height at a fraction of the screen height.
 */
package com.xh.module.doquestion.modules.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.module.doquestion.R;
import com.xh.xhcore.common.http.strategy.LogUtils;
import com.xh.xhcore.common.util.XHScreenUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public abstract class BaseCustomDialog extends Dialog {

    private static final String TAG = BaseCustomDialog.class.getSimpleName();

    /**
     * 居中显示的标题内容
     */
    protected TextView titleName;

    //确定按钮
    protected TextView sureText;

    //取消按钮
    protected TextView cancelText;

    /**
     * May stay null; both button handlers check it before calling.
     */
    protected DialogCommonListener dialogCommonListener;

    /**
     * 标题内容Id
     */
    private int titleNameId;
    /**
     * 标题内容
     */
    private String titleNameText;

    /**
     * 居中按钮文字ID
     */
    private int centerTextId;

    /**
     * 确定按钮文字ID
     */
    private int postiveTextId;
    /**
     * 确定按钮文字内容
     */
    private String positiveText;

    /**
     * 确定按钮文字内容为禁用状态下的文字颜色
     */
    private int positiveButtonDisableTextColor;

    /**
     * 取消按钮文字ID
     */
    private int negativeTextId;
    /**
     * 取消按钮文字内容
     */
    private String negativeText;

    /**
     * 是否显示标题前的返回键
     */
    private boolean isShowBackImage;

    /**
     * 确定按钮文字颜色
     */
    private int positiveButtonTextColor;
    /**
     * 取消按钮文字颜色
     */
    private int negativeButtonTextColor;
    /**
     * 居中按钮文字颜色
     */
    private int centerButtonTextColor;
    /**
     * 默认false, true不可点击确定按钮, false可点击确定按钮
     */
    private boolean isDisablePositiveButton = false;
    /**
     * 确定按钮背景
     */
    private int confirmTextBackground;
    /**
     * 取消按钮背景
     */
    private int cancelTextBackground;
    /**
     * 是否显示标题底部的横线
     */
    private boolean isShowTitleBottomLine = true;
    /**
     * 是否显示评分规则标题
     */
    private boolean isShowRuleTitle;
    /**
     * 是否可以点击空白处关闭弹窗
     */
    private boolean isOutsideCancel = true;

    /**
     * main body layout 的左右边距
     */
    private int mainBodyLayoutPadding = -1;

    /**
     * 展示布局的形式
     */
    private int showType = DialogShowType.DEFAULT_SHOW;

    /**
     * 弹框主体内容的高度占屏幕高度的比例，主要是防止主体内容高度超出屏幕高度，而做的弹框高度限制
     */
    private float mainBodyHeightScale = 0.6F;

    /**
     * 点击确定按钮是否关闭
     */
    private boolean isClickSureBtnCallDismiss = true;

    /**
     * 设置主体内容高度占屏幕高度的比例
     */
    public BaseCustomDialog setMainBodyHeightScale(float mainBodyHeightScale) {
        // Read inside the task that initView posts, when that task runs. For example, 0.6 on a
        // 2000-pixel-high screen caps the body at 1200 pixels.
        this.mainBodyHeightScale = mainBodyHeightScale;
        return this;
    }

    /**
     * When false, tapping confirm only notifies the listener and leaves the dialog open. Cancel
     * always dismisses.
     */
    public BaseCustomDialog setClickSureBtnCallDismiss(boolean clickSureBtnCallDismiss) {
        this.isClickSureBtnCallDismiss = clickSureBtnCallDismiss;
        return this;
    }

    /**
     * Takes a DialogShowType value. An unknown value hits the default branch and leaves every
     * visibility as the frame layout defines it.
     */
    public BaseCustomDialog setShowType(int showType) {
        this.showType = showType;
        return this;
    }

    /**
     * A non-empty text is applied before titleNameId, so if both are set the resource id wins.
     */
    public BaseCustomDialog setTitleNameText(String titleNameText) {
        this.titleNameText = titleNameText;
        return this;
    }

    public boolean isOutsideCancel(){
        return isOutsideCancel;
    }

    /**
     * Drives both back-key cancel and touch-outside cancel; initView applies them together.
     */
    public BaseCustomDialog setOutsideCancel(boolean isOutsideCancel){
        this.isOutsideCancel = isOutsideCancel;
        return this;
    }

    /**
     * Zero means unset and keeps the show type's drawable. Any other value replaces that drawable
     * in initView.
     */
    public BaseCustomDialog setConfirmTextBackground(int confirmTextBackground) {
        this.confirmTextBackground = confirmTextBackground;
        return this;
    }

    public BaseCustomDialog setCancelTextBackground(int cancelTextBackground) {
        this.cancelTextBackground = cancelTextBackground;
        return this;
    }

    public BaseCustomDialog setShowRuleTitle(boolean showRuleTitle) {
        this.isShowRuleTitle = showRuleTitle;
        return this;
    }

    public BaseCustomDialog setShowTitleBottomLine(boolean showTitleBottomLine) {
        this.isShowTitleBottomLine = showTitleBottomLine;
        return this;
    }

    /**
     * Read only in the SHOW_CENTER_BUTTON case, where it is passed to setTextColor unchanged.
     */
    public BaseCustomDialog setCenterButtonTextColor(int centerButtonTextColor) {
        this.centerButtonTextColor = centerButtonTextColor;
        return this;
    }

    public BaseCustomDialog setDialogCommonListener(DialogCommonListener dialogCommonListener) {
        this.dialogCommonListener = dialogCommonListener;
        return this;
    }

    /**
     * Same precedence as the title: a non-zero id overrides positiveText.
     */
    public BaseCustomDialog setPostiveTextId(@StringRes int resId) {
        this.postiveTextId = resId;
        return this;
    }


    public BaseCustomDialog setPositiveText(String positiveText) {
        this.positiveText = positiveText;
        return this;
    }

    /**
     * Zero falls back to the module's default disabled colour.
     */
    public BaseCustomDialog setPositiveButtonDisableTextColor(@ColorRes int positiveButtonDisableTextColor) {
        this.positiveButtonDisableTextColor = positiveButtonDisableTextColor;
        return this;
    }


    /**
     * Unlike the other setters, this one also updates the live button once initView has found
     * sureText. Before that, sureText is null and only the flag is stored, and initView applies it
     * later. A disabled view fires no clicks, so disabling also blocks the confirm handler.
     */
    public BaseCustomDialog setDisableSureButton(boolean disableSureButton) {
        isDisablePositiveButton = disableSureButton;
        if (sureText != null) {
            if (!isDisablePositiveButton) {
                sureText.setEnabled(true);
                // Resolves a colour resource: the caller's positive colour if set, otherwise the
                // module default. A field left at zero counts as unset.
                sureText.setTextColor(ContextCompat.getColor(getContext(), positiveButtonTextColor != 0 ?
                        positiveButtonTextColor : R.color.dqt_color_6796E1));
            } else {
                sureText.setEnabled(false);
                sureText.setTextColor(ContextCompat.getColor(getContext(), positiveButtonDisableTextColor != 0 ?
                        positiveButtonDisableTextColor : R.color.dqt_color_59D1AB_30));
            }
        }
        return this;
    }


    /**
     * Same precedence as the title: a non-zero id overrides negativeText.
     */
    public BaseCustomDialog setNegativeTextId(@StringRes int negativeTextId) {
        this.negativeTextId = negativeTextId;
        return this;
    }

    public BaseCustomDialog setNegativeText(String negativeText) {
        this.negativeText = negativeText;
        return this;
    }

    public BaseCustomDialog setTitleNameId(@StringRes int titleNameId) {
        this.titleNameId = titleNameId;
        return this;
    }


    /**
     * Read only by the SHOW_CENTER_BUTTON case.
     */
    public BaseCustomDialog setCenterTextId(@StringRes int centerTextId) {
        this.centerTextId = centerTextId;
        return this;
    }

    public BaseCustomDialog setShowBackImage(boolean showBackImage) {
        this.isShowBackImage = showBackImage;
        return this;
    }

    public BaseCustomDialog setPositiveButtonTextColor(@ColorRes int positiveButtonTextColor) {
        this.positiveButtonTextColor = positiveButtonTextColor;
        return this;
    }

    public BaseCustomDialog setNegativeButtonTextColor(@ColorRes int negativeButtonTextColor) {
        this.negativeButtonTextColor = negativeButtonTextColor;
        return this;
    }

    /**
     * -1 keeps the layout's own padding. Any other value sets equal left and right padding, with
     * zero top and bottom.
     */
    public BaseCustomDialog setMainBodyLayoutPadding(int mainBodyLayoutPadding) {
        this.mainBodyLayoutPadding = mainBodyLayoutPadding;
        return this;
    }

    public BaseCustomDialog(@NonNull Context context) {
        // Uses the module's base dialog theme.
        this(context, R.style.dqt_BaseCustomDialog);
    }

    public BaseCustomDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Looks up views by id in rootView, which must be the shared frame layout containing all these
     * ids.
     */
    public void initView(View rootView) {

        // A subclass returning 0 gets no setup at all: no views bound, no listeners and no content
        // view set.
        if (getLayoutRes() == 0) {
            return;
        }
        ImageView titleBack = rootView.findViewById(R.id.titleBack);
        titleName = rootView.findViewById(R.id.titleName);
//        Retrieve layout
        RelativeLayout dialogHeadLayout = rootView.findViewById(R.id.dialogHeadLayout);
        LinearLayout mainBodyLayout = rootView.findViewById(R.id.mainBodyLayout);
        LinearLayout dialogBottomLayout = rootView.findViewById(R.id.dialogBottomLayout);

        sureText = rootView.findViewById(R.id.dialog_ok);
        cancelText = rootView.findViewById(R.id.dialog_cancel);
        TextView centerButton = rootView.findViewById(R.id.tvCenterBtn);
        View centerButtonViewLine = rootView.findViewById(R.id.centerButtonViewLine);
        View viewLine = rootView.findViewById(R.id.viewLine2);
        TextView ruleExplainTitle = rootView.findViewById(R.id.ruleExplainTitle);
        View headBottomLine = rootView.findViewById(R.id.headBottomLine);

        // Only horizontal padding changes; top and bottom are forced to 0.
        if (mainBodyLayoutPadding != -1) {
            mainBodyLayout.setPadding(mainBodyLayoutPadding, 0, mainBodyLayoutPadding, 0);
        }



        // Fixed dialog width from the dp_480 dimension, used by the resize task below for
        // measuring.
        final int dialogWidth = (int) (getContext().getResources().getDimension(R.dimen.dp_480));
//        Setting view content
        final View mainBodyView = LayoutInflater.from(getContext()).inflate(getLayoutRes(), null);
        // Posted so it runs after the body has been laid out and has a real height. If the body
        // reaches the cap, it is pinned to the cap height. The whole frame is then re-measured at
        // the fixed width with free height, and the window is resized to that measured size.
        mainBodyView.post(new Runnable() {
            @Override
            public void run() {
                AppMethodBeat.i(87525);
                //限制弹窗主体布局高度，防止主体内容高度超过弹框大小，出现不受控的显示
                double maxHeight = XHScreenUtil.getScreenHeight() * mainBodyHeightScale;
                // The >= test also pins a body exactly at the cap. Smaller bodies keep their
                // natural height.
                if (mainBodyView != null && mainBodyView.getHeight() >= maxHeight) {
                    mainBodyView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) maxHeight));
                    // An UNSPECIFIED height lets the header and buttons add to the capped body,
                    // giving the full height the window needs.
                    rootView.measure(View.MeasureSpec.makeMeasureSpec(dialogWidth, View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                    final Window window = getWindow();
                    if (null == window) {
                        // This early return still closes the AppMethodBeat pair with the same id.
                        AppMethodBeat.o(87525);
                        return;
                    }
                    WindowManager.LayoutParams params = window.getAttributes();
                    window.setGravity(Gravity.CENTER);

                    params.width = rootView.getMeasuredWidth();
                    params.height = rootView.getMeasuredHeight();
                    window.setAttributes(params);
                }
                AppMethodBeat.o(87525);
            }
        });
        // Clearing first leaves only this body in the frame, even if initView runs again on the
        // same root.
        mainBodyLayout.removeAllViews();
        mainBodyLayout.addView(mainBodyView);
        switch (showType) {
            case DialogShowType.DEFAULT_SHOW:
                dialogHeadLayout.setVisibility(View.VISIBLE);
                dialogBottomLayout.setVisibility(View.VISIBLE);
                // In this case the two buttons get left-corner and right-corner backgrounds.
                sureText.setBackground(getContext().getResources().getDrawable(R.drawable.dqt_bottom_right_press_back));
                cancelText.setBackground(getContext().getResources().getDrawable(R.drawable.dqt_bottom_left_press_back));
                break;
            case DialogShowType.ONLY_SHOW_CONFIRM_BUTTON:
                dialogHeadLayout.setVisibility(View.VISIBLE);
                dialogBottomLayout.setVisibility(View.VISIBLE);
                cancelText.setVisibility(View.GONE);
                viewLine.setVisibility(View.GONE);
                // The lone confirm button gets a background for the full bottom edge.
                sureText.setBackground(getContext().getResources().getDrawable(R.drawable.dqt_back_click_f2_white_bottom));
                break;
            case DialogShowType.SHOW_CENTER_BUTTON:
                dialogHeadLayout.setVisibility(View.VISIBLE);
                dialogBottomLayout.setVisibility(View.VISIBLE);
                centerButton.setVisibility(View.VISIBLE);
                centerButtonViewLine.setVisibility(View.VISIBLE);
                // The center button shows only in this case, and its text comes from centerTextId.
                centerButton.setText(centerTextId);
                centerButton.setTextColor(centerButtonTextColor);
                break;
            case DialogShowType.HIDE_TITLE:
                dialogHeadLayout.setVisibility(View.GONE);
                dialogBottomLayout.setVisibility(View.VISIBLE);
                break;
            case DialogShowType.HIDE_TITLE_BOTTOM_BUTTON:
                dialogHeadLayout.setVisibility(View.GONE);
                dialogBottomLayout.setVisibility(View.GONE);
                break;  //标题和底部按钮都被隐藏了
            case DialogShowType.ONLY_CONFIRM_HIDE_TITLE:    //只有确认按钮，且隐藏了标题
                dialogHeadLayout.setVisibility(View.GONE);
                dialogBottomLayout.setVisibility(View.VISIBLE);
                cancelText.setVisibility(View.GONE);
                viewLine.setVisibility(View.GONE);
            default:
                break;
        }
        // Missing text is only logged, and the layout's own text stays.
        if (TextUtils.isEmpty(titleNameText) && titleNameId == 0) {
            LogUtils.e(TAG, "未指定弹窗标题内容");
        }
        if (!TextUtils.isEmpty(titleNameText)) {
            titleName.setText(titleNameText);
        }
        // Applied after the plain text, so a non-zero id overrides it.
        if (titleNameId != 0) {
            titleName.setText(titleNameId);
        }

        if (TextUtils.isEmpty(positiveText) && postiveTextId == 0) {
            LogUtils.e(TAG, "未指定确定键文本");
        }
        if (!TextUtils.isEmpty(positiveText)) {
            sureText.setText(positiveText);
        }
        if (postiveTextId != 0) {
            sureText.setText(postiveTextId);
        }

        if (TextUtils.isEmpty(negativeText) && negativeTextId == 0) {
            LogUtils.e(TAG, "未指定确定键文本");
        }
        if (!TextUtils.isEmpty(negativeText)) {
            cancelText.setText(negativeText);
        }
        if (negativeTextId != 0) {
            cancelText.setText(negativeTextId);
        }

        // Re-applies the stored disable flag now that sureText exists, which also sets its text
        // colour.
        setDisableSureButton(isDisablePositiveButton);
        // Cancel colour falls back to the module grey when none was set.
        cancelText.setTextColor(ContextCompat.getColor(getContext(), negativeButtonTextColor != 0 ?
                negativeButtonTextColor : R.color.dqt_color_999999));

        // Custom backgrounds are applied after the show-type drawables, so they take priority.
        if (confirmTextBackground != 0) {
            sureText.setBackgroundResource(confirmTextBackground);
        }
        if (cancelTextBackground != 0) {
            cancelText.setBackgroundResource(cancelTextBackground);
        }

        if (isShowBackImage) {
            titleBack.setVisibility(View.VISIBLE);
        } else {
            titleBack.setVisibility(View.GONE);
        }

        //显示底部按钮才有监听
        if (sureText.getVisibility() == View.VISIBLE) {
            // Confirm first notifies the listener, then dismisses unless
            // setClickSureBtnCallDismiss(false) was called.
            sureText.setOnClickListener(v -> {
                if (dialogCommonListener != null) {
                    dialogCommonListener.onClickConfirm();
                }
                if (isClickSureBtnCallDismiss) {
                    dismiss();
                }
                // Reports the click to the analytics SDK after it has been handled.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        //显示底部按钮才有监听
        if (cancelText.getVisibility() == View.VISIBLE) {
            // Cancel always dismisses after notifying the listener.
            cancelText.setOnClickListener(v -> {
                AppMethodBeat.i(87535);
                if (dialogCommonListener != null) {
                    dialogCommonListener.onClickCancel();
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                AppMethodBeat.o(87535);
            });
        }

        // The rule title replaces the header's bottom line. The line shows only when there is no
        // rule title and isShowTitleBottomLine is true, which is its default.
        if (isShowRuleTitle) {
            ruleExplainTitle.setVisibility(View.VISIBLE);
            headBottomLine.setVisibility(View.GONE);
        } else {
            ruleExplainTitle.setVisibility(View.GONE);
            if (isShowTitleBottomLine) {
                headBottomLine.setVisibility(View.VISIBLE);
            } else {
                headBottomLine.setVisibility(View.GONE);
            }
        }
        // One flag controls both back-key cancel and outside-touch cancel.
        setCancelable(isOutsideCancel);
        setCanceledOnTouchOutside(isOutsideCancel);

        // Runs after the frame is configured but before setContentView, so the subclass fills its
        // body views before they are attached to the window.
        initBodyData(mainBodyView);

        setContentView(rootView);

        final Window window = getWindow();
        if (null == window) {
            LogUtils.e(TAG, "Dialog window is null");
            return;
        }

        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        // The width is fixed at dp_480 and the height wraps its content. For a body that reaches
        // the cap, the posted task later replaces both with measured pixel sizes.
        params.width = (int) (window.getDecorView().getResources().getDimension(R.dimen.dp_480));
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    /**
     * Each call inflates a fresh frame, rebuilds everything from the stored settings and then
     * shows.
     */
    public BaseCustomDialog showDialog() {

        final View rootView = LayoutInflater.from(getContext()).inflate(R.layout.dqt_base_dialog, null);
        initView(rootView);

        show();
        return this;
    }

    /**
     * Display width in pixels, taken from the given context's resources.
     */
    public int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    /**
     * 仅在所属Activity未结束、未销毁时显示弹窗
     */
    @Override
    public void show() {
        // Shows only when the context resolves to an Activity that is not finishing and not
        // destroyed. Any other context, such as an application context, shows nothing and reports
        // nothing.
        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            if (!activity.isFinishing()) {
                // isDestroyed exists only from API 17, so older versions check only isFinishing.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    super.show();
                } else if (!activity.isDestroyed()) {
                    super.show();
                }
            }
        } else if (getContext() instanceof ContextThemeWrapper) {
            // Unwraps exactly one ContextThemeWrapper layer; a context wrapped more deeply is not
            // shown.
            Context baseContext = ((ContextThemeWrapper) getContext()).getBaseContext();
            if (baseContext instanceof Activity) {
                Activity activity = (Activity) baseContext;
                if (!activity.isFinishing()) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        super.show();
                    } else if (!activity.isDestroyed()) {
                        super.show();
                    }
                }
            }
        }
    }


    /**
     * Layout of the body view; returning 0 makes initView return at once.
     */
    public abstract int getLayoutRes();

    /**
     * Called on each initView pass with the newly inflated body view.
     */
    public abstract void initBodyData(View bodyView);

    /**
     * Listener whose methods are all empty, so callers override only what they need. In this
     * class, only onClickConfirm() and onClickCancel() are called.
     */
    public static class DialogCommonListener {

        public void onClickCancel() {

        }

        /**
         * 弹框中间按钮的回调
         */
        public void onClickCenter() {

        }

        public void onClickConfirm() {

        }

        public void onClickConfirm(boolean checked) {

        }

        public void onClickConfirmScore(int score) {

        }

        public void onClickSelectTime(String startTime, String endTime) {

        }

    }

    /**
     * Source-retention annotation listing the allowed showType values; it has no effect at run
     * time.
     */
    @IntDef({
            DialogShowType.DEFAULT_SHOW
            , DialogShowType.ONLY_SHOW_CONFIRM_BUTTON
            , DialogShowType.SHOW_CENTER_BUTTON
            , DialogShowType.HIDE_TITLE
            , DialogShowType.HIDE_TITLE_BOTTOM_BUTTON
            , DialogShowType.ONLY_CONFIRM_HIDE_TITLE
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface DialogShowType {
        //展示title和bottom两块布局
        int DEFAULT_SHOW = 0;
        //只展示Title部分以及bottom部分的确认按钮
        int ONLY_SHOW_CONFIRM_BUTTON = 1;
        //展示title和bottom两块布局以及中间的按钮
        int SHOW_CENTER_BUTTON = 2;
        //固定主体内容高度，不显示title部分
        int HIDE_TITLE = 3;
        //固定主体内容高度，不显示title部分和bottom按钮部分
        int HIDE_TITLE_BOTTOM_BUTTON = 4;
        //只有确认按钮，且隐藏了标题
        int ONLY_CONFIRM_HIDE_TITLE = 5;
    }
}
