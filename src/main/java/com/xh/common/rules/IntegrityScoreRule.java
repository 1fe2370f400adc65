/*
 * Maps a student's integrity score to one of six credit label images, using score bands from a
 * stored JSON rule, and also reads two URLs from that same JSON. A lazily built singleton parses
 * the levels once into a SparseArray keyed by level. getResourceId then tests levels from 5 down
 * to 0 and takes the first band that holds the score. The URL getters are static and parse the
 * stored JSON again on every call, so they do not depend on the singleton. clean() drops the
 * singleton so the next lookup re-reads the rule.
 */
package com.xh.common.rules;

import android.text.TextUtils;
import android.util.SparseArray;

import com.google.gson.Gson;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.main.beans.CreditBean;
import com.xh.common.R;
import com.xh.common.interfaces.IClean;
import com.xh.common.util.PreferenceUtil;
import com.xh.common.util.Utils;
import com.xh.xhcore.common.util.XHLog;

import java.util.List;

public class IntegrityScoreRule implements IClean {

    /**
     * These values are the level keys looked up in the parsed level table;
     * getResourceIdByIntegrity checks them from TAG_EXCELLENT down to TAG_WROST.
     */
    public static int TAG_WORSE = 1;
    public static int TAG_CRISES = 2;
    public static int TAG_FINE = 3;
    public static int TAG_GOOD = 4;
    public static int TAG_EXCELLENT = 5;
    public static int TAG_WROST = 0;

    private static IntegrityScoreRule mInstance;
    private int resId;
    private SparseArray<CreditBean.LevelDtoListBean> mIntegrityList;
    private int curTag;

    /**
     * If the stored rule is empty, unparsable, parses to null or has no levels, the table stays
     * empty, and every score later gets the default label. A later entry with the same level
     * replaces an earlier one.
     */
    private IntegrityScoreRule() {
        AppMethodBeat.i(144044);
        String inte = PreferenceUtil.getIntegrityScoreRule();
        mIntegrityList = new SparseArray<>();
        if (!TextUtils.isEmpty(inte)) {
            CreditBean integrityScoreRule = null;
            try {
                 integrityScoreRule = new Gson().fromJson(inte, CreditBean.class);
            } catch (Exception e){
                XHLog.e("IntegrityScoreRule", "PreferenceUtil.getIntegrityScoreRule() is do_exercise_continuous_mistake5");
                AppMethodBeat.o(144044);
                return;
            }

            if (integrityScoreRule == null) {
                AppMethodBeat.o(144044);
                return;
            }
            List<CreditBean.LevelDtoListBean> integrityList = integrityScoreRule.getLevelDtoList();
            if (Utils.isListEmpty(integrityList)) {
                AppMethodBeat.o(144044);
                return;
            }
            for (int i = 0; i < integrityList.size(); i++) {
                CreditBean.LevelDtoListBean configBean = integrityList.get(i);
                mIntegrityList.put(configBean.getLevel(), configBean);
            }
        }
        AppMethodBeat.o(144044);
    }

    /**
     * Parses the stored rule on each call. An empty rule, or any exception while parsing or
     * reading the field, yields an empty string.
     */
    public static String getHelpCenterUrl() {
        AppMethodBeat.i(144046);
        String content = PreferenceUtil.getIntegrityScoreRule();
        XHLog.e("getHelpCenterUrl", "返回数据=" + content);
        if (TextUtils.isEmpty(content)) {
            AppMethodBeat.o(144046);
            return "";
        }
        String helpCenterUrl = "";
        try {
            CreditBean creditBean = new Gson().fromJson(content, CreditBean.class);
            helpCenterUrl = creditBean.getHelpCenterUrl(); //帮助中心地址
        } catch (Exception e){
            XHLog.e("getHelpCenterUrl", e.getMessage());
            AppMethodBeat.o(144046);
            return "";
        }
        AppMethodBeat.o(144046);
        return helpCenterUrl;
    }


    /**
     * Unlike getHelpCenterUrl, a parse failure only prints the stack trace; the resulting null
     * rule then maps to an empty string.
     */
    public static String getNodePointDetailUrl() {
        AppMethodBeat.i(144048);
        String inte = PreferenceUtil.getIntegrityScoreRule();
        CreditBean integrityScoreRule = null;
        if (!TextUtils.isEmpty(inte)) {
            try {
                integrityScoreRule = new Gson().fromJson(inte, CreditBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String nodeUrl = integrityScoreRule == null ? "" : integrityScoreRule.getNodeUrl(); //查看节点分的地址
        AppMethodBeat.o(144048);
        return nodeUrl;
    }


    /**
     * Builds the singleton on first use, so the band table reflects the rule stored at that moment
     * until clean() runs.
     */
    public static int getResourceId(int integrity) {
        AppMethodBeat.i(144049);
        if (mInstance == null) {
            mInstance = new IntegrityScoreRule();
        }
        int integrityByRendId = mInstance.getResourceIdByIntegrity(integrity);
        AppMethodBeat.o(144049);
        return integrityByRendId;
    }

    /**
     * The first band that holds the score wins, in the order 5, 4, 3, 2, 1, 0. Example: if level 5
     * spans 90 to 100, a score of 100 is outside it because the max is excluded. With no other
     * band covering 100, it falls to the TAG_FINE default and the third label, as does any score
     * when the table is empty.
     */
    public int getResourceIdByIntegrity(int integrity) {
        AppMethodBeat.i(144054);
        if (isCurLevel(TAG_EXCELLENT, integrity)) {
            curTag = TAG_EXCELLENT;
            resId = R.mipmap.label_credit_one;
        } else if (isCurLevel(TAG_GOOD, integrity)) {
            curTag = TAG_GOOD;
            resId = R.mipmap.label_credit_two;
        } else if (isCurLevel(TAG_FINE, integrity)) {
            curTag = TAG_FINE;
            resId = R.mipmap.label_credit_three;
        } else if (isCurLevel(TAG_CRISES, integrity)) {
            curTag = TAG_CRISES;
            resId = R.mipmap.label_credit_four;
        } else if (isCurLevel(TAG_WORSE, integrity)){
            curTag = TAG_WORSE;
            resId =R.mipmap.label_credit_five;
        } else if (isCurLevel(TAG_WROST, integrity)){
            curTag = TAG_WROST;
            resId =R.mipmap.label_credit_six;
        }else {
            curTag = TAG_FINE;
            resId = R.mipmap.label_credit_three;
        }
        AppMethodBeat.o(144054);
        return resId;
    }

    /**
     * A level missing from the table never matches.
     */
    private boolean isCurLevel(int level, int integrity) {
        AppMethodBeat.i(144058);
        CreditBean.LevelDtoListBean dtoListBean = mIntegrityList.get(level);
        boolean curLevel = false;
        if (dtoListBean == null) {
            AppMethodBeat.o(144058);
            return false;
        }
        int maxPoint = dtoListBean.getMax(); // 区间包含最小值，不包含最大值
        if ((integrity >= dtoListBean.getMin()) && (integrity < maxPoint)) {
            curLevel = true;
        }
        AppMethodBeat.o(144058);
        return curLevel;
    }

    @Override
    public void clean() {
        mInstance = null;
    }
}
