/*
 * Shows a book's chapter catalogue on an IBookCatalogueView and sends chapter on/off changes to
 * the server. Knowledge books get their own path at three points: init hides practice count and
 * accuracy, the fetch sends library version 0, and rows are built with buildCatalogsOfKnowledge.
 * init must run first, because it stores the book id and creates the model used by the other
 * methods. The server fetch is turned into rows on an IO thread and handed to the view on the main
 * thread. Every view call is guarded against a detached view.
 */
package com.xh.abrustu.homepage.presenter.impl;

import android.os.Bundle;

import com.google.gson.Gson;
import com.xh.abrustu.bookstore.db.FileDownloadStatusDaoHelper;
import com.xh.abrustu.homepage.bean.BookCatalogueBean;
import com.xh.abrustu.homepage.bean.SwitchCatalogueResBean;
import com.xh.abrustu.homepage.bean.WordsBookCatalogDataBean;
import com.xh.abrustu.homepage.model.IBookCatalogueModel;
import com.xh.abrustu.homepage.model.impl.BookCatalogueModel;
import com.xh.abrustu.homepage.presenter.IBookCataloguePresenter;
import com.xh.abrustu.homepage.ui.IBookCatalogueView;
import com.xh.common.constants.NetConst;
import com.xh.common.db.tableBean.WordsCatalogListBean;
import com.xh.common.http.BrushXHHttpBaseReq;
import com.xh.common.http.RequestCallBack;
import com.xh.common.http.RequestFailBean;
import com.xh.common.http.requestBean.BookVersionReqBean;
import com.xh.common.user.UserManager;
import com.xh.common.util.BookUtil;
import com.xh.common.util.CustomToastUtil;
import com.xh.common.util.DebugLogUtils;
import com.xh.common.util.Utils;
import com.xh.common.widget.multiLevelTree.Node;
import com.xh.networkclient.HttpRequest;
import com.xh.xhcore.common.base.XhBasePresenter;
import com.xh.xhcore.common.http.XHRequestCallBack;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class BookCataloguePresenter extends XhBasePresenter<IBookCatalogueView> implements IBookCataloguePresenter {
    /**
     * Created in init from the book id and null until then, so every other method depends on init
     * having run.
     */
    private IBookCatalogueModel mModel;
    private String bookId;
    private String bookName;

    @Override
    public void init(Bundle bundle) {
        bookName = bundle.getString("KEY_BOOK_NAME");
        bookId = bundle.getString("KEY_BOOK_ID");
        mModel=new BookCatalogueModel(bookId);
        // Both conditions must hold, so if the view is not attached yet the practice columns stay
        // visible; no other method here hides them.
        if(BookUtil.isKnowledge(bookId)&&mView!=null){
            mView.hidePracticeCountAndAccuracy();
        }
    }

    @Override
    public void loadData() {
        // Rows come from the model with only the book id and no server catalogue, on the caller's
        // thread.
        List<BookCatalogueBean> list=mModel.loadBookCatalogueList(bookId);
        if(mView!=null) {
            mView.refreshPage(list);
        }
    }
    /**
     *  设置启用或者取消章节及其子章节
     */
    @Override
    public void modifyCatalogSwitch(final List<Node<String>> list){
        // An empty list returns at once, so no progress indicator is shown and no patch request is
        // sent.
        if(Utils.isListEmpty(list)) return;
        if(mView!=null) {
            mView.showProgress();
        }
        mModel.patchBookCatalogReq(bookId, list, new RequestCallBack.HttpCallBack() {
            @Override
            public void success(String body) {
                if(mView!=null) {
                    SwitchCatalogueResBean switchCatalogueResBean = new Gson().fromJson(body, SwitchCatalogueResBean.class);
                    // A response code of 106 ends here with the server's message; notifyPage and
                    // the success toast are skipped.
                    if (switchCatalogueResBean.getCode() == 106) {
                        mView.hideProgress();
                        mView.showToast(switchCatalogueResBean.getMessage());
                        return;
                    }
                    // The view redraws first, then the toast appears, then progress is hidden.
                    mView.notifyPage();
                    CustomToastUtil.showSuccessToast("设置章节成功");
                    mView.hideProgress();
                }
            }

            @Override
            public void failed(RequestFailBean failBean) {
                if(!Utils.isListEmpty(list)){/*修改值*/
                    // Each node's tag is set to the inverse of the first node's current switch: a
                    // first value of 1 makes every tag 0, and 0 makes every tag 1. The tags are
                    // changed even if the view has detached.
                    int value=((WordsCatalogListBean) ((Node) list.get(0)).getTag()).getCatalogSwitch();
                    value=value==1?0:1;
                    for(int i=0;i<list.size();i++){
                        ((WordsCatalogListBean) ((Node) list.get(i)).getTag()).setCatalogSwitch(value);
                    }
                }
                if(mView!=null) {
                    mView.hideProgress();
                    mView.httpFailed(failBean);
                }
            }
        });
    }

    @Override
    public void refreshCatalogList() {
        if(mView!=null) {
            mView.showProgress();
        }
        String httpSub = NetConst.studentBookCatalog(bookId);
        BookVersionReqBean bookVersionReqBean = new BookVersionReqBean();
        FileDownloadStatusDaoHelper fileDownloadStatusDaoHelper = new FileDownloadStatusDaoHelper();
        // A knowledge book sends 0 whatever is stored locally; for any other book, a stored
        // version of 3 is sent as 3.
        long version=BookUtil.isKnowledge(bookId)?0: fileDownloadStatusDaoHelper.loadBookVersion(bookId);
        bookVersionReqBean.setLibraryBookVersion(version);
        // The cast keeps only the low 32 bits of the long user id.
        bookVersionReqBean.setStudentId((int) UserManager.getInstance().getLongUserId());
        BrushXHHttpBaseReq.requestWithObject("SA101010",
                HttpRequest.RequestMethod.GET,
                httpSub,
                bookVersionReqBean,
                new XHRequestCallBack.HttpCallBack<WordsBookCatalogDataBean>() {
                    @Override
                    public void success(final WordsBookCatalogDataBean bean) {
                        // A detached view returns here without touching the view. A null body
                        // only hides the progress indicator before returning.
                        if (mView == null||bean==null) {
                            if (mView != null) {
                                mView.hideProgress();
                            }
                            return;
                        }
                        // Code 106 shows the server message and builds no rows.
                        if (bean.getCode() == 106) {
                            mView.hideProgress();
                            mView.showToast(bean.getMessage());
                        } else {
                            // Codes other than 106 reach this branch; only 202 sets the teacher
                            // flag to true.
                            mView.setIsTeacher(bean.getCode() == 202);
                            final List<WordsCatalogListBean> catalogListBeans = bean.getResponseBody().getStudentCatalog();
                            long start=System.currentTimeMillis();
                            Observable.create((ObservableOnSubscribe<List<BookCatalogueBean>>) e -> {
                                // The choice between the two model builders is made again on the
                                // IO thread from the same book id that init and the version lookup
                                // checked.
                                e.onNext(BookUtil.isKnowledge(bookId)?mModel.buildCatalogsOfKnowledge(bookId,catalogListBeans):mModel.loadBookCatalogueList(bookId,catalogListBeans));
                                e.onComplete();
                            }).subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(list -> {
                                        // The view is checked again on the main thread, since it
                                        // may have detached while the rows were being built.
                                        if (mView != null) {
                                            mView.hideProgress();
                                            // Elapsed time is measured from just before the
                                            // background work was scheduled; a start of 1000 and a
                                            // finish at 1400 logs 400.
                                            DebugLogUtils.e("refreshCatalogList"+(System.currentTimeMillis()-start));
                                            mView.refreshPage(list);
                                        }
                                    }, throwable -> {
                                        // An error only hides progress; the rows already shown
                                        // stay and no message appears.
                                        if (mView != null) {
                                            mView.hideProgress();
                                        }
                                    });
                        }
                    }

                    @Override
                    public void failed(int statusCode, String body) {
                        if (mView == null) {
                            return;
                        }
                        // The response body is shown as the toast text, whatever the status code.
                        mView.hideProgress();
                        mView.showToast(body);
                    }
                });
    }
}
