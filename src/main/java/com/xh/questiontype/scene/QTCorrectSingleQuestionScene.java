/*
 * Drives the teacher's correction screen for one question, one blank at a time. For fill-in system
 * types it builds a header with previous/next arrows, four filter buttons and a paged list of
 * grouped student answers; subsection, listening and choice types take their own setup paths. Each
 * load is a Message posted to the QTWorker handler that carries the filter type current at send
 * time. Results return through the ICSQAsyncCallback methods, which drop any batch whose filter no
 * longer matches mCurCorrectType. Proofread edits adjust the shared QTStatisticsEntity counts,
 * relabel the buttons, redraw the student-name list and notify the question change listener.
 */
package com.xh.questiontype.scene;

import android.os.Message;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.xh.questiontype.QTHelper;
import com.xh.questiontype.QTQuestionView;
import com.xh.questiontype.R;
import com.xh.questiontype.bean.QTQuestion;
import com.xh.questiontype.bean.QTQuestionAnswer;
import com.xh.questiontype.bean.QTResultEntity;
import com.xh.questiontype.bean.QTStatisticsEntity;
import com.xh.questiontype.constants.QTConstants;
import com.xh.questiontype.correct.QTCorrectStuResultEntity;
import com.xh.questiontype.correct.QTCorrectStuSectionResultEntity;
import com.xh.questiontype.correct.QTStuInfo;
import com.xh.questiontype.correct.csq.QTCorrectStuHWWithHalfRightBinder;
import com.xh.questiontype.correct.csq.QTCorrectStuHWWithScoreBinder;
import com.xh.questiontype.correct.csq.QTCorrectStuHWWithoutHalfRightBinder;
import com.xh.questiontype.correct.csq.QTCorrectStuPhotoHWWithHalfRightBinder;
import com.xh.questiontype.correct.csq.QTCorrectStuPhotoHWWithScoreBinder;
import com.xh.questiontype.correct.csq.QTCorrectStuSubSectionBinder;
import com.xh.questiontype.correct.csq.QTCorrectStuTextBinder;
import com.xh.questiontype.factor.QTCorrectFactor;
import com.xh.questiontype.listener.ICSQAsyncCallback;
import com.xh.questiontype.listener.ICorrectProofreadChangedListener;
import com.xh.questiontype.multitype.QTMultiTypeAdapter;
import com.xh.questiontype.multitype.QTRecyclerView;
import com.xh.questiontype.other.QTSpannableStringBuilder;
import com.xh.questiontype.smartrefresh.QTSmartRefreshLayout;
import com.xh.questiontype.utils.QTCorrectUtils;
import com.xh.questiontype.utils.QTLogUtils;
import com.xh.questiontype.utils.QTQuestionUtils;
import com.xh.questiontype.utils.QTStringUtils;
import com.xh.questiontype.utils.QTUtils;
import com.xh.questiontype.worker.QTWorker;
import com.xh.questiontype.worker.QTWorkerHandler;
import com.xh.questiontype.worker.cs.CSQChoiceRes;
import com.xh.questiontype.worker.cs.CSQJudgeRes;
import com.xh.questiontype.worker.cs.CSQReq;
import com.pelnotor.xh_handwriting.HandWritingView;

import java.util.ArrayList;
import java.util.List;

public class QTCorrectSingleQuestionScene extends QTBaseScene implements ICSQAsyncCallback, ICorrectProofreadChangedListener {
    private static final String TAG = "QTCorrectSingleQuestionScene";

    private ImageView mPreIv;
    private ImageView mNextIv;
    private TextView mNumTv;

    private Button mUnCorrectBtn;
    private Button mRightBtn;
    private Button mWrongBtn;
    private Button mBlankBtn;
    private ImageView mHwStuInfoListClickIv;
    private TextView mHwShownStuInfoListTv;
    private View mCorrectHeader;
    private ViewGroup mCorrectRoot;
    private View mUnCorrectTool;
    private TextView mUnCorrectHalfRightTv;
    /**
     * True while the batch buttons of the uncorrected tool still show their "whole list" wording;
     * updateOnClickUnCorrectTool switches them to the "the rest" wording once and clears it.
     * Switching blank or selecting the uncorrected filter sets it back to true.
     */
    private boolean mIsShowAllWrongAndAllRight = true;
    private TextView mUnCorrectWrongTv;
    private TextView mUnCorrectRightTv;

    /**
     * Created only for handwriting input (input type 3) and null otherwise. Holds the ids of
     * students left out of the shown name list; updateHwIgnoreStuIds toggles entries, and a newly
     * loaded student list clears it.
     */
    private List<Long> mHwIgnoreStuIds;

    /**
     * One entry per blank. Its size is the wrap-around bound for the previous/next arrows, and the
     * input type of entry 0 decides which layout and binders are used.
     */
    private List<QTQuestionAnswer> mAnswerFileList;

    private QTRecyclerView mQTRv;
    private View mEmptyView;
    private QTSmartRefreshLayout mRefreshLayout;

    private QTMultiTypeAdapter mAdapter;
    private LinearLayoutManager mLinearLayoutManager;

    /**
     * Current filter: -1 not chosen yet, 0 uncorrected, 1 right, 2 wrong, 3 blank, matching the
     * buttons selected in updateCorrectTips. Each request copies it into arg1, and callbacks
     * compare their correctType against it to discard stale results.
     */
    private int mCurCorrectType = -1;

    @Override
    protected int layoutId() {
        return R.layout.qt_layout_base_scene;
    }

    @Override
    protected void initView() {
        // A null question content is a setup error and throws at once, so the rest of the scene
        // can assume it is present.
        mQuestionContent = mCurrentQuestionEntity.getQuestionContent();
        if (mQuestionContent == null) {
            throw new IllegalArgumentException("题干信息有误!请检查题目类型!");
        }

        mAnswerFileList = mQuestionContent.getAnswerFileList();

        boolean isShowHalfRight;

        // System types 3, 4, 5, 6, 21, 22 and 23 share the list-based layout, and only 5 and 6
        // show the half-right batch button. Type 10 uses the subsection list, 9 the listening
        // layout, and 1 loads choice statistics only when answers are shown. Type 2 is only
        // reached through change(), and any other type builds nothing.
        int qstSystemType = mQuestionContent.getQuestionSystemType();
        switch (qstSystemType) {
            case 3:
            case 4:
            case 5:
            case 6:
            case 21:
            case 22:
            case 23: {
                isShowHalfRight = qstSystemType == 5 || qstSystemType == 6;
                // Reads element 0 without a size check, so these types require a non-empty answer
                // file list.
                int inputType = mAnswerFileList.get(0).getInputType();
                // The steps run in this order because initUnCorrectTool and updateCorrectTips use
                // the views that initLayout finds. initAdapter must create mAdapter before either
                // register call can add binders to it.
                initLayout(inputType, isShowHalfRight);
                initUnCorrectTool();
                updateCorrectTips();
                initAdapter();
                // Input types 2, 5 and 6 render result entities as text, and 3 renders them as
                // handwriting. No other input type registers a binder for QTCorrectStuResultEntity
                // here.
                if (inputType == 2 || inputType == 5 || inputType == 6) {
                    registerKeyboardAdapter();
                } else if (inputType == 3) {
                    registerHandWritingAdapter();
                }
            }
            break;
            case 10: {
                initSubSection();
            }
            break;
            case 9: {
                listeningOperation(mSceneRoot);
            }
            break;
            case 1: {
                if (mQTQuestion.isShowAnswer()) {
                    loadAsyncInitData(QTWorkerHandler.CSQ_CHOICE_INIT);
                }
            }
            break;
            default:
                break;
        }
    }

    private void initLayout(int inputType, boolean isShowHalfRight) {
        // Inflates with mSceneRoot as the parent, so the correction layout is attached to the
        // scene root directly.
        ViewGroup layout = (ViewGroup) View.inflate(mContext,
                R.layout.qt_layout_correct_single_question, mSceneRoot);
        mCorrectHeader = layout.findViewById(R.id.qt_correct_header);
        mPreIv = layout.findViewById(R.id.qt_correct_question_pre_iv);
        mNumTv = layout.findViewById(R.id.qt_num_tv);
        mNextIv = layout.findViewById(R.id.qt_correct_question_next_iv);
        mHwStuInfoListClickIv = layout.findViewById(R.id.qt_hw_stu_info_list_iv);

        mUnCorrectBtn = layout.findViewById(R.id.qt_un_correct_btn);
        mRightBtn = layout.findViewById(R.id.qt_right_btn);
        mWrongBtn = layout.findViewById(R.id.qt_wrong_btn);
        mBlankBtn = layout.findViewById(R.id.qt_blank_btn);

        mCorrectRoot = layout.findViewById(R.id.qt_correct_root);

        mUnCorrectTool = layout.findViewById(R.id.qt_un_correct_tool);
        mUnCorrectHalfRightTv = layout.findViewById(R.id.qt_un_correct_half_right_tv);
        mUnCorrectWrongTv = layout.findViewById(R.id.qt_un_correct_wrong_tv);
        mUnCorrectRightTv = layout.findViewById(R.id.qt_un_correct_right_tv);

        mUnCorrectHalfRightTv.setVisibility(isShowHalfRight ? View.VISIBLE : View.GONE);

        mUnCorrectHalfRightTv.setOnClickListener(mUnCorrectClickListener);
        mUnCorrectWrongTv.setOnClickListener(mUnCorrectClickListener);
        mUnCorrectRightTv.setOnClickListener(mUnCorrectClickListener);

        mRefreshLayout = layout.findViewById(R.id.qt_refresh_layout);
        mQTRv = layout.findViewById(R.id.qt_rv);
        mEmptyView = layout.findViewById(R.id.qt_un_correct_empty_tv);

        // Pull-to-refresh is turned off, so the load-more handler is the path this setup makes
        // reachable. Both handlers post a CSQ message tagged with the current filter.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                QTLogUtils.i(TAG, "onRefresh_" + Thread.currentThread());
                QTWorker.getHandler().sendMessage(wrapCSQ(QTWorkerHandler.CSQ_REFRESH));
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                QTLogUtils.i(TAG, "onLoadMore_" + Thread.currentThread());
                QTWorker.getHandler().sendMessage(wrapCSQ(QTWorkerHandler.CSQ_LOAD_MORE));
            }
        });

        mPreIv.setOnClickListener(mChangeIndexListener);
        mNextIv.setOnClickListener(mChangeIndexListener);

        mNumTv.setSelected(true);
        // The selected index is 0-based and shown 1-based, so blank 0 reads "1".
        mNumTv.setText(String.valueOf(mCurrentQuestionEntity.getSelectedIndex() + 1));

        // Only handwriting input gets the student-list toggle. The icon's selected state records
        // whether the list is open: tapping while selected hides it, and otherwise shows it and
        // renders it immediately.
        if (inputType == 3) {
            mHwShownStuInfoListTv = layout.findViewById(R.id.qt_hw_stu_info_list_tv);

            mHwStuInfoListClickIv.setVisibility(View.VISIBLE);
            mHwStuInfoListClickIv.setOnClickListener(view -> {
                boolean isSelected = view.isSelected();
                if (isSelected) {
                    QTUtils.resetViewVisibility(mHwShownStuInfoListTv, View.GONE);
                } else {
                    QTUtils.resetViewVisibility(mHwShownStuInfoListTv, View.VISIBLE);
                    initHwShownStuInfoList();
                }
                view.setSelected(!isSelected);
            });

            // A LinkMovementMethod lets clickable spans in the student-name text respond to taps.
            mHwShownStuInfoListTv.setMovementMethod(LinkMovementMethod.getInstance());

            mHwIgnoreStuIds = new ArrayList<>();
        } else {
            mHwStuInfoListClickIv.setVisibility(View.GONE);
        }

        mUnCorrectBtn.setOnClickListener(onClickListener);
        mRightBtn.setOnClickListener(onClickListener);
        mWrongBtn.setOnClickListener(onClickListener);
        mBlankBtn.setOnClickListener(onClickListener);
    }

    private void initUnCorrectTool() {
        // Chooses the default filter from the current blank's counts. With uncorrected answers, an
        // unset filter becomes 0 and the batch tool is shown only if that filter is active.
        // Without any, a filter of -1 or 0 is raised to 1 (right), and both the uncorrected button
        // and the tool are hidden. Example: 0 uncorrected while filter is 0 gives filter 1. With
        // no statistics, nothing changes.
        QTStatisticsEntity statisticsData = getStatisticsData(mCurrentQuestionEntity.getSelectedIndex());
        if (statisticsData == null) {
            return;
        }

        int unCorrectCount = statisticsData.getUnCorrectCount();

        if (unCorrectCount > 0) {
            if (mCurCorrectType < 0) {
                mCurCorrectType = 0;
            }

            mUnCorrectBtn.setVisibility(View.VISIBLE);

            if (mCurCorrectType == 0) {
                mUnCorrectTool.setVisibility(View.VISIBLE);
            }
        } else {
            if (mCurCorrectType < 1) {
                mCurCorrectType = 1;
            }

            mUnCorrectBtn.setVisibility(View.GONE);
            mUnCorrectTool.setVisibility(View.GONE);
        }
    }

    private void initAdapter() {
        mAdapter = new QTMultiTypeAdapter(mQTQuestion);
        // The adapter reports per-row proofread edits back through onProofreadChanged and
        // onCorrectScoreAndProofreadChanged.
        mAdapter.setProofreadChangedListener(this);

        mQTRv.setAdapter(mAdapter);

        mLinearLayoutManager = new LinearLayoutManager(mContext);

        mQTRv.setLayoutManager(mLinearLayoutManager);

        // Posts the first page request and, for handwriting input, the student list request. Both
        // are tagged with the filter that initUnCorrectTool has already chosen.
        loadAsyncInitData();
        loadAsyncHwStuInfoList();
    }


    private void registerKeyboardAdapter() {
        mAdapter.register(QTCorrectStuResultEntity.class, new QTCorrectStuTextBinder());
    }

    private void registerHandWritingAdapter() {
        // One entity class maps to five binders, and the linker picks one per row each time it is
        // bound. In score style, the photo variant is used when isNeedPhotoLayout says so.
        // Otherwise system type 3 always gets the no-half-right binder, photo or not, and other
        // types get the half-right photo or plain binder. Because score style is read at bind
        // time, switchScoreStyle calls this again and rebinds.
        mAdapter.register(QTCorrectStuResultEntity.class)
                .to(new QTCorrectStuHWWithHalfRightBinder(),
                        new QTCorrectStuHWWithoutHalfRightBinder(),
                        new QTCorrectStuHWWithScoreBinder(),
                        new QTCorrectStuPhotoHWWithHalfRightBinder(),
                        new QTCorrectStuPhotoHWWithScoreBinder())
                .withClassLinker((position, item) -> {
                    boolean isNoHalfRightShow = QTQuestionUtils.isQuestionSystemType(mQTQuestion, 3);
                    boolean isPhotoType = QTQuestionUtils.isNeedPhotoLayout(mQTQuestion, ((QTCorrectStuResultEntity) item).getResultEntity());
                    if (mQTQuestion.isScoreStyle()) {
                        return isPhotoType ? QTCorrectStuPhotoHWWithScoreBinder.class : QTCorrectStuHWWithScoreBinder.class;
                    } else {
                        if (isNoHalfRightShow) {
                            return QTCorrectStuHWWithoutHalfRightBinder.class;
                        }
                        return isPhotoType ? QTCorrectStuPhotoHWWithHalfRightBinder.class : QTCorrectStuHWWithHalfRightBinder.class;
                    }
                });
    }

    private void initSubSection() {
        // Reuses the list layout without half-right and hides the header and batch tool, so a
        // subsection has no filter buttons or blank navigation. Section rows get their own binder
        // after the adapter exists.
        int inputType = mAnswerFileList.get(0).getInputType();
        initLayout(inputType, false);
        mCorrectHeader.setVisibility(View.GONE);
        mUnCorrectTool.setVisibility(View.GONE);
        initAdapter();
        mAdapter.register(QTCorrectStuSectionResultEntity.class, new QTCorrectStuSubSectionBinder());
    }

    private void loadAsyncInitData() {
        loadAsyncInitData(QTWorkerHandler.CSQ_INIT);
    }

    private void loadAsyncHwStuInfoList() {
        // The icon is visible only when initLayout saw handwriting input, so other input types
        // never request a student list.
        if (QTUtils.isVisible(mHwStuInfoListClickIv)) {
            loadAsyncInitData(QTWorkerHandler.CSQ_STU_INFO_LIST);
        }
    }

    private void loadAsyncInitData(int what) {
        QTWorker.getHandler().sendMessage(wrapCSQ(what));
    }

    private void updateUnCorrectTool(boolean isListEmpty) {
        // When the uncorrected filter is active, the batch labels return to the "whole list"
        // wording. An empty result disables all three buttons and shows the empty view. Under any
        // other filter the empty view is simply hidden.
        if (mUnCorrectBtn.isSelected()) {
            mUnCorrectRightTv.setText("全对");
            mUnCorrectWrongTv.setText("全错");
            mUnCorrectHalfRightTv.setText("全部半对");

            if (isListEmpty) {
                mUnCorrectRightTv.setEnabled(false);
                mUnCorrectWrongTv.setEnabled(false);
                mUnCorrectHalfRightTv.setEnabled(false);
                mEmptyView.setVisibility(View.VISIBLE);
            } else {
                mUnCorrectRightTv.setEnabled(true);
                mUnCorrectWrongTv.setEnabled(true);
                mUnCorrectHalfRightTv.setEnabled(true);
                mEmptyView.setVisibility(View.GONE);
            }
        } else {
            mEmptyView.setVisibility(View.GONE);
        }
    }

    private void updateCorrectTips() {
        // Clears all four selections first so that exactly one button ends up selected. A filter
        // of -1 falls into the default branch and selects the uncorrected button.
        mUnCorrectBtn.setSelected(false);
        mRightBtn.setSelected(false);
        mWrongBtn.setSelected(false);
        mBlankBtn.setSelected(false);

        switch (mCurCorrectType) {
            case 2:
                mWrongBtn.setSelected(true);
                break;
            case 1:
                mRightBtn.setSelected(true);
                break;
            case 3:
                mBlankBtn.setSelected(true);
                break;
            default:
                mUnCorrectBtn.setSelected(true);
                break;
        }

        QTStatisticsEntity statisticsData = getStatisticsData(mCurrentQuestionEntity.getSelectedIndex());
        if (statisticsData == null) {
            return;
        }

        int unCorrectCount = statisticsData.getUnCorrectCount();
        int rightAnswerCount = statisticsData.getRightAnswerCount();
        int wrongAnswerCount = statisticsData.getWrongAnswerCount();
        int blankCount = statisticsData.getBlankCount();
        // A negative blank count is logged and shown as 0. The other three counts are shown
        // exactly as stored.
        if (blankCount < 0) {
            QTLogUtils.e(TAG, "小空统计信息计算有误!");
            blankCount = 0;
        }

        mUnCorrectBtn.setText(mContext.getString(R.string.qt_un_correct, unCorrectCount));
        mRightBtn.setText(mContext.getString(R.string.qt_right, rightAnswerCount));
        mWrongBtn.setText(mContext.getString(R.string.qt_wrong, wrongAnswerCount));
        mBlankBtn.setText(mContext.getString(R.string.qt_blank, blankCount));
    }

    private Message wrapCSQ(int what) {
        Message message = Message.obtain();
        // The handler sees the CSQ kind in what, the filter in arg1 and the actual operation
        // (init, refresh, load more, student list, choice or judge init) in arg2. The request
        // carries this scene as the callback and the parent's async load listener.
        message.what = QTWorkerHandler.CSQ;

        message.arg1 = mCurCorrectType;
        message.arg2 = what;

        CSQReq CSQReq = new CSQReq(mQTQuestion, this);
        CSQReq.listener = QTHelper.getCorrectAsyncLoadListener(mSceneRootParent);
        message.obj = CSQReq;
        return message;
    }

    @Override
    public void copyAndPasteStroke() {
        // Runs only for a handwriting subject with a built list. Saving visible edits first means
        // strokes still in progress on row 0 are copied too.
        if (QTQuestionUtils.isHWSubject(mCurrentQuestionEntity) && mAdapter != null) {
            saveVisibleEditableStrokes();

            List<?> dataList = mAdapter.getDataList();
            if (QTUtils.isListNotEmpty(dataList)) {
                // Casts every item to QTCorrectStuResultEntity, so it assumes the list holds only
                // those rows. When row 0 has no teacher strokes, nothing is copied.
                String tchCorrect = ((QTCorrectStuResultEntity) dataList.get(0)).getResultEntity().getTchCorrect();
                if (TextUtils.isEmpty(tchCorrect)) {
                    QTLogUtils.w(TAG, "第一条笔迹为空,无法复制!!!");
                    return;
                }

                QTQuestionView.IQtQuestionChangeListener listener = QTHelper.getQtQuestionChangeListener(mSceneRootParent);

                // Fills only rows whose teacher strokes are empty and keeps rows that already have
                // their own. Each filled row is reported with change code 1032 and its students.
                // Example: 5 rows where rows 2 and 4 are empty gives two copies and two onChange
                // calls.
                for (int i = 1, length = dataList.size(); i < length; i++) {
                    QTCorrectStuResultEntity stuResultEntity = (QTCorrectStuResultEntity) dataList.get(i);
                    QTResultEntity resultEntity = stuResultEntity.getResultEntity();

                    if (TextUtils.isEmpty(resultEntity.getTchCorrect())) {
                        resultEntity.setTchCorrect(tchCorrect);
                        if (listener != null) {
                            listener.onChange(mQTQuestion, 1032
                                    , resultEntity, stuResultEntity.getStuInfoList().toArray(new QTStuInfo[0]));
                        }
                    }
                }

                // Rebinds only the rows on screen; rows scrolled in later are bound from their
                // updated entities.
                int firstVisiblePos = mLinearLayoutManager.findFirstVisibleItemPosition();
                int lastVisiblePos = mLinearLayoutManager.findLastVisibleItemPosition();
                mAdapter.notifyItemRangeChanged(firstVisiblePos, (lastVisiblePos - firstVisiblePos + 1));

                if (listener != null) {
                    listener.onCopyAndPasteFirstStroke(mQTQuestion, 1032, tchCorrect);
                }
            }
        }
    }

    private void updateOnClickUnCorrectTool() {
        // The batch buttons stay enabled only while the current blank still has uncorrected
        // students. The wording switch happens once per reset of mIsShowAllWrongAndAllRight.
        QTStatisticsEntity statisticsData = getStatisticsData(mCurrentQuestionEntity.getSelectedIndex());
        if (statisticsData == null) {
            return;
        }

        boolean isEnable = statisticsData.getUnCorrectCount() > 0;
        if (mIsShowAllWrongAndAllRight) {
            mUnCorrectHalfRightTv.setText("其余半对");
            mUnCorrectWrongTv.setText("其余都错");
            mUnCorrectRightTv.setText("其余都对");
            mIsShowAllWrongAndAllRight = false;
        }
        mUnCorrectHalfRightTv.setEnabled(isEnable);
        mUnCorrectWrongTv.setEnabled(isEnable);
        mUnCorrectRightTv.setEnabled(isEnable);
    }


    @Override
    public void change(int correctType, int nextIndex) {
        if (mCurrentQuestionEntity == null || mQuestionContent == null) {
            return;
        }

        int curIndex = mCurrentQuestionEntity.getSelectedIndex();
        // Selecting the blank already shown does nothing, so arrows on a one-blank question cause
        // no reload.
        if (nextIndex == curIndex) {
            return;
        }

        // 切换题目
        mCurrentQuestionEntity.setSelectedIndex(nextIndex);

        // Judge questions (system type 2) only need their statistics reloaded, since they have no
        // list, header tool or number label to update.
        if (mQuestionContent.getQuestionSystemType() == 2) {
            loadAsyncInitData(QTWorkerHandler.CSQ_JUDGE_INIT);
            return;
        }

        mIsShowAllWrongAndAllRight = true;

        // Strokes in visible rows are written back before the reload replaces the list.
        saveVisibleEditableStrokes();
        // mUnCorrectTool exists only after initLayout, so scenes without the list layout skip the
        // count and tool updates.
        if (mUnCorrectTool != null) {
            initUnCorrectTool();
            updateCorrectTips();
        }
        loadAsyncInitData();
        loadAsyncHwStuInfoList();

        if (mNumTv != null) {
            mNumTv.setText(String.valueOf(nextIndex + 1));
        }
    }

    private void scrollToTop() {
        if (mLinearLayoutManager != null && mLinearLayoutManager.findFirstVisibleItemPosition() != 0) {
            mLinearLayoutManager.scrollToPosition(0);
        }
    }

    private View.OnClickListener mChangeIndexListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mCurrentQuestionEntity == null || QTUtils.isListEmpty(mAnswerFileList)) {
                return;
            }

            // Navigation wraps around both ends. Example: with 3 blanks, previous from 0 goes to 2
            // and next from 2 goes to 0. With one blank the index never changes, so nothing
            // happens.
            int index = mCurrentQuestionEntity.getSelectedIndex();
            int nextIndex = index;
            if (v == mPreIv) {
                nextIndex--;
                if (nextIndex < 0) {
                    nextIndex = mAnswerFileList.size() - 1;
                }
            } else if (v == mNextIv) {
                nextIndex++;
                if (nextIndex >= mAnswerFileList.size()) {
                    nextIndex = 0;
                }
            }

            if (nextIndex != index) {
                updateRecIndexBtn(nextIndex);
                change(-1, nextIndex);
            }
        }
    };

    private void saveVisibleEditableStrokes() {
        if (QTQuestionUtils.isHWSubject(mCurrentQuestionEntity) && mAdapter != null) {
            // 保存当前编辑的笔迹
            int composerStartPosition = mLinearLayoutManager.findFirstVisibleItemPosition();
            int composerEndPosition = mLinearLayoutManager.findLastVisibleItemPosition();
            for (int i = composerStartPosition; i <= composerEndPosition && composerStartPosition >= 0; i++) {
                ViewGroup view = (ViewGroup) mLinearLayoutManager.findViewByPosition(i);
                if (view != null) {
                    HandWritingView qtSmartModeHwv = view.findViewById(R.id.qt_hand_writing_hwv);
                    QTCorrectStuResultEntity stuResultEntity = (QTCorrectStuResultEntity) mAdapter.getItem(i);
                    // Copies strokes only from handwriting views in geometry-editable mode into
                    // the row's result entity. Rows without a handwriting view, or with a null
                    // item, are left alone.
                    if (qtSmartModeHwv != null && qtSmartModeHwv.isGeometryEditable() && stuResultEntity != null) {
                        stuResultEntity.getResultEntity().setTchCorrect(qtSmartModeHwv.getStrokes());
                    }
                }
            }
        }
    }

    public void setCorrectHeaderVisibility(int visibility) {
        if (mCorrectHeader != null) {
            mCorrectHeader.setVisibility(visibility);
        }
    }

    public List<Long> getHwIgnoreStuIds() {
        return mHwIgnoreStuIds;
    }

    public List<QTStuInfo> getCurCorrectTypeQTStuInfoList() {
        List<QTStuInfo> stuInfos = null;
        if (mHwStuInfoListClickIv != null) {
            // The list is the one stored as the icon's tag by onLoadStuInfoList. It is null before
            // the first load or when the icon was never shown.
            stuInfos = (List<QTStuInfo>) mHwStuInfoListClickIv.getTag();
        }
        return stuInfos;
    }

    public Button getUnCorrectBtn() {
        return mUnCorrectBtn;
    }

    public Button getRightBtn() {
        return mRightBtn;
    }

    public Button getWrongBtn() {
        return mWrongBtn;
    }

    public Button getBlankBtn() {
        return mBlankBtn;
    }

    public ImageView getHwStuInfoListClickIv() {
        return mHwStuInfoListClickIv;
    }


    @Override
    public ViewGroup getSceneRoot() {
        // Copies the name-click, excellent, question-change and geometry listeners from the parent
        // onto the scene root before returning it, so code that looks them up on the root finds
        // the parent's listeners.
        QTHelper.setQtNameClickListener(mSceneRoot, QTHelper.getQtNameClickListener(mSceneRootParent));
        QTHelper.setQTExcellentListener(mSceneRoot, QTHelper.getQTExcellentListener(mSceneRootParent));
        QTHelper.setQtQuestionChangeListener(mSceneRoot, QTHelper.getQtQuestionChangeListener(mSceneRootParent));
        QTHelper.setGeometryListener(mSceneRoot, QTHelper.getGeometryListener(mSceneRootParent));
        return super.getSceneRoot();
    }

    @Override
    public QTQuestion getQuestion() {
        // Writes in-progress strokes from visible rows into their result entities before the
        // question is handed out.
        saveVisibleEditableStrokes();
        return super.getQuestion();
    }

    @Override
    public boolean isGeometryEditable() {
        // Geometry editing counts as active if the base scene reports it or any visible
        // handwriting row is in geometry-editable mode.
        return super.isGeometryEditable() || isVisibleHWGeometryEditable();
    }

    private boolean isVisibleHWGeometryEditable() {
        if (mAdapter != null) {
            int composerStartPosition = mLinearLayoutManager.findFirstVisibleItemPosition();
            int composerEndPosition = mLinearLayoutManager.findLastVisibleItemPosition();
            // Stops at the first visible handwriting view in geometry mode. An empty layout (-1
            // start) falls through to false.
            for (int i = composerStartPosition; i <= composerEndPosition && composerStartPosition >= 0; i++) {
                ViewGroup view = (ViewGroup) mLinearLayoutManager.findViewByPosition(i);
                if (view != null) {
                    HandWritingView qtSmartModeHwv = view.findViewById(R.id.qt_hand_writing_hwv);
                    if (qtSmartModeHwv != null && qtSmartModeHwv.isGeometryEditable()) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    @Override
    public boolean isEditable() {
        // Editing counts as active if the base scene reports it or any visible handwriting row
        // reports editable.
        return super.isEditable() || isVisibleHWEditable();
    }

    private boolean isVisibleHWEditable() {
        if (mAdapter != null) {
            int composerStartPosition = mLinearLayoutManager.findFirstVisibleItemPosition();
            int composerEndPosition = mLinearLayoutManager.findLastVisibleItemPosition();
            for (int i = composerStartPosition; i <= composerEndPosition && composerStartPosition >= 0; i++) {
                ViewGroup view = (ViewGroup) mLinearLayoutManager.findViewByPosition(i);
                if (view != null) {
                    HandWritingView qtSmartModeHwv = view.findViewById(R.id.qt_hand_writing_hwv);
                    if (qtSmartModeHwv != null && qtSmartModeHwv.isEditable()) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    @Override
    public boolean switchScoreStyle(boolean isShowScoreStyle) {
        // Fails when the base refuses the switch or when no list adapter exists, as in choice,
        // judge or listening scenes.
        if (!super.switchScoreStyle(isShowScoreStyle)) {
            return false;
        }

        if (mAdapter != null) {
            // 将可能正在输入的临时笔迹保存下来
            saveVisibleEditableStrokes();
            // Re-registering the handwriting binders makes the class linker pick score or
            // non-score binders on the next bind, and notifyDataSetChanged forces that rebind for
            // every row.
            registerHandWritingAdapter();
            mAdapter.notifyDataSetChanged();
            return true;
        }

        return false;
    }

    @Override
    public void onInitChoiceData(CSQChoiceRes res) {
        // A result that arrives after the scene root is gone is dropped.
        if (mSceneRoot != null) {
            QTCorrectFactor.initChoiceCorrectLayout(mSceneRoot, mCurrentQuestionEntity, res.wrongMap,
                    res.halfRightMap, res.rightList, res.blankList);
        }
    }

    @Override
    public void onInitJudgeData(CSQJudgeRes res) {
        if (mSceneRoot != null) {
            QTCorrectFactor.initJudgeCorrectLayout(mSceneRoot, mCurrentQuestionEntity, res.rightList, res.wrongList, res.blankList);
        }
    }

    @Override
    public void onInitData(int correctType, List<? extends QTCorrectStuResultEntity> data) {
        // Discards a first page requested under a different filter, or one arriving before the
        // list views exist.
        if (correctType != mCurCorrectType || mRefreshLayout == null || mQTRv == null) {
            return;
        }

        boolean isEmpty = QTUtils.isListEmpty(data);
        updateUnCorrectTool(isEmpty);

        // An empty page hides the list and disables load-more. A non-empty page replaces the
        // items, clears any earlier "no more data" state so paging can resume, and scrolls to the
        // first row.
        if (isEmpty || mAdapter == null) {
            mQTRv.setVisibility(View.GONE);
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            mQTRv.setVisibility(View.VISIBLE);
            mRefreshLayout.setEnableLoadMore(true);
            mRefreshLayout.setNoMoreData(false);
            mAdapter.setItems(data);
            mAdapter.notifyDataSetChanged();
            scrollToTop();
        }
    }

    @Override
    public void onRefreshData(int correctType, List<? extends QTCorrectStuResultEntity> data) {
        if (mAdapter == null || mRefreshLayout == null) {
            return;
        }

        // A stale refresh is finished as failed so the refresh indicator still stops, and the
        // items are left untouched.
        if (correctType != mCurCorrectType) {
            mRefreshLayout.finishRefresh(false);
            return;
        }

        mRefreshLayout.finishRefresh(true);
        mAdapter.refreshItems(data);
    }

    @Override
    public void onLoadMoreData(int correctType, List<? extends QTCorrectStuResultEntity> data) {
        if (mAdapter == null || mRefreshLayout == null) {
            return;
        }

        if (correctType != mCurCorrectType) {
            mRefreshLayout.finishLoadMore(false);
            return;
        }

        // An empty page marks paging as exhausted and stops further load-more requests. The empty
        // list is still passed on to loadMoreItems.
        if (QTUtils.isListEmpty(data)) {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mRefreshLayout.finishLoadMore();
        }
        mAdapter.loadMoreItems(data);
    }

    @Override
    public void onLoadStuInfoList(int correctType, List<QTStuInfo> stuInfos) {
        // A student list loaded for a previous filter is ignored.
        if (correctType != mCurCorrectType) {
            QTLogUtils.w("correctType != mCurCorrectType");
            return;
        }

        // A new list is assumed to match the current statistics, so earlier per-student exclusions
        // are dropped.
        if (mHwIgnoreStuIds != null) {
            mHwIgnoreStuIds.clear();
        }

        if (QTUtils.isVisible(mHwStuInfoListClickIv)) {
            mHwStuInfoListClickIv.setTag(stuInfos);
        }
        initHwShownStuInfoList();
    }

    private void initHwShownStuInfoList() {
        if (mHwShownStuInfoListTv == null) {
            return;
        }

        // Scrolls back to the top so that a new list is read from its start.
        if (mHwShownStuInfoListTv.getScrollY() > 0) {
            mHwShownStuInfoListTv.setScrollY(0);
        }

        // Renders only while the list is open. A hidden list is rendered when the toggle opens it.
        if (QTUtils.isVisible(mHwShownStuInfoListTv)) {
            updateHwShownStuInfoList();
        }
    }

    private void updateHwShownStuInfoList() {
        QTStatisticsEntity statisticsData = getStatisticsData(mCurrentQuestionEntity.getSelectedIndex());
        if (statisticsData == null) {
            return;
        }

        String startString;
        int stuCount;
        // The header text and count come from the bucket matching the current filter. An unset
        // filter (-1) returns without touching the text.
        switch (mCurCorrectType) {
            case 0: {
                stuCount = statisticsData.getUnCorrectCount();
                startString = mContext.getString(R.string.qt_un_correct_num, stuCount);
            }
            break;
            case 1: {
                stuCount = statisticsData.getRightAnswerCount();
                startString = mContext.getString(R.string.qt_right_num, stuCount);
            }
            break;
            case 2: {
                stuCount = statisticsData.getWrongAnswerCount();
                startString = mContext.getString(R.string.qt_wrong_num, stuCount);
            }
            break;
            case 3: {
                stuCount = statisticsData.getBlankCount();
                startString = mContext.getString(R.string.qt_blank_num, stuCount);
            }
            break;
            default:
                return;
        }

        QTSpannableStringBuilder sb = new QTSpannableStringBuilder(startString, new ForegroundColorSpan(QTConstants.QTColor.STEM_CONTENT_COLOR));

        // Student names are appended only when the bucket is non-empty and a student list can be
        // stored on the visible icon.
        if (stuCount > 0 && QTUtils.isVisible(mHwStuInfoListClickIv)) {
            List<QTStuInfo> stuInfos = (List<QTStuInfo>) mHwStuInfoListClickIv.getTag();
            appendStuInfoList(sb, stuInfos);
        }

        if (mHwShownStuInfoListTv != null) {
            mHwShownStuInfoListTv.setText(sb);
        }
    }

    private void appendStuInfoList(QTSpannableStringBuilder sb, List<QTStuInfo> stuInfos) {
        if (QTUtils.isListEmpty(stuInfos)) {
            return;
        }

        for (QTStuInfo info : stuInfos) {
            // Students in mHwIgnoreStuIds are left out. Each name is followed by a full-width
            // comma, and the final delete drops the trailing separator.
            if (mHwIgnoreStuIds != null && mHwIgnoreStuIds.contains(info.getStuId())) {
                continue;
            }
            QTCorrectUtils.formatStuInfoBuilder(sb, info, false).append("，");
        }
        sb.delete(sb.length() - 1, sb.length());
    }

    private void updateHwIgnoreStuIds(QTCorrectStuResultEntity stuResultEntity) {
        if (mHwIgnoreStuIds != null) {
            // Toggles the student's id: present ids are removed, and absent ones are added. A long
            // argument cannot narrow to int, so List.remove(Object) is chosen and the id value is
            // removed, not an index.
            long curStuId = stuResultEntity.getQTStuInfo().getStuId();
            if (mHwIgnoreStuIds.contains(curStuId)) {
                mHwIgnoreStuIds.remove(curStuId);
            } else {
                mHwIgnoreStuIds.add(curStuId);
            }
        }
    }

    @Override
    public void onProofreadChanged(byte proofreadResultType, QTCorrectStuResultEntity stuResultEntity) {
        if (stuResultEntity == null) {
            return;
        }

        QTResultEntity resultEntity = stuResultEntity.getResultEntity();
        // Starts from the row's current score and text and overrides them only when the blank's
        // answer is known.
        double score = resultEntity.getScore();

        String correctScore = resultEntity.getCorrectScore();

        QTQuestionAnswer answer = getQuestionAnswer(mCurrentQuestionEntity.getSelectedIndex());
        if (answer != null) {
            // Type 1 gives the full answer score, 2 gives zero, and 3 gives half, as a double.
            // Example: an answer worth 5 gives 2.5 for half-right. Any other type keeps the row's
            // existing score.
            switch (proofreadResultType) {
                case 1: {
                    score = answer.getScore();
                    correctScore = QTStringUtils.formatToIntStr(score);
                }
                break;
                case 2: {
                    score = 0;
                    correctScore = "0";
                }
                break;
                case 3: {
                    score = answer.getScore() / 2.0;
                    correctScore = QTStringUtils.formatToIntStr(score);
                }
                break;
                default:
                    break;
            }
        }

        onCorrectScoreAndProofreadChanged(correctScore, score, proofreadResultType, stuResultEntity);
    }

    @Override
    public void onCorrectScoreAndProofreadChanged(String correctScore, double score, byte proofreadResultType, QTCorrectStuResultEntity stuResultEntity) {
        if (mCurrentQuestionEntity == null || stuResultEntity == null) {
            return;
        }

        // Nothing is recorded for a row without students or for a blank without statistics.
        List<QTStuInfo> stuInfoList = stuResultEntity.getStuInfoList();
        QTStatisticsEntity statisticsData = getStatisticsData(mCurrentQuestionEntity.getSelectedIndex());
        if (QTUtils.isListEmpty(stuInfoList) || statisticsData == null) {
            return;
        }

        QTResultEntity resultEntity = stuResultEntity.getResultEntity();
        int changeType;

        // 第一次校正判断
        if (!resultEntity.isShowProofreadRed()) {
            resultEntity.setShowProofreadRed(true);
            changeType = 0x20008;
        } else {
            changeType = 8;
        }

        // 分值变更
        if (!TextUtils.isEmpty(correctScore) && !correctScore.equalsIgnoreCase(resultEntity.getCorrectScore())) {
            resultEntity.setScore(score);
            resultEntity.setCorrectScore(correctScore);
            changeType |= 0x10000;
        }

        // 批改类型变更
        byte curProofreadResult = resultEntity.getProofreadResult();
        // Under the blank filter, a score change alone is enough to recount, even when the result
        // type stays the same.
        boolean needChaneInBlank = mCurCorrectType == 3
                && ((changeType & 0x10000) != 0);

        // Statistics are recalculated before setProofreadResult, because the
        // onType*ProofreadChanged methods read the row's old result from the entity to know which
        // bucket to leave.
        if (curProofreadResult != proofreadResultType) {
            updateCorrectStatisticsData(proofreadResultType, stuResultEntity, statisticsData);
            resultEntity.setProofreadResult(proofreadResultType);
            changeType |= 0x1000;
            resultEntity.setProofreadResultChanged(true);
        } else if (needChaneInBlank) {
            updateCorrectStatisticsData(proofreadResultType, stuResultEntity, statisticsData);
            // 小空统一处理后  不更改 proofreadResult
            resultEntity.setProofreadResultChanged(true);
        }

        QTQuestionView.IQtQuestionChangeListener listener = QTHelper.getQtQuestionChangeListener(mSceneRootParent);
        // A repeat proofread that changes neither score nor type (changeType still 8) is not
        // reported.
        if (listener != null && changeType != 8) {
            listener.onChange(mQTQuestion, changeType, resultEntity, stuInfoList.toArray(new QTStuInfo[0]));
        }
    }

    private void updateCorrectStatisticsData(byte proofreadResultType, QTCorrectStuResultEntity stuResultEntity, QTStatisticsEntity data) {
        // The counting rule depends on the active filter. Right and wrong share one rule, blank
        // has its own, and 0 or -1 fall through to the uncorrected rule.
        switch (mCurCorrectType) {
            case 1:
            case 2: {
                onTypeRightAndWrongProofreadChanged(proofreadResultType, stuResultEntity, data);
            }
            break;
            case 3: {
                onTypeBlankProofreadChanged(proofreadResultType, stuResultEntity, data);
            }
            break;
            default: {
                onTypeUnCorrectProofreadChanged(proofreadResultType, stuResultEntity, data);
            }
            break;
        }

        // 需要更新四个布局的数量
        updateCorrectTips();
        // 更新头部角标
        updateRecIndexBtn(mCurrentQuestionEntity.getSelectedIndex());
        // 更新成员及其人数
        updateHwShownStuInfoList();
    }

    private void onTypeUnCorrectProofreadChanged(byte proofreadResultType, QTCorrectStuResultEntity stuResultEntity, QTStatisticsEntity data) {
        // count is the number of students sharing this grouped answer, so buckets move by whole
        // groups. Half-right (3) is counted in the wrong bucket.
        int count = stuResultEntity.getStuInfoList().size();
        QTResultEntity resultEntity = stuResultEntity.getResultEntity();

        int unCorrectCount = data.getUnCorrectCount();
        int rightAnswerCount = data.getRightAnswerCount();
        int wrongAnswerCount = data.getWrongAnswerCount();

        byte curProofreadResultType = resultEntity.getProofreadResult();
        // Leaving the uncorrected state removes the group from that bucket and toggles its
        // students in the ignore list, which hides them from the shown uncorrected names.
        if (curProofreadResultType == 0) {
            unCorrectCount -= count;
            updateHwIgnoreStuIds(stuResultEntity);
        }

        // Example with 3 students going from uncorrected to half-right: uncorrected drops by 3 and
        // wrong rises by 3. Going from wrong to right instead moves 3 from wrong to right. A
        // change between wrong and half-right leaves the wrong count alone.
        if (proofreadResultType == 1) {
            rightAnswerCount += count;
            if (curProofreadResultType != 0) {
                wrongAnswerCount -= count;
            }
        } else {
            if (curProofreadResultType == 1) {
                rightAnswerCount -= count;
            }
            if (curProofreadResultType != 2 && curProofreadResultType != 3) {
                wrongAnswerCount += count;
            }
        }

        data.setUnCorrectCount(unCorrectCount);
        data.setRightAnswerCount(rightAnswerCount);
        data.setWrongAnswerCount(wrongAnswerCount);

        updateOnClickUnCorrectTool();
    }

    private void onTypeRightAndWrongProofreadChanged(byte proofreadResultType, QTCorrectStuResultEntity stuResultEntity, QTStatisticsEntity data) {
        int count = stuResultEntity.getStuInfoList().size();
        QTResultEntity resultEntity = stuResultEntity.getResultEntity();

        int rightAnswerCount = data.getRightAnswerCount();
        int wrongAnswerCount = data.getWrongAnswerCount();

        byte curProofreadResultType = resultEntity.getProofreadResult();
        // Moving to right always shifts the group from wrong to right. Moving to wrong or
        // half-right shifts it back only when the old result was right, because wrong and
        // half-right already share the wrong bucket. Each real move toggles the students in the
        // ignore list.
        if (proofreadResultType == 1) {
            rightAnswerCount += count;
            wrongAnswerCount -= count;

            updateHwIgnoreStuIds(stuResultEntity);
        } else if (curProofreadResultType != 2 && curProofreadResultType != 3) {
            wrongAnswerCount += count;
            rightAnswerCount -= count;

            updateHwIgnoreStuIds(stuResultEntity);
        }

        data.setRightAnswerCount(rightAnswerCount);
        data.setWrongAnswerCount(wrongAnswerCount);
    }

    private void onTypeBlankProofreadChanged(byte proofreadResultType, QTCorrectStuResultEntity stuResultEntity, QTStatisticsEntity data) {
        int count = stuResultEntity.getStuInfoList().size();
        QTResultEntity resultEntity = stuResultEntity.getResultEntity();

        int rightAnswerCount = data.getRightAnswerCount();
        int wrongAnswerCount = data.getWrongAnswerCount();

        byte curProofreadResultType = resultEntity.getProofreadResult();
        // Blank-filter counts never subtract from the blank bucket. The first change of a row (its
        // changed flag still false) only adds the group to right or wrong and toggles its ignore
        // state. Later changes move the group between right and wrong only when it crosses the
        // right boundary.
        if (proofreadResultType == 1) {
            if (resultEntity.isProofreadResultChanged()) {
                if (curProofreadResultType != 1) {
                    rightAnswerCount += count;
                    wrongAnswerCount -= count;
                }
            } else {
                rightAnswerCount += count;

                updateHwIgnoreStuIds(stuResultEntity);
            }
        } else {
            if (resultEntity.isProofreadResultChanged()) {
                if (curProofreadResultType == 1) {
                    wrongAnswerCount += count;
                    rightAnswerCount -= count;
                }
            } else {
                wrongAnswerCount += count;

                updateHwIgnoreStuIds(stuResultEntity);
            }
        }

        data.setRightAnswerCount(rightAnswerCount);
        data.setWrongAnswerCount(wrongAnswerCount);
    }

    private View.OnClickListener mUnCorrectClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mAdapter == null) {
                return;
            }

            // Only the rows currently loaded in the adapter are corrected one by one, and only
            // those still uncorrected (result 0).
            List<?> list = mAdapter.getItems();
            if (QTUtils.isListEmpty(list)) {
                return;
            }

            // The tapped view decides the result: half-right 3, wrong 2 or right 1. Any other view
            // id is ignored.
            int proofreadResultType;
            int clickId = v.getId();
            if (clickId == R.id.qt_un_correct_half_right_tv) {
                proofreadResultType = 3;
            } else if (clickId == R.id.qt_un_correct_wrong_tv) {
                proofreadResultType = 2;
            } else if (clickId == R.id.qt_un_correct_right_tv) {
                proofreadResultType = 1;
            } else {
                return;
            }

            // Without a known answer, the score text stays empty and the score stays -1.
            // onCorrectScoreAndProofreadChanged then treats the change as type-only and leaves the
            // row's score as it is.
            String correctScore = "";
            double score = -1f;
            // 1、增加分数
            QTQuestionAnswer questionAnswer = getQuestionAnswer(mCurrentQuestionEntity.getSelectedIndex());
            if (questionAnswer != null) {
                if (proofreadResultType == 1) {
                    score = questionAnswer.getScore();
                    correctScore = QTStringUtils.formatToIntStr(score);
                } else if (proofreadResultType == 2) {
                    score = 0f;
                    correctScore = "0";
                } else if (proofreadResultType == 3) {
                    score = (questionAnswer.getScore() / 2.0);
                    correctScore = QTStringUtils.formatToIntStr(score);
                }
            }

            for (Object item : list) {
                QTCorrectStuResultEntity stuResultEntity = QTHelper.getObj(item, QTCorrectStuResultEntity.class);
                if (stuResultEntity == null) {
                    continue;
                }
                QTResultEntity resultEntity = stuResultEntity.getResultEntity();
                if (resultEntity.getProofreadResult() == 0) {
                    // Each row goes through the same path as a single proofread, so counts, ignore
                    // ids and listener reports are updated per row.
                    onCorrectScoreAndProofreadChanged(correctScore, score, (byte) proofreadResultType, stuResultEntity);
                }
            }

            QTStatisticsEntity data = getStatisticsData(mCurrentQuestionEntity.getSelectedIndex());
            if (data != null) {
                // Students still counted as uncorrected after the loaded rows are handled are
                // moved in one step: all to right for a right batch, otherwise to wrong. Example:
                // uncorrected 10 with 6 of them in loaded rows leaves 4, which are then added to
                // right or wrong.
                int unCorrectCount = data.getUnCorrectCount();
                if (unCorrectCount > 0) {
                    int rightAnswerCount = data.getRightAnswerCount();
                    int wrongAnswerCount = data.getWrongAnswerCount();

                    data.setUnCorrectCount(0);
                    if (proofreadResultType == 1) {
                        data.setRightAnswerCount(rightAnswerCount + unCorrectCount);
                    } else {
                        data.setWrongAnswerCount(wrongAnswerCount + unCorrectCount);
                    }

                    updateCorrectTips();
                    // 更新成员及其数量
                    updateHwShownStuInfoList();
                    // 控制按钮 批量按钮按钮显示
                    updateOnClickUnCorrectTool();
                }
            }

            QTQuestionView.IQtQuestionChangeListener listener = QTHelper.getQtQuestionChangeListener(mSceneRootParent);
            if (listener != null) {
                // The batch itself is reported once with code 200712, the chosen result type and
                // its score.
                listener.onUnCorrectToolsClick(mQTQuestion, 200712,
                        (byte) proofreadResultType, correctScore, score);
            }

            // 刷新列表
            mAdapter.notifyDataSetChanged();
        }
    };

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The blank button and any other view fall into filter 3.
            int correctType;
            if (v == mUnCorrectBtn) {
                correctType = 0;
            } else if (v == mRightBtn) {
                correctType = 1;
            } else if (v == mWrongBtn) {
                correctType = 2;
            } else {
                correctType = 3;
            }

            if (correctType == mCurCorrectType) {
                return;
            }

            mCurCorrectType = correctType;

            if (mCurCorrectType == 0) {
                // Choosing uncorrected resets the batch labels to their "whole list" wording and
                // shows the tool. Every other filter hides it.
                mIsShowAllWrongAndAllRight = true;
                mUnCorrectTool.setVisibility(View.VISIBLE);
            } else {
                mUnCorrectTool.setVisibility(View.GONE);
            }

            // Visible stroke edits are saved before the new filter's page replaces the rows. The
            // labels, first page and student list are then reloaded for the new filter.
            saveVisibleEditableStrokes();
            updateCorrectTips();
            loadAsyncInitData();
            loadAsyncHwStuInfoList();
        }
    };
}
