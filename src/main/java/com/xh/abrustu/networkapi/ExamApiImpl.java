/*
 * Wraps the student app's exam calls in request helpers inherited from BaseBrushApiImpl, and all
 * callers share one lazily created instance. The calls cover exam and question info, note upload,
 * download, update and delete, teacher notes and game lists. Each request method first checks
 * checkUserNotEmpty() and sends nothing when it is false. Most calls embed the current user id
 * from UserManager in the path and put other values in header maps or a JSON body. The wrong-game
 * list reads the newest local update time for its subject from the database before sending.
 */
package com.xh.abrustu.networkapi;

import com.google.gson.JsonObject;
import com.xh.abrustu.greendao.WrongTranscriptDao;
import com.xh.abrustu.main.beans.ExamGameUploadedResponseBean;
import com.xh.abrustu.main.beans.WrongTranscript;
import com.xh.abrustu.networkapi.entity.ExamInfoEntity;
import com.xh.abrustu.networkapi.entity.ExamQuestionInfoEntity;
import com.xh.abrustu.networkapi.entity.TeacherExamNoteEntity;
import com.xh.common.constants.NetConst;
import com.xh.common.db.DBUtil;
import com.xh.common.listener.AbstractOnApiListener;
import com.xh.common.user.UserManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 试题Api接口
 */
public class ExamApiImpl extends BaseBrushApiImpl implements ExamApi {

    /**
     * Private so that instances come only from getExamApi().
     */
    private ExamApiImpl() {
    }

    /**
     * volatile so that a thread which sees this field as non-null outside the lock also sees a
     * fully constructed object.
     */
    private static volatile ExamApiImpl examApi = null;

    /**
     * Double-checked locking: the outer null check skips the lock once the instance exists. The
     * inner check, inside the lock, stops two threads that both saw null from each creating an
     * instance.
     */
    public static ExamApi getExamApi() {
        if (examApi == null) {
            synchronized (ExamApiImpl.class) {
                if (examApi == null) {
                    examApi = new ExamApiImpl();
                }
            }
        }
        return examApi;
    }

    @Override
    public void examInfo(String examId, AbstractOnApiListener<ExamInfoEntity> onAsyncListener) {
        // With no signed-in user nothing is sent and this listener is never called; the same guard
        // opens each request method below.
        if (checkUserNotEmpty()) {
            Map<String, String> headers = new HashMap<>();
            // The current user id goes into both the userId and studentId headers, as well as into
            // the path.
            headers.put("userId", UserManager.getInstance().getUserId());
            headers.put("studentId", UserManager.getInstance().getUserId());
            headers.put("examId", examId);
            getRequest("SA101010",
                    String.format("/api/v1/exam/user/%s/exam/info", UserManager.getInstance().getUserId()),
                    headers,
                    onAsyncListener);
        }
    }

    @Override
    public void uploadNote(String filePath, AbstractOnApiListener<String> onAsyncListener) {
        if (checkUserNotEmpty()) {
            // The upload target comes from NetConst rather than from a path under the service, and
            // the listener receives a String result.
            postFileRequest(NetConst.getBaseFileOssUploadUrl(), filePath, onAsyncListener);
        }
    }

    @Override
    public void downloadNote(String downUrl, String filePath, AbstractOnApiListener<String> onAsyncListener) {
        if (checkUserNotEmpty()) {
            downloadFileRequest(downUrl, filePath, onAsyncListener);
        }
    }

    @Override
    public void updateNote(String examId, String questionId, String noteContent,
                           AbstractOnApiListener<Boolean> onAsyncListener) {
        if (checkUserNotEmpty()) {
            // The note fields travel in a JSON body rather than in headers; the student id is
            // carried only in the path.
            JsonObject body = new JsonObject();
            body.addProperty("examId", examId);
            body.addProperty("questionId", questionId);
            body.addProperty("noteContent", noteContent);

            postBooleanRequest("SA101010",
                    String.format("/api/v1/exam/note/student/%s/update", UserManager.getInstance().getUserId()),
                    body, onAsyncListener);
        }
    }

    @Override
    public void deleteNote(String examId, String questionId, AbstractOnApiListener<Boolean> onAsyncListener) {
        if (checkUserNotEmpty()) {
            // Delete sends the same examId/questionId pair as update, but without noteContent.
            JsonObject body = new JsonObject();
            body.addProperty("examId", examId);
            body.addProperty("questionId", questionId);

            postBooleanRequest("SA101010",
                    String.format("/api/v1/exam/note/student/%s/delete", UserManager.getInstance().getUserId()),
                    body, onAsyncListener);
        }
    }

    @Override
    public void examQuestionInfo(String examId, AbstractOnApiListener<ExamQuestionInfoEntity> onAsyncListener) {
        if (checkUserNotEmpty()) {
            String currentUserId = UserManager.getInstance().getUserId();
            Map<String, String> headers = new HashMap<>();
            headers.put("examId", examId);
            headers.put("studentId", currentUserId);

            getRequest("SA101010",
                    String.format(
                            "/api/v1/exam/question/user/%s/question/info",
                            currentUserId
                    ),
                    headers,
                    onAsyncListener);
        }
    }

    @Override
    public void getTeacherNotes(String examId, String questionId, AbstractOnApiListener<List<TeacherExamNoteEntity>> onAsyncListener) {
        if (checkUserNotEmpty()) {
            Map<String, String> headers = new HashMap<>();
            headers.put("examId", examId);
            headers.put("questionId", questionId);
            // userType is sent as the fixed string "0", and examId appears in both the path and
            // the headers.
            headers.put("userType", "0");
            headers.put("userId", UserManager.getInstance().getUserId());
            getRequest("SA101010",
                    String.format("/api/v1/exam/note/user/%s/exam/%s/teacher/note", UserManager.getInstance().getUserId(), examId),
                    headers,
                    onAsyncListener);
        }
    }

    @Override
    public void getStudentGameList(String examId, String studentId, int grade, AbstractOnApiListener<List<ExamGameUploadedResponseBean>> onAsyncListener) {
        if (checkUserNotEmpty()) {
            String currentUserId = UserManager.getInstance().getUserId();
            // The query's studentId is always the signed-in user's id, and grade is formatted into
            // type. For example, user 42, exam 7 and grade 3 give
            // /api/v1/exam/game/user/42/detection/info?studentId=42&examId=7&type=3, sent with no
            // headers.
            getRequest("SA101010",
                    String.format("/api/v1/exam/game/user/%s/detection/info?studentId=%s&examId=%s&type=%s",
                            currentUserId, currentUserId, examId, grade),
                    null,
                    onAsyncListener);
        }
    }


    @Override
    public void getStudentGameList(int subjectId, AbstractOnApiListener<List<WrongTranscript>> onAsyncListener) {
        if (checkUserNotEmpty()) {
            Map<String, String> headers = new HashMap<>();
            headers.put("subjectId", subjectId + "");
            // The updateTime header carries the newest UpdateTime stored locally for this subject,
            // or "0" when none is stored. For example, stored rows at 100 and 250 send "250".
            long maxUpdateTime = getMaxUpdateTime(subjectId);
            headers.put("updateTime", maxUpdateTime + "");

            getRequest("SA101010", String.format("/api/v1/wrong/game/student/%s/list", UserManager.getInstance().getUserId()),
                    headers, onAsyncListener);
        }
    }

    /**
     * Finds the WrongTranscript row for subjectId with the largest UpdateTime by sorting
     * descending and keeping one row. Returns 0 when the subject has no rows.
     */
    public long getMaxUpdateTime(int subjectId) {
        WrongTranscript maxUpdateTimeBean = DBUtil.getWrongTranscriptTable().queryBuilder().
                where(WrongTranscriptDao.Properties.SubjectId.eq(subjectId)).
                orderDesc(WrongTranscriptDao.Properties.UpdateTime).limit(1).unique();
        if (maxUpdateTimeBean != null) {
            return maxUpdateTimeBean.getUpdateTime();
        }
        return 0L;
    }
}
