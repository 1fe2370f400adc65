/*
 * Connects HomePageFragment's 28 view fields to views under a supplied root, and sends clicks on
 * seven views to the fragment's single onViewClicked: book store, timer image, download, growth
 * list, PK, wrong question and exam test. There is only a two-argument constructor, so the caller
 * must pass the fragment's inflated root view. unbind nulls every bound field, detaches all seven
 * listeners and clears target, so a second unbind throws.
 */
package com.xh.abrustu.homepage.ui.impl;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.common.widget.FontTextView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class HomePageFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value here is how a repeated unbind is detected.
   */
  private HomePageFragment target;

  /**
   * The seven clickable views are held (view5, view3, view4, view2, view6, view7, view) so that
   * unbind can detach their listeners. Their numbers do not follow the order in which they are
   * bound.
   */
  private View view5;

  private View view3;

  private View view4;

  private View view2;

  private View view6;

  private View view7;

  private View view;

  /**
   * Lookups run in the order shown. A missing id or a wrong type throws at that lookup, and the
   * fields after it are left unset.
   */
  public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
    AppMethodBeat.i(2806);
    this.target = target;

    // These views are cast to FontTextView, so the layout must use FontTextView or a subclass for
    // these ids.
    target.mTxtEnergyNum = Utils.findRequiredViewAsType(source, R.id.txt_energy_num, "field 'mTxtEnergyNum'", FontTextView.class);
    target.mProfileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'mProfileImage'", ImageView.class);
    target.ivBadge = Utils.findRequiredViewAsType(source, R.id.iv_badge, "field 'ivBadge'", ImageView.class);
    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mTxtName'", FontTextView.class);
    target.mImgCreditRating = Utils.findRequiredViewAsType(source, R.id.img_credit_rating, "field 'mImgCreditRating'", ImageView.class);
    target.mTxtTopicNumStatistics = Utils.findRequiredViewAsType(source, R.id.txt_topic_num_statistics, "field 'mTxtTopicNumStatistics'", FontTextView.class);
    // The id comes from the abrutchrank R class, and the view must be a SwipeMenuRecyclerView
    // rather than a plain RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, com.xh.abrutchrank.R.id.recycler_view, "field 'mRecyclerView'", SwipeMenuRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.txtTopicNumToday = Utils.findRequiredViewAsType(source, R.id.txt_topic_num_today, "field 'txtTopicNumToday'", FontTextView.class);
    view5 = Utils.findRequiredView(source, R.id.layout_book_store, "field 'mLayoutBookStore' and method 'onViewClicked'");
    // Stored as a plain View without castView, so any view type works for layout_book_store.
    // layoutDownload is stored the same way.
    target.mLayoutBookStore = view5;
    // Each of the seven listeners forwards to onViewClicked(v), so the fragment must tell the
    // clicked view apart from v.
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        AppMethodBeat.i(2798);
        target.onViewClicked(v);
        AppMethodBeat.o(2798);
      }
    });
    target.mTvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'mTvTimer'", TextView.class);
    // Casting to ViewGroup lets the layout use any container type for rl_timer. rlPraise,
    // rlTaskScore, layoutGrowthList, layoutPk, layoutWrongQuestion and examTest follow the same
    // rule.
    target.mRlTimer = Utils.findRequiredViewAsType(source, R.id.rl_timer, "field 'mRlTimer'", ViewGroup.class);
    view3 = Utils.findRequiredView(source, R.id.iv_timer, "field 'mIvTimer' and method 'onViewClicked'");
    target.mIvTimer = Utils.castView(view3, R.id.iv_timer, "field 'mIvTimer'", ImageView.class);
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        AppMethodBeat.i(2801);
        target.onViewClicked(v);
        AppMethodBeat.o(2801);
      }
    });
    // view1 is bound as a plain View and gets no click listener.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    view4 = Utils.findRequiredView(source, R.id.layout_download, "field 'layoutDownload' and method 'onViewClicked'");
    target.layoutDownload = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        AppMethodBeat.i(2802);
        target.onViewClicked(v);
        AppMethodBeat.o(2802);
      }
    });
    target.icPk = Utils.findRequiredViewAsType(source, R.id.ic_pk, "field 'icPk'", ImageView.class);
    target.tvDownloadStatus = Utils.findRequiredViewAsType(source, R.id.tv_download_status, "field 'tvDownloadStatus'", TextView.class);
    target.growthNewsImage = Utils.findRequiredViewAsType(source, R.id.iv_growth_dot, "field 'growthNewsImage'", ImageView.class);
    target.ivDownloadStatus = Utils.findRequiredViewAsType(source, R.id.iv_download_status, "field 'ivDownloadStatus'", ImageView.class);
    target.tvDownloadCount = Utils.findRequiredViewAsType(source, R.id.tv_download_count, "field 'tvDownloadCount'", FontTextView.class);
    target.txtTaskScore = Utils.findRequiredViewAsType(source, R.id.txt_task_score, "field 'txtTaskScore'", FontTextView.class);
    target.txtPraise = Utils.findRequiredViewAsType(source, R.id.txt_praise, "field 'txtPraise'", FontTextView.class);
    target.rlPraise = Utils.findRequiredViewAsType(source, R.id.rl_praise, "field 'rlPraise'", ViewGroup.class);
    target.rlTaskScore = Utils.findRequiredViewAsType(source, R.id.rl_task_score, "field 'rlTaskScore'", ViewGroup.class);
    // view2 is bound after view5, view3 and view4. Only its field name follows a numbering, not
    // its position in the order.
    view2 = Utils.findRequiredView(source, R.id.layout_growth_list, "field 'layoutGrowthList' and method 'onViewClicked'");
    target.layoutGrowthList = Utils.castView(view2, R.id.layout_growth_list, "field 'layoutGrowthList'", ViewGroup.class);
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        AppMethodBeat.i(2803);
        target.onViewClicked(v);
        AppMethodBeat.o(2803);
      }
    });
    view6 = Utils.findRequiredView(source, R.id.layout_pk, "field 'layoutPk' and method 'onViewClicked'");
    target.layoutPk = Utils.castView(view6, R.id.layout_pk, "field 'layoutPk'", ViewGroup.class);
    view6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        AppMethodBeat.i(2804);
        target.onViewClicked(v);
        AppMethodBeat.o(2804);
      }
    });
    view7 = Utils.findRequiredView(source, R.id.layout_wrong_question, "field 'layoutWrongQuestion' and method 'onViewClicked'");
    target.layoutWrongQuestion = Utils.castView(view7, R.id.layout_wrong_question, "field 'layoutWrongQuestion'", ViewGroup.class);
    view7.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        AppMethodBeat.i(2807);
        target.onViewClicked(v);
        AppMethodBeat.o(2807);
      }
    });
    // The field named view holds the exam-test layout. It is the last view bound, and its listener
    // is the last one removed in unbind.
    view = Utils.findRequiredView(source, R.id.layout_exam_test, "field 'examTest' and method 'onViewClicked'");
    target.examTest = Utils.castView(view, R.id.layout_exam_test, "field 'examTest'", ViewGroup.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        AppMethodBeat.i(2805);
        target.onViewClicked(v);
        AppMethodBeat.o(2805);
      }
    });
    AppMethodBeat.o(2806);
  }

  @Override
  public void unbind() {
    AppMethodBeat.i(2808);
    HomePageFragment target = this.target;
    // AppMethodBeat.o runs before the throw so that the trace entry for unbind still gets its
    // exit.
    if (target == null) {
      IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
      AppMethodBeat.o(2808);
      throw exception;
    }
    // Nulled before the fields are cleared, so any repeated call fails at the check above.
    this.target = null;

    target.mTxtEnergyNum = null;
    target.mProfileImage = null;
    target.ivBadge = null;
    target.mTxtName = null;
    target.mImgCreditRating = null;
    target.mTxtTopicNumStatistics = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.txtTopicNumToday = null;
    target.mLayoutBookStore = null;
    target.mTvTimer = null;
    target.mRlTimer = null;
    target.mIvTimer = null;
    target.view1 = null;
    target.layoutDownload = null;
    target.icPk = null;
    target.tvDownloadStatus = null;
    target.growthNewsImage = null;
    target.ivDownloadStatus = null;
    target.tvDownloadCount = null;
    target.txtTaskScore = null;
    target.txtPraise = null;
    target.rlPraise = null;
    target.rlTaskScore = null;
    target.layoutGrowthList = null;
    target.layoutPk = null;
    target.layoutWrongQuestion = null;
    target.examTest = null;

    // Each listener is removed before its reference is dropped, so no view keeps an anonymous
    // listener that captures the fragment.
    view5.setOnClickListener(null);
    view5 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view6.setOnClickListener(null);
    view6 = null;
    view7.setOnClickListener(null);
    view7 = null;
    view.setOnClickListener(null);
    view = null;

    AppMethodBeat.o(2808);
  }
}
