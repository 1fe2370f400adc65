/*
 * Builds the filter panel for choosing a region, school stage, subject, grade and textbook
 * version, and reports the choice through a SelectionsCallback. The constructor inflates the
 * layout into the given parent and then calls initData. initData restores the last saved
 * PersonalBean, falls back to the stored school address when needed, and either uses the address's
 * cached textbook list (offline) or fetches one. buildData turns that list into a subject → grade
 * → version tree (cacheMap) and into the DTO lists that the tag views and the subject popup show.
 * Picking a stage or region fetches again, while picking a subject or grade only reads cacheMap.
 * Finish persists selectionsBean as JSON.
 */
package com.xh.abrustu.bookstore.ui.selector

import android.annotation.SuppressLint
import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.abrustu.R
import com.xh.abrustu.bookstore.ui.selector.bean.PersonalBean
import com.xh.abrustu.homepage.conditionselect.WrongQuestionTagAdapter
import com.xh.abrustu.networkapi.BookStoreApiImpl
import com.xh.abrustu.networkapi.entity.GroupTextBookRequest
import com.xh.abrustu.networkapi.entity.GroupTextBookResult
import com.xh.abrustu.networkapi.entity.SchoolAddressBean
import com.xh.abrustu.networkapi.entity.WrongBookParametersResponse
import com.xh.common.constants.QuestionTypeMap
import com.xh.common.http.RequestFailBean
import com.xh.common.listener.AbstractOnApiListener
import com.xh.common.managers.PaperDBManager
import com.xh.common.util.CustomToastUtil
import com.xh.common.util.NetWorkUtil
import com.xh.common.util.Utils
import com.xh.common.util.ViewUtils
import com.xh.common.widget.AddressPickerView
import com.xh.common.widget.NewFlowTagView
import com.xh.common.widget.OptionsPopupWindow

class PersonalSelector(context: FragmentActivity, parent: ViewGroup, callback: SelectionsCallback<PersonalBean>) : View.OnClickListener {

    private val mContext: FragmentActivity = context
    /**
     * Intent extras of the host activity, which may be null. buildData reads only SUBJECT_ID from
     * it.
     */
    private val bundle = context.intent.extras
    private val contentParent: ViewGroup = parent
    private val selectCallback: SelectionsCallback<PersonalBean> = callback
    /**
     * Display lists that feed the stage, subject, grade and version widgets. They are cleared and
     * refilled in place, and the tag adapters hold these same list objects.
     */
    private var stageDtoList: MutableList<WrongBookParametersResponse.IndexDto> = mutableListOf()
    private var subjectDtoList: MutableList<WrongBookParametersResponse.IndexDto> = mutableListOf()
    private var gradeDtoList: MutableList<WrongBookParametersResponse.IndexDto> = mutableListOf()
    private var bookVersionDtoList: MutableList<WrongBookParametersResponse.IndexDto> = mutableListOf()

    private lateinit var flowPeriod: NewFlowTagView
    private lateinit var flowGrade: NewFlowTagView
    private lateinit var flowVersion: NewFlowTagView

    /**
     * Request object shared by every fetch. getGroupTextResult overwrites its location and stage
     * from selectionsBean, and the stage listener compares against its last stageType.
     */
    private val bookRequest: GroupTextBookRequest = GroupTextBookRequest()
    //地区缓存
    private val areaCache: GroupTextBookRequest = GroupTextBookRequest()


    private lateinit var gradeTagAdapter: WrongQuestionTagAdapter
    private lateinit var versionTagAdapter: WrongQuestionTagAdapter

    //地区
    private lateinit var tvArea: TextView
    internal lateinit var addressPickerView: AddressPickerView

    //科目
    private lateinit var tvSubject: TextView
    private lateinit var tvSubjectTitle: TextView
    private var subjectsWindow: OptionsPopupWindow? = null

    //年级
    private lateinit var tvGradeTitle: TextView

    //版本
    private lateinit var tvVersionTitle: TextView

    /**
     * Maps subject id to grade id to the version ids offered for that pair. It is rebuilt from the
     * textbook list on every buildData.
     */
    private var cacheMap = mutableMapOf<Int, MutableMap<Int, MutableList<Int>>>()

    /**
     * Storage key of the saved selections JSON, while defaultKey is the key of the stored school
     * address JSON.
     */
    private var saveKey = "PersonalSelector"
    private var defaultKey = "schoolAddressDto"

    /**
     * True until onResume first runs. buildData fires initFinish only while it is true.
     */
    private var firstInit = true

    //筛选数据
    var selectionsBean: PersonalBean = PersonalBean()
        set(value) {
            field = value
        }

    var schoolAddressBean = SchoolAddressBean()
        set(value) {
            field = value
        }


    /**
     * initContentView must run first, because the offline branch of initData calls bindData and
     * initSubjectsOptionsWindow synchronously, and both use the lateinit views.
     */
    init {
        AppMethodBeat.i(4911)
        initContentView()
        initData()
        AppMethodBeat.o(4911)
    }


    /**
     * Reloads everything from storage on each call, so running it again from onResume drops
     * selections that were changed but not finished.
     */
    private fun initData() {
        AppMethodBeat.i(4922)

        val selectionsBeanJson = PaperDBManager.getSelectionsBeanJson(saveKey)
        selectionsBean = try {
            // A missing or empty stored string makes Gson return null, which falls back to a fresh
            // bean, as does malformed JSON through the catch.
            Gson().fromJson(selectionsBeanJson, PersonalBean::class.java) ?: PersonalBean()
        } catch (e: Exception) {
            e.printStackTrace()
            PersonalBean()
        }

        val schoolJson = PaperDBManager.read(defaultKey)
        schoolAddressBean = try {
            Gson().fromJson(schoolJson, SchoolAddressBean::class.java) ?: SchoolAddressBean()
        } catch (e: Exception) {
            e.printStackTrace()
            SchoolAddressBean()
        }


        // Offline, the region shown is forced to the school address, because the offline textbook
        // list is the one stored with that address. Example: saved region set and no network gives
        // "<province> <city> <county>" from schoolAddressBean.
        if (selectionsBean.regionName.isEmpty() || !NetWorkUtil.isNetworkAvailable()) {
            selectionsBean.regionName =
                "${schoolAddressBean.sProvinceName} ${schoolAddressBean.sCityName} ${schoolAddressBean.sCountyName}"
        }

        // The ids and stage follow the same rule as regionName. The stage is reset only here and
        // not in the region check.
        if (selectionsBean.districtId.isEmpty() || !NetWorkUtil.isNetworkAvailable()) {
            selectionsBean.provinceId = schoolAddressBean.sProvinceCode
            selectionsBean.cityId = schoolAddressBean.sCityCode
            selectionsBean.districtId = schoolAddressBean.sCountyCode
            selectionsBean.stageType = schoolAddressBean.stage
        }

        // Seeds areaCache with the district in use, so dismissing the picker without a new choice
        // does not trigger a fetch.
        areaCache.provinceId = selectionsBean.provinceId
        areaCache.cityId = selectionsBean.cityId
        areaCache.districtId = selectionsBean.districtId

        //无网络
        if (!NetWorkUtil.isNetworkAvailable()) {
            // Uses the textbook list stored with the school address instead of the network, then
            // runs the same three steps as a successful fetch.
            buildData(schoolAddressBean.groupTextBookResultList)
            bindData()

            initSubjectsOptionsWindow(subjectDtoList.toMutableList(), selectionsBean.subjectPos)

            AppMethodBeat.o(4922)
            return
        }

        getGroupTextResult(bookRequest)

        AppMethodBeat.o(4922)
    }

    /**
     * Fills the shared request from selectionsBean and fetches asynchronously. Both outcomes end
     * in buildData, bindData and initSubjectsOptionsWindow, so widgets are always rebuilt and the
     * loading state is always cleared.
     */
    private fun getGroupTextResult(bookRequest: GroupTextBookRequest) {
        AppMethodBeat.i(4923)
        bookRequest.provinceId = selectionsBean.provinceId
        bookRequest.cityId = selectionsBean.cityId
        bookRequest.districtId = selectionsBean.districtId
        bookRequest.stageType = selectionsBean.stageType
        selectCallback.onLoading(true)
        BookStoreApiImpl.getInstance().getGroupTextBooks(bookRequest, object :
            AbstractOnApiListener<List<GroupTextBookResult>>() {
            override fun onSuccess(data: List<GroupTextBookResult>) {
                AppMethodBeat.i(4916)
                selectCallback.onLoading(false)
                buildData(data)
                bindData()

                initSubjectsOptionsWindow(subjectDtoList.toMutableList(), selectionsBean.subjectPos)

                AppMethodBeat.o(4916)
            }

            override fun onError(bean: RequestFailBean) {
                AppMethodBeat.i(4920)
                selectCallback.onLoading(false)
                Utils.httpFailed((mContext as Activity), bean)

                // A failed fetch builds from null, which empties cacheMap and the subject, grade
                // and version lists. Those rows are then hidden, and Finish shows the no-version
                // toast.
                buildData(null)
                bindData()

                initSubjectsOptionsWindow(subjectDtoList.toMutableList(), selectionsBean.subjectPos)

                AppMethodBeat.o(4920)
            }
        })
        AppMethodBeat.o(4923)
    }

    @SuppressLint("ResourceType")
    private fun buildData(groupTextBookResultList: List<GroupTextBookResult>?) {
        AppMethodBeat.i(4925)
        // The stage list is only replaced when the address has one. Otherwise the previous
        // stageDtoList stays as it was.
        schoolAddressBean.stageList?.let { list ->
            stageDtoList.clear()
            list.forEach {
                val dictionaryData = QuestionTypeMap.getDictionaryData("stage", it)
                val dto = WrongBookParametersResponse.IndexDto()
                // Only the stage whose dictionary id equals selectionsBean.stageType starts
                // selected.
                if (dictionaryData.id == selectionsBean.stageType) {
                    dto.isSelected = true
                }
                dto.notes = dictionaryData.name
                dto.index = dictionaryData.id
                stageDtoList.add(dto)
            }
        }

        // Cleared so that subjects from an earlier region or stage do not remain.
        cacheMap.clear()

        groupTextBookResultList?.let { list ->
            list.forEach { result ->

                val subjectId = result.subjectId
                val gradeId = result.gradeId
                val textBookVersion = result.textBookVersion

                // The first row for a subject creates its grade map holding that one version.
                if (cacheMap[subjectId] == null) {
                    val map = mutableMapOf<Int, MutableList<Int>>()
                    //教材版本
                    val versionList = mutableListOf<Int>()
                    versionList.add(textBookVersion)
                    map[gradeId] = versionList
                    cacheMap[subjectId] = map
                    return@forEach
                }

                val map = cacheMap[subjectId]!!

                // Versions are appended without removing duplicates. Example: rows (2,7,1),
                // (2,7,3), (2,8,1) give {2: {7: [1,3], 8: [1]}}.
                var gradeList: MutableList<Int> = map[gradeId] ?: mutableListOf()
                if (gradeList.isNullOrEmpty()) {
                    gradeList = mutableListOf()
                }
                gradeList.add(textBookVersion)
                map[gradeId] = gradeList
                cacheMap[subjectId] = map

            }
        }

        var gradeList: MutableList<Int>? = null
        var textBookVersionList: MutableList<Int>? = null

        // The keys are copied, and getDataList sorts them ascending, so subjectPos indexes
        // subjects in ascending id order.
        val subjects = cacheMap.keys.toMutableList()
        getDataList("subject", subjects)

        if (!subjects.isNullOrEmpty()) {
            //启动参数中指定了科目时，优先选中该科目
            val hasSubjectCode: Boolean? = this.bundle?.containsKey("SUBJECT_ID")
            if (hasSubjectCode != null && hasSubjectCode) {
                val subjectId = this.bundle?.getInt("SUBJECT_ID", 0)
                for ((index, indexDto) in subjectDtoList.withIndex()) {
                    if (subjectId == indexDto.index) {
                        selectionsBean.subjectId = indexDto.index
                        selectionsBean.subjectName = indexDto.notes
                        selectionsBean.subjectPos = index
                        break
                    }
                }
            }

            //如果缓存位置比总数大也更改定为0 
            if (!(selectionsBean.subjectPos < subjectDtoList.size)) {
                selectionsBean.subjectPos = 0
            }

            // The flag marks the entry as chosen for the widgets built from this list.
            val indexDto = subjectDtoList[selectionsBean.subjectPos]
            indexDto.isSelected = true

            selectionsBean.subjectId = indexDto.index
            selectionsBean.subjectName = indexDto.notes

        }

        // Grades come from the subject just resolved. If no subject was loaded, the saved
        // subjectId is looked up, and a miss leaves the grade list empty.
        gradeList = cacheMap[selectionsBean.subjectId]?.keys?.toMutableList()
        getDataList("grade", gradeList)

        if (!gradeList.isNullOrEmpty()) {
            //如果缓存位置比总数大也更改定为0
            if (!(selectionsBean.gradePos < gradeDtoList.size)) {
                selectionsBean.gradePos = 0
            }

            val indexDto = gradeDtoList[selectionsBean.gradePos]
            indexDto.isSelected = true

            selectionsBean.gradeId = indexDto.index
            selectionsBean.gradeName = indexDto.notes
        }

        // This returns the list stored inside cacheMap, not a copy, so the in-place sort in
        // getDataList also reorders the cached versions.
        textBookVersionList = cacheMap[selectionsBean.subjectId]?.get(selectionsBean.gradeId)
        getDataList("textBookVersion", textBookVersionList)

        if (!textBookVersionList.isNullOrEmpty()) {
            //如果缓存位置比总数大也更改定为0
            if (!(selectionsBean.bookVersionPos < bookVersionDtoList.size)) {
                selectionsBean.bookVersionPos = 0
            }

            val indexDto = bookVersionDtoList[selectionsBean.bookVersionPos]
            indexDto.isSelected = true

            selectionsBean.bookVersion = indexDto.index
            selectionsBean.bookVersionName = indexDto.notes
        }


        // Fires only during the first build after construction. Online, this happens inside the
        // fetch callback rather than during the constructor.
        if (firstInit) {
            //第一次初始化
            selectCallback.initFinish(selectionsBean)
        }

        AppMethodBeat.o(4925)
    }

    /**
     * Clears the list that belongs to the given type even when dataList is null. A non-null
     * dataList is then sorted ascending in place and mapped through QuestionTypeMap, with the type
     * string as the dictionary kind. An unknown type clears and fills nothing.
     */
    private fun getDataList(type: String, dataList: MutableList<Int>?) {

        AppMethodBeat.i(4926)

        when (type) {
            "subject" -> {
                subjectDtoList.clear()
            }
            "textBookVersion" -> {
                bookVersionDtoList.clear()
            }
            "grade" -> {
                gradeDtoList.clear()
            }
        }

        if (dataList == null) {
            AppMethodBeat.o(4926)
            return
        }

        dataList.sort()
        dataList.forEach {
            val dictionaryData = QuestionTypeMap.getDictionaryData(type, it)
            val dto = WrongBookParametersResponse.IndexDto()
            dto.index = dictionaryData.id
            dto.notes = dictionaryData.name
            when (type) {
                "subject" -> {
                    subjectDtoList.add(dto)
                }
                "textBookVersion" -> {
                    bookVersionDtoList.add(dto)
                }
                "grade" -> {
                    gradeDtoList.add(dto)
                }
            }
        }

        AppMethodBeat.o(4926)
    }


    @SuppressLint("ResourceAsColor")
    private fun bindData() {
        AppMethodBeat.i(4927)

        flowGrade.visibility = View.VISIBLE
        tvGradeTitle.visibility = View.VISIBLE
        if (gradeDtoList.isEmpty()) {
            flowGrade.visibility = View.GONE
            tvGradeTitle.visibility = View.GONE
        }
        flowVersion.visibility = View.VISIBLE
        tvVersionTitle.visibility = View.VISIBLE
        if (bookVersionDtoList.isEmpty()) {
            flowVersion.visibility = View.GONE
            tvVersionTitle.visibility = View.GONE
        }

        tvArea.text = selectionsBean.regionName


        // The stage adapter is local, and its listener reads the adapter's own list.
        val tagAdapter = WrongQuestionTagAdapter(mContext, stageDtoList)
        flowPeriod.setmTagCheckMode(1)
        flowPeriod.setAdapter(tagAdapter)
        tagAdapter.notifyDataSetChanged()
        flowPeriod.setOnTagSelectListener { _, selectPosSet ->
            if (!selectPosSet.isNullOrEmpty()) {
                val selectDto = tagAdapter.list[selectPosSet.iterator().next()]
                val value = bookRequest.stageType
                // A fetch runs only when the tapped stage differs from the stage in the last
                // request. Example: last request stage 2, tap stage 2, and nothing happens.
                if (selectDto.index == null || value != selectDto.index.toInt()) {
                    selectionsBean.stageType = selectDto.index.toInt()
                    getGroupTextResult(bookRequest)
                }
            }
        }


        gradeTagAdapter = WrongQuestionTagAdapter(mContext, gradeDtoList)
        flowGrade.setmTagCheckMode(1)
        flowGrade.setAdapter(gradeTagAdapter)
        gradeTagAdapter.notifyDataSetChanged()
        // Changing the grade needs no fetch. It rebuilds the versions for the current subject from
        // cacheMap and auto-selects the first one, resetting bookVersionPos to 0.
        flowGrade.setOnTagSelectListener { _, selectPosSet ->
            if (!selectPosSet.isNullOrEmpty()) {

                val subjectId = selectionsBean.subjectId
                val selectPos = selectPosSet.iterator().next()
                val selectDto = gradeDtoList[selectPos]

                selectionsBean.gradeId = selectDto.index
                selectionsBean.gradeName = selectDto.notes
                selectionsBean.gradePos = selectPos

                val textBookVersionList = cacheMap[subjectId]?.get(selectDto.index)
                getDataList("textBookVersion", textBookVersionList)
                if (bookVersionDtoList.size > 0) {
                    bookVersionDtoList[0].isSelected = true
                    selectionsBean.bookVersion = bookVersionDtoList[0].index
                    selectionsBean.bookVersionName = bookVersionDtoList[0].notes
                    selectionsBean.bookVersionPos = 0
                }
                // bookVersionDtoList is the same object the adapter already holds, and the
                // reassignment together with notify refreshes the shown tags.
                versionTagAdapter.list = bookVersionDtoList
                versionTagAdapter.notifyDataSetChanged()
            }
        }


        versionTagAdapter = WrongQuestionTagAdapter(mContext, bookVersionDtoList)
        flowVersion.setmTagCheckMode(1)
        flowVersion.setAdapter(versionTagAdapter)
        versionTagAdapter.notifyDataSetChanged()
        // Version taps only record the choice. Nothing below version depends on it.
        flowVersion.setOnTagSelectListener { _, selectPosSet ->
            if (!selectPosSet.isNullOrEmpty()) {
                val selectDtoPos = selectPosSet.iterator().next()
                val selectDto = bookVersionDtoList[selectDtoPos]
                selectionsBean.bookVersion = selectDto.index
                selectionsBean.bookVersionName = selectDto.notes
                selectionsBean.bookVersionPos = selectDtoPos
            }
        }

        AppMethodBeat.o(4927)
    }






    @SuppressLint("ResourceType")
    private fun initContentView() {
        AppMethodBeat.i(4928)
        val view = LayoutInflater.from(mContext).inflate(R.layout.layout_personal_selector, contentParent)
        view.findViewById<TextView>(R.id.tv_cancel).setOnClickListener(this)
        view.findViewById<TextView>(R.id.tv_finish).setOnClickListener(this)

        tvArea = view.findViewById(R.id.tv_area)
        addressPickerView = AddressPickerView(mContext)
        // Picker changes are only staged in areaCache and tvArea. The selection itself changes on
        // dismiss.
        addressPickerView.onSelectChangeListener = { regionName, provinceId, cityId, countyId ->
            AppMethodBeat.i(4919)
            tvArea.text = regionName
            areaCache.provinceId = provinceId
            areaCache.cityId = cityId
            areaCache.districtId = countyId
            areaCache.regionName = regionName
            AppMethodBeat.o(4919)
        }

        addressPickerView.setOnDismissListener {
            AppMethodBeat.i(4942)

            // The arrow points up while the picker is closed and down while it is open.
            tvArea.setCompoundDrawablesWithIntrinsicBounds(null, null, Utils.getDrawable(mContext, R.mipmap.ic_unfold_up), null)

            // selectionsBean holds the district in use, so a refetch happens only when the picked
            // district differs from it.
            if (selectionsBean.districtId != areaCache.districtId) {
                selectionsBean.provinceId = areaCache.provinceId
                selectionsBean.cityId = areaCache.cityId
                selectionsBean.districtId = areaCache.districtId
                selectionsBean.regionName = areaCache.regionName
                getGroupTextResult(bookRequest)
            }
            AppMethodBeat.o(4942)
        }

        // A tap while the picker is showing closes it, and otherwise it positions and opens the
        // picker at the current district.
        tvArea.setOnClickListener {
            AppMethodBeat.i(4944)
            if (addressPickerView.isShowing()) {
                addressPickerView.dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                AppMethodBeat.o(4944)
                return@setOnClickListener
            }

            tvArea.setCompoundDrawablesWithIntrinsicBounds(null, null, Utils.getDrawable(mContext, R.mipmap.ic_unfold_down), null)

            val districtId = selectionsBean.districtId
            val layout = view.findViewById<FrameLayout>(R.id.layout_address_pick)
            setDialogLocation(layout)
            addressPickerView.show(districtId)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            AppMethodBeat.o(4944)
        }


        tvSubject = view.findViewById(R.id.tv_subject)
        tvSubjectTitle = view.findViewById(R.id.tv_subject_title)
        //显示科目筛选
        tvSubject.setOnClickListener {
            AppMethodBeat.i(4946)

            // True only when the popup exists and is showing, in which case the tap closes it.
            if (!(subjectsWindow == null || !subjectsWindow!!.isShowing)) {
                subjectsWindow?.dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                AppMethodBeat.o(4946)
                return@setOnClickListener
            }

            tvSubject.setCompoundDrawablesWithIntrinsicBounds(null,
                null,
                Utils.getDrawable(
                    mContext,
                    R.mipmap.ic_unfold_down
                ),
                null)

            val location = IntArray(2)
            tvSubject.getLocationOnScreen(location)
            val screenWidth = Utils.getScreenWidth(mContext)
            // With END|TOP gravity the x offset counts from the right edge. Example: screen 1080
            // px, view at x 700 with width 200, and dp_8 at 16 px give 1080 − 900 − 16 = 164.
            val rightMargin = screenWidth - (location[0] + tvSubject.width) - (mContext.resources.getDimension(R.dimen.dp_8).toInt())
            val topMargin = location[1] + tvSubject.height
            subjectsWindow?.showAtLocation(tvSubject,
                Gravity.END or Gravity.TOP,
                rightMargin,
                topMargin)

            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            AppMethodBeat.o(4946)
        }

        flowPeriod = view.findViewById(R.id.flow_period)

        tvGradeTitle = view.findViewById(R.id.tv_grade_title)
        flowGrade = view.findViewById(R.id.flow_grade)

        tvVersionTitle = view.findViewById(R.id.tv_version_title)
        flowVersion = view.findViewById(R.id.flow_version)

        val parent = this.contentParent.parent
        if (parent == null) {
            AppMethodBeat.o(4928)
            throw NullPointerException("null cannot be cast to non-null type androidx.drawerlayout.widget.DrawerLayout")
        } else {
            val mDrawerLayout = parent as DrawerLayout
            // The drawer listener calls onResume when the drawer opens, which reloads data and
            // clears firstInit.
            mDrawerLayout.addDrawerListener(PersonalSelectorDrawerListener(mDrawerLayout, this))
            AppMethodBeat.o(4928)
        }
    }

    //调整地区控件位置
    private fun setDialogLocation(topAnchor: View) {
        AppMethodBeat.i(4929)
        val mDialog = addressPickerView.addressSelector.dialog ?: run {
            AppMethodBeat.o(4929)
            return
        }
        val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        var barHeight = ViewUtils.getStatusBarHeight(mContext)
        // A status bar height of 0 is replaced by dp_38 so the top margin still has an offset.
        if (barHeight == 0) {
            barHeight = (mContext.resources.getDimension(R.dimen.dp_38)).toInt()
        }
        val location = IntArray(2)
        tvArea.getLocationOnScreen(location)
        val screenWidth = Utils.getScreenWidth(mContext)
        val rightMargin = screenWidth - (location[0] + tvArea.width + (mContext.resources.getDimension(R.dimen.dp_6).toInt()))
        layoutParams.rightMargin = rightMargin

        val locations = IntArray(2)
        topAnchor.getLocationOnScreen(locations)
        val topMargin = (locations[1] - barHeight)
        layoutParams.topMargin = topMargin

        addressPickerView.addressSelector.dialogContainerLayout.layoutParams = layoutParams

        mDialog.window?.setGravity(Gravity.END or Gravity.TOP)

        // An amount of 0 leaves the screen behind the dialog undimmed.
        mDialog.window?.setDimAmount(0.0f)

        AppMethodBeat.o(4929)
    }

    /**
     * Called from the drawer-open callback. Clearing firstInit first keeps later rebuilds from
     * firing initFinish again.
     */
    internal fun onResume() {
        AppMethodBeat.i(4930)
        firstInit = false

        initData()

        AppMethodBeat.o(4930)
    }


    /**
     * Receives a copy of subjectDtoList, whose IndexDto entries serve as popup options. It hides
     * the subject row when the list is empty, and otherwise builds a new popup on each call.
     */
    private fun initSubjectsOptionsWindow(
        dataList: List<OptionsPopupWindow.OptionData>,
        selectedPosition: Int
    ) {
        AppMethodBeat.i(4931)

        tvSubject.visibility = View.VISIBLE
        tvSubjectTitle.visibility = View.VISIBLE
        if (dataList.isEmpty()) {
            tvSubject.visibility = View.GONE
            tvSubjectTitle.visibility = View.GONE
            AppMethodBeat.o(4931)
            return
        }

        // The position was clamped in buildData against the same subject list, so it is in range
        // here.
        tvSubject.text = dataList[selectedPosition].optionName

        subjectsWindow = OptionsPopupWindow()
        subjectsWindow?.init(mContext, dataList.toMutableList(), selectedPosition, 5)
        subjectsWindow?.checkStatusColors = intArrayOf(
            ContextCompat.getColor(mContext, R.color.color_333333),
            ContextCompat.getColor(mContext, R.color.color_6ca1ff))

        // A subject pick resolves the grades from cacheMap, selects the first grade, and then the
        // first version. No network request is made.
        subjectsWindow?.onItemClickListener = { position, optionData ->
            AppMethodBeat.i(4987)
            subjectsWindow?.dismiss()
            tvSubject.text = optionData.optionName


            if (optionData is WrongBookParametersResponse.IndexDto) {
                selectionsBean.subjectId = optionData.index
                selectionsBean.subjectName = optionData.notes
                selectionsBean.subjectPos = position

                //科目刷新，年级和版本也更改
                val subjectId = selectionsBean.subjectId

                val gradeList = cacheMap[subjectId]?.keys?.toMutableList()
                getDataList("grade", gradeList)
                if (gradeDtoList.size > 0) {
                    gradeDtoList[0].isSelected = true
                    selectionsBean.gradeId = gradeDtoList[0].index
                    selectionsBean.gradeName = gradeDtoList[0].notes
                    selectionsBean.gradePos = 0
                    // gradeDtoList is the same object that gradeTagAdapter holds, so notifying is
                    // enough to redraw the grade tags.
                    gradeTagAdapter.list = gradeDtoList
                    gradeTagAdapter.notifyDataSetChanged()
                    if (bookVersionDtoList.size > 0) {

                        val textBookVersionList = cacheMap[subjectId]?.get(gradeDtoList[0].index)
                        getDataList("textBookVersion", textBookVersionList)
                        bookVersionDtoList[0].isSelected = true
                        selectionsBean.bookVersion = bookVersionDtoList[0].index
                        selectionsBean.bookVersionName = bookVersionDtoList[0].notes
                        selectionsBean.bookVersionPos = 0
                        versionTagAdapter.list = bookVersionDtoList
                        versionTagAdapter.notifyDataSetChanged()
                    }
                }
            }
            AppMethodBeat.o(4987)
        }
        subjectsWindow?.setOnDismissListener {
            AppMethodBeat.i(4947)
            tvSubject.setCompoundDrawablesWithIntrinsicBounds(null,
                null,
                Utils.getDrawable(
                    mContext,
                    R.mipmap.ic_unfold_up
                ),
                null)
            AppMethodBeat.o(4947)
        }
        AppMethodBeat.o(4931)
    }

    /**
     * Cancel only notifies the callback. Finish requires subjects, grades and versions to be
     * non-empty, and otherwise shows a toast and keeps the panel open.
     */
    override fun onClick(v: View?) {
        AppMethodBeat.i(4932)
        when (v?.id) {
            R.id.tv_cancel -> {
                selectCallback.onCancel()
            }
            R.id.tv_finish -> {
                if (subjectDtoList.size == 0 || gradeDtoList.size == 0 || bookVersionDtoList.size == 0) {
                    CustomToastUtil.showToast("没有教材版本信息")
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    AppMethodBeat.o(4932)
                    return
                }

                saveSelections()
                selectCallback.onFinish(selectionsBean)
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
        AppMethodBeat.o(4932)
    }



    /**
     * The callback receives the same bean object before it is serialized, so any change it makes
     * is included in the stored JSON.
     */
    private fun saveSelections() {
        AppMethodBeat.i(4933)
        selectCallback.onSaveBeforeFinish(selectionsBean)
        saveSelectionsBeanJson()
        AppMethodBeat.o(4933)
    }


    /**
     * If serialization fails, null is stored under saveKey, and the next initData then falls back
     * to a fresh PersonalBean.
     */
    private fun saveSelectionsBeanJson() {
        AppMethodBeat.i(4935)
        val json: String?
        try {
            json = Gson().toJson(selectionsBean)
        } catch (e: Exception) {
            e.printStackTrace()
            PaperDBManager.saveSelectionsBean(saveKey, null)
            AppMethodBeat.o(4935)
            return
        }
        PaperDBManager.saveSelectionsBean(saveKey, json)
        AppMethodBeat.o(4935)
    }

}
