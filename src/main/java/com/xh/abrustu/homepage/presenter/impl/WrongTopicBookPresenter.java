/*
 * Loads the revised-question module map for one book off the main thread and hands it to the
 * attached view, or shows the error message if building the map throws. init reads the book name
 * and id from the bundle, builds the map with TopicUtil on an io thread and delivers it on the
 * main thread. getBookId returns the id stored by init, so it is null until init has run.
 */
package com.xh.abrustu.homepage.presenter.impl;

import android.os.Bundle;

import com.xh.abrustu.homepage.model.IWrongTopicBookModel;
import com.xh.abrustu.homepage.model.impl.WrongTopicBookModel;
import com.xh.abrustu.homepage.presenter.IWrongTopicBookPresenter;
import com.xh.abrustu.homepage.ui.IWrongTopicBookView;
import com.xh.common.util.TopicUtil;
import com.xh.xhcore.common.base.XhBasePresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class WrongTopicBookPresenter extends XhBasePresenter<IWrongTopicBookView> implements IWrongTopicBookPresenter {
    private IWrongTopicBookModel mModel;

    private String bookName;
    private String bookId;

    public WrongTopicBookPresenter(){
        mModel = new WrongTopicBookModel();
    }

    @Override
    public void init(Bundle bundle) {
        // The bundle must be non-null; a missing key leaves the matching field null, and a null
        // bookId is passed on to the map builder as it is.
        this.bookName = bundle.getString("KEY_BOOK_NAME");
        this.bookId = bundle.getString("KEY_BOOK_ID");

        Observable.create((ObservableOnSubscribe<HashMap<String, String>>) e -> {
            HashMap<String, String> modules = TopicUtil.buildRevisedQuestionMap(bookId);
            e.onNext(modules);
            e.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<HashMap<String,String>>() {
            @Override
            public void accept(HashMap<String, String> modules) throws Exception {
                // Both callbacks check mView because the result arrives asynchronously and the
                // view may be null by then.
                if(mView!=null){
                    mView.initFragmentAdapter(modules);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if(mView!=null){
                    mView.showErrorToast(throwable.getMessage());
                }
            }
        });
    }

    public String getBookId() {
        return bookId;
    }
}
