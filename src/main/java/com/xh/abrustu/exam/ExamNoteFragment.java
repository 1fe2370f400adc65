/*
 * Lets the user draw and save a handwritten note for one exam question. It reads the question
 * index, exam id, question id and optional note URL from the hosting activity's intent. If a note
 * URL is present, the note is downloaded to the helper's local path and loaded into the
 * handwriting view. Saving writes the view's content to a file through ExamNoteHelper, uploads it,
 * then records the returned URL against the exam and question. Deleting removes the note on the
 * server and locally. Successful save and delete both post an EventMsg with action
 * "NOTE_MSG_ACTION" on the default EventBus and finish the activity.
 */
package com.xh.abrustu.exam;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xh.abrustu.R;
import com.xh.abrustu.exam.helper.ExamNoteHelper;
import com.xh.abrustu.exam.view.ExamNoteHandwritingView;
import com.xh.abrustu.exam.view.ExamNoteTitleView;
import com.xh.abrustu.networkapi.ExamApiImpl;
import com.xh.abrustu.networkapi.entity.NoteEventMsg;
import com.xh.brush.dialog.BrushAlertDialogFragment;
import com.xh.brush.fragment.BaseBrushFragment;
import com.xh.brush.util.BrushToastUtil;
import com.xh.common.http.RequestFailBean;
import com.xh.common.listener.AbstractOnApiListener;
import com.xh.common.util.EventMsg;
import com.xh.common.util.Utils;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class ExamNoteFragment extends BaseBrushFragment {

    @BindView(R.id.removeImage)
    ImageView removeImage;
    @BindView(R.id.examWritingView)
    ExamNoteHandwritingView examWritingView;
    @BindView(R.id.titleView)
    ExamNoteTitleView titleView;
    /**
     * These four values are read once from the activity intent in initView; questionIndex falls
     * back to 0 when the extra is absent.
     */
    int questionIndex;
    String examId;
    String questionId;
    String noteUrl;

    /**
     * Stays null when the intent has no questionId, because initView returns before creating it.
     */
    ExamNoteHelper examNoteHelper;

    @Override
    public void initView() {
        super.initView();
        // Applies the title view's current write flag and draw type to the canvas before any
        // content is loaded, so drawing starts in the mode the title view shows.
        examWritingView.updateHandwriting(titleView.getCurIsWrite(), titleView.getCurDrawType());
        questionIndex = getActivity().getIntent().getIntExtra("questionIndex", 0);
        examId = getActivity().getIntent().getStringExtra("examId");
        questionId = getActivity().getIntent().getStringExtra("questionId");
        noteUrl = getActivity().getIntent().getStringExtra("noteUrl");
        titleView.updateTitle(questionIndex);
        // An early return leaves examNoteHelper null and loads nothing; pressing save later shows
        // the same error toast.
        if (questionId == null) {
            BrushToastUtil.showErrorToast(context, "题目ID为空");
            return;
        } else {
            examNoteHelper = new ExamNoteHelper(context, examId, questionId);
            // A null or empty noteUrl means there is no stored note, so the view starts with null
            // content instead of a download.
            if (!TextUtils.isEmpty(noteUrl)) {
                showLoader();
                // The file is downloaded to examNoteHelper.getPath(), and on success the content
                // is read back from that path through getNoteContent. The loader is closed in both
                // callbacks.
                ExamApiImpl.getExamApi().downloadNote(noteUrl, examNoteHelper.getPath(), new AbstractOnApiListener<String>() {
                    @Override
                    public void onSuccess(String s) {
                        closeLoader();
                        examWritingView.updateContent(examNoteHelper.getNoteContent());
                    }

                    @Override
                    public void onError(RequestFailBean error) {
                        closeLoader();
                        Utils.httpFailed(getActivity(), error);
                    }
                });
            } else {
                examWritingView.updateContent(null);
            }
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // Only child index 2 (close) and 8 (pen type) are handled; any other index is ignored.
        titleView.setOnChildViewClickListener((v, childIndex, data) -> {
            switch (childIndex) {
                case 2://关闭
                    new BrushAlertDialogFragment().setTitle("提示")
                            .setContent("是否要关闭页面？")
                            .setOnConfirmClickListener(vv -> {
                                // The confirm callback can run after the fragment has lost its
                                // activity, so finish is called only when one is still attached.
                                if (getActivity() != null) {
                                    getActivity().finish();
                                }
                            })
                            .show(getChildFragmentManager());
                    break;
                case 8://画笔类型
                    // Re-reads both the write flag and the draw type, so the canvas follows
                    // whatever the title view now shows.
                    examWritingView.updateHandwriting(titleView.getCurIsWrite(), titleView.getCurDrawType());
                    break;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exam_note;
    }


    @OnClick({R.id.deleteImage, R.id.saveImage, R.id.addImage, R.id.removeImage})
    protected void onClick(View v) {
        switch (v.getId()) {
            case R.id.addImage:
                examWritingView.addHeightLevel();
                break;
            case R.id.removeImage:
                examWritingView.removeHeightLevel();
                break;
            case R.id.saveImage:
                if (examNoteHelper == null) {
                    BrushToastUtil.showErrorToast(context, "题目ID为空");
                    break;
                }
                // A null path from the helper ends the save with no message. The upload is also
                // skipped when the returned path has no file on disk.
                String filePath = examNoteHelper.writeExamHandWriteFile(examWritingView.getContent());
                if (filePath == null) {
                    break;
                }
                File file = new File(filePath);
                if (file.exists()) {
                    showLoader();
                    // Saving takes two chained requests: uploadNote returns the stored URL, then
                    // updateNote links that URL to examId and questionId. The loader is closed and
                    // reopened between them. A failure in either step closes the loader, reports
                    // through Utils.httpFailed and leaves the activity open.
                    ExamApiImpl.getExamApi().uploadNote(filePath, new AbstractOnApiListener<String>() {
                        @Override
                        public void onSuccess(String url) {
                            closeLoader();
                            showLoader();
                            ExamApiImpl.getExamApi().updateNote(examId, questionId, url, new AbstractOnApiListener<Boolean>() {
                                @Override
                                public void onSuccess(Boolean aBoolean) {
                                    closeLoader();
                                    BrushToastUtil.showSuccessToast(context, "保存成功");
                                    Log.e("TAG", "url:" + url + " questionId:" + questionId);
                                    // Subscribers receive the new URL together with the question
                                    // id.
                                    EventBus.getDefault().post(new EventMsg("NOTE_MSG_ACTION",new NoteEventMsg(url, questionId)));
                                    if (getActivity() != null) {
                                        getActivity().finish();
                                    }
                                }

                                @Override
                                public void onError(RequestFailBean error) {
                                    closeLoader();
                                    Utils.httpFailed(getActivity(), error);
                                }
                            });
                        }

                        @Override
                        public void onError(RequestFailBean error) {
                            closeLoader();
                            Utils.httpFailed(getActivity(), error);
                        }
                    });

                }

                break;
            case R.id.deleteImage:
                // Only a null noteUrl skips the server. The canvas is then cleared without a
                // dialog, whereas an empty string still leads to the delete confirmation.
                if (noteUrl == null) {
                    examWritingView.clear();
                } else {
                    new BrushAlertDialogFragment().setTitle("删除便签")
                            .setContent("确认要删除此题的便签吗？")
                            .setOnConfirmClickListener(vv -> {
                                showLoader();
                                // On success, a NoteEventMsg with a null URL is posted, which
                                // tells subscribers the note for this question is gone.
                                ExamApiImpl.getExamApi().deleteNote(examId, questionId, new AbstractOnApiListener<Boolean>() {
                                    @Override
                                    public void onSuccess(Boolean aBoolean) {
                                        closeLoader();
                                        Log.e("TAG", " questionId:" + questionId);
                                        EventBus.getDefault().post(new EventMsg("NOTE_MSG_ACTION",new NoteEventMsg(null, questionId)));
                                        if (getActivity() != null) {
                                            getActivity().finish();
                                        }
                                        BrushToastUtil.showSuccessToast(context, "删除成功");
                                    }

                                    @Override
                                    public void onError(RequestFailBean error) {
                                        closeLoader();
                                        Utils.httpFailed(getActivity(), error);
                                    }
                                });
                                // These steps run right after the request is sent and do not wait
                                // for its result. The canvas and the local note file are cleared
                                // even if the server delete later fails.
                                examWritingView.clear();
                                String path = examNoteHelper.getPath();
                                if (path != null && new File(path).exists()) {
                                    new File(path).delete();
                                }
                            })
                            .show(getChildFragmentManager());

                }
                break;
        }
    }
}
