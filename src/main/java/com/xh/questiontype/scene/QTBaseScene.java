/*
 * Base for question scenes. It inflates a scene layout into a parent container and keeps the
 * question, its entity and its content for subclasses, and it answers bridge calls such as
 * bindStem and change. init() must run first: it sets the shared fields before calling the
 * subclass's layoutId() and initView(), and release() later drops the question references. It also
 * has helpers to read result, answer and statistics data by order and to build the listening
 * play/pause and time controls. Others pass the selected index to the stem view and switch score
 * style after checking the answers.
 */
package com.xh.questiontype.scene;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.synevia.format.IQTQuestion;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xh.questiontype.ISceneBridgeListener;
import com.xh.questiontype.IStemView;
import com.xh.questiontype.QTHelper;
import com.xh.questiontype.QTQuestionView;
import com.xh.questiontype.R;
import com.xh.questiontype.bean.QTQuestion;
import com.xh.questiontype.bean.QTQuestionAnswer;
import com.xh.questiontype.bean.QTQuestionContent;
import com.xh.questiontype.bean.QTQuestionEntity;
import com.xh.questiontype.bean.QTResultEntity;
import com.xh.questiontype.bean.QTStatisticsEntity;
import com.xh.questiontype.utils.InputMethodUtils;
import com.xh.questiontype.utils.QTLogUtils;
import com.xh.questiontype.utils.QTQuestionUtils;
import com.xh.questiontype.utils.QTUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/*
场景基类QTBaseScene，方便公共处理；
场景通过ISceneBridgeListener跟题目通信。
 */
public abstract class QTBaseScene implements ISceneBridgeListener {
    private static final String TAG = "QTBaseScene";
    protected Context mContext;
    //最外层父容器
    protected ViewGroup mSceneRootParent;
    //场景根布局
    protected ViewGroup mSceneRoot;
    /**
     * Set in init() from the question and nulled in release(); the helpers below treat null as
     * having no data.
     */
    protected QTQuestionEntity mCurrentQuestionEntity;
    protected QTQuestion mQTQuestion;
    protected QTQuestionContent mQuestionContent;
    protected IStemView<? extends IQTQuestion> mStemView;
    //听力题的播放图标和时间显示View
    public ImageView mPlayImg;
    public View mTimeView;

    /** Shows playing on the play picture: its picture (selected while playing) and its word, 暂停 or 播放. */
    public void showPlaying(boolean playing) {
        // Needs listeningOperation() to have run first, since that sets mPlayImg; the label is
        // looked up in the picture's parent layout.
        mPlayImg.setSelected(playing);
        ((TextView) ((View) mPlayImg.getParent()).findViewById(R.id.qt_listening_play_tv)).setText(playing ? "暂停" : "播放");
    }

    public void init(ViewGroup sceneRootParent, QTQuestion question) {
        mContext = sceneRootParent.getContext();
        mSceneRootParent = sceneRootParent;
        mQTQuestion = question;
        mCurrentQuestionEntity = mQTQuestion.getQTQuestionEntity();
        mQuestionContent = mCurrentQuestionEntity.getQuestionContent();
        // Inflated without a root and then added to the parent, so the layout's own root becomes
        // mSceneRoot. initView() runs last because subclasses read the fields set above.
        ViewGroup v = (ViewGroup) LayoutInflater.from(sceneRootParent.getContext()).inflate(layoutId(), null);
        mSceneRoot = v;
        sceneRootParent.addView(v);
        initView();
    }

    public void release() {
        // Only the question data is dropped; the views and mStemView are kept.
        mQTQuestion = null;
        mCurrentQuestionEntity = null;
        mQuestionContent = null;
    }

    protected abstract int layoutId();

    protected abstract void initView();

    public void hideKeyboard() {
        InputMethodUtils.hideSoftInput(mSceneRootParent);
    }

    @Override
    public void bindStem(IStemView<? extends IQTQuestion> stemView) {
        mStemView = stemView;
    }

    @Override
    public void change(int preSelectIndex, int currentSelectIndex) {
        // The entity is null before init() and after release(), and then the selection is not
        // stored.
        if (mCurrentQuestionEntity != null) {
            //记录当前选中的序号
            mCurrentQuestionEntity.setSelectedIndex(currentSelectIndex);
        }
    }

    protected void addSeparatorLine3DP(ViewGroup container) {

        View.inflate(container.getContext(), R.layout.qt_item_line_3dp, container);
    }

    protected boolean isResultDataEmpty() {
        // A missing entity counts as empty, so callers get true before init() and after release().
        if (mCurrentQuestionEntity == null)
            return true;
        return QTUtils.isSparseEmpty(mCurrentQuestionEntity.getResultDataSparse());
    }

    protected boolean isListeningQuestionType() {
        return isSpecialQuestionType(9);
    }

    /**
     * Null-safe on both the entity and its content. For example, isListeningQuestionType() is true
     * only when the content's system type is 9.
     */
    protected boolean isSpecialQuestionType(int specialType) {
        return mCurrentQuestionEntity != null && mCurrentQuestionEntity.getQuestionContent() != null
                && mCurrentQuestionEntity.getQuestionContent().getQuestionSystemType() == specialType;
    }

    protected QTStatisticsEntity getStatisticsData(int order) {
        return QTQuestionUtils.getStatisticsData(mCurrentQuestionEntity, order);
    }

    protected QTQuestionAnswer getQuestionAnswer(int order) {
        return QTQuestionUtils.getQuestionAnswer(mCurrentQuestionEntity, order);
    }

    protected QTResultEntity getResultEntity(int order) {
        if (mCurrentQuestionEntity == null)
            return null;
        return QTQuestionUtils.getResultEntity(mCurrentQuestionEntity.getResultDataSparse(), order);
    }

    protected QTQuestionView.IQtQuestionChangeListener getChangeListener() {
        return QTHelper.getQtQuestionChangeListener(mSceneRoot);
    }

    /**
     * do nothing
     */
    public boolean isGeometryEditable() {
        return false;
    }

    /**
     * do nothing
     */
    public Bitmap getStuReplyBitmap(int index) {
        return null;
    }

    /**
     * do nothing
     */
    public List<Bitmap> getStuReplyListBitmap() {
        return null;
    }

    public ViewGroup getSceneRoot() {
        return mSceneRoot;
    }

    /**
     * do nothing
     */
    public void copyAndPasteStroke() {

    }

    /**
     * do nothing
     */
    public boolean isEditable() {
        return false;
    }

    public QTQuestion getQuestion() {
        return mQTQuestion;
    }

    @Override
    public void onStemProofreadImgClick(byte pageNum, QTResultEntity resultEntity) {

    }

    /**
     * 听
     * 需要显示2个控件：
     * 1. 时间：（默认隐藏）
     * 2. 播放/暂停按钮
     */
    protected View listeningOperation(ViewGroup container) {
        View listenView = View.inflate(mContext, R.layout.qt_item_listening_type, container);
        View ll = listenView.findViewById(R.id.qt_listening_ll);
        mTimeView = listenView.findViewById(R.id.qt_time_ll);
        mPlayImg = listenView.findViewById(R.id.qt_listening_play_img);
        //初始状态以QT状态那边为准
        showPlaying(mQTQuestion.isPlaying());
        ll.setOnClickListener((View v) -> {
            // A click flips the picture's selected state and updates the picture and label before
            // calling play() or pause(). The listener is looked up from the clicked view each time
            // and skipped when absent.
            boolean selected = !mPlayImg.isSelected();
            showPlaying(selected);
            if (selected) {
                QTQuestionView.IQTListeningClickListener qtListeningClickListener = QTHelper.getQTListeningClickListener(v);
                if (qtListeningClickListener != null)
                    qtListeningClickListener.play();
            } else {
                QTQuestionView.IQTListeningClickListener qtListeningClickListener = QTHelper.getQTListeningClickListener(v);
                if (qtListeningClickListener != null)
                    qtListeningClickListener.pause();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The time display starts hidden. A click on it goes to the time listener found from the
        // view, if there is one.
        mTimeView.setVisibility(View.GONE);
        mTimeView.setOnClickListener((View v) -> {
            View.OnClickListener qtTimeClickListener = QTHelper.getQTTimeClickListener(v);
            if (qtTimeClickListener != null)
                qtTimeClickListener.onClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        return listenView;
    }

    public void updateRecIndexBtn(int currentSelectIndex) {
        if (mStemView == null)
            return;
        try {
            JSONObject json = new JSONObject();
            //当前选中的序号
            json.put("index", currentSelectIndex);
            mStemView.load(json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public boolean switchScoreStyle(boolean targetScoreStyle) {
        // Returns false, changing nothing, when there is no question, the style already matches
        // the target, or the entity is not a HW subject.
        if (mQTQuestion == null || mQTQuestion.isScoreStyle() == targetScoreStyle)
            return false;
        if (!QTQuestionUtils.isHWSubject(mCurrentQuestionEntity))
            return false;
        //切换到打分样式时校验打分样式的正确性
        if (targetScoreStyle) {
            //正确答案中标准分数封装是否有误?
            List<QTQuestionAnswer> answerFileList = mCurrentQuestionEntity.getQuestionContent().getAnswerFileList();
            // Turning score style on needs a non-empty answer list where every score is above 0.
            // Scores {2.0, 0.0} reject the switch at the second answer and leave the style as it
            // was; turning it off skips these checks.
            if (QTUtils.isListEmpty(answerFileList))
                return false;
            for (QTQuestionAnswer answer : answerFileList) {
                if (answer.getScore() <= 0.0D) {
                    QTLogUtils.w(TAG, "打分样式下,正确答案中标准分数封装有误;分数必须大于0!!!");
                    return false;
                }
            }
        }
        // Reached only after every check passes, so the style changes exactly when true is
        // returned.
        mQTQuestion.setScoreStyle(targetScoreStyle);
        return true;
    }
}
