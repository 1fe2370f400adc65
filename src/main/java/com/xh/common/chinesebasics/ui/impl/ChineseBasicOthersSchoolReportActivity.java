/*
 * Shows the report after a Chinese basics exercise: accuracy and time from a local record, points
 * with unit and book rewards, two word tag lists, and an achieved or not-achieved badge. The
 * presenter made in initPresenter gets the intent extras in initView and fills the screen through
 * view callbacks such as setLocalData, showOthersData and setTargetText. Taps on the catalogue
 * link, the play-again button and the condition text all reach onViewClicked, which passes each
 * one to the presenter. showOthersData and setTargetText set visibility as well as styling, so a
 * later call fully replaces what an earlier one showed.
 */
package com.xh.common.chinesebasics.ui.impl;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xh.common.R;
import com.xh.common.base.AppManager;
import com.xh.common.base.BaseActivity;
import com.xh.common.chinesebasics.adapter.TagAdapter;
import com.xh.common.chinesebasics.presenter.impl.ChineseBasicOthersSchoolReportPresenter;
import com.xh.common.chinesebasics.ui.IChineseBasicOthersSchoolReportView;
import com.xh.common.db.tableBean.StudentChineseBasicGameBean;
import com.xh.common.spellword.bean.WordGameResponse;
import com.xh.common.util.SpannableStringBuilderUtil;
import com.xh.common.util.Utils;
import com.xh.common.widget.FlowTagView;
import com.xh.common.widget.NormalPerfectCount;

public class ChineseBasicOthersSchoolReportActivity extends BaseActivity implements IChineseBasicOthersSchoolReportView {
    @BindView(R.id.flowTagView_eliminate_words)
    FlowTagView flowTagViewEliminateWords;
    @BindView(R.id.tv_new_add_words)
    TextView tvNewAddWords;
    @BindView(R.id.flowTagView_new_add_words)
    FlowTagView flowTagViewNewAddWords;
    @BindView(R.id.txt_achieve_topic_result)
    TextView txtAchieveTopicResult;
    @BindView(R.id.tv_go_to_book_catalogue)
    TextView tvGoToBookCatalogue;
    @BindView(R.id.ll_perfect_count)
    NormalPerfectCount llPerfectCount;
    @BindView(R.id.btn_play_again)
    Button mBtnPlayAgain;

    @BindView(R.id.view_place_holder)
    View mViewPlaceHolder;
    @BindView(R.id.tv_eliminate_words)
    TextView tvEliminateWords;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    //单元奖励
    @BindView(R.id.tv_unitIntegral)
    TextView tvUnitIntegral;
    //全书奖励
    @BindView(R.id.tv_bookIntegral)
    TextView tvBookIntegral;
    @BindView(R.id.tv_accuracy)
    TextView tvAccuracy;
    @BindView(R.id.tv_time_consuming)
    TextView tvTimeConsuming;
    @BindView(R.id.tv_proficient)
    TextView tvProficient;
    //已达标 或者 未达标
    @BindView(R.id.tv_tager)
    TextView tvTager;

    /**
     * Both adapters are created on the first showOthersData call and reused afterwards, so later
     * calls only replace their contents.
     */
    private TagAdapter<String> mEliminateTagAdapter;
    private TagAdapter<String> mNewAddTagAdapter;

    @Override
    public ChineseBasicOthersSchoolReportPresenter initPresenter() {
        return new ChineseBasicOthersSchoolReportPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_spell_word_others_school_report;
    }

    @Override
    public void initView() {
        mHeadWidget.setTitleText(R.string.do_exercise_school_report);
        // The perfect-count badge gets its background here, once, before the presenter can show or
        // hide it.
        llPerfectCount.setBackground(Utils.getDrawable(this, R.mipmap.liandui_baise_xiao));
        ((ChineseBasicOthersSchoolReportPresenter) presenter).initOthers(getIntent().getExtras());
        // Runs after initOthers, so the link styling is applied once the presenter has its data.
        initTvGoToBookCatalog();
    }

    /**
     * Colours and underlines the catalogue phrase inside the label text. If the helper throws
     * IndexOutOfBoundsException, builder still holds the plain copy made first, so the label keeps
     * its original text.
     */
    private void initTvGoToBookCatalog() {
        String target = tvGoToBookCatalogue.getText().toString();
        SpannableStringBuilder builder = new SpannableStringBuilder(target);
        try {
            builder = SpannableStringBuilderUtil.createColorAndUnderline("教辅书目录", target, getResources().getColor(R.color.colorPrimary));
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        // A null result from the helper leaves the text from the layout in place.
        if (builder != null)
            tvGoToBookCatalogue.setText(builder);
    }

    @Override
    public void setTxtAchieveTopicResult(String text) {
        txtAchieveTopicResult.setText(text);
    }

    @Override
    public void setLocalData(StudentChineseBasicGameBean dbBean) {
        // An accuracy of 85 gives the prefix followed by 85%. The time comes from
        // Utils.getFormatTime applied to the stored value.
        String accuracy = "正确率：" + dbBean.getAccuracy() + "%";
        String costTime = "耗时：" + Utils.getFormatTime(dbBean.getTimeConsuming());
        tvAccuracy.setText(accuracy);
        tvTimeConsuming.setText(costTime);
        int perfectCount = dbBean.getPerfect();
        // The badge shows only for 2 or more perfects. A count of 0 or 1 hides it, and it then has
        // no number set.
        if (perfectCount >= 2) {
            llPerfectCount.setVisibility(View.VISIBLE);
            llPerfectCount.setPerfectCount(perfectCount);
        } else {
            llPerfectCount.setVisibility(View.GONE);
        }
    }


    @Override
    public void showForHistory() {
        // History view hides the replay button and the placeholder view together.
        mBtnPlayAgain.setVisibility(View.GONE);
        mViewPlaceHolder.setVisibility(View.GONE);
    }

    @Override
    public void setTargetText(String text,boolean achieve) {
        // Both labels are made visible on every call before they are styled.
        tvProficient.setVisibility(View.VISIBLE);
        tvTager.setVisibility(View.VISIBLE);
        String tagerText = "";
        // When achieve is true the badge gets a yellow background, dark text and the dabiao icon.
        // Otherwise it gets a grey background, white text and the weidabiao icon.
        if (achieve) {
            tagerText = "已达标";
            tvTager.setBackgroundColor(getResources().getColor(R.color.color_fff322));
            tvTager.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.dabiao), null, null, null);
            tvTager.setTextColor(getResources().getColor(R.color.color_333333));

        } else {
            tagerText = "未达标";
            tvTager.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.weidabiao), null, null, null);
            tvTager.setTextColor(getResources().getColor(R.color.color_ffffff));
            tvTager.setBackgroundColor(getResources().getColor(R.color.color_9d9d9d));
        }
        tvProficient.setText(text);
        tvTager.setText(tagerText);
    }

    @Override
    public void hidePlayAgainButton() {
        mBtnPlayAgain.setVisibility(View.GONE);
    }

    @OnClick({R.id.tv_go_to_book_catalogue, R.id.btn_play_again, R.id.txt_achieve_do_exercise_condition})
    public void onViewClicked(View view) {
        int id = view.getId();
        // The catalogue opens through the presenter, and then AppManager finishes this report.
        if (id == R.id.tv_go_to_book_catalogue) {
            ((ChineseBasicOthersSchoolReportPresenter) presenter).turnToBookCatalogueActivity(this);
            AppManager.getAppManager().finishActivity(this);
        } else if (id == R.id.btn_play_again) {
            ((ChineseBasicOthersSchoolReportPresenter) presenter).checkIfInPlatformControl(this);
        } else if (id == R.id.txt_achieve_do_exercise_condition) {
            ((ChineseBasicOthersSchoolReportPresenter) presenter).jump2WatchProblem(this);
        }
    }

    @Override
    public void hideDoHistory() {

    }

    @Override
    public void showOthersData(WordGameResponse data, int learnStatus, int overallStatus) {
        // A null response leaves the whole reward and word section as it was.
        if (data == null) {
            return;
        }


        int exp = (int) data.getIntegral();
        int unitExp = data.getUnitIntegral();
        int bookExp = data.getBookIntegral();
        String expString = "积分：" + exp;
        String unitString = "单元奖励 ";
        String bookString = "全书奖励 ";
        // All three labels are made visible first, so a label hidden by an earlier call comes
        // back. The branches below hide a reward label again when its value is 0.
        tvIntegral.setVisibility(View.VISIBLE);
        tvBookIntegral.setVisibility(View.VISIBLE);
        tvUnitIntegral.setVisibility(View.VISIBLE);


        // The sign chooses the style. unitExp 5 shows the prefix with 5 on yellow with dark text.
        // -3 shows -3 on grey with white text. 0 hides the label, and its text stays the bare
        // prefix.
        if (unitExp > 0) {
            unitString = "单元奖励 " + String.valueOf(unitExp);
            tvUnitIntegral.setBackgroundColor(getResources().getColor(R.color.color_fff322));
            tvUnitIntegral.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.danyuan_hong), null, null, null);
            tvUnitIntegral.setTextColor(getResources().getColor(R.color.color_333333));
        } else if (unitExp < 0) {
            unitString = "单元奖励 " + String.valueOf(unitExp);
            tvUnitIntegral.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.danyuan_bai), null, null, null);
            tvUnitIntegral.setTextColor(getResources().getColor(R.color.color_ffffff));
            tvUnitIntegral.setBackgroundColor(getResources().getColor(R.color.color_9d9d9d));
        } else {
            tvUnitIntegral.setVisibility(View.GONE);
        }

        // The book reward follows the same three-way rule as the unit reward, with its own icon
        // for the positive case.
        if (bookExp > 0) {
            bookString = "全书奖励 " + String.valueOf(bookExp);
            tvBookIntegral.setBackgroundColor(getResources().getColor(R.color.color_fff322));
            tvBookIntegral.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.shuji_hong), null, null, null);
            tvBookIntegral.setTextColor(getResources().getColor(R.color.color_333333));
        } else if (bookExp < 0) {
            bookString = "全书奖励 " + String.valueOf(bookExp);
            tvBookIntegral.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.danyuan_bai), null, null, null);
            tvBookIntegral.setTextColor(getResources().getColor(R.color.color_ffffff));
            tvBookIntegral.setBackgroundColor(getResources().getColor(R.color.color_9d9d9d));
        } else {
            tvBookIntegral.setVisibility(View.GONE);
        }


        tvIntegral.setText(expString);
        tvBookIntegral.setText(bookString);
        tvUnitIntegral.setText(unitString);

        if (mEliminateTagAdapter == null) {
            mEliminateTagAdapter = new TagAdapter<>();
        }
        if (mNewAddTagAdapter == null) {
            mNewAddTagAdapter = new TagAdapter<>();
        }

        // Both lists are read with no null check, so the response must carry them even when they
        // are empty.
        int eliminateNum = data.getPerfectList().size();
        int newAddNum = data.getProgressList().size();

        // With three perfect words the heading shows the prefix followed by (3). With none, the
        // heading and its tag view are both hidden.
        if (eliminateNum > 0) {
            tvEliminateWords.setVisibility(View.VISIBLE);
            flowTagViewEliminateWords.setVisibility(View.VISIBLE);
            String eliminateWords = "稳扎稳打（" + data.getPerfectList().size() + "）：";
            tvEliminateWords.setText(eliminateWords);
            flowTagViewEliminateWords.setAdapter(mEliminateTagAdapter);
            mEliminateTagAdapter.clearAndAddAll(data.getPerfectList());
            flowTagViewEliminateWords.setOnTagClickListener((parent, view, position) -> {
                /**
                 * 消除的生词不能点击
                 */
            });
        } else {
            tvEliminateWords.setVisibility(View.GONE);
            flowTagViewEliminateWords.setVisibility(View.GONE);
        }
        // The progress list follows the same rule as the perfect list, using its own heading, tag
        // view and adapter.
        if (newAddNum > 0) {
            flowTagViewNewAddWords.setVisibility(View.VISIBLE);
            tvNewAddWords.setVisibility(View.VISIBLE);
            //新增生词
            String newAddWords = "突飞猛进（" + data.getProgressList().size() + "）：";
            tvNewAddWords.setText(newAddWords);
            flowTagViewNewAddWords.setAdapter(mNewAddTagAdapter);
            mNewAddTagAdapter.clearAndAddAll(data.getProgressList());
            flowTagViewNewAddWords.setOnTagClickListener((parent, view, position) -> {
                /**
                 * 新增的生词不能点击
                 */
            });
        } else {
            tvNewAddWords.setVisibility(View.GONE);
            flowTagViewNewAddWords.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
