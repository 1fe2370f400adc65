/*
 * Contract for ranking screens: opening a book's catalogue or its words catalogue by id and name,
 * and the rule detail for a rank type.
 */
package com.xh.common.module;

import android.app.Activity;

import com.xh.common.module.annotation.Module;

@Module("com.xh.abrustu.ranking.RankModuleImpl")
public interface RankingModule extends BaseModule {

    void turnToBookCatalogueActivity(Activity act, String bookId, String bookName);

    void startRuleDetail(Activity act, int rankType);

    void startWordsCatalogActivity(Activity act, String bookId, String bookName);
}
