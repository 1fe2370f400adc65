/*
 * A process-wide singleton that checks a JusticeConfigBean from PaperDBManager against the current
 * time and reports status codes to its listeners. checkCanApply loads the config once into a
 * field. It returns false after reporting STATUS_RECRUIT_PERIOD inside the enrollment window, or
 * STATUS_NOT_TERM_PERIOD outside the term window. Otherwise it reports the justice value with the
 * week day and returns true. getRecruitedResult and inRecruitmentTime only read the time windows
 * and notify no one. Listeners are called on the caller's thread, in the order they were added.
 */
package com.xh.abrustu.judge;

import com.xh.common.bean.JusticeConfigBean;
import com.xh.common.managers.PaperDBManager;

import java.util.ArrayList;
import java.util.List;

public class JudgeHelper {

    /**
     * Results of getRecruitedResult. The outcome is DEFAULT unless the term is running and the
     * user enrolled.
     */
    public static final int RECRUITED_SUCCESS = 1;
    public static final int RECRUITED_FAIL = -1;
    public static final int RECRUITED_DEFAULT = 0;


    /**
     * checkJustice sends the justice value itself as the status, so justice values share these
     * codes with the period codes below.
     */
    public static final int STATUS_NOT_JUSTICE = 0;
    public static final int STATUS_IS_JUSTICE = 1;


    public static final int STATUS_FORBID_JUSTICE = 2;
    public static final int STATUS_NOT_TERM_PERIOD = 3;
    public static final int STATUS_RECRUIT_PERIOD = 4;


    private static final String[] WEEK_NAMES = new String[]{"一", "二", "三", "四", "五", "六", "日"};
    /**
     * The field is volatile so that double-checked locking in getInstance never hands out a
     * half-built instance.
     */
    private volatile static JudgeHelper sInstance = null;

    private JudgeHelper() {
        listenerList = new ArrayList<>();
    }

    public static JudgeHelper getInstance() {
        if (sInstance == null) {
            synchronized (JudgeHelper.class) {
                if (sInstance == null) {
                    sInstance = new JudgeHelper();
                }
            }
        }
        return sInstance;
    }


    /**
     * Filled by initCheck when it is null and not reloaded after that, so once it is loaded, later
     * stored changes go unseen here.
     */
    private JusticeConfigBean justiceConfigBean;
    private List<OnStatusChangedListener> listenerList;


    /**
     * 是否已招募成功
     */
    public int getRecruitedResult() {
        JusticeConfigBean response = PaperDBManager.getJusticeConfigResponse();
        if (response == null) return RECRUITED_DEFAULT;
        long currentTimeMillis = System.currentTimeMillis();
        // Both bounds are strict. For example, with startTime 1000 and endTime 2000, the times
        // 1000 and 2000 count as outside the term.
        boolean successPeriod = (response.getStartTime() < currentTimeMillis
                && currentTimeMillis < response.getEndTime());
        if (successPeriod) {
            boolean enroll = response.getEnroll();
            boolean isJustice = response.getJustice() == 1;
            if (enroll) {
                // Inside the term, an enrolled user succeeds only when justice is 1. Not being
                // enrolled gives DEFAULT.
                return isJustice ? RECRUITED_SUCCESS : RECRUITED_FAIL;
            }
        }
        return RECRUITED_DEFAULT;
    }

    /**
     * 是否在招募期内
     */
    public boolean inRecruitmentTime(JusticeConfigBean justiceConfigBean) {
        if (justiceConfigBean == null) return false;
        long currentTimeMillis = System.currentTimeMillis();
        return justiceConfigBean.getEnrollStartTime() < currentTimeMillis
                && currentTimeMillis < justiceConfigBean.getEnrollEndTime();
    }

    /**
     * 校验申请
     */
    public synchronized boolean checkCanApply() {
        // The lock is held while the listeners run, because initCheck and checkJustice notify from
        // inside this method.
        if (!initCheck()) return false;
        return checkJustice(justiceConfigBean.getJustice());
    }

    /**
     * 校验申请
     */
    public synchronized boolean checkCanApply(int justice) {
        if (!initCheck()) return false;
        return checkJustice(justice);
    }


    /**
     * 初始化缓存数据
     * 校验数据可用性
     */
    private boolean initCheck() {
        if (justiceConfigBean == null) {
            justiceConfigBean = PaperDBManager.getJusticeConfigResponse();
        }
        if (justiceConfigBean == null) return false;
        // The enrollment window is checked first, so when both windows cover now, only
        // STATUS_RECRUIT_PERIOD is reported.
        if (!checkRecruitPeriod(justiceConfigBean)) return false;
        return checkTermPeriod(justiceConfigBean);
    }

    /**
     * 通知值周状态，始终返回 true
     */
    private boolean checkJustice(int justice) {
        // The description is the week day as text only when justice is 1. For example, weekDay 3
        // gives "3"; any other justice gives "".
        String des = justice == 1 && justiceConfigBean != null ? "" + justiceConfigBean.getWeekDay() : "";
        notifyStatusChanged(justice, des);
        return true;
    }


    /**
     * 判断是否在学期期间
     */
    private boolean checkTermPeriod(JusticeConfigBean bean) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean inPeriod = (bean.getStartTime() < currentTimeMillis
                && currentTimeMillis < bean.getEndTime());
        if (!inPeriod) {
            notifyStatusChanged(STATUS_NOT_TERM_PERIOD, "暂未开启");
            return false;
        }
        return true;
    }

    /**
     * 在招生期间时返回 false
     */
    private boolean checkRecruitPeriod(JusticeConfigBean bean) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean inPeriod = (bean.getEnrollStartTime() < currentTimeMillis
                && currentTimeMillis < bean.getEnrollEndTime());
        if (inPeriod) {
            notifyStatusChanged(STATUS_RECRUIT_PERIOD, "暂未开启");
            return false;
        }
        return true;
    }

    public void notifyStatusChanged(int status, String description) {
        // Entries are walked by index, and null entries are skipped.
        for (int i = 0; i < listenerList.size(); i++) {
            OnStatusChangedListener listener = listenerList.get(i);
            if (listener != null) {
                listener.onStatusChanged(status, description);
            }
        }
    }

    OnStatusChangedListener onStatusChangedListener;

    public void addStatusChangedListener(OnStatusChangedListener listener) {
        if (listener != null) {
            listenerList.add(listener);
        }
    }

    public void removeStatusChangedListener(OnStatusChangedListener listener) {
        // Only the first match is removed. add accepts duplicates, so a listener added twice needs
        // two removals.
        if (listenerList.contains(listener)) {
            listenerList.remove(listener);
        }
    }

    /**
     * 状态为 STATUS_IS_JUSTICE 或 STATUS_FORBID_JUSTICE 时返回 true
     */
    public boolean showJustice(int justice) {
        return justice == STATUS_IS_JUSTICE
                || justice == STATUS_FORBID_JUSTICE;
    }

    public interface OnStatusChangedListener {
        void onStatusChanged(int status, String description);
    }

}
