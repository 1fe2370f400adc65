/*
 * Chooses which season notice to show on an activity, using season start, end and next-start times
 * in epoch milliseconds. During the season's last ten calendar days, an end notice appears at most
 * once per day. Earlier in the season, a season notice appears while its flag is unset. Both of
 * these are guarded by PreferenceUtil flags that are checked, then set before showing. After the
 * season ends, a closure notice with the next start date appears on every call until that start.
 * showDialog reuses one dialog fragment.
 */
package com.xh.abrustu.pk.helper;

import androidx.appcompat.app.AppCompatActivity;

import com.xh.abrustu.R;
import com.xh.abrustu.pk.dialog.PkAlertDialogFragment;
import com.xh.common.util.PreferenceUtil;
import com.xh.common.util.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * description: 对于pk中赛季的时间的一些计算
 */
public class PkDialogTimeHelper {

    public AppCompatActivity activity;

    //赛季开始时间
    private Long startTime;
    //赛季结束时间
    private Long endTime;
    //下一赛季开始时间
    private Long willTime;
    //赛季结束前10天的日期
    private List<String> list = new ArrayList();

    /**
     * The fragment is created lazily and reused, so later notices overwrite the same fragment's
     * title and content.
     */
    private PkAlertDialogFragment dialogFragment;

    public PkDialogTimeHelper(AppCompatActivity activity, Long startTime, Long endTime, Long willTime) {
        this.activity = activity;
        this.startTime = startTime;
        this.endTime = endTime;
        this.willTime = willTime;
    }

    /**
     * 赛季的时间检查，检查是否展示dialog
     */
    public void checkTimeAndShowDialog() {
        // Missing start or end times skip all notices, while willTime may be null.
        if (startTime == null) {
            return;
        }
        if (endTime == null) {
            return;
        }
        try {
            String title = null;
            String content = null;
            long nowtime = System.currentTimeMillis();

            // Before the season starts nothing is shown. After it ends, the closure notice appears
            // only while a next start is known and still ahead. Otherwise nothing is shown for the
            // ended season.
            if (nowtime < startTime) {
                return;
            } else if (nowtime > endTime) {
                if (willTime != null && nowtime < willTime) {
                    title = "竞技场歇业公告";
                    SimpleDateFormat format = new SimpleDateFormat("yyyy年M月d日");
                    // DateFormat.format(Object) accepts the Long as milliseconds, so no Date
                    // wrapper is needed here.
                    String willTimeDate = format.format(willTime);
                    content = String.format("当前赛季已结束，我们正在清扫战场。\n新赛季将于%s开始", willTimeDate);
                    //展示提示弹窗
                    showDialog(title, content);
                    return;
                }
                return;
            }
            SimpleDateFormat format = new SimpleDateFormat("yyyy年M月d日");
            String st = format.format(new Date(startTime));
            String et = format.format(new Date(endTime));
            SimpleDateFormat endformat = new SimpleDateFormat("yyyy年M月d日 HH:mm:ss");
            // The end day is rebuilt at 23:59:59 from its formatted string, so the window below is
            // anchored to the end calendar day.
            Date date = endformat.parse(et + " 23:59:59");
            //每次都要清除时间点
            list.clear();
            // Offsets -9 through 0 give ten day strings, from nine days before the end day up to
            // the end day itself.
            for (int i = -9; i <= 0; i++) {
                Date addDate = dayAddNum(date, i);
                String nowDate = format.format(addDate);
                list.add(nowDate);
            }

            // The comparison uses formatted day strings, so any time of day on those ten days
            // matches.
            String now = format.format(new Date(System.currentTimeMillis()));
            //判断当前是否为赛季结束前10天
            if (list.contains(now)) {
                if (!PreferenceUtil.getSeasonEndDialog(now)) {
                    title = "赛季结束预告";
                    content = String.format("当前赛季时间将于%s结束。祝你榜上有名。", et);
                    // The flag is keyed by today's string and saved before showing, giving each of
                    // the ten days at most one end notice.
                    PreferenceUtil.updateEndSeasonDialog(now);
                    //展示提示弹窗
                    showDialog(title, content);
                }
            } else {
                // Outside the last ten days a single flag is used, not keyed by date or season.
                if (!PreferenceUtil.getNewSeasonDialog()) {
                    title = "新赛季预告";
                    content = String.format("当前赛季时间：%s--%s。祝你榜上有名。", st, et);
                    PreferenceUtil.updateNewSeasonDialog();
                    //展示提示弹窗
                    showDialog(title, content);
                }
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }


    /**
     * 时间计算
     *
     * @param date
     * @param num
     * @return
     */
    public Date dayAddNum(Date date, Integer num) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar.DATE arithmetic rolls across month and year boundaries.
        calendar.add(Calendar.DATE, num);
        return calendar.getTime();
    }


    /**
     * 展示提示弹窗
     *
     * @param title
     * @param content
     */
    public void showDialog(String title, String content) {
        if (activity == null) {
            return;
        }
        if (Utils.isActivityDestroyed(activity)) {
            return;
        }
        if (dialogFragment == null) {
            dialogFragment = new PkAlertDialogFragment();
        }
        //设置弹窗样式
        dialogFragment
                .setTitle(title)
                .setContent(content)
                .setCancelRes(R.mipmap.btn_pk_four)
                .setCancelable(false);

        // If the fragment already reports showing, show is skipped, but its title and content were
        // still replaced above.
        if (!dialogFragment.isShowing()) {
            dialogFragment.show(activity.getSupportFragmentManager());
        }
    }


}
