/*
 * Decides whether a PK match can start right now and reports the result as a status code to
 * registered listeners. A single shared instance runs checkCanPk, which reads the cached PK config
 * and records whether a match exists. It then passes through a chain of gates: arena module open,
 * config allows PK, inside the season, today is an open weekday, and the current time is inside
 * today's window. It stops at the first gate that fails and notifies that gate's status. If
 * today's window has not started yet, a once-per-second RxJava countdown reports the remaining
 * time and then switches to STATUS_CAN_PK.
 */
package com.xh.abrustu.pk.helper;

import com.xh.abrustu.pk.bean.PkStatusBean;
import com.xh.common.bean.PkConfigBean;
import com.xh.common.bean.WeekOpen;
import com.xh.common.managers.PaperDBManager;
import com.xh.common.module.ModuleConfigManager;
import com.xh.common.util.TimeUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class PkHomeTimerHelper {
    /**
     * Indexed by weekDay minus one, so weekDay 1 picks the first entry and 7 the last.
     */
    private static final String[] WEEK_NAMES = new String[]{"一", "二", "三", "四", "五", "六", "日"};

    public static final int STATUS_CAN_PK = 0;//可以开始pk
    /**
     * Sent when the config's canPk flag is false.
     */
    public static final int STATUS_CAN_NOT_PK = -1;
    public static final int STATUS_NOT_OPEN_WEEK = -2;//日期尚未开启
    public static final int STATUS_TIME_END = -3;//时间结束
    public static final int STATUS_TIME_ING = -4;//时间进行中 倒计时
    public static final int STATUS_SHOW_NOT_PK = -5;//竞技场未开放 不显示
    public static final int STATUS_EXIST_GAME = 1;//存在对局

    /**
     * Handle of the running countdown, or null when none runs; the timer callback and checkCanPk
     * both read and clear it.
     */
    Disposable disposable;
    OnTimerChangedListener onTimerChangedListener;
    /**
     * Listeners are notified in insertion order; adding the same listener twice makes it fire
     * twice.
     */
    private List<OnTimerChangedListener> listenerList;
    private PkStatusBean pkStatusBean;

    private static volatile PkHomeTimerHelper sInstance;

    /**
     * Double-checked locking; the volatile field keeps a half-built instance from being seen by
     * another thread.
     */
    public static PkHomeTimerHelper getInstance() {
        if (sInstance == null) {
            synchronized (PkHomeTimerHelper.class) {
                if (sInstance == null) {
                    sInstance = new PkHomeTimerHelper();
                }
            }
        }
        return sInstance;
    }

    private PkHomeTimerHelper() {
        listenerList = new ArrayList<>();
    }

    /**
     * Any running countdown is disposed first, so each call starts again from freshly read config.
     * Returns true only when every gate passes and the time is inside today's window.
     */
    public synchronized boolean checkCanPk() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        PkConfigBean pkConfigBean = PaperDBManager.getPkConfigResponse();
        List<WeekOpen> weekOpenList = pkConfigBean.getWeekOpenList();
        // Runs before the gates so the existMatch flag is updated even when a later gate fails;
        // its return value is not used here.
        checkExistMatch(pkConfigBean);
        if (!checkShowArena()) {
            return false;
        }
        if (!checkCanPk(pkConfigBean)) {
            return false;
        }
        if (!checkInSeason(pkConfigBean)) {
            return false;
        }

        WeekOpen todayOpenBean = checkOpenWeek(weekOpenList);

        if (todayOpenBean == null) {
            return false;
        }
        String startTimeStr = todayOpenBean.getStartTime();
        String endTimeStr = todayOpenBean.getEndTime();
        long startTime = TimeUtil.getTimeMillByHour(startTimeStr);
        long endTime = TimeUtil.getTimeMillByHour(endTimeStr);
        long curTime = System.currentTimeMillis();
        // When curTime equals startTime exactly, neither check matches, so the timer starts with
        // zero remaining and reports STATUS_CAN_PK on its first tick.
        if (checkTime(curTime, startTime, endTime)) {
            return true;
        }

        if (checkEnd(curTime, endTime)) {
            return false;
        }
        if (disposable == null) {//没结束并且无定时器 那就是没开启
            startTimer(startTime, curTime);
        }
        return false;
    }

    private void startTimer(long startTime, long now) {
        // Computed once. Each tick subtracts wall time elapsed since now; for example, afterTime
        // 30000 with 12000 ms elapsed gives needTime 18000.
        long afterTime = (startTime - now);

        // A zero initial delay makes the first tick fire at once. Work is subscribed on the io
        // scheduler but observed on the main thread, so listeners run there.
        disposable = Observable.interval(0, 1, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(aLong ->
        {
            long spendTime = System.currentTimeMillis() - now;
            long needTime = afterTime - spendTime;
            String content = "倒计时：" + TimeUtil.showHourMinuteSecond(needTime);
            // The countdown text is still sent on the final tick, just before STATUS_CAN_PK.
            notifyTimerChanged(STATUS_TIME_ING, content, null);
            if (needTime <= 0) {//定时器关闭
                // The null and disposed check lets STATUS_CAN_PK be sent only once per countdown.
                if (disposable != null && !disposable.isDisposed()) {
                    disposable.dispose();
                    disposable = null;
                    notifyTimerChanged(STATUS_CAN_PK, content, null);
                }
            }
        });
    }

    private boolean checkTime(long now, long start, long end) {
        // Both bounds are exclusive, so a time equal to start or end is outside the window.
        if (now < end && now > start) {
            notifyTimerChanged(STATUS_CAN_PK, null, null);
            return true;
        }
        return false;
    }

    private boolean checkEnd(long now, long end) {
        if (now > end) {
            notifyTimerChanged(STATUS_TIME_END, null, null);
            return true;
        }
        return false;
    }

    /**
     * When several entries share today's weekDay, the last one wins. A null or empty list leaves
     * the message at its initial text.
     */
    private WeekOpen checkOpenWeek(List<WeekOpen> weekOpenList) {
        //找到对应的WeekOpen 今天是星期几/开始结束时间
        int weekDayNowNum = TimeUtil.getWeekOfDate(Calendar.getInstance().getTime());
        WeekOpen todayOpenBean = null;
        StringBuffer sb = new StringBuffer("暂未开启");
        if (weekOpenList != null && weekOpenList.size() > 0) {
            //遍历确定是否有今天
            sb.setLength(0);
            sb.append("每周");
            for (int i = 0; i < weekOpenList.size(); i++) {
                int lastFixWeekDay = weekOpenList.get(i).getWeekDay();
                if (lastFixWeekDay == weekDayNowNum) {
                    todayOpenBean = weekOpenList.get(i);
                }
                sb.append(WEEK_NAMES[lastFixWeekDay - 1]);
                sb.append(i == weekOpenList.size() - 1 ? "开启" : "、");
            }
        }
        //显示暂未开启原因 -- 每周一、三、五开启
        if (todayOpenBean == null) {
            notifyTimerChanged(STATUS_NOT_OPEN_WEEK, sb.toString(), null);
        }
        return todayOpenBean;
    }

    private boolean checkInSeason(PkConfigBean pkConfigBean) {
        //检查赛季
        long nowTime = System.currentTimeMillis();
        long startTime = pkConfigBean.getStartTime();
        long endTime = pkConfigBean.getEndTime();
        // Season bounds are exclusive. Being outside the season reuses STATUS_NOT_OPEN_WEEK with
        // the generic message.
        boolean inSeason = startTime < nowTime && nowTime < endTime;//是否在赛季内
        if (!inSeason) {
            notifyTimerChanged(STATUS_NOT_OPEN_WEEK, "暂未开启", null);
            return false;
        }
        return true;
    }

    private boolean checkExistMatch(PkConfigBean pkConfigBean) {
        boolean existGame = pkConfigBean.getExistMatch();
        getPkStatusBean().setExistMatch(existGame);
        return existGame;
    }

     private boolean checkShowArena() {
        if(!ModuleConfigManager.getInstance().isArenaOpen()){
            notifyTimerChanged(STATUS_SHOW_NOT_PK,null,null);
            return false;
        }
        return true;
    }

    private boolean checkCanPk(PkConfigBean pkConfigBean){
        boolean canPk = pkConfigBean.getCanPk();
        if(!canPk){
            notifyTimerChanged(STATUS_CAN_NOT_PK,null,null);
            return false;
        }
        return true;
    }

    /**
     * Listeners get the status and desc as given, but always the helper's own pkStatusBean field,
     * never the argument.
     */
    public void notifyTimerChanged(int status, String desc, PkStatusBean pkStatusBean) {
        for (int i = 0; i < listenerList.size(); i++) {
            OnTimerChangedListener listener = listenerList.get(i);
            if (listener != null) {
                listener.onTimerChanged(status, desc, this.pkStatusBean);
            }
        }
    }

    public void addTimerChangedListener(OnTimerChangedListener listener) {
        if (listener != null) {
            listenerList.add(listener);
        }
    }

    public void removeTimerChangedListener(OnTimerChangedListener listener) {
        // Removes only the first occurrence of a listener added more than once.
        if (listenerList.contains(listener)) {
            listenerList.remove(listener);
        }
    }

    public interface OnTimerChangedListener {
        void onTimerChanged(int status, String desc, PkStatusBean pkStatusBean);
    }

    /**
     * Created lazily on first use. checkCanPk triggers this through checkExistMatch before any
     * notification is sent.
     */
    public PkStatusBean getPkStatusBean() {
        if(pkStatusBean == null){
            pkStatusBean = new PkStatusBean();
        }
        return pkStatusBean;
    }
}
