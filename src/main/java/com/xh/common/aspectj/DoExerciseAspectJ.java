/*
 * Records exercise operations by running after each method annotated with Operation and logging
 * that annotation's operation name. When the intercepted object is a DoSpellWordExercisePresenter,
 * getLogData reads the presenter's extra fields and current question id and appends details to the
 * name. Only the start and submit operations add their own details, and any operation can add the
 * question id. When the session carries a homework id, the detail string is also written to a
 * local log file named per homework. getGameTypeContent turns the numeric game type into the label
 * used in the start message.
 */
package com.xh.common.aspectj;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.aspectj.annotation.Operation;
import com.xh.common.spellword.bean.ChosenAnswer;
import com.xh.common.spellword.presenter.impl.DoSpellWordExercisePresenter;
import com.xh.common.util.LocalLogManager;
import com.xh.xhcore.common.http.strategy.LogUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

/**
 * 做题记录
 */
@Aspect
public class DoExerciseAspectJ {

    /**
     * Log tag for every message from this aspect, filled with the simple class name in the
     * constructor.
     */
    private String tag;

    /**
     * Sets the tag before any advice can log with it and records the construction under that tag.
     */
    public DoExerciseAspectJ() {
        tag = getClass().getSimpleName();
        LogUtils.d(tag, "DoExerciseAspectJ()");
    }

    /**
     * 做题日志的操作名称及本地日志文件名
     */
    public static class DoExerciseLog {
        /**
         * 记录日志的本地文件
         */
        static String DO_EXERCISE_LOG = "DoExerciseLog";
        /**
         * 点击进入做题
         */
        public static final String DO_EXERCISE_START = "进入做题";
        /**
         * 加载题目
         */
        public static final String DO_EXERCISE_SHOW_QUESTION = "加载题目";
        /**
         * 点击提交
         */
        public static final String DO_EXERCISE_SUBMIT = "提交";
        /**
         * 倒计时结束
         */
        public static final String DO_EXERCISE_TIME_END = "答题时间结束";
        /**
         * 结算做题
         */
        public static final String DO_EXERCISE_END = "结算做题";
        /**
         * 退出做题
         */
        public static final String DO_EXERCISE_EXIT = "退出做题";
        /**
         * 跳转成绩单页
         */
        public static final String DO_EXERCISE_NEXT_GRADE_PAGE = "跳转成绩单页";
        /**
         * 点击错题重做，跳转做题页
         */
        public static final String DO_EXERCISE_RE_DO_WRONG_QUESTION = "跳转做题页";
        /**
         * 进入错题重做页
         */
        public static final String DO_EXERCISE_TURN_WRONG_QUESTION = "进入错题重答页";
    }


    /**
     * Matches execution of any method, with any return type and any parameters, that carries
     * Operation; Operation's runtime retention is what lets dealLog read the annotation back by
     * reflection.
     */
    @Pointcut("execution(@com.xh.common.aspectj.annotation.Operation * *(..))")
    public void recordDoExerciseLog() {
    }

    @After("recordDoExerciseLog()")
    public void dealLog(JoinPoint joinPoint) {
        Signature signature = joinPoint.getSignature();
        // Only method join points carry a MethodSignature, so any other signature is skipped and
        // nothing is logged.
        if (signature instanceof MethodSignature) {
            MethodSignature methodSignature = (MethodSignature) signature;
            Method method = methodSignature.getMethod();
            Annotation annotation = method.getAnnotation(Operation.class);
            Operation dbc = (Operation) annotation;
            String operationName = dbc.operationName();

            // Details are appended with no separator, so a start call with game type 1, redo
            // status 0, book "b1" and no homework logs "进入做题局类型：综合练-正在做,bookId:b1".
            if (joinPoint.getTarget() instanceof DoSpellWordExercisePresenter) {
                //做题
                DoSpellWordExercisePresenter spellWordPresenter = (DoSpellWordExercisePresenter) joinPoint.getTarget();
                operationName += getLogData(joinPoint, methodSignature, dbc, spellWordPresenter);
            }

            LogUtils.d(tag, operationName);

        }
    }

    /**
     * Builds the detail text for one operation and returns an empty string when the presenter or
     * its extra fields are null. Start and submit each add their own fields, every other operation
     * name adds only the question id, and the result is returned to dealLog as well as written to
     * the homework log.
     */
    private String getLogData(JoinPoint joinPoint, MethodSignature methodSignature, Operation annotation, DoSpellWordExercisePresenter spellWordPresenter) {
        StringBuilder builder = new StringBuilder();

        if (spellWordPresenter == null) {
            return builder.toString();
        }

        DoSpellWordExtraFields doSpellWordExtraFields = spellWordPresenter.getmExtraFields();
        if (doSpellWordExtraFields == null) {
            return builder.toString();
        }

        String operationName = annotation.operationName();

        if (TextUtils.equals(DoExerciseLog.DO_EXERCISE_START, operationName)) {
            builder.append("局类型：");
            builder.append(getGameTypeContent(doSpellWordExtraFields.getGameType()));

            // Only status 1 counts as redoing wrong questions, and any other value, including the
            // int default 0, is logged as in progress.
            if (doSpellWordExtraFields.getFinishQuestionStatus() == 1) {
                builder.append("-错题重做");
            } else {
                builder.append("-正在做");
            }

            builder.append(",bookId:");
            builder.append(doSpellWordExtraFields.getBookId());
            if (!TextUtils.isEmpty(doSpellWordExtraFields.getHomeWorkId())) {
                builder.append(",作业Id:");
                builder.append(doSpellWordExtraFields.getHomeWorkId());
            }
        } else if (TextUtils.equals(DoExerciseLog.DO_EXERCISE_SUBMIT, operationName)) {
            //提交
            Object[] args = joinPoint.getArgs();

            String[] parameterNames = methodSignature.getParameterNames();

            // Only the first argument is inspected, and if it is not a ChosenAnswer the submit log
            // gets no answer details.
            if (args[0] instanceof ChosenAnswer) {
                ChosenAnswer chosenAnswer = (ChosenAnswer) args[0];
                if (chosenAnswer.isTimeOver()) {
                    builder.append(",倒计时结束");
                } else {
                    builder.append(",用户提交");
                }
                builder.append(",学生输入:");
                builder.append(chosenAnswer.getAnswerContext());
                builder.append(",结果:");
                builder.append(chosenAnswer.isResult());
            }
        }

        // Appended for every operation name, so an unmatched operation with question "q7" yields
        // just ",题目id:q7".
        String curQuestionId = spellWordPresenter.getCurQuestionId();
        if (!TextUtils.isEmpty(curQuestionId)) {
            builder.append(",题目id:");
            builder.append(curQuestionId);
        }

        String logData = builder.toString();
        // getHomeWorkId never returns null, so emptiness alone decides whether this is a homework
        // session; homework "h42" writes to the file "DoExerciseLogh42".
        if (!TextUtils.isEmpty(doSpellWordExtraFields.getHomeWorkId())) {
            LocalLogManager.getInstance().write(getFileName(doSpellWordExtraFields.getHomeWorkId()), logData);
        }

        return logData;
    }

    /**
     * Appends the homework id to the base log name and falls back to the base name alone when the
     * id is null or empty.
     */
    private String getFileName(String homeWorkId) {
        if (!TextUtils.isEmpty(homeWorkId)) {
            return DoExerciseLog.DO_EXERCISE_LOG + homeWorkId;
        } else {
            return DoExerciseLog.DO_EXERCISE_LOG;
        }
    }

    /**
     * Unknown codes give an empty label, so for example game type 5 logs as "局类型：-正在做".
     */
    public static String getGameTypeContent(int gameType) {
        String content = "";
        if (gameType == -2) {
            content = "预习";
        } else if (gameType == -1) {
            content = "预习测评";
        } else if (gameType == 1) {
            content = "综合练";
        } else if (gameType == 1202) {
            content = "听写题";
        } else if (gameType == 1301) {
            content = "朗读题";
        } else if (gameType == 1201) {
            content = "中翻英";
        } else if (gameType == 0) {
            content = "作业";
        }
        return content;
    }
}
