/*
 * Runs the local checks and calculations for a PK game stored through PkDatabaseHelper. The check
 * methods report a blocked or ended state by throwing PkException, so callers use try/catch as
 * their control flow. checkTimeEndGame also sets and saves the game's end time the first time it
 * runs. For robot games, the robot's total time and its list of right answers are worked out from
 * the stored questions and rival progress.
 */
package com.xh.abrustu.pk.controller;

import android.content.Context;

import com.xh.abrustu.pk.exception.PkException;
import com.xh.abrustu.pk.helper.PkDatabaseHelper;
import com.xh.abrustu.pk.utils.PkUtils;
import com.xh.brush.controller.BaseController;
import com.xh.common.pk.PkQuestionBean;
import com.xh.common.pk.PkStudentGameBean;
import com.xh.common.socketv2.utils.SocketLogUtils;
import com.xh.common.util.LocalLogManager;
import com.xh.common.util.Utils;
import com.xh.xhcore.common.http.strategy.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * PkExerciseController
 */
public class PkExerciseController extends BaseController {
    public PkExerciseController(Context context) {
        super(context);
    }

    /**
     * 检查是否存在未提交的对局
     */
    public void checkUnUploadGame() throws PkException {
        // Acts as a guard: any game still waiting to upload makes this throw, and returning
        // normally means none was found.
        PkStudentGameBean pkStudentGameBean = PkDatabaseHelper.getInstance().queryUnUploadGame();
        if (pkStudentGameBean != null) {
            throw new PkException("存在未上传的局");
        }
    }

    /**
     * 判断学生是否存在未完成的局
     */
    public PkStudentGameBean checkUnFinishGame() throws PkException {
        // Never returns null; when no unfinished game exists the caller gets an exception instead.
        PkStudentGameBean pkStudentGameBean = PkDatabaseHelper.getInstance().queryUnFinishGame();
        if (pkStudentGameBean == null) {
            throw new PkException("暂时未查到未完成的局");
        }
        return pkStudentGameBean;
    }

    /**
     * 判断时间是否到达了
     */
    public Long checkTimeEndGame(PkStudentGameBean pkStudentGameBean) throws PkException {
        // countTimer is an absolute end time in milliseconds since the epoch, not a duration.
        Long countTimer = pkStudentGameBean.getCountTimer();//对局结束的时间点
        if (countTimer == null) {
            //默认为15分钟+1秒
            countTimer = System.currentTimeMillis() + 901000L;

            LogUtils.d("PKTime", "本地时间" + System.currentTimeMillis());
            // Saving the deadline to the database makes later calls reuse it instead of starting a
            // new 901000 ms window each time.
            pkStudentGameBean.setCountTimer(countTimer);
            PkDatabaseHelper.getInstance().update(pkStudentGameBean);
        }
        // For a deadline 60000 ms from now this returns 60000; at or past the deadline it throws.
        long leftTime = countTimer - System.currentTimeMillis();
        if (leftTime <= 0) {
            throw new PkException("当前PK已结束");
        } else {
            /*判断最后一道题完成的时间是否到达结束时间*/
            Long rivalQuestionTime = pkStudentGameBean.getRivalQuestionTime();
            Integer rivalProgress = pkStudentGameBean.getRivalProgress();
            // The game also ends early once the rival has answered every question and the time of
            // its last answer is already in the past.
            if (rivalQuestionTime != null && rivalProgress == pkStudentGameBean.getQuestions().size()) {
                long finishCountTime = System.currentTimeMillis() - rivalQuestionTime;
                if (finishCountTime > 0) {
                    throw new PkException("当前PK已结束");
                }
            }
        }
        return Long.valueOf(leftTime);
    }

    /**
     * 判断是否触发对局结束按钮
     */
    public boolean checkExerciseAction(PkStudentGameBean pkStudentGameBean, List<PkQuestionBean> pkQuestionBeanList, int type) {
        boolean needEnd = false;
        if (type != 7) {
            return false;
        }
        //剩余时间超过12分钟+1秒时，前8题答对少于4题则触发
        Long countTime = pkStudentGameBean.getCountTimer();
        // 721000 ms is 12 minutes 1 second, so the check only applies while more than that is left
        // before the end time.
        if (Long.valueOf(System.currentTimeMillis()) + 721000L < countTime) {
            int rightSize = 0;
            // At most the first 8 questions are counted; with 3 right among them rightSize is 3,
            // below 4, so the method returns true.
            for (int i = 0; i < pkQuestionBeanList.size() && i < 8; i++) {
                PkQuestionBean pkQuestionBean = pkQuestionBeanList.get(i);
                if (pkQuestionBean != null) {
                    try {
                        if (pkQuestionBean.getRight() != null && pkQuestionBean.getRight() == 1) {
                            rightSize++;
                        }
                    } catch (Exception e) {
                        // A failed read of the right flag is only logged, and that question does
                        // not count as right.
                        SocketLogUtils.lookRightValue(pkQuestionBean.getRight());
                    }
                }
            }
            if (rightSize < 4) {
                needEnd = true;
            }
        }
        return needEnd;
    }

    /**
     * 计算机器人消息
     */
    public void calculateRobotMsgIfNeed(boolean isRobotFinish, PkStudentGameBean pkStudentGameBean) {
        // Does nothing for non-robot games, so human games keep their stored robot fields.
        if (!pkStudentGameBean.getRobotPk()) {
            return;
        }
        int pkQuestionSize = pkStudentGameBean.getQuestions().size();
        int rivalProgress = pkStudentGameBean.getRivalProgress();
        long robotTimeConsuming = 0;
        List<PkQuestionBean> pkQuestionBeans = pkStudentGameBean.getQuestions();
        for (PkQuestionBean pkQuestionBean : pkQuestionBeans) {
            robotTimeConsuming = robotTimeConsuming + pkQuestionBean.getTimeConsuming();
        }
        // If the robot has finished but its progress is short of the question count, 5000 ms is
        // added to the summed time. Otherwise the plain sum is stored only when progress is short
        // and the sum is non-zero, and at full progress the stored value stays unchanged.
        if (isRobotFinish && rivalProgress < pkQuestionSize) {
            //额外延迟5秒
            pkStudentGameBean.setRobotTimeConsuming(robotTimeConsuming + 1000 * 5);
        } else if (rivalProgress < pkQuestionSize && robotTimeConsuming != 0) {
            pkStudentGameBean.setRobotTimeConsuming(robotTimeConsuming);
        }

        int rightCount = pkStudentGameBean.getRobotRightCount();
        // The robot cannot have more right answers than it has answered, so for example 5 right
        // with progress 3 becomes 3.
        if (rightCount > rivalProgress) {
            //若机器人正确的数目>机器人答题进度 那么此时机器人的正确数应该和当前答案相等
            rightCount = rivalProgress;

        }
        int rangeIndex = 1;//范围的起始角标
        int rangeSize = rivalProgress;//范围的结束角标
        //随机算出要对的题目
        int[] randomResult = PkUtils.randomArray(rangeIndex, rangeSize, rightCount);

        List<Integer> ints = new ArrayList<>();
        if (randomResult != null) {
            for (int i : randomResult) {
                ints.add(i);
            }
            pkStudentGameBean.setRobotQuestionRightList(ints);
        }

        if (Utils.isListEmpty(ints)) {
            LocalLogManager.getInstance().write("机器人正确列表为空", "rightCount:" + rightCount + ",rivalProgress:" + rivalProgress);
            // Fallback when the first pick gave nothing: it retries with the range 1 to rightCount
            // and saves the result only if that is non-null, after the log has recorded both
            // counts.
            int[] emergency = PkUtils.randomArray(1, rightCount, rightCount);
            ints.clear();
            if (emergency != null) {
                for (int i : emergency) {
                    ints.add(i);
                }
                pkStudentGameBean.setRobotQuestionRightList(ints);
            }
        }
    }


}
