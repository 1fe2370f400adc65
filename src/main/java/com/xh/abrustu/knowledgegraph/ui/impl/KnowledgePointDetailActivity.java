/*
 * Shows one knowledge point: a header with its name, concept text, tag chips and an optional
 * lecture entry, above a list of example questions. initView reads mKeyGameSource, so that field
 * must already hold the intent extra that initPresenter stores before this runs. initView then
 * gives the intent to the presenter, builds the list and listeners, and requests a refresh.
 * Results come back through refreshPage, and a failed request calls refreshPage(null, null) so
 * placeholders and the empty view appear. Clicks on questions, the lecture image and the exercise
 * button go to the presenter, which calls back through jump2Player, showPlayer or
 * showQuestionError.
 */
package com.xh.abrustu.knowledgegraph.ui.impl;

import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xh.abrustu.R;
import com.xh.abrustu.homepage.ui.impl.BaseDraftBookActivity;
import com.xh.abrustu.knowledgegraph.adapter.KnowledgePointTopicAdapter;
import com.xh.abrustu.knowledgegraph.adapter.TagAdapter;
import com.xh.abrustu.knowledgegraph.bean.KnowledgePointDetailBean;
import com.xh.abrustu.knowledgegraph.presenter.impl.KnowledgePointDetailPresenter;
import com.xh.abrustu.knowledgegraph.ui.IKnowledgePointDetailView;
import com.xh.common.db.questionBean.QuestionBean;
import com.xh.common.http.RequestFailBean;
import com.xh.common.util.DataPointsBuriedUtils;
import com.xh.common.util.DialogUtil;
import com.xh.common.util.Utils;
import com.xh.common.widget.FlowTagView;
import com.xh.common.widget.SelectQuestionJudgeDialog;
import com.xh.questiontype.utils.JsoupBuilderUtils;
import com.xh.richtext.XHRichText;

import java.util.List;
import java.util.Locale;

public class KnowledgePointDetailActivity extends
        BaseDraftBookActivity<IKnowledgePointDetailView, KnowledgePointDetailPresenter> implements
        IKnowledgePointDetailView, SwipeRefreshLayout.OnRefreshListener {

    private KnowledgePointTopicAdapter mAdapter;
    @BindView(com.xh.abrutchrank.R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Holds -1 when the intent has no KEY_GAME_SOURCE extra; the shown code acts only on the value
     * 2.
     */
    private int mKeyGameSource;
    @BindView(R.id.btn_do_exercise)
    Button mBtnDoExercise;
    @BindView(R.id.ll_do_exercise)
    LinearLayout mLLDoExercise;
    @BindView(R.id.ll_do_exercise_line)
    View mDoExerciseLine;
    @BindView(R.id.layout_knowledge_point_detail_head)
    LinearLayout mLayoutKnowledgePointDetailHead;
    @BindView(R.id.knowledge_point_name)
    TextView mKnowledgePointName;
    @BindView(R.id.knowledge_point_concept)
    XHRichText mKnowledgePointConcept;
    @BindView(R.id.ll_knowledge_point_module)
    FlowTagView mLLKnowledgePointModule;
    @BindView(R.id.tv_knowledge_point_answer)
    TextView mTvKnowledgePointAnswer;
    @BindView(R.id.checkbox_knowledge_point_answer_switch)
    CheckBox mCheckBoxKnowledgePointAnswerSwitch;
    /**
     * Not bound by annotation; showEmptyView looks it up and inflates it on the first empty
     * result, and mEmptyView stays null until then.
     */
    ViewStub mStubEmptyView;
    View mEmptyView;
    @BindView(R.id.ll_knowledge_point_small_class)
    LinearLayout mLLKnowledgePointSmallClass;
    @BindView(R.id.tv_knowledge_point_small_class)
    TextView mTvKnowledgePointSmallClass;
    @BindView(R.id.knowledge_point_small_class_title)
    TextView mTvKnowledgePointSmallClassTitle;
    @BindView(R.id.knowledge_point_small_class)
    ImageView mImageViewKnowledgePointSmallClass;
    /**
     * Created on the first refresh that has a tag and reused on later refreshes.
     */
    private TagAdapter<KnowledgePointDetailBean.TagNodeDto> mTagAdapter;

    @Override
    protected boolean isNeedHeadView() {
        // The base activity shows no head view for this screen.
        return false;
    }

    /**
     * Left empty, so show and hide requests for the refresh indicator change nothing here.
     */
    @Override
    public void showRefreshLayout() {
    }

    @Override
    public void hideRefreshLayout() {
    }

    @Override
    public void initView() {
        // source 2: opened from a game, exercise entry is hidden
        if (mKeyGameSource == 2) {
            mLLDoExercise.setVisibility(View.GONE);
            mDoExerciseLine.setVisibility(View.GONE);
        }
        // The presenter gets the intent before the refresh is requested below.
        presenter.init(getIntent());
        // mAdapter must exist before initListener and before any refreshPage call, because both
        // use it without a null check.
        initRecycleView();
        initListener();
        this.presenter.refreshKnowledgePointDetail();
    }

    private void initListener() {
        mCheckBoxKnowledgePointAnswerSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The numeric code and label go to the tracking call unchanged, on every toggle in
            // either direction.
            DataPointsBuriedUtils.INSTANCE.setNormalBury(1000,"答案开/关-我的学情");
            if (isChecked) {
                mTvKnowledgePointAnswer.setText(getText(R.string.tv_knowledge_point_answer_switch_on));
                // Checked puts the list in its answer-showing mode and unchecked turns it off; the
                // label text follows the same state.
                mAdapter.setIsForHistory(true);
            } else {
                mTvKnowledgePointAnswer.setText(getText(R.string.tv_knowledge_point_answer_switch_off));
                mAdapter.setIsForHistory(false);
            }
        });
        mBtnDoExercise.setOnClickListener(v -> this.presenter.clickOnPlayKnowledgeGraph(this));
    }

    /**
     * 初始化列表
     */
    private void initRecycleView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new KnowledgePointTopicAdapter();
        mAdapter.setOnClickListener(v -> {
            // Each item view must carry its position under tag_first and its QuestionBean under
            // tag_second; unboxing a missing tag_first throws.
            int tag = (int) v.getTag(R.id.tag_first);
            QuestionBean questionBean = (QuestionBean) v.getTag(R.id.tag_second);
            presenter.clickOnTopicItem(this,tag,questionBean);
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void refreshPage(KnowledgePointDetailBean detailBean, List<QuestionBean> practiceMetaList) {
        // The header is always redrawn, including when both arguments are null after a failed
        // request.
        showKnowledgeDetail(detailBean);
        boolean isEmpty = Utils.isListEmpty(practiceMetaList);
        // The answer switch and label become visible only when there are questions; otherwise
        // showEmptyView hides them and the adapter keeps its current data.
        if (!isEmpty) {
            mTvKnowledgePointAnswer.setVisibility(View.VISIBLE);
            mCheckBoxKnowledgePointAnswerSwitch.setVisibility(View.VISIBLE);
            mAdapter.setNewData(practiceMetaList);
        }
        showEmptyView(isEmpty);
    }

    @Override
    public void onRefresh() {
        this.presenter.refreshKnowledgePointDetail();
    }

    private void showKnowledgeDetail(KnowledgePointDetailBean detailBean) {
        mLayoutKnowledgePointDetailHead.setVisibility(View.VISIBLE);
        // A null bean or a null tag shows the placeholder text in the name and concept views and
        // leaves the lecture entry and tag chips as they were.
        if (detailBean == null || detailBean.getTag() == null) {
            mKnowledgePointName.setText("暂无数据");
            mKnowledgePointConcept.setText("暂无数据");
        } else {
            KnowledgePointDetailBean.TagDto tag = detailBean.getTag();
            String tagName = tag.getTagName();
            String tagDescription = tag.getTagDescription();
            String tagLectureUrl = tag.getTagLectureUrl();
            String tagCode = tag.getTagCode();
            String lectureId = tag.getLectureId();
            List<KnowledgePointDetailBean.TagNodeDto> tagList = detailBean.getTagList();
            // Only an exact empty string becomes the placeholder; the small-class title shows the
            // same name.
            mKnowledgePointName.setText("".equals(tagName) ? "暂无数据" : tagName);
            mTvKnowledgePointSmallClassTitle.setText("".equals(tagName) ? "暂无数据" : tagName);
            // TextUtils.isEmpty treats both null and "" as no lecture, which hides the whole
            // entry.
            if (TextUtils.isEmpty(tagLectureUrl)) {
                mLLKnowledgePointSmallClass.setVisibility(View.GONE);
                mTvKnowledgePointSmallClass.setVisibility(View.GONE);
            } else {
                mLLKnowledgePointSmallClass.setVisibility(View.VISIBLE);
                mTvKnowledgePointSmallClass.setVisibility(View.VISIBLE);
                // The listener captures this refresh's code, URL and lecture id. A later refresh
                // with a URL replaces it, and one without a URL only hides the entry.
                mImageViewKnowledgePointSmallClass.setOnClickListener(v -> {
                    DataPointsBuriedUtils.INSTANCE.setKnowledgePointLecture(tagCode,tagLectureUrl);
                    presenter.clickLecture("DEFAULT_BOOK_ID", tagLectureUrl, lectureId, 2);
                });
            }
            showConceptText("".equals(tagDescription) ? "暂无数据" : tagDescription);
            if (mTagAdapter == null) {
                mTagAdapter = new TagAdapter<>();
            }
            mLLKnowledgePointModule.setAdapter(mTagAdapter);
            mTagAdapter.addAll(tagList);
            // Tag chips get a listener that does nothing, so tapping them has no effect.
            mLLKnowledgePointModule.setOnTagClickListener((parent, view, position) -> { });
        }
    }

    private void showConceptText(String conceptText) {
        // Matches the size 20 passed to fromBuilder below, so the view and the built spans agree.
        mKnowledgePointConcept.setTextSize(20f);
        Spanned span = JsoupBuilderUtils.fromBuilder(conceptText, Color.parseColor("#2a2a2a"),20);
        mKnowledgePointConcept.setText(span);
    }

    private void showEmptyView(boolean isShow) {
        if (isShow) {
            // A ViewStub can inflate only once, so the inflated view is kept and reused on every
            // later empty result.
            if (mEmptyView == null) {
                mStubEmptyView = ButterKnife.findById(KnowledgePointDetailActivity.this, R.id.stub_empty_view);
                mEmptyView = mStubEmptyView.inflate();
                TextView tv_forward_books_store = (TextView) mEmptyView
                        .findViewById(R.id.tv_forward_books_store);
                tv_forward_books_store.setTextColor(Utils.getColor(this,R.color.color_999999));
                tv_forward_books_store.setText("暂时还没有例题喔~");
            }
            // Hides the answer switch even if an earlier non-empty refresh showed it.
            mCheckBoxKnowledgePointAnswerSwitch.setVisibility(View.GONE);
            mTvKnowledgePointAnswer.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
        } else if (mEmptyView != null) {
            mEmptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public KnowledgePointDetailPresenter initPresenter() {
        // Read here so the value is ready when initView checks it.
        mKeyGameSource = this.getIntent().getIntExtra("KEY_GAME_SOURCE", -1);
        return new KnowledgePointDetailPresenter();
    }

    @Override
    public void httpFailed(RequestFailBean failBean) {
        super.httpFailed(failBean);
        // Reuses the normal display path with no data, giving placeholder headers and the empty
        // view.
        refreshPage(null, null);
    }

    @Override
    public void showQuestionError(String questionId) {
        // The dialog has no cancel option, and its callback finishes the activity whatever type it
        // reports.
        SelectQuestionJudgeDialog.showCustomNoCancelDialog(this,
                "题目出错",
                String.format(Locale.getDefault(),"当前题目没有内容，题目id为：%s，请将问题反馈给学海老师",questionId),
                "好的，我知道了",
                new DialogUtil.CallBack() {
                    @Override
                    public void back(int type, Object obj) {
                        finish();
                    }
                });
    }

    @Override
    public void jump2Player(String lectureId, String path, int type) {
        Utils.startLecturePlayer(lectureId,path,type, this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The presenter is null-checked here and in onDestroy.
        if(presenter != null){
            presenter.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter and adapter are released before super.onDestroy runs.
        if(presenter != null){
            presenter.onDestroy();
        }
        if (mAdapter != null) {
            mAdapter.clear();
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_knowledge_point_detail;
    }

    @Override
    public void showPlayer(String lectureId) {
        if (this.presenter != null) {
            this.presenter.showPlayer(lectureId, this);
        }
    }

}
