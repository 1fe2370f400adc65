/*
 * Builds a single-choice picker for period, subject and grade inside a parent view, restores the
 * last saved choice from a JSON cache, and reports the result through a callback. The constructor
 * inflates the layout, computes the lists and selections in initData, then binds adapters and a
 * drawer listener. The bind steps need the views and lists that the first two steps create, so
 * this order is required. `selectionsBean` is the shared state: init steps and tag listeners
 * mutate it, and Finish persists it and passes it on. Each time the drawer opens, initData and the
 * bindings run again, so the cached choice replaces any unsaved taps.
 */
package com.xh.abrustu.bookstore.ui.selector

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentActivity

import com.google.gson.Gson
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.xh.abrustu.R
import com.xh.abrustu.bookstore.manager.BookCityManager
import com.xh.abrustu.bookstore.ui.selector.bean.ComplexBean
import com.xh.abrustu.homepage.conditionselect.WrongQuestionTagAdapter
import com.xh.abrustu.networkapi.entity.WrongBookParametersResponse
import com.xh.common.db.DBUtil
import com.xh.common.db.tableBean.QuestionUserTypeBean
import com.xh.common.managers.PaperDBManager
import com.xh.common.util.Utils
import com.xh.common.widget.NewFlowTagView

/**
 * 学段 / 学科 / 年级 三级联动选择器，挂载在抽屉布局中。
 * 选择结果以 JSON 形式缓存在 PaperDB 中。
 */
class ComplexSelector(
    context: FragmentActivity,
    parent: ViewGroup,
    callback: SelectionsCallback<ComplexBean>
) : View.OnClickListener {

    /**
     * Replaced wholesale by loadCache and setSelectionsBean, and mutated in place by the init
     * steps and tag listeners. The same instance is persisted and handed to onFinish.
     */
    var selectionsBean: ComplexBean = ComplexBean()
        private set
    private val selectCallback: SelectionsCallback<ComplexBean> = callback
    private val mContext: FragmentActivity = context
    /**
     * Launch extras: while `SUBJECT_ID` is present here, it overrides the cached subject; Finish
     * removes it from this same Bundle.
     */
    private val bundle: Bundle? = context.intent.extras
    private val contentParent: ViewGroup = parent

    /**
     * Each init call rebuilds these lists from scratch. Positions from the tag listeners index
     * into them, so each list must be the one its adapter was built from.
     */
    private var periodDtoList: MutableList<WrongBookParametersResponse.IndexDto>? = null
    private var subjectDtoList: MutableList<WrongBookParametersResponse.IndexDto>? = null
    private var gradeDtoList: MutableList<WrongBookParametersResponse.IndexDto>? = null

    /**
     * Assigned in initContentView, which init runs before any bind method touches these views.
     */
    private lateinit var flowPeriod: NewFlowTagView
    private lateinit var flowSubject: NewFlowTagView
    private lateinit var flowGrade: NewFlowTagView

    /** 启动参数中是否携带外部指定的 SUBJECT_ID */
    private var hasExternalSubjectId = false

    /**
     * Views must exist before binding, and data must be computed before adapters are built from
     * it.
     */
    init {
        initContentView()
        initData()
        bindData()
    }

    /**
     * The steps cascade: the period is chosen first, subjects are filtered by that period, and
     * grades are filtered by both period and subject.
     */
    private fun initData() {
        val hasCache = loadCache()
        // Re-evaluated on every call, so once Finish removes the key, later drawer openings fall
        // back to the cache.
        hasExternalSubjectId = bundle?.containsKey("SUBJECT_ID") == true
        val externalSubjectId = if (hasExternalSubjectId) (bundle?.getInt("SUBJECT_ID", 0) ?: 0) else 0
        Log.d(TAG, "initData: hasCache=$hasCache, hasExternal=$hasExternalSubjectId, externalId=$externalSubjectId")

        // 学段智能选择逻辑
        val userSchoolSection = determineUserSchoolSection(hasCache)
        // For example, if the user section is stage 2 but the external subject is only offered in
        // stage 3, the target becomes stage 3.
        val targetStage = adjustStageForExternalSubject(userSchoolSection, externalSubjectId)
        initPeriod(targetStage)
        initSubject(externalSubjectId)
        initGrade()
        Log.d(TAG, "initData: result - period=${selectionsBean.periodBean?.notes}, subject=${selectionsBean.subjectBean?.notes}, grade=${selectionsBean.gradeBean?.notes}")
    }

    /**
     * Returns true whenever non-empty JSON was stored, even if parsing failed. A corrupt cache
     * therefore counts as a cache hit while leaving an empty ComplexBean.
     */
    private fun loadCache(): Boolean {
        val beanJson = PaperDBManager.getSelectionsBeanJson(SAVE_KEY)
        val exists = !beanJson.isNullOrEmpty()
        selectionsBean = if (exists) {
            try {
                Gson().fromJson(beanJson, ComplexBean::class.java) ?: ComplexBean()
            } catch (e: Exception) {
                e.printStackTrace()
                ComplexBean()
            }
        } else {
            ComplexBean()
        }
        return exists
    }

    private fun determineUserSchoolSection(hasCache: Boolean): Int? {
        val config = BookCityManager.getInstance().config
        // A missing config is treated as stage-school mode.
        val isStageSchool = config?.isStageSchool ?: true

        val userSchoolSection = getUserSchoolSection()
        if (!hasCache) {
            // 首次打开：使用用户学段
            return userSchoolSection
        }

        // This returns the cached period as is, which may be null, for example after a parse
        // failure. A null leads initPeriod to select the first shown stage.
        return if (isStageSchool) {
            // 分学段模式：信任缓存中的学段
            selectionsBean.periodBean?.index
        } else {
            // 非分学段模式：缓存学段必须与用户学段一致
            val cacheSection = selectionsBean.periodBean?.index
            if (cacheSection == userSchoolSection) {
                Log.d(TAG, "determineUserSchoolSection: cache matches user section: $cacheSection")
                cacheSection
            } else {
                Log.d(TAG, "determineUserSchoolSection: cache($cacheSection) != user($userSchoolSection), using user section")
                // Drops the stale cached period so that initPeriod selects the user section by
                // default instead of restoring it.
                selectionsBean.periodBean = null
                selectionsBean.periodPos = 0
                userSchoolSection
            }
        }
    }

    private fun adjustStageForExternalSubject(userSchoolSection: Int?, externalSubjectId: Int): Int? {
        // No external subject, or an id of 0 or less, leaves the stage unchanged.
        if (!hasExternalSubjectId || externalSubjectId <= 0) return userSchoolSection

        val availableStages = BookCityManager.getInstance().getAvailableStageIdsBySubject(externalSubjectId)
        Log.d(TAG, "adjustStageForExternalSubject: externalId=$externalSubjectId, availableStages=$availableStages")

        // An empty set means there is no information about the subject, so the current stage is
        // kept.
        if (availableStages.isEmpty()) return userSchoolSection

        return if (userSchoolSection != null && availableStages.contains(userSchoolSection)) {
            Log.d(TAG, "adjustStageForExternalSubject: current stage=$userSchoolSection supports external subject")
            userSchoolSection
        } else {
            // Takes the first element of the returned set, so which stage wins depends on that
            // set's iteration order.
            val fallbackStage = availableStages.first()
            Log.d(TAG, "adjustStageForExternalSubject: switching to stage $fallbackStage")
            // Clearing the cached period stops initPeriod from restoring it, so
            // selectDefaultPeriod picks `fallbackStage` instead.
            selectionsBean.periodBean = null
            fallbackStage
        }
    }

    /** 通过 grade → section 反推用户所在学段 */
    private fun getUserSchoolSection(): Int? {
        return try {
            // Reads the first row of the user-info table. Any exception here, or a missing row,
            // yields null.
            val userInfo = DBUtil.getUserInfoTable().queryBuilder().limit(1).unique()
            userInfo?.let { user ->
                val section = user.grade / 10
                BookCityManager.getInstance().getStageList()?.find { stage ->
                    when (section) {
                        1 -> stage.name.contains("小学")
                        2 -> stage.name.contains("初中")
                        3 -> stage.name.contains("高中")
                        else -> false
                    }
                }?.id
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * The target stage drives both which stages are shown in non-stage mode and which one is
     * selected when no cached stage matches.
     */
    private fun initPeriod(userSchoolSection: Int? = null) {
        periodDtoList = ArrayList()
        val stageList = BookCityManager.getInstance().getStageList()
        val availableStageIds = BookCityManager.getInstance().getAvailableStageIds()
        val isStageSchool = BookCityManager.getInstance().getConfig()?.isStageSchool ?: true
        Log.d(TAG, "initPeriod: userSection=$userSchoolSection, stages=${stageList?.size}, available=$availableStageIds, stageSchool=$isStageSchool")

        var hasPeriodSelectedFromCache = false
        // 已加入列表的学段位置，与缓存的 periodPos 对应
        var position = 0
        stageList?.forEach { stageBean ->
            val shouldShow = shouldShowStage(stageBean, isStageSchool, userSchoolSection, availableStageIds)
            if (!shouldShow) {
                Log.d(TAG, "initPeriod: skip stage ${stageBean.name}")
                return@forEach
            }
            // The cached choice is restored by stage id among the shown stages, and periodPos is
            // updated to where that stage now sits.
            val dtoObj = createIndexDto(stageBean.id, stageBean.name)
            // 恢复缓存中的选中位置
            if (selectionsBean.periodBean?.index == stageBean.id) {
                dtoObj.isSelected = true
                selectionsBean.periodPos = position
                hasPeriodSelectedFromCache = true
            }
            periodDtoList?.add(dtoObj)
            position++
        }

        // 极端场景兜底：经过学段过滤后没有任何可选项
        if (Utils.isListEmpty(periodDtoList) && !Utils.isListEmpty(stageList)) {
            // Prefers the first stage that is in the available set, else the first stage overall.
            // It is only added here; selectDefaultPeriod selects it afterwards.
            val fallbackStage = stageList?.find { availableStageIds.contains(it.id) } ?: stageList?.get(0)
            val validFallbackStage = fallbackStage
            if (validFallbackStage != null) {
                periodDtoList?.add(createIndexDto(validFallbackStage.id, validFallbackStage.name))
                Log.d(TAG, "initPeriod: added fallback stage ${validFallbackStage.name}")
            }
        }

        // On a cache match, `periodBean` stays the deserialized object and only `periodPos` is
        // updated. Otherwise a default is chosen.
        if (!hasPeriodSelectedFromCache) {
            selectDefaultPeriod(userSchoolSection)
        }
    }

    /**
     * In non-stage mode with a null section, no stage is shown, which triggers the fallback in
     * initPeriod.
     */
    private fun shouldShowStage(stageBean: QuestionUserTypeBean, stageSchool: Boolean, userSchoolSection: Int?, availableStageIds: Set<Int>): Boolean {
        // 分学段模式展示所有可用学段，否则仅展示用户学段
        return if (stageSchool) {
            availableStageIds.contains(stageBean.id)
        } else {
            userSchoolSection != null && stageBean.id == userSchoolSection
        }
    }

    /**
     * Selects the entry whose index equals the given section, else the first entry. An empty list
     * leaves the selection untouched.
     */
    private fun selectDefaultPeriod(userSchoolSection: Int?) {
        if (userSchoolSection == null) {
            selectFirstPeriod()
            return
        }
        // For example, with shown stages [3, 5] and section 5, defaultIndex is 1, so `periodPos`
        // becomes 1.
        val defaultIndex = periodDtoList?.indexOfFirst { it.index == userSchoolSection } ?: -1
        if (defaultIndex >= 0) {
            periodDtoList?.getOrNull(defaultIndex)?.let { dto ->
                dto.isSelected = true
                selectionsBean.periodBean = dto
                selectionsBean.periodPos = defaultIndex
                Log.d(TAG, "selectDefaultPeriod: selected user section ${dto.notes}")
                return
            }
        }
        selectFirstPeriod()
    }

    private fun selectFirstPeriod() {
        periodDtoList?.firstOrNull()?.let { firstStage ->
            firstStage.isSelected = true
            selectionsBean.periodBean = firstStage
            selectionsBean.periodPos = 0
            Log.d(TAG, "selectFirstPeriod: selected ${firstStage.notes}")
        }
    }

    /**
     * The subject list is filtered by the chosen period. If the source list is empty, the early
     * return leaves `subjectBean` as it was.
     */
    private fun initSubject(externalSubjectId: Int = 0) {
        subjectDtoList = ArrayList()
        val subjectBeanList = BookCityManager.getInstance().getSubjectList()
        if (Utils.isListEmpty(subjectBeanList)) return

        val availableSubjectIds = getAvailableSubjectIds()
        // The presence of the key, not its value, decides this: the external id replaces the
        // cached subject whenever `SUBJECT_ID` is present.
        val targetSubjectIndex: Int? = if (hasExternalSubjectId) externalSubjectId else selectionsBean.subjectBean?.index
        var hasSelected = false

        subjectBeanList?.forEach { subjectBean ->
            if (!isSubjectAvailable(subjectBean, availableSubjectIds)) {
                Log.d(TAG, "initSubject: skip ${subjectBean.name}")
                return@forEach
            }
            val display = createIndexDto(subjectBean.id, subjectBean.name)
            // On a match, `subjectBean` is replaced with the fresh entry. `subjectPos` is only
            // written by the tap listener.
            if (targetSubjectIndex != null && subjectBean.id == targetSubjectIndex) {
                display.isSelected = true
                selectionsBean.subjectBean = display
                hasSelected = true
            }
            subjectDtoList?.add(display)
        }

        // If the target is filtered out or absent, the first shown subject is selected.
        if (!hasSelected && !Utils.isListEmpty(subjectDtoList)) {
            subjectDtoList?.firstOrNull()?.let {
                it.isSelected = true
                selectionsBean.subjectBean = it
            }
        }
        Log.d(TAG, "initSubject: selected=${selectionsBean.subjectBean?.notes}")
    }

    /**
     * Null means no filter, so every subject is shown while no period is chosen.
     */
    private fun getAvailableSubjectIds(): Set<Int>? {
        return if (selectionsBean.periodBean != null) {
            BookCityManager.getInstance().getAvailableSubjectIdsByStage(
                selectionsBean.periodBean!!.index
            )
        } else {
            null
        }
    }

    /**
     * A null set passes every subject.
     */
    private fun isSubjectAvailable(subjectBean: QuestionUserTypeBean, availableSubjectIds: Set<Int>?): Boolean {
        return availableSubjectIds == null || availableSubjectIds.contains(subjectBean.id)
    }

    /**
     * The grade list is filtered by period and subject. A cached grade that is still shown keeps
     * its deserialized bean; otherwise the first shown grade replaces it. If the source list is
     * empty, the previous `gradeBean` stays.
     */
    private fun initGrade() {
        gradeDtoList = ArrayList()
        val gradeBeanList = BookCityManager.getInstance().getGradeList()
        if (Utils.isListEmpty(gradeBeanList)) return

        val availableGradeIds = getAvailableGradeIds()
        val targetGradeIndex = selectionsBean.gradeBean?.index
        var hasSelected = false

        gradeBeanList?.forEach { gradeBean ->
            if (!isGradeAvailable(gradeBean, availableGradeIds)) {
                Log.d(TAG, "initGrade: skip ${gradeBean.name}")
                return@forEach
            }
            val display = createIndexDto(gradeBean.id, gradeBean.name)
            if (targetGradeIndex != null && gradeBean.id == targetGradeIndex) {
                display.isSelected = true
                hasSelected = true
            }
            gradeDtoList?.add(display)
        }

        if (!hasSelected && !Utils.isListEmpty(gradeDtoList)) {
            gradeDtoList?.firstOrNull()?.let {
                it.isSelected = true
                selectionsBean.gradeBean = it
            }
        }
        Log.d(TAG, "initGrade: selected=${selectionsBean.gradeBean?.notes}")
    }

    /**
     * Both period and subject must be set; otherwise null disables filtering and every grade is
     * shown.
     */
    private fun getAvailableGradeIds(): Set<Int>? {
        return if (selectionsBean.periodBean != null && selectionsBean.subjectBean != null) {
            BookCityManager.getInstance().getAvailableGradeIdsByStageAndSubject(
                selectionsBean.periodBean!!.index,
                selectionsBean.subjectBean!!.index
            )
        } else {
            null
        }
    }

    /**
     * A null set passes every grade.
     */
    private fun isGradeAvailable(gradeBean: QuestionUserTypeBean, availableGradeIds: Set<Int>?): Boolean {
        return availableGradeIds == null || availableGradeIds.contains(gradeBean.id)
    }

    /**
     * Every entry is enabled. Selection is set separately by the callers.
     */
    private fun createIndexDto(index: Int, notes: String): WrongBookParametersResponse.IndexDto {
        return WrongBookParametersResponse.IndexDto().apply {
            this.index = index
            this.notes = notes
            this.isEnable = true
        }
    }

    /**
     * While `SUBJECT_ID` is still in the bundle, changing the period reselects the external
     * subject if the new period offers it.
     */
    private fun refreshSubject() {
        val externalSubjectId = if (hasExternalSubjectId) (bundle?.getInt("SUBJECT_ID", 0) ?: 0) else 0
        initSubject(externalSubjectId)
        bindSubjectAdapter()
        Log.d(TAG, "refreshSubject: ${selectionsBean.subjectBean?.notes}")
    }

    /**
     * Rebuilds grades from the current period and subject, then swaps in a new adapter.
     */
    private fun refreshGrade() {
        initGrade()
        bindGradeAdapter()
        Log.d(TAG, "refreshGrade: ${selectionsBean.gradeBean?.notes}")
    }

    /**
     * A new adapter is built on the current list each time, so the view reflects the rebuilt list.
     */
    private fun bindSubjectAdapter() {
        val subjectAdapter = WrongQuestionTagAdapter(mContext, subjectDtoList)
        flowSubject.setAdapter(subjectAdapter)
        subjectAdapter.notifyDataSetChanged()
    }

    private fun bindGradeAdapter() {
        val gradeAdapter = WrongQuestionTagAdapter(mContext, gradeDtoList)
        flowGrade.setAdapter(gradeAdapter)
        gradeAdapter.notifyDataSetChanged()
    }

    private fun bindData() {
        bindPeriod()
        bindSubject()
        bindGrade()
        setupDrawer()
    }

    /**
     * Tapped positions index into the current `periodDtoList`.
     */
    private fun bindPeriod() {
        val periodAdapter = WrongQuestionTagAdapter(mContext, periodDtoList)
        // 单选模式
        flowPeriod.setmTagCheckMode(1)
        flowPeriod.setAdapter(periodAdapter)
        periodAdapter.notifyDataSetChanged()
        // In single-select mode, the first entry of `selectedList` is taken as the tapped
        // position.
        flowPeriod.setOnTagSelectListener { _, selectedList ->
            selectionsBean.periodBean = periodDtoList?.get(selectedList[0])
            selectionsBean.periodPos = selectedList[0]
            // 学段变化 → 重新生成学科与年级
            refreshSubject()
            // Grades are refreshed after subjects because grade filtering reads the newly chosen
            // `subjectBean`.
            refreshGrade()
        }
    }

    /**
     * A subject change affects only grades; the period is kept.
     */
    private fun bindSubject() {
        bindSubjectAdapter()
        // 单选模式
        flowSubject.setmTagCheckMode(1)
        flowSubject.setOnTagSelectListener { _, selectedList ->
            selectionsBean.subjectBean = subjectDtoList?.get(selectedList[0])
            // Only this listener keeps `subjectPos` in step with the list.
            selectionsBean.subjectPos = selectedList[0]
            // 学科变化 → 刷新年级
            refreshGrade()
        }
    }

    /**
     * The grade is the last level, so a tap here only records the choice.
     */
    private fun bindGrade() {
        bindGradeAdapter()
        // 单选模式
        flowGrade.setmTagCheckMode(1)
        flowGrade.setOnTagSelectListener { _, selectedList ->
            selectionsBean.gradeBean = gradeDtoList?.get(selectedList[0])
            selectionsBean.gradePos = selectedList[0]
        }
    }

    /**
     * This only works when the container's direct parent is a DrawerLayout; otherwise no listener
     * is attached.
     */
    private fun setupDrawer() {
        val drawerLayout = contentParent.parent as? DrawerLayout
        drawerLayout?.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}
            override fun onDrawerOpened(drawerView: View) {
                // Locks the drawer open, so it cannot be swiped closed while the picker is shown.
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_OPEN)
                // Reloads from the cache on every opening, discarding choices that were not saved
                // with Finish.
                onResume()
                SensorsDataAutoTrackHelper.trackDrawerOpened(drawerView)
            }
            override fun onDrawerClosed(drawerView: View) {
                SensorsDataAutoTrackHelper.trackDrawerClosed(drawerView)
            }
            override fun onDrawerStateChanged(newState: Int) {}
        })
    }

    /**
     * `inflate` with a root attaches the layout to `contentParent` and returns that root, so the
     * lookups below search the container.
     */
    private fun initContentView() {
        val rootView = LayoutInflater.from(mContext).inflate(R.layout.layout_complex_selector, contentParent)
        rootView.findViewById<TextView>(R.id.tv_cancel).setOnClickListener(this)
        rootView.findViewById<TextView>(R.id.tv_finish).setOnClickListener(this)

        flowPeriod = rootView.findViewById(R.id.flow_period)
        flowSubject = rootView.findViewById(R.id.flow_subject)
        flowGrade = rootView.findViewById(R.id.flow_grade)
    }

    /**
     * Repeats initData and rebinds all three views. Tag listeners are set again on the same views.
     */
    private fun onResume() {
        initData()
        bindPeriod()
        bindSubject()
        bindGrade()
    }

    /**
     * The next drawer opening overwrites this value, because loadCache reassigns `selectionsBean`.
     */
    fun setSelectionsBean(bean: ComplexBean) {
        selectionsBean = bean
    }

    /**
     * Tracking runs for every click, including clicks with a null view.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_cancel -> selectCallback.onCancel()
            R.id.tv_finish -> {
                // Persisting happens before the key is removed and before onFinish, so onFinish
                // sees the saved bean.
                saveSelections()
                // Removing the key makes later openings and period changes in this activity use
                // the cached subject.
                bundle?.remove("SUBJECT_ID")
                selectCallback.onFinish(selectionsBean)
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    private fun saveSelections() {
        // The pre-save hook runs before serialization, so any changes it makes to the bean are
        // persisted.
        selectCallback.onSaveBeforeFinish(selectionsBean)
        saveSelectionsBeanJson()
    }

    private fun saveSelectionsBeanJson() {
        var toJson: String? = null
        try {
            // If serialization throws, `toJson` stays null and null is passed to the store.
            toJson = Gson().toJson(selectionsBean)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        PaperDBManager.saveSelectionsBean(SAVE_KEY, toJson)
    }

    companion object {
        private const val TAG = "ComplexSelectorDebug"
        /**
         * The PaperDB key that loadCache reads and saveSelectionsBeanJson writes.
         */
        private const val SAVE_KEY = "ComplexSelector"
    }
}
