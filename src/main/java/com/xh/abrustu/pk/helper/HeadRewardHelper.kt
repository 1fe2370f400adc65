/*
 * Fetches the list of reward popups from the server and shows them one at a time as avatar reward
 * dialogs. The reward in `dataList` at index 0 is the one on screen, and it stays there until its
 * fix request succeeds. A click on an entry without a rank sends the fix request right away. A
 * ranked entry first uploads the file whose path is held in the clicked view's tag, then sends the
 * uploaded URL. On a successful fix, the head entry is dropped and `checkRewardList` shows the
 * next one. `checkHeadReward` must run first, since it sets the `activity` that every later
 * callback uses.
 */
package com.xh.abrustu.pk.helper

import android.app.Activity
import android.view.View
import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.abrustu.networkapi.PkHomeApiImpl
import com.xh.abrustu.networkapi.entity.MatchInspirePopupBean
import com.xh.abrustu.pk.dialog.PkDialogFractory
import com.xh.brush.activity.BaseBrushActivity
import com.xh.common.http.RequestFailBean
import com.xh.common.listener.AbstractOnApiListener
import com.xh.common.util.UploadUtils
import com.xh.common.util.Utils
import java.io.File
import java.util.ArrayList
import java.util.HashMap

class HeadRewardHelper {


    /**
     * Set by `checkHeadReward` and used by every callback for error handling; the loader paths
     * cast it to `BaseBrushActivity`.
     */
    var activity: Activity? = null
    //需要处理的奖励列表
    var dataList: MutableList<MatchInspirePopupBean> = ArrayList()

    fun checkHeadReward(activity: Activity) {
        AppMethodBeat.i(7091)
        this.activity = activity
        // A null response keeps the previous list, and `checkRewardList` still runs, so leftover
        // entries can reappear.
        PkHomeApiImpl.getPkApi().getPopupList(object :
                AbstractOnApiListener<MutableList<MatchInspirePopupBean>?>() {
            override fun onSuccess(data: MutableList<MatchInspirePopupBean>?) {
                AppMethodBeat.i(7088)
                if (data != null) {
                    dataList = data
                }
                checkRewardList()
                AppMethodBeat.o(7088)
            }

            override fun onError(bean: RequestFailBean?) {
                AppMethodBeat.i(7089)
                // On failure no dialog is shown and the list is left unchanged.
                Utils.httpFailed(activity, bean)
                AppMethodBeat.o(7089)
            }
        })
        AppMethodBeat.o(7091)
    }

    /**
     *奖励弹出的逻辑
     */
    fun checkRewardList() {
        AppMethodBeat.i(7092)
        // An empty list ends the chain with no dialog.
        if (!Utils.isListEmpty(dataList)) {
            // Peeks rather than removes, so if the fix fails the same reward stays at the head.
            val bean: MatchInspirePopupBean = dataList[0]
            PkDialogFractory.getInstance().showAvatarsRewardDialog(activity, bean) { view, _ ->
                AppMethodBeat.i(7096)
                // A rapid repeat click returns early, still closing the trace bracket, so one
                // reward is not submitted twice.
                if (Utils.isFastDoubleClickForSecond()) {
                    AppMethodBeat.o(7096)
                    return@showAvatarsRewardDialog
                }
                // Rewards without a rank need no upload.
                if (bean.rank == null) {
                    normalWindow(bean, view)
                } else {
                    //有排名时先上传头像
                    specialWindow(bean, view)
                }
                AppMethodBeat.o(7096)
            }
        }
        AppMethodBeat.o(7092)
    }

    private fun normalWindow(bean: MatchInspirePopupBean, view: View) {
        AppMethodBeat.i(7093)
        (activity as BaseBrushActivity).showLoader()
        // An empty string is sent as the new image URL alongside the existing `imgUrl`.
        showFix(bean.matchId, bean.imgUrl, "")
        AppMethodBeat.o(7093)
    }

    private fun specialWindow(bean: MatchInspirePopupBean, view: View) {
        AppMethodBeat.i(7094)
        (activity as BaseBrushActivity).showLoader()
        // When the tag is not a String, nothing is uploaded and no fix request is sent.
        if (view.tag is String) {
            val path = view.tag as String
            UploadUtils.uploadFiles(File(path), object : UploadUtils.UploadCallback {
                override fun onUploadFinish(uploadResultMap: HashMap<String, UploadUtils.UploadResultBean>) {
                    AppMethodBeat.i(7097)
                    var failBean: RequestFailBean? = null
                    // Any single failed entry aborts the whole step; the scan stops at the first
                    // failure found.
                    for (uploadResultBean in uploadResultMap.values) {
                        if (uploadResultBean.requestFailBean != null) {
                            failBean = uploadResultBean.requestFailBean
                            break
                        }
                    }
                    if (failBean != null) {
                        (activity as BaseBrushActivity).closeLoader()
                        Utils.httpFailed(activity, failBean)
                        AppMethodBeat.o(7097)
                        return
                    }
                    // Looks up the result by the same path that was uploaded; if it is absent, a
                    // null URL is sent.
                    val uploadResultBean = uploadResultMap[path]
                    showFix(
                        bean.matchId,
                        bean.imgUrl,
                        uploadResultBean?.uploadUrl
                    )
                    AppMethodBeat.o(7097)
                }
            })
        }
        AppMethodBeat.o(7094)
    }

    /**
     * Reports the chosen reward to the server; on success it closes the loader, removes the head
     * entry and recurses into `checkRewardList`, so the dialogs appear strictly one after another.
     */
    fun showFix(matchId: String?, oldImgUrl: String?, newImgUrl: String?) {
        AppMethodBeat.i(7095)
        PkHomeApiImpl.getPkApi()
            .getPopupFix(matchId, oldImgUrl, newImgUrl, object : AbstractOnApiListener<String>() {
                override fun onSuccess(code: String) {
                    AppMethodBeat.i(7098)
                    (activity as BaseBrushActivity).closeLoader()
                    // This guard keeps `removeAt(0)` from running on an empty list.
                    if (!Utils.isListEmpty(dataList)) {//查看下一个
                        dataList.removeAt(0)
                        checkRewardList()
                    }
                    AppMethodBeat.o(7098)
                }

                // On error the head entry is kept and no further dialog appears until
                // `checkRewardList` is called again.
                override fun onError(bean: RequestFailBean?) {
                    AppMethodBeat.i(7099)
                    (activity as BaseBrushActivity).closeLoader()
                    Utils.httpFailed(activity, bean)
                    AppMethodBeat.o(7099)
                }
            })
        AppMethodBeat.o(7095)
    }
}
