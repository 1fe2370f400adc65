/*
 * Shows the honor room screen: the user's name, a header with badge and portrait, two honor lists,
 * and a season filter. HonorRoomPresenter holds the state (chosen season position and name, badge
 * and portrait URLs), and the IHonorRoomView overrides here only paint what they are given.
 * Picking a season stores its position in the presenter and asks it for new data. The change
 * button opens a dialog whose confirmed choice goes back to presenter.changeHeadInfo. The season
 * popup exists only after initSeasonFilterPopupWindow has been called.
 */
package com.xh.abrustu.pk.view.impl

import android.view.View
import android.widget.CheckBox
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cpiz.android.bubbleview.BubblePopupWindow
import com.cpiz.android.bubbleview.BubbleStyle
import com.cpiz.android.bubbleview.BubbleTextView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.xh.abrustu.R
import com.xh.abrustu.networkapi.entity.PkHomeEntity
import com.xh.abrustu.pk.adapter.HonorRoomItemAdapter
import com.xh.abrustu.pk.bean.HonorRoomDto
import com.xh.abrustu.pk.bean.SelectableBadge
import com.xh.abrustu.pk.dialog.SelectPortraitACCDialog
import com.xh.abrustu.pk.presenter.HonorRoomPresenter
import com.xh.abrustu.pk.view.HonorRoomBadgeView
import com.xh.abrustu.pk.view.IHonorRoomView
import com.xh.abrustu.pk.view.PkHeaderView
import com.xh.abrustu.pk.view.SeasonSelectPopupWindow
import com.xh.common.base.BaseActivity
import com.xh.common.user.UserManager
import com.xh.common.util.ViewUtils
import com.xh.common.widget.BitmapCopyView
import com.xh.common.widget.PressEffectImageView
import com.xh.common.widget.PressEffectTextView

class HonorRoomActivity : BaseActivity<IHonorRoomView?, HonorRoomPresenter>(), IHonorRoomView, View.OnClickListener {
    /**
     * Stays null until initSeasonFilterPopupWindow runs, so a tap on the season box before then
     * opens nothing.
     */
    var seasonPopupWindow: SeasonSelectPopupWindow? = null
    override fun initPresenter(): HonorRoomPresenter {
        return HonorRoomPresenter()
    }

    override fun initView() {
        findViewById<CheckBox>(R.id.cb_competition_season).setOnClickListener(this)
        findViewById<PressEffectTextView>(R.id.tv_change).setOnClickListener(this)
        findViewById<PressEffectImageView>(R.id.iv_close).setOnClickListener(this)
        // The name is set only when the user manager is not empty; otherwise the layout's default
        // text stays.
        if (UserManager.getInstance().isNotEmpty()) {
            findViewById<TextView>(R.id.tv_name).text = UserManager.getInstance().getUserName()
        }
        findViewById<RecyclerView>(R.id.recycle_battle_honor).layoutManager =
            LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recycle_level_honor).layoutManager =
            LinearLayoutManager(this)

        // Called after the listeners and layout managers are set, so the views are ready for
        // anything the presenter sets from the launch extras.
        presenter.init(intent.extras)
    }

    /**
     * A null or empty URL is ignored, so the header keeps its current badge.
     */
    override fun setBadge(badgeUrl: String?) {
        if (!badgeUrl.isNullOrEmpty()) {
            findViewById<PkHeaderView>(R.id.pk_head_view).updateBadge(badgeUrl)
        }
    }

    override fun setHeadInfos(badgeUrl: String?, headPortraitUrl: String?) {

        // Each URL is checked on its own: an empty badge URL still lets a new portrait through,
        // and the other way round.
        if (!badgeUrl.isNullOrEmpty()) {
            findViewById<PkHeaderView>(R.id.pk_head_view).updateBadge(badgeUrl)
        }
        if (!headPortraitUrl.isNullOrEmpty()) {
            findViewById<PkHeaderView>(R.id.pk_head_view).updateHead(headPortraitUrl)
        }
    }

    override fun initSeasonFilterPopupWindow(seasonList: List<PkHomeEntity.SeasonDtoList>?) {
        findViewById<CheckBox>(R.id.cb_competition_season).text =
            presenter.currentSeasonName
        // A new popup is built on every call, replacing any earlier one and its listeners.
        seasonPopupWindow = SeasonSelectPopupWindow()
        seasonPopupWindow?.initSeasonOptions(
            this, seasonList, presenter.selectedSeasonPosition
        )
        // 设置 PopupWindow 的监听事件，用户选择赛季后，重新请求该赛季的数据
        seasonPopupWindow?.onItemClickListener = (object : SeasonSelectPopupWindow.OnItemClickListener {
            override fun onItemClick(selectedSeason: Int) {
                seasonPopupWindow?.dismiss()
                // The position is stored before requestData so the request uses the new season,
                // and the label is then read back from the presenter.
                presenter.selectedSeasonPosition = (selectedSeason)
                presenter.requestData()
                findViewById<CheckBox>(R.id.cb_competition_season).text =
                    presenter.currentSeasonName
            }
        })
        // 设置 PopupWindow 的监听事件，用户关闭弹窗后，下拉按钮自动恢复
        // 使用 lambda 表达式设置监听事件
        seasonPopupWindow?.setOnDismissListener {
            findViewById<CheckBox>(R.id.cb_competition_season).isChecked = false

        }
    }

    override fun refreshData(honorRoomDtoList: List<HonorRoomDto>) {

        // Both lists share the same DTO list; only the first argument differs, 1 for the battle
        // list and 2 for the level list.
        val battleHonorAdapter = HonorRoomItemAdapter(1, honorRoomDtoList)
        // Only the battle list reacts to a long press, showing that badge's condition text in a
        // bubble.
        battleHonorAdapter.onBadgeLongClickListener = (object : HonorRoomBadgeView.OnBadgeLongClickListener {
            override fun onBadgeLongClick(condition: String, v: View) {
                showBadgeRequirements(condition, v)
            }
        })
        findViewById<RecyclerView>(R.id.recycle_battle_honor).adapter = battleHonorAdapter
        // Posted so it runs after the new adapter has been laid out, and the background beside the
        // list then takes the list's height. Assigning layoutParams back to the view makes it
        // request a new layout, which changing the height field alone does not.
        findViewById<RecyclerView>(R.id.recycle_battle_honor).post {
            findViewById<RecyclerView>(R.id.recycle_battle_honor).measure(
                View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED
            )
            findViewById<BitmapCopyView>(R.id.iv_background1).layoutParams.height =
                findViewById<RecyclerView>(R.id.recycle_battle_honor).height
            findViewById<BitmapCopyView>(R.id.iv_background1).layoutParams =
                findViewById<BitmapCopyView>(R.id.iv_background1).layoutParams
        }
        findViewById<RecyclerView>(R.id.recycle_level_honor).adapter = HonorRoomItemAdapter(2, honorRoomDtoList)
        // The same sizing as for the battle list, applied to the level list and its own
        // background.
        findViewById<RecyclerView>(R.id.recycle_level_honor).post {
            findViewById<RecyclerView>(R.id.recycle_level_honor).measure(
                View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED
            )
            findViewById<BitmapCopyView>(R.id.iv_background2).layoutParams.height =
                findViewById<RecyclerView>(R.id.recycle_level_honor).height
            findViewById<BitmapCopyView>(R.id.iv_background2).layoutParams =
                findViewById<BitmapCopyView>(R.id.iv_background2).layoutParams
        }

    }


    /**
     * Builds a fresh bubble on each long press; the inflated BubbleTextView serves as both the
     * popup content and the bubble.
     */
    private fun showBadgeRequirements(condition: String, v: View) {
        val popupView =
            layoutInflater.inflate(R.layout.popup_badge_requirements, null, false) as BubbleTextView

        popupView.setFillColor(resources.getColor(R.color.color_66000000))
        popupView.setCornerRadius(resources.getDimension(R.dimen.dp_6))
        popupView.text = condition

        val popupWindow = BubblePopupWindow(popupView, popupView)

        // The arrow points up when the space below v is more than its height plus dp_30, and down
        // otherwise. For example, with a 60px badge and dp_30 at 90px, more than 150px must remain
        // below v for the Up arrow.
        popupWindow.showArrowTo(
            v,
            if (ViewUtils.distanceToScreenBottom(v) > v.height + resources.getDimension(R.dimen.dp_30)) BubbleStyle.ArrowDirection.Up else BubbleStyle.ArrowDirection.Down
        )
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_close -> finish()

            R.id.cb_competition_season -> {
                // A negative x offset moves the dropdown dp_100 to the left of the checkbox.
                val xOffset = -resources.getDimension(R.dimen.dp_100).toInt()
                seasonPopupWindow?.showAsDropDown(v, xOffset, 0)
                // 切换下拉按钮图标
                findViewById<CheckBox>(R.id.cb_competition_season).isChecked = true
            }

            R.id.tv_change -> {
                val dialog = SelectPortraitACCDialog(
                    this,
                    presenter.badgeUrl,
                    presenter.headPortraitUrl
                )
                // The dialog opens with the presenter's current badge and portrait URLs, and the
                // confirmed picks, which may be null, are handed to the presenter.
                dialog.show(object : SelectPortraitACCDialog.OnConfirmClickListener {
                    override fun onConfirmClick(badge: SelectableBadge?, portrait: SelectableBadge?) {
                        presenter.changeHeadInfo(badge, portrait)
                    }
                })
            }


        }
        // Runs after whichever branch matched, including after finish() for the close button.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is told only after the base class has done its own teardown.
        presenter.onDestroy()
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_honor_room
    }

    override fun isNeedHeadView(): Boolean {
        return false
    }

}
