package com.xh.abrustu.ranking;

import android.app.Activity;
import android.content.Intent;

import com.xh.abrustu.chinesebasics.ui.impl.StudentChineseBasicCataActivity;
import com.xh.abrustu.ranking.ui.impl.PointRulesDetailActivity;
import com.xh.abrustu.spelling.ui.impl.StudentWordsBookCatalogActivity;
import com.xh.common.module.RankingModule;
import com.xh.common.module.impl.BaseModuleImpl;
import com.xh.common.util.BookUtil;

/**
 * Carries out the ranking module's navigation by starting activities. Rule details go through
 * PointRulesDetailActivity, while both catalogue methods open the same screen with the same
 * extras.
 */
public class RankModuleImpl extends BaseModuleImpl implements RankingModule {

	@Override
	public void startRuleDetail(Activity activity, int rankRuleType) {
		PointRulesDetailActivity.startRuleDetail(activity,rankRuleType);
	}

	@Override
	public void startWordsCatalogActivity(Activity activity, String bookName, String subjectId) {
		Intent intent = new Intent(activity,StudentWordsBookCatalogActivity.class);
		// The words-book catalogue is the default target; a subject id that BookUtil reports as
		// Chinese basics switches the class to the Chinese basics catalogue before launch.
		if (BookUtil.isChineseBasic(subjectId)) {
			intent.setClass(activity,StudentChineseBasicCataActivity.class);
		}
		intent.putExtra("KEY_BOOK_NAME", bookName);
		// The subject id travels under the book-id key, next to the book name.
		intent.putExtra("KEY_BOOK_ID",subjectId);
		activity.startActivity(intent);
	}

	@Override
	public void turnToBookCatalogueActivity(Activity activity, String bookName, String subjectId) {
		Intent intent = new Intent(activity,StudentWordsBookCatalogActivity.class);
		// Same routing and extras as startWordsCatalogActivity, so a change to one should be
		// mirrored in the other.
		if (BookUtil.isChineseBasic(subjectId)) {
			intent.setClass(activity,StudentChineseBasicCataActivity.class);
		}
		intent.putExtra("KEY_BOOK_NAME",bookName);
		intent.putExtra("KEY_BOOK_ID",subjectId);
		activity.startActivity(intent);
	}
}
