/*
 * Loads the book list for a chosen grade and subject and drives single-book downloads for a book
 * store screen. mergeApiInterFace asks one of two endpoints, depending on
 * UserManager.isSchoolFabricated, and parses the JSON into BookResBean objects. It stores the
 * books and their grade relations locally, attaches each book's saved download status, and passes
 * the list to the view. handleIntent or refreshData must run first: they set the grade, subject,
 * version and stage fields the request reads. handleIntent also creates the DownLoadBookHelper
 * that downloadBook and stopExamBook call. A bound BatchDownloadService supplies a map of batch
 * download results.
 */
package com.xh.abrustu.bookstore.presenter.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.xh.abrustu.R;
import com.xh.abrustu.batchdownload.BatchDownloadResult;
import com.xh.abrustu.batchdownload.BatchDownloadService;
import com.xh.abrustu.batchdownload.CommonBookDownloadModel;
import com.xh.abrustu.bookstore.DownLoadBookHelper;
import com.xh.abrustu.bookstore.bean.BookResBean;
import com.xh.abrustu.bookstore.bean.FileDownloadStatus;
import com.xh.abrustu.bookstore.db.BookDaoHelper;
import com.xh.abrustu.bookstore.db.BookGradeRelationDaoHelper;
import com.xh.abrustu.bookstore.db.FileDownloadStatusDaoHelper;
import com.xh.abrustu.bookstore.model.IBookStoreListModel;
import com.xh.abrustu.bookstore.model.impl.BookStoreListModel;
import com.xh.abrustu.bookstore.presenter.IBookStoreListPresenter;
import com.xh.abrustu.bookstore.ui.IBookStoreListView;
import com.xh.abrustu.bookstore.ui.impl.BookDetailActivity;
import com.xh.abrustu.bookstore.ui.selector.bean.ComplexBean;
import com.xh.abrustu.bookstore.ui.selector.bean.PersonalBean;
import com.xh.abrustu.homepage.ui.impl.StudentBookDetailActivity;
import com.xh.abrustu.homepage.ui.impl.StudentBookDetailArtsActivity;
import com.xh.abrustu.networkapi.entity.BookReqBean;
import com.xh.common.http.RequestCallBack;
import com.xh.common.http.RequestFailBean;
import com.xh.common.http.requests.BookManagerRequest;
import com.xh.common.managers.BookProxyManager;
import com.xh.common.rules.BookSubjectRule;
import com.xh.common.user.UserManager;
import com.xh.common.util.BookUtil;
import com.xh.common.util.Utils;
import com.xh.common.util.ViewHandler;
import com.xh.common.widget.CustomToast;
import com.xh.xhcore.common.base.XhBasePresenter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class BookStoreListPresenter
		extends XhBasePresenter<IBookStoreListView> implements IBookStoreListPresenter {

	/**
	 * Created in the constructor with this presenter as its callback target; used by loadBookList
	 * and by the non-school request path.
	 */
	IBookStoreListModel listModel;

	private int gradeId;
	private int subjectId;
	private int bookVersion;
	private int stageType;
	private String subject;
	private String gradeStr;
	private DownLoadBookHelper downLoadBookHelper;
	/**
	 * Set by downloadBook unless it is a re-download; checkDownloadPermission reads its book type
	 * to choose the download call.
	 */
	private BookResBean mBookResBean;

	private BookDaoHelper bookDaoHelper = new BookDaoHelper();

	private BookGradeRelationDaoHelper bookGradeRelationDaoHelper = new BookGradeRelationDaoHelper();

	/**
	 * Gates refreshBookList. It starts true, becomes false after a successful response, and
	 * returns to true after a failure, a parse error or a refreshData call, so repeated refreshes
	 * of an unchanged selection send no request.
	 */
	private boolean refreshEnable = true;


	private FileDownloadStatusDaoHelper fileDownloadStatusDaoHelper = new FileDownloadStatusDaoHelper();

	/**
	 * Book being downloaded; stays empty until downloadBook is called with a book and no
	 * re-download flag.
	 */
	private String bookId = "";

	/**
	 * Read only by refreshDownloadStatus, which stops touching the view once onDestroy has run.
	 */
	private boolean onDestroy;

	public void setRefreshEnable(boolean refreshEnable) {
		this.refreshEnable = refreshEnable;
	}

	@Override
	public void startBookDetail(Activity activity, BookResBean bookBean) {

		String bookId = bookBean.getBookId();
		// Registers the book's type before the detail screen opens; the result returns to the
		// activity under request code 66.
		BookProxyManager.getInstance().putBookType(bookBean);

		Intent intent = new Intent(activity, BookDetailActivity.class);
		intent.putExtra("bookId", bookId);
		activity.startActivityForResult(intent, 66);
	}

	public BookStoreListPresenter() {
		listModel = new BookStoreListModel(this);
	}

	@Override
	public void refreshBookList() {
		if (refreshEnable) {
			mergeApiInterFace();
		}


	}

	public int getSubjectId() {
		return subjectId;
	}

	@Override
	public void onRefreshBookListSuccess() {
		if (mView != null) {
			mView.onRefreshBookListSuccess();
			mView.hideSwipeRefresh();
		}
	}

	@Override
	public void onRefreshBookListFailed(RequestFailBean bean) {
		if (mView == null) {
			return;
		}
		mView.hideSwipeRefresh();

		// The swipe indicator is always hidden, but the failure is shown only when this check
		// returns false.
		if (!Utils.isFastDoubleClickForSecond()) {
			mView.httpFailed(bean);
		}
	}

	@Override
	public void loadBookList() {
		listModel.loadBookStoreList(gradeId, subjectId);
	}

	@Override
	public void onLoadBookListBack(List<BookResBean> list) {
		if (mView == null) {
			return;
		}
		// Runs before the view gets the list, so every item already carries a download status; it
		// also runs for an empty list.
		loadBookDownloadStatus(list);

		mView.hideSwipeRefresh();
		// An empty list only hides the refresh indicator here; callers that need the view to show
		// an empty page notify it themselves.
		if (list.isEmpty()) {

			return;
		}
		((IBookStoreListView) mView).onLoadBookListBack(list);
	}

	@Override
	public void handleIntent(Bundle bundle) {
		// The helper and its callbacks exist only after this call, so downloadBook and
		// stopExamBook depend on handleIntent having run. getBundle hands the helper the same
		// bundle read below.
		downLoadBookHelper = new DownLoadBookHelper(fileDownloadStatusDaoHelper, new DownLoadBookHelper.DownLoadBookCallBack() {
			@Override
			public Bundle getBundle() {
				return bundle;
			}

			@Override
			public void onBookDownloadSuccess() {
				if (mView == null) {
					return;
				}
				mView.hideDownloadDialog();

			}

			@Override
			public void onBookDownloadFailed(RequestFailBean bean, String msg) {
				if (mView == null) {
					return;
				}
				if (bean != null) {
					int errCode = bean.getErrorCode();
					// One error code shows a queue message with the code appended, another just
					// closes the dialog, and any other code goes to httpFailed; every path then
					// hides the download dialog.
					if (errCode == 107000509) {
						String data = "下载人数太多,排队中,请稍后。"+" code: " + errCode;
						mView.showToast(data);
					} else if (errCode == 108001001) {
						// no toast just hide dialog
					} else {
						mView.httpFailed(bean);
					}
				} else {
					mView.showToast(msg);
				}

				mView.hideDownloadDialog();

			}

			@Override
			public void onProcess(String bookId, int percent) {
				// Only a changed percentage is posted to the main thread: reports of 40, 40, 41
				// post 40 and 41. The view is checked again inside the posted task because it may
				// have detached before the task runs.
				if (lastProcess != percent) {
					ViewHandler.runOnMain(() -> {
						if (mView == null) {
							return;
						}

						((IBookStoreListView) mView).onProcess(bookId, percent);
					}, mView);

				}
				lastProcess = percent;
			}

			@Override
			public void onBookDownloadRetry() {
				if (mView != null) {
					mView.hideDownloadDialog();

					mView.showDownloadRetryDialog();
				}
			}

			@Override
			public void onDiskSpaceNotEnough() {
				if (mView != null) {
					mView.showDiskSpaceNotEnoughDialog();
				}
			}

			@Override
			public void refreshDownloadStatus(FileDownloadStatus fileDownloadStatus) {

				if (mView == null||onDestroy) {
					return;
				}
				int downStatus = fileDownloadStatus.getDownloadStatus();
				// Statuses 1 and 2 both redraw the page; any other value is ignored.
				switch (downStatus) {
					case 1:
						mView.refreshPage();
						break;
					case 2:
						mView.refreshPage();
						break;
				}


			}


		});
		// Both branches read subjectId as a long and narrow it to int. Only the first branch reads
		// bookVersion and stageType, which only that branch's request sends.
		if (UserManager.getInstance().isSchoolFabricated()) {
			subjectId = (int) bundle.getLong("subjectId");
			gradeId = bundle.getInt("gradeId");
			bookVersion = bundle.getInt("bookVersion");
			stageType = bundle.getInt("stageType");
			subject = bundle.getString("subject");
			gradeStr = bundle.getString("grade");
		} else {
			subjectId = (int) bundle.getLong("subjectId");
			gradeId = bundle.getInt("gradeId");
			subject = bundle.getString("subject");
			gradeStr = bundle.getString("grade");
		}
		if (mView != null) {
			mView.refreshText();
		}
		// If a batch download is already running, the view binds to the service so its results can
		// be shown.
		if(Utils.isServiceRunning(BatchDownloadService.class.getCanonicalName())){
			if(mView!=null){
				mView.bindBatchDownloadService();
			}
			
		}

	}

	public void refreshData(ComplexBean complexBean) {
		// A selection without both a grade and a subject is rejected with a toast, and the
		// previous selection stays in place.
		if (complexBean == null || complexBean.getGradeBean() == null || complexBean.getSubjectBean() == null) {
			CustomToast.show("选择条件为空");
			return;
		}
		subjectId = complexBean.getSubjectBean().getIndex();
		gradeId = complexBean.getGradeBean().getIndex();
		subject = complexBean.getSubjectBean().getNotes();
		gradeStr = complexBean.getGradeBean().getNotes();


		// Re-enabling refresh makes the new selection send a request even after an earlier
		// success.
		setRefreshEnable(true);
		refreshBookList();
		if (mView != null) {
			mView.refreshText();
		}
	}

	public void refreshData(PersonalBean bean) {
		if (bean == null) {
			CustomToast.show("选择条件为空");
			return;
		}
		// Unlike the ComplexBean overload, this leaves the subject and grade labels unchanged.
		subjectId = bean.getSubjectId();
		gradeId = bean.getGradeId();
		bookVersion = bean.getBookVersion();
		stageType = bean.getStageType();
		setRefreshEnable(true);
		refreshBookList();
		if (mView != null) {
			mView.refreshText();
		}

	}

	public void mergeApiInterFace() {
		RequestCallBack.HttpCallBack getBookCityBookHttpCallBack = new RequestCallBack.HttpCallBack() {
			@Override
			public void success(String response) {
				// An empty body is handled as a successful empty list, and refreshEnable is not
				// cleared.
				if (TextUtils.isEmpty(response)) {
					onLoadBookListBack(new ArrayList<>());
					if (mView != null) {
						((IBookStoreListView) mView).onLoadBookListBack(new ArrayList<>());
					}
					return;
				}

				Type listType = new TypeToken<List<BookResBean>>() {
				}.getType();
				Gson gson = new Gson();

				List<BookResBean> list;
				try {
					list = gson.fromJson(response, listType);
				} catch (JsonSyntaxException e) {
					if (mView != null) {
						mView.hideSwipeRefresh();
						mView.showToast("数据解析失败");
					}
					// A parse failure leaves local storage untouched and allows the next refresh
					// to retry.
					refreshEnable = true;
					return;
				}

				List bookGradeRelations = new ArrayList<>();
				List<BookResBean> bookDaoEntities = new ArrayList<>();

				for (int i = 0; i < list.size(); i++) {
					BookResBean resBean = list.get(i);

					// books of subjects listed by the subject rule are left out
					ArrayList<Integer> subjectList = BookSubjectRule.getInstance().getSubjectList();
					// Kept when the rule list is empty or lacks the book's subject: with a rule
					// list of [3], a subject 3 book is skipped and a subject 5 book is stored.
					boolean fromApi = Utils.isListEmpty(subjectList) || !subjectList.contains(resBean.getSubjectId());
					if (fromApi) {
						// The book's grade is overwritten with the selected grade before the
						// relation is built, so the relation links it to the grade being browsed.
						resBean.setGradeId(gradeId);
						bookGradeRelations.add(bookGradeRelationDaoHelper.createRelation(resBean));
						bookDaoEntities.add(resBean);
					}
				}

				bookDaoHelper.insertOrReplaceInTxBooks(bookDaoEntities);
				// Old relations for this grade and subject are deleted before the new ones are
				// inserted, so books the server no longer returns drop out of the list. A
				// fully filtered response still deletes them.
				bookGradeRelationDaoHelper.deleteBookList(gradeId, subjectId);
				bookGradeRelationDaoHelper.insertOrReplaceInTx(bookGradeRelations);

				// Attaches download statuses to the stored books and gives them to the view.
				onLoadBookListBack(bookDaoEntities);

				if (bookDaoEntities.isEmpty() && mView != null) {
					((IBookStoreListView) mView).onLoadBookListBack(bookDaoEntities);
				}
				// Further refreshBookList calls do nothing until refreshData or a failure sets
				// this back to true.
				refreshEnable = false;
			}

			@Override
			public void failed(RequestFailBean bean) {
				onRefreshBookListFailed(bean);

				refreshEnable = true;

			}
		};

		// This path also sends textbook version and stage type; the other path sends only grade
		// and subject.
		if (UserManager.getInstance().isSchoolFabricated()) {

			BookReqBean bookReqBean = new BookReqBean();
			bookReqBean.setSubjectId((int) (subjectId));
			bookReqBean.setGradeId(gradeId);

			bookReqBean.setTextBookVersion(bookVersion);
			bookReqBean.setStageType(stageType);
			BookManagerRequest.getBookList(bookReqBean, getBookCityBookHttpCallBack);

		} else {

			listModel.getNetGetBookCityBookList(gradeId, subjectId, getBookCityBookHttpCallBack);
		}

	}

	public void setGradeId(int gradeId) {
		this.gradeId = gradeId;
	}

	public void setGrade(String gradeStr) {
		this.gradeStr = gradeStr;
	}

	public void turnBookDetail(Activity activity, BookResBean bookResBean) {

		int bookType = bookResBean.getBookType();
		Intent intent = new Intent();
		intent.setClass(activity, StudentBookDetailActivity.class);
		// English, spelling-words and basic Chinese books open the arts detail screen; every other
		// type opens the general one.
		if (BookUtil.isEnglish(bookType) || BookUtil.isSpellWords(bookType) || BookUtil.isChineseBasic(bookType)) {
			intent.setClass(activity, StudentBookDetailArtsActivity.class);
		} else {
			intent.setClass(activity, StudentBookDetailActivity.class);
		} intent.putExtra("KEY_SUBJECT_ID", bookResBean.getSubjectId());
		intent.putExtra("KEY_BOOK_NAME", bookResBean.getBookName());
		intent.putExtra("KEY_BOOK_ID", bookResBean.getBookId());
		intent.putExtra("KEY_USER_NAME", UserManager.getInstance().getUserName());
		intent.putExtra("KEY_QUESTION_COUNT", bookResBean.getCount());
		activity.startActivity(intent);

	}

	/**
	 * Fetches all statuses in one batch lookup. A book with no saved status gets a new default
	 * FileDownloadStatus, so no book in the list is left without one.
	 */
	public void loadBookDownloadStatus(List<BookResBean> data) {
		List<String> bookIds = new ArrayList<>();
		for (int i = 0; i < data.size(); i++) {
			bookIds.add(data.get(i).getBookId());
		}
		HashMap<String, FileDownloadStatus> entityHashMap = fileDownloadStatusDaoHelper.getBookDownloadStatusMap(bookIds);
		for (int i = 0; i < data.size(); i++) {
			BookResBean bookDaoEntity = data.get(i);

			FileDownloadStatus fileDownloadStatus = entityHashMap.get(bookDaoEntity.getBookId());
			if (fileDownloadStatus == null) {
				bookDaoEntity.setFileDownloadStatus(new FileDownloadStatus());
			} else {
				bookDaoEntity.setFileDownloadStatus(fileDownloadStatus);
			}

		}
	}

	@Override
	public void onDestroy() {
		onDestroy = true;
	}

	@Override
	public void stopExamBook() {
		// Needs the helper created in handleIntent.
		downLoadBookHelper.stopExamBook();
	}

	/**
	 * Shows progress while the helper checks permission and size. On success, knowledge-type books
	 * are added by id with the reported size, and other books are requested through the helper's
	 * current book id.
	 */
	private void checkDownloadPermission() {
		if (mView == null) {
			return;
		}

		mView.showProgress();
		downLoadBookHelper.beforeDownload(bookId, new CommonBookDownloadModel.ExecutionsBeforeDownloadCallBack() {
			@Override
			public void onSuccess(long downloadBookSize) {
				if (mView != null) {
					mView.hideProgress();

					mView.showDownloadDialog();

					if (mBookResBean != null && BookUtil.isKnowledge(mBookResBean.getBookType())) {
						downLoadBookHelper.userAddDownloadBook(mBookResBean.getBookId(), "", downloadBookSize);
					} else {
						downLoadBookHelper.requestDownloadBook(downloadBookSize);
					}

				}

			}

			@Override
			public void onNoPermission() {
				if (mView != null) {
					mView.hideProgress();
					mView.showToast("抱歉，这本书学校没有开放哦，去做其他书吧~");
				}
			}

			@Override
			public void onNetWorkFailed(RequestFailBean requestFailBean) {
				if (mView != null) {
					mView.hideProgress();
					mView.httpFailed(requestFailBean);
				}
			}
		});

	}

	@Override
	public void downloadBook(boolean isReDownload, BookResBean bookResBean) {
		// A re-download only sets the force flag and reuses the book id and bean from the previous
		// call.
		downLoadBookHelper.setForceTotallyDownload(isReDownload);
		if (!isReDownload && bookResBean != null) {
			mBookResBean = bookResBean;
			bookId = bookResBean.getBookId();
			BookProxyManager.getInstance().putBookType(bookResBean);
			downLoadBookHelper.setBookId(bookId);
		}

		checkDownloadPermission();
	}

	private BatchDownloadService.BatchDownloadBinder downloadBinder;
	private ConcurrentHashMap<String, BatchDownloadResult> currentDownloadResult;

	@Override
	public void setBatchDownloadBinder(BatchDownloadService.BatchDownloadBinder downloadBinder) {
		this.downloadBinder = downloadBinder;
		// Takes the binder's current result map at bind time and asks the view to redraw with it.
		currentDownloadResult = downloadBinder.getCurrentDownloadResult();
		if (mView != null) {
			mView.refreshPage();
		}
	}

	public ConcurrentHashMap<String, BatchDownloadResult> getCurrentDownloadResult() {
		// Re-reads the map from the binder on each call once bound; before any binding this
		// returns null.
		if (downloadBinder != null) {
			currentDownloadResult = downloadBinder.getCurrentDownloadResult();
		}
		return currentDownloadResult;
	}

	public SpannableStringBuilder getSpannable(Context context) {
		// Users of this type get the short message, with no colored spans and no subject or grade
		// text.
		if (UserManager.getInstance().isSchoolFabricated()) {
			return new SpannableStringBuilder("抱歉，暂无教辅");
		}

		String str = "抱歉，暂无教辅 或 学科老师已禁用 " + subject + "·" + gradeStr;
		SpannableStringBuilder builder = new SpannableStringBuilder(str);

		//ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
		int start = str.indexOf("暂无教辅");
		int end = start + "暂无教辅".length();
		ForegroundColorSpan blueSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.colorPrimary));
		builder.setSpan(blueSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

		start = str.indexOf("学科老师已禁用");
		end = start + "学科老师已禁用".length();
		blueSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.colorPrimary));
		builder.setSpan(blueSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

		return builder;

	}

	/**
	 * Last percentage posted by onProcess; it starts at 0, so a first report of 0 is not posted.
	 */
	private int lastProcess = 0;

}
