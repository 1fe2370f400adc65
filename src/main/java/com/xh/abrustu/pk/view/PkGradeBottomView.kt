/*
 * Binds one ranking entry (a PkRankBean) into a bottom bar inflated from view_pk_grade_bottom,
 * covering rank, optional school name, student name, avatar, grade badge, star count and
 * rank-change arrow. Callers set filterType before calling update, because update reads it to
 * decide whether the school name is shown. A null entry hides the whole bar. A later non-null
 * entry shows it again, since every call starts by making it visible.
 */
package com.xh.abrustu.pk.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.xh.abrustu.R
import com.xh.abrustu.networkapi.entity.PkRankBean
import com.xh.abrustu.pk.helper.DanLevelHelper
import com.xh.abrustu.pk.utils.PkUtils
import com.xh.brush.view.base.BaseDataFrameLayout
import com.xh.common.util.Utils

class PkGradeBottomView : BaseDataFrameLayout<Any?> {

    /**
     * Only the values 4 and 5 make update show item_school_name. Any other value hides it. It is
     * read on each update call, so changing it takes effect only on the next update.
     */
    var filterType = 0

    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}

    /**
     * Generic entry point from the base class. It casts to PkRankBean?, so callers must pass a
     * PkRankBean or null. Any other type throws ClassCastException.
     */
    override fun update(o: Any?) {
        update(o as PkRankBean?)
    }

    override fun initView() {
        super.initView()
    }

    fun update(data: PkRankBean?) {
        val rootView = rootView
        // Reset to visible first so that a bar hidden by an earlier null update reappears once
        // real data arrives.
        rootView.findViewById<RelativeLayout>(R.id.root_view).visibility = View.VISIBLE
        if (data == null) {
            rootView.findViewById<RelativeLayout>(R.id.root_view).visibility = View.GONE
            return
        }
        rootView.findViewById<TextView>(R.id.item_index).text = data.rank.toString()
        //学校名称
        if (filterType == 4 || filterType == 5) {
            rootView.findViewById<TextView>(R.id.item_school_name).visibility = View.VISIBLE
            rootView.findViewById<TextView>(R.id.item_school_name).text = data.schoolName
        } else {
            rootView.findViewById<TextView>(R.id.item_school_name).visibility = View.GONE
        }
        rootView.findViewById<TextView>(R.id.item_student_name).text = data.studentName
        val picList = data.headImgList
        //这个地方 展示头像
        PkUtils.loadDefaultPic(rootView.findViewById(R.id.item_user_icon), picList)
        // Looks up the grade entry for the star total. When one is found, it supplies the badge
        // image URL, the name resource and the minLevel/danLevel bounds used to compute the star
        // count shown.
        val danPicLocal = DanLevelHelper.getDanLevelHelper().getDanWeiPic(data.star)
        if (danPicLocal != null) {
            // The displayed count comes from PkUtils.getLevel with the raw star total and this
            // grade's bounds, not from data.star directly.
            val levelAndStar = PkUtils.getLevel(data.star, danPicLocal.minLevel, danPicLocal.danLevel)
            //展示段位图
            val picUrl = danPicLocal.imgUrl
            PkUtils.oldLoadImageFitCenter(picUrl, rootView.findViewById<ImageView>(R.id.iv_grade))
            val nameResId = DanLevelHelper.getDanWeiPic(danPicLocal.danLevelName)
            val pic = rootView.findViewById<ImageView>(R.id.iv_grade_name)
            pic.setImageResource(nameResId)
            //这个地方展示星星数量
            rootView.findViewById<TextView>(R.id.tv_star_num).text = String.format("x%s", levelAndStar)
        } else {
            // No matching grade: no badge or name image is set here, and the raw star total is
            // shown, for example star 12 gives "x12".
            rootView.findViewById<TextView>(R.id.tv_star_num).text = String.format("x%s", data.star)
        }
        //升起数量
        val cacheBean = data.rankCacheBean
        // The arrow is hidden first and shown again only when a cache bean is present.
        rootView.findViewById<TextView>(R.id.tv_arrow).visibility = View.GONE
        // Positive changeRank gets the shangshen icon in color_91F896, and negative gets the
        // xiajiang icon in color_FF8686. Zero hides the arrow again. For example, changeRank -3
        // shows the xiajiang icon with text "3".
        if (cacheBean != null) {
            rootView.findViewById<TextView>(R.id.tv_arrow).visibility = View.VISIBLE
            if (cacheBean.changeRank > 0) {
                rootView.findViewById<TextView>(R.id.tv_arrow).setCompoundDrawablesWithIntrinsicBounds(
                    Utils.getDrawable(rootView.context, R.mipmap.shangshen), null, null, null)
                rootView.findViewById<TextView>(R.id.tv_arrow).setTextColor(Utils.getColor(rootView.context,
                    R.color.color_91F896))
            } else if (cacheBean.changeRank < 0) {
                rootView.findViewById<TextView>(R.id.tv_arrow).setCompoundDrawablesWithIntrinsicBounds(
                    Utils.getDrawable(rootView.context, R.mipmap.xiajiang), null, null, null)
                rootView.findViewById<TextView>(R.id.tv_arrow).setTextColor(Utils.getColor(rootView.context,
                    R.color.color_FF8686))
            } else {
                rootView.findViewById<TextView>(R.id.tv_arrow).visibility = View.GONE
            }
            // The text is set even when changeRank is zero and the arrow is hidden. The sign is
            // carried only by the icon and color, so the absolute value is shown.
            rootView.findViewById<TextView>(R.id.tv_arrow).text = Math.abs(cacheBean.changeRank).toString()
        }
    }

    override fun initListener() {
        super.initListener()
    }

    override fun layoutId(): Int {
        return R.layout.view_pk_grade_bottom
    }
}
