/*
 * Builds the result view of one spell-word game from local question rows, and looks up catalog tag
 * info for a book. The book id given at construction is kept for word lookups. The tag helper is
 * opened only when DBForQuestionUtil reports that the book's question database exists.
 */
package com.xh.common.spellword.model.impl;

import com.xh.abrustu.greendao.StudentSpellWordQuestionBeanDao;
import com.xh.common.db.DBForQuestionUtil;
import com.xh.common.db.DBUtil;
import com.xh.common.db.daos.TCatalogTagHelper;
import com.xh.common.db.questionBean.CatalogTagBean;
import com.xh.common.db.tableBean.StudentSpellWordQuestionBean;
import com.xh.common.spellword.common.db.spellwordbean.GameQuestionBean;
import com.xh.common.spellword.common.manager.BookWordsManager;
import com.xh.common.spellword.model.ISpellWordTopicListModel;

import java.util.List;

public class SpellWordTopicListModel implements ISpellWordTopicListModel{
    private String mBookId;

    private TCatalogTagHelper catalogTagHelper;

    public SpellWordTopicListModel(String bookId) {
        mBookId = bookId;
        // When the book is absent, catalogTagHelper stays null and getCatalogTagBean falls back to
        // an empty bean.
        if (DBForQuestionUtil.checkBookExist(bookId)) {
            catalogTagHelper = DBForQuestionUtil.getTCatalogTagHelper(bookId);
        }
    }

    @Override
    public GameQuestionBean queryStudentQuestionListByGameId(long gameId) {
        // Only top-level questions are loaded. Rows with a parent question id are not shown or
        // counted.
        List<StudentSpellWordQuestionBean> students = DBUtil.getStudentSpellWordQuestionTable().queryBuilder().where(
                StudentSpellWordQuestionBeanDao.Properties.GameId.eq(gameId), StudentSpellWordQuestionBeanDao.Properties.ParentQuestionId.isNull()).list();
        int questionRight = 0;
        int questionWrong = 0;
        for (StudentSpellWordQuestionBean student : students) {
            // Each row receives its tag info from BookWordsManager for this book before it is
            // counted.
            student.setTag(BookWordsManager.getInstance().getQuestionInfoBeanByQuestionId(mBookId, student.getQuestionId(), student.getTagCode()));
            int qright = student.getRight();
            // A question counts as right only when getRight() is exactly 1; any other value counts
            // as wrong, so right plus wrong always equals the question count. For example, values
            // 1, 0, 2 give 1 right and 2 wrong.
            if (qright == 1) {
                questionRight++;
            } else {
                questionWrong++;
            }

        }
        GameQuestionBean gameQuestionBean = new GameQuestionBean();
        gameQuestionBean.setQuestionBeans(students);
        gameQuestionBean.setQuestionRight(questionRight);
        gameQuestionBean.setQuestionWrong(questionWrong);
        gameQuestionBean.setQuestionCount(students.size());
        return gameQuestionBean;
    }

    @Override
    public CatalogTagBean getCatalogTagBean(String topictId) {
        // Returns a new empty CatalogTagBean instead of null when the book's database was missing
        // at construction.
        if (catalogTagHelper == null) return new CatalogTagBean();
        return catalogTagHelper.queryTopicInfoByTopicId(topictId, 4);
    }
}
