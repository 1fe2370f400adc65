package com.xh.common.spellword.model;

import com.xh.common.db.questionBean.CatalogTagBean;
import com.xh.common.spellword.common.db.spellwordbean.GameQuestionBean;

/**
 * The data side of the screen, as its presenter calls it.
 */
public interface ISpellWordTopicListModel {

    GameQuestionBean queryStudentQuestionListByGameId(long gameId);

    CatalogTagBean getCatalogTagBean(String topictId);
}
