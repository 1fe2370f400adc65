/*
 * Handwritten score pad for grading one answer. It shows the full score as a hint and sends the
 * grader's strokes through a recognition task queue. It turns the recognized label into a shown
 * score, a red proofread icon and a listener callback. onBindData sets the start state from the
 * result entity: a stored correct score shows the result text and clear button and hides the pad,
 * otherwise the pad is shown. The clear button resets the result to unproofread and reports the
 * score implied by the previous result.
 */
package com.xh.module.doquestion.question.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.xh.module.doquestion.R;
import com.xh.questiontype.bean.QTQuestionAnswer;
import com.xh.questiontype.bean.QTResultEntity;
import com.xh.questiontype.utils.BitmapUtils;
import com.xh.questiontype.utils.NumberUtils;
import com.xh.questiontype.utils.QTLogUtils;
import com.xh.questiontype.utils.QTQuestionUtils;
import com.xh.questiontype.utils.QTStringUtils;
import com.xh.questiontype.utils.RecognitionUtils;
import com.xh.questiontype.widget.TextCorrectScoreView;
import com.xh.recognition.RecognitionEditor;
import com.xh.recognition.TaskQueue;
import com.xh.recognition.impl.InputTouchCallBack;
import com.xh.recognition.impl.InputTouchController;
import com.xh.response.libcommon.helper.ToastHelper;
import com.pelnotor.xh_handwriting.HandWritingView;

import org.json.JSONObject;

/**
 * 手写得分View
 */
public class CustomProofCorrectScoreView extends FrameLayout {
    private static final String TAG = CustomProofCorrectScoreView.class.getSimpleName();

    private HandWritingView mHwv;
    private TextCorrectScoreView mResultTv;
    private ImageView mClearIv;
    private ImageView mProofreadResultIv;
    private TextView mTcs;
    private ProgressBar mProgressBar;

    /**
     * Pen colour shared by every instance and applied to each handwriting pad in the constructor.
     */
    private static int sScoreColor = Color.parseColor("#F23D3D");

    public CustomProofCorrectScoreView(Context context) {
        this(context, null);
    }

    public CustomProofCorrectScoreView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint({"WrongConstant", "InflateParams"})
    public CustomProofCorrectScoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated without a parent and added as the only child, and every subview below is looked
        // up inside it.
        View view = View.inflate(context, R.layout.dqt_qt_correct_score_fl, null);
        addView(view);
        mHwv = view.findViewById(R.id.qt_correct_score_hwv);
        mResultTv = view.findViewById(R.id.qt_correct_score_result_tv);
        mProgressBar = view.findViewById(R.id.qt_correct_score_pb);
        mProofreadResultIv = view.findViewById(R.id.qt_correct_score_proofread_result_iv);
        mTcs = view.findViewById(R.id.qt_correct_score_tv);
        mClearIv = view.findViewById(R.id.qt_correct_score_clear_iv);

        //设置笔迹颜色
        mHwv.setPenColor(sScoreColor);
        mHwv.setPaintSizeThreshold(4);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While the pad cannot draw, the event is consumed here by returning true, and
        // FrameLayout's own handling is skipped.
        if (mHwv.getCanDraw()) {
            return super.onTouchEvent(event);
        }
        return true;
    }

    /**
     * answer and resultEntity are dereferenced without checks, but listener may be null. Each call
     * replaces the clear-button listener and creates a new InputTouchController for the pad.
     */
    public void onBindData(final int questionSystemType, final QTQuestionAnswer answer,
                           final QTResultEntity resultEntity, final ICorrectScoreChangeListener listener) {
        boolean isSeekHelp = resultEntity.isSeekHelp();
        //是否显示红色批阅
        final boolean showProofreadRed = resultEntity.isShowProofreadRed();
        //批阅结果 0:未批阅  1:正确  2:错误  3:半对
        final byte proofreadResult = resultEntity.getProofreadResult();
        // -1 means no icon, used for result 0 and any value outside 1 to 3. For a wrong result,
        // the violet seek-help icon takes priority over the red/black choice.
        int proofreadResIcon = -1;
        switch (proofreadResult) {
            case 1:
                if (showProofreadRed) {
                    proofreadResIcon = R.mipmap.qt_ic_proofread_right_red_small;
                } else {
                    proofreadResIcon = R.mipmap.qt_ic_proofread_right_black_small;
                }
                break;
            case 2:
                if (isSeekHelp) {
                    proofreadResIcon = R.mipmap.qt_ic_proofread_wrong_violet_small;
                } else if (showProofreadRed) {
                    proofreadResIcon = R.mipmap.qt_ic_proofread_wrong_red_small;
                } else {
                    proofreadResIcon = R.mipmap.qt_ic_proofread_wrong_black_small;

                }
                break;
            case 3:
                if (showProofreadRed) {
                    proofreadResIcon = R.mipmap.qt_ic_proofread_half_right_red_small;
                } else {
                    proofreadResIcon = R.mipmap.qt_ic_proofread_half_right_black_small;
                }
                break;
            default:
                break;
        }
        if (proofreadResIcon == -1) {
            mProofreadResultIv.setImageBitmap(null);
            mProofreadResultIv.setVisibility(View.GONE);
        } else {
            mProofreadResultIv.setImageBitmap(BitmapUtils.createBitmap(proofreadResIcon));
            mProofreadResultIv.setVisibility(View.VISIBLE);
        }

        //不支持修改批阅结果或求助时，关闭手写
        if (QTQuestionUtils.isEmptyNotSupportProofResultChange(questionSystemType, resultEntity) || isSeekHelp) {
            mHwv.closeHandWrite();
        } else {
            mHwv.openHandWrite();
        }
        // The score is read from the result at click time, before the reset. A result of 2 gives
        // 0, 1 gives the full score, and any other value gives half. For example, a full score of
        // 5 with result 3 gives 2.5.
        mClearIv.setOnClickListener(v -> {
            double score;
            switch (resultEntity.getProofreadResult()) {
                case 2:
                    score = 0;
                    break;
                case 1:
                    score = answer.getScore();
                    break;
                default:
                    score = answer.getScore() / 2d;
                    break;
            }
            mResultTv.setText("");
            mResultTv.setVisibility(View.GONE);
            mClearIv.setVisibility(View.GONE);
            mProofreadResultIv.setImageBitmap(null);
            mProofreadResultIv.setVisibility(View.GONE);

            mHwv.setVisibility(View.VISIBLE);
            mTcs.setVisibility(View.VISIBLE);
            // The reset happens before the callback, so the listener receives result 0 along with
            // the old score and an empty label.
            resultEntity.setProofreadResult((byte) 0);
            if (listener != null) {
                listener.onChanged("", score, resultEntity.getProofreadResult());
            }
        });

        String tcsText = QTStringUtils.formatToIntStr(answer.getScore()) + "分";
        mTcs.setText(tcsText);
        mResultTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40);
        // A stored correct score starts the view in result mode, with the pad cleared and hidden
        // and the clear button shown for a rewrite.
        if (!TextUtils.isEmpty(resultEntity.getCorrectScore())) {
            mResultTv.setText(QTStringUtils.formatToIntStr(resultEntity.getCorrectScore()));
            mResultTv.setVisibility(View.VISIBLE);
            mClearIv.setVisibility(VISIBLE);
            mHwv.clear();
            mHwv.setVisibility(View.GONE);
            mTcs.setVisibility(View.GONE);
        } else {
            mResultTv.setText("");
            mResultTv.setVisibility(View.GONE);
            mClearIv.setVisibility(View.GONE);

            mHwv.setVisibility(View.VISIBLE);
            mHwv.clear();
            mTcs.setVisibility(View.VISIBLE);
        }

        // With no editor, the method returns after the icon and result state are set. The pad then
        // gets no new touch listener, so this bind does no recognition.
        RecognitionEditor mRecognitionEditor = RecognitionUtils.getRecognitionEditor();
        if (mRecognitionEditor == null) {
            ToastHelper.showToast("手写识别启动失败，请退出重试", false);
            return;
        }
        TaskQueue mTaskQueue = mRecognitionEditor.getTaskQueue();
        // The controller feeds strokes into the editor's task queue once it is set as the pad's
        // touch listener at the end.
        final InputTouchController inputController = new InputTouchController(mTaskQueue);
        inputController.setCallBack(new InputTouchCallBack() {
            //防抖计时到了，发起识别
            @Override
            protected void onInputTimeOut(Object taskId) {
                // The progress bar appears when the debounce timer fires and recognition starts.
                // It is hidden again on completion or error.
                mProgressBar.setVisibility(VISIBLE);
            }

            //识别成功
            @Override
            public void onRecognitionComplete(Object taskId, String json) {
                mProgressBar.setVisibility(GONE);
                String correctScore;
                double score;
                try {
                    JSONObject root = new JSONObject(json);
                    correctScore = root.getString("label");
                    // Empty labels and labels starting with two sign characters become "未识别". That
                    // text then reaches parseDouble in the final branch, which throws and ends in
                    // the catch block. A missing "label" key also lands there.
                    if (TextUtils.isEmpty(correctScore) || correctScore.startsWith("++") || correctScore.startsWith("-+")
                            || correctScore.startsWith("+-") || correctScore.startsWith("--")) {
                        correctScore = "未识别";
                    }
                    // A leading "+" is kept for display. For example, label "+7" with a full score
                    // of 5 parses to 7, is capped to 5, limited to one decimal place, and shown as
                    // "+" followed by the formatted 5.
                    if (correctScore.startsWith("+")) {
                        score = Double.parseDouble(correctScore.substring(1));
                        // 分数不超过满分
                        score = Math.min(score, answer.getScore());
                        score = NumberUtils.keepDecimalPoint(score, 1);
                        correctScore = "+" + QTStringUtils.formatToIntStr(score);
                    } else if (correctScore.startsWith("-")) {
                        score = 0;
                        correctScore = QTStringUtils.formatToIntStr(score);
                    } else {
                        // A plain number is capped and shown without a sign. For example, "3" with
                        // a full score of 5 stays 3.
                        score = Double.parseDouble(correctScore);
                        // 分数不超过满分
                        score = Math.min(score, answer.getScore());
                        score = NumberUtils.keepDecimalPoint(score, 1);
                        correctScore = QTStringUtils.formatToIntStr(score);
                    }

                    QTLogUtils.i(TAG, "识别完成json = [" + json + "]; 展示得分 : [" + correctScore + "]; 实际得分 : [" + score + "]");

                    // Classification uses the capped score. 0 is wrong (2), and a score equal to
                    // the full score is right (1). A score in between is half right (3) only for
                    // system types 5 and 6, otherwise it is wrong (2). For example, with a full
                    // score of 5, a score of 3 gives 3 for type 5 and 2 for type 1.
                    int proofreadResIcon = R.mipmap.qt_ic_proofread_wrong_red_small;
                    byte proofReadResult = 2;
                    if (score == 0) {
                        proofreadResIcon = R.mipmap.qt_ic_proofread_wrong_red_small;
                        proofReadResult = 2;
                    } else if (score == answer.getScore()) {
                        proofreadResIcon = R.mipmap.qt_ic_proofread_right_red_small;
                        proofReadResult = 1;
                    } else {
                        //半对
                        if (questionSystemType == 5 || questionSystemType == 6) {
                            proofreadResIcon = R.mipmap.qt_ic_proofread_half_right_red_small;
                            proofReadResult = 3;
                        } else {
                            proofreadResIcon = R.mipmap.qt_ic_proofread_wrong_red_small;
                            proofReadResult = 2;
                        }
                    }
                    // These icons are always the red set, whatever isShowProofreadRed says.
                    mProofreadResultIv.setImageBitmap(BitmapUtils.createBitmap(proofreadResIcon));
                    mProofreadResultIv.setVisibility(View.VISIBLE);
                    // The listener receives the display string, which may carry "+", together with
                    // the numeric score and result. resultEntity itself is not changed in this
                    // callback.
                    if (listener != null) {
                        listener.onChanged(correctScore, score, proofReadResult);
                    }
                    mResultTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40);
                    mResultTv.setText(correctScore);
                } catch (Exception e) {
                    e.printStackTrace();
                    mResultTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    mResultTv.setText("未识别");
                }
                // After either outcome, the strokes and controller state are cleared and the view
                // switches to result mode. The clear button then lets the grader write again.
                mHwv.clear();
                inputController.clear();
                mResultTv.setVisibility(View.VISIBLE);
                mClearIv.setVisibility(View.VISIBLE);
                mHwv.setVisibility(View.GONE);
                mTcs.setVisibility(View.GONE);
            }

            //识别失败
            @Override
            public void onRecognitionError(Object taskId, String result) {
                // On error, the strokes are dropped and the pad stays visible, with no result
                // text, so the grader can simply write again.
                mHwv.clear();
                mProgressBar.setVisibility(GONE);
            }

        });
        mHwv.setOnTouchListener(inputController);
    }

    /**
     * The label is an empty string after a clear, and the proofread result is 0 (unproofread), 1
     * (right), 2 (wrong) or 3 (half right).
     */
    public interface ICorrectScoreChangeListener {
        void onChanged(String correctScore, double score, byte proofreadResult);
    }
}
