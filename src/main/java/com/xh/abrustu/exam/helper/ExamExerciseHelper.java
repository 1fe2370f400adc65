/*
 * Reads locally stored student game records through greenDAO queries and reshapes them into the
 * response beans the exam screens list. Each query method ANDs its conditions, keeps records whose
 * status is 2, 3 or 4, and sorts newest first by creation time; the queries differ in book,
 * capture type, homework flag and subject. The two converters are independent of the queries: one
 * builds beans field by field from database rows, the other copies wrong-transcript objects
 * through a JSON round trip.
 */
package com.xh.abrustu.exam.helper;

import android.content.Context;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.greendao.StudentGameBeanDao;
import com.xh.abrustu.main.beans.ExamGameUploadedResponseBean;
import com.xh.abrustu.main.beans.WrongTranscript;
import com.xh.common.db.DBUtil;
import com.xh.common.db.tableBean.StudentGameBean;
import com.xh.xhcore.common.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;

public class ExamExerciseHelper {

    private Context mContext;

    public ExamExerciseHelper(Context context) {
        mContext = context;
    }

    /**
     * 获取本地拍照历史记录
     */
    public List<StudentGameBean> getLocalHistoryGameByCapture() {
        AppMethodBeat.i(1930);
        // Capture history: only book EXAM_SCIENCE with capture type 0 or 1, excluding rows whose
        // IsHomeWork is 4, which the next two queries select instead.
        List<StudentGameBean> localGameList = DBUtil.getStudentGameTable().queryBuilder()
                .where(
                        StudentGameBeanDao.Properties.BookId.in("EXAM_SCIENCE"),
                        StudentGameBeanDao.Properties.Status.in(3, 4, 2),
                        StudentGameBeanDao.Properties.ExamCaptureType.in(0, 1),
                        StudentGameBeanDao.Properties.IsHomeWork.notEq(4)
                )
                .orderDesc(StudentGameBeanDao.Properties.CreateTime)
                .list();
        AppMethodBeat.o(1930);
        return localGameList;
    }

    /**
     * 获取本地拍照历史记录
     */
    public List<StudentGameBean> getLocalHistoryGameByCapture1(int subjectId) {
        AppMethodBeat.i(1931);
        // Unlike the previous query, this also accepts WRONG_REPOSITORY rows, requires IsHomeWork
        // 4 and narrows to one subject; capture type is not filtered.
        List<StudentGameBean> localGameList = DBUtil.getStudentGameTable().queryBuilder()
                .where(
                        StudentGameBeanDao.Properties.BookId.in("EXAM_SCIENCE", "WRONG_REPOSITORY"),
                        StudentGameBeanDao.Properties.Status.in(3, 4, 2),
                        StudentGameBeanDao.Properties.IsHomeWork.eq(4),
                        StudentGameBeanDao.Properties.SubjectId.eq(subjectId)
                )
                .orderDesc(StudentGameBeanDao.Properties.CreateTime)
                .list();
        AppMethodBeat.o(1931);
        return localGameList;
    }

    /**
     * 获取本地拍照历史记录
     */
    public List<StudentGameBean> getLocalHistoryGameByCapture2() {
        AppMethodBeat.i(1932);
        // Same filter as getLocalHistoryGameByCapture1 without the subject condition, so it
        // returns those records across every subject.
        List<StudentGameBean> localGameList = DBUtil.getStudentGameTable().queryBuilder()
                .where(
                        StudentGameBeanDao.Properties.BookId.in("EXAM_SCIENCE", "WRONG_REPOSITORY"),
                        StudentGameBeanDao.Properties.Status.in(3, 4, 2),
                        StudentGameBeanDao.Properties.IsHomeWork.eq(4)
                )
                .orderDesc(StudentGameBeanDao.Properties.CreateTime)
                .list();
        AppMethodBeat.o(1932);
        return localGameList;
    }

    /**
     * 获取本地测试历史记录
     */
    public List<StudentGameBean> getLocalHistoryGameByTest() {
        AppMethodBeat.i(1935);
        // Test history: EXAM_SCIENCE rows with capture type 2, the value the first capture query
        // leaves out, with no IsHomeWork condition.
        List<StudentGameBean> localGameList = DBUtil.getStudentGameTable().queryBuilder()
                .where(
                        StudentGameBeanDao.Properties.BookId.in("EXAM_SCIENCE"),
                        StudentGameBeanDao.Properties.Status.in(3, 4, 2),
                        StudentGameBeanDao.Properties.ExamCaptureType.in(2)
                )
                .orderDesc(StudentGameBeanDao.Properties.CreateTime)
                .list();
        AppMethodBeat.o(1935);
        return localGameList;
    }

    public List<ExamGameUploadedResponseBean> toExamGameUploadedResponseBeanList(List<StudentGameBean> list) {
        AppMethodBeat.i(1937);
        List<ExamGameUploadedResponseBean> examList = new ArrayList<>();
        for (StudentGameBean studentGameBean : list) {
            ExamGameUploadedResponseBean examGameUploadedResponseBean = new ExamGameUploadedResponseBean();
            examGameUploadedResponseBean.setTimeConsuming(studentGameBean.getTimeConsuming());
            examGameUploadedResponseBean.setCreateTime(studentGameBean.getCreateTime());
            examGameUploadedResponseBean.setExamCaptureType(studentGameBean.getExamCaptureType());
            // Every converted entry gets game status 3 regardless of the stored record's status.
            examGameUploadedResponseBean.setGameStatus(3);
            examGameUploadedResponseBean.setStudentGameBean(studentGameBean);
            // Integer percentage truncated toward zero: 7 right of 9 gives 700 / 9 = 77, so "77%";
            // the question count must be non-zero or the division throws ArithmeticException.
            examGameUploadedResponseBean.setShowAccuracy(studentGameBean.getNewQuestionRight() * 100 / studentGameBean.getQuestionCount() + "%");
            examList.add(examGameUploadedResponseBean);
        }
        AppMethodBeat.o(1937);
        return examList;
    }

    public List<ExamGameUploadedResponseBean> toList(List<WrongTranscript> list) {
        AppMethodBeat.i(1942);
        List<ExamGameUploadedResponseBean> examList = new ArrayList<>();
        for (WrongTranscript wrongTranscript : list) {
            // Each transcript is serialised to JSON and parsed back as the response type, so
            // values carry over only through JSON property names the two classes share.
            examList.add(JsonUtil.parseObject(JsonUtil.toJsonString(wrongTranscript), ExamGameUploadedResponseBean.class));
        }
        AppMethodBeat.o(1942);
        return examList;
    }

}
