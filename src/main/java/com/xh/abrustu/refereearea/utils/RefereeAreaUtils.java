package com.xh.abrustu.refereearea.utils;

import android.widget.ImageView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.xh.abrustu.R;
import com.xh.abrustu.refereearea.bean.ItemBean;
import com.xh.common.managers.PaperDBManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Shared formatting of the referee area: credit record times and icons, appeal type names.
 */
public class RefereeAreaUtils {

    /**
     * A credit record's time as "yyyy-MM-dd HH:mm"; no time gives "".
     */
    public static String formatTime(Long time) {
        if (time == null) {
            return "";
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(time));
    }

    /**
     * A gain of credit shows the rising icon, a loss (or no change) the falling one.
     */
    public static void setIcon(Integer type, Integer change, ImageView icon) {
        boolean gain = change != null && change > 0;
        icon.setImageResource(gain ? R.mipmap.icon_credit_add : R.mipmap.icon_credit_reduce);
    }

    /**
     * The name of an appeal's report type, from the judge reason config the app keeps
     * (key/value pairs); an unknown type or no config gives "".
     */
    public static String getAppealTypeString(Integer reportType) {
        String config = PaperDBManager.getJudgeReasonReportConfig();
        if (reportType == null || config == null || config.isEmpty()) {
            return "";
        }
        try {
            List<ItemBean> items = new Gson().fromJson(config, new TypeToken<List<ItemBean>>() {
            }.getType());
            if (items != null) {
                for (ItemBean item : items) {
                    if (item.getKey() == reportType) {
                        return item.getValue();
                    }
                }
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return "";
    }
}
