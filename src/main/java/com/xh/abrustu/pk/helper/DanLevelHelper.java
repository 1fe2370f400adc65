/*
 * Turns a player's total grade into a dan level and picture URL, and turns a title name into a
 * picture URL. It uses three JSON lists read from PaperDBManager and parsed with Gson. One lazily
 * created instance holds those lists. Each lookup first finds the matching config entry, then
 * finds that entry's imgId in the picture list. A separate static map gives a bundled mipmap for
 * each level name and needs no instance.
 */
package com.xh.abrustu.pk.helper;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.abrustu.networkapi.entity.PkDanLevelResult;
import com.xh.abrustu.networkapi.entity.PkHomeEntity;
import com.xh.common.managers.PaperDBManager;
import com.xh.common.util.Utils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DanLevelHelper {

    private List<PkHomeEntity.DanLevelConfigDtoListBean> danLevelConfigDtoList;
    private List<PkHomeEntity.PictureConfigDtoListBean> pictureConfigDtoList;
    private List<PkHomeEntity.TitleBean> titleConfigList;

    /**
     * Keys are level names, and values are bundled drawable ids. It is filled once when the class
     * loads.
     */
    private static final HashMap<String, Integer> DANWEIPIC = new HashMap<>();

    static {
        AppMethodBeat.i(1674);
        DANWEIPIC.put("榜眼", R.mipmap.ic_pk_duanwei_bangyan);
        DANWEIPIC.put("进士", R.mipmap.ic_pk_duanwei_jinshi);
        DANWEIPIC.put("举人", R.mipmap.ic_pk_duanwei_juren);
        DANWEIPIC.put("探花", R.mipmap.ic_pk_duanwei_tanhua);
        DANWEIPIC.put("童生", R.mipmap.ic_pk_duanwei_tongsheng);
        DANWEIPIC.put("秀才", R.mipmap.ic_pk_duanwei_xiucai);
        DANWEIPIC.put("状元", R.mipmap.ic_pk_duanwei_zhuangyuan);
        AppMethodBeat.o(1674);
    }

    public static Integer getDanWeiPic(String danlevelname){
        AppMethodBeat.i(1659);
        Integer integer = DANWEIPIC.get(danlevelname);
        // Unknown names yield 0, so callers must treat 0 as "no image".
        Integer result = integer == null ? Integer.valueOf(0) : integer;
        AppMethodBeat.o(1659);
        return result;
    }

    private DanLevelHelper() {
        AppMethodBeat.i(1656);
        // init runs here when either list is empty, which loads all three lists from storage once,
        // as the singleton is created.
        if (Utils.isListEmpty(danLevelConfigDtoList) || Utils.isListEmpty(pictureConfigDtoList)) {
            init();
        }
        AppMethodBeat.o(1656);
    }

    /**
     * volatile is needed for double-checked locking, so that no thread sees a half-built instance
     * through the unlocked first check.
     */
    private static volatile DanLevelHelper danLevelHelper;

    public static DanLevelHelper getDanLevelHelper() {
        AppMethodBeat.i(1663);
        if (danLevelHelper == null) {
            synchronized (DanLevelHelper.class) {
                if (danLevelHelper == null) {
                    danLevelHelper = new DanLevelHelper();
                }
            }
        }
        // The volatile field is copied into a local, so it is read once after construction.
        DanLevelHelper danLevelHelper = DanLevelHelper.danLevelHelper;
        AppMethodBeat.o(1663);
        return danLevelHelper;
    }

    /**
     * Ranges are inclusive at both ends, and the first matching entry wins. For example, with
     * entries min 0 max 99 and min 100 max 199, a grade of 100 picks the second entry and 99 picks
     * the first. When no entry matches, the level fields keep PkDanLevelResult's defaults.
     */
    public PkDanLevelResult getDanWeiPic(int totalGradeValue) {
        AppMethodBeat.i(1667);
        PkDanLevelResult pkDanLevelResult = new PkDanLevelResult();
        // A list is null when Gson was given null JSON, so this returns an empty result without
        // scanning. titleConfigList is not needed here.
        if (danLevelConfigDtoList == null || pictureConfigDtoList == null) {
            AppMethodBeat.o(1667);
            return pkDanLevelResult;
        }

        String imgId = "";
        for (PkHomeEntity.DanLevelConfigDtoListBean danLevelConfigDtoListBean : danLevelConfigDtoList) {
            if (danLevelConfigDtoListBean.getMin() <= totalGradeValue && totalGradeValue <= danLevelConfigDtoListBean.getMax()) {
                int danLevel = danLevelConfigDtoListBean.getDanLevel();
                int minLevel = danLevelConfigDtoListBean.getMin();
                imgId = danLevelConfigDtoListBean.getImgId();

                pkDanLevelResult.setDanLevelName(danLevelConfigDtoListBean.getDanLevelName());
                pkDanLevelResult.setMinLevel(minLevel);
                pkDanLevelResult.setDanLevel(danLevel);
                break;
            }
        }

        // TextUtils.equals handles null ids. imgUrl is filled only when some picture id equals the
        // level's imgId.
        for (PkHomeEntity.PictureConfigDtoListBean pictureConfigDtoListBean : pictureConfigDtoList) {
            if (TextUtils.equals(pictureConfigDtoListBean.getId(), imgId)) {
                pkDanLevelResult.setImgUrl(pictureConfigDtoListBean.getUrl());
                break;
            }
        }
        AppMethodBeat.o(1667);
        return pkDanLevelResult;
    }

    /**
     * The title name must match exactly, case included. Otherwise the picture scan finds no
     * matching id.
     */
    public String getTitlePic(String title) {
        AppMethodBeat.i(1669);
        String imgUrl = "";
        if (titleConfigList == null || pictureConfigDtoList == null) {
            AppMethodBeat.o(1669);
            return imgUrl;
        }

        String imgId = "";
        for (PkHomeEntity.TitleBean titleBean : titleConfigList) {
            if (TextUtils.equals(titleBean.getTitleName(), title)) {
                imgId = titleBean.getImgId();
                break;
            }
        }
        for (PkHomeEntity.PictureConfigDtoListBean pictureConfigDtoListBean : pictureConfigDtoList) {
            if (TextUtils.equals(pictureConfigDtoListBean.getId(), imgId)) {
                imgUrl = pictureConfigDtoListBean.getUrl();
                break;
            }
        }
        AppMethodBeat.o(1669);
        return imgUrl;
    }

    /**
     * This is public so callers can reload after the stored config changes. Each call replaces all
     * three lists.
     */
    public void init() {
        AppMethodBeat.i(1672);
        String danLevelJson = PaperDBManager.read("DAN_LEVEL_CONFIG");
        String pictureJson = PaperDBManager.read("PICTURE_CONFIG");
        String titleJson = PaperDBManager.read("TITLE_CONFIG");

        Gson gson = new Gson();
        // A JsonSyntaxException in any of the three parses resets all three lists to empty,
        // discarding the ones already parsed. With empty lists, lookups scan nothing and return
        // blank results instead of failing.
        try {
            Type pictureType = new TypeToken<List<PkHomeEntity.PictureConfigDtoListBean>>() {
            }.getType();
            pictureConfigDtoList = gson.fromJson(pictureJson, pictureType);

            Type danLevelType = new TypeToken<List<PkHomeEntity.DanLevelConfigDtoListBean>>() {
            }.getType();
            danLevelConfigDtoList = gson.fromJson(danLevelJson, danLevelType);

            Type titleType = new TypeToken<List<PkHomeEntity.TitleBean>>() {
            }.getType();

            titleConfigList = gson.fromJson(titleJson, titleType);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            pictureConfigDtoList = new ArrayList<>();
            danLevelConfigDtoList = new ArrayList<>();
            titleConfigList = new ArrayList<>();
        }
        AppMethodBeat.o(1672);
    }

}
