/*
 * Records analytics events for study-report and knowledge-point actions. Each public method first
 * checks its required inputs and returns early if any is empty. It then fills a BuryEvent with a
 * type code and name, serializes a JSONObject payload with KotlinUtils.toJsonString, and hands the
 * event to setExtraDataBury, which passes it to DataCollectionUtil and the debug log.
 * Knowledge-point clicks build their id path and level from a Node's ancestor chain via
 * getNodeIds. Every method wraps its work in AppMethodBeat.i and AppMethodBeat.o calls that share
 * one id per method.
 */
package com.xh.common.util

import android.text.TextUtils
import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.common.widget.multiLevelTree.Node
import com.xh.xhcore.common.statistic.BuryEvent
import com.xh.xhcore.common.statistic.DataCollectionUtil
import com.xh.xhcore.common.util.XHLog
import org.json.JSONException
import org.json.JSONObject

object DataPointsBuriedUtils {
    /**
     * 普通埋点
     */
    fun setNormalBury(eventType: Int, eventName: String) {
        AppMethodBeat.i(126370)
        // Sends only a type and a name with no JSON payload, unlike the methods that go through
        // setExtraDataBury.
        DataCollectionUtil.setBury(eventType, eventName)
        XHLog.d("DataPointsBuriedUtils:setNormalBury", eventName)
        AppMethodBeat.o(126370)
    }

    /**
     * 参数类埋点
     */
    private fun setExtraDataBury(buryEvent: BuryEvent) {
        AppMethodBeat.i(126372)
        // This is the shared sink for every payload event in this object; it passes the event on
        // as is and then logs its name and data string.
        DataCollectionUtil.setBury(buryEvent)
        XHLog.d(
            "DataPointsBuriedUtils",
            "buryEventName:${buryEvent.name}，data:${buryEvent.data}"
        )
        AppMethodBeat.o(126372)
    }

    /**
     * Builds a comma-terminated id path that runs from the root to the given node. For example,
     * node c with pId b, whose parent has pId a, gives "a,b,c,".
     */
    private fun getNodeIds(node: Node<*>): String {
        AppMethodBeat.i(126375)
        val stringBuilder = StringBuilder()
        val nodeIds = ArrayList<String>()
        // A non-String id is skipped without notice, so a tree keyed by numbers yields an empty or
        // partial path.
        if (node.id is String) nodeIds.add(node.id as String)
        var parentNode: Node<*>? = node
        // The walk starts at the node itself, so its own pId is collected first, then each
        // ancestor's pId, until parent is null.
        while (parentNode != null) {
            if (parentNode.getpId() is String) nodeIds.add(parentNode.getpId() as String)
            parentNode = parentNode.parent
        }
        // Reversing puts the root-most id first, and every id, including the last, is followed by
        // a comma.
        nodeIds.asReversed().forEach {
            stringBuilder.append(it).append(',')
        }
        val ids = stringBuilder.toString()
        AppMethodBeat.o(126375)
        return ids
    }

    //************************************我的学情***************************************//
    const val STU_MY_STUDY_CLICK0 = "我的学情-我的"

    const val STU_MY_STUDY_CLICK1 = "我的学情-排行榜"

    const val STU_MY_STUDY_CLICK2 = "我的学情-局练习"

    // 数据范围-我的学情
    const val STU_MY_STUDY_CLICK3 = "数据范围-我的学情"

    // 薄弱知识点训练
    const val STU_MY_STUDY_CLICK4 = "薄弱知识点训练"

    // 局单个知识点详情
    const val STU_MY_STUDY_CLICK5 = "局单个知识点详情"

    // 知识点微课
    const val STU_MY_STUDY_CLICK6 = "知识点微课"

    // 答案开/关
    const val STU_MY_STUDY_CLICK7 = "答案开/关-我的学情"

    // 草稿本
    const val STU_MY_STUDY_CLICK8 = "草稿本-我的学情"

    // 专项知识点训练(微刷题)
    const val STU_MY_STUDY_CLICK9 = "专项知识点训练(微刷题)"

    // 局薄弱知识点训练
    const val STU_MY_STUDY_CLICK10 = "局薄弱知识点训练"

    // 1级知识点-我的学情
    const val STU_MY_STUDY_CLICK11 = "1级知识点-我的学情"


    //************************************我的学情***************************************//
    const val click_type0 = 1000

    const val click_type1 = 1001// 数据范围-我的学情

    const val click_type2 = 1002// 薄弱知识点训练

    const val click_type3 = 1004// 局单个知识点详情

    const val click_type4 = 1005// 知识点微课

    const val click_type5 = 1006// 专项知识点训练(微刷题)

    /**
     * Type codes do not follow name order: click_type6 is 1003 and marks knowledge-point level
     * clicks, while click_type3 is 1004.
     */
    const val click_type6 = 1003// n级知识点点击

    val cilck_type7 = 1007

    val cilck_type8 = 1008

    val cilck_type9 = 1009

    val cilck_type10 = 1010

    val cilck_type11 = 1011

    val cilck_type12 = 1012


    // 新模式教辅书页面-知识图谱按钮
    const val click_button_knowledge_graph = "新模式教辅书页面-知识图谱按钮"
    /**
     * These numeric strings are sent as event names in place of the Chinese labels above.
     */
    private const val click_button_knowledge_graph_name = "10066"

    // 上传单局
    const val click_button_upload_one_game = "上传离线局"
    private const val click_button_upload_one_game_name = "10067"
    private const val click_button_upload_one_game_type = 1025


    /**
     * 知识点点击埋点，收集该知识点及其所有上级的id
     */

    fun setKnowledgePointDataBury(node: Node<*>?){
        AppMethodBeat.i(126384)
        if(node==null){
           // Early returns must also call AppMethodBeat.o with the entry id so the trace pair
           // stays balanced.
           AppMethodBeat.o(126384)
           return
        }
        // Any exception from building or sending the event is printed and swallowed, so the
        // closing AppMethodBeat.o still runs.
        try {
            val bEvent = BuryEvent()
            val jsonData = JSONObject()
            val ids = getNodeIds(node)
            // Kotlin's split keeps the trailing empty piece, so "a,b,c," gives 4 parts and level
            // 3, and an empty path gives level 0.
            val level = ids.split(",").size-1
            jsonData.put("knowledgePointIds", ids)
            bEvent.type = click_type6
            bEvent.name = "${level}级知识点-我的学情"
            bEvent.data = KotlinUtils.toJsonString(jsonData)
            setExtraDataBury(bEvent)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        AppMethodBeat.o(126384)
    }

    /**
     * 1级知识点埋点
     */
    fun setKnowledgePointDataBuryByFirstLevel(nodeId: String){
        AppMethodBeat.i(126388)
        if (TextUtils.isEmpty(nodeId)) {
            AppMethodBeat.o(126388)
            return
        }
        val bEvent = BuryEvent()
        val jsonData = JSONObject()
        // The single id is sent without the trailing comma that getNodeIds adds, and unlike
        // setKnowledgePointDataBury this method has no try/catch.
        jsonData.put("knowledgePointIds", nodeId)
        bEvent.type = click_type6
        bEvent.name = "1级知识点-我的学情"
        bEvent.data = KotlinUtils.toJsonString(jsonData)
        setExtraDataBury(bEvent)
        AppMethodBeat.o(126388)
    }

    /**
     * 跳转知识点对应的微课
     */
    @Throws(JSONException::class)
    fun setKnowledgePointLecture(knowledgePointId: String?, lectureUrl: String?) {
        AppMethodBeat.i(126392)
        if (TextUtils.isEmpty(knowledgePointId)) {
            AppMethodBeat.o(126392)
            return
        }
        val bEvent = BuryEvent()
        bEvent.type = click_type4
        bEvent.name = "知识点微课"
        val jsonData = JSONObject()
        jsonData.put("knowledgePointId", knowledgePointId)
        // Android's JSONObject.put removes the key when the value is null, so a null lectureUrl
        // leaves that key out of the payload.
        jsonData.put("lectureUrl", lectureUrl)
        bEvent.data = KotlinUtils.toJsonString(jsonData)
        setExtraDataBury(bEvent)
        AppMethodBeat.o(126392)
    }

    /**
     * 知识点详情埋点
     *
     * @param isGame true为局单个知识点详情，false为专项知识点训练
     */

    fun setKnowledgePointByGame(knowledgePointId: String?, isGame: Boolean) {
        AppMethodBeat.i(126395)
        if (TextUtils.isEmpty(knowledgePointId)) {
            AppMethodBeat.o(126395)
            return
        }
        val bEvent = BuryEvent()
        val jsonData = JSONObject()
        jsonData.put("knowledgePointId", knowledgePointId)
        // isGame picks type 1004 with the in-game detail name, and false picks 1005 with the
        // special-training name.
        if (isGame) {
            bEvent.type = click_type3
            bEvent.name = "局单个知识点详情"
        } else {
            bEvent.type = click_type5
            bEvent.name = "专项知识点训练(微刷题)"
        }
        bEvent.data = (KotlinUtils.toJsonString(jsonData))
        setExtraDataBury(bEvent)
        AppMethodBeat.o(126395)
    }

    /**
     * 点击数据范围跳转学情或薄弱知识点训练
     *
     * @param isClick        true为点击跳转我的学情 false为薄弱知识点训练
     * @param subjectId      学科Id
     * @param subjectName    学科
     * @param termId         学段Id
     * @param termName       学段
     * @param versionId      版本Id
     * @param versionName    版本
     */

    fun setKnowledgePointExercise(
        subjectId: Int,
        subjectName: String?,
        termId: Int,
        termName: String?,
        versionId: Int,
        versionName: String?,
        isClick: Boolean
    ) {
        AppMethodBeat.i(126402)
        // Only the three names are checked; the ids are sent as given, even when they are 0 or
        // negative.
        if (TextUtils.isEmpty(subjectName) || TextUtils.isEmpty(termName) || TextUtils.isEmpty(versionName)) {
            AppMethodBeat.o(126402)
            return
        }
        val bEvent = BuryEvent()
        val jsonData = JSONObject()
        jsonData.put("subjectId", subjectId)
        jsonData.put("subjectName", subjectName)
        jsonData.put("termId", termId)
        jsonData.put("termName", termName)
        jsonData.put("versionId", versionId)
        jsonData.put("versionName", versionName)
        if (isClick) {
            bEvent.type = click_type1
            bEvent.name = STU_MY_STUDY_CLICK3
        } else {
            bEvent.type = click_type2
            bEvent.name = STU_MY_STUDY_CLICK4
        }
        bEvent.data = (KotlinUtils.toJsonString(jsonData))
        setExtraDataBury(bEvent)
        AppMethodBeat.o(126402)
    }

    /**
     * 新模式教辅书页面-知识图谱按钮
     */
    fun setNewModeKnowledge(
        subjectId: Int,
        subjectName: String?,
        termId: Int,
        termName: String?,
        versionId: Int,
        versionName: String?
    ) {
        AppMethodBeat.i(126407)
        if (TextUtils.isEmpty(subjectName) || TextUtils.isEmpty(termName) || TextUtils.isEmpty(
                versionName
            )
        ) {
            AppMethodBeat.o(126407)
            return
        }
        val bEvent = BuryEvent()
        val jsonData = JSONObject()
        jsonData.put("subjectId", subjectId)
        jsonData.put("subjectName", subjectName)
        jsonData.put("termId", termId)
        jsonData.put("termName", termName)
        jsonData.put("versionId", versionId)
        jsonData.put("versionName", versionName)
        // This reuses type 1001 from the data-range event, so only the name "10066" tells the two
        // events apart.
        bEvent.type = click_type1
        bEvent.name = click_button_knowledge_graph_name
        bEvent.data = (KotlinUtils.toJsonString(jsonData))
        setExtraDataBury(bEvent)
        AppMethodBeat.o(126407)
    }
    
    /**
     * 上传单局
     */
    fun setUploadOneGame(localId: String?, subjectName: String?, modelType: String?, gameType: String?) {
        AppMethodBeat.i(126409)
        // gameType is not checked; if it is null, JSONObject.put leaves the key out.
        if (TextUtils.isEmpty(localId) || TextUtils.isEmpty(subjectName) || TextUtils.isEmpty(modelType)) {
            AppMethodBeat.o(126409)
            return
        }
        val bEvent = BuryEvent()
        val jsonData = JSONObject()
        jsonData.put("localId", localId)
        // The payload key here is "subject", not "subjectName" as in the other methods.
        jsonData.put("subject", subjectName)
        jsonData.put("modelType", modelType)
        jsonData.put("gameType", gameType)
        bEvent.type = click_button_upload_one_game_type
        bEvent.name = click_button_upload_one_game_name
        bEvent.data = (KotlinUtils.toJsonString(jsonData))
        setExtraDataBury(bEvent)
        AppMethodBeat.o(126409)
    }

}
