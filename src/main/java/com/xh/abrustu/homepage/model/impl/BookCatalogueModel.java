/*
 * Builds the catalogue list for a book by merging the catalogue rows from the book's question
 * database with the student's per-catalogue switch records, and sends switch changes to the
 * server. The constructor opens a catalogue helper only for non-knowledge books, so both
 * loadBookCatalogueList overloads return empty lists for knowledge books. For those books,
 * buildCatalogsOfKnowledge builds entries straight from the student records. Each merged entry
 * carries a WordsCatalogListBean, defaulting to switch 0 when the student has none, and the patch
 * request reads these beans back from tree node tags.
 */
package com.xh.abrustu.homepage.model.impl;

import com.xh.abrustu.bookstore.db.FileDownloadStatusDaoHelper;
import com.xh.abrustu.greendao.WordsCatalogListBeanDao;
import com.xh.abrustu.homepage.bean.BookCatalogueBean;
import com.xh.abrustu.homepage.model.IBookCatalogueModel;
import com.xh.common.db.DBForQuestionUtil;
import com.xh.common.db.DBUtil;
import com.xh.common.db.daos.TCatalogHelper;
import com.xh.common.db.questionBean.CatalogBean;
import com.xh.common.db.tableBean.UserInfoBean;
import com.xh.common.db.tableBean.WordsCatalogListBean;
import com.xh.common.http.RequestCallBack;
import com.xh.common.http.requestBean.PatchBookCatalogReqBean;
import com.xh.common.http.requests.BookManagerRequest;
import com.xh.common.user.UserManager;
import com.xh.common.util.BookUtil;
import com.xh.common.util.Utils;
import com.xh.common.widget.multiLevelTree.Node;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BookCatalogueModel implements IBookCatalogueModel {

    /**
     * Stays null for a knowledge book; both load overloads check it before querying.
     */
    private TCatalogHelper mTCatalogHelper;

    public BookCatalogueModel(String bookId) {
        // With no braces, the condition governs only the helper assignment on the next line.
        if (!BookUtil.isKnowledge(bookId))
        mTCatalogHelper = DBForQuestionUtil.getTCatalogHelper(bookId);
    }

    @Override
    public List<BookCatalogueBean> loadBookCatalogueList(String bookId) {
        // A knowledge book has no helper, so it gets an empty list rather than a null-pointer
        // failure.
        if (null == mTCatalogHelper)
            return new ArrayList<>();
        long start = System.currentTimeMillis();
        List<CatalogBean> catalogBeans = mTCatalogHelper.queryAll();
        if (Utils.isListEmpty(catalogBeans)) {
            return new ArrayList<>();
        }
        // This overload reads the student switch records for the book from the local table; the
        // other overload takes them as an argument.
        List<WordsCatalogListBean> list = DBUtil.getWordsCatalogListBeanTable()
                .queryBuilder()
                .where(WordsCatalogListBeanDao.Properties.BookId.eq(bookId))
                .list();
        // The map is keyed by catalog id, so each catalogue row finds its record in one lookup; if
        // two records share an id, the later one wins.
        Map<String,WordsCatalogListBean> map = new HashMap<>();
        for (WordsCatalogListBean bean: list) map.put(bean.getCatalogId(),bean);
        List<BookCatalogueBean> res = new ArrayList<>(catalogBeans.size());
        for (int i = 0;i < catalogBeans.size();i++) {
            CatalogBean bean = catalogBeans.get(i);
            WordsCatalogListBean studentCatalogBean = map.get(bean.getCatalogId());
            // A catalogue with no student record gets a fresh, unsaved record with switch 0, so
            // every entry has a non-null student bean. For example, with rows A and B and a record
            // only for A, B gets the default.
            if (studentCatalogBean == null) {
                studentCatalogBean = new WordsCatalogListBean();
                studentCatalogBean.setBookId(bookId);
                studentCatalogBean.setCatalogId(bean.getCatalogId());
                studentCatalogBean.setCatalogSwitch(0);
            }
            BookCatalogueBean catalogueBean = BookCatalogueBean.fromCatalogBean(catalogBeans.get(i));
            catalogueBean.setStudentCatalogBean(studentCatalogBean);
            res.add(catalogueBean);
        }
        return res;
    }

    @Override
    public List<BookCatalogueBean> loadBookCatalogueList(String bookId, List<WordsCatalogListBean> studentCatalogBeans) {
        if (null == mTCatalogHelper)
            return new ArrayList<>();
        long start = System.currentTimeMillis();
        List<CatalogBean> catalogBeans = mTCatalogHelper.queryAll();
        if (Utils.isListEmpty(catalogBeans)) {
            return new ArrayList<>();
        }
        Map<String,WordsCatalogListBean> map = new HashMap<>();
        // studentCatalogBeans must be non-null because this loop iterates it directly; an empty
        // list instead leaves every entry on the default switch 0.
        for (WordsCatalogListBean bean: studentCatalogBeans) map.put(bean.getCatalogId(),bean);
        List<BookCatalogueBean> res = new ArrayList<>(catalogBeans.size());
        for (int i = 0;i < catalogBeans.size();i++) {
            CatalogBean bean = catalogBeans.get(i);
            WordsCatalogListBean studentCatalogBean = map.get(bean.getCatalogId());
            if (studentCatalogBean == null) {
                studentCatalogBean = new WordsCatalogListBean();
                studentCatalogBean.setBookId(bookId);
                studentCatalogBean.setCatalogId(bean.getCatalogId());
                studentCatalogBean.setCatalogSwitch(0);
            }
            BookCatalogueBean catalogueBean = BookCatalogueBean.fromCatalogBean(catalogBeans.get(i));
            catalogueBean.setStudentCatalogBean(studentCatalogBean);
            res.add(catalogueBean);
        }
        return res;
    }

    @Override
    public void patchBookCatalogReq(String bookId, List<Node<String>> data, RequestCallBack.HttpCallBack callBack) {
        // The request body is built from the nodes first, then stamped with the library book
        // version stored locally for the book.
        PatchBookCatalogReqBean request = getPatchBookCatalogReqBean(bookId, data);
        request.setLibraryBookVersion(new FileDownloadStatusDaoHelper().loadBookVersion(bookId));
        BookManagerRequest.patchBookCatalogReq(request, callBack);
    }

    /**
     * Takes the class id from the first stored user-info row, or 0 when the table is empty, and
     * the type from the current user.
     */
    private PatchBookCatalogReqBean getPatchBookCatalogReqBean(String bookId, List<Node<String>> data) {
        PatchBookCatalogReqBean catalogReqBean = new PatchBookCatalogReqBean();
        catalogReqBean.setBookId(bookId);
        List<UserInfoBean> userInfoBeans = DBUtil.getUserInfoTable().queryAll();
        int classId = 0;
        if (!Utils.isListEmpty(userInfoBeans)) {
            classId = userInfoBeans.get(0).getClassId();
        }
        catalogReqBean.setClassId(classId);
        catalogReqBean.setType(UserManager.getInstance().getUserType());
        List<PatchBookCatalogReqBean.CatalogListBean> list = new ArrayList<>(data.size());
        PatchBookCatalogReqBean.CatalogListBean catalogListBean;
        for (Node<String> stringNode: data) {
            catalogListBean = new PatchBookCatalogReqBean.CatalogListBean();
            catalogListBean.setCatalogId(stringNode.getId());
            // Nodes without a tag are skipped, so only tagged nodes reach the request, and a tag
            // must be a WordsCatalogListBean or the cast below fails.
            if (stringNode.getTag() == null) continue;
            catalogListBean.setCatalogSwitch(((WordsCatalogListBean)stringNode.getTag()).getCatalogSwitch());
            list.add(catalogListBean);
        }
        catalogReqBean.setCatalogList(list);
        return catalogReqBean;
    }

    @Override
    public List<BookCatalogueBean> buildCatalogsOfKnowledge(String bookId, List<WordsCatalogListBean> studentCatalogBeans) {
        // Empty input yields an empty list, with no catalogue database involved.
        if (Utils.isListEmpty(studentCatalogBeans)) {
            return new ArrayList<>();
        }
        List<BookCatalogueBean> res = new ArrayList<>(studentCatalogBeans.size());
        for (WordsCatalogListBean studentCatalog: studentCatalogBeans) {
            BookCatalogueBean catalog = new BookCatalogueBean();
            // Stamps the book id onto the caller's record itself, so the attached student bean and
            // the entry carry the same id.
            studentCatalog.setBookId(bookId);
            catalog.setBookId(bookId);
            catalog.setCatalogId(studentCatalog.getCatalogId());
            catalog.setCatalogName(studentCatalog.getCatalogName());
            catalog.setDeleteType(studentCatalog.getDeleteType());
            catalog.setParentCatalogId(studentCatalog.getParentCatalogId());
            catalog.setStudentCatalogBean(studentCatalog);
            res.add(catalog);
        }
        return res;
    }

}
