/*
 * Shows one exam's detail page. initView builds a list with a header and a footer view and hides
 * everything. getData runs on every onResume, fetches ExamInfoEntity by the examId intent extra
 * and stores it in data. Its success callback then reveals the views and picks the list adapter
 * and the visibility of the bottom buttons from consolidateStatus, from whether the node list is
 * empty, and from the subject. Header clicks, list-row clicks and the bound bottom buttons read
 * that stored data to open question lists, reports, knowledge point details or exercise sessions,
 * and both exercise starters refetch the page data when they fail.
 */
package com.xh.abrustu.exam;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.abrustu.exam.adapter.ExamPaperEmptyAdapter;
import com.xh.abrustu.exam.adapter.ExamPaperListAdapter;
import com.xh.abrustu.exam.adapter.ExamPaperPassAdapter;
import com.xh.abrustu.exam.utils.ExamUtils;
import com.xh.abrustu.exam.view.ExamPaperFooterView;
import com.xh.abrustu.exam.view.ExamPaperHeaderView;
import com.xh.abrustu.mine.activity.PersonalizedLearningReportsAct;
import com.xh.abrustu.networkapi.ExamApiImpl;
import com.xh.abrustu.networkapi.entity.ExamInfoEntity;
import com.xh.abrustu.networkapi.entity.ExamInfoEntity.NodeAnalyzeDtoList;
import com.xh.brush.activity.BaseBrushActivity;
import com.xh.brush.adapter.BaseListViewAdapter;
import com.xh.common.doexercise.presenter.impl.SelectQuestionPresenterForExam;
import com.xh.common.http.RequestFailBean;
import com.xh.common.interfaces.AbstractOnJump2DoExercisePageListener;
import com.xh.common.listener.AbstractOnApiListener;
import com.xh.common.module.ModuleConfigManager;
import com.xh.common.util.CustomToastUtil;
import com.xh.common.util.KotlinUtils;
import com.xh.common.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class ExamPaperDetailActivity extends BaseBrushActivity {
  @BindView(R.id.listView)
  ListView listView;
  @BindView(R.id.bottomLayout)
  ViewGroup bottomLayout;
  /**
   * Created in initView rather than bound, because it is added as a ListView header; its click
   * callbacks carry the viewId codes handled in initListener.
   */
  ExamPaperHeaderView headerView;
  @BindView(R.id.titleText)
  TextView titleText;
  /**
   * Read once from the "examId" extra and used for the exam info request and for every route
   * opened from this screen.
   */
  String examId;
  ExamPaperListAdapter listAdapter;
  /**
   * Last exam info from getData, null until the first success and set to whatever onSuccess
   * receives, including null; every handler that reads it checks it for null first.
   */
  private ExamInfoEntity data;
  @BindView(R.id.group)
  Group group;
  @BindView(R.id.yinyingView)
  View yinyingView;
  /**
   * Copied from module config in initView; when false, the three bottom buttons and the
   * knowledge-node actions show a tip instead of navigating.
   */
  private boolean isOverCome;
  /**
   * Defaults to 0 when the KEY_SUBJECT_ID extra is absent; through ExamUtils.checkNotScience it
   * also decides which layout branch getData's success callback takes.
   */
  int subjectId;

  @Override
  public void initView() {
    AppMethodBeat.i(2116);
    super.initView();
    subjectId = getIntent().getIntExtra("KEY_SUBJECT_ID",0);
    titleText.setText("考试详情");
    headerView = new ExamPaperHeaderView(context);
    listView.addHeaderView(headerView);
    listView.addFooterView(new ExamPaperFooterView(context));
    listAdapter = new ExamPaperListAdapter(context);
    ExamPaperListAdapter adapter = listAdapter;
    listView.setAdapter(adapter);
    // Everything stays hidden until getData's success callback receives non-null data, so a failed
    // or null load leaves the screen without a list or buttons.
    bottomLayout.setVisibility(View.GONE);
    listView.setVisibility(View.GONE);
    headerView.setVisibility(View.GONE);
    yinyingView.setVisibility(View.GONE);
    examId = getIntent().getStringExtra("examId");
    isOverCome = ModuleConfigManager.getInstance().isKnowledgeGraphOverComeOpen();
    AppMethodBeat.o(2116);
  }

  @Override
  public void initListener() {
    AppMethodBeat.i(2117);
    super.initListener();
    // viewId here is a code sent by ExamPaperHeaderView, not a resource id; the lambda's own data
    // parameter shadows the field, so the exam info is read through this.data.
    headerView.setOnChildViewClickListener((view, viewId, data) -> {
      AppMethodBeat.i(2129);
      switch (viewId){
        case 88:
          // Falls back to false when no exam info has loaded yet, so the question list still
          // opens.
          boolean isSubjectTemplags = false;
          if(this.data != null){
            isSubjectTemplags = this.data.isSubQuestionStatus();
          }
          ExamRouter.nextExaminationQuestionList(context,examId,subjectId,isSubjectTemplags,false);
          break;
          //学习报告
        case 100:
          PersonalizedLearningReportsAct.open(context,examId);
          break;
        // Only nodes whose getFinishCapture() is 1 are passed on, so for nodes with values 1, 0, 1
        // two are sent; if none match, overcomeKnowledgeNodes receives an empty list and shows its
        // info toast.
        case 99:
          if(this.data !=null){
            List<NodeAnalyzeDtoList> nodeAnalyzeDtoList = this.data.getNodeAnalyzeDtoList();
            if(!Utils.isListEmpty(nodeAnalyzeDtoList)){
              List<NodeAnalyzeDtoList> nodeList = new ArrayList<>();
              for(NodeAnalyzeDtoList nodeAnalyze : nodeAnalyzeDtoList){
                if(nodeAnalyze.getFinishCapture() == 1){
                  nodeList.add(nodeAnalyze);
                }
              }
              overcomeKnowledgeNodes(nodeList);
            }
          }
          break;
        default:
          break;
      }
      AppMethodBeat.o(2129);
    });
    // The row item is null-checked before either action; the second action also needs loaded exam
    // info with a subject id.
    listAdapter.setOnItemChildViewClickListener((view, operatePosition, viewId, data) -> {
      AppMethodBeat.i(2126);
      NodeAnalyzeDtoList item = listAdapter.getItem(operatePosition);
      switch (viewId){
        // Starts an exercise session for just this row's node, through the same path the header
        // uses for several nodes.
        case 66:
          if(item != null){
            List<NodeAnalyzeDtoList> nodeList = new ArrayList<>();
            nodeList.add(item);
            overcomeKnowledgeNodes(nodeList);
          }
          break;
          // 去知识点详情
        case 88:
          if( item != null && this.data != null && this.data.getSubjectId() != null){
            ExamRouter.nextKnowledgePointDetail2(context,item.getNodeId(),this.data.getSubjectId());
          }
          break;
      }
      AppMethodBeat.o(2126);
    });
    AppMethodBeat.o(2117);
  }

  /**
   * Replaces the ListView's adapter with one holding a single placeholder row, so the pass or
   * empty adapter draws one item beneath the header; listAdapter keeps its rows and is set back on
   * the list by the next getData success.
   */
  private void setOtherAdapter(BaseListViewAdapter<String> baseAdapter){
    AppMethodBeat.i(2118);
    listView.setAdapter(baseAdapter);
    List<String> rows = new ArrayList<>();
    rows.add("test");
    baseAdapter.setList(rows);
    baseAdapter.notifyDataSetChanged();
    AppMethodBeat.o(2118);
  }

  /**
   * Called by the view binding for each of the four views; each early return still records the
   * click and closes the trace before leaving.
   */
  @OnClick({R.id.text1, R.id.text2, R.id.text3,R.id.leftImage})
  public void onClick(View view){
    AppMethodBeat.i(2119);
    switch (view.getId()){
      case R.id.text1:
        if(!isOverCome) {
          KotlinUtils.showTipText();
          SensorsDataAutoTrackHelper.trackViewOnClick(view);
          AppMethodBeat.o(2119);
          return;
        }
        ExamRouter.nextCaptureHistory(context,examId,subjectId,true);
        break;
      case R.id.text2:
        if(!isOverCome) {
          KotlinUtils.showTipText();
          SensorsDataAutoTrackHelper.trackViewOnClick(view);
          AppMethodBeat.o(2119);
          return;
        }
        ExamRouter.nextTestHistory(context,examId,subjectId);
        break;
      case R.id.text3:
        if(!isOverCome) {
          KotlinUtils.showTipText();
          SensorsDataAutoTrackHelper.trackViewOnClick(view);
          AppMethodBeat.o(2119);
          return;
        }
        simulateTest();
        break;
        // The back button is the only one not gated by isOverCome.
        case R.id.leftImage:
          finish();
          break;
      default:
        break;
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
    AppMethodBeat.o(2119);
  }
  /**
   * 知识点攻克
   */
  private void overcomeKnowledgeNodes(List<NodeAnalyzeDtoList> nodeAnalyzeDtoList){
    // Checks isOverCome first, then needs loaded exam info for its examId; an empty list means
    // there is nothing to practise, so a toast is shown instead of starting a session.
    AppMethodBeat.i(2120);
    if(!isOverCome) {
      KotlinUtils.showTipText();
      AppMethodBeat.o(2120);
      return;
    }
    if(data == null){
      AppMethodBeat.o(2120);
      return;
    }
    if(!Utils.isListEmpty(nodeAnalyzeDtoList)){
      // Only node ids go to the presenter, in input order.
      List<String> ids = new ArrayList<>();
      for(NodeAnalyzeDtoList nodeAnalyze : nodeAnalyzeDtoList){
        ids.add(nodeAnalyze.getNodeId());
      }
      SelectQuestionPresenterForExam.Builder builder = new SelectQuestionPresenterForExam.Builder();
      // The presenter drives the loader through these callbacks; the subject comes from the intent
      // extra, while the exam id comes from the loaded data.
      builder.setActivity(this)
        .setBookId("EXAM_SCIENCE")
        .setSubjectId(subjectId)
        .setExamId(data.getExamId())
        .setNodeList(ids)
        .setOnStartActivityListener(new AbstractOnJump2DoExercisePageListener(){
          @Override
          public void onShowProgress() {
            AppMethodBeat.i(2092);
            showLoader("");
            AppMethodBeat.o(2092);
          }

          @Override
          public void onHideProgress() {
            AppMethodBeat.i(2093);
            closeLoader();
            AppMethodBeat.o(2093);
          }
          @Override
          public void failed(RequestFailBean bean) {
            AppMethodBeat.i(2094);
            super.failed(bean);
            // Calling onResume reruns getData, refreshing the page after the base listener has
            // reported the failure.
            onResume();
            AppMethodBeat.o(2094);
          }
        });
      SelectQuestionPresenterForExam p = builder.build();
      p.selectQuestion();
    }else {
      CustomToastUtil.showInfoToast("知识点已攻克");
    }
    AppMethodBeat.o(2120);
  }

  /**
   * 模拟测试
   */
  private void simulateTest() {
    // Needs loaded exam info; unlike overcomeKnowledgeNodes it sets no node list on the builder.
    AppMethodBeat.i(2122);
    if(data == null){
      AppMethodBeat.o(2122);
      return;
    }
    SelectQuestionPresenterForExam.Builder builder = new SelectQuestionPresenterForExam.Builder();
    builder.setActivity(this)
          .setBookId("EXAM_SCIENCE")
          .setSubjectId(subjectId)
          .setExamId(data.getExamId())
          .setOnStartActivityListener(new AbstractOnJump2DoExercisePageListener(){
            @Override
            public void onShowProgress() {
              AppMethodBeat.i(2259);
              showLoader("试卷组建中，请稍后");
              AppMethodBeat.o(2259);
            }

            @Override
            public void onHideProgress() {
              AppMethodBeat.i(2260);
              closeLoader();
              AppMethodBeat.o(2260);
            }

            @Override
            public void failed(RequestFailBean bean) {
              AppMethodBeat.i(2261);
              super.failed(bean);
              // Reloads the exam info directly after the base listener reports the failure.
              getData();
              AppMethodBeat.o(2261);
            }
          });
      SelectQuestionPresenterForExam p = builder.build();
      p.selectQuestion();
    AppMethodBeat.o(2122);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_exam_paper_detail;
  }

  @Override
  protected void onResume() {
    // Runs on first show and on every return to this screen, so the status and buttons reflect the
    // latest server data.
    AppMethodBeat.i(2123);
    super.onResume();
    getData();
    AppMethodBeat.o(2123);
  }

  private void getData(){
    AppMethodBeat.i(2124);
    // The loader is closed in both callbacks.
    showLoader("");
    ExamApiImpl.getExamApi().examInfo(examId, new AbstractOnApiListener<ExamInfoEntity>(){
      @Override
      public void onSuccess(ExamInfoEntity data) {
        AppMethodBeat.i(2138);
        closeLoader();
        // Stored even when null, which makes the later actions return early until another load
        // succeeds.
        ExamPaperDetailActivity.this.data = data;
        if(data != null){
          bottomLayout.setVisibility(View.VISIBLE);
          headerView.setVisibility(View.VISIBLE);
          yinyingView.setVisibility(View.VISIBLE);
          listView.setVisibility(View.VISIBLE);
          headerView.update(data);
          headerView.setEmptyList();
          // The full node list is set first, but the checks below can replace the adapter shown,
          // and each later check overrides the visibility set before it, so their order matters.
          listAdapter.setList(data.getNodeAnalyzeDtoList());
          listView.setAdapter(listAdapter);
          listAdapter.notifyDataSetChanged();
          // Status 0 shows the bottom buttons without the group, status 2 hides the buttons and
          // shows the pass adapter, and any other value shows the buttons plus the group.
          if(data.getConsolidateStatus() == 0) {
            bottomLayout.setVisibility(View.VISIBLE);
            yinyingView.setVisibility(View.VISIBLE);
            group.setVisibility(View.GONE);
          }else if(data.getConsolidateStatus() == 2){//考试通过
            group.setVisibility(View.GONE);
            //底部按钮
            bottomLayout.setVisibility(View.GONE);
            yinyingView.setVisibility(View.GONE);
            headerView.setEmptyList();
            setOtherAdapter(new ExamPaperPassAdapter(context));
          }else {
            bottomLayout.setVisibility(View.VISIBLE);
            yinyingView.setVisibility(View.VISIBLE);
            group.setVisibility(View.VISIBLE);
          }
          // For any status other than 2, a null or empty node list swaps in the empty adapter
          // while keeping the buttons chosen above.
          if(data.getConsolidateStatus() != 2){
            if(data.getNodeAnalyzeDtoList() == null || data.getNodeAnalyzeDtoList().isEmpty() ){
              headerView.setEmptyList();
              setOtherAdapter(new ExamPaperEmptyAdapter(context));
            }
          }
          // Runs last, so for a subject that ExamUtils.checkNotScience accepts it overrides both
          // earlier choices; for example, consolidateStatus 2 with subQuestionStatus true and
          // assignStatus 2 ends with the buttons and group visible and the empty adapter instead
          // of the pass adapter.
          if(ExamUtils.checkNotScience(subjectId)){
            headerView.setEmptyList();
            if(data.isSubQuestionStatus() &&  data.getAssignStatus() == 2){
              bottomLayout.setVisibility(View.VISIBLE);
              yinyingView.setVisibility(View.VISIBLE);
              group.setVisibility(View.VISIBLE);
            }else if(data.isSubQuestionStatus() &&  data.getAssignStatus() == 1){
              bottomLayout.setVisibility(View.VISIBLE);
              yinyingView.setVisibility(View.VISIBLE);
              group.setVisibility(View.GONE);
            }else {
              bottomLayout.setVisibility(View.GONE);
              yinyingView.setVisibility(View.GONE);
              group.setVisibility(View.GONE);
            }

            setOtherAdapter(new ExamPaperEmptyAdapter(context));
          }
        }
        AppMethodBeat.o(2138);
      }

      @Override
      public void onError(RequestFailBean bean) {
        AppMethodBeat.i(2141);
        closeLoader();
        // Leaves data and the views as they were, either hidden or showing the previous result.
        Utils.httpFailed(ExamPaperDetailActivity.this,bean);
        AppMethodBeat.o(2141);
      }
    });
    AppMethodBeat.o(2124);
  }
  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
    AppMethodBeat.at(this, hasFocus);
  }
}
