/*
 * Shows the rest screen reached after a learner answers three or five exercises wrong in a row in
 * knowledge-graph practice, acting as a passive view for KnowledgeGraphContinuousMistakePresenter.
 * initView hands the intent extras to the presenter, which then calls back showMistakeTxt,
 * showView, showAndSetTagAdapter, setCanListenLectureNum and showRestTime to fill the screen.
 * onResume and onPause are forwarded so the presenter follows the lifecycle. Which texts and
 * buttons appear depends on presenter flags (three versus five mistakes, strengthen mode,
 * wrong-repository homework) and on whether a match id is present. Clicks go through onViewClicked
 * to presenter navigation methods.
 */
package com.xh.common.doexercise.ui.impl;

import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xh.abrustu.knowledgegraph.adapter.TagAdapter;
import com.xh.common.R;
import com.xh.common.base.AppManager;
import com.xh.common.base.BaseActivity;
import com.xh.common.base.XHApplication;
import com.xh.common.db.questionBean.TagRelationBean;
import com.xh.common.doexercise.presenter.impl.KnowledgeGraphContinuousMistakePresenter;
import com.xh.common.doexercise.ui.IKnowledgeGraphContinuousMistakeView;
import com.xh.common.util.TopicUtil;
import com.xh.common.util.Utils;
import com.xh.common.widget.FlowTagView;
import com.xh.xhcore.common.base.XhBasePresenter;

import java.util.Locale;

/**
 * 知识图谱-连续三道、五道错题
 */
public class KnowledgeGraphContinuousMistakeActivity extends BaseActivity implements IKnowledgeGraphContinuousMistakeView {

    @BindView(R.id.txt_rest_time)
    TextView txtRestTime;
    @BindView(R.id.ll_achieve_top_layout)
    LinearLayout llAchieveTopLayout;
    @BindView(R.id.txt_mistake_desc)
    TextView txtMistakeDesc;
    @BindView(R.id.txt_mistake_desc2)
    TextView txtMistakeDesc2;
    @BindView(R.id.txt_achieve_knowledge_graph_head_node_info)
    TextView txtAchieveKnowledgeGraphHeadNodeInfo;
    @BindView(R.id.flow_tag_view)
    FlowTagView flowTagView;
    @BindView(R.id.txt_achieve_knowledge_graph_node_info)
    TextView txtAchieveKnowledgeGraphNodeInfo;
    @BindView(R.id.ll_achieve_knowledge_point)
    LinearLayout llAchieveKnowledgePoint;
    @BindView(R.id.txt_achieve_look_mistake_topic)
    TextView txtAchieveLookMistakeTopic;
    @BindView(R.id.txt_achieve_lecture_can_listen)
    TextView txtAchieveLectureCanListen;
    @BindView(R.id.fl_achieve_look_mistake_topic)
    FrameLayout flAchieveLookMistakeTopic;
    @BindView(R.id.btn_play_again)
    Button btnPlayAgain;
    @BindView(R.id.view_place_holder)
    View viewPlaceHolder;
    @BindView(R.id.view_place_holder2)
    View viewPlaceHolder2;
    @BindView(R.id.btn_have_a_rest)
    Button btnHaveARest;
    @BindView(R.id.btn_continue)
    Button btnContinue;

    /**
     * Set only in the five-mistake branch of showMistakeTxt; when true, the header back arrow asks
     * the presenter to clear cached files before finishing.
     */
    private boolean isDeleteTmpFolder;

    @Override
    public XhBasePresenter initPresenter() {
        // Delegates to initPresenter_2 so the concrete presenter type is created in one place;
        // every method here casts the inherited presenter field back to
        // KnowledgeGraphContinuousMistakePresenter.
        return initPresenter_2();
    }

    @Override
    public void setUIForSeaElection() {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_knowledge_graph_continuous_mistake;
    }

    public KnowledgeGraphContinuousMistakePresenter initPresenter_2() {
        return new KnowledgeGraphContinuousMistakePresenter();
    }

    @Override
    public void initView() {
        // Sets the header title, then passes the launching intent's extras (possibly null) to the
        // presenter, which drives the rest of the screen through the view callbacks.
        mHeadWidget.setTitleText(R.string.continue_mistake_rest);
        ((KnowledgeGraphContinuousMistakePresenter) presenter).init(getIntent().getExtras());
    }

    @Override
    protected void onResume() {
        // Forwards the lifecycle event to the presenter after the framework call; onPause below
        // mirrors this order.
        super.onResume();
        ((KnowledgeGraphContinuousMistakePresenter) presenter).onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ((KnowledgeGraphContinuousMistakePresenter) presenter).onPause();
    }

    /**
     * 设置连续三题、五题的文字
     */
    @Override
    public void showMistakeTxt(int majiangId, String matchId) {
        // Within each mode the checks run in order and later ones overwrite texts set earlier, so
        // the wrong-repository homework text beats the match-id text, which beats the first
        // choice.
        if (((KnowledgeGraphContinuousMistakePresenter) presenter).isContinueThree()) {
            // The five-minute rest wording appears only when the matchId argument is empty and
            // TopicUtil.isNotReset(majiangId) is false; any non-empty matchId, or isNotReset true,
            // takes the else branch.
            if (TextUtils.isEmpty(matchId) && !TopicUtil.isNotReset(majiangId)) {
                String continuousMistakes3 = "5分钟";
                txtRestTime.setText(String.format(Locale.getDefault(), "剩余时间休息：%s", continuousMistakes3));
                txtMistakeDesc.setText(Utils.getString(XHApplication.mContext, R.string.do_exercise_continuous_mistakes3));
                txtMistakeDesc2.setText(Utils.getString(XHApplication.mContext, R.string.do_exercise_continuous_mistakes3_desc));
            } else {
                txtRestTime.setText(Utils.getString(XHApplication.mContext, R.string.do_exercise_continuous_mistakes3));
                txtMistakeDesc.setText("连错3题，你可以学习错题知识点，或");
                txtMistakeDesc2.setText("可能你开启了没有学过的章节，可关闭未学过的章节");
            }
            // In three-mistake mode the play-again button and its spacer are always hidden.
            btnPlayAgain.setVisibility(View.GONE);
            viewPlaceHolder.setVisibility(View.GONE);
            // Checks the presenter's own match id rather than the parameter; when set it replaces
            // the first line and empties the second.
            if (!TextUtils.isEmpty(((KnowledgeGraphContinuousMistakePresenter) presenter).getMatchId())) {
                txtMistakeDesc.setText("连错3题，你可以学习错题知识点");
                txtMistakeDesc2.setText("");
            }
            // Hides the second line entirely instead of emptying it; this runs last, so it wins
            // over the match-id text above.
            if (((KnowledgeGraphContinuousMistakePresenter) presenter).isWrongRepositoryHomework()) {
                txtMistakeDesc.setText("连错3题，你可以学习错题知识点");
                txtMistakeDesc2.setVisibility(View.GONE);
            }
        } else {
            txtRestTime.setText(Utils.getString(XHApplication.mContext, R.string.do_exercise_continuous_mistakes5));
            txtMistakeDesc.setText(Utils.getString(XHApplication.mContext, R.string.do_exercise_continuous_mistakes5_desc));
            // Outside strengthen mode the second line becomes a tappable link (see the
            // txt_mistake_desc2 case in onViewClicked); in strengthen mode it, play-again and the
            // spacer are hidden.
            if (!((KnowledgeGraphContinuousMistakePresenter) presenter).isStrengthen()) {
                // 给末尾的文字添加下划线
                SpannableString desc = new SpannableString(getString(R.string.do_exercise_continuous_mistakes5_desc2));
                // Underlines the six characters ending just before the last one: for a
                // 20-character string the span covers indexes 13 to 18, end 19 being exclusive;
                // flags 0 request no special span behaviour.
                desc.setSpan(new UnderlineSpan(), desc.length() - 7, desc.length() - 1, 0);
                txtMistakeDesc2.setText(desc);
            } else {
                btnPlayAgain.setVisibility(View.GONE);
                txtMistakeDesc2.setVisibility(View.GONE);
                viewPlaceHolder.setVisibility(View.GONE);
            }
            // Marks that the back arrow must clear cached files.
            isDeleteTmpFolder = true;

            // A non-empty presenter match id overrides the texts above and hides play-again even
            // outside strengthen mode.
            if (!TextUtils.isEmpty(((KnowledgeGraphContinuousMistakePresenter) presenter).getMatchId())) {
                txtMistakeDesc.setText("连错5题，你可以学习错题知识点");
                txtMistakeDesc2.setText("");

                btnPlayAgain.setVisibility(View.GONE);
                viewPlaceHolder.setVisibility(View.GONE);
            }
            if (((KnowledgeGraphContinuousMistakePresenter) presenter).isWrongRepositoryHomework()) {
                txtMistakeDesc.setText("连错5题，你可以学习错题知识点");
                txtMistakeDesc2.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void showRestTime(String restTime) {
        // Receives ready-formatted text from the presenter, replacing whatever showMistakeTxt put
        // in the same view.
        txtRestTime.setText(restTime);
    }

    /**
     * One handler for all six bound views; the binding class gives each a debouncing listener that
     * calls this method.
     */
    @OnClick({R.id.head_left_img_iv, R.id.btn_have_a_rest, R.id.btn_play_again, R.id.txt_achieve_look_mistake_topic, R.id.txt_mistake_desc2, R.id.btn_continue})
    public void onViewClicked(View v) {
        int id = v.getId();
        if (id == R.id.head_left_img_iv) {
            // Cache files are cleared only if the five-mistake branch ran; the screen finishes
            // either way.
            if (isDeleteTmpFolder) {
                ((KnowledgeGraphContinuousMistakePresenter) presenter).clearCacheFile();
            }
            finish();
        } else if (id == R.id.btn_have_a_rest) {
            // Closes this activity through AppManager instead of finish(), and clears no cache
            // files.
            AppManager.getAppManager().finishActivity(this);
        } else if (id == R.id.btn_play_again) {
            ((KnowledgeGraphContinuousMistakePresenter) presenter).oneMoreGame(this);
        } else if (id == R.id.txt_achieve_look_mistake_topic) {//查看错题
            ((KnowledgeGraphContinuousMistakePresenter) presenter).jump2WatchProblem(this);
        } else if (id == R.id.txt_mistake_desc2) {
            // The second line acts as a link only in five-mistake mode; taps on it in
            // three-mistake mode do nothing.
            if (!((KnowledgeGraphContinuousMistakePresenter) presenter).isContinueThree()) {
                ((KnowledgeGraphContinuousMistakePresenter) presenter).turnToBookCatalogueActivity(this);
            }
        } else if (id == R.id.btn_continue) {//继续练习
            ((KnowledgeGraphContinuousMistakePresenter) presenter).continuePractice(this);
        }
    }

    /**
     * 显示知识点标签
     */
    @Override
    public void showAndSetTagAdapter(TagAdapter tagAdapter) {
        // Showing the tags hides the plain node-info text in the same section, so after this call
        // only the tag list is visible there.
        llAchieveKnowledgePoint.setVisibility(View.VISIBLE);
        txtAchieveKnowledgeGraphNodeInfo.setVisibility(View.GONE);
        flowTagView.setVisibility(View.VISIBLE);
        flowTagView.setAdapter(tagAdapter);
        flowTagView.setOnTagClickListener(mOnTagClickListener);
    }

    /**
     * Created with the activity and attached on each showAndSetTagAdapter call; it reads the
     * tapped item from the current adapter and opens knowledge point detail only for
     * TagRelationBean items, ignoring any other type.
     */
    FlowTagView.OnTagClickListener mOnTagClickListener = (view, v, position) -> {
        Object object = view.getAdapter().getItem(position);
        if (object instanceof TagRelationBean) {
            TagRelationBean item = (TagRelationBean) object;
            ((KnowledgeGraphContinuousMistakePresenter) presenter).jump2KnowledgePointDetailActivity(this, item);
        }
    };

    @Override
    public void setCanListenLectureNum(int lectureNum) {
        // Zero or negative hides the label; a count of 3 gives "3道题目有微课". Nothing here makes the
        // label visible again once hidden.
        if (lectureNum <= 0) {
            txtAchieveLectureCanListen.setVisibility(View.GONE);
            return;
        }
        txtAchieveLectureCanListen.setText(String.format(Locale.getDefault(), "%d道题目有微课", lectureNum));
    }

    @Override
    public void showView(int majiangId, String matchId, boolean isTagAdapterNull) {
        // Only three-mistake mode sets the continue button here; in five-mistake mode it keeps its
        // layout state. If the matchId argument or the presenter's match id is non-empty, the
        // button shows only when tags exist (isTagAdapterNull false); with both empty,
        // TopicUtil.isNotReset decides alone. The spacer always follows the button.
        if (((KnowledgeGraphContinuousMistakePresenter) presenter).isContinueThree()) {
            if (!TextUtils.isEmpty(matchId)) {
                if (isTagAdapterNull) {
                    btnContinue.setVisibility(View.GONE);
                    viewPlaceHolder2.setVisibility(View.GONE);
                } else {
                    btnContinue.setVisibility(View.VISIBLE);
                    viewPlaceHolder2.setVisibility(View.VISIBLE);
                }
            } else if (!TextUtils.isEmpty(((KnowledgeGraphContinuousMistakePresenter) presenter).getMatchId())) {
                if (isTagAdapterNull) {
                    btnContinue.setVisibility(View.GONE);
                    viewPlaceHolder2.setVisibility(View.GONE);
                } else {
                    btnContinue.setVisibility(View.VISIBLE);
                    viewPlaceHolder2.setVisibility(View.VISIBLE);
                }
            } else if (TopicUtil.isNotReset(majiangId)) {
                btnContinue.setVisibility(View.VISIBLE);
                viewPlaceHolder2.setVisibility(View.VISIBLE);
            } else {
                btnContinue.setVisibility(View.GONE);
                viewPlaceHolder2.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Left empty; strengthen-mode changes are made in showMistakeTxt.
     */
    @Override
    public void showForStrengthen() {

    }
}
