/*
 * Shows posters in a ViewPager, with one full-size ImageView per poster. Each ImageView is created
 * once per position and kept in imageCacheMap. destroyItem only detaches the view, so paging back
 * reattaches the same view with its loaded image and click handler. Clicks go to
 * onPosterClickListener and are also reported to the analytics helper.
 */
package com.xh.abrustu.competition.adapter

import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.abrustu.competition.bean.MatchPosterResponse
import com.xh.common.util.GlideUtils

class MatchPosterAdapter(private val posterList: List<MatchPosterResponse>) : PagerAdapter() {
    /**
     * Keyed by page position, and entries are never removed, so every page ever visited stays in
     * memory for the adapter's lifetime.
     */
    private val imageCacheMap: SparseArray<ImageView>
    /**
     * The listener is read when a click happens, so it can be set or changed after pages have been
     * created.
     */
    var onPosterClickListener: OnPosterClickListener? = null

    init {
        AppMethodBeat.i(5220)
        imageCacheMap = SparseArray()
        AppMethodBeat.o(5220)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        AppMethodBeat.i(5222)
        val poster = posterList[position]
        var imageView: ImageView? = imageCacheMap[position]
        if (imageView == null) {
            imageView = ImageView(container.context)
            // A null or empty URL leaves the ImageView blank instead of starting a load.
            if (!poster.url.isNullOrEmpty()) {
                GlideUtils.loadImageWithGlide2(poster.url!!, imageView, null, true, null)
            }
            imageView.setOnClickListener {
                AppMethodBeat.i(5226)
                onPosterClickListener?.onPosterClick(poster)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                AppMethodBeat.o(5226)
            }
            imageCacheMap.put(position, imageView)
        }
        // -1 is MATCH_PARENT, so the poster fills the page in both directions.
        container.addView(imageView, ViewGroup.LayoutParams(-1, -1))
        AppMethodBeat.o(5222)
        return imageView
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        AppMethodBeat.i(5223)
        // An identity check works because instantiateItem returns the view itself as the page key.
        val isFromObject = view == `object`
        AppMethodBeat.o(5223)
        return isFromObject
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        AppMethodBeat.i(5224)
        container.removeView(`object` as View)
        AppMethodBeat.o(5224)
    }

    override fun getCount(): Int {
        AppMethodBeat.i(5225)
        val size = posterList.size
        AppMethodBeat.o(5225)
        return size
    }

    interface OnPosterClickListener {
        fun onPosterClick(poster: MatchPosterResponse)
    }
}
