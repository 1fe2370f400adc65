/*
 * A ViewPager adapter that shows one page per QTQuestion, with an index label, an optional debug
 * answer line and an optional explanation. instantiateItem inflates a page and records its holder
 * and root view in two SparseArrays keyed by position, and destroyItem removes them. The bulk
 * methods reloadQuestions, setDrawType, setPaintOrEraser and getQuestion therefore reach only
 * pages that currently exist. The answer and explanation flags are read only while a page is being
 * built, so they must be set before the affected pages are created.
 */
package com.xh.common.doexercise.adapter;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.R;
import com.xh.common.R2;
import com.xh.common.db.questionBean.QuestionBean;
import com.xh.common.doexercise.beans.QuestionErrorEventBean;
import com.xh.common.util.EventBusUtil;
import com.xh.common.util.EventMsg;
import com.xh.common.util.KotlinUtils;
import com.xh.common.util.Utils;
import com.xh.logutils.LogManager;
import com.xh.questiontype.QTQuestionView;
import com.xh.questiontype.bean.QTQuestion;
import com.xh.questiontype.bean.QTQuestionAnswer;
import com.xh.questiontype.bean.QTQuestionContent;
import com.xh.richtext.XHRichText;
import com.xh.xhcore.common.adaptation.TextViewAdaptationUtil;
import com.xh.xhcore.common.util.XHScreenUtil;
import com.xh.xhcore.common.util.XHToast;
import com.pelnotor.xh_handwriting.DrawType;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SonQuestionPagerAdapter extends PagerAdapter {

  /**
   * A null list gives a count of 0, so the pager never asks for a page that would call datas.get.
   */
  private List<QTQuestion> datas;
  /**
   * Keys are page positions, not contiguous indices, so the loops below read entries through
   * keyAt.
   */
  private SparseArray<ViewHolder> mViewHolders;
  private SparseArray<View> mQTViews;
  private View.OnClickListener mOnClickListener;
  private boolean isShowAnswer;
  private boolean isRefereeArea = false;
  private boolean isShowExplain = false;

  /**
   * A value of 0 means "not computed yet". The first page that shows an explanation computes it,
   * and every later page reuses it, so a later change in screen width is not picked up.
   */
  private float width = 0;

  public SonQuestionPagerAdapter(List<QTQuestion> datas) {
    AppMethodBeat.i(131853);
    this.datas = datas;
    mViewHolders = new SparseArray<>(getCount());
    mQTViews = new SparseArray<>(getCount());
    isShowAnswer = false;
    AppMethodBeat.o(131853);
  }

  public void setOnClickListener(View.OnClickListener onClickListener) {
    this.mOnClickListener = onClickListener;
  }

  @Override
  public int getCount() {
    AppMethodBeat.i(131856);
    int count = datas == null ? 0 : datas.size();
    AppMethodBeat.o(131856);
    return count;
  }

  @Override
  public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
    // instantiateItem returns the root view itself as the page key, so an identity check is
    // enough.
    return o == view;
  }

  @NonNull
  @Override
  public Object instantiateItem(@NonNull ViewGroup container, int position) {
    AppMethodBeat.i(131891);
    View rootView = createItemView(container, position);
    AppMethodBeat.o(131891);
    return rootView;
  }

  public View createItemView(@NonNull ViewGroup container, int position) {
    AppMethodBeat.i(131861);
    ViewHolder holder = null;
    if (position < mViewHolders.size()) {
      holder = mViewHolders.get(position);
    }
    // A holder still recorded for this position is discarded, because a fresh view and holder
    // replace it below.
    if (holder != null) {
      mViewHolders.remove(position);
      mQTViews.remove(position);
    }
    View rootView = LayoutInflater.from(container.getContext())
            .inflate(R.layout.layout_son_question, container, false);
    final ViewHolder viewHolder = new ViewHolder(rootView);
    QTQuestion qtQuestion = datas.get(position);
    // A question that fails to load does not abort the page: it is still added, and the error is
    // shown as a toast and posted as an event carrying the message and the question.
    try {
      viewHolder.mQtSonQuestionView.setQuestion(qtQuestion);
      viewHolder.mQtSonQuestionView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {

        }

        @Override
        public void onViewDetachedFromWindow(View v) {
          AppMethodBeat.i(128828);
          System.out.println("onViewDetachedFromWindow()");
          if (v instanceof QTQuestionView) {
            ((QTQuestionView) v).setStemImgListener(null);
            ((QTQuestionView) v).setQTListeningClickListener(null);
          }
          AppMethodBeat.o(128828);
        }
      });
    } catch (Exception e) {
      e.printStackTrace();
      XHToast.showLong(e.getMessage());
      EventBusUtil.sendMsg(new EventMsg("EVENT_QUESTION_ERROR",new QuestionErrorEventBean(e.getMessage(),qtQuestion)));
    }
    container.addView(rootView);
    mViewHolders.put(position, viewHolder);
    mQTViews.put(position, rootView);

    // Positions are 0-based but shown 1-based, for example position 0 of 5 pages shows "1/5".
    viewHolder.mTxtSonTopicIndex.setText(String.format(Locale.getDefault(), "%s/%s", position + 1, getCount()));
    showAnswerForDebug(viewHolder, qtQuestion);
    if (isRefereeArea || isShowExplain) {
      // Example: screen 1080 px, padding 176 px and a title 84 px wide give 820 px, and an
      // adaptation ratio of 2 makes that 410.
      if (0 == width) {
        // Width left for the explanation text beside its title, computed once
        int leftPadding = viewHolder.tvExplanSon.getContext().getResources().getDimensionPixelSize(R.dimen.dp_88);
        float titleWidth = viewHolder.tvExplainTitle.getPaint().measureText("解析：");
        width = (XHScreenUtil.getScreenWidth() - leftPadding - titleWidth) / TextViewAdaptationUtil.getAdaptationRadio();
      }
      showExplainContext(qtQuestion, viewHolder.explanSon, viewHolder.tvExplanSon);
    }

    AppMethodBeat.o(131861);
    return rootView;
  }

  public void showExplainContext(QTQuestion qtQuestion, LinearLayout explanSon, TextView tvExplanSon) {
    AppMethodBeat.i(131863);
    // Only QuestionBean content carries explanation text; other content types leave the
    // explanation block as the layout defines it.
    QTQuestionContent questionContent = qtQuestion.getQTQuestionEntity().getQuestionContent();
    if (questionContent instanceof QuestionBean) {
      QuestionBean questionBean = (QuestionBean) questionContent;
      if (!TextUtils.isEmpty(questionBean.getExplainContent())) {
        explanSon.setVisibility(View.VISIBLE);
        KotlinUtils.Companion.setRichText(questionBean.getExplainContent(), tvExplanSon, width);
      } else {
        explanSon.setVisibility(View.GONE);
      }
    }
    AppMethodBeat.o(131863);
  }

  private void showAnswerForDebug(ViewHolder holder, QTQuestion qtQuestion) {
    AppMethodBeat.i(131869);
    // The answers are joined with commas, for example "A" and "C" give "A,C". An empty answer list
    // clears the text but keeps the line visible.
    if (isShowAnswer) {
      holder.mTxtSonTopicAnswerForDebug.setVisibility(View.VISIBLE);
      List<QTQuestionAnswer> answers = qtQuestion.getQTQuestionEntity().getQuestionContent().getAnswerFileList();
      if (Utils.isListEmpty(answers)) {
        holder.mTxtSonTopicAnswerForDebug.setText("");
      } else {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < answers.size(); i++) {
          if (0 != i) {
            stringBuilder.append(",");
          }
          stringBuilder.append(answers.get(i).getAnswerContent());
        }
        try {
          holder.mTxtSonTopicAnswerForDebug.setText(stringBuilder.toString());
        } catch (Exception e) {
          e.printStackTrace();
          LogManager.getInstance().uploadLog("SonQuestionPagerAdapter175------" + e.getMessage());
        }
      }
    } else {
      holder.mTxtSonTopicAnswerForDebug.setVisibility(View.GONE);
    }
    AppMethodBeat.o(131869);
  }

  /**
   * Re-applies each live page's current question to its own view and skips pages that hold none. A
   * failure on one page shows a toast and moves on to the next.
   */
  public void reloadQuestions() {
    AppMethodBeat.i(131873);
    if (null == mViewHolders || mViewHolders.size() == 0) {
      AppMethodBeat.o(131873);
      return;
    }
    for (int i = 0; i < mViewHolders.size(); i++) {
      ViewHolder holder = mViewHolders.get(mViewHolders.keyAt(i));
      QTQuestion qtQuestion = holder.mQtSonQuestionView.getQuestion();
      if (qtQuestion == null) {
        continue;
      }
      try {
        holder.mQtSonQuestionView.setQuestion(qtQuestion);
      } catch (Exception e) {
        e.printStackTrace();
        XHToast.showLong(e.getMessage());
      }
    }
    AppMethodBeat.o(131873);
  }

  @Override
  public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    AppMethodBeat.i(131875);
    // The root view recorded for this position is removed, and then both entries for it are
    // dropped.
    container.removeView(mQTViews.get(position));
    mViewHolders.remove(position);
    mQTViews.remove(position);
    AppMethodBeat.o(131875);
  }

  static class ViewHolder {
    @BindView(R2.id.txt_son_topic_index)
    TextView mTxtSonTopicIndex;
    @BindView(R2.id.txt_son_topic_answer_for_debug)
    TextView mTxtSonTopicAnswerForDebug;
    @BindView(R2.id.qt_son_question_view)
    QTQuestionView mQtSonQuestionView;
    @BindView(R2.id.ll_explain)
    LinearLayout explanSon;
    @BindView(R2.id.txt_explain)
    XHRichText tvExplanSon;
    @BindView(R2.id.tv_explain_title)
    TextView tvExplainTitle;

    ViewHolder(View target) {
      AppMethodBeat.i(134632);
      ButterKnife.bind(this, target);
      AppMethodBeat.o(134632);
    }
  }

  /**
   * Applies the draw type only to pages that exist now; a page created later does not receive it
   * from here.
   */
  public void setDrawType(DrawType drawType) {
    AppMethodBeat.i(131878);
    if (null == mViewHolders) {
      AppMethodBeat.o(131878);
      return;
    }
    for (int i = 0; i < mViewHolders.size(); i++) {
      ViewHolder holder = mViewHolders.get(mViewHolders.keyAt(i));
      holder.mQtSonQuestionView.setDrawType(drawType);
    }
    AppMethodBeat.o(131878);
  }

  public void setPaintOrEraser(int paintOrEraser) {
    AppMethodBeat.i(131882);
    if (null == mViewHolders) {
      AppMethodBeat.o(131882);
      return;
    }
    for (int i = 0; i < mViewHolders.size(); i++) {
      ViewHolder holder = mViewHolders.get(mViewHolders.keyAt(i));
      holder.mQtSonQuestionView.setPaintOrEraser(paintOrEraser);
    }
    AppMethodBeat.o(131882);
  }

  /**
   * Collects the questions of live pages only, in ascending position order. With no live pages the
   * list is empty, and a page whose view holds no question adds null.
   */
  public List<QTQuestion> getQuestion() {
    AppMethodBeat.i(131885);
    if (null == mViewHolders) {
      List<QTQuestion> qtQuestions = new ArrayList<>();
      AppMethodBeat.o(131885);
      return qtQuestions;
    }
    List<QTQuestion> qtQuestions = new ArrayList<>();
    for (int i = 0; i < mViewHolders.size(); i++) {
      ViewHolder holder = mViewHolders.get(mViewHolders.keyAt(i));
      qtQuestions.add(holder.mQtSonQuestionView.getQuestion());
    }
    AppMethodBeat.o(131885);
    return qtQuestions;
  }

  /**
   * Nothing shown here turns this flag off again, and it affects only pages built after the call.
   */
  public void showAnswer() {
    isShowAnswer = true;
  }

  public void setShowExplain(boolean showExplain) {
    isShowExplain = showExplain;
  }

  /**
   * Either this flag or the explain flag makes new pages show the explanation and trigger the
   * one-time width calculation.
   */
  public void setIsRefereeArea(boolean isRefereeArea) {
    this.isRefereeArea = isRefereeArea;
  }
}
