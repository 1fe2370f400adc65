/*
 * Fills the result screen of a school-level spell-word game. initView hands the intent extras to
 * SpellWordOthersSchoolReportPresenter, and the view methods below then write onto the bound
 * views. setLocalData fills accuracy, time and the perfect-streak badge from a
 * StudentSpellWordGameBean, while showOthersData fills points and two word-tag rows from a
 * WordGameResponse. Each of these rows is shown or hidden by the sign or size of its value. Clicks
 * on the catalogue link, the play-again button and the exercise-condition text all go through
 * onViewClicked to the presenter. Most method bodies are wrapped in AppMethodBeat.i and
 * AppMethodBeat.o calls that share one id per method.
 */
package com.xh.common.spellword.ui.impl;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.R;
import com.xh.common.R2;
import com.xh.common.base.AppManager;
import com.xh.common.base.BaseActivity;
import com.xh.common.db.tableBean.StudentSpellWordGameBean;
import com.xh.common.spellword.adapter.TagAdapter;
import com.xh.common.spellword.bean.WordGameResponse;
import com.xh.common.spellword.presenter.impl.SpellWordOthersSchoolReportPresenter;
import com.xh.common.spellword.ui.ISpellWordOthersSchoolReportView;
import com.xh.common.util.SpannableStringBuilderUtil;
import com.xh.common.util.Utils;
import com.xh.common.widget.FlowTagView;
import com.xh.common.widget.NormalPerfectCount;

/**
 * 拼词游戏成绩：校级拼词游戏成绩
 */
public class SpellWordOthersSchoolReportActivity extends BaseActivity implements ISpellWordOthersSchoolReportView {
    @BindView(R2.id.tv_eliminate_words)
    TextView tvEliminateWords;//稳扎稳打上边tv（控制隐藏、显示）
    @BindView(R2.id.flowTagView_eliminate_words)
    FlowTagView flowTagViewEliminateWords;//稳扎稳打
    @BindView(R2.id.tv_new_add_words)
    TextView tvNewAddWords;//突飞猛进上边tv（控制隐藏、显示）
    @BindView(R2.id.flowTagView_new_add_words)
    FlowTagView flowTagViewNewAddWords;//突飞猛进
    @BindView(R2.id.txt_achieve_topic_result)
    TextView txtAchieveTopicResult;//达到
    @BindView(R2.id.tv_go_to_book_catalogue)
    TextView tvGoToBookCatalogue;//教辅书目录
    @BindView(R2.id.tv_integral)
    TextView tvIntegral;//校级游戏成绩积分（控制显示和隐藏）
    @BindView(R2.id.tv_unitIntegral)
    TextView tvUnitIntegral;//单元积分（控制显示和隐藏）
    @BindView(R2.id.tv_bookIntegral)
    TextView tvBookIntegral;//全书积分（控制显示和隐藏）
    @BindView(R2.id.tv_accuracy)
    TextView tvAccuracy;//正确率
    @BindView(R2.id.tv_time_consuming)
    TextView tvTimeConsuming;//耗时
    @BindView(R2.id.ll_perfect_count)
    NormalPerfectCount llPerfectCount;//连闯通关
    @BindView(R2.id.tv_proficient)
    TextView tvProficient;//熟练
    @BindView(R2.id.tv_tager)
    TextView tvTager;//达标（控制显示和隐藏）
    @BindView(R2.id.btn_play_again)
    Button mBtnPlayAgain;
    @BindView(R2.id.view_place_holder)
    View mViewPlaceHolder;

    /**
     * Created on the first showOthersData call and reused on later calls, where clearAndAddAll
     * replaces the words it already holds instead of appending to them.
     */
    private TagAdapter<String> mEliminateTagAdapter;//稳扎稳打TagAdapter
    private TagAdapter<String> mNewAddTagAdapter;//突飞猛进TagAdapter

    @Override
    public void initView() {
        // The i and o calls with the same id mark entry and exit for the AppMethodBeat tracer, so
        // each return path must reach the matching o call.
        AppMethodBeat.i(127951);
        mHeadWidget.setTitleText(R.string.do_exercise_school_report);
        ((SpellWordOthersSchoolReportPresenter) presenter).initOthers(getIntent().getExtras());
        //教辅书目录
        initTvGoToBookCatalog();
        AppMethodBeat.o(127951);
    }

    /**
     * 教辅书目录
     */
    private void initTvGoToBookCatalog() {
        AppMethodBeat.i(127953);
        // The span is applied to the 教辅书目录 substring of the text the layout already gives this
        // view, so the layout text must contain that substring to get the colour and underline.
        String originText = tvGoToBookCatalogue.getText().toString();
        SpannableStringBuilder ssb = new SpannableStringBuilder(originText);
        // If the util throws IndexOutOfBoundsException, ssb keeps the plain copy built above, and
        // the view gets its original text back unchanged.
        try {
            ssb = SpannableStringBuilderUtil.createColorAndUnderline("教辅书目录", originText, getResources().getColor(R.color.colorPrimary));
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        // ssb can be null here only if the util returned null, and in that case the layout's text
        // is left in place.
        if (ssb != null) {
            tvGoToBookCatalogue.setText(ssb);
        }
        AppMethodBeat.o(127953);
    }

    @Override
    public SpellWordOthersSchoolReportPresenter initPresenter() {
        AppMethodBeat.i(127954);
        // The returned presenter must be a SpellWordOthersSchoolReportPresenter, because initView
        // and onViewClicked cast the presenter field to that type.
        SpellWordOthersSchoolReportPresenter presenter = new SpellWordOthersSchoolReportPresenter();
        AppMethodBeat.o(127954);
        return presenter;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_spell_word_others_school_report;
    }

    //达成考查目标result
    @Override
    public void setTxtAchieveTopicResult(String result) {
        AppMethodBeat.i(127955);
        txtAchieveTopicResult.setText(result);
        AppMethodBeat.o(127955);
    }

    @Override
    public void setLocalData(StudentSpellWordGameBean studentSpellWordGameBean) {
        AppMethodBeat.i(127958);
        String accuracyText = "正确率：";//正确率
        String timeText = "耗时：";//耗时
        // Accuracy is printed as stored with a percent sign and no scaling, so a value of 85 gives
        // 正确率：85%.
        accuracyText = accuracyText + String.valueOf(studentSpellWordGameBean.getAccuracy()) + "%";
        timeText += Utils.getFormatTime(studentSpellWordGameBean.getTimeConsuming());

        tvAccuracy.setText(accuracyText);
        tvTimeConsuming.setText(timeText);

        int perfect = studentSpellWordGameBean.getPerfect();
        // The streak badge appears only from two perfect runs upward. A count of 0 or 1 sets it to
        // GONE, so it takes no space in the layout.
        if (perfect >= 2) {
            llPerfectCount.setVisibility(View.VISIBLE);
            llPerfectCount.setPerfectCount(perfect);
        } else {
            llPerfectCount.setVisibility(View.GONE);
        }
        AppMethodBeat.o(127958);
    }

    @Override
    public void showForHistory() {
        AppMethodBeat.i(127961);
        // Unlike hidePlayAgainButton, this also hides the placeholder view next to the button.
        mBtnPlayAgain.setVisibility(View.GONE);
        mViewPlaceHolder.setVisibility(View.GONE);
        AppMethodBeat.o(127961);
    }

    @Override
    public void setTargetText(String textItem, boolean b) {
        AppMethodBeat.i(127964);
        String targetResult;
        // Both labels are made visible on every call, so a hidden state from the layout never
        // survives a call to this method.
        tvProficient.setVisibility(View.VISIBLE);
        tvTager.setVisibility(View.VISIBLE);
        // true gives a yellow background, the dabiao icon, dark text and 已达标. false gives grey,
        // the weidabiao icon, white text and 未达标.
        if (b) {//达成
            tvTager.setBackgroundColor(getResources().getColor(R.color.color_fff322));
            tvTager.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.dabiao), null, null, null);
            tvTager.setTextColor(getResources().getColor(R.color.color_333333));
            targetResult = "已达标";
        } else {//没达成
            tvTager.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.weidabiao), null, null, null);
            tvTager.setTextColor(getResources().getColor(R.color.color_ffffff));
            tvTager.setBackgroundColor(getResources().getColor(R.color.color_9d9d9d));
            targetResult = "未达标";
        }
        tvProficient.setText(textItem);
        tvTager.setText(targetResult);
        AppMethodBeat.o(127964);
    }

    @Override
    public void hidePlayAgainButton() {
        AppMethodBeat.i(127966);
        // Only the button is hidden here, and the placeholder view keeps its space.
        mBtnPlayAgain.setVisibility(View.GONE);
        AppMethodBeat.o(127966);
    }


    /**
     * 点击事件
     *
     * @param view 被点击的控件
     */
    @OnClick({R2.id.tv_go_to_book_catalogue, R2.id.btn_play_again, R2.id.txt_achieve_do_exercise_condition})
    public void onViewClicked(View view) {
        AppMethodBeat.i(127970);
        int i = view.getId();
        // The handler branches on the id of the clicked view, which is one of the three ids listed
        // in @OnClick.
        if (i == R.id.tv_go_to_book_catalogue) {
            //跳转到教辅书目录
            ((SpellWordOthersSchoolReportPresenter) presenter).turnToBookCatalogueActivity(SpellWordOthersSchoolReportActivity.this);
            // This report screen is closed through AppManager right after the presenter is asked
            // to open the catalogue.
            AppManager.getAppManager().finishActivity(this);
        } else if (i == R.id.btn_play_again) {
            ((SpellWordOthersSchoolReportPresenter) presenter).checkIfInPlatformControl(this);
        } else if (i == R.id.txt_achieve_do_exercise_condition) {
            //达成考查目标的按钮:跳转到查看试题
            ((SpellWordOthersSchoolReportPresenter) presenter).jump2WatchProblem(SpellWordOthersSchoolReportActivity.this);
        }
        AppMethodBeat.o(127970);
    }

    /**
     * 显示网络数据
     *
     * @param wordGameResponse        wordGameResponse
     * @param eliminateTagColorRandom eliminateTagColorRandom
     * @param newAddTagColorRandom    newAddTagColorRandom
     */
    @Override
    public void showOthersData(WordGameResponse wordGameResponse, int eliminateTagColorRandom, int newAddTagColorRandom) {
        AppMethodBeat.i(127978);
        // A null response leaves the points rows and tag rows exactly as they were. The o call is
        // repeated before returning so the tracer still sees the method exit.
        if (wordGameResponse == null) {
            // 返回结果为空时不处理
            AppMethodBeat.o(127978);
            return;
        }
        // The int cast drops any fraction, so a value of 12.7 would show as 积分：12.
        int integral = (int) wordGameResponse.getIntegral();
        int unitIntegral = wordGameResponse.getUnitIntegral();
        int bookIntegral = wordGameResponse.getBookIntegral();

        String newIntegralText = "积分：";
        String newUnitIntegralText = "单元奖励 ";
        String newBookIntegralText = "全书奖励 ";

        // All three rows are shown first so that a row hidden by an earlier zero value can
        // reappear. The branches below then hide any row whose value is 0.
        tvIntegral.setVisibility(View.VISIBLE);
        tvBookIntegral.setVisibility(View.VISIBLE);
        tvUnitIntegral.setVisibility(View.VISIBLE);

        // The sign picks the style. A positive value gets a yellow background and the danyuan_hong
        // icon, and a negative one gets grey with white text, for example -3 gives 单元奖励 -3.
        if (unitIntegral > 0) {
            newUnitIntegralText = "单元奖励 " + String.valueOf(unitIntegral);
            tvUnitIntegral.setBackgroundColor(getResources().getColor(R.color.color_fff322));
            tvUnitIntegral.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.danyuan_hong), null, null, null);
            tvUnitIntegral.setTextColor(getResources().getColor(R.color.color_333333));
        } else if (unitIntegral < 0) {
            newUnitIntegralText = "单元奖励 " + String.valueOf(unitIntegral);
            tvUnitIntegral.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.danyuan_bai), null, null, null);
            tvUnitIntegral.setTextColor(getResources().getColor(R.color.color_ffffff));
            tvUnitIntegral.setBackgroundColor(getResources().getColor(R.color.color_9d9d9d));
        } else {
            //单元积分为0时，这不显示
            tvUnitIntegral.setVisibility(View.GONE);
        }
        // The same three-way split as the unit reward, applied to the whole-book reward.
        if (bookIntegral > 0) {
            newBookIntegralText = "全书奖励 " + String.valueOf(bookIntegral);
            tvBookIntegral.setBackgroundColor(getResources().getColor(R.color.color_fff322));
            tvBookIntegral.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.shuji_hong), null, null, null);
            tvBookIntegral.setTextColor(getResources().getColor(R.color.color_333333));
        } else if (bookIntegral < 0) {
            newBookIntegralText = "全书奖励 " + String.valueOf(bookIntegral);
            tvBookIntegral.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.danyuan_bai), null, null, null);
            tvBookIntegral.setTextColor(getResources().getColor(R.color.color_ffffff));
            tvBookIntegral.setBackgroundColor(getResources().getColor(R.color.color_9d9d9d));
        } else {
            //全书积分为0时，这不显示
            tvBookIntegral.setVisibility(View.GONE);
        }
        // The total points are always shown, so 0 gives 积分：0.
        newIntegralText += integral;
        tvIntegral.setText(newIntegralText);//积分
        // Text is set even on rows hidden above. A zero row keeps only its bare label, which is
        // not visible anyway.
        tvBookIntegral.setText(newBookIntegralText);//全书奖励
        tvUnitIntegral.setText(newUnitIntegralText);//单元奖励

        /*
        积分：    单元奖励 （如果为0不显示）   全书奖励 （如果为0不显示）
         */
        if (mEliminateTagAdapter == null) {
            mEliminateTagAdapter = new TagAdapter<>();
        }
        if (mNewAddTagAdapter == null) {
            mNewAddTagAdapter = new TagAdapter<>();
        }
        // Each list drives one row. A non-empty list shows a heading with its count and fills the
        // tag view, and an empty list hides both heading and tags.
        int perfectListSize = wordGameResponse.getPerfectList().size();
        int progressListSize = wordGameResponse.getProgressList().size();
        if (perfectListSize > 0) {
            tvEliminateWords.setVisibility(View.VISIBLE);
            flowTagViewEliminateWords.setVisibility(View.VISIBLE);
            // For a list of 11 words the heading reads 稳扎稳打（11）：.
            String eliminateHomeThief = "稳扎稳打（" + wordGameResponse.getPerfectList().size() + "）：";
            tvEliminateWords.setText(eliminateHomeThief);//稳扎稳打（11）：
            // The same adapter is attached on every call, and clearAndAddAll then swaps in the new
            // words.
            flowTagViewEliminateWords.setAdapter(mEliminateTagAdapter);
            mEliminateTagAdapter.clearAndAddAll(wordGameResponse.getPerfectList());
            // The listener has an empty body, so tapping a word tag does nothing on this screen.
            flowTagViewEliminateWords.setOnTagClickListener((parent, view, position) -> {
            });
        } else {
            tvEliminateWords.setVisibility(View.GONE);
            flowTagViewEliminateWords.setVisibility(View.GONE);
        }
        if (progressListSize > 0) {
            flowTagViewNewAddWords.setVisibility(View.VISIBLE);
            tvNewAddWords.setVisibility(View.VISIBLE);

            // For 22 words the heading reads 突飞猛进（22）：.
            String homeThief = "突飞猛进（" + wordGameResponse.getProgressList().size() + "）：";
            tvNewAddWords.setText(homeThief);//突飞猛进（22）：
            flowTagViewNewAddWords.setAdapter(mNewAddTagAdapter);
            mNewAddTagAdapter.clearAndAddAll(wordGameResponse.getProgressList());
            flowTagViewNewAddWords.setOnTagClickListener((parent, view, position) -> {
            });
        } else {
            tvNewAddWords.setVisibility(View.GONE);
            flowTagViewNewAddWords.setVisibility(View.GONE);
        }
        AppMethodBeat.o(127978);
    }

    @Override
    public void hideDoHistory() {
    }


    @Override
    protected void onDestroy() {
        AppMethodBeat.i(127980);
        super.onDestroy();
        AppMethodBeat.o(127980);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Passes this activity and its focus state to AppMethodBeat.at on every window focus
        // change.
        AppMethodBeat.at(this, hasFocus);
    }
}
