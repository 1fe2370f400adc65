/*
 * Builds the flat list shown for ascending/descending (升降序) ordering, where TitleBean headers
 * separate question items. transformData pairs each ResourceBean with an existing BaseLiftBean
 * inside a Runnable run by Task's executor, sorts the items between titles by numIndex and hands
 * the result to the callback. getLiftData builds SelectQuestionBean items from ItemEntity rows and
 * returns them directly. With assembly set, both prune titles so that a run of adjacent titles
 * keeps only its last one and no title ends the list.
 */
package com.xh.module.doquestion.utils;

import android.text.TextUtils;

import com.xh.module.doquestion.base.RequestCallback;
import com.xh.module.doquestion.base.Task;
import com.xh.module.doquestion.bean.ItemData;
import com.xh.module.doquestion.bean.ItemEntity;
import com.xh.module.doquestion.bean.ResourceBean;
import com.xh.module.doquestion.bean.SelectQuestionBean;
import com.xh.module.doquestion.modules.liftview.bean.BaseLiftBean;
import com.xh.module.doquestion.modules.liftview.bean.TitleBean;
import com.xh.module.doquestion.modules.ui.TopicUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

/**
 * Description：<br>
 * 升降序处理
 */

public class LiftUtils {

    /*
     * 升降序转换（题目资源集合、升降序题目集合）
     */
    public static void transformData(boolean assembly,
                                     final List<ResourceBean> resourceBeanList,
                                     final List<? extends BaseLiftBean> baseLiftBeanList,
                                     final RequestCallback<List<BaseLiftBean>> callback) {
        // A null or empty list gets null, not an empty list, straight from the calling thread; all
        // other results arrive from inside the Runnable.
        if (resourceBeanList == null || resourceBeanList.isEmpty()) {
            callback.callbackSuccess(null);
            return;
        }


        Task.getInstance().executor(new Runnable() {
            @Override
            public void run() {

                // Checked again because the list is shared by reference and may have been emptied
                // by the time the task runs.
                if (resourceBeanList.isEmpty()) {
                    callback.callbackSuccess(null);
                    return;
                }

                if (assembly) {
                    TopicUtils.topicTitleFilter(resourceBeanList);
                }

                List<BaseLiftBean> targetBaseLiftBeanList = new ArrayList<>();

                for (ResourceBean bean : resourceBeanList) {
                    if (bean.isTitle()) {

                        // NumberUtil.toInt catches parse errors itself and returns 0, so an empty
                        // or non-numeric titleId still yields a TitleBean with id 0.
                        try {

                            //升降序标题
                            TitleBean titleBean = new TitleBean(bean.getStemContent(), NumberUtil.toInt(bean.getTitleId()));
                            targetBaseLiftBeanList.add(titleBean);

                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }

                    } else {

                        //升降序的指定选项
                        for (BaseLiftBean baseLiftBean : baseLiftBeanList) {

                            // The first item whose liftQuestionId matches wins, with
                            // TextUtils.equals treating two nulls as equal; a question with no
                            // match is left out.
                            if (TextUtils.equals(baseLiftBean.getLiftQuestionId(), bean.getQuestionId())) {

                                targetBaseLiftBeanList.add(baseLiftBean);
                                break;
                            }
                        }
                    }
                }

                //排除多余的标题
                if (assembly) {
                    removeExcessTitle(targetBaseLiftBeanList);
                }

                // Titles stay in place, and the items between two titles order by ascending
                // numIndex. Collections.sort is stable, so items reported equal keep their input
                // order.
                Comparator<BaseLiftBean> byNumIndex = new Comparator<BaseLiftBean>() {
                    @Override
                    public int compare(BaseLiftBean o1, BaseLiftBean o2) {
                        return NumberUtil.compare(o1.getNumIndex() - o2.getNumIndex());
                    }
                };
                // start is the first index of the current span, and i runs one past the end so the
                // span after the last title is sorted too. Trace [T, a(3), b(1), T, c(2)]: i=0
                // sorts the empty [0,0) and sets start=1; i=3 sorts [1,3) into b, a and sets
                // start=4; i=5 sorts [4,5). Adjacent titles give an empty span, so start never
                // passes i.
                int start = 0;
                for (int i = 0; i <= targetBaseLiftBeanList.size(); i++) {
                    if (i < targetBaseLiftBeanList.size() && !targetBaseLiftBeanList.get(i).isTitle()) {
                        continue;
                    }
                    // subList is a view, so sorting it reorders the whole list in place.
                    Collections.sort(targetBaseLiftBeanList.subList(start, i), byNumIndex);
                    start = i + 1;
                }

                callback.callbackSuccess(targetBaseLiftBeanList);

            }
        });

    }

    /*
     * 判断是否存在连续的标题
     */
    private static boolean isHaveContinueTitle(List<BaseLiftBean> targetBaseLiftBeanList) {

        // True as soon as two neighbouring entries are both titles, e.g. [a, T, T, b]; a null
        // entry never forms a pair.
        if (targetBaseLiftBeanList == null || targetBaseLiftBeanList.isEmpty()) return false;

        BaseLiftBean currBaseLiftBean;
        BaseLiftBean nextBaseLiftBean;
        for (int i = 0; i < targetBaseLiftBeanList.size(); i++) {

            //当前升降序题目项
            currBaseLiftBean = targetBaseLiftBeanList.get(i);

            //下一个升降序题目项
            nextBaseLiftBean = null;
            if (i + 1 < targetBaseLiftBeanList.size()) {
                nextBaseLiftBean = targetBaseLiftBeanList.get(i + 1);
            }

            //两者都是标题
            if (currBaseLiftBean != null && nextBaseLiftBean != null) {

                if (currBaseLiftBean.isTitle()
                        && nextBaseLiftBean.isTitle()) {
                    return true;
                }
            }
        }

        return false;
    }

    /*
     * 排除多余的标题
     */
    private static void removeExcessTitle(List<BaseLiftBean> targetBaseLiftBeanList) {
        // Each while pass removes one title and restarts the backward scan, so the loop ends as
        // the list shrinks. A trailing title goes first; otherwise, of the adjacent title pair
        // nearest the end, the earlier one is removed, so each run keeps its final title. Trace
        // [T1, a, T2, T3]: the pass drops T3, no pair remains, and the check below drops T2,
        // leaving [T1, a].
        try {

            //是否还存在连续的标题
            while (isHaveContinueTitle(targetBaseLiftBeanList)) {

                BaseLiftBean currBaseLiftBean;
                BaseLiftBean nextBaseLiftBean;
                for (int i = targetBaseLiftBeanList.size() - 1; i >= 0; i--) {

                    //当前升降序题目项
                    currBaseLiftBean = targetBaseLiftBeanList.get(i);

                    //排除最后一个
                    if (i == targetBaseLiftBeanList.size() - 1) {

                        if (currBaseLiftBean.isTitle()) {
                            targetBaseLiftBeanList.remove(currBaseLiftBean);
                            break;
                        }
                    }

                    //前一个
                    nextBaseLiftBean = null;
                    if (i >= 1) {

                        nextBaseLiftBean = targetBaseLiftBeanList.get(i - 1);

                        //两者都是标题
                        if (currBaseLiftBean.isTitle()
                                && nextBaseLiftBean.isTitle()) {
                            targetBaseLiftBeanList.remove(nextBaseLiftBean);
                            break;
                        }
                    }
                }

            }

            // The while loop stops once no titles are adjacent, so a single trailing title, as in
            // [a, T], is removed here.
            if (targetBaseLiftBeanList.size() > 0) {

                BaseLiftBean baseLiftBean = targetBaseLiftBeanList.get(targetBaseLiftBeanList.size() - 1);
                if (baseLiftBean.isTitle()) {
                    targetBaseLiftBeanList.remove(baseLiftBean);
                }

            }

        } catch (Exception e) {
            // An exception leaves the list filtered only as far as it got.
            e.printStackTrace();
        }
    }

    /*
     * 降序题目转换
     */
    public static List<BaseLiftBean> getLiftData(boolean assembly,
                                                 List<ItemEntity> itemEntityList,
                                                 Set<String> allQuestionIds,
                                                 boolean isOptionalSort,
                                                 boolean onlyLoadReadTypeData) {

        // Null or empty input returns null rather than an empty list; allQuestionIds must be
        // non-null because isEmpty is called on it.
        if (itemEntityList == null || itemEntityList.isEmpty()) return null;

        if (assembly) {
            //过滤最后一道是标题及连续的标题
            titleFilter(itemEntityList);
        }

        /*全部题目*/
        boolean isNoDiffTopics = allQuestionIds.isEmpty();

        /*升降序题目集合*/
        List<BaseLiftBean> liftList = new ArrayList<>();

        /*遍历加载升降序题目集合数据*/
        SelectQuestionBean liftBean;
        // Rows whose data is neither ItemData nor String are skipped. An empty allQuestionIds
        // keeps every question, otherwise only listed ids are kept, yet titles are always added,
        // so a title can end up with nothing under it until removeExcessTitle runs.
        for (ItemEntity itemEntity : itemEntityList) {

            /*题目数据*/
            if (itemEntity.data instanceof ItemData) {

                ItemData itemData = (ItemData) itemEntity.data;

                //题目编号、类型、所属组套层级
                String questionId = itemData.getInfo().getQuestionId();
                ResourceBean resourceBean = itemData.getInfo();
                boolean lt = TopicUtils.isReadOrListening(resourceBean.getSystemType());

                //大题下的内容，在听读文章的情况下，如果没有parentId则排除
                if (resourceBean.getQuestionLayoutType() == 1 &&
                        !TopicUtils.haveParentId(resourceBean.getParentId()) && lt) {
                    // A layout-type-1 entry for which TopicUtils.isReadOrListening is true and
                    // which has no parent id is dropped even if its id is in allQuestionIds.
                    continue;
                }

                /*序号处理*/
                int numberIndex = itemData.getInfo().getPosition();
                String numIndex = itemData.getInfo().getNumber();
                int optionsLimit = 2;

                //可选排序状态
                boolean optional = isOptionalSort && itemData.getInfo().isOptional();
                liftBean = new SelectQuestionBean(questionId, numberIndex, numIndex, optionsLimit, false, optional);

                /*选中的题目*/
                if (isNoDiffTopics || allQuestionIds.contains(questionId)) {
                    liftList.add(liftBean);
                }

                /*标题数据*/
            } else if (itemEntity.data instanceof String) {

                // Every title built here gets id -1; transformData instead parses titleId.
                BaseLiftBean titleBean = new TitleBean((String) itemEntity.data, -1);
                liftList.add(titleBean);

            }
        }

        if (assembly) {
            removeExcessTitle(liftList);
        }

        return liftList;
    }

    /*
     * 过滤最后一条是标题、连续的标题
     */
    private static void titleFilter(List<ItemEntity> baseLiftBeanList) {

        // Walks backwards so remove(i) shifts only entries already visited. Titles are found by
        // type TYPE_TOPIC_TITLE; nextIndex is the index of the title seen just before, so a title
        // directly ahead of it is removed and a run keeps its last title, while a run ending the
        // list goes entirely. Trace [a, T1, T2]: i=2 removes T2 as last and sets nextIndex=2; i=1
        // gives 2-1=1 and removes T1, leaving [a].
        if (baseLiftBeanList == null || baseLiftBeanList.isEmpty()) return;

        int len = baseLiftBeanList.size();
        if (len > 0) {
            ItemEntity baseLiftBean = null;
            int lastIndex = len - 1;
            int nextIndex = -1;
            for (int i = lastIndex; i >= 0; i--) {
                baseLiftBean = baseLiftBeanList.get(i);

                /*标题*/
                if (baseLiftBean.type == ItemEntity.Type.TYPE_TOPIC_TITLE) {

                    /*最后一条为标题*/
                    if (i == lastIndex) {

                        baseLiftBeanList.remove(i);

                        /*两条连续标题*/
                    } else if (nextIndex - i == 1) {

                        baseLiftBeanList.remove(i);
                    }

                    nextIndex = i;
                }
            }
        }
    }

    /*
     * BaseLiftBean集合-过滤最后一条是标题、连续的标题
     */
    private static void titleFilterBaseLift(List<BaseLiftBean> baseLiftBeanList) {

        // Same backward scan as titleFilter, recognising titles through isTitle().
        if (baseLiftBeanList == null || baseLiftBeanList.isEmpty()) return;

        int len = baseLiftBeanList.size();
        if (len > 0) {
            BaseLiftBean baseLiftBean = null;
            int lastIndex = len - 1;
            int nextIndex = -1;
            for (int i = lastIndex; i >= 0; i--) {
                baseLiftBean = baseLiftBeanList.get(i);

                /*标题*/
                if (baseLiftBean.isTitle()) {

                    /*最后一条为标题*/
                    if (i == lastIndex) {

                        baseLiftBeanList.remove(i);

                        /*两条连续标题*/
                    } else if (nextIndex - i == 1) {

                        baseLiftBeanList.remove(i);
                    }

                    nextIndex = i;
                }
            }
        }
    }
}
