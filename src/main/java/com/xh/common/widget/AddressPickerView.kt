/*
 * Shows a three-level province, city and county picker dialog built on the Android-PickerView
 * options picker, with data from the GB2260 division tables. On construction the picker view is
 * built first, and then the three nested region lists are filled on an IO thread. They are loaded
 * from a cached JSON copy keyed by the GB2260 revision code, or else rebuilt from the tables. Once
 * loading completes on the main thread, the lists are cached again and handed to the picker, and
 * initCompleted lets show proceed. Wheel positions are turned back into a display string and three
 * region codes, which go to one of two caller-supplied callbacks.
 */
package com.xh.common.widget

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnDismissListener
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.WheelView
import com.google.gson.Gson
import com.xh.common.R
import com.xh.common.bean.AddressData
import com.xh.common.bean.AdministrativeRegion
import com.xh.common.managers.PaperDBManager
import com.xh.common.util.CustomToastUtil
import com.xh.common.util.ViewUtils
import com.xh.xhcore.common.http.strategy.LogUtils
import com.solrobex.arch.xhutils.gb2260.AbstractDivision
import com.solrobex.arch.xhutils.gb2260.Gb2260
import com.zalnerex.provider.core.font.FontProvider
import com.zalnerex.provider.core.font.FontType
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class AddressPickerView(val ctx: Activity) {
    /**
     * Built in initCustomOptionPicker before any data exists; the load's completion handler calls
     * setPicker on it, so it must be assigned first.
     */
    lateinit var addressSelector: OptionsPickerView<AdministrativeRegion>

    /**
     * Set to true only on the main thread after the lists have been given to the picker; show
     * refuses to open until then.
     */
    var initCompleted = false

    /**
     * Receives the confirmed choice as display text and province, city and county codes.
     */
    var onOptionsPickListener: ((String, String, String, String) -> Unit)? = null
    /**
     * Same arguments as onOptionsPickListener, but fired on every wheel movement rather than on
     * confirm.
     */
    var onSelectChangeListener: ((String, String, String, String) -> Unit)? = null

    private val TAG = "address_pick"
    /**
     * 省市县地址数据
     */
    private val provinceList: MutableList<AdministrativeRegion> = ArrayList()
    /**
     * Indexed as cityList[provinceIndex][cityIndex], running parallel to provinceList.
     */
    private val cityList: MutableList<MutableList<AdministrativeRegion>> = ArrayList()
    /**
     * Indexed as countyList[provinceIndex][cityIndex][countyIndex]; every city holds at least one
     * entry, so any valid city path resolves to a county.
     */
    private val countyList: MutableList<MutableList<MutableList<AdministrativeRegion>>> = ArrayList()

    /**
     * Cleared only by the load's onError, and show checks it before initCompleted.
     */
    var initSuccess = true

    init {
        initCustomOptionPicker()
        setAddressData()
    }

    private fun setAddressData() {
        Observable.create<Boolean> {
            val sourceAddressData =
                PaperDBManager.getAddressData(Gb2260.getInstance().revision.code)
            val startTime = System.currentTimeMillis()
            if (sourceAddressData.isNullOrEmpty()) {
                initAddressData()
            } else {
                // Inside with, the bare list names refer to the parsed AddressData, so the
                // this@AddressPickerView qualifier is what sends them into the picker's own lists.
                with(Gson().fromJson(sourceAddressData, AddressData::class.java)) {
                    this@AddressPickerView.provinceList.addAll(provinceList)
                    this@AddressPickerView.cityList.addAll(cityList)
                    this@AddressPickerView.countyList.addAll(countyList)
                }
            }
            val endTime = System.currentTimeMillis()
            LogUtils.d(TAG, "初始化时间：${endTime - startTime}")
            it.onNext(true)
            it.onComplete()
        }.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : Observer<Boolean> {
                override fun onComplete() {
                    // The lists are written back to the cache on every load, including when they
                    // were just read from it.
                    val addressData = AddressData(provinceList, cityList, countyList)
                    PaperDBManager.saveAddressData(
                        Gb2260.getInstance().revision.code,
                        Gson().toJson(addressData)
                    )
                    initCompleted = true
                    addressSelector.setPicker(provinceList, cityList, countyList)
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: Boolean) {
                }

                // An exception thrown inside Observable.create arrives here; initCompleted stays
                // false and initSuccess turns false, so show reports failure.
                override fun onError(e: Throwable) {
                    initSuccess = false
                    CustomToastUtil.showErrorToast("地址数据初始化失败")
                }
            })
    }

    private fun initAddressData() {
        val provinceArr = Gb2260.getInstance().provinces
        for (province in provinceArr) {
            var provinceItem = convertToAdministrativeRegion(province)
            provinceList.add(provinceItem)

            val provinceCode = province.code
            // Prefectures are looked up by the first two digits of the province code; a null code
            // gives an empty prefix.
            val firstTwoDigitCode = provinceCode?.substring(0, 2) ?: ""
            val findPrefectures =
                Gb2260.getInstance().findPrefectures(firstTwoDigitCode).toMutableList()
            val cityArr = ArrayList<AdministrativeRegion>()

            // With no prefectures, the province stands in as its own single city. For a prefix
            // matched by isMunicipality, the city code becomes the two digits plus "01", so it has
            // only four characters.
            if (findPrefectures.isEmpty()) {
                if (isMunicipality(provinceItem.regionCode)) {
                    provinceItem = AdministrativeRegion(
                        firstTwoDigitCode + "01",
                        provinceItem.regionName
                    )
                    cityArr.add(provinceItem)
                } else {
                    cityArr.add(provinceItem)
                }
            } else {
                findPrefectures.forEach {
                    cityArr.add(convertToAdministrativeRegion(it))
                }
            }

            // Appended once per province, which keeps cityList index-aligned with provinceList.
            cityList.add(cityArr.toMutableList())
            val tempCityArr = ArrayList<MutableList<AdministrativeRegion>>()

            cityArr.forEach {
                val city = it
                // Counties are found by a four-digit prefix. For a province code "340000" with no
                // prefectures this is "3400", and for a synthetic "3401" it is the whole code.
                val firstFourDigitCode = city.regionCode.substring(0, 4)
                val findCounties = Gb2260.getInstance().findCounties(firstFourDigitCode)
                val countyArr = ArrayList<AdministrativeRegion>()
                // A city with no counties is repeated as its own county, which keeps the third
                // level non-empty.
                if (findCounties.isEmpty()) {
                    countyArr.add(city)
                } else {
                    findCounties.forEach {
                        countyArr.add(convertToAdministrativeRegion(it))
                    }
                }
                tempCityArr.add(countyArr)
            }

            countyList.add(tempCityArr)

        }
    }

    private fun initCustomOptionPicker() {
        val textCenterColor = ContextCompat.getColor(ctx, R.color.color_6c9fff)
        val textOutColor = ContextCompat.getColor(ctx, R.color.color_999999)
        // The wheels exist only after build, so the center typeface is set on them afterwards
        // through findViewById.
        addressSelector =
            OptionsPickerBuilder(ctx, OnOptionsSelectListener { options1, options2, options3, v ->
                //返回的分别是三个级别的选中位置
                LogUtils.d(TAG, "options1: $options1, options2: $options2, options3: $options3")
                returnCurrentPickResult(options1, options2, options3)
            }).setLayoutRes(R.layout.pickerview_custom_options) { v ->
                v.findViewById<WheelView>(R.id.options1).setOpen3D(false)
                v.findViewById<WheelView>(R.id.options2).setOpen3D(false)
                v.findViewById<WheelView>(R.id.options3).setOpen3D(false)
            }
                .setTextColorCenter(textCenterColor)
                .setTextColorOut(textOutColor)
                .setContentTextSize(20)
                .setLineSpacingMultiplier(2.7F)
                .setItemVisibleCount(3)
                .isDialog(true)
                .setOutSideCancelable(true)
                .setDividerColor(
                    ContextCompat.getColor(
                        ctx,
                        android.R.color.transparent
                    )
                )
                .setOptionsSelectChangeListener { options1, option2, options3 ->
                    returnCurrentPickResult(options1, option2, options3, true)
                }
                .build()
        (addressSelector.findViewById(R.id.options1) as WheelView)
            .setCenterTextTypeface(FontProvider.getTypeface(FontType.SANS_MEDIUM))
        (addressSelector.findViewById(R.id.options2) as WheelView)
            .setCenterTextTypeface(FontProvider.getTypeface(FontType.SANS_MEDIUM))
        (addressSelector.findViewById(R.id.options3) as WheelView)
            .setCenterTextTypeface(FontProvider.getTypeface(FontType.SANS_MEDIUM))
    }

    /**
     * isOnChange chooses which callback fires; the confirm listener calls with the default false.
     */
    private fun returnCurrentPickResult(
        options1: Int,
        options2: Int,
        options3: Int,
        isOnChange: Boolean = false
    ) {
        val provinceItem: AdministrativeRegion
        val cityItem: AdministrativeRegion
        val countyItem: AdministrativeRegion
        // If any position falls outside the nested lists, the call returns without notifying
        // either callback.
        try {
            provinceItem = provinceList[options1]
            cityItem = cityList[options1][options2]
            countyItem = countyList[options1][options2][options3]
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
            return
        }
        val province = provinceItem.regionName
        val address = StringBuilder(province)
        val city = cityItem.regionName
        // Repeated names from the fallback levels are skipped. Province "P", city "P" and county
        // "P" give "P", while "P", "C" and "D" give "P C D".
        if (city != province) {
            address.append(" ")
                .append(city)
        }
        val county = countyItem.regionName
        if (county != city) {
            address.append(" ")
                .append(county)
        }
        if (isOnChange) {
            onSelectChangeListener?.let {
                val value = address.toString()
                val sheng = provinceItem.regionCode
                val shi = cityItem.regionCode
                val xian = countyItem.regionCode
                it.invoke(value, sheng, shi, xian)
            }
        } else {
            onOptionsPickListener?.let {
                val value = address.toString()
                val sheng = provinceItem.regionCode
                val shi = cityItem.regionCode
                val xian = countyItem.regionCode
                it.invoke(value, sheng, shi, xian)
            }
        }

    }

    /**
     * Does nothing before the data has loaded, since the lists would still be empty.
     */
    private fun setDefaultSelectedAddress(regionId: String) {
        if (provinceList.isEmpty() || cityList.isEmpty() || countyList.isEmpty()) {
            return
        }
        var oneLevelSelection: Int? = null
        var twoLevelSelection: Int? = null
        var threeLevelSelection: Int? = null
        try {
            // For regionId "345678" the province is matched as "340000", the city as "345600", and
            // the county by the full id.
            var code = regionId.substring(0, 2)
            code = "${code}0000"
            for ((index, item) in provinceList.withIndex()) {
                if (item.regionCode == code) {
                    oneLevelSelection = index
                    break
                }
            }
            // The !! is safe past this throw, because the null case has already left through the
            // catch block.
            if (oneLevelSelection == null) throw IllegalArgumentException("一级行政区id不合法")
            code = regionId.substring(0, 4)
            code = "${code}00"
            for ((index, item) in cityList[oneLevelSelection!!].withIndex()) {
                if (item.regionCode == code) {
                    twoLevelSelection = index
                    break
                }
            }
            // A synthetic municipality city code has four characters, so the six-character
            // "${code}00" never matches it; the single first entry is chosen instead.
            if (twoLevelSelection == null && isMunicipality(regionId)) {
                twoLevelSelection = 0
            }
            if (twoLevelSelection == null) throw IllegalArgumentException("二级行政区id不合法")
            for ((index, item) in countyList[oneLevelSelection!!][twoLevelSelection!!].withIndex()) {
                if (item.regionCode == regionId) {
                    threeLevelSelection = index
                    break
                }
            }
        } catch (e: Exception) {
            // This covers ids shorter than four characters as well as unmatched codes; the message
            // is shown as a toast and selection still proceeds.
            e.printStackTrace()
            CustomToastUtil.showErrorToast(e.message)
        }
        // Levels that were not resolved default to position 0, so a bad id opens the picker at the
        // first entry.
        addressSelector.setSelectOptions(
            oneLevelSelection ?: 0,
            twoLevelSelection ?: 0,
            threeLevelSelection ?: 0
        )
    }

    /**
     * @param regionId 选择的地区id
     * @param containerView 需要给哪个view定位
     * @param location 定位的坐标 x,y
     */
    fun show(regionId: String?, containerView: View? = null, location: IntArray? = null) {
        // Failure takes priority over loading, so a failed load never shows the "please wait"
        // message.
        if (!initSuccess) {
            CustomToastUtil.showErrorToast("地址数据初始化失败")
            return
        } else if (!initCompleted) {
            CustomToastUtil.showInfoToast("正在初始化，请稍候...")
            return
        }
        if (!regionId.isNullOrEmpty()) {
            setDefaultSelectedAddress(regionId)
        }
        // If both containerView and location are given, location is applied last and its position
        // wins.
        if (containerView != null) {
            val xy = IntArray(2)
            containerView.getLocationOnScreen(xy)
            setDialogLocation(xy)
        }
        if (location != null) {
            setDialogLocation(location)
        }
        addressSelector.show(false)
    }

    //设置弹窗位置
    private fun setDialogLocation(location: IntArray) {
        // The picker is built with isDialog(true); the early return covers a null dialog.
        val dialog = addressSelector.dialog ?: return
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        // A fallback dimension is used when the helper reports a height of 0.
        var statusBarHeight = ViewUtils.getStatusBarHeight(ctx)
        if (statusBarHeight == 0) {
            statusBarHeight = ctx.resources.getDimension(R.dimen.dp_38).toInt()
        }
        params.leftMargin = location[0]
        // Screen coordinates are shifted up by the status bar height to place the content in the
        // dialog window's space.
        params.topMargin =
            location[1] - statusBarHeight
        addressSelector.dialogContainerLayout.layoutParams = params
        // Top-start gravity makes the margins count from the window's top-left corner, and a dim
        // amount of 0 leaves the screen behind undimmed.
        dialog.window?.setGravity(Gravity.START or Gravity.TOP)
        dialog.window?.setDimAmount(0F)
    }

    fun dismiss() {
        addressSelector.dismiss()
    }

    fun isShowing(): Boolean {
        return addressSelector.isShowing
    }

    /**
     * Copies only the code and name from a GB2260 division.
     */
    private fun convertToAdministrativeRegion(division: AbstractDivision): AdministrativeRegion {
        return AdministrativeRegion(division.code, division.name)
    }

    /**
     * True for a region id that starts with one of four fixed two-digit prefixes. These provinces
     * get a synthetic city level in initAddressData and a fallback city match in
     * setDefaultSelectedAddress.
     */
    private fun isMunicipality(regionId: String): Boolean {
        return regionId.startsWith("11") || regionId.startsWith("12") || regionId.startsWith("31") || regionId.startsWith(
            "50"
        )
    }

    /**
     * Asks the picker to report its current wheel positions through the select listener, which
     * reaches returnCurrentPickResult and so onOptionsPickListener.
     */
    fun getCurrentPickResult() {
        addressSelector.returnData()
    }

    /**
     * Passed straight to the picker, so it fires however the dialog is dismissed.
     */
    fun setOnDismissListener(onDismissListener: OnDismissListener) {
        addressSelector.setOnDismissListener(onDismissListener)
    }
}
