/*
 * Turns a flat list of question resources into the ordered display list for an exam, and holds the
 * small type checks that go with it. getResourceBeen runs the steps in order. rankTopics rebuilds
 * parent and child links from parent ids and, depending on the exam mode, flattens reading
 * questions. setTopicNumber assigns numbers, topicFilter drops questions whose ids are not in the
 * paper's id list, and mergeChildQuestion nests and flattens again. topicTypeFilter then drops
 * reading questions left without children, and topicTitleFilter can prune surplus titles. The
 * steps change the beans they are given, including the child lists of the input beans, and
 * sortByQuestionId separately orders question beans by an id list.
 */
package com.xh.module.doquestion.modules.ui;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.module.doquestion.bean.QuestionBean;
import com.xh.module.doquestion.bean.ResourceBean;
import com.xh.module.doquestion.helper.TopicHelper;
import com.xh.module.doquestion.manager.FileManager;
import com.xh.module.doquestion.utils.CommonUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * All members are static and keep no state; AppMethodBeat.i and AppMethodBeat.o bracket each
 * traced method with the same id on every return path, so any new early return needs its own
 * AppMethodBeat.o call.
 */
public class TopicUtils {

    /**
     * 判断是否有父ID
     *
     * @param parentId
     * @return
     */
    public static boolean haveParentId(String parentId) {
        AppMethodBeat.i(93779);
        // Null, empty, "0" and "null" in any letter case all count as having no parent, so for
        // example "NULL" returns false and such an item is treated as a root question.
        boolean result = !TextUtils.isEmpty(parentId)
                && !TextUtils.equals(parentId, "0")
                && !TextUtils.equals(parentId.toLowerCase(), "null");
        AppMethodBeat.o(93779);
        return result;
    }

    /**
     * 过滤题型title
     *
     * @param topicList
     */

    public static void topicTitleFilter(List<ResourceBean> topicList) {
        AppMethodBeat.i(93792);
        if (topicList == null || topicList.size() <= 0) {
            AppMethodBeat.o(93792);
            return;
        }

        int size = topicList.size();
        int index = size - 1;
        // reTitle holds the index of the last title seen while walking backward, starting at -1; a
        // title directly before it makes reTitle minus one equal to the current index.
        int reTitle = -1;

        // Walking from the end means a removal only shifts items already visited, so lower indices
        // stay valid.
        for (int i = index; i >= 0; i--) {
            ResourceBean resource = topicList.get(i);
            if (resource.isTitle()) {
                // A title in last place has no question after it; once it is removed, reTitle
                // points at that index, so a title right before it also matches and trailing runs
                // of titles disappear entirely.
                if (i == index) {
                    //最后下标
                    topicList.remove(i);

                } else {
                    // Example with titles at 3 and 4 and questions after them: at i=4 reTitle
                    // becomes 4; at i=3 it becomes 3, which equals i, so index 3 is removed. In a
                    // run of titles only the last one stays.
                    reTitle -= 1;
                    if (reTitle == i) {
                        //处理连续title
                        topicList.remove(i);
                    }
                }
                reTitle = i;

            }

        }
        AppMethodBeat.o(93792);
    }


    /**
     * 获取数据列表
     *
     * @param topicList  接口原始数据
     * @param mode       试卷模式
     * @param needTitle  是否需要题型标题
     * @param needFilter 是否需要过滤题型title
     * @return
     */
    public static List<ResourceBean> getResourceBeen(List<ResourceBean> topicList, List<String> orderPaul, int mode, boolean needTitle, boolean needFilter) {
        AppMethodBeat.i(93800);
        // Empty or null input gives null rather than an empty list, so callers must check for
        // null.
        if (topicList == null || topicList.size() == 0) {
            AppMethodBeat.o(93800);
            return null;
        }
        List<ResourceBean> list = rankTopics(topicList, mode, needTitle);
        // Numbers are assigned before topicFilter runs, so removed questions leave gaps: if
        // question 2 is filtered out, the list shows 1 then 3.
        setTopicNumber(list);
        topicFilter(list, orderPaul);
        List<ResourceBean> mergeList = mergeChildQuestion(list, mode);
        topicTypeFilter(mergeList, mode);
        if (needFilter) {
            topicTitleFilter(mergeList);
        }
        AppMethodBeat.o(93800);
        return mergeList;
    }

    /**
     * 排序子题
     *
     * @param list
     */

    public static void setTopicNumber(List<ResourceBean> list) {
        AppMethodBeat.i(93819);
        if (list == null || list.size() <= 0) {
            AppMethodBeat.o(93819);
            return;
        }
        int number = 0;
        int pos = 0;
        // Titles are skipped and get no number or position. A type 7 or 9 item with children
        // advances position once for itself and once per child, but advances number only once.
        for (ResourceBean item : list) {
            if (item.isTitle()) {
                //过滤题型标题
                continue;
            }
            number++;
            pos++;
            item.setPosition(pos);
            item.setNumber(String.valueOf(number));
            item.setQuestionOriNumber(String.valueOf(number));

            int systemType = item.getSystemType();
            // Example: A, then B with two children, then C gives A number 1 and position 1; B
            // number 2 and position 2; B's children 2.1 and 2.2 at positions 3 and 4; and C number
            // 3 at position 5.
            if (systemType == 7 || systemType == 9) {
                //阅读题
                int sits = 0;
                List<ResourceBean> child = item.getChildList();
                // Reading items flattened by rankTopics have a null child list, so their children
                // are numbered here as ordinary top-level items.
                if (child == null) {
                    continue;
                }
                List<ResourceBean> sortList = TopicHelper.sortResourceBean(child);
                for (ResourceBean childItem : sortList) {
                    sits++;
                    String childNumber = number + "." + sits;
                    pos++;
                    childItem.setPosition(pos);
                    childItem.setNumber(childNumber);
                    childItem.setQuestionOriNumber(childNumber);
                }
            }
        }
        AppMethodBeat.o(93819);
    }

    /**
     * 排序
     *
     * @param list      接口原始数据
     * @param examMode  试卷模式
     * @param needTitle 是否需要题型标题
     * @return 展示布局bean
     */
    public static List<ResourceBean> rankTopics(List<ResourceBean> list, int examMode, boolean needTitle) {
        AppMethodBeat.i(93843);
        if (list == null || list.size() == 0) {
            AppMethodBeat.o(93843);
            return null;
        }

        // LinkedHashMap keeps root questions in first-seen order; a repeated question id replaces
        // the bean but keeps the earlier position.
        Map<String, ResourceBean> topicMaps = new LinkedHashMap<>();
        // Child lists are emptied first so that a second call on the same beans rebuilds the
        // children instead of appending duplicates.
        for (ResourceBean item : list) {
            //清空子题
            List<ResourceBean> children = item.getChildList();
            if (children != null) {
                children.clear();
            }
            String parentId = item.getParentId();
            if (!haveParentId(parentId)) {
                topicMaps.put(item.getQuestionId(), item);
            }
        }

        // Children are attached only after every root is in the map, so a child listed before its
        // parent still finds it. A child whose parent id is not a root here is dropped from the
        // result.
        for (ResourceBean item : list) {
            String parentId = item.getParentId();
            if (haveParentId(parentId)) {
                ResourceBean parent = topicMaps.get(parentId);
                if (parent != null) {
                    parent.addChild(item);
                    // 父题为子题布局且子题类型不是3/4时,父题与子题的布局类型都改为1
                    if (isChildQuestionLayout(parent.getQuestionLayoutType())) {
                        int childSystemType = item.getSystemType();
                        if (childSystemType != 3 && childSystemType != 4) {
                            item.setQuestionLayoutType(1);
                            parent.setQuestionLayoutType(1);
                        }
                    }
                }
            }
        }
        List<ResourceBean> result = CommonUtil.covertValue(topicMaps);

        if (!needTitle) {
            //移除题型标题
            removeTitle(result);
        }
        List<ResourceBean> rankList = new ArrayList<>();
        // Modes 1 to 4 keep children nested inside their parents, and any mode not listed returns
        // an empty list.
        switch (examMode) {
            case 0:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
                for (ResourceBean item : result) {
                    List<ResourceBean> child = item.getChildList();
                    int systemType = item.getSystemType();
                    switch (systemType) {
                        case 7:
                        case 9:
                            //带子题的题目
                            if (child != null) {
                                // The clone is what goes into the list, so clearing its child list
                                // below leaves the original bean's children intact for appending
                                // after it. A type 7 or 9 item whose child list is null is left
                                // out entirely.
                                ResourceBean read = FileManager.clone(item);
                                if (read == null) {
                                    continue;
                                }
                                rankList.add(read);
                                // For child layout (type 2) the children stay nested inside the
                                // clone; otherwise they follow it as separate list entries.
                                if (!isChildQuestionLayout(item.getQuestionLayoutType())) {
                                    read.setChildList(null);
                                    rankList.addAll(child);
                                }
                            }
                            break;
                        default:
                            rankList.add(item);
                            break;
                    }
                }
                break;
            case 1:
            case 2:
            case 3:
            case 4:
                rankList.addAll(result);
                break;
            default:
                break;
        }
        AppMethodBeat.o(93843);
        return rankList;
    }

    /**
     * 移除Title
     *
     * @param result
     */
    private static void removeTitle(List<ResourceBean> result) {
        AppMethodBeat.i(93848);
        if (result == null || result.isEmpty()) {
            AppMethodBeat.o(93848);
            return;
        }
        // Titles are collected first and removed afterwards, because removing inside the for-each
        // loop would break its iterator.
        List<ResourceBean> titleList = new ArrayList<>();
        for (ResourceBean resourceBean : result) {
            if (resourceBean.isTitle()) {
                titleList.add(resourceBean);
            }
        }
        if (!titleList.isEmpty()) {
            result.removeAll(titleList);
        }
        AppMethodBeat.o(93848);
    }

    /**
     * 题目过滤
     */
    private static void topicFilter(List<ResourceBean> topicList, List<String> orderPaul) {
        AppMethodBeat.i(93849);
        if (topicList == null || topicList.size() <= 0) {
            AppMethodBeat.o(93849);
            return;
        }
        int size = topicList.size();
        int index = size - 1;
        // A null id list leaves the list unfiltered.
        if (orderPaul == null) {
            //异常容错
            AppMethodBeat.o(93849);
            return;
        }
        for (int i = index; i >= 0; i--) {
            ResourceBean resource = topicList.get(i);
            if (resource.isTitle()) {
                continue;
            }
            int systemType = resource.getSystemType();
            // Only reading items that still hold a child list are handled here. Flattened reading
            // clones have a null list and are skipped, while their flattened children fall to the
            // else branch and are checked one by one.
            if (systemType == 7 || systemType == 9) {
                //阅读题
                List<ResourceBean> child = resource.getChildList();
                if (child == null) {
                    continue;
                }
                boolean haveTitleList = false;
                String parentId = resource.getQuestionId();
                if (orderPaul.contains(parentId)) {
                    //原卷有阅读题
                    haveTitleList = true;
                }
                List<String> orderList = new ArrayList<>();
                for (ResourceBean childResource : child) {
                    String questionId = childResource.getQuestionId();
                    if (orderPaul.contains(questionId)) {
                        orderList.add(questionId);
                    }
                }
                // Example with parent P listed and children c1 and c2: if neither child id is
                // listed, both children stay; if only c1 is listed, c2 is removed. If P itself is
                // not listed, unlisted children are removed, down to none.
                if (haveTitleList) {
                    //原卷存在阅读题列表
                    if (orderList.size() <= 0) {
                        //但无子外键,证明此列表无子题
                        continue;
                    }
                    for (int j = child.size() - 1; j >= 0; j--) {
                        String questionId = child.get(j).getQuestionId();
                        if (orderList.contains(questionId)) {
                            continue;
                        }
                        child.remove(j);
                    }
                } else {
                    //原卷不存在阅读题列表
                    for (int j = child.size() - 1; j >= 0; j--) {
                        String questionId = child.get(j).getQuestionId();
                        if (orderPaul.contains(questionId)) {
                            continue;
                        }
                        child.remove(j);
                    }
                }
            } else {
                // Reading items are never removed by this method; only other questions whose id is
                // absent from the list are removed.
                String questionId = resource.getQuestionId();
                if (!orderPaul.contains(questionId)) {
                    topicList.remove(i);
                }
            }
        }
        AppMethodBeat.o(93849);
    }

    /**
     * 题目类型过滤,删除无阅读子题目
     */
    private static void topicTypeFilter(List<ResourceBean> topicList, int mode) {
        AppMethodBeat.i(93854);
        if (topicList == null || topicList.size() <= 0) {
            AppMethodBeat.o(93854);
            return;
        }
        int size = topicList.size();
        int index = size - 1;
        // Modes 8 and 9 are not list modes, so their reading questions stay only with a non-empty
        // child list or with their children flattened right after them.
        boolean isList = isList(mode);
        for (int i = index; i >= 0; i--) {
            ResourceBean resource = topicList.get(i);
            if (resource.isTitle()) {
                continue;
            }
            int systemType = resource.getSystemType();
            // Type 8 is checked here too, alongside the two reading types that the other methods
            // treat as parents.
            if (systemType == 7
                    || systemType == 8
                    || systemType == 9) {
                // Going backward, size is then set to the current index, so each earlier reading
                // question looks only at the items between it and the next reading question.
                // Example: R1(id a), c1(parent a), R2(id b), q. R2 sees only q and is removed; R1
                // then sees only c1 and is kept.
                if (isList) {
                    //列表卷,阅读子题目存在
                    String questionId = resource.getQuestionId();
                    boolean legal = false;
                    // subList is a view bounded by size, which starts at the full list length and
                    // only shrinks after a reading question is processed.
                    List<ResourceBean> check = topicList.subList(i + 1, size);
                    for (ResourceBean item : check) {
                        String parentId = item.getParentId();
                        if (!TextUtils.equals(parentId, questionId)) {
                            continue;
                        }
                        legal = true;
                        break;
                    }
                    if (!legal) {
                        topicList.remove(i);
                    }
                    // 下一道题只检查到当前位置为止
                    size = i;
                } else {
                    //非列表卷型，删除无子题阅读题
                    boolean hasFlatChild = i + 1 < topicList.size()
                            && TextUtils.equals(topicList.get(i + 1).getParentId(), resource.getQuestionId());
                    if ((resource.getChildList() == null || resource.getChildList().size() <= 0) && !hasFlatChild) {
                        topicList.remove(i);
                    }
                }
            }
        }
        AppMethodBeat.o(93854);
    }

    /**
     * 合并原卷中的父子题层级，以子题维度显示试卷
     *
     * @param list     接口原始数据
     * @param examMode 试卷模式
     * @return
     */
    public static List<ResourceBean> mergeChildQuestion(List<ResourceBean> list, int examMode) {
        AppMethodBeat.i(93858);
        if (list == null || list.isEmpty()) {
            AppMethodBeat.o(93858);
            return list;
        }

        // Child lists are not cleared here, so child-layout beans keep the children they got in
        // rankTopics. Flattened children attach to the reading clone whose child list was set to
        // null.
        Map<String, ResourceBean> topicMaps = new LinkedHashMap<>();
        for (ResourceBean item : list) {
            String parentId = item.getParentId();
            if (!haveParentId(parentId)) {
                topicMaps.put(item.getQuestionId(), item);
            }
        }
        for (ResourceBean item : list) {
            String parentId = item.getParentId();
            if (haveParentId(parentId)) {
                ResourceBean parent = topicMaps.get(parentId);
                if (parent != null) {
                    parent.addChild(item);
                }
            }
        }
        List<ResourceBean> result = CommonUtil.covertValue(topicMaps);
        // Unlike rankTopics, this ordering flattens every reading item with a child list
        // regardless of its layout type.
        List<ResourceBean> rankList = rankTopicsOfMergeChild(result, examMode);
        AppMethodBeat.o(93858);
        return rankList;
    }

    private static List<ResourceBean> rankTopicsOfMergeChild(List<ResourceBean> list, int examMode) {
        AppMethodBeat.i(93861);
        List<ResourceBean> rankList = new ArrayList<>();
        switch (examMode) {
            case 0:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            // Mode 15 is flattened here, though rankTopics has no case for it.
            case 15:
                for (ResourceBean item : list) {
                    List<ResourceBean> child = item.getChildList();
                    int systemType = item.getSystemType();
                    switch (systemType) {
                        case 7:
                        case 9:
                            //带子题的题目,子题展开到列表中
                            if (child != null) {
                                // A fresh clone is added with its child list cleared, so the
                                // children appear once, as separate entries right after it.
                                ResourceBean read = FileManager.clone(item);
                                if (read == null) {
                                    continue;
                                }
                                rankList.add(read);
                                read.setChildList(null);
                                rankList.addAll(child);
                            }
                            break;
                        default:
                            rankList.add(item);
                            break;
                    }
                }
                break;
            case 1:
            case 2:
            case 3:
            case 4:
                rankList.addAll(list);
                break;
            default:
                break;
        }
        AppMethodBeat.o(93861);
        return rankList;
    }

    /**
     * Map数据排序
     *
     * @param orderList 排序规则列表
     * @param topicList 需要排序的列表
     * @return
     */
    public static List<QuestionBean> sortByQuestionId(List<String> orderList, List<QuestionBean> topicList) {
        AppMethodBeat.i(93868);
        Map<String, QuestionBean> topicMap = null;
        // A null or empty topicList leaves the map null, and sortByKey then returns null. A
        // repeated question id keeps the last bean at the first bean's position.
        if (topicList != null && topicList.size() > 0) {
            topicMap = new LinkedHashMap<>();
            for (QuestionBean item : topicList) {
                topicMap.put(item.getQuestionId(), item);
            }
        }
        List<QuestionBean> result = sortByKey(orderList, topicMap);
        AppMethodBeat.o(93868);
        return result;
    }

    /**
     * 根据试卷原卷的外键排序
     *
     * @param orderList
     */
    private static <T> List<T> sortByKey(List<String> orderList, Map<String, T> topicMap) {
        AppMethodBeat.i(93871);
        if (topicMap == null || topicMap.size() <= 0) {
            AppMethodBeat.o(93871);
            return null;
        }
        List<T> newData = new ArrayList<>();
        // Example: order [c, a] with beans a, b, c gives c, a, b; ids in the order list with no
        // bean are skipped.
        if (orderList != null && orderList.size() > 0) {
            for (String mOrderForm : orderList) {
                T bean = topicMap.get(mOrderForm);
                if (bean == null) {
                    continue;
                }
                newData.add(bean);
                // Removing each placed bean means the later pass adds only beans missing from the
                // order list, and a repeated id in the order list is added only once. This changes
                // the map passed in.
                topicMap.remove(mOrderForm);
            }
        }
        Set<Map.Entry<String, T>> entrySet = topicMap.entrySet();
        for (Map.Entry<String, T> entry : entrySet) {
            T bean = entry.getValue();
            if (bean == null) {
                continue;
            }
            newData.add(bean);
        }
        AppMethodBeat.o(93871);
        return newData;
    }

    /**
     * 加载子题
     *
     * @param list
     */
    public static void loadChildQuestion(List<QuestionBean> list) {
        AppMethodBeat.i(93874);
        // The list must not be null, since the for-each would throw on it; null entries are
        // skipped, and the recursion goes as deep as the child nesting.
        for (QuestionBean item : list) {
            if (item == null) {
                continue;
            }
            List<QuestionBean> child = item.getChild();
            if (child != null && child.size() > 0) {
                loadChildQuestion(child);
            }
        }
        AppMethodBeat.o(93874);
    }


    /**
     * 是否为子题布局
     *
     * @param questionType 题型
     * @return
     */
    public static boolean isChildQuestionLayout(int questionType) {
        // Layout type 2 is the child layout; rankTopics keeps children nested under such parents
        // and switches both to type 1 for most child types.
        return questionType == 2;
    }

    /**
     * 是否为一维试卷
     *
     * @param examMode 试卷模式
     * @return
     */
    private static boolean isList(int examMode) {
        // Only modes 0, 5, 6 and 7 count as one-dimensional here, although rankTopics and
        // rankTopicsOfMergeChild also flatten modes 8 and 9.
        return examMode == 0 || examMode == 5 || examMode == 6 || examMode == 7;
    }


    /**
     * 判断是否为客观题
     */
    public static boolean isObjectiveQuestion(int questionType) {
        // The codes tested here are question type codes compared directly against the given value.
        return questionType == 1
                || questionType == 2
                || questionType == 4
                || questionType == 7
                || questionType == 9
                || questionType == 10;
    }

    /**
     * 判断是否为听力题或听力阅读题
     */
    public static boolean isReadOrListening(int type) {
        // Types 7 and 9 are the same two types that rankTopics, setTopicNumber and
        // rankTopicsOfMergeChild treat as parents holding child questions.
        return type == 7 || type == 9;
    }
}
