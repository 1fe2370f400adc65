/*
 * Builds one composite string key per handwriting entry and merges an init list and a local list
 * into a single map under those keys. The merge type sets the order in which the two lists are
 * walked. A later write to the same key replaces the earlier one, except in one mode, where stroke
 * content is combined. The insertion-ordered map keeps keys in first-seen order.
 */
package com.xh.module.doquestion.utils

import com.xh.module.doquestion.question.api.IHandwriting
import com.xh.module.doquestion.question.bean.HandwritingBean
import com.pelnotor.xh_handwriting.HandWritingViewHelper

/**
 * 笔迹合并
 */
object HandwritingMergeUtils {

    /**
     * Joins the fields with underscores, with area placed before emptyIndex: workKey "w",
     * questionId "q", emptyIndex 0, area 1 and handwritingType 2 give "w_q_1_0_2".
     */
    fun getKey(workKey: String, questionId: String, emptyIndex: Int, area: Int, handwritingType: Int): String {
        return "${workKey}_${questionId}_${area}_${emptyIndex}_${handwritingType}"
    }


    /**
     * In mode 2, init entries replace local entries with the same key. In mode 0, local entries
     * replace init entries. Mode 1 combines strokes. Any other mode returns an empty map, and a
     * null list is simply skipped.
     */
    @Suppress("unused")
    fun merge(
        init: List<IHandwriting>?,
        local: List<IHandwriting>?,
        mergeType: Int
    ): Map<String, IHandwriting> {
        val map = LinkedHashMap<String, IHandwriting>()
        when (mergeType) {
            2 -> {
                //先放入local的笔迹，再用init的笔迹覆盖
                local?.forEach { bean ->
                    val key =
                        getKey(bean.workKey, bean.questionId, bean.emptyIndex, bean.area, bean.handwritingType)
                    map[key] = bean
                }
                init?.forEach { bean ->
                    val key =
                        getKey(bean.workKey, bean.questionId, bean.emptyIndex, bean.area, bean.handwritingType)
                    map[key] = bean
                }
            }
            1 -> {
                //以init的笔迹为基础，local中有内容的笔迹与已有笔迹合并
                init?.forEach { bean ->
                    val key =
                        getKey(bean.workKey, bean.questionId, bean.emptyIndex, bean.area, bean.handwritingType)
                    map[key] = bean
                }
                local?.forEach { bean ->
                    val key =
                        getKey(bean.workKey, bean.questionId, bean.emptyIndex, bean.area, bean.handwritingType)
                    val content = bean.content
                    // A local entry without content never overwrites or merges, so an init entry
                    // with that key is kept unchanged.
                    if (content.isNullOrBlank()) {
                        return@forEach
                    }
                    val initBean = map[key]
                    val initContent = initBean?.content
                    if (initContent.isNullOrBlank()) {
                        map[key] = bean
                    } else {
                        // Both contents are non-blank here. The merged strokes are stored in a new
                        // bean built from the local entry's identifying fields, which produce the
                        // same key.
                        val newContent = HandWritingViewHelper.mergeStrokes(arrayOf(initContent, content))
                        map[key] =
                            HandwritingBean(
                                bean.workKey,
                                bean.questionId,
                                bean.emptyIndex,
                                bean.area,
                                bean.handwritingType,
                                newContent
                            )
                    }
                }
            }
            0 -> {
                //先放入init的笔迹，再用local的笔迹覆盖
                init?.forEach { bean ->
                    val key =
                        getKey(bean.workKey, bean.questionId, bean.emptyIndex, bean.area, bean.handwritingType)
                    map[key] = bean
                }
                local?.forEach { bean ->
                    val key =
                        getKey(bean.workKey, bean.questionId, bean.emptyIndex, bean.area, bean.handwritingType)
                    map[key] = bean
                }
            }
        }
        return map
    }
}
