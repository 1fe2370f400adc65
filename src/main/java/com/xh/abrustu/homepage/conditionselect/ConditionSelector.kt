/*
 * Builds a filter panel inside a drawer where the user narrows wrong-question records by scene,
 * source, correctness status, conquer status, note presence and time range, and keeps that choice
 * per cache key. Construction and every drawer opening run the same sequence: initSelectionsBean
 * rebuilds the bean from the JSON stored under saveKey and loads the option lists from
 * FilterUtils, bindData attaches tag adapters whose listeners write straight into selectionsBean,
 * and bindTime shows the time choice in the radio group and the custom range box. The scene
 * options depend on the chosen source through two lookup maps, so changing the source rebuilds
 * them. Finish checks the scene, resolves the interval, notifies the callback, then saves JSON,
 * while calendar picks go through a dialog and back into bindTime.
 */
package com.xh.abrustu.homepage.conditionselect

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.xh.abrustu.R
import com.xh.abrustu.networkapi.entity.WrongBookParametersResponse
import com.xh.abrustu.networkapi.entity.WrongBookParametersResponse.IndexDto
import com.xh.brush.entity.DayEntity
import com.xh.common.db.FileUtil
import com.xh.common.managers.PaperDBManager
import com.xh.common.util.CustomToastUtil
import com.xh.common.util.TimeUtil
import com.xh.common.util.Utils
import com.xh.common.widget.NewFlowTagView
import java.util.Calendar
import java.util.Date

/**
 * The host must add contentView into parent, and parent must sit directly inside a DrawerLayout,
 * because initContentView casts parent's parent to that type.
 */
class ConditionSelector(
    context: FragmentActivity,
    parent: ViewGroup,
    cacheKey: String,
    callback: SelectionsCallback
) : View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Inflated with attachToRoot false, so nothing here adds it to the hierarchy.
     */
    lateinit var contentView: View
    private val contentParent: ViewGroup

    val mContext: FragmentActivity
    var saveKey: String
    private val selectCallback: SelectionsCallback

    /**
     * Edited live by the tag listeners and the calendar, but written to storage only on finish;
     * every initSelectionsBean call replaces it with the stored copy.
     */
    lateinit var selectionsBean: SelectionsBean
    private var wrongBookParametersResponse: WrongBookParametersResponse? = null

    /**
     * Endpoints of the custom range, used as the dialog's initial selection; startEntity is nulled
     * whenever a preset range is in effect.
     */
    private var startEntity: DayEntity? = null
    private var endEntity: DayEntity? = null

    /**
     * A single Bundle is reused for every dialog, and each showCalendar overwrites the same keys.
     */
    private val bundle: Bundle = Bundle()

    /**
     * Mutable because it is cleared and refilled in place when the source changes.
     */
    private var sceneList: MutableList<IndexDto>? = null
    private var originList: List<IndexDto>? = null
    private var wrongStatusList: List<IndexDto>? = null
    private var gongkeList: List<IndexDto>? = null
    private var bianqianList: List<IndexDto>? = null

    /**
     * Maps a source index (appFrom) to the scene indexes offered for that source.
     */
    private lateinit var appReactDtoHashMap: MutableMap<Int, List<Int>>

    /**
     * Maps a scene index to its IndexDto so the integer lists above can be turned into displayable
     * tags.
     */
    private lateinit var homeWorkSceneHashMap: MutableMap<Int, IndexDto>

    private var dialogFragment: CommonDateSelectorDialogFragment? = null

    /**
     * Order matters: the bean must exist before binding reads it, and contentView must be inflated
     * before bindData and bindTime look up views.
     */
    init {
        mContext = context
        contentParent = parent
        selectCallback = callback
        saveKey = cacheKey

        initSelectionsBean()
        initContentView()
        bindData()
        bindTime()
    }

    private fun initSelectionsBean() {
        wrongBookParametersResponse = FilterUtils.getData()
        val selectionsBeanJsonOfCacheKey: String? = PaperDBManager.getSelectionsBeanJson(saveKey)
        // Missing or malformed stored JSON falls back to a default bean; Gson returns null for a
        // null string, which the elvis covers.
        selectionsBean = try {
            Gson().fromJson(selectionsBeanJsonOfCacheKey, SelectionsBean::class.java) ?: SelectionsBean()
        } catch (e: Exception) {
            e.printStackTrace()
            SelectionsBean()
        }

        // Preset ranges are relative to now, so their interval is recomputed on each load instead
        // of reusing saved timestamps; any other type keeps its stored interval.
        when (selectionsBean.selectTimeType) {
            7 -> {
                selectionsBean.timeInterval = TimeUtil.getTimeIntervalOfPastDays(7)
            }
            30 -> {
                selectionsBean.timeInterval = TimeUtil.getTimeIntervalOfPastDays(30)
            }
            120 -> {
                selectionsBean.timeInterval = TimeUtil.getTimeIntervalOfPastDays(120)
            }
        }

        sceneList = ArrayList()
        originList = wrongBookParametersResponse?.appFromList
        wrongStatusList = wrongBookParametersResponse?.wrongStatusList
        gongkeList = wrongBookParametersResponse?.captureStatusList
        bianqianList = wrongBookParametersResponse?.noteList

        val appReactDtoList: List<WrongBookParametersResponse.AppFromDto>? = wrongBookParametersResponse?.appReactDtoList
        val homeWorkSceneList: List<IndexDto>? = wrongBookParametersResponse?.homeWorkSceneList

        appReactDtoHashMap = LinkedHashMap()
        homeWorkSceneHashMap = LinkedHashMap()

        // A repeated appFrom or scene index overwrites the earlier entry.
        if (!appReactDtoList.isNullOrEmpty()) {
            for (dto: WrongBookParametersResponse.AppFromDto in appReactDtoList) {
                appReactDtoHashMap[dto.appFrom] = dto.homeWorkSceneDtoList
            }
        }
        if (!homeWorkSceneList.isNullOrEmpty()) {
            for (dto: IndexDto in homeWorkSceneList) {
                homeWorkSceneHashMap[dto.index] = dto
            }
        }

        // With only one source there is nothing to choose, so appFrom is forced to that source's
        // index.
        if (originList?.size == 1) {
            selectionsBean.appFrom = originList?.get(0)?.index ?: 0
        }

        // Scene indexes with no matching DTO are skipped. For example, if the source maps to [1,
        // 5] and only scene 1 exists, one tag is shown.
        var homeWorkSceneDtoIntegerList: List<Int>? = appReactDtoHashMap[selectionsBean.appFrom]
        if (!homeWorkSceneDtoIntegerList.isNullOrEmpty()) {
            for (i: Int in homeWorkSceneDtoIntegerList) {
                val dto: IndexDto = homeWorkSceneHashMap[i] ?: continue
                sceneList?.add(dto)
            }
        }
        // A saved scene list marks each tag whose index it contains.
        if (!selectionsBean.doScene.isNullOrEmpty()) {
            if (!sceneList.isNullOrEmpty()) {
                val iterator: Iterator<IndexDto>? = sceneList?.listIterator()
                while (iterator?.hasNext() == true) {
                    val indexDto: IndexDto = iterator.next()
                    if (selectionsBean.doScene.contains(indexDto.index)) {
                        indexDto.isSelected = true
                    }
                }
            }
        } else {
            // With no saved scenes, doScene becomes [0] and the first tag, if any, is marked.
            selectionsBean.doScene = ArrayList()
            selectionsBean.doScene.add(0)
            sceneList?.takeIf { it.isNotEmpty() }?.get(0)?.isSelected = true
        }

        // The stored positions are used as list indexes, so they are applied only when all four
        // lists have entries.
        if (!originList.isNullOrEmpty() && !wrongStatusList.isNullOrEmpty() && !gongkeList.isNullOrEmpty() && !bianqianList.isNullOrEmpty()) {
            originList?.get(selectionsBean.appFromPos)?.isSelected = true
            wrongStatusList?.get(selectionsBean.correctStatus)?.isSelected = true
            gongkeList?.get(selectionsBean.conquerStatus)?.isSelected = true
            bianqianList?.get(selectionsBean.hasNote)?.isSelected = true
        }
    }

    private fun initContentView() {
        contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_condition_selector, contentParent, false)
        contentView.findViewById<View>(R.id.tv_cancel).setOnClickListener(this@ConditionSelector)
        contentView.findViewById<View>(R.id.tv_finish).setOnClickListener(this@ConditionSelector)

        contentView.findViewById<View>(R.id.iv_calendar).setOnClickListener(this@ConditionSelector)

        contentView.findViewById<View>(R.id.rb_time_past_7_days).setOnClickListener(this@ConditionSelector)
        contentView.findViewById<View>(R.id.rb_time_past_30_days).setOnClickListener(this@ConditionSelector)
        contentView.findViewById<View>(R.id.rb_time_past_120_days).setOnClickListener(this@ConditionSelector)

        // The touch listener below is also set on this same DrawerLayout.
        val drawer: DrawerLayout = contentParent.parent as DrawerLayout
        drawer.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}

            // Opening reloads the stored state, so edits left unsaved at the last close are
            // dropped, and the drawer is locked open so a swipe cannot close it.
            override fun onDrawerOpened(drawerView: View) {
                onResume()
                drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_OPEN)
                SensorsDataAutoTrackHelper.trackDrawerOpened(drawerView)
            }

            override fun onDrawerClosed(drawerView: View) {
                SensorsDataAutoTrackHelper.trackDrawerClosed(drawerView)
            }

            override fun onDrawerStateChanged(newState: Int) {}
        })
        // Any ACTION_DOWN reaching the DrawerLayout itself closes the right-hand drawer; returning
        // false leaves the event unconsumed.
        drawer.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                drawer.closeDrawer(Gravity.RIGHT)
            }
            false
        }
    }

    /**
     * Re-runs the same three steps as construction, in the same order.
     */
    fun onResume() {
        initSelectionsBean()
        bindData()
        bindTime()
    }

    private fun bindData() {
        // Fresh adapters and listeners are made on every bind, so each opening replaces the
        // previous ones.
        val sceneTagAdapter = WrongQuestionTagAdapter(mContext, sceneList)
        val sceneFlowView: NewFlowTagView = contentView.findViewById(R.id.flow_tag_scene)
        // The scene view uses a different check mode from the four single-list views below.
        sceneFlowView.setmTagCheckMode(2)
        sceneFlowView.setAdapter(sceneTagAdapter)
        sceneTagAdapter.notifyDataSetChanged()
        sceneFlowView.setOnTagSelectListener { view, selectList ->
            selectionsBean.doScene = selectList
        }


        val originTagAdapter = WrongQuestionTagAdapter(mContext, originList)
        val originFlowView: NewFlowTagView = contentView.findViewById(R.id.flow_tag_origin)
        originFlowView.setmTagCheckMode(1)
        originFlowView.setAdapter(originTagAdapter)
        originTagAdapter.notifyDataSetChanged()
        // Only the first selected position counts: it becomes appFromPos, and the tag at that
        // position supplies appFrom.
        originFlowView.setOnTagSelectListener { view, selectList ->
            if (selectList.size > 0) {
                selectionsBean.appFromPos = selectList[0]
                selectionsBean.appFrom = originList?.get(selectionsBean.appFromPos)?.index ?: 0
                sceneList?.clear()
                val homeWorkSceneDtoIntegerList: List<Int>? = appReactDtoHashMap[selectionsBean.appFrom]
                if (!homeWorkSceneDtoIntegerList.isNullOrEmpty()) {
                    for (i: Int in homeWorkSceneDtoIntegerList) {
                        val dto: IndexDto = homeWorkSceneHashMap[i] ?: continue
                        // Selection flags from earlier use are cleared so only the default scene
                        // below ends up marked.
                        dto.isSelected = false
                        sceneList?.add(dto)
                    }
                }
                // doScene is reset to [0], as on first use.
                selectionsBean.doScene = ArrayList()
                selectionsBean.doScene.add(0)
                if (!sceneList.isNullOrEmpty()) {
                    sceneList?.get(0)?.isSelected = true
                }
                // The adapter is pointed at the rebuilt list and redrawn so the scene tags match
                // the new source.
                sceneTagAdapter.list = sceneList
                sceneTagAdapter.notifyDataSetChanged()

            }
        }


        val wrongStatusTagAdapter = WrongQuestionTagAdapter(mContext, wrongStatusList)
        val wrongStatusFlowView: NewFlowTagView = contentView.findViewById(R.id.flow_tag_wrong_status)
        wrongStatusFlowView.setmTagCheckMode(1)
        wrongStatusFlowView.setAdapter(wrongStatusTagAdapter)
        wrongStatusTagAdapter.notifyDataSetChanged()
        // Stores the position of the first selected tag, which initSelectionsBean later uses as a
        // list index.
        wrongStatusFlowView.setOnTagSelectListener { view, selectList ->
            selectionsBean.correctStatus = selectList[0]
        }


        val gongkeStatusTagAdapter = WrongQuestionTagAdapter(mContext, gongkeList)
        val gongkeStatusFlowView: NewFlowTagView = contentView.findViewById(R.id.flow_tag_gongke_status)
        gongkeStatusFlowView.setmTagCheckMode(1)
        gongkeStatusFlowView.setAdapter(gongkeStatusTagAdapter)
        gongkeStatusTagAdapter.notifyDataSetChanged()
        gongkeStatusFlowView.setOnTagSelectListener { view, selectList ->
            selectionsBean.conquerStatus = selectList[0]
        }


        val bianqianStatusTagAdapter = WrongQuestionTagAdapter(mContext, bianqianList)
        val bianqianStatusFlowView: NewFlowTagView = contentView.findViewById(R.id.flow_tag_bianqian_status)
        bianqianStatusFlowView.setmTagCheckMode(1)
        bianqianStatusFlowView.setAdapter(bianqianStatusTagAdapter)
        bianqianStatusTagAdapter.notifyDataSetChanged()
        bianqianStatusFlowView.setOnTagSelectListener { view, selectList ->
            selectionsBean.hasNote = selectList[0]
        }
    }

    private fun bindTime() {
        // Any type other than 7, 30 or 120, such as -1 for a custom range, maps to -1, and
        // RadioGroup.check(-1) clears the checked button.
        val checkedId: Int = when (selectionsBean.selectTimeType) {
            7 -> {
                R.id.rb_time_past_7_days
            }
            30 -> {
                R.id.rb_time_past_30_days
            }
            120 -> {
                R.id.rb_time_past_120_days
            }
            else -> {
                -1
            }
        }

        contentView.findViewById<RadioGroup>(R.id.rg_time).check(checkedId)
        if (checkedId == -1) {
            // For a custom range, both ends are formatted with "." separators into one label and
            // turned into DayEntities for the dialog; a null interval leaves the box as it was.
            val intervalLongArray: LongArray? = selectionsBean.timeInterval
            if (intervalLongArray != null) {
                val startTimeString: String = TimeUtil.getYearMonthDayFromDate(Date(intervalLongArray[0]), ".")
                val endTimeString: String = TimeUtil.getYearMonthDayFromDate(Date(intervalLongArray[1]), ".")
                contentView.findViewById<TextView>(R.id.tv_custom_time).text = "$startTimeString-$endTimeString"
                startEntity = timeMillsToDayEntity(intervalLongArray[0])
                endEntity = timeMillsToDayEntity(intervalLongArray[1])
                setCustomTimeSelected(true)
            }

        } else {
            // For a preset, the custom label and range state are cleared, so the next calendar
            // opening starts from today.
            contentView.findViewById<TextView>(R.id.tv_custom_time).text = " "
            startEntity = null
            dialogFragment = null
            setCustomTimeSelected(false)
        }
    }

    /**
     * Switches the custom range box between highlighted (blue background, white text and icon) and
     * plain (white with gray stroke, gray text).
     */
    private fun setCustomTimeSelected(selected: Boolean) {
        contentView.findViewById<LinearLayout>(R.id.layout_custom_time).setBackgroundResource(
            if (selected) R.drawable.shape_corner4_solid_blue else R.drawable.shape_corner_solid_white_stroke_gray
        )

        val colorWhite = mContext.resources.getColor(R.color.color_white)
        val gray999999 = mContext.resources.getColor(R.color.color_999999)

        contentView.findViewById<TextView>(R.id.tv_custom_time).setTextColor(if (selected) colorWhite else gray999999)

        contentView.findViewById<ImageView>(R.id.iv_calendar).setImageResource(
            if (selected) R.mipmap.ic_calendar_white else R.mipmap.icon_calendar
        )
    }

    override fun onClick(v: View?) {

        when (v?.id) {
            R.id.tv_cancel -> {
                selectCallback.onCancel()
            }
            R.id.tv_finish -> {
                // Finish is refused with a toast while no scene is selected, so nothing is saved
                // or reported.
                if (selectionsBean.doScene.isNullOrEmpty()) {
                    CustomToastUtil.showToast("请选择做题场景");
                    return
                }
                saveSelections()
                selectCallback.onFinish(selectionsBean)
            }
            // Picking a preset only resets the custom range display; the bean's time fields are
            // updated later, when saveSelections reads the radio group.
            R.id.rb_time_past_7_days,
            R.id.rb_time_past_30_days,
            R.id.rb_time_past_120_days -> {
                contentView.findViewById<TextView>(R.id.tv_custom_time).text = " "
                startEntity = null
                dialogFragment = null
                setCustomTimeSelected(false)
            }
            R.id.iv_calendar -> {
                showCalendar()
            }
        }
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // Clears the custom range label.
        contentView.findViewById<TextView>(R.id.tv_custom_time).text = ""
    }


    private fun saveSelections() {
        // The time type is taken from the radio group at finish time: -1 when no preset is
        // checked, which leaves the interval set by the calendar untouched.
        val checkedId = contentView.findViewById<RadioGroup>(R.id.rg_time).checkedRadioButtonId
        val selectTimeType = when (checkedId) {
            R.id.rb_time_past_7_days -> {
                selectionsBean.timeInterval = TimeUtil.getTimeIntervalOfPastDays(7)
                7
            }
            R.id.rb_time_past_30_days -> {
                selectionsBean.timeInterval = TimeUtil.getTimeIntervalOfPastDays(30)
                30
            }
            R.id.rb_time_past_120_days -> {
                selectionsBean.timeInterval = TimeUtil.getTimeIntervalOfPastDays(120)
                120
            }
            else -> {
                -1
            }
        }
        selectionsBean.selectTimeType = selectTimeType
        // The callback sees the bean before it is stored, so anything it changes on the bean is
        // saved as well.
        selectCallback.onSaveBeforeFinish(selectionsBean)
        saveSelectionsBeanJson()
    }

    private fun saveSelectionsBeanJson() {
        // If serialization throws, null is passed to saveSelectionsBean.
        var selectionsResultJsonOfCacheKey: String? = null
        try {
            selectionsResultJsonOfCacheKey = Gson().toJson(selectionsBean)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        PaperDBManager.saveSelectionsBean(saveKey, selectionsResultJsonOfCacheKey)
    }

    private fun showCalendar() {
        // A new dialog is made each time, and initDayEntityOfCalendar must run first so neither
        // endpoint is null when bundled.
        dialogFragment = CommonDateSelectorDialogFragment()
        initDayEntityOfCalendar()

        // Each entity is passed through FileUtil.clone before it goes into the bundle.
        bundle.putSerializable("startEntity", FileUtil.clone(startEntity))

        bundle.putSerializable("endEntity", FileUtil.clone(endEntity))

        bundle.putSerializable("shitEntity", FileUtil.clone(TimeUtil.getLastOneYearDayEntity()))

        // The month count comes from TimeUtil for the current time.
        val monthCount: Int = TimeUtil.monthsRangeOfDateSelector(System.currentTimeMillis())
        bundle.putInt("monthCount", monthCount)

        bundle.putBoolean("todayEnable", true)

        bundle.putString("titleText", "")

        dialogFragment!!.setArguments(bundle)

        // A picked range replaces both endpoints and is then converted into the bean's interval.
        dialogFragment!!.setOnDateSelectedListener { startDayEntity, endDayEntity ->
            startEntity = startDayEntity
            endEntity = endDayEntity
            onCustomTimeIntervalSelected()
        }
        dialogFragment!!.show(mContext.supportFragmentManager)
    }

    private fun initDayEntityOfCalendar() {
        // With no range yet, both ends default to today; Calendar months are zero-based, so one is
        // added.
        if (startEntity == null || endEntity == null) {

            val currentTimeMills: Long = System.currentTimeMillis()
            val mCalendar = Calendar.getInstance()

            mCalendar.time = Date(currentTimeMills)

            val mYear: Int = mCalendar.get(Calendar.YEAR) // 获取当前年份
            val mMonth: Int = mCalendar.get(Calendar.MONTH) + 1 // 获取当前月份
            val mDay: Int = mCalendar.get(Calendar.DAY_OF_MONTH) // 获取当前月份的日期号码

            startEntity = DayEntity(mDay, mMonth, mYear)

            endEntity = DayEntity(mDay, mMonth, mYear)
        }
    }

    private fun onCustomTimeIntervalSelected() {
        // Both endpoints are needed to build an interval; otherwise nothing changes.
        if (null == startEntity || null == endEntity) {
            return
        }
        // The start snaps to 00:00:00 and the end to 23:59:59 local time, so both whole end days
        // are included.
        val startMills: Long = getTimeMillsOfDayEntity(startEntity!!, true)

        val endMills: Long = getTimeMillsOfDayEntity(endEntity!!, false)

        // Type -1 makes bindTime clear the preset buttons and show the custom label.
        selectionsBean.selectTimeType = -1
        selectionsBean.timeInterval = longArrayOf(startMills, endMills)
        bindTime()
    }

    /**
     * Calendar.set leaves the millisecond field at its current value, so the result can differ by
     * up to 999 ms between calls.
     */
    private fun getTimeMillsOfDayEntity(dayEntity: DayEntity, isStart: Boolean): Long {
        val hour: Int = if (isStart) {
            0
        } else {
            23
        }
        val minute: Int = if (isStart) {
            0
        } else {
            59
        }
        val second: Int = if (isStart) {
            0
        } else {
            59
        }
        val calendar = Calendar.getInstance()
        // DayEntity months are one-based, so one is taken off: month 3 becomes Calendar month 2.
        calendar.set(dayEntity.year, dayEntity.month - 1, dayEntity.day, hour, minute, second)
        return calendar.timeInMillis
    }

    private fun timeMillsToDayEntity(millis: Long): DayEntity {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = millis

        val mYear: Int = calendar.get(Calendar.YEAR) // 获取年份
        val mMonth: Int = calendar.get(Calendar.MONTH) + 1 // 获取月份
        val mDay: Int = calendar.get(Calendar.DAY_OF_MONTH) // 获取月份的日期号码

        // One less than the TimeUtil month count for this time is passed as the entity's fourth
        // argument.
        val pos = TimeUtil.monthsRangeOfDateSelector(millis) - 1

        return DayEntity(mDay, mMonth, mYear, pos)
    }

    /**
     * The host is notified in the order onSaveBeforeFinish, then onFinish; onCancel comes only
     * from the cancel view.
     */
    interface SelectionsCallback {
        fun onFinish(selectionsBean: SelectionsBean)
        fun onSaveBeforeFinish(selectionsBean: SelectionsBean)
        fun onCancel()

        fun onLoading(isLoading: Boolean)
    }
}
