/*
 * Shows a word's synonyms, antonyms, explanation and example sentences as a vertical stack of
 * label and value rows. refreshView clears the children, stores the tag name and rebuilds all four
 * rows from the bean; each row is added even when its data is empty and is then hidden with GONE.
 * Row text views come from getLabelView, whose color, size and dot icon depend on showMode read
 * from XML attributes. getNewLinearLayout pairs a label with its value and sets a mode-dependent
 * bottom margin, and only the example-sentence row passes its value through
 * SpannableStringBuilderUtil with the tag name.
 */
package com.xh.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.R;
import com.xh.common.chinesebasics.bean.WordsDetailBean;
import com.xh.common.util.SpannableStringBuilderUtil;
import com.xh.common.util.Utils;

public class WordsDetailView extends LinearLayout {
  private Context mContext;
  /**
   * 展示模式
   */
  private int showMode = DO_EXERCISE_MODE;

  /**
   * 词义的颜色
   */
  private int wordDetailColor;

  /**
   * 词义的字体大小
   */
  private int wordDetailSize = 18;

  /**
   * 标签左边的小圆点图标，只有在为 DO_EXERCISE_MODE 时有效
   */
  private Drawable pointDrawable;

  /**
   * Passed with the example sentences to SpannableStringBuilderUtil; set only by refreshView, so
   * it is empty until the first refresh.
   */
  private String tagName = "";

  /**
   * Matched exactly by getNewLinearLayout to pick the row that gets styled text, so the label
   * passed in initViews must be this same constant.
   */
  private final static String EXAMPLE_SENTENCENAME = "例    句：";

  /**
   * Values of showMode as read from the showMode XML attribute; any other value leaves text views
   * unstyled, rows without margins and example text plain.
   */
  public final static int DAILOG_MODE = 0;
  public final static int DO_EXERCISE_MODE = 1;
  public final static int DO_WRONG_QUESTION_MODE = 2;

  /**
   * constructor method of WordsDetailView
   */
  public WordsDetailView(Context context) {
    // This constructor skips initAttrs, so fields keep their declared values: exercise mode, size
    // 18, color 0 and no dot drawable.
    super(context);
    mContext = context;
  }

  /**
   * constructor method of WordsDetailView
   */
  public WordsDetailView(Context context, AttributeSet attrs) {
    super(context, attrs);
    AppMethodBeat.i(148558);
    mContext = context;
    initAttrs(attrs);
    AppMethodBeat.o(148558);
  }

  /**
   * constructor method of WordsDetailView
   */
  public WordsDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    AppMethodBeat.i(148559);
    mContext = context;
    initAttrs(attrs);
    AppMethodBeat.o(148559);
  }

  /**
   * method init attrs
   *
   */
  private void initAttrs(AttributeSet attrs) {
    AppMethodBeat.i(148560);
    TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.WordsDetailView);
    this.showMode = typedArray.getInt(R.styleable.WordsDetailView_showMode, DO_EXERCISE_MODE);
    int defaultColor = Utils.getColor(mContext, R.color.color_888888);
    this.wordDetailColor = typedArray.getColor(R.styleable.WordsDetailView_wordDetailColor, defaultColor);
    // The size is read as a plain integer and later applied in sp units.
    this.wordDetailSize = typedArray.getInt(R.styleable.WordsDetailView_wordDetailSize, 18);

    // Loaded in every mode although only exercise-mode label views draw it.
    this.pointDrawable = getResources().getDrawable(R.mipmap.dian_huang);

    typedArray.recycle();
    AppMethodBeat.o(148560);
  }

  /**
   * method getLabelView，返回添加的控件
   *
   * @param isValue，true为值的控件，false为标签的控件
   */
  public TextView getLabelView(Context context, boolean isValue) {
    AppMethodBeat.i(148561);
    TextView labelTv = new TextView(context);

    // All three known modes share color and size; only exercise mode adds a left dot with a 10 px
    // gap, and only to label views, never to value views.
    if (showMode == DAILOG_MODE) {
      labelTv.setTextColor(wordDetailColor);
      labelTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, wordDetailSize);
    } else if (showMode == DO_EXERCISE_MODE) {
      if (!isValue) {// 如果不是值的控件，则在左边添加一个小圆点
        labelTv.setCompoundDrawablesWithIntrinsicBounds(pointDrawable, null, null, null);
        labelTv.setCompoundDrawablePadding(10);
      }
      labelTv.setTextColor(wordDetailColor);
      labelTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, wordDetailSize);
    } else if (showMode == DO_WRONG_QUESTION_MODE) {
      labelTv.setTextColor(wordDetailColor);
      labelTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, wordDetailSize);
    }

    AppMethodBeat.o(148561);
    return labelTv;
  }

  /**
   * method getNewLinearLayout
   */
  public LinearLayout getNewLinearLayout(String labelStr, String valueStr, WordsDetailBean wordsDetailBean) {
    AppMethodBeat.i(148562);

    LinearLayout linearLayout = new LinearLayout(mContext);
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

    TextView labelTv = getLabelView(mContext, false);
    labelTv.setText(labelStr);

    TextView valueTv = getLabelView(mContext, true);

    // For the example row the value is styled with tagName and a mode-dependent color, and any
    // exception while doing so falls back to plain text; every other row gets plain text.
    if (TextUtils.equals(EXAMPLE_SENTENCENAME, labelStr)) {
      try {
        if (showMode == DAILOG_MODE) {
          valueTv.setText(SpannableStringBuilderUtil.create(tagName, valueStr, getResources().getColor(com.xh.common.R.color.color_ffca61)));
        } else if (showMode == DO_EXERCISE_MODE || showMode == DO_WRONG_QUESTION_MODE) {
          valueTv.setText(SpannableStringBuilderUtil.create(tagName, valueStr, getResources().getColor(R.color.colorPrimary)));
        } else {
          valueTv.setText(valueStr);
        }
      } catch (Exception e) {
        e.printStackTrace();
        valueTv.setText(valueStr);
      }
    } else {
      valueTv.setText(valueStr);
    }

    // Bottom margin is 14 in dialog and wrong-question modes and 26 in exercise mode; any other
    // mode gets no layout params from here.
    if (showMode == DAILOG_MODE) {
      params.setMargins(0, 0, 0, 14);
      linearLayout.setLayoutParams(params);
    } else if (showMode == DO_EXERCISE_MODE) {
      params.setMargins(0, 0, 0, 26);
      linearLayout.setLayoutParams(params);
    } else if (showMode == DO_WRONG_QUESTION_MODE) {
      params.setMargins(0, 0, 0, 14);
      linearLayout.setLayoutParams(params);
    }

    linearLayout.addView(labelTv);
    linearLayout.addView(valueTv);

    AppMethodBeat.o(148562);
    return linearLayout;
  }


  /**
   * method initViews
   */
  private void initViews(WordsDetailBean wordsDetailBean) {
    AppMethodBeat.i(148563);
    // A null bean leaves the view empty, since refreshView has already removed all children.
    if (wordsDetailBean == null || mContext == null) {
      AppMethodBeat.o(148563);
      return;
    }

    // Lists are joined by Utils.list2String with "; " as separator; the row is still built and
    // added when the list is empty, just hidden.
    LinearLayout synonymLl = getNewLinearLayout("近义词：", Utils.list2String(wordsDetailBean.getSynonym(), "; "), wordsDetailBean);

    if (Utils.isListEmpty(wordsDetailBean.getSynonym())) {
      synonymLl.setVisibility(View.GONE);
    } else {
      synonymLl.setVisibility(View.VISIBLE);
    }

    addView(synonymLl);

    LinearLayout antonymLl = getNewLinearLayout("反义词：", Utils.list2String(wordsDetailBean.getAntonym(), "; "), wordsDetailBean);

    if (Utils.isListEmpty(wordsDetailBean.getAntonym())) {
      antonymLl.setVisibility(View.GONE);
    } else {
      antonymLl.setVisibility(View.VISIBLE);
    }

    addView(antonymLl);

    LinearLayout explainLl = getNewLinearLayout("解    释：", wordsDetailBean.getExplain(), wordsDetailBean);

    if (TextUtils.isEmpty(wordsDetailBean.getExplain())) {
      explainLl.setVisibility(View.GONE);
    } else {
      explainLl.setVisibility(View.VISIBLE);
    }

    addView(explainLl);

    LinearLayout exampleSentenceLl = getNewLinearLayout(EXAMPLE_SENTENCENAME, Utils.list2String(wordsDetailBean.getExampleSentenceList(), "; "), wordsDetailBean);

    if (Utils.isListEmpty(wordsDetailBean.getExampleSentenceList())) {
      exampleSentenceLl.setVisibility(View.GONE);
    } else {
      exampleSentenceLl.setVisibility(View.VISIBLE);
    }

    addView(exampleSentenceLl);

    AppMethodBeat.o(148563);
  }

  /**
   * method refreshView 刷新数据，重新布局
   */
  public void refreshView(WordsDetailBean wordsDetailBean, String tagName) {
    AppMethodBeat.i(148564);
    // Children are removed before tagName is set and rows rebuilt, so repeated refreshes don't
    // stack rows.
    removeAllViews();
    this.tagName = tagName;
    initViews(wordsDetailBean);
    AppMethodBeat.o(148564);
  }
}
