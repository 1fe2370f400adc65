/*
 * Builds and drives a filter panel for collected items that sits in a right-hand DrawerLayout,
 * with category tags in a CollectFlowLayout and a time range chosen by preset radio buttons or a
 * calendar dialog. The selections live in one CollectSelectionsBean that is read from and written
 * back to PaperDBManager as Gson JSON under saveKey. Construction loads that bean and binds the
 * time row; each time the drawer opens, onResume reloads the bean and rebinds both the time row
 * and the category tags, so unsaved edits are dropped. Finish turns the radio state into a time
 * type and interval, persists the bean and hands it to SelectionsCallback. The tag layout switches
 * between a show mode for filtering and an edit mode, and showMode relabels the panel to match.
 */
package com.xh.abrustu.homepage.conditionselect

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper
import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.abrustu.R
import com.xh.abrustu.homepage.conditionselect.collectflowlayout.CollectFlowLayout
import com.xh.abrustu.homepage.interfaces.CollectTypeObserver
import com.xh.abrustu.homepage.presenter.impl.CollectTypeManager
import com.xh.abrustu.networkapi.entity.ClassifyResponse
import com.xh.brush.entity.DayEntity
import com.xh.common.db.FileUtil
import com.xh.common.helper.CollectSelectionsBean
import com.xh.common.managers.PaperDBManager
import com.xh.common.util.SpannableStringBuilderUtil
import com.xh.common.util.TimeUtil
import com.xh.common.util.Utils
import com.xh.common.widget.CustomToast
import com.xh.xhcore.common.http.strategy.LogUtils

import java.util.ArrayList
import java.util.Calendar
import java.util.Date

/**
 * 收藏筛选条件选择器：此弹窗使用了findViewById+初始化的方案，内容视图放在抽屉(DrawerLayout)中
 */
class CollectConditionSelector constructor(
    context: FragmentActivity,
    parent: ViewGroup,
    cacheKey: String,
    callback: SelectionsCallback
) : View.OnClickListener, RadioGroup.OnCheckedChangeListener, CollectTypeObserver {

    lateinit var tablayout: TabLayout
    lateinit var contentView: View
    /**
     * Category cache read by bindTypeData and the edit button; onUpdate refreshes it, and
     * bindTypeData fills it from CollectTypeManager when it is still empty.
     */
    var classIfyList: List<ClassifyResponse> = ArrayList()
    /**
     * Storage key passed to PaperDBManager for both reading and writing the selections JSON.
     */
    var saveKey: String


    private lateinit var tvEdit: TextView
    private lateinit var flowTagClass: CollectFlowLayout
    private lateinit var llTime: ViewGroup
    private lateinit var tvCollectTitle: TextView
    lateinit var tvCancel: TextView
    lateinit var tvFinish: TextView

    lateinit var radioGroupTime: RadioGroup
    lateinit var ivCalendar: ImageView
    lateinit var tvCustomTime: TextView
    lateinit var layoutCustomTime: LinearLayout
    /**
     * Current selections; initSelectionsBean replaces it with a freshly parsed instance, so
     * anything not yet saved is lost on the next reload.
     */
    lateinit var selectionsBean: CollectSelectionsBean


    private var mode: Int = 1
    private lateinit var tvEditTip: TextView
    private lateinit var tvClassName: ViewGroup
    /**
     * Endpoints of a custom range, handed to the calendar dialog and turned back into milliseconds
     * once a range is picked.
     */
    private var startEntity: DayEntity? = null
    private var endEntity: DayEntity? = null
    private var dialogFragment: CommonDateSelectorDialogFragment? = null

    val mContext: FragmentActivity
    private val contentParent: ViewGroup
    private val selectCallback: SelectionsCallback

    /**
     * Fragment tag used to find or add the LifeCycleFragment in the activity's fragment manager.
     */
    val tag = "lifeCycle"
    /**
     * One Bundle reused for every calendar dialog; each showCalendar call overwrites the same keys
     * before attaching it.
     */
    private val bundle: Bundle = Bundle()
    /**
     * Attached to a newly added LifeCycleFragment; on destroy it only writes a log line.
     */
    private val lifeCycleListener: LifeCycleListener = (object : LifeCycleListener {
        override fun onDestroy() {
            AppMethodBeat.i(6290)
            LogUtils.d("lifecycle", "页面销毁")
            AppMethodBeat.o(6290)
        }

    })

    /**
     * Only the cached list changes here; the tags on screen pick it up the next time bindTypeData
     * runs. A null list from the manager becomes an empty list.
     */
    override fun onUpdate() {
        AppMethodBeat.i(6256)
        val collectTypeList = CollectTypeManager.getInstance().getCollectTypeList()
        classIfyList = collectTypeList ?: ArrayList()
        AppMethodBeat.o(6256)
    }

    /**
     * The constructor arguments are stored first because every later step reads mContext,
     * contentParent or saveKey. bindTime needs both the bean and the inflated views, so it must
     * come last. Category tags are bound only later, by onResume.
     */
    init {
        AppMethodBeat.i(6231)
        mContext = context
        contentParent = parent
        saveKey = cacheKey
        selectCallback = callback

        initLifeCycleFragment()

        initSelectionsBean()
        initContentView()
        bindTime()
        AppMethodBeat.o(6231)
    }

    /**
     * Rebuilds the tag layout from the saved selection and returns it to show mode. For example,
     * if saved typeIdList is ["3","5"] and the list holds ids 1, 3 and 5, then items 3 and 5 are
     * checked and the "-1" selection is cleared. If typeIdList is null or empty, "-1" is selected
     * instead.
     */
    private fun bindTypeData() {
        AppMethodBeat.i(6257)
        val list = ArrayList<ClassifyResponse>()
        if (classIfyList.isEmpty()) {
            classIfyList = CollectTypeManager.getInstance().getCollectTypeList() ?: ArrayList()
        }
        list.addAll(classIfyList)

        // addAll copies references, so clearing isChecked here also clears it on the objects held
        // in classIfyList.
        for (next in list) {
            next.isChecked = false
        }

        val typeIdList = selectionsBean.typeIdList
        if (typeIdList == null || typeIdList.isEmpty()) {
            flowTagClass.setSelectedPrimaryId("-1")
        } else {
            for (classifyResponse in list) {
                if (selectionsBean.typeIdList!!.contains(classifyResponse.primaryId)) {
                    classifyResponse.isChecked = true
                }
            }
            //无指定id情况下，取全部；有指定id情况下，清除"全部"的状态
            flowTagClass.setSelectedPrimaryId(null)
        }
        flowTagClass.setShowMode(true).update(list)
        showMode()
        AppMethodBeat.o(6257)
    }

    /**
     * Falls back to a new bean when nothing is stored, when Gson returns null, or when parsing
     * throws. Preset types then get their interval recomputed from the current time, so a saved
     * preset always covers the last N days counted from now and not from when it was saved. Any
     * other type keeps its stored interval.
     */
    private fun initSelectionsBean() {
        AppMethodBeat.i(6258)
        val saveJson = PaperDBManager.getSelectionsBeanJson(saveKey)
        var bean: CollectSelectionsBean?
        try {
            bean = Gson().fromJson(saveJson, CollectSelectionsBean::class.java)
            if (bean == null) {
                bean = CollectSelectionsBean()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            bean = CollectSelectionsBean()
        }
        // Both branches above leave a bean; the compiler cannot see it through the try.
        selectionsBean = bean!!

        //convert latest cache of time according to daySelectType
        val daySelectType: Int = selectionsBean.selectTimeType
        // 7, 30 and 120 are the preset types that bindTime and saveSelections also use; every
        // other value is treated as a custom range.
        if (daySelectType == 7) {
            selectionsBean.timeInterval = (TimeUtil.getCurrentTimeIntervalOfPastDays(7))
        } else if (daySelectType == 30) {
            selectionsBean.timeInterval = (TimeUtil.getCurrentTimeIntervalOfPastDays(30))
        } else if (daySelectType == 120) {
            selectionsBean.timeInterval = (TimeUtil.getCurrentTimeIntervalOfPastDays(120))
        }

        // Storage is read again, and the default bean is written only when no entry exists yet.
        // This way the first load leaves a stored entry behind.
        if (TextUtils.isEmpty(PaperDBManager.getSelectionsBeanJson(saveKey))) {
            saveSelectionsBeanJson()
        }
        AppMethodBeat.o(6258)
    }

    /**
     * Inflated with attachToRoot false, so contentParent supplies layout params only and the view
     * is not added to it here.
     */
    private fun initContentView() {
        AppMethodBeat.i(6260)
        val _contentView = LayoutInflater.from(mContext)
            .inflate(R.layout.layout_collect_condition_selector, contentParent, false)
        contentView = _contentView
        tvEdit = _contentView.findViewById<TextView>(R.id.tv_edit)
        flowTagClass = _contentView.findViewById<CollectFlowLayout>(R.id.flow_tag_class)
        llTime = _contentView.findViewById<ViewGroup>(R.id.ll_time)
        tvCollectTitle = _contentView.findViewById<TextView>(R.id.tv_collect_title)
        tvEditTip = _contentView.findViewById<TextView>(R.id.tv_edit_tip)
        radioGroupTime = _contentView.findViewById<RadioGroup>(R.id.radio_group_time)
        tvCancel = _contentView.findViewById<TextView>(R.id.tv_cancel)
        tvFinish = _contentView.findViewById<TextView>(R.id.tv_finish)
        layoutCustomTime = _contentView.findViewById<LinearLayout>(R.id.layout_custom_time)
        ivCalendar = _contentView.findViewById<ImageView>(R.id.iv_calendar)
        tvCustomTime = _contentView.findViewById<TextView>(R.id.tv_custom_time)
        val radioButton14 = _contentView.findViewById<RadioButton>(R.id.radio_btn_14)
        val radioButton30 = _contentView.findViewById<RadioButton>(R.id.radio_btn_30)
        val radioButton90 = _contentView.findViewById<RadioButton>(R.id.radio_btn_90)
        tvClassName = _contentView.findViewById<ViewGroup>(R.id.tv_class_name)
        val tipMode = "蓝色文字"
        val tipContent = "*点击" + tipMode + "可修改名称"
        // The tip phrase, the full tip text and a highlight color are passed to
        // SpannableStringBuilderUtil to build the styled hint shown in edit mode.
        val tipContentBuilder = SpannableStringBuilderUtil.create(
            tipMode, tipContent, Utils.getColor(
                mContext, R.color.color_6c9fff
            )
        )
        tvEditTip.text = tipContentBuilder

        tvEdit.setOnClickListener(this)
        tvCancel.setOnClickListener(this)
        tvFinish.setOnClickListener(this)
        ivCalendar.setOnClickListener(this)
        radioButton14.setOnClickListener(this)
        radioButton30.setOnClickListener(this)
        radioButton90.setOnClickListener(this)
        // Tag taps write straight into selectionsBean. They reach storage only when Finish runs
        // saveSelections, and the next reload discards them.
        flowTagClass.setOnCollectClickListener { selectIdSet ->
            AppMethodBeat.i(6275)
            selectionsBean.typeIdList = selectIdSet
            AppMethodBeat.o(6275)
        }


        // The parent of contentParent must be a DrawerLayout; any other parent makes this cast
        // throw during construction.
        val drawer = contentParent.parent as DrawerLayout
        drawer.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                AppMethodBeat.i(6278)
                AppMethodBeat.o(6278)
            }

            override fun onDrawerOpened(drawerView: View) {
                AppMethodBeat.i(6279)
                // Reloading on every open keeps the panel in step with storage and with category
                // changes. Locking it open stops a swipe from closing it, so closing goes through
                // the touch listener below or through the caller.
                this@CollectConditionSelector.onResume()//更新筛选框的状态(分类个数更改就同步刷新)
                drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_OPEN)
                SensorsDataAutoTrackHelper.trackDrawerOpened(drawerView)
                AppMethodBeat.o(6279)
            }

            override fun onDrawerClosed(drawerView: View) {
                AppMethodBeat.i(6280)
                SensorsDataAutoTrackHelper.trackDrawerClosed(drawerView)
                AppMethodBeat.o(6280)
            }

            override fun onDrawerStateChanged(newState: Int) {}
        })
        // An ACTION_DOWN that reaches the DrawerLayout's own listener closes the right drawer.
        // Returning false leaves the event unconsumed.
        drawer.setOnTouchListener { v, event ->
            AppMethodBeat.i(6276)
            if (event.action == MotionEvent.ACTION_DOWN) {
                drawer.closeDrawer(Gravity.RIGHT)
            }
            AppMethodBeat.o(6276)
            false
        }

        AppMethodBeat.o(6260)
    }

    /**
     * Reloads from storage before binding, because bindTime and bindTypeData both read
     * selectionsBean.
     */
    fun onResume() {
        AppMethodBeat.i(6261)
        initSelectionsBean()
        bindTime()
        bindTypeData()
        AppMethodBeat.o(6261)
    }


    /**
     * Maps selectTimeType to a radio button: 7 selects radio_btn_14, 30 selects radio_btn_30 and
     * 120 selects radio_btn_90. Any other value checks -1, which clears the group and shows the
     * stored custom range instead.
     */
    private fun bindTime() {
        AppMethodBeat.i(6262)
        val daySelectType = selectionsBean.selectTimeType
        val checkedButtonId: Int
        if (daySelectType == 7) {
            checkedButtonId = R.id.radio_btn_14
        } else if (daySelectType == 30) {
            checkedButtonId = R.id.radio_btn_30
        } else if (daySelectType == 120) {
            checkedButtonId = R.id.radio_btn_90
        } else {
            checkedButtonId = -1
        }
        radioGroupTime.check(checkedButtonId)
        if (checkedButtonId == -1) {
            val timeInterval = selectionsBean.timeInterval
            // With a custom type but no interval, the custom chip's text and state are left as
            // they were.
            if (timeInterval != null) {
                val startTimeStr = TimeUtil.getYearMonthDayFromDate(
                    Date(timeInterval[0]),
                    "."
                )
                val endTimeStr = TimeUtil.getYearMonthDayFromDate(
                    Date(timeInterval[1]),
                    "."
                )
                // Both ends are formatted by TimeUtil with "." as the separator and joined with
                // "-". The DayEntity endpoints are restored as well, so the calendar opens on the
                // saved range.
                val customTimeStr = "$startTimeStr-$endTimeStr"
                tvCustomTime.text = customTimeStr
                startEntity = timeMillsToDayEntity(timeInterval[0])
                endEntity = timeMillsToDayEntity(timeInterval[1])
                setCustomTimeSelected(true)
            }
        } else {
            tvCustomTime.text = " "
            startEntity = null
            dialogFragment = null
            setCustomTimeSelected(false)
        }
        AppMethodBeat.o(6262)
    }

    /**
     * Switches the custom-range chip between its selected look (blue background, white text and
     * icon) and its unselected look (white background with gray stroke and gray text).
     */
    private fun setCustomTimeSelected(boolean: Boolean) {
        AppMethodBeat.i(6263)
        layoutCustomTime.setBackgroundResource(if (boolean) R.drawable.shape_corner4_solid_blue else R.drawable.shape_corner_solid_white_stroke_gray)
        val selectedColor = mContext.resources.getColor(R.color.color_white)
        val color = mContext.resources.getColor(R.color.color_999999)
        tvCustomTime.setTextColor(if (boolean) selectedColor else color)
        ivCalendar.setImageResource(if (boolean) R.mipmap.ic_calendar_white else R.mipmap.icon_calendar)
        AppMethodBeat.o(6263)
    }


    /**
     * In edit mode, both Cancel and Finish just rebind from the bean, which leaves edit mode
     * without applying tag edits to the filter. In show mode, Cancel notifies the callback, and
     * Finish requires at least one tag before it saves and notifies.
     */
    override fun onClick(v: View?) {
        AppMethodBeat.i(6264)
        val id = v?.id
        val tag = v?.tag

        if (id == R.id.tv_cancel) {
            if (!flowTagClass.isShowMode) {
                bindTypeData()
            } else {
                selectCallback.onCancel()
            }

        } else if (id == R.id.tv_finish) {
            if (!flowTagClass.isShowMode) {
                bindTypeData()
            } else {
                val selectIdSet = flowTagClass.typeIdList
                // The early return repeats the tracking call and AppMethodBeat.o so they still run
                // when the method exits early.
                if (selectIdSet == null || selectIdSet.isEmpty()) {
                    CustomToast.show("请选择一个分类")
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    AppMethodBeat.o(6264)
                    return
                }
                saveSelections()
                selectCallback.onFinish(selectionsBean)
            }

        } else if (id == R.id.radio_btn_14 || id == R.id.radio_btn_30 || id == R.id.radio_btn_90) {
            // A preset tap only clears the custom range on screen and forgets its endpoints; the
            // preset interval itself is computed in saveSelections.
            tvCustomTime.text = " "
            startEntity = null
            dialogFragment = null
            setCustomTimeSelected(false)

        } else if (id == R.id.iv_calendar) {
            showCalendar()

        } else if (id == R.id.tv_edit) {
            // An empty category list shows a toast and returns before entering edit mode.
            if (Utils.isListEmpty(classIfyList)) {
                CustomToast.show("分类列表为空")
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                AppMethodBeat.o(6264)
                return
            }
            val classList = ArrayList<ClassifyResponse>()
            classList.addAll(classIfyList)

            // "All" stays selected in edit mode only if the current list has a checked item with
            // id "-1"; otherwise no primary id is preselected.
            var currentId: String? = null
            for (response in flowTagClass.list) {
                if ("-1" == response.primaryId && response.isChecked) {
                    currentId = "-1"
                }
            }

            flowTagClass.setShowMode(false).setSelectedPrimaryId(currentId).update(classList)
            showMode()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        AppMethodBeat.o(6264)
    }

    /**
     * Edit mode hides the edit button and the time section, shows the hint, and renames the title
     * and the finish button; show mode reverses all four changes.
     */
    private fun showMode() {
        AppMethodBeat.i(6265)
        if (!flowTagClass.isShowMode) {
            tvEdit.visibility = View.GONE
            tvEditTip.visibility = View.VISIBLE
            llTime.visibility = View.GONE
            tvCollectTitle.text = "编辑收藏分类"
            tvFinish.text = "完成编辑"

        } else {
            tvEdit.visibility = View.VISIBLE
            tvEditTip.visibility = View.GONE
            llTime.visibility = View.VISIBLE
            tvCollectTitle.text = "筛选条件"
            tvFinish.text = "完成"
        }
        AppMethodBeat.o(6265)
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        AppMethodBeat.i(6266)
        // Clears the custom range label to an empty string, while the preset paths elsewhere set a
        // single space.
        tvCustomTime.text = ""
        SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
        AppMethodBeat.o(6266)
    }


    /**
     * A typeIdList of exactly ["-1"] is stored as null, meaning no category filter, and
     * bindTypeData turns null back into the "-1" selection. For example, if radio_btn_90 is
     * checked, the type becomes 120 and the interval covers the past 120 days. If no radio is
     * checked, the type becomes -1 and the custom interval stays as set.
     */
    private fun saveSelections() {
        AppMethodBeat.i(6267)

        //判断typeIdList特殊情况
        if (!Utils.isListEmpty(selectionsBean.typeIdList) && selectionsBean.typeIdList!!.size == 1 && TextUtils.equals(
                selectionsBean.typeIdList!![0], "-1"
            )
        ) {
            selectionsBean.typeIdList = null
        }

        val checkedId = radioGroupTime.checkedRadioButtonId
        var daySelectType = -1
        when (checkedId) {
            R.id.radio_btn_14 -> {
                daySelectType = 7
                selectionsBean.timeInterval = TimeUtil.getCurrentTimeIntervalOfPastDays(7)
            }
            R.id.radio_btn_30 -> {
                daySelectType = 30
                selectionsBean.timeInterval = TimeUtil.getCurrentTimeIntervalOfPastDays(30)
            }
            R.id.radio_btn_90 -> {
                daySelectType = 120
                selectionsBean.timeInterval = TimeUtil.getCurrentTimeIntervalOfPastDays(120)
            }
        }

        selectionsBean.selectTimeType = daySelectType
        // The callback runs before persisting, so whatever it changes on the bean is saved too.
        selectCallback.onSaveBeforeFinish(selectionsBean)
        saveSelectionsBeanJson()
        AppMethodBeat.o(6267)
    }

    private fun saveSelectionsBeanJson() {
        AppMethodBeat.i(6268)
        // If serialization throws, null is passed to PaperDBManager.
        var saveJson: String? = null
        try {
            saveJson = Gson().toJson(selectionsBean)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        PaperDBManager.saveSelectionsBean(saveKey, saveJson)
        AppMethodBeat.o(6268)
    }


    /**
     * Each call creates a new dialog and fills the shared bundle: the current endpoints and
     * TimeUtil's special label entity go through FileUtil.clone, the month count is computed from
     * the current time, and today is enabled. The fields change only through the selection
     * callback.
     */
    private fun showCalendar() {
        AppMethodBeat.i(6269)
        dialogFragment = CommonDateSelectorDialogFragment()
        /**确保始终能取到日历的数据**/
        initDayEntityOfCalendar()
        bundle.putSerializable("startEntity", FileUtil.clone(startEntity))
        bundle.putSerializable("endEntity", FileUtil.clone(endEntity))
        bundle.putSerializable(
            "shitEntity",
            FileUtil.clone(TimeUtil.getCustomCollectDayEntity())
        ) //绘制特殊label标记
        bundle.putBoolean("todayEnable", true)
        val monthCount =
            TimeUtil.monthsCollectRangeOfDateSelector(System.currentTimeMillis())
        bundle.putInt("monthCount", monthCount)
        bundle.putString("titleText", "")

        dialogFragment?.arguments = bundle
        // A picked range overwrites both endpoints, then becomes the custom interval.
        dialogFragment?.setOnDateSelectedListener { startEntity, endEntity ->
            AppMethodBeat.i(6277)
            this@CollectConditionSelector.startEntity = startEntity
            this@CollectConditionSelector.endEntity = endEntity
            onCustomTimeIntervalSelected()
            AppMethodBeat.o(6277)
        }
        dialogFragment!!.show(mContext.supportFragmentManager)
        AppMethodBeat.o(6269)
    }

    private fun initDayEntityOfCalendar() {
        AppMethodBeat.i(6270)
        // If either endpoint is missing, both are reset to today; DayEntity takes day, a 1-based
        // month and year, so Calendar's 0-based month gets +1.
        if (startEntity == null || endEntity == null) {
            //默认取当天，方便进入日历之后操作
            val timeMills = System.currentTimeMillis()
            val calendar = Calendar.getInstance()
            calendar.time = Date(timeMills)
            startEntity = DayEntity(
                calendar[Calendar.DAY_OF_MONTH],
                calendar[Calendar.MONTH] + 1,
                calendar[Calendar.YEAR]
            )
            endEntity = DayEntity(
                calendar[Calendar.DAY_OF_MONTH],
                calendar[Calendar.MONTH] + 1,
                calendar[Calendar.YEAR]
            )
        }
        AppMethodBeat.o(6270)
    }

    /**
     * Stores the picked range as a custom interval with type -1 and rebinds the time row. For
     * example, days 5 to 9 of a month become 00:00:00 on day 5 through 23:59:59 on day 9, in local
     * time.
     */
    private fun onCustomTimeIntervalSelected() {
        AppMethodBeat.i(6271)
        val start = startEntity
        val end = endEntity
        if (start != null && end != null) {
            val startTimeMills = getTimeMillsOfDayEntity(start, true)
            val endTimeMills = getTimeMillsOfDayEntity(end, false)


            selectionsBean.selectTimeType = -1
            selectionsBean.timeInterval =
                longArrayOf(startTimeMills, endTimeMills)
            bindTime()
        }
        AppMethodBeat.o(6271)
    }

    /**
     * 自定义的时间选择器，获取的都是dayEntity，需要处理时分秒确保该时间区间内能取到数据
     */
    private fun getTimeMillsOfDayEntity(dayEntity: DayEntity, startOfDay: Boolean): Long {
        AppMethodBeat.i(6272)
        // Start of day uses 00:00:00 and end of day uses 23:59:59. Month is 1-based in DayEntity
        // and is shifted to Calendar's 0-based month. The millisecond field is not set, so it
        // keeps the value from Calendar.getInstance().
        val hour = if (startOfDay) 0 else 23
        val minute = if (startOfDay) 0 else 59
        val second = if (startOfDay) 0 else 59
        val calendar = Calendar.getInstance()
        calendar[dayEntity.year, dayEntity.month - 1, dayEntity.day, hour, minute] = second
        val timeInMillis = calendar.timeInMillis
        AppMethodBeat.o(6272)
        return timeInMillis
    }

    /**
     * Converts milliseconds back to a DayEntity using a 1-based month. Its fourth argument is one
     * less than TimeUtil.monthsCollectRangeOfDateSelector for that same time.
     */
    private fun timeMillsToDayEntity(timeMills: Long): DayEntity {
        AppMethodBeat.i(6273)
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeMills
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH] + 1
        val day = calendar[Calendar.DAY_OF_MONTH]
        val index = TimeUtil.monthsCollectRangeOfDateSelector(timeMills) - 1
        val entity = DayEntity(day, month, year, index)
        AppMethodBeat.o(6273)
        return entity
    }

    /**
     * Adds a headless fragment under tag only when no LifeCycleFragment is found, so repeated
     * construction in one activity adds at most one. commitAllowingStateLoss lets the add go
     * through after state is saved. The listener is attached only to a fragment created here.
     */
    private fun initLifeCycleFragment() {
        AppMethodBeat.i(6274)
        val fragmentByTag = mContext.supportFragmentManager.findFragmentByTag(tag)
        if (fragmentByTag !is LifeCycleFragment) {
            val fragment = LifeCycleFragment()
            val fragmentTransaction = mContext.supportFragmentManager.beginTransaction()
            fragmentTransaction.add(fragment, tag)
            fragmentTransaction.commitAllowingStateLoss()
            fragment.mListener = lifeCycleListener
        }
        AppMethodBeat.o(6274)
    }

    /**
     * 筛选条件回调
     */
    interface SelectionsCallback {
        /**
         * 确认筛选条件，接受筛选结果的外部应当刷新视频列表，并给出回调
         */
        fun onFinish(selectionsBean: CollectSelectionsBean)

        /**
         * 点击完成时，开始保存余下选型
         */
        fun onSaveBeforeFinish(selectionsBean: CollectSelectionsBean)

        /**
         * 取消筛选，不用刷新界面
         */
        fun onCancel()

        /**
         * 是否显示加载框
         */
        fun onLoading(isLoading: Boolean)
    }

    /**
     * Callback that LifeCycleFragment invokes from its own onDestroy.
     */
    interface LifeCycleListener {
        fun onDestroy()
    }

    /**
     * A fragment with no view that forwards onDestroy to mListener after super and reports hidden,
     * resume, visibility and view-created events to FragmentTrackHelper.
     */
    class LifeCycleFragment : Fragment() {
        var mListener: LifeCycleListener? = null

        override fun onDestroy() {
            AppMethodBeat.i(6282)
            super.onDestroy()
            mListener?.onDestroy()
            AppMethodBeat.o(6282)
        }

        override fun onHiddenChanged(hidden: Boolean) {
            AppMethodBeat.i(6286)
            super.onHiddenChanged(hidden)
            FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
            AppMethodBeat.o(6286)
        }

        override fun onResume() {
            AppMethodBeat.i(6287)
            super.onResume()
            FragmentTrackHelper.trackFragmentResume(this )
            AppMethodBeat.o(6287)
        }
        override fun setUserVisibleHint(isVisibleToUser: Boolean) {
            AppMethodBeat.i(6288)
            super.setUserVisibleHint(isVisibleToUser)
            FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
            AppMethodBeat.o(6288)
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            AppMethodBeat.i(6289)
            super.onViewCreated(view, savedInstanceState)
            FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
            AppMethodBeat.o(6289)
        }
    }


}
