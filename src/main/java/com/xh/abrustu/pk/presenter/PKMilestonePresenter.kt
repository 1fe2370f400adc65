/*
 * Drives the PK milestone screen. It reads a season list from the launch bundle and puts an "all"
 * entry with id 0 in front. It restores the last picked season from the PaperDB cache under the
 * key "milestone", then hands the list to the view before loading data. The selected index is the
 * shared state: every assignment to it writes the matching season id back to the cache, and
 * requestData and getCurrentSeasonName both read the season at that index. init must run first,
 * because until then seasonList is null and requestData does nothing.
 */
package com.xh.abrustu.pk.presenter

import android.os.Bundle
import com.google.gson.Gson
import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.abrustu.networkapi.entity.PkHomeEntity
import com.xh.abrustu.pk.model.PKMilestoneModel
import com.xh.abrustu.pk.view.IPKMilestoneView
import com.xh.common.constants.QuestionTypeMap
import com.xh.common.http.RequestFailBean
import com.xh.common.listener.AbstractOnApiListener
import com.xh.common.managers.PaperDBManager
import com.xh.common.pk.MilestoneSeasonData
import com.xh.common.pk.SubjectMilestoneDto
import com.xh.common.util.CustomToastUtil
import com.xh.xhcore.common.base.XhBasePresenter

class PKMilestonePresenter : XhBasePresenter<IPKMilestoneView>() {

    private val mModel: PKMilestoneModel = PKMilestoneModel()

    /**
     * Null until init runs; after init, index 0 is always the synthetic "全部" entry whose season id
     * is 0, and real seasons follow in bundle order.
     */
    private var seasonList: MutableList<PkHomeEntity.SeasonDtoList>? = null

    /**
     * Index into seasonList, not a season id; the setter persists the id at the new index, so
     * changing it from the view also changes what is restored next time.
     */
    var selectedSeasonPosition: Int = 0

        set(value) {
            AppMethodBeat.i(7159)
            field = value
            saveSelectedSeasonId()
            AppMethodBeat.o(7159)
        }

    /**
     * Looks up the season id at the current index and stores it under "milestone"; if seasonList
     * is still null it stores 0, the same id as the "all" entry.
     */
    private fun saveSelectedSeasonId() {
        AppMethodBeat.i(7161)
        val seasonId = seasonList?.get(selectedSeasonPosition)?.season ?: 0
        PaperDBManager.updateSeasonCache("milestone", seasonId)
        AppMethodBeat.o(7161)
    }

    /**
     * Order matters: the "all" entry must be inserted before the cached id is matched, so that a
     * cached 0 selects index 0, and the view must get the list before requestData reads it.
     */
    fun init(bundle: Bundle?) {
        AppMethodBeat.i(7162)

        seasonList = bundle?.getParcelableArrayList("KEY_PK_SEASON_LIST")
        // 在头部插入一个 全部 的数据，并给一个固定的id ： 0
        seasonList?.add(0, PkHomeEntity.SeasonDtoList(0, "全部"))

        //缓存的 赛季id
        val cacheSeasonId = PaperDBManager.getSeasonCache("milestone")
        // The code treats -1 as "no season cached yet", so the position stays at 0 ("all").
        if (cacheSeasonId != -1) {
            if (!seasonList.isNullOrEmpty()) {
                //缓存了之前选择过的赛季数据
                seasonList?.run {
                    // The loop does not stop at the first hit, so the last entry with the cached
                    // id wins. Each hit goes through the setter and writes the same id back to the
                    // cache.
                    forEachIndexed { index, seasonDtoList ->
                        seasonDtoList.season?.let { seasonId ->
                            if (seasonId == cacheSeasonId) {
                                selectedSeasonPosition = index
                            }
                        }
                    }
                }
            }
        }

        mView?.initSeasonFilterPopupWindow(seasonList)

        requestData()
        AppMethodBeat.o(7162)
    }

    /**
     * Sends a request only when the selected entry has a non-null season id; with a null list or a
     * null id there is no progress dialog and no callback.
     */
    fun requestData() {
        AppMethodBeat.i(7164)
        val seasonId = seasonList?.get(selectedSeasonPosition)?.season

        if (seasonId != null) {
            mView?.showProgress()

            mModel.getSeasonData(seasonId, object : AbstractOnApiListener<String>() {
                override fun onSuccess(data: String) {
                    AppMethodBeat.i(7160)
                    mView?.hideProgress()

                    // Stays null when Gson throws; the user then sees a toast and the view is not
                    // refreshed.
                    var seasonData: MilestoneSeasonData? = null

                    try {
                        seasonData = Gson().fromJson(data, MilestoneSeasonData::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        CustomToastUtil.showErrorToast("数据解析异常")
                    }

                    val subjectMilestoneDtoList: List<SubjectMilestoneDto>? = seasonData?.subjectMilestoneDtoList
                    // A missing or empty subject list skips refreshSeasonData, so the view keeps
                    // whatever it showed before.
                    if (!subjectMilestoneDtoList.isNullOrEmpty()) {
                        subjectMilestoneDtoList.forEach { subjectDto ->
                            subjectDto.subjectId.let {
                                // Fills the display name from the subject id; a null id gives an
                                // empty name rather than a lookup.
                                subjectDto.subjectName =
                                    if (it == null) "" else QuestionTypeMap.getSubjectName(it)
                            }
                        }
                        mView?.refreshSeasonData(subjectMilestoneDtoList)
                    }
                    AppMethodBeat.o(7160)
                }

                // The progress indicator is hidden before the failure is reported, matching the
                // success path.
                override fun onError(bean: RequestFailBean) {
                    AppMethodBeat.i(7163)
                    mView?.hideProgress()
                    mView?.httpFailed(bean)
                    AppMethodBeat.o(7163)
                }
            })
        }
        AppMethodBeat.o(7164)
    }


    fun getCurrentSeasonName(): CharSequence? {
        AppMethodBeat.i(7166)
        // Returns null before init; after init, index 0 yields "全部".
        val result = seasonList?.get(selectedSeasonPosition)?.seasonName
        AppMethodBeat.o(7166)
        return result
    }
}
