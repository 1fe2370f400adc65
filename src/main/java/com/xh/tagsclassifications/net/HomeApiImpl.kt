/*
 * Student-scoped API calls build their paths from getUserId() and send them to
 * LibConfig.APP_SERVICE_ID through request helpers inherited from BaseBrushApiImpl. Creating and
 * listing categories are asynchronous calls that report to the supplied listener. Label info is
 * fetched with a synchronous request inside a suspend function, which returns null when there is
 * no user or the response fails.
 */
package com.xh.tagsclassifications.net

import com.xh.tagsclassifications.LibConfig
import com.xh.tagsclassifications.bean.AllLabelBean
import com.xh.tagsclassifications.bean.CollectCategoryBean
import com.xh.tagsclassifications.bean.CollectCreateRequest
import com.xh.tagsclassifications.net.listener.AbstractOnApiListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale

object HomeApiImpl : BaseBrushApiImpl() {

    const val URL_CONFIG_INFO = "/api/v1/config/student/%s/config/info"
    const val URL_DICTIONARIES = "/api/v1/config/%s/dictionaries"

    /**
     * 创建收集分类
     */
    fun createCategory(
        createRequest: CollectCreateRequest?,
        listener: AbstractOnApiListener<CollectCategoryBean>
    ) {
        val url = String.format(
            Locale.getDefault(),
            "/api/v1/category/student/%s/collect/category/create",
            getUserId()
        )
        postRequest(LibConfig.APP_SERVICE_ID, url, createRequest, listener)
    }

    /**
     * 收纳盒列表
     */
    fun getCategoryList(
        subjectId: Int,sortType:Int,
        listener: AbstractOnApiListener<List<CollectCategoryBean>>
    ) {
        val url = String.format(
            Locale.getDefault(),
            "/api/v1/category/student/%s/subject/%s/collect/category/list",
            getUserId(),
            subjectId
        )
        val map = HashMap<String, String>()
        // sortType goes out as a string query parameter, so 2 becomes sortType=2.
        map["sortType"] = sortType.toString()
        getRequest(LibConfig.APP_SERVICE_ID, url, map, listener)
    }

    suspend fun getLabelInfo() : AllLabelBean? {
        if (!checkUserNotEmpty()) {
            return null
        }
        val url = String.format(Locale.getDefault(), "/api/v1/config/student/${getUserId()}/label/info", getUserId())
        // requestSync blocks the thread, so it runs on Dispatchers.IO to keep the caller's thread
        // free.
        val response = withContext(Dispatchers.IO) {
            requestSync(
                "GET",
                LibConfig.APP_SERVICE_ID,
                url,
                null,
                null,
                AllLabelBean::class.java
            )
        }
        return if (response.isSuccess) response.data else null
    }
}
