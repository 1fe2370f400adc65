/*
 * Breaks large input collections into batches of at most 900 items by default, runs a caller's
 * action on each batch, and either gathers the batch results into one list or ignores them.
 * queryList and deleteList go through the callback form of spiltList, which builds the chunks with
 * the list form and invokes the action once per chunk, in order. Two further helpers choose the
 * thread for a block and clear Glide's caches.
 */
package com.xh.module.doquestion.utils

import android.content.Context
import android.os.Looper
import com.bumptech.glide.Glide
import com.xh.xhcore.common.base.XhBaseApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object CommonUtils {
    /**
     * 通用 查询每批的最大参数量
     */
    const val MAX_GREEN_DAO_IN_PARAMS: Int = 900

    /**
     * 把一个集合分割成N个子集合
     * 比如一个集合大小是 “上10万”
     * * 按照 每5000个进行分割，最后得到了21个子集合
     * @param list 集合
     * @param pageSize 每个子集的大小
     * @return 子集合组成的集合
     */
    fun <T> spiltList(list: Collection<T>?, pageSize: Int): Collection<Collection<T>>? {
        // Null or empty input yields null, not an empty collection; the callback form of spiltList
        // treats both alike and does nothing.
        if (list == null || list.isEmpty()) {
            return null
        }

        var tempPageSize: Int = pageSize
        if (tempPageSize < 1) {
            tempPageSize = 1
        }
        val listData: List<T>
        // Other collections are copied into an ArrayList so chunks can be taken by index, in
        // iteration order.
        if (list is List<T>) {
            listData = list
        } else {
            listData = ArrayList<T>(list)
        }

        val listSize: Int = listData.size
        val result: MutableList<List<T>> = java.util.ArrayList<List<T>>()

        var page: Int = 0
        // Example: 10 items with page size 4 give ranges 0-4, 4-8 and 8-10, the last end clamped
        // from 12; page 3 would start at 12, not below 10, so three chunks result.
        while (page * tempPageSize < listSize) {
            var endIndex: Int = page * tempPageSize + tempPageSize
            if (endIndex > listSize) {
                endIndex = listSize
            }
            // subList returns views of listData, so when the input was already a List the chunks
            // read through to the caller's list.
            result.add(listData.subList(page * tempPageSize, endIndex))
            page++
        }
        return result
    }

    fun <T, R> queryList(inParams: Collection<T>?, action: Function1<Collection<T>, Collection<R>?>): List<R> {
        return queryList(MAX_GREEN_DAO_IN_PARAMS, inParams, action)
    }

    /**
     * 查询操作
     * 分批查询 最后再汇集结果
     */
    fun <T, R> queryList(
        pageSize: Int,
        inParams: Collection<T>?,
        action: Function1<Collection<T>, Collection<R>?>
    ): List<R> {
        // Batch results are appended in batch order; null or empty results add nothing, so the
        // returned list may be empty but never null.
        val list: MutableList<R> = ArrayList<R>()
        spiltList<T>(pageSize, inParams, { collection ->
            val result: Collection<R>? = action.invoke(collection)
            if (result != null && !result.isEmpty()) {
                list.addAll(result)
            }
        })
        return list
    }

    /**
     * 删除等操作
     * 分批执行即可
     */
    fun <T, R> deleteList(inParams: Collection<T>?, action: Function1<Collection<T>, Collection<R>?>) {
        spiltList<T>(MAX_GREEN_DAO_IN_PARAMS, inParams, { collection -> action.invoke(collection) })
    }

    fun <T> spiltList(pageSize: Int, list: Collection<T>?, action: Function1<Collection<T>, Unit>) {
        val spiltList: Collection<Collection<T>>? = spiltList<T>(list, if (pageSize < 1) 1 else pageSize)
        if (spiltList == null || spiltList.isEmpty()) {
            return
        }

        for (collection in spiltList) {
            action.invoke(collection)
        }
    }

    /**
     * 线程切换处理
     * @param isRunMain true 主线程处理
     */
    fun switchThread(isRunMain: Boolean, action: () -> Unit) {
        if (isRunMain) {
            // Off the main looper the action is posted through XhBaseApplication.mMainHandler and
            // runs after this call returns; on the main thread it runs at once.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                XhBaseApplication.mMainHandler.post { action.invoke() }
            } else {
                action.invoke()
            }
        } else {
            // With isRunMain false the action runs on whatever thread called this.
            action.invoke()
        }
    }

    /**
     * 清除Glide 缓存
     */
    fun clearGlideCache(context: Context, action: () -> Unit) {
        CoroutineScope(Dispatchers.Main).launch {
            val glide: Glide = Glide.get(XhBaseApplication.mContext)
            //主线程执行 瞬画
            glide.clearMemory()

            // The disk clear runs on the IO dispatcher and is awaited, so action runs back on the
            // main dispatcher only after both caches are cleared.
            async {
                //子线程执行 异步
                withContext(Dispatchers.IO) {
                    glide.clearDiskCache()
                }
            }.await()

            action.invoke()
        }
    }
}
