/*
 * Drives the word-book catalogue screen. init reads the book id, class id and student flag from
 * the bundle, builds the model and at once requests the catalogue from the server. A non-empty
 * response is parsed with Gson on an io thread and checked by its result code. Students and
 * teachers accept different codes. An accepted response is written to the local database through
 * the model and then read back, so the page is only ever refreshed from stored rows. When the
 * request fails, the page falls back to whatever is already stored. Toggling catalogue items sends
 * a patch request, and the new switch states are then either saved or flipped back. mView is
 * checked before each use because the view can detach while work runs on other threads.
 */
package com.xh.abrustu.spelling.presenter.impl;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.xh.abrustu.homepage.bean.SwitchCatalogueResBean;
import com.xh.abrustu.homepage.bean.WordsBookCatalogBean;
import com.xh.abrustu.homepage.bean.WordsBookCatalogDataBean;
import com.xh.abrustu.spelling.model.IWordsBookCatalogModel;
import com.xh.abrustu.spelling.model.impl.WordsBookCatalogModel;
import com.xh.abrustu.spelling.presenter.IWordsBookCatalogPresenter;
import com.xh.abrustu.spelling.ui.IWordsBookCatalogView;
import com.xh.abrustu.spelling.ui.impl.WordsBookCatalogFragment;
import com.xh.abrustu.spelling.widget.SoundManager;
import com.xh.common.db.tableBean.TagListBean;
import com.xh.common.db.tableBean.WordsCatalogListBean;
import com.xh.common.http.RequestCallBack;
import com.xh.common.http.RequestFailBean;
import com.xh.common.http.requestBean.SendObjectionReqBean;
import com.xh.common.interfaces.OnJump2DoExercisePageListener;
import com.xh.common.managers.BookProxyManager;
import com.xh.common.util.CustomToastUtil;
import com.xh.common.util.DebugLogUtils;
import com.xh.common.util.UserInfoUtil;
import com.xh.common.util.Utils;
import com.xh.common.widget.WrongDialog;
import com.xh.common.widget.multiLevelTree.Node;
import com.xh.xhcore.common.base.XhBasePresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc:教材目录界面的Presenter
 */
public class WordsBookCatalogPresenter extends XhBasePresenter<IWordsBookCatalogView> implements IWordsBookCatalogPresenter {

    /**
     * Built in init. requestCatalogData returns early while this is null, but
     * loadCatalogDataFromDB and switchItems use it without a check, so init must run first.
     */
    private IWordsBookCatalogModel mModel;
    /* 教材id */
    private String bookId;
    /**
     * getInt gives 0 when the key is absent. This id is used for every model request, every
     * database read and saveModifiedNodes, while dealCatalogData stores rows under the class id
     * returned by the server.
     */
    private int classId;
    /* 是否是学生版 */
    private boolean isForStudent;

    @Override
    public void init(Bundle bundle) {
        bookId = bundle.getString("KEY_BOOK_ID");
        isForStudent = bundle.getBoolean("isForStudent", false);
        classId = bundle.getInt("KEY_CLASS_ID");
        // The model needs bookId and isForStudent, so it is built only after both are read.
        mModel = new WordsBookCatalogModel(bookId, isForStudent);

        // The student header is set up before the request, so it is already in place when data
        // arrives.
        if (isForStudent) {
            if (mView != null) {
                mView.initStudentHead();
            }
        }

        // init always ends with a network request; the progress indicator is shown inside
        // requestCatalogData.
        requestCatalogData();
    }

    /**
     * Reads the stored catalogue for bookId and classId on an io thread and hands it to the view
     * on the main thread. This is where the success path of requestCatalogData ends and hides its
     * progress. It is also the fallback after a failed request.
     */
    public void loadCatalogDataFromDB() {
        final long curTime = System.currentTimeMillis();

        Observable.create(new ObservableOnSubscribe<List<WordsBookCatalogBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<WordsBookCatalogBean>> emitter) throws Exception {
                List<WordsBookCatalogBean> data = mModel.loadBookCatalogueList(bookId, classId);
                // The elapsed time is measured from when the method was called, so it includes the
                // wait for an io thread.
                DebugLogUtils.e("loadCatalogDataFromDB" + (System.currentTimeMillis() - curTime));
                emitter.onNext(data);
                emitter.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<WordsBookCatalogBean>>() {
                    @Override
                    public void accept(List<WordsBookCatalogBean> data) {
                        if (mView != null) {
                            mView.hideProgress();
                            mView.refreshPage(data);
                        }
                    }
                }, throwable -> {
                    // A read error only hides progress; the page keeps whatever it showed before.
                    if (mView != null) {
                        mView.hideProgress();
                    }
                });
    }

    @Override
    public void playSound(String url) {
        // The listener lets the sound manager show and hide this view's progress indicator while
        // the clip for bookId and url is handled.
        SoundManager.getInstance().startPlaySound(bookId, url, new OnJump2DoExercisePageListener() {
            @Override
            public void onShowProgress() {
                if (mView != null) {
                    mView.showProgress();
                }
            }

            @Override
            public void onHideProgress() {
                if (mView != null) {
                    mView.hideProgress();
                }
            }
        });
    }

    @Override
    public void requestCatalogData() {
        // With no view, or before init, nothing is requested and no progress is shown.
        if (mView == null || mModel == null) {
            return;
        }
        mView.showProgress();
        mModel.requestCatalogData(classId, new RequestCallBack.HttpCallBack() {
            @Override
            public void success(String parse) {
                // An empty body is not parsed; progress is hidden and the page is left as it is.
                if (!TextUtils.isEmpty(parse)) {
                    if (mView == null) {
                        return;
                    }
                    final long curTime = System.currentTimeMillis();
                    Observable.create(new ObservableOnSubscribe<WordsBookCatalogDataBean>() {
                        @Override
                        public void subscribe(ObservableEmitter<WordsBookCatalogDataBean> emitter) {
                            // Parsing runs off the main thread. A JsonSyntaxException goes to
                            // onError, which only hides progress.
                            Gson gson = new Gson();
                            WordsBookCatalogDataBean dataBean = null;
                            try {
                                dataBean = gson.fromJson(parse, WordsBookCatalogDataBean.class);
                            } catch (JsonSyntaxException exception) {
                                exception.printStackTrace();
                                emitter.onError(exception);
                                return;
                            }
                            emitter.onNext(dataBean);

                            DebugLogUtils.e("Gson耗时" + (System.currentTimeMillis() - curTime));
                            emitter.onComplete();
                        }
                    }).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<WordsBookCatalogDataBean>() {
                                @Override
                                public void accept(WordsBookCatalogDataBean dataBean) {

                                    if (mView == null || dataBean == null) {
                                        return;
                                    }

                                    // Students accept 201, and 202 (which also shows the
                                    // teacher-control hint). Code 106 toasts the server message,
                                    // and any other code hides progress silently. For example, a
                                    // student response with code 0 takes the default branch, so
                                    // nothing is saved or shown. Teachers accept only 0; any other
                                    // code shows the message as an error.
                                    if (isForStudent) {
                                        int code = dataBean.getCode();
                                        switch (code) {
                                            case 201:
                                                // dealCatalogData does not hide progress itself.
                                                // That happens in loadCatalogDataFromDB after the
                                                // saved rows are read back.
                                                dealCatalogData(dataBean);
                                                break;
                                            case 202:
                                                mView.showTeacherControlHint(true);
                                                dealCatalogData(dataBean);
                                                break;
                                            case 106:
                                                mView.hideProgress();
                                                mView.showToast(dataBean.getMessage());
                                                break;
                                            default:
                                                mView.hideProgress();
                                                break;
                                        }
                                    } else {
                                        if (dataBean.getCode() != 0) {
                                            if (mView != null) {
                                                mView.hideProgress();
                                                mView.showErrorMessage(dataBean.getMessage());
                                            }
                                        } else {
                                            dealCatalogData(dataBean);
                                        }
                                    }
                                }
                            }, throwable -> {
                                if (mView != null) {
                                    mView.hideProgress();
                                }
                            });
                } else if (mView != null) {
                    mView.hideProgress();
                }
            }

            @Override
            public void failed(RequestFailBean failBean) {
                // Only runs the database fallback while a view is attached, so cached data can
                // still appear after the failure is reported.
                if (mView != null) {
                    mView.hideProgress();
                    mView.httpFailed(failBean);
                    //如果数据库有就展示数据库的
                    loadCatalogDataFromDB();
                }
            }
        });
    }

    /**
     * Saves the response on an io thread, then reloads from the database. Any exception from the
     * save step hides progress and shows that exception's message. One example is a missing
     * response body.
     */
    private void dealCatalogData(WordsBookCatalogDataBean dataBean) {
        Observable.just(dataBean).
                subscribeOn(Schedulers.io()).map(new Function<WordsBookCatalogDataBean, WordsBookCatalogDataBean>() {
            @Override
            public WordsBookCatalogDataBean apply(WordsBookCatalogDataBean dataBean) {
                long startTime = System.currentTimeMillis();
                // Rows are stored under the class id from the response, not under the classId
                // field used for the reload.
                int responseClassId = dataBean.getResponseBody().getClassId();

                // 根据是否是学生版，解析不同版本的数据
                List<WordsCatalogListBean> catalogList = isForStudent ? dataBean.getResponseBody().getStudentCatalog() : dataBean.getResponseBody().getCatalogList();
                // The student or teacher catalogue list is always saved. The tag save below is
                // skipped when the tag list is null or empty.
                mModel.saveWordsCatalogList(catalogList, responseClassId);

                List<TagListBean> tagList = dataBean.getResponseBody().getTagList();
                if (!Utils.isListEmpty(tagList)) {
                    mModel.saveWordsTaglist(tagList, responseClassId);
                }

                DebugLogUtils.e("map时间" + (System.currentTimeMillis() - startTime));
                return dataBean;
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<WordsBookCatalogDataBean>() {
                    @Override
                    public void accept(WordsBookCatalogDataBean bean) {
                        // This runs on the main thread, but loadCatalogDataFromDB moves its own
                        // query to an io thread.
                        loadCatalogDataFromDB();
                    }
                }, throwable -> {
                    if (mView != null) {
                        mView.hideProgress();
                    }
                    if (mView != null) {
                        mView.showErrorMessage(throwable.getMessage());
                    }
                });
    }

    @Override
    public void reportError(String url) {
        // Builds an objection request from the book, its subject, the user's grade and the url as
        // the tag code, then shows the report dialog. mView is cast to WordsBookCatalogFragment to
        // get its activity, so the view must be that fragment.
        if (mView == null) {
            return;
        }
        //上报错题
        SendObjectionReqBean sendObjectionReqBean = new SendObjectionReqBean();

        sendObjectionReqBean.setBookId(bookId);
        sendObjectionReqBean.setSubjectId(BookProxyManager.getInstance().getBookSubject(bookId));
        sendObjectionReqBean.setGrade(UserInfoUtil.getGrade());
        sendObjectionReqBean.setTagCode(url);

        WrongDialog wrongDialog = new WrongDialog();
        wrongDialog.setSendObjectionReqBean(sendObjectionReqBean);
        wrongDialog.showWrongDialog(((WordsBookCatalogFragment) mView).getActivity(), bookId, null, url, "wrongSpellWordType");
    }

    @Override
    public void switchItems(final List<Node> modifiedNodes) {
        // An empty node list or a detached view sends nothing and shows no progress.
        if (Utils.isListEmpty(modifiedNodes) || mView == null) {
            return;
        }
        mView.showProgress();

        mModel.patchBookCatalogReq(bookId, classId, modifiedNodes, new RequestCallBack.HttpCallBack() {
            @Override
            public void success(String t) {
                Gson gson = new Gson();
                SwitchCatalogueResBean switchCatalogueResBean = gson.fromJson(t, SwitchCatalogueResBean.class);
                // A non-zero result code rolls the toggled switches back and toasts the server
                // message. Code 0 saves the nodes, refreshes the page and shows a success toast.
                if (switchCatalogueResBean.getCode() != 0) {
                    resetCatalogStatus(modifiedNodes);

                    if (mView != null) {
                        mView.hideProgress();
                        mView.showToast(switchCatalogueResBean.getMessage());
                    }
                    return;
                }

                // The new switch states are written to the database before the page is told to
                // redraw.
                saveModifiedNodes(modifiedNodes);

                if (mView != null) {
                    mView.notifyPage();
                }

                CustomToastUtil.showSuccessToast("设置章节成功");
                if (mView != null) {
                    mView.hideProgress();
                }


            }

            @Override
            public void failed(RequestFailBean failBean) {
                // A transport failure also rolls the switches back, so the tree goes back to its
                // state before the toggle.
                resetCatalogStatus(modifiedNodes);
                if (mView != null) {
                    mView.hideProgress();
                }
                CustomToastUtil.showErrorToast(failBean.getTipInfo());
            }
        });
    }

    /**
     * 把需要修改过switch状态的数据重新存进数据库
     *
     * @param modifiedNodes tree目录修改过的所有节点
     */
    private void saveModifiedNodes(List<Node> modifiedNodes) {

        // Only nodes tagged with a WordsBookCatalogBean are used. Each one copies its item switch
        // onto its catalogue row, its tag row, or both, so one node can add to both lists. Both
        // saves run under the classId field, even when a list is empty.
        if (!Utils.isListEmpty(modifiedNodes)) {
            List<WordsCatalogListBean> catalogBeanList = new ArrayList<>();
            List<TagListBean> listBeans = new ArrayList<>();

            for (Node node : modifiedNodes) {
                if (node.getTag() instanceof WordsBookCatalogBean) {

                    WordsBookCatalogBean bean = (WordsBookCatalogBean) node.getTag();

                    WordsCatalogListBean catalogsBean = bean.getWordsCatalogListBean();

                    if (catalogsBean != null) {
                        catalogsBean.setCatalogSwitch(bean.getItemSwitch());
                        catalogBeanList.add(catalogsBean);
                    }

                    TagListBean tagListBean = bean.getTagListBean();

                    if (tagListBean != null) {
                        tagListBean.setTagSwitch(bean.getItemSwitch());
                        listBeans.add(tagListBean);
                    }
                }
            }
            mModel.saveWordsCatalogList(catalogBeanList, classId);
            mModel.saveWordsTaglist(listBeans, classId);
        }
    }

    /**
     * 重置章节选中状态
     *
     * @param modifiedNodes node data
     */
    private void resetCatalogStatus(List<Node> modifiedNodes) {
        if (!Utils.isListEmpty(modifiedNodes)) {
            // Reads the first node's current switch and sets every node to the opposite value, on
            // the premise that all nodes were toggled to the same value. For example, if the first
            // is 1, all become 0; if it is 0 or any other value, all become 1. Every node's tag
            // must be a WordsBookCatalogBean here.
            int oldSwitch = ((WordsBookCatalogBean) modifiedNodes.get(0).getTag()).getItemSwitch();
            int newSwitch = 1;
            if (oldSwitch == 1) {
                newSwitch = 0;
            }
            for (int i = 0; i < modifiedNodes.size(); i++) {
                ((WordsBookCatalogBean) modifiedNodes.get(i).getTag()).setItemSwitch(newSwitch);
            }
        }
    }
}
