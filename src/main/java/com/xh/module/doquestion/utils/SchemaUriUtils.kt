/*
 * Holds at most one pending request that arrived through a schema URI and replays it later.
 * catchSchemaUri accepts a URI only when its host is this app's package name and its last path
 * segment is one of the two types. It then stores the type, paperId, fromPackageName and the
 * intent extras. openActBySchemaUriData sends the stored type to the do-question or proofread
 * screen through RouterManager. A newly caught URI replaces an older one that was never opened.
 */
package com.xh.module.doquestion.utils

import android.content.Intent
import com.xh.module.doquestion.manager.RouterManager
import com.xh.xhcore.common.base.XhBaseApplication

/**
 * 外部应用通过 schemaUri 打开答题组件：
 * `<scheme>://<本应用包名>/<type>?paperId=<试卷id>&fromPackageName=<调用方包名>`，
 * type 为 [TYPE_DO_QUESTION]（答题）或 [TYPE_PROOFREAD]（校对）。
 * [catchSchemaUri] 记下数据，[openActBySchemaUriData] 打开对应界面。
 */
object SchemaUriUtils {
    const val TYPE_DO_QUESTION = "doQuestion"
    const val TYPE_PROOFREAD = "proofread"
    private const val KEY_PAPER_ID = "paperId"
    private const val KEY_FROM_PACKAGE_NAME = "fromPackageName"

    /**
     * 待打开的 schemaUri 数据
     */
    private var schemaUriData: SchemaUriData? = null

    /**
     * 解析 intent 中的 schemaUri，是本组件的 uri 时记下并返回 true
     */
    @JvmStatic
    fun catchSchemaUri(intent: Intent?): Boolean {
        // An intent without data is not a schema launch.
        val uri = intent?.data ?: return false
        val type = uri.lastPathSegment
        if (uri.host != XhBaseApplication.mContext.packageName || (type != TYPE_DO_QUESTION && type != TYPE_PROOFREAD)) {
            return false
        }
        schemaUriData = SchemaUriData(
            type,
            uri.getQueryParameter(KEY_PAPER_ID),
            uri.getQueryParameter(KEY_FROM_PACKAGE_NAME),
            intent.extras
        )
        return true
    }

    /**
     * 打开记下的 schemaUri 指向的界面
     * @param keepData 打开后是否保留数据（不保留时只打开一次）
     * @return 是否有数据可打开
     */
    @JvmStatic
    fun openActBySchemaUriData(keepData: Boolean): Boolean {
        val data = schemaUriData ?: return false
        if (!keepData) {
            // The data is cleared before routing, so with keepData false a second call returns
            // false.
            schemaUriData = null
        }
        when (data.type) {
            TYPE_DO_QUESTION -> RouterManager.openDoQuestion(data.paperId)
            TYPE_PROOFREAD -> RouterManager.openProofread(data.paperId)
        }
        // Returns true whenever data was stored, whichever branch ran.
        return true
    }
}
