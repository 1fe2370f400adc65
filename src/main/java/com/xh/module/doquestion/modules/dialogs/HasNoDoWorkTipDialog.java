/*
 * Shows a tip dialog after answering that reports how many questions are still unfinished and
 * decides what its single confirm button does. A caller builds it with getInstance, which stores
 * the question lists in the arguments bundle, and can attach list and confirm listeners. When the
 * view is built, convertView finds the views, wires the button and calls initData. initData fills
 * the question grid and then calls scrollToPosition. scrollToPosition counts unfinished items and
 * sets the title, hint, button text and the shared confirmBtnState that the click handler reads.
 */
package com.xh.module.doquestion.modules.dialogs;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.module.doquestion.R;
import com.xh.module.doquestion.bean.SelectQuestionBean;
import com.xh.module.doquestion.modules.liftview.CommonDecoration;
import com.xh.module.doquestion.modules.liftview.TakeLiftRecyclerView;
import com.xh.module.doquestion.modules.liftview.bean.BaseLiftBean;
import com.xh.module.doquestion.modules.ui.TopicUtils;
import com.xh.response.libcommon.extension.ViewExtendKt;
import com.xh.xhcore.common.base.XhBaseApplication;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/*
 * 未做完作业的提示弹框
 */
public class HasNoDoWorkTipDialog extends BaseDialog {

    /**
     * Read once, when the class loads, from the application context's resources; every instance
     * made by getInstance gets this width.
     */
    public static final int TANCHUANG_WIDTH = ( int ) XhBaseApplication.mContext.getResources ( ).getDimension ( R.dimen.dp_480 );
    private static final String BASE_LIFT_DATA = "base_lift_data";
    private static final String QUESTION_INDEX = "question_index";
    private static final String IS_CAN_HELP = "isCanHelp";
    private static final String IS_PROOFREAD = "IS_PROOFREAD";
    private final static int COLUMN = 5;
    /**
     * Possible values of confirmBtnState; only the two submit values ever reach the confirm
     * listener.
     */
    public static final int KEEP_DO_QUESTION = 1;
    public static final int SUBMIT_TO_PROOFED = 2;
    public static final int SUBMIT_TO_REVIEW_REPORT = 3;
    private final List<SelectQuestionBean> questionData = new ArrayList<> ( );
    /**
     * Starts as KEEP_DO_QUESTION and stays so when scrollToPosition gets a null or empty list.
     */
    private int confirmBtnState = KEEP_DO_QUESTION;
    private boolean isProofread = false;
    private TextView tipTitle;
    private TextView tvTips;
    private TakeLiftRecyclerView questionIndexs;
    private TextView confirm;

    public HasNoDoWorkTipDialog ( ) {

    }

    public static HasNoDoWorkTipDialog getInstance ( ArrayList < SelectQuestionBean > questionData , List < BaseLiftBean > baseLiftData ) {
        return getInstance ( questionData , baseLiftData , false );
    }

    /**
     * The base lift list is cast to Serializable for the bundle, so a list whose class is not
     * serializable throws ClassCastException here; null passes. The can-help flag is always stored
     * as false.
     */
    public static HasNoDoWorkTipDialog getInstance ( ArrayList < SelectQuestionBean > questionData , List < BaseLiftBean > baseLiftData , boolean isProofread ) {
        HasNoDoWorkTipDialog hasNoDoWorkTipDialog = new HasNoDoWorkTipDialog ( );

        hasNoDoWorkTipDialog.setWidth ( TANCHUANG_WIDTH );

        Bundle bundle = new Bundle ( );
        bundle.putSerializable ( QUESTION_INDEX , questionData );
        bundle.putBoolean ( IS_CAN_HELP , false );
        bundle.putBoolean ( IS_PROOFREAD , isProofread );
        bundle.putSerializable ( BASE_LIFT_DATA , ( Serializable ) baseLiftData );
        hasNoDoWorkTipDialog.setArguments ( bundle );
        return hasNoDoWorkTipDialog;
    }

    @Override
    public int intLayoutId ( ) {
        return R.layout.dqt_dialog_has_no_do_work_tip;
    }

    @Override
    public void convertView ( ViewHolder holder , BaseDialog dialog ) {
        tipTitle = holder.getView ( R.id.tip_title );
        tvTips = holder.getView ( R.id.tvTips );
        questionIndexs = holder.getView ( R.id.question_index_list );
        confirm = holder.getView ( R.id.confirm );
        tvTips.setVisibility ( View.GONE );
        // The state is read at click time, so it reflects the last scrollToPosition call. For the
        // submit states with no confirm listener set, the click does nothing and the dialog stays
        // open.
        ViewExtendKt.shakeClickNoMsg ( confirm , ( clickView ) -> {
            if ( confirmBtnState == KEEP_DO_QUESTION ) {
                dismiss ( );
            } else {
                if ( confirmListener != null ) {
                    dismiss ( );
                    confirmListener.onClickConfirm ( confirmBtnState );
                }
            }
            return null;
        } );
        // Must run after the views above are found, since scrollToPosition writes to the title,
        // hint and button.
        initData ( );
    }

    private void initData ( ) {
        Bundle arguments = getArguments ( );
        if ( arguments != null ) {
            List < SelectQuestionBean > questionData = ( List < SelectQuestionBean > ) arguments.getSerializable ( QUESTION_INDEX );
            List < BaseLiftBean > baseLiftData = ( List < BaseLiftBean > ) arguments.getSerializable ( BASE_LIFT_DATA );
            if ( questionData != null ) {
                this.questionData.clear ( );
                this.questionData.addAll ( questionData );
            }
            boolean canHelp = arguments.getBoolean ( IS_CAN_HELP , false );
            isProofread = arguments.getBoolean ( IS_PROOFREAD , false );
            // When the flag is set, it is kept only if at least one question's finish state is not
            // 2; with an empty question list it becomes false.
            if ( canHelp ) {
                canHelp = false;
                for ( SelectQuestionBean bean : this.questionData ) {
                    // 2: finished
                    if ( bean.getFinishState ( ) != 2 ) {
                        canHelp = true;
                        break;
                    }
                }
            }
            if ( baseLiftData != null && ! baseLiftData.isEmpty ( ) ) {
                // The listener fields are passed as they are at this moment, so they must be set
                // before the view is built to reach the list.
                questionIndexs.setData ( baseLiftData , COLUMN , 4 , new CommonDecoration ( null ) , canHelp , onLiftItemClickListener , onLiftFooterClickListener );
            }
            // Runs even when the grid was not filled; a null or empty list leaves the title and
            // button text untouched.
            scrollToPosition ( baseLiftData );
        }
    }


    /**
     * Items with a null question state count as done. For states [2, 1, null, 0] the first
     * unfinished index is 1, so the grid scrolls there. needDoNum is 2, so the title shows 2 and
     * the button keeps the user answering.
     */
    public void scrollToPosition ( List < BaseLiftBean > data ) {
        if ( data != null && ! data.isEmpty ( ) ) {
            int position = - 1;
            int needDoNum = 0;
            boolean isObjectiveWork = true;
            for ( int i = 0 ; i < data.size ( ) ; i ++ ) {
                BaseLiftBean baseLiftBean = data.get ( i );
                // One non-objective item is enough to mark the whole set as not objective, which
                // later sends it to proofreading instead of the report.
                if ( ! TopicUtils.isObjectiveQuestion ( baseLiftBean.getQuestionSystemType ( ) ) ) {
                    isObjectiveWork = false;
                }
                if ( baseLiftBean.getQuestionState ( ) != null && baseLiftBean.getQuestionState ( ).intValue ( ) != 2 ) {
                    if ( position < 0 ) {
                        position = i;
                    }
                    needDoNum ++;
                }
            }
            if ( position >= 0 ) {
                questionIndexs.scrollToPosition ( position );
            }
            String titleTip;
            String btnTitle = "提交并查看报告";
            // All done: proofread mode and objective-only sets go straight to the report, while a
            // set with any non-objective item is sent to proofreading with its own button text.
            if ( needDoNum == 0 ) {
                tvTips.setVisibility ( View.GONE );
                if ( isProofread ) {
                    confirmBtnState = SUBMIT_TO_REVIEW_REPORT;
                    titleTip = "自批完成";
                } else {
                    if ( isObjectiveWork ) {
                        confirmBtnState = SUBMIT_TO_REVIEW_REPORT;
                        titleTip = "题目已做完，请上交";
                    } else {
                        confirmBtnState = SUBMIT_TO_PROOFED;
                        titleTip = "题目已做完，请校对";
                        btnTitle = "提交并自批";
                    }
                }
            } else {
                if ( isProofread ) {
                    titleTip = String.format ( Locale.getDefault ( ) , "还有%d题未自批" , needDoNum );
                    tvTips.setText ( "完成所有题目自批后，可查看报告" );
                    btnTitle = "继续自批";
                } else {
                    titleTip = String.format ( Locale.getDefault ( ) , "还有%d题未做完" , needDoNum );
                    tvTips.setText ( "请完成所有题目做完后再提交" );
                    btnTitle = "继续答题";
                }
                tvTips.setVisibility ( View.VISIBLE );
                confirmBtnState = KEEP_DO_QUESTION;
            }
            tipTitle.setText ( titleTip );
            confirm.setText ( btnTitle );
        }
    }

    private TakeLiftRecyclerView.IOnLiftItemClickListener onLiftItemClickListener;

    /**
     * Setters return this so they can be chained on the result of getInstance.
     */
    public HasNoDoWorkTipDialog setOnLiftItemClickListener ( TakeLiftRecyclerView.IOnLiftItemClickListener listener ) {
        this.onLiftItemClickListener = listener;
        return this;
    }

    private TakeLiftRecyclerView.IOnLiftFooterClickListener onLiftFooterClickListener;

    public HasNoDoWorkTipDialog setOnLiftFooterClickListener ( TakeLiftRecyclerView.IOnLiftFooterClickListener listener ) {
        this.onLiftFooterClickListener = listener;
        return this;
    }


    private OnClickConfirmButtonListener confirmListener;

    public HasNoDoWorkTipDialog setConfirmListener ( OnClickConfirmButtonListener listener ) {
        this.confirmListener = listener;
        return this;
    }

    @Override
    public BaseDialog show ( FragmentManager fragmentManager ) {
        return super.show ( fragmentManager );
    }

    /**
     * Receives SUBMIT_TO_PROOFED or SUBMIT_TO_REVIEW_REPORT; KEEP_DO_QUESTION only dismisses and
     * never calls it.
     */
    public interface OnClickConfirmButtonListener {
        void onClickConfirm ( int state );
    }

}
