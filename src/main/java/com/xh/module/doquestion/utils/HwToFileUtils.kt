/*
 * Turns a list of handwriting beans into one zip archive per work key. Beans are grouped by work
 * key and then by question id. Each question's group is written as pretty-printed JSON to a .hw1
 * file in a per-work folder. The image files are added, the set is zipped into the base directory
 * and checked, and the folder is then deleted. When every work key succeeds, the zip paths are
 * saved as convert history and passed to the callback as a workKey-to-path map.
 */
package com.xh.module.doquestion.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.xh.module.doquestion.db.impl.ConvertHistoryDaoImpl
import com.xh.module.doquestion.question.api.IDataCallback
import com.xh.module.doquestion.question.bean.ConvertHistory
import com.xh.module.doquestion.question.bean.HandwritingBean
import com.xh.xhcore.common.http.strategy.LogUtils
import java.io.File
import java.util.concurrent.atomic.AtomicInteger

/**
 * 将笔迹转换为文件
 */
object HwToFileUtils {
    private const val TAG = "HwToFileUtils"

    /**
     * Only fields carrying Gson's Expose annotation are serialized, and HTML escaping is off, so
     * characters such as < and = are written literally.
     */
    private val gson: Gson = GsonBuilder()
        .excludeFieldsWithoutExposeAnnotation()
        .setPrettyPrinting()
        .disableHtmlEscaping()
        .create()

    private fun toJson(list: List<HandwritingBean>): String {
        // The TypeToken supplies the full generic type, so Gson serializes the list as
        // List<HandwritingBean>.
        val json = gson.toJson(list, object : TypeToken<List<HandwritingBean>>() {}.type)
        return json
    }

    /**
     * 笔迹文件生成，key 作业Key，V：笔迹文件压缩包路径
     * 转换为文件是一个工具类方法，不做条件判断 （比如判断bean中content是否有笔迹内容），该过滤由调用者自行处理
     * Map<String, String> 结果，key ： workKey , value ： zipFilePath
     */
    public fun convert(data: List<HandwritingBean>?, callback: IDataCallback<Map<String, String>>) {
        convert(null, data, callback)
    }

    /**
     * A null or empty list succeeds immediately with a null map and writes nothing. A non-empty
     * masterWorkKey makes every work key take its image files from that key's image directory
     * instead of its own.
     */
    public fun convert(masterWorkKey: String?, data: List<HandwritingBean>?, callback: IDataCallback<Map<String, String>>) {
        if (data.isNullOrEmpty()) {
            callback.onDataSuccess(null)
            return
        }
        //数据转换map  workKey -> questionId -> List<HandwritingBean>
        val map = handwritingListToMap(data)
        writeFile(masterWorkKey, FileUtils.instance.xHFileBaseDir, map, callback)
    }

    /**
     * 笔迹数据转换 handwritingBean.workKey -> handwritingBean.questionId -> List<HandwritingBean>
     */
    private fun handwritingListToMap(list: List<HandwritingBean>): Map<String, Map<String, MutableList<HandwritingBean>>> {
        // Insertion-ordered maps keep work keys and question ids in first-seen order. For example,
        // beans (w1,q1), (w1,q2), (w1,q1) give w1 -> {q1: [first, third], q2: [second]}.
        val map = LinkedHashMap<String/*作业Key*/, MutableMap<String/*题目Key*/, MutableList<HandwritingBean>>>()
        list.forEach { bean ->
            val questionMap = map[bean.workKey]
            val l = if (questionMap == null) { //map中没有此workKey映射的数据
                val newQuestionMap = LinkedHashMap<String, MutableList<HandwritingBean>>()
                val l = ArrayList<HandwritingBean>()
                newQuestionMap[bean.questionId] = l
                map[bean.workKey] = newQuestionMap
                l
            } else {
                questionMap[bean.questionId] ?: kotlin.run {  //map中没有此questionKey映射的数据
                    val l = ArrayList<HandwritingBean>()
                    questionMap[bean.questionId] = l
                    l
                }
            }
            l.add(bean)
        }
        return map
    }

    /**生成笔迹文件，并将笔迹文件夹压缩，最后删除原文件夹*/
    private fun writeFile(
        masterWorkKey: String?,
        targetDir: String,
        map: Map<String, Map<String, List<HandwritingBean>>>,
        callback: IDataCallback<Map<String, String>>
    ) {
        val resultMap = LinkedHashMap<String, String>()
        val historyList = ArrayList<ConvertHistory>()
        val failedCount = AtomicInteger(0)
        for ((workKey, questionIdMap) in map) {
            val fileList = mutableListOf<File>() //每一个作业压缩的文件列表
            val dir = targetDir + workKey + File.separator
            val failedFileCount = AtomicInteger(0)
            for (qId in questionIdMap) {
                // questionId :  List<HandwritingBean>
                val file = FileUtils.createFile(dir, qId.key + ".hw1")
                val written = FileUtils.writeString(toJson(qId.value), file)
                if (written) {
                    fileList.add(file)
                } else {
                    failedFileCount.getAndAdd(1)
                }
            }
            // One failed question file aborts the whole conversion. The files already written for
            // this work key are removed and the failure callback fires. The return ends the loop,
            // so later work keys are not written and no history is saved.
            if (failedFileCount.get() > 0) { //至少有一个拆分的笔迹文件未生成
                failedCount.getAndAdd(1)
                //删除已生成的 笔迹文件
                fileList.forEach { FileUtils.deleteFile(it) }
                callback.onDataFailure("笔迹文件创建失败，请重试！")
                return
            }
            //将实际待压缩的文件数量单独保存
            val fileListSize = fileList.size
            //在压缩前，将笔迹图片目录中的所有文件添加到list中
            addToHwImageFile(fileList, if (masterWorkKey.isNullOrEmpty()) workKey else masterWorkKey)
            // fileListSize is taken before the image files are appended, so the entry check only
            // requires at least the .hw1 count. With 3 question files and 2 images, a zip with 4
            // entries passes and one with 2 entries fails.
            val zip = FileUtils.zip(fileList.toTypedArray(), targetDir, "$workKey.zip")
            var path = zip?.absolutePath
            LogUtils.d(TAG, "生成笔迹文件 workKey = $workKey   path = $path")
            var entryCountInZip = FileUtils.getEntryCountInZip(path)
            //检查压缩数量是否相同
            if (path.isNullOrEmpty() || entryCountInZip <= 0 || entryCountInZip < fileListSize) { //当压缩的文件数量于实际不符时，需要重新压缩
                LogUtils.d("压缩的文件数量于实际不符，需要重新压缩，path = $path")
                // The bad archive is deleted and the zip is retried once. A second mismatch falls
                // through to the failure branch below.
                FileUtils.deleteFile(path)
                //文件数量不匹配，需要重新压缩，再次压缩
                path = FileUtils.zip(fileList.toTypedArray(), targetDir, "$workKey.zip")?.absolutePath
                LogUtils.d(TAG, "重新压缩 生成笔迹文件 workKey = $workKey   path = $path")
                entryCountInZip = FileUtils.getEntryCountInZip(path)
            }
            // On a second mismatch, the zip and the work folder are deleted, the file list is
            // logged, and the callback reports failure, again stopping at this work key.
            if (path.isNullOrEmpty() || entryCountInZip <= 0 || entryCountInZip < fileListSize) {
                failedCount.getAndAdd(1)
                val sb = StringBuilder("压缩的文件数量于实际不符，压缩失败，不删除笔迹文件，实际笔迹数量(fileList)：$fileListSize，压缩后数量()：$entryCountInZip，path = $path")
                fileList.forEach { file ->
                    sb.append("\r\n笔迹文件：")
                    sb.append("file = $file")
                }
                val msg = sb.toString()
                LogUtils.i(TAG, msg)
                FileUtils.deleteFile(path)
                FileUtils.deleteFile(dir)
                callback.onDataFailure("笔迹文件压缩失败，请重试！")
                return
            }
            //删除原文件夹
            FileUtils.deleteFile(dir)
            LogUtils.d(TAG, "删除笔迹文件夹 dir = $dir")
            // The path is non-null here because the check above returns on a null or empty path.
            resultMap[workKey] = path //一定不为null
            historyList.add(ConvertHistory().apply { this.workKey = workKey;this.path = path })
        }
        // History is saved only when every work key reached the end of the loop, and the success
        // callback then receives the workKey-to-zip-path map.
        if (failedCount.get() <= 0) {
            LogUtils.i(TAG, "保存生成笔迹的文件记录到本地")
            ConvertHistoryDaoImpl.saveData(historyList)
            callback.onDataSuccess(resultMap)
            return
        } else {
            LogUtils.i(TAG, "笔记文件压缩失败")
            callback.onDataFailure("笔迹文件压缩失败，请重试！")
            return
        }
    }


    /**将笔迹图片目录中的文件添加到待压缩的文件列表中*/
    private fun addToHwImageFile(sourceFileList: MutableList<File>, workKey: String) {
        // Adds whatever files FileUtils.getFile returns for the image directory; a null or empty
        // result leaves the list unchanged.
        val parentFile = File(FileUtils.instance.getXhHwImageDir(workKey))
        val fileCol = FileUtils.getFile(parentFile)
        if (fileCol.isNullOrEmpty()) {
            return
        }
        sourceFileList.addAll(fileCol)
    }
}
