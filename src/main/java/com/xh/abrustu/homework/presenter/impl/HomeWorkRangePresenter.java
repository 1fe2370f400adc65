/*
 * Builds the catalog list shown on the homework range screen and marks which catalogs the homework
 * includes. initBookCatalogList reads bookId and homeWorkId from the Bundle and picks one of two
 * paths. For knowledge books, it reads the homework's catalogs, fetches the book's catalogs for
 * the current user over HTTP, and copies each homework catalog's switch onto them. For other
 * books, a single-thread executor reads the homework's catalogs and the book's full local catalog
 * table, then switches on those the homework contains. Both paths end in
 * mView.setNewBookCatalogList with BookCatalogueBean entries, each carrying a
 * WordsCatalogListBean.
 */
package com.xh.abrustu.homework.presenter.impl;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.xh.abrustu.homepage.bean.BookCatalogueBean;
import com.xh.abrustu.homework.bean.CatalogsBean;
import com.xh.abrustu.homework.db.HomeWorkDaoHelper;
import com.xh.abrustu.homework.presenter.IHomeWorkRangePresenter;
import com.xh.abrustu.homework.ui.IHomeWorkRangeView;
import com.xh.common.db.DBForQuestionUtil;
import com.xh.common.db.daos.TCatalogHelper;
import com.xh.common.db.questionBean.CatalogBean;
import com.xh.common.db.tableBean.WordsCatalogListBean;
import com.xh.common.http.HttpBaseReq;
import com.xh.common.http.RequestCallBack;
import com.xh.common.http.RequestFailBean;
import com.xh.common.user.UserManager;
import com.xh.common.util.BookUtil;
import com.xh.common.util.Utils;
import com.xh.common.util.ViewHandler;
import com.xh.xhcore.common.base.XhBasePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;

public class HomeWorkRangePresenter extends XhBasePresenter<IHomeWorkRangeView> implements IHomeWorkRangePresenter {
    /**
     * Checked by the background task after loading and before posting to the main thread; when
     * true, the loaded list is dropped.
     */
    boolean destroyed = false;
    /**
     * A single thread, so repeated initBookCatalogList calls for non-knowledge books load one
     * after another, in call order.
     */
    ExecutorService executorService = Utils.newSingleThreadExecutor();
    HomeWorkDaoHelper homeWorkDaoHelper = new HomeWorkDaoHelper();

    @Override
    public void initBookCatalogList(Bundle bundle) {
        String bookId = bundle.getString("bookId");
        String homeWorkId = bundle.getString("homeWorkId");

        // Knowledge books take the network path, which does its homework-catalog database read
        // synchronously on the calling thread; other books load entirely off that thread.
        if (BookUtil.isKnowledge(bookId)) {
            //格物致知
            requestNewScienceCatalogs(bookId, homeWorkId);

        } else {
            executorService.execute(() -> {
                List<BookCatalogueBean> bookCatalogues = loadNewBookCatalogList(bookId, homeWorkId);

                if (destroyed) return;

                // mView is checked again on the main thread because the view may detach between
                // the background load and this post.
                ViewHandler.runOnMain(() -> {
                    if (mView == null) return;
                    mView.setNewBookCatalogList(bookCatalogues);
                }, mView);
            });
        }
    }

    /**
     * 给有当前作业目录的目录转换为自定义目录实体类,配平全区实体
     */
    private List<BookCatalogueBean> loadNewBookCatalogList(String bookId, String homeWorkId) {

        //作业目录
        List<CatalogsBean> catalogsBeans = homeWorkDaoHelper.loadCatalogsByHomeWorkId(homeWorkId);

        //全区目录
        TCatalogHelper catalogHelper = DBForQuestionUtil.getTCatalogHelper(bookId);
        // A missing catalog database for the book is treated the same as an empty one, and the
        // method returns an empty list.
        List<CatalogBean> catalogBeans = catalogHelper == null ? new ArrayList<>() : catalogHelper.queryAll();
        if (Utils.isListEmpty(catalogBeans)) {
            return new ArrayList<>();
        }

        // Keyed by catalog id, so only presence matters here: a duplicate id keeps the last entry,
        // and a null homework list leaves every switch off.
        Map<String, CatalogsBean> map = new HashMap<>();
        if (catalogsBeans != null) {
            for (CatalogsBean catalogsBean : catalogsBeans) {
                map.put(catalogsBean.getCatalogId(), catalogsBean);
            }
        }

        //转换为可展示实体类
        List<BookCatalogueBean> tempBookCataList = new ArrayList<>(catalogBeans.size());
        // Output follows the full catalog's order, not the homework's. Example: full catalogs [A,
        // B, C] and homework catalogs [B] give switches 0, 1, 0.
        for (int i = 0; i < catalogBeans.size(); i++) {
            CatalogBean catalogBean = catalogBeans.get(i);
            CatalogsBean catalog = map.get(catalogBean.getCatalogId());
            WordsCatalogListBean studentCatalogBean = new WordsCatalogListBean();
            studentCatalogBean.setBookId(bookId);
            studentCatalogBean.setCatalogId(catalogBean.getCatalogId());
            //作业目录中已有的目录打开开关
            if (catalog != null) {
                // This path always sets the switch to 1 for a homework catalog, whatever switch
                // value the stored homework catalog has.
                studentCatalogBean.setCatalogSwitch(1);
            } else {
                studentCatalogBean.setCatalogSwitch(0);
            }
            BookCatalogueBean bookCatalogueBean = BookCatalogueBean.fromCatalogBean(catalogBean);
            bookCatalogueBean.setStudentCatalogBean(studentCatalogBean);
            tempBookCataList.add(bookCatalogueBean);
        }

        return tempBookCataList;
    }

    private void requestNewScienceCatalogs(String bookId, String homeWorkId) {
        List<CatalogsBean> catalogsBeans = homeWorkDaoHelper.loadCatalogsByHomeWorkId(homeWorkId);

        // Unlike the local path, this map keeps each homework catalog's own switch value rather
        // than just its presence.
        final Map<String, Integer> map = new HashMap<>(catalogsBeans == null ? 0 : catalogsBeans.size());
        if (!Utils.isListEmpty(catalogsBeans)) {
            for (CatalogsBean catalogsBean : catalogsBeans) {
                map.put(catalogsBean.getCatalogId(), catalogsBean.getCatalogSwitch());
            }
        }

        if (mView != null) {
            mView.showProgress();
        }

        long userId = UserManager.getInstance().getLongUserId();
        KnowledgeGraphBookCatalogReqBean req = new KnowledgeGraphBookCatalogReqBean(UserManager.getInstance().getUserType());
        // bookId and the numeric user id go into the path, and req carries the user type; the
        // first argument is passed through as given.
        HttpBaseReq.requestGet("SA101010",
                String.format(Locale.getDefault(), "/api/v2/books/%s/user/%s/catalogs", bookId, userId), req, new RequestCallBack.HttpCallBack() {
                    @Override
                    public void success(String result) {
                        // With no view attached, the response is discarded and hideProgress is not
                        // called.
                        if (mView == null) {
                            return;
                        }
                        mView.hideProgress();
                        // An empty body still hides the progress but leaves the list unchanged.
                        if (TextUtils.isEmpty(result)) {
                            return;
                        }
                        Gson gson = new Gson();
                        List<WordsCatalogListBean> catalogList = null;
                        // A malformed body or a missing "catalogList" key makes Gson throw; the
                        // exception is caught, catalogList stays null and nothing is shown.
                        try {
                            JsonParser parser = new JsonParser();
                            JsonObject js = parser.parse(result).getAsJsonObject();
                            catalogList = gson.fromJson(js.getAsJsonArray("catalogList").toString(),
                                    new TypeToken<List<WordsCatalogListBean>>() {
                                    }.getType());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (!Utils.isListEmpty(catalogList)) {
                            // With no homework catalogs, the server's own switch values are kept.
                            // Otherwise each catalog takes the homework's value, or 0 if absent.
                            // Example: map {A:1} and server [A, B] give A=1, B=0.
                            if (map.size() > 0) {
                                for (WordsCatalogListBean wordsCatalogListBean : catalogList) {
                                    Integer catalogSwitch = map.get(wordsCatalogListBean.getCatalogId());
                                    wordsCatalogListBean.setCatalogSwitch(catalogSwitch == null ? 0 : catalogSwitch);
                                }
                            }

                            mView.setNewBookCatalogList(buildNewScienceCatalogs(bookId, catalogList));
                        }
                    }

                    @Override
                    public void failed(RequestFailBean e) {
                        // On failure the progress is hidden and the error goes to the view for
                        // display; the list is left as it was.
                        if (mView != null) {
                            mView.hideProgress();
                            mView.httpFailed(e);
                        }
                    }
                });
    }

    /**
     * Copies name, id, parent id and delete type into a display bean and keeps the server bean
     * attached as the student catalog.
     */
    private List<BookCatalogueBean> buildNewScienceCatalogs(String bookId, List<WordsCatalogListBean> catalogList) {
        List<BookCatalogueBean> list = new ArrayList<>(catalogList.size());
        for (WordsCatalogListBean bean : catalogList) {
            BookCatalogueBean tem = new BookCatalogueBean();
            // bookId is also stamped on the server bean, so both paths hand the view student beans
            // that carry the book id.
            bean.setBookId(bookId);
            tem.setBookId(bookId);
            tem.setCatalogId(bean.getCatalogId());
            tem.setCatalogName(bean.getCatalogName());
            tem.setDeleteType(bean.getDeleteType());
            tem.setParentCatalogId(bean.getParentCatalogId());
            tem.setStudentCatalogBean(bean);
            list.add(tem);
        }
        return list;
    }

    //获取格物致知目录，请求所需的参数
    class KnowledgeGraphBookCatalogReqBean {
        /**
         * The user type from UserManager at request time, sent as the request's parameter object.
         */
        int userType;

        public KnowledgeGraphBookCatalogReqBean(int userType) {
            this.userType = userType;
        }
    }
}
