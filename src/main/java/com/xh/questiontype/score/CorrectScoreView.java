/*
 * Shows one answer's proofread icon and lets a teacher hand-write a score, which the recognition
 * engine turns into a number. Touches on the handwriting view go to an InputTouchController. Its
 * callback reads the recognized label as an added, deducted or assigned score, capped at the
 * answer's full score. It then updates the icon and reports the result through
 * ICorrectScoreChangeListener. The view switches between two states: the writing pad with a
 * full-score hint (mHwv, mTcs) and the recognized result with a clear button (mResultTv,
 * mClearIv). onBindData chooses the starting state from any stored score, recognition moves it to
 * the result state, and clearing moves it back.
 */
package com.xh.questiontype.score;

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

import com.xh.questiontype.R;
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
import com.pelnotor.xh_handwriting.HandWritingView;

import org.json.JSONObject;

/**
 * 批改评分view
 */
public class CorrectScoreView extends FrameLayout {

    private static final String TAG = CorrectScoreView.class.getSimpleName();

    private HandWritingView mHwv;
    private TextCorrectScoreView mResultTv;
    private ProgressBar mProgressBar;

    private ImageView mProofreadResultIv;

    /**
     * Shows the answer's full score followed by "分" while the writing pad is visible.
     */
    private TextView mTcs;
    /**
     * Visible only in the result state; clicking it returns the view to the writing pad.
     */
    private ImageView mClearIv;
    // 批改时的分数画笔颜色
    private static int sScoreColor = Color.parseColor("#F23D3D");

    public CorrectScoreView(Context context) {
        this(context, null);
    }

    public CorrectScoreView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CorrectScoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View view = View.inflate(context, R.layout.qt_correct_score_fl, null);
        addView(view);

        mHwv = view.findViewById(R.id.qt_correct_score_hwv);
        mResultTv = view.findViewById(R.id.qt_correct_score_result_tv);
        mProgressBar = view.findViewById(R.id.qt_correct_score_pb);

        mProofreadResultIv = view.findViewById(R.id.qt_correct_score_proofread_result_iv);

        mTcs = view.findViewById(R.id.qt_correct_score_tv);

        mClearIv = view.findViewById(R.id.qt_correct_score_clear_iv);

        // Pen colour and paint size are set once here, so every bind writes with the same pen.
        mHwv.setPenColor(sScoreColor);
        mHwv.setPaintSizeThreshold(4);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When the handwriting view cannot draw, the frame consumes the touch without running the
        // default handling.
        return mHwv.getCanDraw() ? super.onTouchEvent(ev) : true;
    }

    /**
     * @param listener 分数变更监听
     */
    public void onBindData(int questionSystemType, QTQuestionAnswer questionAnswer, QTResultEntity resultEntity, ICorrectScoreChangeListener listener) {
        boolean seekHelp = resultEntity.isSeekHelp();
        boolean showRed = resultEntity.isShowProofreadRed();
        byte proofreadResult = resultEntity.getProofreadResult();
        int resultIconId;
        // Proofread result 1 picks the right icon, 3 the half-right icon and 2 the wrong icon. Red
        // or black follows showRed, except that help-seeking wrong answers always get the violet
        // icon. Any other value marks the icon as hidden.
        switch (proofreadResult) {
            case 1:
                resultIconId = showRed ? R.mipmap.qt_ic_proofread_right_red_small : R.mipmap.qt_ic_proofread_right_black_small;
                break;
            case 3: {
                resultIconId = showRed ? R.mipmap.qt_ic_proofread_half_right_red_small : R.mipmap.qt_ic_proofread_half_right_black_small;
                break;
            }
            case 2: {
                if (seekHelp) {
                    resultIconId = R.mipmap.qt_ic_proofread_wrong_violet_small;
                } else {
                    resultIconId = showRed ? R.mipmap.qt_ic_proofread_wrong_red_small : R.mipmap.qt_ic_proofread_wrong_black_small;
                }
                break;
            }
            default:
                resultIconId = -1;
                break;
        }

        if (resultIconId == -1) {
            mProofreadResultIv.setImageBitmap(null);
            mProofreadResultIv.setVisibility(View.GONE);
        } else {
            mProofreadResultIv.setImageBitmap(BitmapUtils.createBitmap(resultIconId));
            mProofreadResultIv.setVisibility(View.VISIBLE);
        }

        // The pad is closed when the helper rules out changing the result or when the student
        // asked for help; the clear button is still wired below.
        if (QTQuestionUtils.isEmptyNotSupportProofResultChange(questionSystemType, resultEntity) || seekHelp) {
            mHwv.closeHandWrite();
        } else {
            mHwv.openHandWrite();
        }

        // The score is taken from the entity's proofread result at click time, not at bind time: 1
        // gives the full score, 2 gives 0, and anything else gives half, so a full score of 5 with
        // result 3 reports 2.5. The listener receives an empty show string.
        mClearIv.setOnClickListener(v -> {
            double score;
            switch (resultEntity.getProofreadResult()) {
                case 1: {
                    score = questionAnswer.getScore();
                    break;
                }
                case 2: {
                    score = 0;
                    break;
                }
                default: {
                    score = questionAnswer.getScore() / 2;
                    break;
                }
            }

            mResultTv.setText("");
            mResultTv.setVisibility(View.GONE);
            mClearIv.setVisibility(View.GONE);
            mHwv.setVisibility(View.VISIBLE);
            mTcs.setVisibility(View.VISIBLE);

            if (listener != null) {
                listener.onChanged("", score, resultEntity.getProofreadResult());
            }
        });

        String s = QTStringUtils.formatToIntStr(questionAnswer.getScore()) + "分";
        mTcs.setText(s);
        mResultTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40);
        // 展示已有的批改得分
        if (!TextUtils.isEmpty(resultEntity.getCorrectScore())) {
            mResultTv.setText(QTStringUtils.formatToIntStr(resultEntity.getCorrectScore()));
            mResultTv.setVisibility(View.VISIBLE);
            mClearIv.setVisibility(View.VISIBLE);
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

        RecognitionEditor recognitionEditor = RecognitionUtils.getRecognitionEditor();
        // Without an engine the bind ends here, and no new touch listener is installed on the pad.
        if (recognitionEditor == null) {
            QTLogUtils.e(TAG, "手写识别引擎不可用！");
            return;
        }
        TaskQueue taskQueue = recognitionEditor.getTaskQueue();

        // A new controller is made on each bind and attached at the end, replacing the pad's
        // previous touch listener.
        InputTouchController inputController = new InputTouchController(taskQueue);
        InputTouchCallBack callBack = new InputTouchCallBack() {
            @Override
            protected void onInputTimeOut(Object arg2) {
                // The progress bar stays visible until the complete or error callback hides it.
                mProgressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onRecognitionError(Object arg2, String error) {
                // On error the strokes are cleared and the view stays in the writing state.
                mHwv.clear();
                mProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onRecognitionComplete(Object arg2, String json) {
                mProgressBar.setVisibility(View.GONE);
                String show, value = null;
                double score;
                byte proofreadResult = 1;
                try {
                    // A missing "label" key throws and ends in the catch below, which shows "未识别".
                    String label = new JSONObject(json).getString("label");
                    // An empty label or one starting with two signs becomes "未识别". That text then
                    // takes the assignment branch, where parseDouble throws, so the catch shows it
                    // at 14sp.
                    if (TextUtils.isEmpty(label) || label.startsWith("++") || label.startsWith("+-") || label.startsWith("-+") || label.startsWith("--")) {
                        label = "未识别";
                    }

                    if (label.startsWith("+")) {
                        // 加分
                        value = label.substring(1);

                        // The added amount itself becomes the score, capped at the full score and
                        // kept to one decimal: with a full score of 10, "+3" shows "+3" and scores
                        // 3.
                        score = NumberUtils.keepDecimalPoint(Math.min(Double.parseDouble(value), questionAnswer.getScore()), 1);
                        show = "+" + QTStringUtils.formatToIntStr(score);
                    } else if (label.startsWith("-")) {
                        // 减分
                        value = label.substring(1);

                        // The deduction is capped at the full score before subtracting: with a
                        // full score of 10, "-3" shows "-3" and scores 7, and "-15" shows "-10"
                        // and scores 0.
                        score = NumberUtils.keepDecimalPoint(Math.min(questionAnswer.getScore(), Double.parseDouble(value)), 1);
                        show = "-" + QTStringUtils.formatToIntStr(score);

                        score = questionAnswer.getScore() - score;
                    } else {
                        // 赋分
                        value = label;

                        // A plain number is assigned directly, capped at the full score: with a
                        // full score of 10, "12" gives 10.
                        score = NumberUtils.keepDecimalPoint(Math.min(Double.parseDouble(value), questionAnswer.getScore()), 1);
                        show = QTStringUtils.formatToIntStr(score);
                    }

                    QTLogUtils.i(TAG, "识别完成json = [" + json + "]; 展示得分 : [" + show + "]; 实际得分 : [" + score + "]");

                    int resultIconId;

                    // Exact comparisons: 0 means wrong and the full score keeps the initial result
                    // of 1. A score in between is half-right (3) only for question system types 5
                    // and 6, and wrong (2) for the rest. Only red icons are used here, whatever
                    // showRed says.
                    if (score == 0) {
                        resultIconId = R.mipmap.qt_ic_proofread_wrong_red_small;
                        proofreadResult = 2;
                    } else if (score == questionAnswer.getScore()) {
                        resultIconId = R.mipmap.qt_ic_proofread_right_red_small;
                    } else {
                        if (questionSystemType == 5 || questionSystemType == 6) {
                            proofreadResult = 3;
                            resultIconId = R.mipmap.qt_ic_proofread_half_right_red_small;
                        } else {
                            proofreadResult = 2;
                            resultIconId = R.mipmap.qt_ic_proofread_wrong_red_small;
                        }
                    }

                    mProofreadResultIv.setImageBitmap(BitmapUtils.createBitmap(resultIconId));
                    mProofreadResultIv.setVisibility(View.VISIBLE);

                    if (listener != null) {
                        listener.onChanged(show, score, proofreadResult);
                    }

                    // 改字号展示识别结果
                    mResultTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40);
                    mResultTv.setText(show);
                } catch (Exception e) {
                    e.printStackTrace();
                    mResultTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    mResultTv.setText("未识别");
                }

                // Strokes and pending controller input are cleared on success and failure alike,
                // and the result state is shown either way.
                mHwv.clear();
                inputController.clear();

                mResultTv.setVisibility(View.VISIBLE);
                mClearIv.setVisibility(View.VISIBLE);
                mHwv.setVisibility(View.GONE);
                mTcs.setVisibility(View.GONE);
            }
        };
        inputController.setCallBack(callBack);

        mHwv.setOnTouchListener(inputController);
    }

    /**
     * Receives the text shown, the numeric score and the proofread result (1, 2 or 3); show is
     * empty when the clear button resets the score.
     */
    public interface ICorrectScoreChangeListener {
        void onChanged(String show, double score, byte proofreadResult);
    }
}
