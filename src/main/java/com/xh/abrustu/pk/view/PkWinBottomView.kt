/*
 * Shows one ranking row from a PkRankBean: rank, student name, head images, game and net-win
 * counts, and a rank-change arrow. `update` is the only entry point. It first makes the root
 * visible again, so a row hidden by an earlier null comes back, and then fills every view from the
 * bean. `filterType` is read on every call, so it must be set before `update` for the school-name
 * line to show or hide as intended.
 */
package com.xh.abrustu.pk.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.xh.abrustu.R
import com.xh.abrustu.networkapi.entity.PkRankBean
import com.xh.abrustu.pk.utils.PkUtils
import com.xh.brush.view.base.BaseDataFrameLayout
import com.xh.common.util.Utils
import kotlin.math.abs

/**
 * 类描述：展示清单底部布局
 */
class PkWinBottomView : BaseDataFrameLayout<PkRankBean?> {

    /** 筛选类型 */
    var filterType = 0

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun layoutId(): Int {
        return R.layout.view_pk_win_bottom
    }

    override fun update(data: PkRankBean?) {

        // This reset must come before the null check: the same view can be hidden by a null bean
        // and later given real data.
        rootView.findViewById<RelativeLayout>(R.id.root_view).visibility = VISIBLE

        if (data == null) {
            rootView.findViewById<RelativeLayout>(R.id.root_view).visibility = GONE
            return
        }

        rootView.findViewById<TextView>(R.id.item_index).text = data.rank.toString()

        // Only filter types 4 and 5 show the school name; any other value, such as 0 or 3, hides
        // it.
        if(filterType == 4||filterType == 5) {
            rootView.findViewById<TextView>(R.id.item_school_name).visibility = View.VISIBLE
            rootView.findViewById<TextView>(R.id.item_school_name).text = data.schoolName
        }else{
            rootView.findViewById<TextView>(R.id.item_school_name).visibility = View.GONE
        }
        rootView.findViewById<TextView>(R.id.item_student_name).text = data.studentName

        val pkHeaderImages = data.headImgList
        val pkRankHeaderView = rootView.findViewById(R.id.item_user_icon) as PkRankHeaderView

        PkUtils.loadDefaultPic(pkRankHeaderView, pkHeaderImages)
        rootView.findViewById<TextView>(R.id.tv_total_number).text = "总场：%s".format(data.gameCount)
        rootView.findViewById<TextView>(R.id.tv_win_number).text = "净胜场：%s".format(data.victoryCount)
        // The arrow is hidden first and shown again only when rankCacheBean is present.
        rootView.findViewById<TextView>(R.id.tv_arrow).visibility = View.GONE
        data.rankCacheBean?.let {
            rootView.findViewById<TextView>(R.id.tv_arrow).visibility = View.VISIBLE
            // A change of 3 gets the up icon, the `color_91F896` text color and the text "3". A
            // change of -2 gets the down icon, `color_FF8686` and the text "2".
            if (it.changeRank > 0) {
                rootView.findViewById<TextView>(R.id.tv_arrow).setCompoundDrawablesWithIntrinsicBounds(Utils.getDrawable(rootView.context, R.mipmap.shangshen), null, null, null)
                rootView.findViewById<TextView>(R.id.tv_arrow).setTextColor(Utils.getColor(rootView.context, R.color.color_91F896))
            } else if (it.changeRank < 0) {
                rootView.findViewById<TextView>(R.id.tv_arrow).setCompoundDrawablesWithIntrinsicBounds(Utils.getDrawable(rootView.context, R.mipmap.xiajiang), null, null, null)
                rootView.findViewById<TextView>(R.id.tv_arrow).setTextColor(Utils.getColor(rootView.context, R.color.color_FF8686))
            } else {
                // A change of zero hides the arrow, though its text is still set to "0" below.
                rootView.findViewById<TextView>(R.id.tv_arrow).visibility = View.GONE
            }
            // The icon and color carry the direction, so only the size of the change is shown.
            rootView.findViewById<TextView>(R.id.tv_arrow).text = abs(it.changeRank).toString()
        }
    }

    override fun initListener() {
        super.initListener()
    }

}
