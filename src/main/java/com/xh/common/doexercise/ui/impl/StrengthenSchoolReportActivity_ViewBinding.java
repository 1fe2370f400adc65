/*
 * Binds the views of StrengthenSchoolReportActivity in the ButterKnife style. The constructor
 * looks up each id in a root view, casts it to the field's type and stores it on the activity. For
 * the five clickable ids it also installs a debouncing listener that forwards to onViewClicked,
 * and keeps those views in its own fields. unbind clears every injected field and listener, and a
 * second call throws.
 */
package com.xh.common.doexercise.ui.impl;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.R;
import com.xh.common.widget.FlowTagView;

public class StrengthenSchoolReportActivity_ViewBinding implements Unbinder {

    /**
     * Activity being bound; null means unbind has already run.
     */
    private StrengthenSchoolReportActivity target;

    /**
     * These clickable views are kept only so unbind can remove their listeners; the activity's
     * fields hold the typed references.
     */
    private View subjectTopicView, knowledgeGraphView, doExerciseConditionView, playAgainView, watchProblemView;

    /**
     * Binds against the window's decor view, so the content layout must already be set. The trace
     * pair comes after the delegated constructor because this(...) must be the first statement.
     */
    public StrengthenSchoolReportActivity_ViewBinding(StrengthenSchoolReportActivity target) {
        this(target, target.getWindow().getDecorView());
        AppMethodBeat.i(148583);
        AppMethodBeat.o(148583);
    }

    /**
     * Each required lookup throws IllegalStateException naming the field when the id is missing or
     * has the wrong type, so the layout must contain all twenty ids.
     */
    public StrengthenSchoolReportActivity_ViewBinding(StrengthenSchoolReportActivity target, View source) {
        AppMethodBeat.i(148584);
        this.target = target;

        // Reused for each clickable id: it is found untyped, cast separately, and kept as the
        // owner of the listener.
        View view;
        target.mTxtAchieveTopicResult = Utils.findRequiredViewAsType(source, R.id.txt_achieve_topic_result, "field 'mTxtAchieveTopicResult'", TextView.class);
        target.mFlowTagView = Utils.findRequiredViewAsType(source, R.id.flow_tag_view, "field 'mFlowTagView'", FlowTagView.class);
        target.mFlowTagView2 = Utils.findRequiredViewAsType(source, R.id.flow_tag_view2, "field 'mFlowTagView2'", FlowTagView.class);
        target.mTxtAchieveKnowledgeGraphNodeInfo = Utils.findRequiredViewAsType(source, R.id.txt_achieve_knowledge_graph_node_info, "field 'mTxtAchieveKnowledgeGraphNodeInfo'", TextView.class);
        target.mTxtConsumingTime = Utils.findRequiredViewAsType(source, R.id.txt_consuming_time, "field 'mTxtConsumingTime'", TextView.class);
        target.mTxtAccuracy = Utils.findRequiredViewAsType(source, R.id.txt_accuracy, "field 'mTxtAccuracy'", TextView.class);
        target.mTxtReachToStandard = Utils.findRequiredViewAsType(source, R.id.txt_reach_to_standard, "field 'mTxtReachToStandard'", TextView.class);
        target.mLayoutEnglishInfo = Utils.findRequiredViewAsType(source, R.id.layout_english_info, "field 'mLayoutEnglishInfo'", LinearLayout.class);
        target.mTxtScoreOfWaitJudge = Utils.findRequiredViewAsType(source, R.id.txt_score_of_wait_judge, "field 'mTxtScoreOfWaitJudge'", TextView.class);
        target.mLayoutAchieveSubjectTopic = Utils.findRequiredViewAsType(source, R.id.layout_achieve_subject_topic, "field 'mLayoutAchieveSubjectTopic'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.txt_info_subject_topic, "field 'mTxtInfoSubjectTopic' and method 'onViewClicked'");
        target.mTxtInfoSubjectTopic = Utils.castView(view, R.id.txt_info_subject_topic, "field 'mTxtInfoSubjectTopic'", TextView.class);
        subjectTopicView = view;
        // The debouncing listener ignores rapid repeat clicks until it re-enables itself on the
        // main thread, then passes the clicked view to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                AppMethodBeat.i(108076);
                target.onViewClicked(v);
                AppMethodBeat.o(108076);
            }
        });
        target.mLlAchieveKnowledgePoint = Utils.findRequiredViewAsType(source, R.id.ll_achieve_knowledge_point, "field 'mLlAchieveKnowledgePoint'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.txt_achieve_knowledge_graph, "field 'mTxtAchieveKnowledgeGraph' and method 'onViewClicked'");
        target.mTxtAchieveKnowledgeGraph = Utils.castView(view, R.id.txt_achieve_knowledge_graph, "field 'mTxtAchieveKnowledgeGraph'", TextView.class);
        knowledgeGraphView = view;
        // Same forwarding for the knowledge-graph link; every clickable id reaches the same
        // onViewClicked, which dispatches by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                AppMethodBeat.i(140598);
                target.onViewClicked(v);
                AppMethodBeat.o(140598);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_achieve_do_exercise_condition, "field 'mTxtAchieveDoExerciseCondition' and method 'onViewClicked'");
        target.mTxtAchieveDoExerciseCondition = Utils.castView(view, R.id.txt_achieve_do_exercise_condition, "field 'mTxtAchieveDoExerciseCondition'", TextView.class);
        doExerciseConditionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                AppMethodBeat.i(148115);
                target.onViewClicked(v);
                AppMethodBeat.o(148115);
            }
        });
        target.mTxtAchieveLectureCanListen = Utils.findRequiredViewAsType(source, R.id.txt_achieve_lecture_can_listen, "field 'mTxtAchieveLectureCanListen'", TextView.class);
        target.mFlAchieveDoExerciseCondition = Utils.findRequiredViewAsType(source, R.id.fl_achieve_do_exercise_condition, "field 'mFlAchieveDoExerciseCondition'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_play_again, "field 'mBtnPlayAgain' and method 'onViewClicked'");
        target.mBtnPlayAgain = Utils.castView(view, R.id.btn_play_again, "field 'mBtnPlayAgain'", Button.class);
        playAgainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                AppMethodBeat.i(145083);
                target.onViewClicked(v);
                AppMethodBeat.o(145083);
            }
        });
        // The placeholder stays a plain View, so no cast step is needed.
        target.mViewPlaceHolder = Utils.findRequiredView(source, R.id.view_place_holder, "field 'mViewPlaceHolder'");
        view = Utils.findRequiredView(source, R.id.btn_watch_problem, "field 'mBtnWatchProblem' and method 'onViewClicked'");
        target.mBtnWatchProblem = Utils.castView(view, R.id.btn_watch_problem, "field 'mBtnWatchProblem'", Button.class);
        watchProblemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                AppMethodBeat.i(147870);
                target.onViewClicked(v);
                AppMethodBeat.o(147870);
            }
        });
        target.mTxtAchieveKnowledgeGraphHeadNodeInfo = Utils.findRequiredViewAsType(source, R.id.txt_achieve_knowledge_graph_head_node_info, "field 'mTxtAchieveKnowledgeGraphHeadNodeInfo'", TextView.class);
        AppMethodBeat.o(148584);
    }

    /**
     * Any call after the first throws, and the trace exit is recorded before throwing so the pair
     * stays balanced.
     */
    @Override
    public void unbind() {
        AppMethodBeat.i(148585);
        StrengthenSchoolReportActivity target = this.target;
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            AppMethodBeat.o(148585);
            throw exception;
        } else {
            // The field is cleared first, so a repeat call fails even though the cleanup below
            // works on the local copy.
            this.target = null;
            target.mTxtAchieveTopicResult = null;
            target.mFlowTagView = null;
            target.mFlowTagView2 = null;
            target.mTxtAchieveKnowledgeGraphNodeInfo = null;
            target.mTxtConsumingTime = null;
            target.mTxtAccuracy = null;
            target.mTxtReachToStandard = null;
            target.mLayoutEnglishInfo = null;
            target.mTxtScoreOfWaitJudge = null;
            target.mLayoutAchieveSubjectTopic = null;
            target.mTxtInfoSubjectTopic = null;
            target.mLlAchieveKnowledgePoint = null;
            target.mTxtAchieveKnowledgeGraph = null;
            target.mTxtAchieveDoExerciseCondition = null;
            target.mTxtAchieveLectureCanListen = null;
            target.mFlAchieveDoExerciseCondition = null;
            target.mBtnPlayAgain = null;
            target.mViewPlaceHolder = null;
            target.mBtnWatchProblem = null;
            target.mTxtAchieveKnowledgeGraphHeadNodeInfo = null;
            // Listeners are removed before the views are dropped because each anonymous listener
            // captures the activity, so the views no longer reach it.
            subjectTopicView.setOnClickListener(null);
            subjectTopicView = null;
            knowledgeGraphView.setOnClickListener(null);
            knowledgeGraphView = null;
            doExerciseConditionView.setOnClickListener(null);
            doExerciseConditionView = null;
            playAgainView.setOnClickListener(null);
            playAgainView = null;
            watchProblemView.setOnClickListener(null);
            watchProblemView = null;
            AppMethodBeat.o(148585);
        }
    }
}
