/*
 * Maintains BookGradeRelation rows that link a book id to a grade, a subject and a textbook
 * version. createRelation derives each row's key from the book and the grade, so writing relations
 * with insertOrReplaceInTx replaces an existing link for the same pair instead of adding a
 * duplicate. Both the async read and the delete go through getBookGradeRelations, so they apply
 * the same grade and optional subject filter.
 */
package com.xh.abrustu.bookstore.db;

import android.database.sqlite.SQLiteReadOnlyDatabaseException;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.bookstore.bean.BookGradeRelation;
import com.xh.abrustu.bookstore.bean.BookResBean;
import com.xh.abrustu.greendao.BookGradeRelationDao;
import com.xh.common.base.AppManager;
import com.xh.common.db.DBUtil;
import com.xh.common.db.daoHelper.BaseDaoHelper;
import com.xh.common.db.daoHelper.IDaoCallBack;
import com.xh.common.db.tables.BookGradeRelationTable;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class BookGradeRelationDaoHelper extends BaseDaoHelper {


    private BookGradeRelationTable bookGradeRelationDao() {
        AppMethodBeat.i(17);
        BookGradeRelationTable dao = DBUtil.getBookGradeRelationTable();
        AppMethodBeat.o(17);
        return dao;
    }


    public BookGradeRelation createRelation(BookResBean textBook)
    {
        AppMethodBeat.i(70);
        BookGradeRelation relation=new BookGradeRelation();
        int gradeId = textBook.getGradeId();
        relation.setGradeId(gradeId);
        String bookId = textBook.getBookId();
        // Example: book "b1" in grade 7 gets id "b1_7", and the same book under grade 8 becomes a
        // separate row "b1_8".
        relation.setId(bookId+"_"+gradeId);
        relation.setSubjectId(textBook.getSubjectId());
        relation.setBookId(bookId);
        relation.setTextBookVersion(textBook.getTextBookVersion());
        AppMethodBeat.o(70);
        return relation;
    }

    public void insertOrReplaceInTx(List<BookGradeRelation> relations){
        AppMethodBeat.i(73);
        // This write runs on the caller's thread and has no exception handling of its own.
        bookGradeRelationDao().insertOrReplaceInTx(relations);
        AppMethodBeat.o(73);
    }

    public void loadBookRelationList(int gradeId,int subjectId, IDaoCallBack<List<BookGradeRelation>> back){
        AppMethodBeat.i(76);
        // The query runs on executorService and the list reaches the callback on that worker
        // thread.
        executorService.execute(() -> {
            AppMethodBeat.i(81);
            List<BookGradeRelation> list = getBookGradeRelations(gradeId,subjectId);
            back.onDataBaseBack(list);
            AppMethodBeat.o(81);
        });
        AppMethodBeat.o(76);
    }

    private List<BookGradeRelation> getBookGradeRelations(int gradeId, int subjectId) {
        AppMethodBeat.i(79);
        QueryBuilder<BookGradeRelation> relationQueryBuilder = bookGradeRelationDao().queryBuilder();
        relationQueryBuilder.where(BookGradeRelationDao.Properties.GradeId.eq(gradeId));
        // A subjectId of 0 means no subject filter, so (7, 0) returns every relation for grade 7
        // and (7, 3) only those with subject 3. The two where calls combine with AND.
        if (subjectId!=0)
        {
            relationQueryBuilder.where(BookGradeRelationDao.Properties.SubjectId.eq(subjectId));
        }
        List<BookGradeRelation> list = relationQueryBuilder.list();
        AppMethodBeat.o(79);
        return list;
    }

    public void deleteBookList(int gradeId,int subjectId){
        AppMethodBeat.i(80);
        try {
            // Rows are first loaded with the same filter and then deleted in one transaction, so
            // deleteBookList(7, 0) removes every grade 7 relation.
            bookGradeRelationDao().deleteInTx(getBookGradeRelations(gradeId,subjectId));
        }
        catch (SQLiteReadOnlyDatabaseException e)
        {
            // A read-only database makes the app exit. Any other exception propagates to the
            // caller.
            AppManager.getAppManager().appExit();
        }
        AppMethodBeat.o(80);
    }

}
