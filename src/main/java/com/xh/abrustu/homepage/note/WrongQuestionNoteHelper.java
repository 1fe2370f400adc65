/*
 * Saves and reads back a handwriting note for one question. The note is a file named questionId
 * plus ".hw" in the directory that FileUtil.getLocalTmpHandWritePath returns for the
 * wrong_question_note key. writeExamHandWriteFile gets its path from getPath, but getNoteContent
 * builds the same path on its own, so the two must keep one naming scheme. Failures show error
 * toasts on the context instead of throwing.
 */
package com.xh.abrustu.homepage.note;

import android.content.Context;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.brush.util.BrushToastUtil;
import com.xh.common.db.FileUtil;
import com.xh.common.exception.GetUserInfoException;

import java.io.File;

/**
 * @description 错题本笔记Helper
 */
public class WrongQuestionNoteHelper {

    private Context context;

    private String questionId;

    private static final String PATH = "wrong_question_note";

    public WrongQuestionNoteHelper(Context context, String questionId) {
        this.context = context;
        this.questionId = questionId;
    }

    /**
     * 把手写内容写入到sd卡上
     */
    public String writeExamHandWriteFile(String hexContent) {
        AppMethodBeat.i(3484);
        // This is null when user info can't be read; in that case nothing is written and the
        // caller gets null.
        String filePath = getPath();
        if (filePath == null) {
            AppMethodBeat.o(3484);
            return null;
        }
        File file = new File(filePath);
        // The bytes use the platform default charset. If the write fails, only a toast appears and
        // the path is still returned.
        if (!FileUtil.write2SD(file, hexContent.getBytes())) {
            BrushToastUtil.showErrorToast(context, "笔迹文件创建失败");
        }
        AppMethodBeat.o(3484);
        return file.getAbsolutePath();
    }

    /**
     * @description: 获取笔迹文件的路径
     * @return java.lang.String
     */
    public String getPath() {
        AppMethodBeat.i(3485);
        String handWritePath = null;
        try {
            handWritePath = FileUtil.getLocalTmpHandWritePath(PATH);
            // The name is appended with no separator, so a base ending in "/" and questionId "q7"
            // give ".../q7.hw".
            handWritePath += questionId + ".hw";
        } catch (GetUserInfoException e) {
            e.printStackTrace();
            BrushToastUtil.showErrorToast(context, "笔迹文件创建失败: 用户信息获取失败");
        }

        AppMethodBeat.o(3485);
        return handWritePath;
    }

    /**
     * @Description: 获取文件中的笔记内容
     */
    public String getNoteContent() {
        AppMethodBeat.i(3487);
        String content = null;
        try {
            String localTmpHandWritePath = FileUtil.getLocalTmpHandWritePath(PATH);
            File file = new File(String.format("%s%s.hw", localTmpHandWritePath, questionId));
            // A missing file is not an error; the content stays null.
            if (file.exists()) {
                content = FileUtil.readFromFile(file);
            }
        } catch (GetUserInfoException e) {
            BrushToastUtil.showErrorToast(context, e.getMessage());
        }
        AppMethodBeat.o(3487);
        return content;
    }
}
