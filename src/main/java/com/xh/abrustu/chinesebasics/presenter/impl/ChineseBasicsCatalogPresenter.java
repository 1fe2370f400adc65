/*
 * Drives the Chinese basics catalogue page. It asks the model for the book's catalogue from the
 * server, parses the reply off the main thread, saves the chapters and tags through the model, and
 * then reloads the saved list from the database into the view. If the request fails, it shows the
 * database copy instead. init must run first, because it fills the book, class, student and mode
 * fields and creates the model that the other methods rely on. Toggling items sends a patch
 * request: on success the new switch values are saved locally, and on any failure every toggled
 * item's flag is flipped back.
 */
package com.xh.abrustu.chinesebasics.presenter.impl;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.xh.abrustu.chinesebasics.model.IChineseBasicsCatalogModel;
import com.xh.abrustu.chinesebasics.model.impl.ChineseBasicsCatalogModel;
import com.xh.abrustu.chinesebasics.presenter.IChineseBasicsCatalogPresenter;
import com.xh.abrustu.chinesebasics.ui.IChineseBasicsCatalogView;
import com.xh.abrustu.chinesebasics.ui.impl.ChineseBasicsCatalogFragment;
import com.xh.abrustu.homepage.bean.SwitchCatalogueResBean;
import com.xh.abrustu.homepage.bean.WordsBookCatalogBean;
import com.xh.abrustu.homepage.bean.WordsBookCatalogDataBean;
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
import com.xh.common.util.Utils;
import com.xh.common.widget.WrongDialog;
import com.xh.common.widget.multiLevelTree.Node;
import com.xh.logutils.LogManager;
import com.xh.xhcore.common.base.XhBasePresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ChineseBasicsCatalogPresenter extends XhBasePresenter<IChineseBasicsCatalogView> implements
		IChineseBasicsCatalogPresenter {

	/**
	 * Created in init. requestCatalogData returns without doing anything while this is still null.
	 */
	private IChineseBasicsCatalogModel mModel;
	private String bookId;
	private boolean isForStudent;
	/**
	 * Read with getInt and no explicit default, so it is 0 when the key is absent. It is used for
	 * database loads, patch requests and saving toggles, but server saves use the class id from
	 * the response instead.
	 */
	private int classId;
	private int studentId;

	@Override
	public void init(Bundle extras) {
		bookId = extras.getString("KEY_BOOK_ID");
		isForStudent = extras.getBoolean("isForStudent",false);
		studentId = extras.getInt("KEY_STUDENT_ID", 0);
		classId = extras.getInt("KEY_CLASS_ID");
		// Must be built before the call below, since requestCatalogData exits early when the model
		// is null.
		mModel = new ChineseBasicsCatalogModel(bookId,isForStudent);
		boolean switchEnable = extras.getBoolean("switchEnable", true);
		if (mView != null){
			mView.setSwitchEnable(switchEnable);
		}
		if (mView != null){
			if (isForStudent){
				mView.initStudentHead();
			}else {
				mView.initTeacherHead(classId);
			}
		}
		requestCatalogData();
	}

	/**
	 * 从数据库加载目录并刷新页面
	 */
	public void loadCatalogDataFromDB() {
		// Every path that shows progress here also hides it. The load runs on an io thread and its
		// result is delivered on the main thread.
		mView.showProgress();
		long curTime = System.currentTimeMillis();
		Observable.create(new ObservableOnSubscribe<List<WordsBookCatalogBean>>() {
			@Override
			public void subscribe(ObservableEmitter<List<WordsBookCatalogBean>> emitter) {
				List<WordsBookCatalogBean> wordsBookCatalogBeans = mModel.loadBookCatalogueList(bookId, classId);
				DebugLogUtils.e("loadCatalogDataFromDB" + (System.currentTimeMillis() - curTime));
				emitter.onNext(wordsBookCatalogBeans);
				emitter.onComplete();
			}
		}).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(wordsBookCatalogBeans -> {
					// The view may be detached by the time the background load finishes, so it is
					// checked again here.
					if (mView != null) {
						mView.hideProgress();
						mView.refreshPage(wordsBookCatalogBeans);
					}

				}, throwable -> {
					if (mView != null) {
						mView.hideProgress();
					}
				});
	}

	/**
	 * 播放读音
	 */
	@Override
	public void playSound(String currentPhonic) {
		SoundManager.getInstance().startPlaySound(bookId,currentPhonic, new OnJump2DoExercisePageListener() {
			@Override
			public void onShowProgress() {
				if (mView != null){
					mView.showProgress();
				}
			}

			@Override
			public void onHideProgress() {
				if (mView != null){
					mView.hideProgress();
				}
			}
		});
	}

	@Override
	public void requestCatalogData() {
		if (mView == null || mModel == null) {
			return;
		}
		mView.showProgress();
		mModel.requestCatalogData(studentId, new RequestCallBack.HttpCallBack() {
			@Override
			public void success(String parse) {
				// An empty reply only clears the progress indicator and leaves the page as it is.
				if (TextUtils.isEmpty(parse)) {
					if (mView != null) {
						mView.hideProgress();
					}
					return;
				}
				if (mView == null) {
					return;
				}
				long curTime = System.currentTimeMillis();
				// Parsing happens on an io thread. A JsonSyntaxException goes to the error
				// consumer, which only hides progress.
				Observable.create(new ObservableOnSubscribe<WordsBookCatalogDataBean>() {
					@Override
					public void subscribe(ObservableEmitter<WordsBookCatalogDataBean> emitter) {
						Gson gson = new Gson();
						WordsBookCatalogDataBean wordsBookCatalogDataBean = null;
						try {
							wordsBookCatalogDataBean = gson.fromJson(parse, WordsBookCatalogDataBean.class);
						} catch (JsonSyntaxException e) {
							e.printStackTrace();
							emitter.onError(e);
							return;
						}
						emitter.onNext(wordsBookCatalogDataBean);
						DebugLogUtils.e("Gson耗时" + (System.currentTimeMillis() - curTime));
						emitter.onComplete();
					}
				}).subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(wordsBookCatalogDataBean -> {
							if (mView == null) return;
							if (wordsBookCatalogDataBean == null) return;
							// In student mode, 201 and 202 both save the data, and 202 also shows
							// the teacher-control hint. 106 shows the server message, and any
							// other code just hides progress. Teacher mode accepts only code 0.
							if (isForStudent) {
								switch (wordsBookCatalogDataBean.getCode()) {
									case 201:
										//保存章节和标签到数据库
										dealCatalogData(wordsBookCatalogDataBean);
										break;
									case 202:
										//显示老师控制提示，保存章节和标签到数据库
										mView.showTeacherControlHint(true);
										dealCatalogData(wordsBookCatalogDataBean);
										break;
									case 106:
										mView.hideProgress();
										mView.showToast(wordsBookCatalogDataBean.getMessage());
										break;
									default:
										mView.hideProgress();
										break;
								}
							} else {
								if (wordsBookCatalogDataBean.getCode() != 0) {
									if (mView != null) {
										mView.hideProgress();
										mView.showErrorMessage(wordsBookCatalogDataBean.getMessage());
									}
								} else {
									//保存章节和标签到数据库
									dealCatalogData(wordsBookCatalogDataBean);
								}
							}
						}, throwable -> {
							if (mView != null) {
								mView.hideProgress();
							}
						});
			}

			@Override
			public void failed(RequestFailBean bean) {
				if (mView != null) {
					mView.hideProgress();
					mView.httpFailed(bean);
					//更新页面为数据库数据
					loadCatalogDataFromDB();
				}
			}
		});
	}

	private void dealCatalogData(WordsBookCatalogDataBean wordsBookCatalogDataBean) {
		// Saving runs on an io thread. An exception thrown inside map, for example from a missing
		// response body, reaches the error consumer and is shown as a message.
		Observable.just(wordsBookCatalogDataBean).subscribeOn(Schedulers.io()).map(catalogData -> {
			long currentTimeMillis = System.currentTimeMillis();
			// The class id comes from the server response, not from the field set in init.
			int responseClassId = catalogData.getResponseBody().getClassId();
			List<WordsCatalogListBean> catalogList;
			if (isForStudent){
				catalogList = catalogData.getResponseBody().getStudentCatalog();
			}else {
				catalogList = catalogData.getResponseBody().getCatalogList();
			}
			mModel.saveWordsCatalogList(catalogList, responseClassId);
			List<TagListBean> tagList = catalogData.getResponseBody().getTagList();
			// The catalogue list is always saved, but tags are saved only when the list is
			// non-empty.
			if (!Utils.isListEmpty(tagList)) {
				mModel.saveWordsTaglist(tagList, responseClassId);
			}
			DebugLogUtils.e("map时间" + (System.currentTimeMillis() - currentTimeMillis));
			return catalogData;
		}).observeOn(AndroidSchedulers.mainThread())
				.subscribe(savedData -> {
					//更新页面为数据库数据
					if (mView != null) {
						// Reloading from the database makes the page show exactly what was
						// persisted.
						loadCatalogDataFromDB();
					}
				}, throwable -> {
					if (mView != null) {
						mView.showErrorMessage(throwable.getMessage());
					}
				});
	}

	@Override
	public void reportError(String tagCode) {
		if (mView == null) {
			return;
		}
		SendObjectionReqBean bean = new SendObjectionReqBean();
		bean.setBookId(bookId);
		bean.setSubjectId(BookProxyManager.getInstance().getBookSubject(bookId));
		bean.setTagCode(tagCode);
		WrongDialog dialog = new WrongDialog();
		dialog.setSendObjectionReqBean(bean);
		// Casting the view to the fragment type is a precondition: any other view implementation
		// throws ClassCastException here.
		dialog.showWrongDialog(((ChineseBasicsCatalogFragment) mView).getActivity(), bookId, null,
				tagCode, "wrongChineseBaseType");
	}

	@Override
	public void switchItems(List<Node> modifiedNodes) {
		// Nothing is sent when no node changed, so progress is never shown in that case.
		if (Utils.isListEmpty(modifiedNodes)) {
			return;
		}
		if (mView == null) {
			return;
		}
		mView.showProgress();
		mModel.patchBookCatalogReq(bookId,classId,modifiedNodes,new RequestCallBack.HttpCallBack() {
			@Override
			public void success(String parse) {

				// Gson returns null for an empty body, and that case is handled below by reverting
				// the nodes and uploading the raw reply to the log.
				SwitchCatalogueResBean bean = new Gson().fromJson(parse, SwitchCatalogueResBean.class);
				if (bean == null) {
					resetCatalogStatus(modifiedNodes);
					if (mView != null) {
						mView.hideProgress();
						mView.showToast("设置章节失败");
					}
					String errorMessage = parse == null ? "self:null" : parse;
					LogManager.getInstance().uploadLog("ChineseBasicsCatalogPresenter----switchItems----" + errorMessage);
					return;
				}
				// A parsed reply with a non-zero code also reverts the nodes and uses the server
				// message for the toast.
				if (bean.getCode() != 0) {
					resetCatalogStatus(modifiedNodes);
					if (mView != null) {
						mView.hideProgress();
						mView.showToast(bean.getMessage());
					}
					LogManager.getInstance().uploadLog("ChineseBasicsCatalogPresenter----errorMessage----" + parse);
					return;
				}

				//成功
				saveModifiedNodes(modifiedNodes);
				CustomToastUtil.showSuccessToast("设置章节成功");
				if (mView != null) {
					mView.notifyPage();
					mView.hideProgress();
				}
			}

			@Override
			public void failed(RequestFailBean bean) {
				//恢复
				resetCatalogStatus(modifiedNodes);
				if (mView != null) {
					mView.hideProgress();
				}
				CustomToastUtil.showErrorToast(bean.getTipInfo());
			}
		});
	}

	/**
	 * Assumes every node's tag is a WordsBookCatalogBean and that all nodes were toggled to the
	 * same value. It reads the first node's current switch and sets every node to the other value.
	 * For example, if the first node is 1, all nodes become 0. If it is 0 or any other number, all
	 * become 1.
	 */
	private void resetCatalogStatus(List<Node> modifiedNodes) {
		if (!Utils.isListEmpty(modifiedNodes)) {
			//判断现在的是否为1，1的话改为0，否则改为1
			int currentSwitch;
			WordsBookCatalogBean firstCatalogBean = (WordsBookCatalogBean) modifiedNodes.get(0).getTag();
			currentSwitch = firstCatalogBean.getItemSwitch() == 1 ? 0 : 1;
			for (int i = 0; i < modifiedNodes.size(); i++) {
				WordsBookCatalogBean wordsBookCatalogBean = (WordsBookCatalogBean) modifiedNodes.get(i).getTag();
				wordsBookCatalogBean.setItemSwitch(currentSwitch);
			}
		}
	}

	/**
	 * Copies each item's switch into its linked catalogue and tag beans and saves both lists under
	 * the field classId. Nodes whose tag is not a WordsBookCatalogBean are skipped. Both saves run
	 * even if one of the lists ends up empty.
	 */
	private void saveModifiedNodes(List<Node> modifiedNodes) {
		if (!Utils.isListEmpty(modifiedNodes)){
			List<WordsCatalogListBean> notifyCatalogList = new ArrayList<>();
			List<TagListBean> tagListBeans = new ArrayList<>();
			for (Node node : modifiedNodes
			) {
				if (node.getTag() instanceof WordsBookCatalogBean){
					WordsBookCatalogBean wordsBookCatalogBean = (WordsBookCatalogBean) node.getTag();
					WordsCatalogListBean wordsCatalogListBean = wordsBookCatalogBean.getWordsCatalogListBean();
					if (wordsCatalogListBean != null){
						wordsCatalogListBean.setCatalogSwitch(wordsBookCatalogBean.getItemSwitch());
						notifyCatalogList.add(wordsCatalogListBean);
					}
					TagListBean tagListBeanBean = wordsBookCatalogBean.getTagListBean();
					if (tagListBeanBean != null){
						tagListBeanBean.setTagSwitch(wordsBookCatalogBean.getItemSwitch());
						tagListBeans.add(tagListBeanBean);
					}
				}
			}
			mModel.saveWordsCatalogList(notifyCatalogList, classId);
			mModel.saveWordsTaglist(tagListBeans, classId);
		}
	}
}
