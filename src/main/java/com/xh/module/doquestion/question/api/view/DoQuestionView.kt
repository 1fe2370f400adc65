/*
 * Lets a student answer one question. It hands ReadDoing and WriteDoing to the base view, reads
 * the seek-help flag and, for system type 10, the section answer before the question is set, and
 * times the student between startTime and stopTime. saveProofResult runs after answering: it logs
 * stored handwriting, stores the question entity, merges the layout's per-blank results with
 * stored EmptyDataBean rows into proof states, saves the changed rows, and writes or deletes one
 * PNG per reply bitmap. workKey and questionId come from the base class and must be non-blank for
 * saving.
 */
package com.xh.module.doquestion.question.api.view

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.util.SparseArray
import com.xh.module.doquestion.db.impl.EmptyDataDaoImpl
import com.xh.module.doquestion.db.impl.HandwritingDaoImpl
import com.xh.module.doquestion.db.impl.TopicDataDaoImpl
import com.xh.module.doquestion.helper.StuQuestionBeanHelper
import com.xh.module.doquestion.question.api.IQuestionInfo
import com.xh.module.doquestion.question.api.view.listener.IExceptionCallback
import com.xh.module.doquestion.question.bean.EmptyDataBean
import com.xh.module.doquestion.question.bean.HandwritingBean
import com.xh.module.doquestion.question.bean.TopicDataBean
import com.xh.module.doquestion.question.data.read.impl.ReadDoing
import com.xh.module.doquestion.question.data.write.impl.WriteDoing
import com.xh.module.doquestion.question.view.AbstractQuestionView
import com.xh.module.doquestion.utils.FileUtils
import com.xh.module.doquestion.utils.HwImageUtils
import com.xh.questiontype.bean.QTQuestion
import com.xh.questiontype.bean.QTQuestionAnswer
import com.xh.questiontype.bean.QTQuestionContent
import com.xh.questiontype.bean.QTQuestionEntity
import com.xh.questiontype.bean.QTResultEntity
import java.io.File
import java.io.FileOutputStream
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.LinkedHashSet

/**
 * 做题题目控件
 */
class DoQuestionView : AbstractQuestionView {

    private val tag: String = "DoQuestionView"

    /**
     * Seek-help flag of the last question set; null until beforeSetQuestion runs. saveProofResult
     * uses it only when no stored TopicDataBean gives a value.
     */
    private var isHelp: Boolean? = null

    /**
     * Holds the most recent reader returned by getReadData; each call replaces it with a new
     * instance.
     */
    var readDoing: ReadDoing? = null

    /**
     * Set only for system type 10; beforeSetQuestion does not reset it for other types.
     */
    var assertAnswer: String? = null
        private set

    /**
     * 0 means timing is not running, and stopTime checks for it.
     */
    private var startTime: Long = 0

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Keeps the returned ReadDoing in readDoing so callers can reach the same instance.
     */
    override fun getReadData(): ReadDoing {
        readDoing = ReadDoing()
        return readDoing!!
    }

    override fun getWriteData(): WriteDoing {
        return WriteDoing()
    }

    fun bindData(workKey: String?, info: IQuestionInfo?, callback: IExceptionCallback?) {
        onSuperBindData(workKey, info, null, getSceneFactory(), callback)
    }

    override fun beforeSetQuestion(question: QTQuestion) {
        isHelp = question.isSeekHelp
        if (question.qtQuestionEntity.questionContent.questionSystemType == 10){
            assertAnswer = question.qtQuestionEntity.questionContent.sectionAnswerContent
        }
    }

    /**
     * Only true when the flag is true; null, before any question is set, reads as false.
     */
    fun isHelped(): Boolean{
        return isHelp == true;
    }

    /**
     * 开始计时
     */
    fun startTime(){
        startTime = System.currentTimeMillis()

        writeLog(workKey, "开始做题计时【startTime()】，题目：questionId：$questionId，startTime：【$startTime】")
    }

    /**
     * 停止计时
     */
    fun stopTime(){
        // Adds time only after startTime. Resetting to 0 makes a repeated stopTime a no-op, so
        // time is not counted twice. Example: start at 1000 ms and stop at 4500 ms adds 3500.
        if (startTime > 0){
            val useTime = System.currentTimeMillis() - startTime
            TopicDataDaoImpl.addUseTime(workKey, questionId, useTime)

            writeLog(workKey, "题目：$questionId，停止计时【stopTime()】，用时：$useTime")

            startTime = 0
        }
    }

    /**
     * 保存做题结果
     * 1、手写笔迹
     * 2、填空对错状态
     */
    fun saveProofResult() {
        // Both ids are needed to read rows and to build keys; later workKey!! and questionId!!
        // rely on this check.
        if(workKey.isNullOrBlank() || questionId.isNullOrBlank()){
            writeLog(workKey, "保存校对结果【saveProofResult()】有值为null，workKey：$workKey，questionId：$questionId")
            return
        }
        // Zero-based indexes of blanks with non-empty handwriting in area 2. These override the
        // proof state for input type 3 further down.
        val editIndex: MutableSet<Int> = LinkedHashSet();
        val list: List<HandwritingBean>? = HandwritingDaoImpl.readData(workKey, questionId)
        var str: StringBuilder = StringBuilder("题目：${questionId}，做题笔迹：")
        if (list != null) {
            str.append("\r\n")
            for (bean in list) {
                val area = bean.area
                val areaName = when(area){
                    1 -> { "题干区" }
                    2 -> { "答题区" }
                    3 -> { "订正区" }
                    else -> { "未定义的区域" }
                }
                // The log shows one-based blank numbers, while emptyIndex stays zero-based for
                // matching.
                val index = bean.emptyIndex + 1
                val content = bean.content
                if (bean.area == 2 && !content.isNullOrEmpty()) {
                    editIndex.add(bean.emptyIndex)
                }
                str.append("第【${index}】空").append("，笔迹区域：${areaName}").append("，答题内容：$content").append(",id:${bean.id}")
                str.append("\r\n").append("\r\n");
            }
        }else {
            str.append("Null")
        }
        writeLog(workKey, str.toString())
        val questionInfo: QTQuestionEntity = questionView.question.qtQuestionEntity
        StuQuestionBeanHelper.storeStuDoQuestion(workKey, questionId, questionInfo)
        var content: QTQuestionContent = questionInfo.questionContent;
        val mSparseArray: SparseArray<QTResultEntity> = questionInfo.resultDataSparse

        var questionSystemType: Int = content.questionSystemType;
        // 题型 10 不保存校对结果
        if(questionSystemType == 10) {
            return;
        }
        var key: String;
        var emptyDataBean: EmptyDataBean?
        var map: MutableMap<String, EmptyDataBean> = LinkedHashMap()
        // Stored rows are keyed by their own studentWorkId, questionId, emptyIndex and area.
        // Lookups below use workKey and area 2, so only answer-area rows of this work match.
        val emptyDataBeanList = EmptyDataDaoImpl.readData(workKey, questionId)
        val topicDataBean: TopicDataBean? = TopicDataDaoImpl.queryBean(workKey, questionId)

        if (emptyDataBeanList != null) {
            for (empty in emptyDataBeanList) {
                key = getKeyByEmpty(empty.studentWorkId, empty.questionId, empty.emptyIndex, empty.area)
                map[key] = empty
            }
        }
        // 是否求助
        val isHelped: Boolean = topicDataBean?.isHelped ?: isHelp ?: false
        // 答案校对状态集合
        val emptyDataList: MutableList<EmptyDataBean> = ArrayList()

        var userAnswerList: MutableList<QTQuestionAnswer>?
        str.clear()
        str.append("题目：${questionId}，校对结果：")
        // 遍历排版控件中所有填空
        userAnswerList = content.answerFileList
        if (userAnswerList != null) {
            str.append("\r\n");
            for (answerFile in userAnswerList) {
                val emptyIndex = answerFile.index
                // For system type 1, only the first blank (index 0) is processed.
                if(questionSystemType == 1 && emptyIndex != 0) {
                    continue
                }
                str.append("第【" + (emptyIndex + 1) + "】空")
                // Blanks with no entry in resultDataSparse are only logged and keep their stored
                // state.
                val qtResultEntity = mSparseArray.get(emptyIndex)
                if (qtResultEntity != null) {
                    key = getKeyByEmpty(workKey, questionId, emptyIndex, 2)
                    emptyDataBean = map[key];
                    if (emptyDataBean == null) {
                        // No stored row: autoCreateEmptyDataBean builds one for area 2, and !!
                        // throws if it returns null.
                        emptyDataBean = EmptyDataDaoImpl.autoCreateEmptyDataBean(workKey, questionId, emptyIndex, 2)!!;
                    }
                    // 若题目求助了
                    if(isHelped) {
                        str.append(", 题目被求助了，原TchProof：【")
                            .append(emptyDataBean.tchProof).append("】");
                        str.append("，原stuProof：【").append(emptyDataBean.stuProof).append("】")
                            .append("，校对状态TchProof直接设置为：2")
                            .append("，StuProof设置为ProofResult.NONE");
                        str.append("\r\n").append("\r\n");

                        // A question that got help is marked tchProof 2 and stuProof 0 whatever
                        // the layout result is, and the row is saved.
                        emptyDataBean.tchProof = 2
                        emptyDataBean.stuProof = 0;
                        emptyDataList.add(emptyDataBean)
                        continue;
                    }

                    val proof: Int = qtResultEntity.proofreadResult.toInt()
                    // 输入类型为 3 且有手写笔迹的填空，将校对状态直接设为stuProof = ProofResult.NONE，tchProof = ProofResult.NONE;
                    if(answerFile.inputType == 3 && editIndex.contains(emptyIndex)) {
                        emptyDataBean.stuProof = 0
                        emptyDataBean.tchProof = 0;
                        emptyDataList.add(emptyDataBean)
                        str.append("，存在手写笔迹的情况，强行将StuProof和TchProof设置为 0 (ProofResult.NONE)")
                        str.append("\r\n").append("\r\n");
                        continue;
                    }

                    val tchProof: Int? = emptyDataBean.tchProof
                    // The stored tchProof is missing or differs from the layout's proof. The
                    // layout value is adopted, except that proof 0 becomes 2 when the blank is
                    // input type 3 without handwriting, or when the row has isExistDoing false.
                    // Example: stored 1, proof 0, isExistDoing false gives tchProof 2.
                    if (tchProof == null || tchProof != proof) {
                        if(emptyDataBean.stuProof == null) {
                            emptyDataBean.stuProof = 0;
                        }
                        // && binds tighter than ||, so this reads (input type 3 and no
                        // handwriting) or isExistDoing false, and then proof must be 0.
                        if((answerFile.inputType == 3 && !editIndex.contains(emptyIndex) || emptyDataBean.isExistDoing == false) && proof == 0) {
                            str.append("emptyData.getTchProof() != proof，getTchProof = ${emptyDataBean.tchProof}, proof = ${proof}，直接设置setTchProof为ERROR");
                            emptyDataBean.tchProof = 2;
                        }else {
                            emptyDataBean.tchProof = proof;
                        }

                        emptyDataList.add(emptyDataBean)
                        str.append("，TchProof：【${proof}】")
                        str.append("\r\n").append("\r\n");
                        continue;
                    }
                    // The proof matches but stuProof is unset, so only stuProof is set to 0 and
                    // saved. Rows where both already agree are logged and not saved.
                    if (emptyDataBean.stuProof == null) {
                        emptyDataBean.stuProof = 0
                        emptyDataList.add(emptyDataBean)

                        str.append("，StuProof：【0】，proof：【${proof}】");
                        str.append("\r\n").append("\r\n");
                        continue;
                    }
                    str.append("，TchProof：【${emptyDataBean.tchProof}】");
                    str.append("，StuProof：【${emptyDataBean.stuProof}】");
                    str.append("，proof：【${proof}】");
                    str.append("\r\n").append("\r\n");
                }else {
                    str.append("：无需保存校对结果");
                    str.append("\r\n").append("\r\n");
                }
            }
        }else {
            str.append("Null")
        }
        // Writes only the rows changed above, in one call.
        if (emptyDataList.isNotEmpty()) {
            EmptyDataDaoImpl.saveData(emptyDataList);
        }

        val rootDir: String = FileUtils.instance.getXhHwImageDir(workKey!!)

        val bitmapList = questionView.getStuReplyListBitmap();
        if (bitmapList != null) {
            var bitmapItem: Bitmap?
            var fileName: String
            var hwImageFile: File
            var out: FileOutputStream
            // File names come from questionId and the bitmap's position. A null bitmap deletes the
            // file at that name, so stored images follow the current reply list.
            for ((offset: Int, item: Bitmap?) in bitmapList.withIndex()){
                bitmapItem = item;
                fileName = HwImageUtils.getHwImageFileName(questionId!!, offset)
                if (bitmapItem == null){
                    FileUtils.deleteFile(rootDir + fileName)
                }else {
                    hwImageFile = FileUtils.createFile(rootDir, fileName)
                    try {
                        out = FileOutputStream(hwImageFile)
                        // use closes the stream. A failure on one bitmap is printed, and the loop
                        // goes on with the rest.
                        out.use {
                            bitmapItem.compress(Bitmap.CompressFormat.PNG, 100, out)
                            out.flush()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

        writeLog(workKey, str.toString())
    }

    /**
     * Joins the parts with underscores, for example work key w1, question q9, blank 0, area 2
     * gives w1_q9_0_2.
     */
    private fun getKeyByEmpty(workKey: String?, questionId: String?, blankIndex: Int, blankType: Int): String{
        val key: String = workKey + "_" + questionId + "_" + blankIndex + "_" + blankType
        return key;
    }

    override fun getClientType(): Int {
        return 0;
    }

    override fun getSceneType(): Int {
        // Scene type 1, unlike 0 in BrowseQuestionView.
        return 1;
    }

    override fun initializedView() {

    }
}
