/*
 * Fetches textbook lists for a grade and subject, either from the network or from the local
 * database, and hands them to the presenter. refreshBookStoreList downloads the list, drops books
 * whose subject is in the subject rule list, saves the books, then replaces the grade-subject
 * relation rows and reports the saved list. loadBookStoreList reads relation rows first and then
 * loads the books by their ids. The other methods wrap HTTP requests: one hands results to a
 * caller callback, and two return Observables that send the request on the IO scheduler when
 * subscribed.
 */
package com.xh.abrustu.bookstore.model.impl;

import com.xh.abrustu.bookstore.bean.BookCityBookListReqBean;
import com.xh.abrustu.bookstore.bean.BookListReqBean;
import com.xh.abrustu.bookstore.bean.BookResBean;
import com.xh.abrustu.bookstore.db.BookDaoHelper;
import com.xh.abrustu.bookstore.db.BookGradeRelationDaoHelper;
import com.xh.abrustu.bookstore.model.IBookStoreListModel;
import com.xh.abrustu.bookstore.presenter.IBookStoreListPresenter;
import com.xh.common.base.XHApplication;
import com.xh.common.constants.NetConst;
import com.xh.common.http.BaseResHttpCallBack;
import com.xh.common.http.BrushXHHttpBaseReq;
import com.xh.common.http.RequestCallBack;
import com.xh.common.http.requests.BookManagerRequest;
import com.xh.common.rules.BookSubjectRule;
import com.xh.common.user.UserManager;
import com.xh.common.util.Utils;
import com.xh.common.util.ViewHandler;
import com.xh.networkclient.HttpRequest;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class BookStoreListModel implements IBookStoreListModel {

    /**
     * Receives every database-backed list result; set once in the constructor.
     */
    IBookStoreListPresenter presenter;

    /**
     * Books and grade relations are stored separately, and a grade-subject list is rebuilt by
     * mapping relation rows to book ids.
     */
    BookDaoHelper bookDaoHelper = new BookDaoHelper();
    BookGradeRelationDaoHelper bookGradeRelationDaoHelper = new BookGradeRelationDaoHelper();

    public BookStoreListModel(IBookStoreListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    @Deprecated
    public void refreshBookStoreList(final int gradeId, final int subjectId, final String packageName) {
        String url = NetConst.bookStoreList();
        BookListReqBean bean = new BookListReqBean();
        bean.setGradeId(gradeId);
        bean.setSubjectId(subjectId);
        bean.setPackageName(packageName);
        BrushXHHttpBaseReq.requestWithObject("SB103011", HttpRequest.RequestMethod.GET, url, bean, new BaseResHttpCallBack<BookResBean[]>() {
            @Override
            protected void onSuccess(BookResBean[] beans) {
                // Raw list of the relation objects built by createRelation, one per kept book.
                List bookGradeRelationList = new ArrayList<>();
                List<BookResBean> bookResBeanList = new ArrayList<>();

                // A null response skips the loop and leaves both lists empty.
                for (int i = 0; beans != null && i < beans.length; i++) {
                    BookResBean bookResBean = beans[i];
                    // The rule list is read again for each book, and its subject ids mark books to
                    // leave out.
                    ArrayList<Integer> subjectRuleList = BookSubjectRule.getInstance().getSubjectList();
                    // A book is kept when the rule list is empty or lacks its subject id. For
                    // example, with rules [3], a book of subject 3 is dropped and one of subject 5
                    // is kept.
                    if (Utils.isListEmpty(subjectRuleList) || !subjectRuleList.contains(bookResBean.getSubjectId())) {
                        // The bean's grade is overwritten with the requested grade before the
                        // relation is created from it and before the book is stored.
                        bookResBean.setGradeId(gradeId);
                        bookGradeRelationList.add(bookGradeRelationDaoHelper.createRelation(bookResBean));

                        bookResBeanList.add(bookResBean);
                    }
                }

                // Books are saved first, and only in the save callback are the old relations for
                // this grade and subject deleted and the new ones inserted. That callback's saved
                // list is what the presenter receives.
                bookDaoHelper.insertOrReplaceInTxBooks(bookResBeanList, savedBookList -> {
                    bookGradeRelationDaoHelper.deleteBookList(gradeId, subjectId);
                    bookGradeRelationDaoHelper.insertOrReplaceInTx(bookGradeRelationList);
                    // The presenter is called through ViewHandler.runOnMain so UI-facing work runs
                    // on the main thread.
                    ViewHandler.runOnMain(() -> presenter.onLoadBookListBack(savedBookList));
                });
            }

            // On failure nothing is stored and the presenter is not notified.
            @Override
            protected void onFailed(int code, String msg) {
            }
        });
    }

    @Override
    public void loadBookStoreList(final int gradeId, int subjectId) {
        // Two asynchronous steps: relation rows for the grade and subject, then the books whose
        // ids they hold.
        bookGradeRelationDaoHelper.loadBookRelationList(gradeId, subjectId, bookGradeRelationList -> {
            List bookIdlist = new ArrayList<>();
            // Ids keep the relation rows' order, and no relations give an empty id list that is
            // still passed on.
            for (int i = 0; i < bookGradeRelationList.size(); i++) {
                bookIdlist.add(bookGradeRelationList.get(i).getBookId());
            }

            // The loaded books go to the presenter on the main thread, the same callback the
            // network refresh uses.
            bookDaoHelper.loadBookList(bookIdlist, list -> ViewHandler.runOnMain(() -> presenter.onLoadBookListBack(list)));
        });
    }

    @Override
    public void getNetGetBookCityBookList(int grade, int subject, RequestCallBack.HttpCallBack httpCallBack) {

        BookCityBookListReqBean bookCityBookListReqBean = new BookCityBookListReqBean();
        bookCityBookListReqBean.setGrade(grade);
        bookCityBookListReqBean.setSubject(subject);
        // 学生端为 0，其他为 1
        bookCityBookListReqBean.setType(XHApplication.isStudent() ? 0 : 1);
        // The result reaches only the caller's httpCallBack, and the presenter is not involved.
        BookManagerRequest.getBookCityBookList(bookCityBookListReqBean, httpCallBack);

    }

    @Deprecated
    @Override
    public Observable<BookResBean[]> getBookMarkList(int gradeId, int subjectId, final BaseResHttpCallBack<BookResBean[]> back) {
        String url = NetConst.bookStoreList();
        BookListReqBean bean = new BookListReqBean();
        bean.setSubjectId(subjectId);
        bean.setGradeId(gradeId);
        // The package name is fixed here, and the school id is sent as a string from UserManager.
        bean.setPackageName("com.xh.abrutch");
        bean.setSchoolId(String.valueOf(UserManager.getInstance().getSchoolId()));
        // Nothing is sent until subscription, and each subscription sends a new request on the IO
        // scheduler.
        return Observable.create(new ObservableOnSubscribe<BookResBean[]>() {
            @Override
            public void subscribe(ObservableEmitter<BookResBean[]> emitter) throws Exception {
                BrushXHHttpBaseReq.requestWithObject("SB103011", HttpRequest.RequestMethod.GET, url, bean, new BaseResHttpCallBack<BookResBean[]>() {
                    @Override
                    protected void onSuccess(BookResBean[] bookResBeans) {
                        // The caller callback runs before the array is emitted.
                        back.success(bookResBeans);
                        emitter.onNext(bookResBeans);
                        emitter.onComplete();
                    }

                    @Override
                    protected void onFailed(int errorCode, String msg) {
                        // Failure emits no error, and the stream completes empty, so only the
                        // callback sees the error code and message.
                        back.failed(errorCode, msg);
                        emitter.onComplete();
                    }
                });
            }
        }).subscribeOn(Schedulers.io());


    }

    @Deprecated
    @Override
    public Observable<BookResBean[]> getTeacherSelfBookList(final int gradeId, final int subjectId, final int[] teacherWorkId, final BaseResHttpCallBack<BookResBean[]> back) {

        final String url = NetConst.bookStoreTeacherSelfBookList();
        BookListReqBean bookListReqBean = new BookListReqBean();
        bookListReqBean.setGradeId(gradeId);
        bookListReqBean.setSubjectId(subjectId);
        // The teacher id array goes in the body of a POST request rather than a GET.
        bookListReqBean.setTeacherIdList(teacherWorkId);

        return Observable.create(new ObservableOnSubscribe<BookResBean[]>() {
            @Override
            public void subscribe(final ObservableEmitter<BookResBean[]> emitter) throws Exception {

                BrushXHHttpBaseReq.requestWithObject("SB103011", HttpRequest.RequestMethod.POST, url, bookListReqBean, new BaseResHttpCallBack<BookResBean[]>() {
                    @Override
                    protected void onSuccess(BookResBean[] bookResBeans) {
                        // Success only emits; back.success is never called, so results reach
                        // subscribers alone, while failures reach only back.
                        emitter.onNext(bookResBeans);
                        emitter.onComplete();
                    }

                    @Override
                    protected void onFailed(int errorCode, String msg) {
                        back.failed(errorCode, msg);
                        emitter.onComplete();
                    }
                });

            }
        }).subscribeOn(Schedulers.io());

    }
}
