/*
 * Edits and syncs the handwritten note for one question. initView reads the question index, id,
 * note URL and subject from the host intent. It creates a helper keyed by the question id that
 * owns the local note file, and it loads any existing note by downloading the URL into that file.
 * Saving writes the canvas to the file, uploads the file, then records the returned URL against
 * the question and subject. Deleting removes the note on the server before the canvas and the file
 * are cleared. Both successful save and successful delete post a NOTE_MSG_ACTION event and finish
 * the activity.
 */
package com.xh.abrustu.homepage.note;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xh.abrustu.R;
import com.xh.abrustu.exam.view.ExamNoteHandwritingView;
import com.xh.abrustu.exam.view.ExamNoteTitleView;
import com.xh.abrustu.networkapi.ExamApiImpl;
import com.xh.abrustu.networkapi.UserApiImpl;
import com.xh.abrustu.networkapi.entity.NoteEventMsg;
import com.xh.abrustu.networkapi.entity.NoteRequest;
import com.xh.brush.dialog.BrushAlertDialogFragment;
import com.xh.brush.fragment.BaseBrushFragment;
import com.xh.brush.util.BrushToastUtil;
import com.xh.common.http.RequestFailBean;
import com.xh.common.listener.AbstractOnApiListener;
import com.xh.common.util.EventMsg;
import com.xh.common.util.Utils;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class WrongQuestionNoteFragment extends BaseBrushFragment {

    @BindView(R.id.examWritingView)
    ExamNoteHandwritingView examWritingView;
    @BindView(R.id.titleView)
    ExamNoteTitleView titleView;
    @BindView(R.id.removeImage)
    ImageView removeImage;

    /**
     * Stays null when the intent has no question id, and save checks for this before using it.
     */
    WrongQuestionNoteHelper wrongQuestionNoteHelper;

    String questionId;

    /**
     * A null or empty value means there is no stored note to download.
     */
    String noteUrl;

    int questionIndex;

    /**
     * Becomes -1 when the extra is missing, and is sent as-is with both update and delete
     * requests.
     */
    Integer subjectId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wrong_question_note;
    }

    @Override
    public void initView() {
        super.initView();
        // Applies the title bar's current pen mode and draw type to the canvas before any content
        // is loaded, and clickType 8 repeats this whenever they change.
        examWritingView.updateHandwriting(titleView.getCurIsWrite(), titleView.getCurDrawType());
        // Defaults to 0 here, while the question page defaults to 1, so the two titles can differ
        // when the extra is absent.
        questionIndex = getActivity().getIntent().getIntExtra("questionIndex", 0);
        questionId = getActivity().getIntent().getStringExtra("questionId");
        noteUrl = getActivity().getIntent().getStringExtra("noteUrl");
        subjectId = getActivity().getIntent().getIntExtra("subjectId", -1);
        //题目序号
        titleView.updateTitle(questionIndex);

        // Returning here leaves the helper null and the canvas without content, but initListener
        // still runs, so the buttons remain active.
        if (questionId == null) {
            BrushToastUtil.showErrorToast(context, "题目ID为空");
            return;
        }
        wrongQuestionNoteHelper = new WrongQuestionNoteHelper(context, questionId);
        if (!TextUtils.isEmpty(noteUrl)) {
            showLoader();
            // The note is downloaded into the helper's path, and the loader stays up until either
            // callback closes it.
            ExamApiImpl.getExamApi().downloadNote(noteUrl, wrongQuestionNoteHelper.getPath(), new AbstractOnApiListener<String>() {
                @Override
                public void onSuccess(String url) {
                    closeLoader();
                    // Content is read back from the local file the download just wrote, not from
                    // the callback value.
                    examWritingView.updateContent(wrongQuestionNoteHelper.getNoteContent());
                }

                @Override
                public void onError(RequestFailBean bean) {
                    closeLoader();
                    Utils.httpFailed(getActivity(), bean);
                }
            });
        } else {
            // A null content starts a blank note when there is no URL.
            examWritingView.updateContent(null);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // Only click types 2 and 8 are handled, and any other type is ignored.
        titleView.setOnChildViewClickListener((View v, int clickType, Object customData) -> {
            if (clickType == 2) {
                new BrushAlertDialogFragment()
                        .setTitle("提示")
                        .setContent("是否要关闭页面？")
                        .setOnConfirmClickListener(view -> {
                            // The confirm can fire after the fragment has detached, when
                            // getActivity() returns null.
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        })
                        .show(getChildFragmentManager());
            } else if (clickType == 8) {
                examWritingView.updateHandwriting(titleView.getCurIsWrite(), titleView.getCurDrawType());
            }
        });
    }

    /**
     * Butter Knife routes these four button ids to this method, and each case must match one of
     * them.
     */
    @OnClick({R.id.addImage, R.id.deleteImage, R.id.removeImage, R.id.saveImage})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.saveImage: {
                // The empty-content check comes first, so an empty canvas shows this toast even
                // when the question id is missing.
                if (TextUtils.isEmpty(examWritingView.getContent())) {
                    showToast("便签内容不能为空");
                    return;
                }
                if (wrongQuestionNoteHelper == null) {
                    BrushToastUtil.showErrorToast(context, "题目ID为空");
                    return;
                }
                String path = wrongQuestionNoteHelper.writeExamHandWriteFile(examWritingView.getContent());
                // A null path means the user lookup failed; the helper has already shown a toast.
                if (path == null) {
                    return;
                }

                File file = new File(path);
                // If the written file is not found, no request starts, no message is shown and the
                // page stays open.
                if (file.exists()) {
                    showLoader();
                    // Save is two chained requests: upload the file to get a URL, then link that
                    // URL to the question and subject through noteUpdate.
                    ExamApiImpl.getExamApi().uploadNote(path, new AbstractOnApiListener<String>() {
                        @Override
                        public void onSuccess(String url) {
                            closeLoader();
                            // The loader is closed and reopened so it remains visible across the
                            // second request.
                            showLoader();
                            NoteRequest noteRequest = new NoteRequest();
                            noteRequest.setNoteContent(url);
                            noteRequest.setQuestionId(questionId);
                            noteRequest.setSubjectId(subjectId);
                            UserApiImpl.getUserApi().noteUpdate(noteRequest, new AbstractOnApiListener<Boolean>() {
                                @Override
                                public void onSuccess(Boolean o) {
                                    closeLoader();
                                    BrushToastUtil.showSuccessToast(context, "保存成功");
                                    Log.e("TAG", "url:" + url +" questionId:" +questionId);
                                    // The event carries the new URL with the question id so that
                                    // other parts of the app can update their note state.
                                    EventBus.getDefault().post(new EventMsg("NOTE_MSG_ACTION", new NoteEventMsg(url,questionId)));
                                    if (getActivity() != null) {
                                        getActivity().finish();
                                    }
                                }

                                @Override
                                public void onError(RequestFailBean bean) {
                                    closeLoader();
                                    Utils.httpFailed(getActivity(), bean);
                                }
                            });

                        }

                        @Override
                        public void onError(RequestFailBean bean) {
                            closeLoader();
                            Utils.httpFailed(getActivity(), bean);
                        }
                    });
                }
                break;
            }
            case R.id.deleteImage:
                if (TextUtils.isEmpty(examWritingView.getContent())) {
                    showToast("便签内容为空，不能删除");
                    return;
                }

                // With no note URL from the intent there is nothing to remove on the server, so
                // only the canvas is cleared, with no dialog.
                if (noteUrl == null) {
                    examWritingView.clear();
                } else {
                    new BrushAlertDialogFragment()
                            .setTitle("删除便签")
                            .setContent("确认要删除此题的便签吗？")
                            .setOnConfirmClickListener(v -> {
                                        showLoader();
                                        // The server delete is keyed by question id and subject
                                        // id, and nothing local changes until it succeeds.
                                        UserApiImpl.getUserApi().noteDelete(questionId, subjectId, new AbstractOnApiListener<Boolean>() {
                                            @Override
                                            public void onSuccess(Boolean o) {
                                                closeLoader();
                                                // The canvas and local file are cleared once the
                                                // delete has succeeded.
                                                examWritingView.clear();
                                                // The helper can be null here, so the local file is
                                                // removed only when a path exists.
                                                String path = wrongQuestionNoteHelper == null ? null : wrongQuestionNoteHelper.getPath();
                                                if (path != null) {
                                                    File file = new File(path);
                                                    if (file.exists()) {
                                                        file.delete();
                                                    }
                                                }
                                                Log.e("TAG", " questionId:" +questionId);
                                                // A null URL in the event tells receivers that this
                                                // question's note was removed.
                                                EventBus.getDefault().post(new EventMsg("NOTE_MSG_ACTION", new NoteEventMsg(null,questionId)));
                                                if (getActivity() != null) {
                                                    getActivity().finish();
                                                }
                                                // The toast uses the fragment's stored context, so
                                                // it is issued after finish has been requested.
                                                BrushToastUtil.showSuccessToast(context, "删除成功");
                                            }

                                            @Override
                                            public void onError(RequestFailBean bean) {
                                                closeLoader();
                                                Utils.httpFailed(getActivity(), bean);
                                            }
                                        });
                                    })
                            .show(getChildFragmentManager());
                }
                break;
            case R.id.removeImage:
                // Delegates to the writing view to lower its height level by one step, and
                // addImage below raises it.
                examWritingView.removeHeightLevel();
                break;
            case R.id.addImage:
                examWritingView.addHeightLevel();
                break;
        }
    }
}
