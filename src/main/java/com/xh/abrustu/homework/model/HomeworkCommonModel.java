/*
 * Fetches one homework for the current user over the network and caches it in the local database
 * before handing it to the caller's callback. getHomeworkById builds a user-scoped path and sends
 * a GET carrying the homework id. A response with a non-empty id is written by insertHomeWork2Db
 * and then passed to callback.onSuccess. Empty results and request errors both go to
 * callback.onSkip. The database step either deletes the stored copy or saves the homework with its
 * catalogs and word tags, whose keys are prefixed with the homework id.
 */
package com.xh.abrustu.homework.model;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.homework.bean.CatalogsBean;
import com.xh.abrustu.homework.bean.HomeWorkResBean;
import com.xh.abrustu.homework.db.HomeWorkDaoHelper;
import com.xh.abrustu.networkapi.BaseBrushApiImpl;
import com.xh.common.db.DBUtil;
import com.xh.common.db.tableBean.TagListBean;
import com.xh.common.http.RequestFailBean;
import com.xh.common.interfaces.GetHomeworkCallback;
import com.xh.common.listener.AbstractOnApiListener;
import com.xh.common.user.UserManager;
import com.xh.common.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class HomeworkCommonModel {


    /**
     * The callback only ever hears onSuccess or onSkip, and the result arrives through the
     * listener rather than as a return value.
     */
    public void getHomeworkById(String homeworkId, GetHomeworkCallback callback) {
        AppMethodBeat.i(129839);
        // When the user check fails, no request is sent and the callback is never called, so a
        // caller waiting on it gets no answer.
        if (!UserManager.getInstance().isNotEmpty()) {
            AppMethodBeat.o(129839);
            return;
        }
        String userId = UserManager.getInstance().getUserId();
        // The user id becomes part of the path, while the homework id travels as the single query
        // parameter.
        String url = String.format(Locale.getDefault(), "/api/v1/homeWorks/user/%s/info", userId);
        Map<String, String> paramMap = new HashMap<>(1);
        paramMap.put("homeWorkId", homeworkId);

        new BaseBrushApiImpl().getRequest("SA101010",
                url, paramMap, new AbstractOnApiListener<HomeWorkResBean>() {
                    @Override
                    public void onSuccess(HomeWorkResBean result) {
                        AppMethodBeat.i(139856);
                        // The database is written before onSuccess fires, so code run from the
                        // callback already finds the homework stored locally.
                        if (result != null && !TextUtils.isEmpty(result.getId())) {
                            insertHomeWork2Db(result);
                            callback.onSuccess(result);
                        } else {
                            callback.onSkip();
                        }

                        AppMethodBeat.o(139856);
                    }

                    @Override
                    public void onError(RequestFailBean errorBean) {
                        AppMethodBeat.i(139857);
                        // A failed request is reported the same way as an empty result, so callers
                        // cannot tell the two apart.
                        callback.onSkip();
                        AppMethodBeat.o(139857);
                    }
                });

        AppMethodBeat.o(129839);
    }

    /**
     * Mutates the passed bean and its catalog and tag objects in place before writing homework,
     * catalogs and tags in that order.
     */
    private void insertHomeWork2Db(HomeWorkResBean homeWorkResBean) {
        AppMethodBeat.i(129867);
        HomeWorkDaoHelper dbHelper = new HomeWorkDaoHelper();
        List<CatalogsBean> catalogsBeanList = new ArrayList<>();
        List<TagListBean> tagListBeanList = new ArrayList<>();
        List<HomeWorkResBean> homeWorkResBeans = new ArrayList<>();
        homeWorkResBeans.add(homeWorkResBean);
        // With status 1 and a finish count of 0, the stored homework is deleted and nothing else
        // is written.
        if (homeWorkResBean.getStatus() == 1 && homeWorkResBean.getFinishCount() == 0) {
            dbHelper.deleteHomeWorkByTeacherHomeWorkId(homeWorkResBeans);
            AppMethodBeat.o(129867);
            return;
        }

        StringBuilder questionTypeBuild = new StringBuilder();
        //所有单词题型节点
        List<Integer> typeList = homeWorkResBean.getQuestionTypeList();
        if (!Utils.isListEmpty(typeList)) {
            for (Integer typeId : typeList) {
                questionTypeBuild.append(typeId);
                questionTypeBuild.append(",");
            }

            // For example, a type list of [3, 5] builds "3,5," and stores "3,5"; an empty or null
            // list leaves wordQuestionType unchanged.
            if (!TextUtils.isEmpty(questionTypeBuild)) {
                //去除最后一个","
                homeWorkResBean.setWordQuestionType(questionTypeBuild.substring(0, questionTypeBuild.length() - 1));
            }
        }

        String homeWorkId = homeWorkResBean.getId();
        List<CatalogsBean> catalogsBeans = homeWorkResBean.getCatalogs();
        if (catalogsBeans != null) {
            for (int ii = 0; ii < catalogsBeans.size(); ii++) {
                CatalogsBean catalogsBean = catalogsBeans.get(ii);
                catalogsBean.setHomeWorkId(homeWorkId);
                // Catalog ids become composite keys, e.g. homework "h1" with catalog 12 gives
                // "h1_12", so one catalog used by two homeworks yields two rows.
                String id = homeWorkId + "_" + catalogsBean.getCatalogId();
                catalogsBean.setId(id);
                catalogsBeanList.add(catalogsBean);
            }
        }
//-----------------英语---------------------
        List<TagListBean> tagListBeans = homeWorkResBean.getBookTagDtoList();
        if (!Utils.isListEmpty(tagListBeans)) {
            for (TagListBean tagListBean : tagListBeans) {
                // The tag code is rewritten on the response's own objects, e.g. "h1" and "T3" give
                // "h1_T3", so running this twice on the same bean would prefix twice.
                String tagName = homeWorkId + "_" + tagListBean.getTagCode();
                tagListBean.setTagCode(tagName);
                tagListBean.setHomeworkId(homeWorkId);
            }
            tagListBeanList.addAll(tagListBeans);
        }
        // The catalog list may be empty here, while tags are written only when at least one
        // exists.
        dbHelper.insertHomeWork(homeWorkResBeans);
        dbHelper.insertCatalogs(catalogsBeanList);
        if (!Utils.isListEmpty(tagListBeanList)) {
            DBUtil.getWordsTaglistBeanTable().insertOrUpdate(tagListBeanList);
        }
        AppMethodBeat.o(129867);
    }
}
