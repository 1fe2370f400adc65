/*
 * Merges two lists of fill-in-blank entries, an init list and a local list, into one map keyed by
 * blank index and area, with three rules for entries present in both. Each merge loads init first,
 * then walks local: mergeByTch lets a local entry replace the init one outright, merge keeps the
 * local entry but fills some fields from init, and mergeByStuRevise keeps the init entry but
 * overlays some fields from local.
 */
package com.xh.module.doquestion.utils

import com.xh.module.doquestion.question.api.IEmptyData
import com.xh.module.doquestion.question.bean.EmptyDataBean

/**
 * 合并填空数据
 */
object EmptyDataMergeUtils {
    /**
     * 唯一标识
     * 此条数据属于第几空 + 是否是原卷的空 标识的是同一条数据
     */
    fun getKey(emptyIndex: Int, area: Int): String {
        // For example emptyIndex 3 with area 1 gives "3_1"; entries sharing both values collide,
        // and within one list the later entry wins.
        return emptyIndex.toString() + "_" + area
    }

    /**
     * TCH数据规则
     * “原卷填空”数据重新组包一下，以原卷填空为主，进度覆盖数据
     */
    fun mergeByTch(init: List<IEmptyData>?, local: List<IEmptyData>?): Map<String, IEmptyData> {
        // mutableMapOf keeps insertion order: init keys come first in list order, keys found only
        // in local follow, and a replaced value keeps its key's original position.
        val result = mutableMapOf<String, IEmptyData>()
        if (init.isNullOrEmpty().not()) {
            init?.forEach {
                result[getKey(it.emptyIndex, it.area)] = it
            }
        }

        if (local.isNullOrEmpty().not()) {
            local?.forEach {
                // A local entry replaces the init entry for the same key whole, with no field
                // taken from init.
                result[getKey(it.emptyIndex, it.area)] = it
            }
        }
        return result
    }

    /**
     *学生填空数据
     * “提交答案” 数据 重新组包一下，以提交答案为主，进度覆盖数据
     * 添加“脏的标记”
     */
    fun merge(init: List<IEmptyData>?, local: List<IEmptyData>?): Map<String, IEmptyData> {
        val result = mutableMapOf<String, IEmptyData>()
        if (init.isNullOrEmpty().not()) {
            init?.forEach {
                result[getKey(it.emptyIndex, it.area)] = it
            }
        }

        if (local.isNullOrEmpty().not()) {
            local?.forEach {
                val cached = result[getKey(it.emptyIndex, it.area)]
                if (cached != null) {
                    // The copy starts from the local entry; emendState is always taken from init,
                    // while the two revise flags, showImage and both margins come from init only
                    // where local leaves them null (showImage also when false), and a null init
                    // flag falls back to false.
                    var merge = EmptyDataBean(it).apply {
                        emendState = cached.emendState
                        if (it.isRestRevise == null) {
                            reviseState = cached.isRestRevise ?: false
                        }
                        if (it.isLocalRevise == null) {
                            localRestState = cached.isLocalRevise ?: false
                        }
                        if (it.isShowImage == null || it.isShowImage == false) {
                            if (cached.isShowImage != null) {
                                showImage = cached.isShowImage!!
                            }
                        }
                        if (it.answerImgLeftMargin == null) {
                            if (cached.answerImgLeftMargin != null) {
                                answerImgLeftMargin = cached.answerImgLeftMargin!!
                            }
                        }
                        if (it.answerImgTopMargin == null) {
                            if (cached.answerImgTopMargin != null) {
                                answerImgTopMargin = cached.answerImgTopMargin!!
                            }
                        }
                    }
                    result[getKey(it.emptyIndex, it.area)] = merge
                } else {
                    // A local entry with no init counterpart is stored as is, not copied.
                    result[getKey(it.emptyIndex, it.area)] = it
                }
            }
        }
        return result
    }

    /**
     * 学生订正
     * 以 “学生已订正” 为主 设置进度覆盖数据(也是一份提交答案数据，需要覆盖是否脏的数据)
     */
    fun mergeByStuRevise(init: List<IEmptyData>?, local: List<IEmptyData>?): Map<String, IEmptyData> {
        val result = mutableMapOf<String, IEmptyData>()
        if (init.isNullOrEmpty().not()) {
            init?.forEach {
                result[getKey(it.emptyIndex, it.area)] = it
            }
        }

        if (local.isNullOrEmpty().not()) {
            local?.forEach {
                val cached = result[getKey(it.emptyIndex, it.area)]
                if (cached != null) {
                    // The reverse of merge: the copy starts from the init entry, and local
                    // overrides emendState always, and showImage, both margins and existRevise
                    // only where local's value is non-null.
                    var merge = EmptyDataBean(cached).apply {
                        emendState = it.emendState
                        if (it.isShowImage != null) {
                            showImage = it.isShowImage ?: false
                        }
                        if (it.answerImgLeftMargin != null) {
                            answerImgLeftMargin = it.answerImgLeftMargin!!
                        }
                        if (it.answerImgTopMargin != null) {
                            answerImgTopMargin = it.answerImgTopMargin!!
                        }
                        if (it.isExistRevise != null) {
                            existRevise = it.isExistRevise ?: false
                        }
                    }
                    result[getKey(it.emptyIndex, it.area)] = merge
                } else {
                    result[getKey(it.emptyIndex, it.area)] = it
                }
            }
        }
        return result
    }

}
