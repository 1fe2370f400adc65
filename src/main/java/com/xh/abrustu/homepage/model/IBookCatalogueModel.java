/*
 * Declares catalogue operations for a book: loading catalogue entries merged with the student's
 * per-catalogue switch records, building entries for knowledge books from those records, and
 * sending switch changes to the server through a callback.
 */
package com.xh.abrustu.homepage.model;

import com.xh.abrustu.homepage.bean.BookCatalogueBean;
import com.xh.common.db.tableBean.WordsCatalogListBean;
import com.xh.common.http.RequestCallBack;
import com.xh.common.widget.multiLevelTree.Node;

import java.util.List;

public interface IBookCatalogueModel {

    List<BookCatalogueBean> loadBookCatalogueList(String bookId);

    List<BookCatalogueBean> loadBookCatalogueList(String bookId,List<WordsCatalogListBean> studentCatalogs);

    void patchBookCatalogReq(String bookId, List<Node<String>> nodes, RequestCallBack.HttpCallBack callback);

    List<BookCatalogueBean> buildCatalogsOfKnowledge(String bookId,List<WordsCatalogListBean> studentCatalogs);

}
