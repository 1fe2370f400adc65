/*
 * Drives an honor room screen: it restores a previously chosen season from a local cache, asks the
 * model for that season's honor data, fills in image URLs from a shared picture map and hands the
 * lists to the view. It also changes the user's badge and head portrait: each change is a lazy
 * Observable that calls the server and then updates the stored URL and the view, and the changes
 * run one after another through concat. init must run first, since it supplies the season list,
 * the current URLs and the season number that the other methods read. The running subscription is
 * kept in disposable so that onDestroy can cancel it.
 */
package com.xh.abrustu.pk.presenter

import android.os.Bundle

import com.google.gson.Gson
import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.abrustu.networkapi.PkHomeApiImpl
import com.xh.abrustu.networkapi.entity.PkHomeEntity
import com.xh.abrustu.pk.bean.HonorRoomData
import com.xh.abrustu.pk.bean.HonorRoomDto
import com.xh.abrustu.pk.bean.SelectableBadge
import com.xh.abrustu.pk.model.HonorRoomModel
import com.xh.abrustu.pk.utils.PkUtils
import com.xh.abrustu.pk.view.IHonorRoomView
import com.xh.common.http.RequestFailBean
import com.xh.common.listener.AbstractOnApiListener
import com.xh.common.managers.PaperDBManager
import com.xh.common.util.CustomToastUtil
import com.xh.common.util.EventBusUtil
import com.xh.common.util.EventMsg
import com.xh.xhcore.common.base.XhBasePresenter
import com.xh.xhcore.common.http.strategy.LogUtils

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class HonorRoomPresenter : XhBasePresenter<IHonorRoomView?>() {

    private val mModel: HonorRoomModel

    /**
     * 赛季列表
     */
    private var seasonList: MutableList<PkHomeEntity.SeasonDtoList?>? = null

    /**
     * 当前赛季
     */
    var season: Int? = null

    /**
     * 选中的赛季
     */
    var selectedSeasonPosition = 0
        set(value) {
            // Every assignment, including the ones made while restoring in init, writes the chosen
            // season number back to the cache under the honorRoom key.
            AppMethodBeat.i(7110)
            field = value
            saveSelectedSeasonId()
            AppMethodBeat.o(7110)
        }

    /**
     * Holds the badge URL the user currently wears. changeHeadInfo compares against it to skip
     * unchanged picks, and changeBadge replaces it after the server accepts the change.
     */
    var badgeUrl: String? = null
    /**
     * Holds the current portrait URL, compared and updated the same way as badgeUrl, by
     * changePortrait.
     */
    var headPortraitUrl: String? = null
    /**
     * Kept so that onDestroy can cancel the concat chain started by changeHeadInfo.
     */
    var disposable: Disposable? = null

    init {
        AppMethodBeat.i(7102)
        mModel = HonorRoomModel()
        AppMethodBeat.o(7102)
    }

    private fun saveSelectedSeasonId() {
        AppMethodBeat.i(7112)
        // The position indexes the list directly, so it must be in range. A missing list or a null
        // entry stores season 0.
        val season: Int =
            if (seasonList != null) seasonList!![selectedSeasonPosition]?.season ?: 0 else 0
        PaperDBManager.updateSeasonCache("honorRoom", season)
        AppMethodBeat.o(7112)
    }

    fun init(extras: Bundle?) {
        AppMethodBeat.i(7115)
        // The list is read as given, so null entries may remain; the loop below and later indexing
        // allow for them.
        seasonList = extras?.getParcelableArrayList("KEY_PK_SEASON_LIST")
        val selectedSeason = PaperDBManager.getSeasonCache("honorRoom")
        // -1 from the cache is treated as nothing saved, and the default position 0 is kept.
        if (selectedSeason != -1 && !seasonList.isNullOrEmpty()) {
            var i = 0
            // The loop does not stop at the first hit, so the last match wins; if season 3 sits at
            // positions 1 and 4, position 4 is chosen. Each match also goes through the setter and
            // rewrites the cache.
            for (seasonListDto in seasonList!!) {
                if (seasonListDto?.season == selectedSeason) {
                    selectedSeasonPosition = i
                }
                i++
            }
        }
        mView?.initSeasonFilterPopupWindow(seasonList?.filterNotNull())
        badgeUrl = extras?.getString("KEY_HEAD_BADGE")
        headPortraitUrl = extras?.getString("KEY_HEAD_PORTRAIT")
        mView?.setHeadInfos(badgeUrl, headPortraitUrl)
        // When extras is non-null, a missing key gives 0 rather than null, so season is null only
        // when extras itself is null.
        season = extras?.getInt("KEY_PK_SEASON")
        // Runs last so that the restored position is used for the first request.
        requestData()
        AppMethodBeat.o(7115)
    }

    fun requestData() {
        AppMethodBeat.i(7116)
        // The trace exit call comes before the early return so the enter/exit pair stays balanced;
        // with no seasons, no progress is shown and nothing is requested.
        if (seasonList.isNullOrEmpty()) {
            AppMethodBeat.o(7116)
            return
        }
        val season: Int = seasonList!![selectedSeasonPosition]!!.season
        mView?.showProgress()
        mModel.requestHornorData(season, object : AbstractOnApiListener<String>() {
            override fun onSuccess(data: String?) {
                AppMethodBeat.i(7104)
                mView?.hideProgress()
                // An empty body or an empty list hides the progress but leaves the view's data
                // unchanged.
                if (!data.isNullOrEmpty()) {
                    val honorRoomData = Gson().fromJson(data, HonorRoomData::class.java)
                    val honorRoomDtoList = honorRoomData.honorRoomDtoList as MutableList<HonorRoomDto>
                    if (honorRoomDtoList.isNotEmpty()) {
                        // URLs are bound before refreshData so the view receives items that
                        // already carry their image URLs.
                        bindImgUrl(honorRoomDtoList)
                        mView?.refreshData(honorRoomDtoList)
                    }
                }
                AppMethodBeat.o(7104)
            }

            override fun onError(bean: RequestFailBean?) {
                AppMethodBeat.i(7106)
                mView?.hideProgress()
                mView?.httpFailed(bean)
                AppMethodBeat.o(7106)
            }
        })
        AppMethodBeat.o(7116)
    }

    /**
     * For each honor item and each rank image, sets url from the lookup of its imgId in
     * PkUtils.pkPictureMap, changing the list in place; null or empty sub-lists are skipped.
     */
    private fun bindImgUrl(honorRoomDtoList: MutableList<HonorRoomDto>) {
        AppMethodBeat.i(7117)
        val picOss = PkUtils.pkPictureMap
        for (roomDto in honorRoomDtoList) {
            val subjectPkHonorDtoList = roomDto.subjectPkHonorDtoList
            if (!subjectPkHonorDtoList.isNullOrEmpty()) {
                for (subjectPkHonorDto in subjectPkHonorDtoList) {
                    val imgId = subjectPkHonorDto.imgId
                    subjectPkHonorDto.url = picOss[imgId]
                }
            }
            val badgeList = roomDto.danImgDtoList
            if (!badgeList.isNullOrEmpty()) {
                for (honorRoomBadge in badgeList) {
                    val imgId = honorRoomBadge.imgId
                    honorRoomBadge.url = picOss[imgId]
                }
            }
        }
        AppMethodBeat.o(7117)
    }

    val currentSeasonName: CharSequence?
        get() {
            AppMethodBeat.i(7118)
            // Null when the list is null or the entry at the selected position is null.
            val name: CharSequence? = seasonList?.get(selectedSeasonPosition)?.seasonName
            AppMethodBeat.o(7118)
            return name
        }

    /**
     * 修改徽章和头像
     */
    fun changeHeadInfo(selectedSBadge: SelectableBadge?, headPortrait: SelectableBadge?) {
        AppMethodBeat.i(7120)
        // A change is queued only when its URL differs from the current one and it has a non-empty
        // id; a portrait also needs a season. For example, the same badge with a new portrait
        // queues only the portrait request. With nothing queued, no progress is shown.
        val observableList: MutableList<Observable<Boolean>> = ArrayList()
        if (selectedSBadge != null) {
            val selectedBadgeUrl = selectedSBadge.url
            if (selectedBadgeUrl != badgeUrl && !selectedSBadge.id.isNullOrEmpty()) {
                observableList.add(changeBadge(selectedSBadge))
            }
        }
        if (headPortrait != null) {
            val selectedPortraitUrl = headPortrait.url
            if (selectedPortraitUrl != headPortraitUrl && !headPortrait.id.isNullOrEmpty()
                && season != null
            ) {
                observableList.add(changePortrait(headPortrait))
            }
        }
        if (observableList.isNotEmpty()) {
            mView?.showProgress()
            // concat subscribes to the queued requests in order, badge before portrait, and an
            // error ends the chain, so a failed badge change means the portrait request is never
            // sent.
            disposable = Observable.concat(observableList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    AppMethodBeat.i(7127)
                    AppMethodBeat.o(7127)
                }, {
                    AppMethodBeat.i(7128)
                    LogUtils.d("修改日志", "onError")
                    mView?.hideProgress()
                    EventBusUtil.sendMsg(EventMsg("UPDATE_HOME"))
                    AppMethodBeat.o(7128)
                }, {
                    AppMethodBeat.i(7131)
                    LogUtils.d("修改日志", "onComplete")
                    CustomToastUtil.showSuccessToast("修改成功")
                    EventBusUtil.sendMsg(EventMsg("UPDATE_HOME"))
                    mView?.hideProgress()
                    AppMethodBeat.o(7131)
                })
        }
        AppMethodBeat.o(7120)
    }

    private fun changeBadge(selectedSBadge: SelectableBadge): Observable<Boolean> {
        AppMethodBeat.i(7122)
        // Observable.create is lazy, so the server request is sent only when concat subscribes to
        // it.
        val booleanObservable: Observable<Boolean> =
            Observable.create { emitter: ObservableEmitter<Boolean> ->
                AppMethodBeat.i(7133)
                mModel.changeBadge(selectedSBadge.id!!, object : AbstractOnApiListener<String>() {
                    override fun onSuccess(data: String?) {
                        AppMethodBeat.i(7105)
                        // The new URL is taken as current only after success, and it is also saved
                        // through PkUtils.
                        badgeUrl = selectedSBadge.url
                        mView?.setHeadInfos(badgeUrl, null)
                        PkUtils.savePkHeadOrBadgeUrl(1, badgeUrl)
                        emitter.onNext(true)
                        emitter.onComplete()
                        AppMethodBeat.o(7105)
                    }

                    override fun onError(bean: RequestFailBean?) {
                        AppMethodBeat.i(7107)
                        LogUtils.d("修改日志", "修改徽章失败")
                        mView?.httpFailed(bean)
                        emitter.tryOnError(Throwable("网络请求失败"))
                        emitter.onComplete()
                        AppMethodBeat.o(7107)
                    }
                })
                AppMethodBeat.o(7133)
            }
        AppMethodBeat.o(7122)
        return booleanObservable
    }

    private fun changePortrait(headPortrait: SelectableBadge): Observable<Boolean> {
        AppMethodBeat.i(7123)
        val booleanObservable: Observable<Boolean> =
            Observable.create { emitter: ObservableEmitter<Boolean> ->
                AppMethodBeat.i(7134)
                // season!! relies on changeHeadInfo having queued this only when season is
                // non-null.
                PkHomeApiImpl.getPkApi()
                    .headPortrait(season!!, headPortrait.id, object : AbstractOnApiListener<Boolean?>() {
                        override fun onSuccess(data: Boolean?) {
                            AppMethodBeat.i(7150)
                            headPortraitUrl = headPortrait.url
                            mView?.setHeadInfos(null, headPortraitUrl)
                            emitter.onNext(true)
                            emitter.onComplete()
                            AppMethodBeat.o(7150)
                        }

                        override fun onError(bean: RequestFailBean) {
                            AppMethodBeat.i(7152)
                            LogUtils.d("修改日志", "修改头像失败")
                            mView?.httpFailed(bean)
                            emitter.tryOnError(Throwable("网络请求失败"))
                            emitter.onComplete()
                            AppMethodBeat.o(7152)
                        }
                    })
                AppMethodBeat.o(7134)
            }
        AppMethodBeat.o(7123)
        return booleanObservable
    }

    override fun onDestroy() {
        AppMethodBeat.i(7125)
        // Disposes only when a chain exists and is still active; requests already sent are not
        // recalled, but their results no longer reach the subscriber.
        if (disposable != null && !disposable!!.isDisposed) {
            disposable?.dispose()
        }
        AppMethodBeat.o(7125)
    }
}
