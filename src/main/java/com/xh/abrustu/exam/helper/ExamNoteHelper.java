/*
 * Builds, writes and reads the handwriting file for one question of one exam. getPath joins the
 * per-exam temporary handwriting directory with the question id and a .hw suffix.
 * writeExamHandWriteFile writes text to that path, and getNoteContent reads it back from the same
 * name, so both must keep forming the path the same way.
 */
package com.xh.abrustu.exam.helper;

import android.content.Context;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.brush.util.BrushToastUtil;
import com.xh.common.db.FileUtil;
import com.xh.common.exception.GetUserInfoException;

import java.io.File;

public class ExamNoteHelper {

    private Context context;
    /**
     * Set once at construction; every path this helper forms depends on examId and questionId.
     */
    private String examId;
    private String questionId;

    public ExamNoteHelper(Context context, String examId, String questionId) {
        this.context = context;
        this.examId = examId;
        this.questionId = questionId;
    }

    /**
     * The path is returned whether or not the write succeeded. A failed write only shows a toast.
     * Returns null when the user info lookup fails.
     */
    public String writeExamHandWriteFile(String content) {
        AppMethodBeat.i(1956);
        String targetPic = getPath();
        if (targetPic == null) {
            AppMethodBeat.o(1956);
            return null;
        }
        File handwriteFile = new File(targetPic);
        // content.getBytes() uses the platform default charset; a null content throws
        // NullPointerException.
        if (!FileUtil.write2SD(handwriteFile, content.getBytes())) {
            BrushToastUtil.showErrorToast(context, "笔迹文件创建失败");
        }
        String absolutePath = handwriteFile.getAbsolutePath();
        AppMethodBeat.o(1956);
        return absolutePath;
    }

    public String getPath() {
        AppMethodBeat.i(1958);
        String handWriteFilePath = null;
        try {
            handWriteFilePath = FileUtil.getLocalTmpHandWritePath(examId);
        } catch (GetUserInfoException e) {
            e.printStackTrace();
            BrushToastUtil.showErrorToast(context, "笔迹文件创建失败: 用户信息获取失败");
            AppMethodBeat.o(1958);
            return null;
        }
        // The directory path is concatenated directly, so it is expected to end with a separator:
        // directory "/tmp/hw/" and question "q1" give "/tmp/hw/q1.hw".
        String targetPic = handWriteFilePath + questionId + ".hw";
        AppMethodBeat.o(1958);
        return targetPic;
    }

    public String getNoteContent() {
        AppMethodBeat.i(1986);
        String content = null;
        try {
            String handWriteFilePath = FileUtil.getLocalTmpHandWritePath(examId);
            File handWriteFile = new File(String.format("%s%s.hw", handWriteFilePath, questionId));
            // A missing file is not an error: content stays null, as it does when the user lookup
            // fails.
            if (handWriteFile.exists()) {
                content = FileUtil.readFromFile(handWriteFile);
            }
        } catch (GetUserInfoException e) {
            BrushToastUtil.showErrorToast(context, e.getMessage());
        }
        AppMethodBeat.o(1986);
        return content;
    }

}
