/*
 * Shows per-subject milestone data for one season as a three-column grid and a histogram, with a
 * drop-down for switching seasons. initView wires the clicks, the grid and the adapter, then
 * passes the intent extras to the presenter. The presenter calls back initSeasonFilterPopupWindow
 * with the season list and refreshSeasonData with the subject list. Picking a season stores its
 * position on the presenter, requests data again and relabels the season checkbox, whose checked
 * state follows whether the popup is open.
 */
package com.xh.abrustu.pk.view.impl

import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.abrustu.R
import com.xh.abrustu.networkapi.entity.PkHomeEntity
import com.xh.abrustu.pk.adapter.PKMilestoneAdapter
import com.xh.abrustu.pk.presenter.PKMilestonePresenter
import com.xh.abrustu.pk.view.IPKMilestoneView
import com.xh.abrustu.pk.view.SeasonSelectPopupWindow
import com.xh.common.base.BaseActivity
import com.xh.common.pk.SubjectMilestoneDto
import com.xh.common.widget.HistogramOfMileStoneView
import com.xh.common.widget.PressEffectImageView

class PKMilestoneActivity : BaseActivity<IPKMilestoneView, PKMilestonePresenter>(), IPKMilestoneView, View.OnClickListener {
    override fun getLayoutResId(): Int {
        return R.layout.activity_pk_milestone
    }

    override fun isNeedHeadView(): Boolean {
        return false
    }

    override fun initPresenter(): PKMilestonePresenter {
        AppMethodBeat.i(7247)
        val presenter = PKMilestonePresenter()
        AppMethodBeat.o(7247)
        return presenter
    }

    /**
     * Stays null until initSeasonFilterPopupWindow runs, so a season click before then is ignored
     * by the safe calls in onClick.
     */
    var seasonPopupWindow: SeasonSelectPopupWindow? = null
    var mAdapter: PKMilestoneAdapter? = null

    init {
        AppMethodBeat.i(7246)
        AppMethodBeat.o(7246)
    }

    override fun initView() {
        AppMethodBeat.i(7248)
        findViewById<PressEffectImageView>(R.id.iv_close).setOnClickListener(this)
        findViewById<CheckBox>(R.id.cb_competition_season).setOnClickListener(this)
        findViewById<RecyclerView>(R.id.recycle_subject_data).layoutManager =
            androidx.recyclerview.widget.GridLayoutManager(
                this, 3
            )

        // Created before presenter.init so that a refreshSeasonData call after that finds an
        // adapter; while mAdapter is null the safe call drops the list.
        mAdapter = PKMilestoneAdapter()

        findViewById<RecyclerView>(R.id.recycle_subject_data).adapter = mAdapter

        presenter.init(intent.extras)

        AppMethodBeat.o(7248)
    }


    override fun initSeasonFilterPopupWindow(seasonList: List<PkHomeEntity.SeasonDtoList>?) {
        AppMethodBeat.i(7249)
        findViewById<CheckBox>(R.id.cb_competition_season).text =
            presenter.getCurrentSeasonName()
        // Each call builds a new popup and replaces the previous one, together with its listeners.
        seasonPopupWindow = SeasonSelectPopupWindow()
        seasonPopupWindow?.setBackground(R.drawable.shape_stroke_668bff)
        seasonPopupWindow?.initSeasonOptions(
            this,
            seasonList,
            presenter.selectedSeasonPosition
        )
        seasonPopupWindow?.onItemClickListener = (object :
            SeasonSelectPopupWindow.OnItemClickListener {
            override fun onItemClick(selectedSeason: Int) {
                AppMethodBeat.i(7245)
                seasonPopupWindow?.dismiss()
                // The position is stored before requestData so the request uses the new season,
                // and the label is read afterwards for the same reason.
                presenter.selectedSeasonPosition = (selectedSeason)
                presenter.requestData()
                findViewById<CheckBox>(R.id.cb_competition_season).text =
                    presenter.getCurrentSeasonName()
                AppMethodBeat.o(7245)
            }
        })
        // Any dismissal, whether after a pick or from an outside tap, unchecks the box, which
        // undoes the forced check in onClick.
        seasonPopupWindow?.setOnDismissListener { findViewById<CheckBox>(R.id.cb_competition_season).isChecked = false }
        AppMethodBeat.o(7249)

    }

    override fun onClick(v: View) {
        AppMethodBeat.i(7250)
        when (v.id) {
            com.xh.abrutchrank.R.id.iv_close -> {
                finish()
            }
            R.id.cb_competition_season -> {
                // Opens below the checkbox, shifted left by the dp_100 dimension.
                seasonPopupWindow?.showAsDropDown(
                    v,
                    -(resources.getDimension(R.dimen.dp_100).toInt()),
                    0
                )
                // A CheckBox toggles itself on click, so a second tap could leave it unchecked;
                // forcing true keeps it checked while the popup is shown.
                findViewById<CheckBox>(R.id.cb_competition_season).isChecked = true
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
        AppMethodBeat.o(7250)
    }

    override fun refreshSeasonData(subjectMilestoneDtoList: List<SubjectMilestoneDto>) {
        AppMethodBeat.i(7251)
        // The adapter gets its own mutable copy, while the histogram keeps the list it was given.
        mAdapter?.subjectBeanList = (subjectMilestoneDtoList.toMutableList())
        findViewById<HistogramOfMileStoneView>(R.id.histogram).dataList = subjectMilestoneDtoList
        AppMethodBeat.o(7251)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Reports the focus change to the Matrix method tracer after the normal handling.
        AppMethodBeat.at(this, hasFocus)
    }
}
