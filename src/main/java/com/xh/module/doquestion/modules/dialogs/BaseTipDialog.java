/*
 * Builds a tip dialog body on top of BaseCustomDialog: a main message, an optional explanation
 * line and an optional check row whose state can gate the confirm button. Chained setters only
 * store values; initBodyData reads them while binding the views of dqt_dialog_base_tip, so they
 * must be set before it runs. The main message comes from the first set source among a
 * CharSequence, a string resource (optionally parsed as HTML) and a SpannableString. Tapping the
 * check row flips isCheck, which updateCheckView reflects on the confirm button and which
 * onClickConfirm receives.
 */
package com.xh.module.doquestion.modules.dialogs;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.module.doquestion.R;

public class BaseTipDialog extends BaseCustomDialog {
    private final int DEFAULT_RES = -1;
    /**
     * Highest-priority body source; used whenever it is non-empty, regardless of mainBodyRes or
     * the span.
     */
    private CharSequence mainBodyTextString;
    /**
     * 内容
     */
    private int mainBodyRes;
    /**
     * 主文案是否按html解析
     */
    private boolean useHtml = false;
    /**
     * 内容
     */
    private SpannableString mainBodyTextSpan;
    /**
     * 解释文案
     */
    private int explainRes;

    /**
     * -1 leaves the explanation gravity to the line-count rule in initBodyData.
     */
    private int mainExplainTextGravity = -1;
    private boolean richTextStyle = false;
    /**
     * 勾选按钮
     */
    private ImageView checkButton;
    /**
     * 勾选提示内容
     */
    private int checkButtonRes;
    private TextView checkText;
    private TextView mainBodyText;
    private TextView mainExplainText;
    private int checkLayoutGravity = -1;
    /**
     * Flipped by taps on the check row and passed to onClickConfirm when confirm is pressed.
     */
    public boolean isCheck;
    /**
     * These three use -1 to keep the layout's color; any other value is read as a color resource
     * id.
     */
    private int mainTextColorRes = -1;
    private int explainTextColorRes = -1;
    private int checkTextColorRes = -1;
    /**
     * When true, confirm dismisses only while checked, and toggling recolors and enables or
     * disables the confirm button.
     */
    private boolean isModifyCorlor;

    /**
     * Private so instances are built through newInstance.
     */
    private BaseTipDialog(Context ctx) {
        super(ctx);
    }

    public static BaseTipDialog newInstance(Context ctx) {
        AppMethodBeat.i(88230);
        BaseTipDialog dialog = new BaseTipDialog(ctx);
        AppMethodBeat.o(88230);
        return dialog;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public BaseTipDialog setModifyCorlor(boolean modifyCorlor) {
        isModifyCorlor = modifyCorlor;
        return this;
    }

    public BaseTipDialog setMainBodyTextString(CharSequence btString) {
        mainBodyTextString = btString;
        return this;
    }

    public BaseTipDialog setMainBodySpan(SpannableString body) {
        mainBodyTextSpan = body;
        return this;
    }

    public BaseTipDialog setMainBodyRes(int mainBodyRes) {
        this.mainBodyRes = mainBodyRes;
        return this;
    }

    public BaseTipDialog setUseHtml(boolean useHtml) {
        this.useHtml = useHtml;
        return this;
    }

    public BaseTipDialog setExplainRes(int explainRes) {
        this.explainRes = explainRes;
        return this;
    }

    public BaseTipDialog setExplainTextGravity(int gravity) {
        this.mainExplainTextGravity = gravity;
        return this;
    }

    public BaseTipDialog setCheckLayoutGravity(int gravity) {
        this.checkLayoutGravity = gravity;
        return this;
    }

    public BaseTipDialog setCheckButtonRes(int checkButtonRes) {
        this.checkButtonRes = checkButtonRes;
        return this;
    }

    public BaseTipDialog setCheck(boolean isCheck) {
        this.isCheck = isCheck;
        return this;
    }

    public BaseTipDialog setMainTextColorRes(int colorRes) {
        this.mainTextColorRes = colorRes;
        return this;
    }

    public BaseTipDialog setExplainTextColorRes(int colorRes) {
        this.explainTextColorRes = colorRes;
        return this;
    }

    public BaseTipDialog setCheckTextColorRes(int colorRes) {
        this.checkTextColorRes = colorRes;
        return this;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dqt_dialog_base_tip;
    }

    @Override
    public void initBodyData(View view) {
        AppMethodBeat.i(88277);
        mainBodyText = view.findViewById(R.id.mainText);
        mainExplainText = view.findViewById(R.id.mainExplainText);
        checkButton = view.findViewById(R.id.checkButton);
        checkText = view.findViewById(R.id.checkText);
        LinearLayout checkLayout = view.findViewById(R.id.checkLayout);
        View topSeatView = view.findViewById(R.id.topSeatView);
        View bottomSeatView = view.findViewById(R.id.bottomSeatView);
        // A resource id of 0 hides the explanation or the whole check row; later steps only touch
        // rows left visible.
        mainExplainText.setVisibility(explainRes == 0 ? View.GONE : View.VISIBLE);
        checkLayout.setVisibility(checkButtonRes == 0 ? View.GONE : View.VISIBLE);

        // Rich style only prepares the body for clickable spans; the text itself still comes from
        // the branches below, and the else branch hides the body again if no source is set.
        if (richTextStyle) {
            setMainBodyCharSequence();
        }
        // Priority order: e.g. with both a string and mainBodyRes set, only the string is shown.
        if (!TextUtils.isEmpty(mainBodyTextString)) {
            mainBodyText.setVisibility(View.VISIBLE);
            mainBodyText.setText(mainBodyTextString);
        } else if (mainBodyRes != 0) {
            mainBodyText.setVisibility(View.VISIBLE);
            // The string resource is read and parsed as HTML instead of being set as plain text.
            if (useHtml) {
                String str = getContext().getResources().getString(mainBodyRes);
                mainBodyText.setText(Html.fromHtml(str));
            } else {
                mainBodyText.setText(mainBodyRes);
            }
        } else if (null != mainBodyTextSpan) {
            mainBodyText.setVisibility(View.VISIBLE);
            mainBodyText.setText(mainBodyTextSpan);
        } else {
            mainBodyText.setVisibility(View.GONE);
        }
        // Custom colors are applied only to views left visible, and only when not -1.
        if (mainBodyText.getVisibility() == View.VISIBLE && mainTextColorRes != -1) {
            mainBodyText.setTextColor(getContext().getResources().getColor(mainTextColorRes));
        }
        if (mainExplainText.getVisibility() == View.VISIBLE) {
            mainExplainText.setText(explainRes);
            if (explainTextColorRes != -1) {
                mainExplainText.setTextColor(getContext().getResources().getColor(explainTextColorRes));
            }
        }

        if (checkLayout.getVisibility() == View.VISIBLE) {
            if (checkTextColorRes != -1) {
                checkText.setTextColor(getContext().getResources().getColor(checkTextColorRes));
            }
            if (checkLayoutGravity != -1) {
                // Sets both the row's own position in its parent and the gravity of its children.
                LinearLayout.LayoutParams mParam = (LinearLayout.LayoutParams) checkLayout.getLayoutParams();
                mParam.gravity = checkLayoutGravity;
                checkLayout.setLayoutParams(mParam);
                checkLayout.setGravity(checkLayoutGravity);
            }
            checkText.setText(checkButtonRes);
            // Replaces any earlier click listener on sureText; the listener is told the check
            // state before the dismiss decision.
            sureText.setOnClickListener(v -> {
                AppMethodBeat.i(88312);
                if (dialogCommonListener != null) {
                    dialogCommonListener.onClickConfirm(isCheck);
                }
                // With isModifyCorlor set, an unchecked confirm keeps the dialog open; otherwise
                // every confirm dismisses.
                if(isModifyCorlor){
                    if(isCheck){
                        dismiss();
                    }
                }else {
                    dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                AppMethodBeat.o(88312);
            });
        }

        // Spacer views follow the title's visibility so the body sits between them only when a
        // title is shown.
        if (titleName.getVisibility() == View.VISIBLE) {
            topSeatView.setVisibility(View.VISIBLE);
            bottomSeatView.setVisibility(View.VISIBLE);
        } else {
            topSeatView.setVisibility(View.GONE);
            bottomSeatView.setVisibility(View.GONE);
        }
        // The toggle listener is set even when the check row is hidden; the confirm button's
        // initial look is not set here, only on each toggle.
        checkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppMethodBeat.i(88307);
                isCheck = !isCheck;
                updateCheckView(isCheck);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                AppMethodBeat.o(88307);
            }
        });

        // Line count is known only after layout, so the check is posted: more than one line aligns
        // left, a single line is centered.
        mainBodyText.post(() -> {
            AppMethodBeat.i(88303);
            if (mainBodyText.getLineCount() > 1) {
                mainBodyText.setGravity(Gravity.LEFT);
            } else {
                mainBodyText.setGravity(Gravity.CENTER | Gravity.CENTER_HORIZONTAL);
            }
            AppMethodBeat.o(88303);
        });
        // An explicit gravity from setExplainTextGravity wins over the line-count rule.
        mainExplainText.post(() -> {
            AppMethodBeat.i(88301);
            if (mainExplainTextGravity != -1) {
                mainExplainText.setGravity(mainExplainTextGravity);
            } else if (mainExplainText.getLineCount() > 1) {
                mainExplainText.setGravity(Gravity.LEFT);
            } else {
                mainExplainText.setGravity(Gravity.CENTER | Gravity.CENTER_HORIZONTAL);
            }
            AppMethodBeat.o(88301);
        });
        AppMethodBeat.o(88277);
    }

    /**
     * Does nothing unless isModifyCorlor is set; then checked enables the confirm button and
     * unchecked greys and disables it.
     */
    private void updateCheckView(boolean b) {
        AppMethodBeat.i(88286);
        if(b){
            if(isModifyCorlor){
                sureText.setTextColor(getContext().getResources().getColor(R.color.dqt_color_6796E1));
                sureText.setEnabled(true);
            }
        }else {
            if(isModifyCorlor){
                sureText.setTextColor(getContext().getResources().getColor(R.color.dqt_color_999999));
                sureText.setEnabled(false);
            }
        }
        AppMethodBeat.o(88286);
    }

    public BaseTipDialog setRichTextStyle(boolean style) {
        this.richTextStyle = style;
        return this;
    }

    /**
     * LinkMovementMethod makes clickable spans in the body respond to taps.
     */
    private void setMainBodyCharSequence() {
        AppMethodBeat.i(88296);
        mainBodyText.setMovementMethod(LinkMovementMethod.getInstance());//点击后跳转
        mainBodyText.setHighlightColor(Color.parseColor("#00000000"));//去掉点击事件后的高亮
        mainBodyText.setVisibility(View.VISIBLE);
        AppMethodBeat.o(88296);
    }

}
