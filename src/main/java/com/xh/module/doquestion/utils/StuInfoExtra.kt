/*
 * Keeps a student work ID and answer-data indexes as a JSON string inside a student info's extra
 * field. The companion parses that string with one shared Gson, and toJson writes it back with the
 * same settings. A caller reads extra, modifies the object and then reassigns extra, as main
 * shows.
 */
package com.xh.module.doquestion.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.xh.questiontype.correct.QTStuInfo
import kotlin.jvm.JvmStatic

/**
 *
 * @property stuWorkId 学生作业ID。
 * @property dataIndex 作答数据索引。说明：注意到，这里的dataIndex保存的数据不应该进行加和运算然后保存
 * @property stuDataIndexMap 学生作业ID与对应作答数据索引的Map【小题】。说明：注意到，这里的stuDataIndexMap保存的数据不应该进行加和运算然后保存
 */
class StuInfoExtra {
    var stuWorkId: String? = null
    var dataIndex: Int? = null
    var stuDataIndexMap: Map<String, Map<Int, Int>>? = null

    /**
     * 根据默认下标值，直接返回对应的下标值[dataIndex]
     */
    fun getDataIndexOrDefault(defaultIndex: Int): Int? {
        // An explicit dataIndex always wins over the default: dataIndex 5 returns 5 and dataIndex
        // -1 returns null with no fallback. With no dataIndex, a default of 3 returns 3 and -1
        // returns null.
        return if (dataIndex == null) {
            if (defaultIndex > -1) defaultIndex else null
        } else {
            if (dataIndex!! > -1) dataIndex else null
        }
    }

    fun toJson(): String {
        return gson.toJson(this, StuInfoExtra::class.java)
    }

    companion object {
        private val gson = GsonBuilder()
            .serializeNulls()
            .setPrettyPrinting()
            .disableHtmlEscaping()
            .create()

        /**
         * 从原有的[extra] json串中，组装对象。
         * 如果组装之后的对象为空，返回新对象。
         */
        fun getStuInfoExtra(extra: Any?): StuInfoExtra {
            // A null extra becomes a null string, for which Gson returns null, so callers always
            // get an object to fill in.
            val stuInfoExtra = gson.fromJson(extra?.toString(), StuInfoExtra::class.java)
            return stuInfoExtra ?: StuInfoExtra()
        }

        /**
         * 从原有的[extra] json串中，组装对象。
         * 如果组装之后的对象为空，返回NULL。
         */
        fun getStuInfoExtraOrNull(extra: Any?): StuInfoExtra? {
            return if (extra == null) {
                null
            } else {
                // Unlike getStuInfoExtra, an empty parse result is passed through as null.
                gson.fromJson(extra.toString(), StuInfoExtra::class.java)
            }
        }

        @JvmStatic
        fun main(args: Array<String>) {
            val info = QTStuInfo()
            val stuInfoExtra = getStuInfoExtra(info.extra)
            stuInfoExtra.stuWorkId = "studentWorkId"
            val stuDataIndexMap = LinkedHashMap<String, Map<Int, Int>>()
            val indexMap = LinkedHashMap<Int, Int>()
            indexMap[1] = 2
            stuDataIndexMap["questionId"] = indexMap
            stuInfoExtra.stuDataIndexMap = stuDataIndexMap
            info.extra = stuInfoExtra.toJson()
            println("info = ${Gson().toJson(info)}")
        }
    }
}
