/*
 * Activity shown after a run of wrong answers. Its layout, status bar and texts depend on whether
 * the count from the intent equals the per-book limit from
 * ScoreLevelRule.getContinuousMistakeLimit1. The intent extras are read once to choose the layout
 * and again by the presenter in initView. The activity then hides catalogue links for some book
 * types and sends button clicks to ContinuousMistakePresenter, while the IContinuousMistakeView
 * methods toggle button visibility for specific modes.
 */
package com.xh.common.doexercise.ui.impl;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xh.common.R;
import com.xh.common.R2;
import com.xh.common.base.AppManager;
import com.xh.common.base.BaseActivity;
import com.xh.common.doexercise.presenter.impl.ContinuousMistakePresenter;
import com.xh.common.doexercise.ui.IContinuousMistakeView;
import com.xh.common.rules.ScoreLevelRule;
import com.xh.common.util.BookUtil;
import com.xh.common.util.TopicUtil;
import com.xh.common.util.Utils;

/**
 * 连续答错提示页
 */
public class ContinuousMistakeActivity extends BaseActivity<IContinuousMistakeView, ContinuousMistakePresenter> implements IContinuousMistakeView {
	/**
	 * Read from the KEY_BOOK_ID extra in getLayoutResId, and null when the intent has no extras.
	 */
	private String bookId;
	@BindView(R2.id.fiveLabelText)
	TextView fiveLabelText;

	/**
	 * 关闭弹窗
	 */
	@BindView(R2.id.iv_close)
	ImageView ivCloseDialog;

	/**
	 * 巩固练习按钮
	 */
	@BindView(R2.id.tv_go_to_book_catalogue)
	TextView tvGoToBookCatalogue;

	@BindView(R2.id.tv_go_to_catalog_hint)
	TextView tvGoToCatalogHint;

	/**
	 * 连续错X道
	 */
	@BindView(R2.id.txt_continuous_wrong_info)
	TextView tvContinuousWrongInfo;

	/**
	 * 再来一局
	 */
	@BindView(R2.id.btn_one_more_game)
	Button btnOneMoreGame;

	/**
	 * 休息一会儿
	 */
	@BindView(R2.id.btn_have_a_rest)
	Button btnHaveARest;

	/**
	 * 站位对齐UI
	 */
	@BindView(R2.id.view_place_holder)
	View mViewPlaceHolder;

	@BindView(R2.id.view_place_holder2)
	View mViewPlaceHolder2;

	/**
	 * 海选过关-继续按钮
	 */
	@BindView(R2.id.btn_continue)
	Button btnContinue;
	/**
	 * Set in initView only when the mistake count differs from the limit, and makes the close
	 * button clear the presenter's cache file.
	 */
	private boolean isDeleteTmpFolder;
	/**
	 * 连错几道题
	 */
	private int mContinuousMistake;

	@Override
	public int getLayoutResId() {
		// The extras are read here because the layout choice needs the count; with no extras the
		// count stays 0 and bookId stays null.
		if (getIntent().getExtras() != null) {
			mContinuousMistake = getIntent().getExtras().getInt("KEY_MISTAKE_NUM");
			bookId = getIntent().getExtras().getString("KEY_BOOK_ID");
		}
		// For example, if the limit returned for the book were 3, a KEY_MISTAKE_NUM of 3 picks the
		// first layout and 5 picks the second.
		if (mContinuousMistake == ScoreLevelRule.getContinuousMistakeLimit1(bookId)) {
			return R.layout.activity_do_exercise_continuous_mistakes_beyond3;
		} else {
			return R.layout.activity_do_exercise_continuous_mistake_beyond5;
		}
	}

	@Override
	protected void statusBarColor() {
		// Relies on mContinuousMistake and bookId already being filled by getLayoutResId;
		// otherwise 0 is compared against the limit for a null book id.
		if (mContinuousMistake == ScoreLevelRule.getContinuousMistakeLimit1(bookId)) {
			super.statusBarColor();
		} else {
			final int color = Utils.getColor(this, R.color.color_728499);
			// Posted to the decor view so the color is set on a later main-thread pass, not inside
			// this call.
			getWindow().getDecorView().post(() -> setStatusBarColor(color));
		}
	}

	@Override
	public void initView() {
		fiveLabelText.setVisibility(View.VISIBLE);
		// The presenter receives the same extras and keeps its own book id and mistake count, and
		// the branch below reads those rather than the fields.
		presenter.init(getIntent().getExtras());
		if (!BookUtil.isScience(presenter.getBookId()) || !BookUtil.isKnowledge(presenter.getBookId())) {
			if (presenter.getMistakeNum() == ScoreLevelRule.getContinuousMistakeLimit1(presenter.getBookId())) {
				tvContinuousWrongInfo.setText(getResources().getText(R.string.do_exercise_continuous_mistakes3_2));
			} else {
				tvContinuousWrongInfo.setText(getResources().getText(R.string.do_exercise_continuous_mistakes5_2));
				isDeleteTmpFolder = true;
			}
		}
		// Both checks use the bookId field read from the extras, not the presenter's copy, and
		// either one hides the catalogue hint and link.
		if (BookUtil.isWrongRepository(bookId)) {
			tvGoToCatalogHint.setVisibility(View.GONE);
			tvGoToBookCatalogue.setVisibility(View.GONE);
		}

		if (BookUtil.isAncientSubscription(bookId)) {
			tvGoToCatalogHint.setVisibility(View.GONE);
			tvGoToBookCatalogue.setVisibility(View.GONE);
		}
	}

	@Override
	protected boolean isNeedHeadView() {
		return false;
	}

	@Override
	public ContinuousMistakePresenter initPresenter() {
		return new ContinuousMistakePresenter();
	}

	@OnClick({R2.id.iv_close, R2.id.tv_go_to_book_catalogue, R2.id.btn_one_more_game, R2.id.btn_have_a_rest, R2.id.btn_continue})
	public void onViewClicked(View view) {
		int id = view.getId();
		if (id == R.id.iv_close) {
			// Only the non-limit case sets the flag, so closing in the limit case leaves the cache
			// file in place.
			if (isDeleteTmpFolder) {
				presenter.clearCacheFile();
			}
			AppManager.getAppManager().finishActivity(this);
		} else if (id == R.id.tv_go_to_book_catalogue) {
			// The presenter receives this activity for navigation before the activity is finished.
			presenter.turnToBookCatalogueActivity(this);
			AppManager.getAppManager().finishActivity(this);
		} else if (id == R.id.btn_one_more_game) {
			// Unlike close, catalogue and rest, this branch and the continue branch do not finish
			// the activity here.
			presenter.oneMoreGame(ContinuousMistakeActivity.this);
		} else if (id == R.id.btn_have_a_rest) {
			AppManager.getAppManager().finishActivity(this);
		} else if (id == R.id.btn_continue) {
			presenter.continuePractice(ContinuousMistakeActivity.this);
		}
	}


	@Override
	public void showForStrengthen() {
		tvGoToBookCatalogue.setVisibility(View.GONE);
		if (null != btnOneMoreGame) {
			btnOneMoreGame.setVisibility(View.GONE);
		}
		mViewPlaceHolder.setVisibility(View.GONE);
	}

	@Override
	public void showView(int ancientSubscriptionWords, String failInfo, boolean isPass) {
		if (mContinuousMistake == ScoreLevelRule.getContinuousMistakeLimit1(bookId)) {
			if (!TextUtils.isEmpty(failInfo)) {
				if (isPass) {
					btnContinue.setVisibility(View.GONE);
					mViewPlaceHolder2.setVisibility(View.GONE);
				} else {
					btnContinue.setVisibility(View.VISIBLE);
					mViewPlaceHolder2.setVisibility(View.VISIBLE);
				}
			} else {
				if (TopicUtil.isNotReset(ancientSubscriptionWords)) {
					btnContinue.setVisibility(View.VISIBLE);
					mViewPlaceHolder2.setVisibility(View.VISIBLE);
				} else {
					btnContinue.setVisibility(View.GONE);
					mViewPlaceHolder2.setVisibility(View.GONE);
				}
			}
			fiveLabelText.setVisibility(View.GONE);
		}
	}

	@Override
	public void setUIForSeaElection() {
		// INVISIBLE keeps the layout space of the catalogue hint and link, while GONE on the two
		// buttons removes theirs.
		tvGoToCatalogHint.setVisibility(View.INVISIBLE);
		tvGoToBookCatalogue.setVisibility(View.INVISIBLE);
		btnContinue.setVisibility(View.GONE);
		btnOneMoreGame.setVisibility(View.GONE);
	}
}
