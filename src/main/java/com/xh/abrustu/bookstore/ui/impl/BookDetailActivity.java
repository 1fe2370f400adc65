/*
 * Shows one book's details and lets the user download or open it, as the view half of a pair with
 * BookDetailPresenter. At creation it tints the system bar and gives the presenter the launch
 * Intent. The presenter then fills the screen through the view setters. The download button opens
 * the book, shows a notice while a batch download runs, or starts a download. That download's
 * progress appears in a dialog that cannot be cancelled. The BatchDownloadService binder goes to
 * the presenter once bound. An EventBus subscriber releases that binding or closes the screen on
 * request.
 */
package com.xh.abrustu.bookstore.ui.impl;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.xh.abrustu.R;
import com.xh.abrustu.batchdownload.BatchDownloadService;
import com.xh.abrustu.bookstore.bean.FileDownloadStatus;
import com.xh.abrustu.bookstore.presenter.impl.BookDetailPresenter;
import com.xh.abrustu.bookstore.ui.IBookDetailView;
import com.xh.abrustu.mine.ui.impl.ClearActivity;
import com.xh.common.base.BaseActivity;
import com.xh.common.base.XHApplication;
import com.xh.common.util.AlertDialogUtil;
import com.xh.common.util.BookUtil;
import com.xh.common.util.DialogUtil;
import com.xh.common.util.EventMsg;
import com.xh.common.util.GlideUtils;
import com.xh.common.util.NumberUtil;
import com.xh.common.util.StringUtils;
import com.xh.common.util.Utils;
import com.xh.common.util.ViewHandler;
import com.xh.common.util.ViewUtils;
import com.xh.common.widget.DrawableStateTextView;
import com.xh.common.widget.SelectQuestionJudgeDialog;
import com.xh.richtext.XHRichText;
import com.xh.xhcore.common.http.strategy.LogUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BookDetailActivity extends BaseActivity implements IBookDetailView, View.OnClickListener {
    /**
     * Delay in milliseconds before the download dialog's stop button becomes usable; used by
     * stopDownloadCountDown.
     */
    private static final int ONE_SECOND = 1000;
    @BindView(R.id.book_cover_layout)
    RelativeLayout bookCoverLayout;
    @BindView(R.id.iv_book_cover)
    ImageView ivBookCover;
    @BindView(R.id.book_detail_line)
    View bookDetailLine;
    @BindView(R.id.recImage)
    ImageView recImage;
    @BindView(R.id.tv_book_name)
    TextView tvBookName;
    @BindView(R.id.tv_book_content)
    TextView tvBookContent;
    @BindView(R.id.tv_book_description)
    XHRichText tvBookDescription;
    @BindView(R.id.tv_book_author)
    TextView tvBookAuthor;
    @BindView(R.id.tv_book_file_size)
    TextView tvBookFileSize;
    @BindView(R.id.tv_book_download_count)
    TextView tvBookDownloadCount;
    @BindView(R.id.tv_book_question_count)
    TextView tvBookQuestionCount;
    @BindView(R.id.tv_download_book)
    DrawableStateTextView tvDownloadBook;
    @BindView(R.id.book_content)
    RelativeLayout bookContent;
    @BindView(R.id.forward_book_back_list)
    LinearLayout forwardBookBackList;
    @BindView(R.id.layout_download)
    LinearLayout layoutDownload;
    @BindView(R.id.tv_look_catalogue)
    TextView tvLookCatalogue;
    @BindView(R.id.tv_look_question)
    TextView tvLookQuestion;
    @BindView(R.id.layout_content)
    ViewGroup layoutContent;
    /**
     * This dialog and the three views after it are set only by showDownloadDialog and stay null
     * until it first runs, which is why onProcess and hideDownloadDialog check for null.
     */
    AlertDialog downloadDialog;
    ProgressBar progressBar;
    TextView stopDownloadView;
    TextView tvProcessInfo;
    /**
     * 批量下载服务的连接对象
     */
    private boolean batchDownloadBound;
    /**
     * Passes the BatchDownloadService binder to the presenter once the binding is live. On
     * disconnection it only writes a log line and clears nothing.
     */
    private ServiceConnection batchDownloadConn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            LogUtils.d("BookDetailActivity", "批量下载服务已绑定");
            // The cast expects the bound service to hand back its BatchDownloadBinder from the
            // same process.
            BatchDownloadService.BatchDownloadBinder binder = (BatchDownloadService.BatchDownloadBinder) service;
            ((BookDetailPresenter) presenter).setBatchDownloadBinder(binder);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            LogUtils.d("BookDetailActivity", "批量下载服务连接中断");
        }
    };

    @Override
    public boolean isRegisterEventBus() {
        // Opts in to EventBus registration, which onMsgEvent needs in order to receive EventMsg
        // posts.
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_book_detail;
    }

    @Override
    protected boolean isNeedHeadView() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the bar color is in place before the base class runs its
        // setup.
        ViewUtils.initSystemBar(this, Color.parseColor("#6CA1FF"));
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        ((BookDetailPresenter) presenter).handleExtras(getIntent());
    }

    @Override
    public void showContent() {
        layoutContent.setVisibility(View.VISIBLE);
    }

    @Override
    public BookDetailPresenter initPresenter() {
        return new BookDetailPresenter();
    }

    @Override
    protected void onDestroy() {
        // The flag guard skips unbindService when bindService failed or the unbind event already
        // released the binding. The presenter is destroyed after super.onDestroy.
        if (batchDownloadBound) {
            unbindService(batchDownloadConn);
            batchDownloadBound = false;
        }
        super.onDestroy();
        if (null != presenter) {
            ((BookDetailPresenter) presenter).onDestroy();
        }
    }

    @Override
    public void setDownloadCount(String downloadCount) {
        tvBookDownloadCount.setText(downloadCount);
    }

    /**
     * Runs on the main thread. The unbind action releases the batch download binding and clears
     * the flag so onDestroy skips it. The jump action closes this screen unless it is already
     * finishing. Any other action is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(EventMsg event) {
        String action = event.getAction();
        switch (action) {
            case "EVENT_UNBIND_BATCH_DOWNLOAD_SERVICE":
                unbindService(batchDownloadConn);
                batchDownloadBound = false;
                break;
            case "EVENT_JUMP_TO_REFEREE_AREA":
                if (!isFinishing()) {
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void setBookFileSize(String bookFileSize) {
        // The size string is prefixed, not reformatted: passing "2.5MB" shows "大小：2.5MB".
        String fileSize = "大小：" + bookFileSize;
        tvBookFileSize.setText(fileSize);
    }

    @Override
    public void setBookName(String bookName) {
        tvBookName.setText(bookName);
    }

    @Override
    public void setBookIntroduction(String bookIntroduction) {
        // The introduction is parsed as HTML. recImage is shown only when BookUtil.isKnowledge
        // accepts the presenter's book id, and hidden otherwise. Any exception is caught and
        // printed, so a bad introduction does not stop the screen.
        try {
            tvBookDescription.setText(Html.fromHtml(bookIntroduction));
            if (BookUtil.isKnowledge(((BookDetailPresenter) presenter).getBookId())) {
                recImage.setVisibility(View.VISIBLE);
            } else {
                recImage.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void setQuestionCount(String questionCount) {
        // Makes the count view visible whenever a count is set; nothing in this class hides it
        // again.
        tvBookQuestionCount.setVisibility(View.VISIBLE);
        tvBookQuestionCount.setText(questionCount);
    }

    @Override
    public void setDownloadText(String text) {
        tvDownloadBook.setText(text);
    }

    @Override
    public void setDownloadClickEnable(boolean enable) {
        // Both flags are changed together, so when false the button neither takes clicks nor draws
        // as enabled.
        tvDownloadBook.setClickable(enable);
        tvDownloadBook.setEnabled(enable);
    }

    @Override
    public void setDownloadTextDisable(boolean isDisable) {
        tvDownloadBook.setDisable(isDisable);
    }

    @Override
    public void setDownloadTextSelect(boolean isSelect) {
        tvDownloadBook.setBackground(Utils.getDrawable(this, R.drawable.bg_round_color_book_downloaded));
        tvDownloadBook.setTextColor(Utils.getColor(this, R.color.color_6c9fff));
    }

    @Override
    public void setBookCoverUrl(String bookCoverUrl) {
        GlideUtils.loadImage(bookCoverUrl, ivBookCover);
    }

    @Override
    public void showMsg(String message) {
        showToast(message);
    }

    @Override
    public void showProcessBar(String title) {
        showProgressDialog(title);
    }

    @Override
    public void hideProcessBar() {
        hideProgressDialog();
    }

    @Override
    public void onProcess(String info, int percentage) {
        // Progress reported before showDownloadDialog has run is dropped. A negative percentage
        // updates only the text, so onProcess("unzipping", 40) moves the bar to 40, while
        // onProcess("unzipping", -1) leaves it where it was.
        if (null != tvProcessInfo) {
            tvProcessInfo.setText(info);
        }
        if (null != progressBar && percentage >= 0) {
            progressBar.setProgress(percentage);
        }
    }

    @Override
    public void hideDownloadDialog() {
        // Does nothing until showDownloadDialog has created a dialog.
        if (null != downloadDialog) {
            downloadDialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // When the presenter's status equals 1, leaving needs confirmation: the positive button
        // closes the dialog and goes back, the negative one only closes the dialog. With no status
        // or any other value, back works at once.
        FileDownloadStatus fileDownloadStatus = ((BookDetailPresenter) presenter).getFileDownloadStatus();
        if (null != fileDownloadStatus && fileDownloadStatus.getDownloadStatus() == 1) {
            DialogUtil.showAlertDialog(this, R.string.exit_book_store_on_download,
                    R.string.confirm_exit_book_store, R.string.cancel_exit_book_store, (dialog, which) -> {
                        switch (which) {
                            case DialogInterface.BUTTON_POSITIVE:
                                dialog.dismiss();
                                // Calls the superclass directly from the lambda, so this override
                                // and its status check are not entered again.
                                super.onBackPressed();
                                break;
                            case DialogInterface.BUTTON_NEGATIVE:
                                dialog.dismiss();
                                break;
                            default:
                                break;
                        }
                    });
        } else {
            super.onBackPressed();
        }
    }

    /**
     * tv_stop_download is not in the annotation; it reaches this method because showDownloadDialog
     * sets this activity as that view's click listener.
     */
    @OnClick({R.id.tv_download_book, R.id.tv_look_catalogue, R.id.tv_look_question})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Closes the dialog, asks the presenter to stop, then leaves through the superclass
            // back handling, so the confirmation in onBackPressed is not shown.
            case R.id.tv_stop_download:
                if (null != downloadDialog) {
                    downloadDialog.dismiss();
                }
                if (null != presenter) {
                    ((BookDetailPresenter) presenter).stopExamBook();
                }
                super.onBackPressed();
                break;
            case R.id.tv_look_catalogue:
            case R.id.tv_look_question:
                ((BookDetailPresenter) presenter).turnPage(v);
                break;
            // The button's current text picks the action. The literal "打开" opens the book.
            // Otherwise a running batch download only gets a notice. In every other case
            // downloadBook(false) runs, while the retry dialog passes true.
            case R.id.tv_download_book:
                //如果tvDownloadBook是“打开”，则跳转书籍详情
                if ("打开".equals(tvDownloadBook.getText().toString())) {
                    ((BookDetailPresenter) presenter).turnBookDetail(this);
                } else if (((BookDetailPresenter) presenter).isOnBatchDownloading()) {
                    // The notice has no cancel button and no callback, so it only informs; no
                    // download is started.
                    SelectQuestionJudgeDialog.showCustomNoCancelDialog(this, "教辅更新中",
                            StringUtils.loadStringRes(R.string.batch_download_msg6), "好的，我知道了", null);

                } else {
                    ((BookDetailPresenter) presenter).downloadBook(false);
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void showDownloadDialog() {
        // Each call inflates a fresh dialog view and replaces the stored dialog and view fields,
        // so later progress and dismiss calls reach only the newest dialog. The stop button starts
        // disabled and greyed until stopDownloadCountDown enables it.
        View finishView = LayoutInflater.from(this).inflate(R.layout.dialog_downloading, null);
        stopDownloadView = finishView.findViewById(R.id.tv_stop_download);
        stopDownloadView.setOnClickListener(this);
        stopDownloadView.setEnabled(false);
        stopDownloadView.setTextColor(Utils.getColor(XHApplication.getXHApplication(), R.color.color_split));
        downloadDialog = AlertDialogUtil.showDialog(finishView, NumberUtil.dip2px(this, 460));
        tvProcessInfo = finishView.findViewById(R.id.process_info);
        progressBar = finishView.findViewById(R.id.process);

        // With cancel turned off, back and outside touches do not close the dialog, leaving the
        // stop button as the user's way out.
        downloadDialog.setCancelable(false);
        stopDownloadCountDown();
    }

    @Override
    public void showDownloadRetryDialog() {
        // The callback ignores its which and data values and always starts downloadBook(true).
        SelectQuestionJudgeDialog.showCustomCenterDialog(this, "下载重试", "书籍下载失败，是否重试？", "确定", new DialogUtil.CallBack() {
            @Override
            public void back(int which, Object data) {
                ((BookDetailPresenter) presenter).downloadBook(true);
            }
        });
    }

    /**
     * Runs ONE_SECOND (1000 ms) later on the main thread. It only restores the color and
     * enabled state of the current stopDownloadView.
     */
    private void stopDownloadCountDown() {
        // The task reads the field when it runs, not when it was posted, so it acts on whichever
        // stop button is current then; no token is kept to cancel it.
        ViewHandler.runOnMainDelayed(() -> {
            if (null != stopDownloadView) {
                stopDownloadView.setEnabled(true);
                stopDownloadView.setTextColor(Utils.getColor(XHApplication.getXHApplication(), R.color.color_999999));
            }
        }, ONE_SECOND);
    }

    @Override
    public void bindBatchDownloadService() {
        // The Intent names the service class directly, so the binding targets a service inside
        // this app.
        Intent intent = new Intent(this, BatchDownloadService.class);
        // BIND_AUTO_CREATE starts the service if needed; the binding is released by the unbind
        // event or at destroy.
        batchDownloadBound = bindService(intent, batchDownloadConn, BIND_AUTO_CREATE);
    }

    @Override
    public void showDiskSpaceNotEnoughDialog() {
        // The download dialog is closed first so only the disk space prompt remains. Its button
        // opens ClearActivity, and this screen stays open underneath.
        hideDownloadDialog();
        SelectQuestionJudgeDialog.showCustomDialog(this, "提示", "磁盘空间不足，请先清理", "去清理", (which, data) -> {
            startActivity(new Intent(this, ClearActivity.class));
        });
    }
}
