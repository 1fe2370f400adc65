package com.xh.abrustu.spelling.model;

import com.xh.abrustu.homepage.bean.WordsBookCatalogBean;
import com.xh.common.db.tableBean.TagListBean;
import com.xh.common.db.tableBean.WordsCatalogListBean;
import com.xh.common.http.RequestCallBack;
import com.xh.common.widget.multiLevelTree.Node;

import java.util.List;

/**
 * Catalog data for one book: read from the local database, fetched from the network, saved back,
 * and switch changes uploaded. In WordsBookCatalogModel, student mode does not use classId when
 * fetching or saving catalogs and tags.
 */
public interface IWordsBookCatalogModel {

    /**
     * 从本地数据库读取目录
     *
     * @param bookId
     */
    List<WordsBookCatalogBean> loadBookCatalogueList(String bookId, int classId);

    /**
     * 获取网络的目录内容
     *
     * @param callBack
     */
    void requestCatalogData(int classId, RequestCallBack.HttpCallBack callBack);

    /**
     * 从网络获取数据后，保存到数据库
     *
     * @param wordsCatalogListBeanList
     * @param classId
     */
    void saveWordsCatalogList(List<WordsCatalogListBean> wordsCatalogListBeanList, int classId);

    /**
     * 将tagList保存到数据库
     *
     * @param tagListBeanList
     */
    void saveWordsTaglist(List<TagListBean> tagListBeanList, int classId);

    /**
     * 上传目录开关的修改
     *
     * @param bookId
     * @param classId
     * @param nodes
     * @param callBack
     */
    void patchBookCatalogReq(String bookId, int classId, List<Node> nodes, RequestCallBack.HttpCallBack callBack);
}
