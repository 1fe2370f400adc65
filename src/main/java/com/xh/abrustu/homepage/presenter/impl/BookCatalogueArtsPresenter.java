/*
 * Shows a book's chapter catalogue on an IBookCatalogueArtsView and sends chapter on/off changes
 * to the server. init must run first, because it reads the book id from the bundle and creates the
 * model that every other method uses. Rows come either straight from the model (loadData) or from
 * a server fetch. The model turns that fetch into rows on an IO thread, and they reach the view on
 * the main thread. Server callbacks check the view for null before touching it, since it may have
 * detached by the time they fire.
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
import com.xh.abrustu.homepage.presenter.IBookCatalogueArtsPresenter;
import com.xh.abrustu.homepage.ui.IBookCatalogueArtsView;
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

public class BookCatalogueArtsPresenter extends XhBasePresenter<IBookCatalogueArtsView> implements IBookCatalogueArtsPresenter {
    /**
     * Created in init from the book id and null until then, so loadData, modifyCatalogSwitch and
     * refreshCatalogList all depend on init having run.
     */
    private IBookCatalogueModel mModel;
    private String bookId;
    private String bookName;

    @Override
    public void init(Bundle bundle) {
        bookName = bundle.getString("KEY_BOOK_NAME");
        bookId = bundle.getString("KEY_BOOK_ID");
        mModel=new BookCatalogueModel(bookId);
        // Both conditions must hold; if the view is not attached yet the hint is skipped, and no
        // other method in this class shows it.
        if(BookUtil.isArtSeries(bookId)&&mView!=null){
            mView.setRangeControlByTeacherHintForClassic();
        }
    }

    @Override
    public void loadData() {
        // Unlike refreshCatalogList, this passes no server catalogue to the model and runs on the
        // caller's thread.
        List<BookCatalogueBean> list=mModel.loadBookCatalogueList(bookId);
        mView.refreshPage(list);
    }
    /**
     *  设置启用或者取消章节及其子章节
     */
    @Override
    public void modifyCatalogSwitch(final List<Node<String>> list){
        // An empty list returns before the progress indicator is shown, so no request is sent and
        // nothing needs hiding.
        if(Utils.isListEmpty(list)) return;
        mView.showProgress();
        mModel.patchBookCatalogReq(bookId, list, new RequestCallBack.HttpCallBack() {
            @Override
            public void success(String body) {
                if(mView!=null) {
                    SwitchCatalogueResBean switchCatalogueResBean = new Gson().fromJson(body, SwitchCatalogueResBean.class);
                    // A response code of 106 stops here with the server's message shown; the view
                    // is not told to redraw and no success toast appears.
                    if (switchCatalogueResBean.getCode() == 106) {
                        mView.hideProgress();
                        mView.showToast(switchCatalogueResBean.getMessage());
                        return;
                    }
                    // The view redraws before the success toast and before progress is hidden.
                    mView.notifyPage();
                    CustomToastUtil.showSuccessToast("设置章节成功");
                    mView.hideProgress();
                }
            }

            @Override
            public void failed(RequestFailBean failBean) {
                // Every node's tag gets the inverse of the first node's current switch: if node 0
                // holds 1, all tags become 0; if it holds 0, all become 1. This runs even when the
                // view is gone, because the tags live in the list passed in.
                if(!Utils.isListEmpty(list)){/*修改值*/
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
        mView.showProgress();
        // The request carries the locally stored library version of this book and the student id;
        // the cast keeps only the low 32 bits of the long id.
        String httpSub = NetConst.studentBookCatalog(bookId);
        BookVersionReqBean bookVersionReqBean = new BookVersionReqBean();
        FileDownloadStatusDaoHelper fileDownloadStatusDaoHelper = new FileDownloadStatusDaoHelper();
        bookVersionReqBean.setLibraryBookVersion(fileDownloadStatusDaoHelper.loadBookVersion(bookId));
        bookVersionReqBean.setStudentId((int) UserManager.getInstance().getLongUserId());
        BrushXHHttpBaseReq.requestWithObject("SA101010",
                HttpRequest.RequestMethod.GET,
                httpSub,
                bookVersionReqBean,
                new XHRequestCallBack.HttpCallBack<WordsBookCatalogDataBean>() {
                    @Override
                    public void success(final WordsBookCatalogDataBean bean) {
                        if (mView == null) {
                            return;
                        }
                        // A null body hides progress and shows an error toast instead of reaching
                        // the code checks below.
                        if(bean==null){
                            mView.hideProgress();
                            CustomToastUtil.showErrorToast("服务器返回数据异常");
                            return;
                        }
                        if (bean.getCode() == 106) {
                            mView.hideProgress();
                            mView.showToast(bean.getMessage());
                        } else {
                            // Any code other than 106 is treated as a catalogue; 202 marks the
                            // user as a teacher, and every other code marks them as not one.
                            mView.setIsTeacher(bean.getCode() == 202);
                            final List<WordsCatalogListBean> catalogListBeans = bean.getResponseBody().getStudentCatalog();
                            long start=System.currentTimeMillis();
                            // Building rows from the server's catalogue list runs on an IO thread.
                            // The result or error comes back on the main thread, where the view is
                            // checked again because it may have detached meanwhile.
                            Observable.create((ObservableOnSubscribe<List<BookCatalogueBean>>) e -> {
                                e.onNext(mModel.loadBookCatalogueList(bookId,catalogListBeans));
                                e.onComplete();
                            }).subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(list -> {
                                        if (mView != null) {
                                            mView.hideProgress();
                                            // Logs milliseconds since just before the background
                                            // work was scheduled; a start of 1000 and a finish at
                                            // 1250 logs 250.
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
                        // The raw response body becomes the toast text; statusCode is not used.
                        if (mView == null) {
                            return;
                        }
                        mView.hideProgress();
                        mView.showToast(body);
                    }
                });

    }
}
