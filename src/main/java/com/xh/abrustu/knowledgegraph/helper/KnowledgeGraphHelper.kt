/*
 * Fetches a student's knowledge-graph nodes for one book, term, subject, book version and class,
 * merges the server's changes into a local database and hands back the level-1 nodes through
 * callbacks. load stamps the request with the stored data version and sends it. A good response
 * has its changes saved on an IO thread; then every stored node is reread, linked into a tree by
 * level and parent id, and saved again. The level-1 nodes are then read from the database and
 * passed to success on the main thread. The success, msg and error callbacks are shared mutable
 * state that clearCall resets, so work still pending reports nowhere.
 */
package com.xh.abrustu.knowledgegraph.helper

import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.abrustu.knowledgegraph.bean.KnowledgeGraphBean
import com.xh.abrustu.knowledgegraph.model.IMyStudyInfoModel
import com.xh.abrustu.knowledgegraph.model.impl.MyStudyInfoModel
import com.xh.common.db.tableBean.KnowledgeGraphNodeBeanN
import com.xh.common.http.RequestCallBack
import com.xh.common.http.RequestFailBean
import com.xh.common.http.requestBean.KnowledgeGraphReqBean
import com.xh.common.util.CustomToastUtil
import com.xh.common.util.Utils
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * bookId and classId, with the student, term, subject and book version from the request bean, pick
 * which stored nodes are read and written; classId defaults to 0.
 */
class KnowledgeGraphHelper(
    val reqKnowledgeGraphBean: KnowledgeGraphReqBean,
    val bookId: String?,
    val classId: Int = 0
) {
    companion object {
        /**
         * A fixed JSON array of knowledge nodes that is used only by getMockData.
         */
        private val mock =
            "[{\"bookId\":\"DEFAULT_BOOK_ID_0_71\",\"bookVersion\":212,\"classId\":0,\"deleted\":false,\"firstLevelId\":\"5b0e5c8597a1a823a0be4798\",\"id\":\"5b0e5c8597a1a823a0be4798\",\"kId\":223,\"leaf\":false,\"level\":1,\"mastery\":0.04,\"name\":\"一元一次方程\",\"parentId\":\"0\",\"query\":\"151641_DEFAULT_BOOK_ID_0_71_71_2_212_0\",\"sort\":534,\"studentId\":151641,\"subjectId\":2,\"termId\":71,\"version\":1656393190791},{\"bookId\":\"DEFAULT_BOOK_ID_0_71\",\"bookVersion\":212,\"classId\":0,\"deleted\":false,\"firstLevelId\":\"5b0e5c8297a1a823a0be478d\",\"id\":\"5b0e5c8297a1a823a0be478d\",\"kId\":229,\"leaf\":false,\"level\":1,\"mastery\":0.181,\"name\":\"实数\",\"parentId\":\"0\",\"query\":\"151641_DEFAULT_BOOK_ID_0_71_71_2_212_0\",\"sort\":488,\"studentId\":151641,\"subjectId\":2,\"termId\":71,\"version\":1666601592358},{\"bookId\":\"DEFAULT_BOOK_ID_0_71\",\"bookVersion\":212,\"classId\":0,\"deleted\":false,\"firstLevelId\":\"5b0e5c7b97a1a823a0be4780\",\"id\":\"5b0e5c7b97a1a823a0be4780\",\"kId\":275,\"leaf\":false,\"level\":1,\"mastery\":0.099,\"name\":\"有理数\",\"parentId\":\"0\",\"query\":\"151641_DEFAULT_BOOK_ID_0_71_71_2_212_0\",\"sort\":419,\"studentId\":151641,\"subjectId\":2,\"termId\":71,\"version\":1665641231318},{\"bookId\":\"DEFAULT_BOOK_ID_0_71\",\"bookVersion\":212,\"classId\":0,\"deleted\":false,\"firstLevelId\":\"61975001e4b0c2b8fb9d29cd\",\"id\":\"61975001e4b0c2b8fb9d29cd\",\"kId\":280,\"leaf\":false,\"level\":1,\"mastery\":0.235,\"name\":\"test\",\"parentId\":\"0\",\"query\":\"151641_DEFAULT_BOOK_ID_0_71_71_2_212_0\",\"sort\":780,\"studentId\":151641,\"subjectId\":2,\"termId\":71,\"version\":1637306629221},{\"bookId\":\"DEFAULT_BOOK_ID_0_71\",\"bookVersion\":212,\"classId\":0,\"deleted\":false,\"firstLevelId\":\"5b0e5c8697a1a823a0be479d\",\"id\":\"5b0e5c8697a1a823a0be479d\",\"kId\":309,\"leaf\":false,\"level\":1,\"mastery\":0.087,\"name\":\"图形的初步认识\",\"parentId\":\"0\",\"query\":\"151641_DEFAULT_BOOK_ID_0_71_71_2_212_0\",\"sort\":558,\"studentId\":151641,\"subjectId\":2,\"termId\":71,\"version\":1663638123291},{\"bookId\":\"DEFAULT_BOOK_ID_0_71\",\"bookVersion\":212,\"classId\":0,\"deleted\":false,\"firstLevelId\":\"5b0e5c7d97a1a823a0be4785\",\"id\":\"5b0e5c7d97a1a823a0be4785\",\"kId\":336,\"leaf\":false,\"level\":1,\"mastery\":0.015,\"name\":\"有理数的运算\",\"parentId\":\"0\",\"query\":\"151641_DEFAULT_BOOK_ID_0_71_71_2_212_0\",\"sort\":446,\"studentId\":151641,\"subjectId\":2,\"termId\":71,\"version\":1619487842287},{\"bookId\":\"DEFAULT_BOOK_ID_0_71\",\"bookVersion\":212,\"classId\":0,\"deleted\":false,\"firstLevelId\":\"5b0e5c8397a1a823a0be4791\",\"id\":\"5b0e5c8397a1a823a0be4791\",\"kId\":361,\"leaf\":false,\"level\":1,\"mastery\":0.047,\"name\":\"代数式\",\"parentId\":\"0\",\"query\":\"151641_DEFAULT_BOOK_ID_0_71_71_2_212_0\",\"sort\":510,\"studentId\":151641,\"subjectId\":2,\"termId\":71,\"version\":1656323538035},{\"bookId\":\"DEFAULT_BOOK_ID_0_71\",\"bookVersion\":212,\"classId\":0,\"deleted\":false,\"firstLevelId\":\"5e951828e4b08554ab558f5c\",\"id\":\"5e951828e4b08554ab558f5c\",\"kId\":376,\"leaf\":false,\"level\":1,\"mastery\":0.122,\"name\":\"测试\",\"parentId\":\"0\",\"query\":\"151641_DEFAULT_BOOK_ID_0_71_71_2_212_0\",\"sort\":667,\"studentId\":151641,\"subjectId\":2,\"termId\":71,\"version\":1666601592358},{\"bookId\":\"DEFAULT_BOOK_ID_0_71\",\"bookVersion\":212,\"classId\":0,\"deleted\":false,\"firstLevelId\":\"619781a9e4b0c2b8fb9d29d5\",\"id\":\"619781a9e4b0c2b8fb9d29d5\",\"kId\":380,\"leaf\":false,\"level\":1,\"mastery\":0.0,\"name\":\"aaaa\",\"parentId\":\"0\",\"query\":\"151641_DEFAULT_BOOK_ID_0_71_71_2_212_0\",\"sort\":784,\"studentId\":151641,\"subjectId\":2,\"termId\":71,\"version\":1637319081562}]"

        /**
         * Parses the fixed JSON into node beans; if parsing throws, runCatching turns this into an
         * empty ArrayList instead.
         */
        fun getMockData(): List<KnowledgeGraphNodeBeanN> {
            return kotlin.runCatching {
                Gson().fromJson<List<KnowledgeGraphNodeBeanN>>(
                    mock, object :
                        TypeToken<List<KnowledgeGraphNodeBeanN>>() {}.type
                )
            }.getOrDefault(arrayListOf())
        }
    }

    private val gson = Gson()
    private val infoModel: IMyStudyInfoModel = MyStudyInfoModel()

    /**
     * These four values are read from the request bean once, at construction, so later changes to
     * its fields are not seen by this helper.
     */
    private val studentId = reqKnowledgeGraphBean.studentId
    private val term = reqKnowledgeGraphBean.term
    private val subjectId = reqKnowledgeGraphBean.subjectId
    private val bookVersion = reqKnowledgeGraphBean.bookVersion
    /**
     * The callbacks are invoked with ?. everywhere, so a null callback silently drops that
     * outcome.
     */
    var success: ((List<KnowledgeGraphNodeBeanN>) -> Unit)? = null
    var msg: ((String) -> Unit)? = null
    var error: ((RequestFailBean) -> Unit)? = null
    /**
     * Call this when the caller goes away: the network and Rx work keep running, but their results
     * reach no callback.
     */
    fun clearCall() {
        success = null
        msg = null
        error = null
    }

    /**
     * Stores the three callbacks, replacing any earlier ones, and then starts the request.
     */
    fun load(
        success: (List<KnowledgeGraphNodeBeanN>) -> Unit,
        msg: (String) -> Unit,
        error: (RequestFailBean) -> Unit
    ) {
        this.success = success
        this.msg = msg
        this.error = error
        load()
    }

    /**
     * Uses whatever callbacks are currently set; calling it again reissues the request without
     * resetting them.
     */
    fun load() {
        val dataVersion = infoModel.getDataVersion(
            studentId, bookId, term, subjectId, bookVersion, classId
        )
        // This mutates the caller's request bean, so the version read from the model is sent as
        // updateTime.
        reqKnowledgeGraphBean.updateTime = dataVersion
        infoModel.getKnowledgeGraphData(
            reqKnowledgeGraphBean,
            object : RequestCallBack.HttpCallBack {
                override fun success(parse: String) {
                    onGetKnowledgeDataSuccess(parse)
                }

                override fun failed(requestFailBean: RequestFailBean) {
                    // A transport failure goes only to error; the database is not touched.
                    error?.invoke(requestFailBean)
                }
            }
        )
    }

    /**
     * Turns the raw response into exactly one callback: success with an empty list, msg with the
     * server message, or the data-backed path through saveToDb.
     */
    private fun onGetKnowledgeDataSuccess(parse: String) {

        // An empty body counts as "no data" and gives success an empty list, not an error.
        if (TextUtils.isEmpty(parse)) {
            success?.invoke(ArrayList())
            return
        }
        val bean = gson.fromJson(parse, KnowledgeGraphBean::class.java)
        // If Gson returns null, the let block is skipped and no callback fires at all.
        bean?.let {
            // Any code other than 0, a missing code or a missing body is a server-side refusal; a
            // non-empty message is shown through msg, otherwise the caller just gets an empty
            // list.
            if (bean.code == null || bean.code != 0
                || bean.responseBody == null
            ) {
                val message = bean.message
                if (message == null || message.isEmpty()) {
                    success?.invoke(ArrayList())
                } else {
                    msg?.invoke(message)
                }
            } else {
                // doOnSuccess and doOnError run on the main thread because saveToDb observes
                // there; true means the database is consistent and can be read.
                saveToDb(bean).doOnSuccess {
                    if (it) {
                        getKnowledgeBeanFromDB()
                    } else {//数据不正确
                        CustomToastUtil.showErrorToast("服务器返回知识点数据有误！")
                        success?.invoke(ArrayList())
                    }
                }.doOnError {
                    CustomToastUtil.showErrorToast(it.message)
                    //出异常了
                    success?.invoke(ArrayList())
                }.onErrorResumeNext(Single.never())
                    .subscribe()
            }
        }
    }

    /**
     * Emits true when there are no changes, or when the changes were saved and the tree built. It
     * emits false when the rebuilt tree has no level-1 nodes; the changes were already written by
     * then.
     */
    private fun saveToDb(knowledgeGraphBean: KnowledgeGraphBean): Single<Boolean> {
        return Single.fromCallable {

            val changes = knowledgeGraphBean.responseBody.changes
            // A missing or empty change list skips all database work and falls through to true, so
            // the existing stored data is read.
            if (!Utils.isListEmpty(changes)) {
                val startTime = System.currentTimeMillis()
                changes.also {
                    updateKnowledgeNodesDB(it)
                    // The whole node set is reread after the changes are saved, so the tree is
                    // built from merged data and not from the delta alone.
                    val allKnowledgeBeanFromDB = infoModel
                        .getAllKnowledgeBeanFromDB(
                            studentId, bookId, term, subjectId, bookVersion
                            ,classId
                        )
                    if (calculateTree(allKnowledgeBeanFromDB)) {
                        // The tree is saved only after calculateTree has set firstLevelId and
                        // nodes on each linked node.
                        infoModel.saveKnowledgeNodes(allKnowledgeBeanFromDB)
                        Log.d(
                            "tag",
                            "耗时：" + (System.currentTimeMillis() - startTime)
                        )
                        return@fromCallable true
                    }
                }
                return@fromCallable false
            }
            // Reached only when there are no changes to apply.
            true
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 生成树形结构
     */
    private fun calculateTree(nodeBeans: List<KnowledgeGraphNodeBeanN>): Boolean {
        // Nodes are bucketed by level, keyed by the level number; each level keeps the order the
        // nodes arrived in.
        val nodesArray = SparseArray<ArrayList<KnowledgeGraphNodeBeanN>>()
        for (nodeBean in nodeBeans) {
            nodeBean.bookId = bookId
            nodeBean.termId = term
            nodeBean.subjectId = subjectId
            var list = nodesArray.get(nodeBean.level)

            if (list == null) {
                list = ArrayList()
                nodesArray.append(nodeBean.level, list)
            }
            list.add(nodeBean)
        }
        val rootNode: KnowledgeGraphNodeBeanN
        // Level 0 is removed so the later loop starts cleanly at 2; its first node, if any,
        // becomes the root, otherwise a fresh bean stands in.
        if (nodesArray.get(0) != null) {
            val rootList = nodesArray.get(0)
            nodesArray.remove(0)
            rootNode = if (!Utils.isListEmpty(rootList)) rootList[0] else KnowledgeGraphNodeBeanN()
        } else {
            rootNode = KnowledgeGraphNodeBeanN()
        }
        val nodeMap = HashMap<String, KnowledgeGraphNodeBeanN>()
        if (nodesArray.get(1) != null) {
            val firstList = nodesArray.get(1)
            nodesArray.remove(1)
            // True is returned only when level 1 exists and is non-empty; with no level-1 nodes
            // nothing is linked and the save is skipped.
            if (!Utils.isListEmpty(firstList)) {
                rootNode.nodes = firstList
                for (splitKnowledge in firstList) {
                    // A first-level node is its own first-level ancestor; deeper nodes copy this
                    // id down from their parent.
                    splitKnowledge.firstLevelId = splitKnowledge.id
                    nodeMap[splitKnowledge.id] = splitKnowledge
                }
                var level = 2
                // The loop stops at the first missing level, so with levels 1, 2 and 4 the level-4
                // nodes are never linked.
                while (nodesArray.get(level) != null) {
                    val nLevelList = nodesArray.get(level)
                    for (knowledgeNodeBeanN in nLevelList) {
                        // For example, a level-2 node with parentId "a" is attached under level-1
                        // node "a" and gets firstLevelId "a"; a level-3 child of it then also gets
                        // "a".
                        val parent = nodeMap[knowledgeNodeBeanN.getParentId()]
                        // A node whose parent is not in the map, such as an orphan, is not
                        // attached and not added to the map, so its own children are skipped too.
                        if (parent != null) {
                            knowledgeNodeBeanN.firstLevelId = parent.firstLevelId
                            var sons = parent.nodes
                            if (sons == null) {
                                sons = ArrayList()
                                parent.nodes = sons
                            }
                            sons.add(knowledgeNodeBeanN)
                            nodeMap[knowledgeNodeBeanN.getId()] = knowledgeNodeBeanN
                        }
                    }
                    level += 1
                }
                return true
            }
        }
        return false
    }

    /**
     * 更新知识点
     */
    private fun updateKnowledgeNodesDB(nodeBeans: List<KnowledgeGraphNodeBeanN>) {
        for (nodeBean in nodeBeans) {
            nodeBean.studentId = studentId
            nodeBean.bookId = bookId
            nodeBean.termId = term
            nodeBean.subjectId = subjectId
            nodeBean.bookVersion = bookVersion
            nodeBean.classId = classId
            val queryString = KnowledgeGraphNodeBeanN.getQueryString(
                nodeBean.studentId, nodeBean.bookId, nodeBean.termId, nodeBean.subjectId
                , nodeBean.bookVersion, nodeBean.classId
            )
            nodeBean.query = queryString
            // When a stored node matches, its kId is copied onto the incoming node, so the saved
            // node keeps the kId of the existing row.
            val nodeBeanFromDB = infoModel.querySingleKnowledgeNode(nodeBean, queryString)
            if (nodeBeanFromDB != null) {
                nodeBean.setkId(nodeBeanFromDB.getkId())
            }
        }
        infoModel.saveKnowledgeNodes(nodeBeans)
    }


    /**
     * 从数据库获取知识点数据
     */
    private fun getKnowledgeBeanFromDB() {
        // Only level-1 nodes are delivered; their children are not loaded by this query.
        Single.fromCallable {
            infoModel.getLevel1KnowledgeBeanFromDB(
                studentId, bookId, term, subjectId, bookVersion
                ,classId
            )
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturnItem(java.util.ArrayList())
            .doOnSuccess {
                success?.invoke(it)
            }
            .subscribe()

    }
}
