/*
 * Shows a non-cancelable dialog in which a radio group switches one grid RecyclerView between a
 * badge list and a portrait list, each loaded from the network. When the confirm image is tapped,
 * it passes the selection from both adapters to a callback. show must run first: it wires the
 * views, creates the dialog and loads badges. Each tab switch swaps the adapter, column count and
 * margins, then reloads that list. Both loaders pre-check the item whose url equals the url given
 * to the constructor, and they show a lazily inflated empty view when no items arrive.
 */
package com.xh.abrustu.pk.dialog

import android.app.AlertDialog
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.xh.abrustu.R
import com.xh.abrustu.networkapi.PkHomeApiImpl
import com.xh.abrustu.pk.adapter.SelectHeadInfoAdapter
import com.xh.abrustu.pk.bean.SelectableBadge
import com.xh.abrustu.pk.bean.SelectableBadgeData
import com.xh.abrustu.pk.view.impl.HonorRoomActivity
import com.xh.brush.listener.OnImageViewTouchListener
import com.xh.common.http.HttpBaseReq
import com.xh.common.http.RequestCallBack
import com.xh.common.http.RequestFailBean
import com.xh.common.listener.AbstractOnApiListener
import com.xh.common.user.UserManager
import com.xh.common.util.Utils
import com.xh.common.widget.DividerGridItemDecoration

class SelectPortraitACCDialog(val activity:HonorRoomActivity?,val badgeUrl:String?,val headPortraitUrl:String?) {

    /**
     * Assigned only in show, so onConfirm's dismiss does nothing before show has run.
     */
    private var dialog: AlertDialog? = null
    //徽章选择列表
    private val selectBadgeAdapter = SelectHeadInfoAdapter(1)
    //头像选择列表
    private val selectPortraitAdapter = SelectHeadInfoAdapter(2)
    //缺省页
    private var emptyDataView: View? = null

    /**
     * Inflated once at construction; both tabs share the single RecyclerView recycle_badge inside
     * it.
     */
    private val contentView: View = LayoutInflater.from(activity).inflate(R.layout.dialog_badge_change, null, false)
    /**
     * Pixel sizes for the checked and unchecked tab text, used with COMPLEX_UNIT_PX; 30f and 26f
     * are used only when activity is null.
     */
    private val sp30 = activity?.resources?.getDimension(R.dimen.sp_30)?:30f
    private val sp26 = activity?.resources?.getDimension(R.dimen.sp_26)?:26f

    fun show(listenr: OnConfirmClickListener?) {
        if (Utils.isActivityDestroyed(activity)) return
        val itemMargin = activity!!.resources.getDimension(R.dimen.dp_23)
        // The decoration is added only here, so its spacing stays the same when tab switches
        // change columns and margins.
        val divider = DividerGridItemDecoration(activity.resources.getColor(android.R.color.transparent), itemMargin.toInt())
        contentView.apply {
            findViewById<ImageView>(R.id.iv_confirm).setOnTouchListener(OnImageViewTouchListener.getInstance())
            // Three columns, matching the badge tab's layout in switchHeadInfoType.
            findViewById<RecyclerView>(R.id.recycle_badge).layoutManager = GridLayoutManager(activity, 3)
            findViewById<RecyclerView>(R.id.recycle_badge).addItemDecoration(divider)
            findViewById<RecyclerView>(R.id.recycle_badge).adapter = selectBadgeAdapter
            //确定按钮点击
            findViewById<ImageView>(R.id.iv_confirm).setOnClickListener {
                onConfirm(listenr)
            }
            //头像徽章切换
            findViewById<RadioGroup>(R.id.rg_switch).setOnCheckedChangeListener { _, checkedId ->
                switchHeadInfoType(checkedId)
            }
        }
        AlertDialog.Builder(activity, R.style.TransparentDialog).apply {
            setCancelable(false)//点击返回键是否可被撤销，默认为true，即表示可以撤销
        }.run {
            dialog = create()
            dialog?.setCanceledOnTouchOutside(false)//用于设置点击dialog外部是否被撤销，在setCancelable(true)时，才生效
            dialog?.show()
            // Content is set after show(), because showing runs AlertDialog's own layout setup,
            // which would replace a view set earlier.
            dialog?.setContentView(contentView)
        }
        //徽章默认先显示选择页面
        getSelectableBadges()
    }

    /**
     * 切换头像、徽章选择
     * @param checkedId Int
     */
    private fun switchHeadInfoType(checkedId: Int){
        // Both branches mutate the same layout manager and params of the shared list: the badge
        // tab gets 3 columns with dp_36 vertical and dp_46 horizontal margins, and the portrait
        // tab gets 2 columns with dp_90 and dp_84.
        val layoutManager = contentView.findViewById<RecyclerView>(R.id.recycle_badge).layoutManager as GridLayoutManager
        val layoutParams = contentView.findViewById<RecyclerView>(R.id.recycle_badge).layoutParams as FrameLayout.LayoutParams
        // Any checked id other than rb_select_badge selects the portrait tab.
        if(checkedId == R.id.rb_select_badge){
            contentView.findViewById<RadioButton>(R.id.rb_select_badge).setTextSize(TypedValue.COMPLEX_UNIT_PX,sp30)
            contentView.findViewById<RadioButton>(R.id.rb_select_portraits).setTextSize(TypedValue.COMPLEX_UNIT_PX,sp26)
            layoutManager.spanCount = 3
            if (!Utils.isActivityDestroyed(activity)) {
                val itemMargin2 = activity!!.resources.getDimension(R.dimen.dp_36).toInt()
                val itemMargin3 = activity.resources.getDimension(R.dimen.dp_46).toInt()
                layoutParams.topMargin = itemMargin2
                layoutParams.bottomMargin = itemMargin2
                layoutParams.leftMargin = itemMargin3
                layoutParams.rightMargin = itemMargin3
                // Reassigning the params makes the view lay out again with the new margins.
                contentView.findViewById<RecyclerView>(R.id.recycle_badge).layoutParams = layoutParams
            }
            contentView.findViewById<RecyclerView>(R.id.recycle_badge).adapter = selectBadgeAdapter
            // Reloads from the network on every switch back to this tab.
            getSelectableBadges()
        }else{
            contentView.findViewById<RadioButton>(R.id.rb_select_badge).setTextSize(TypedValue.COMPLEX_UNIT_PX,sp26)
            contentView.findViewById<RadioButton>(R.id.rb_select_portraits).setTextSize(TypedValue.COMPLEX_UNIT_PX,sp30)
            layoutManager.spanCount = 2
            if (!Utils.isActivityDestroyed(activity)) {
                val itemMargin2 = activity!!.resources.getDimension(R.dimen.dp_90).toInt()
                val itemMargin3 = activity.resources.getDimension(R.dimen.dp_84).toInt()
                layoutParams.topMargin = itemMargin2
                layoutParams.bottomMargin = itemMargin2
                layoutParams.leftMargin = itemMargin3
                layoutParams.rightMargin = itemMargin3
                contentView.findViewById<RecyclerView>(R.id.recycle_badge).layoutParams = layoutParams
            }
            contentView.findViewById<RecyclerView>(R.id.recycle_badge).adapter = selectPortraitAdapter
            getSelectablePortraits()
        }
    }

    /**
     * 获取可选择的徽章列表
     */
    private fun getSelectableBadges(){
        // With no user in UserManager, nothing is requested and no progress is shown.
        if(UserManager.getInstance().isNotEmpty()) {
            val url = "/api/v1/pk/picture/student/" + UserManager.getInstance().userId + "/honor/all"
            activity?.showProgress()
            HttpBaseReq.requestGet("SA101010", url, null, object: RequestCallBack.HttpCallBack {
                override fun success(parse: String?) {
                    activity?.hideProgress()
                    parse?.let {
                        // A null or empty body changes neither the list nor the empty view.
                        if(it.isNotEmpty()){
                            var badgeList:List<SelectableBadge>? = null
                            // A parse failure leaves badgeList null, which leads to the empty-view
                            // branch.
                            try {
                                badgeList = Gson().fromJson(it,SelectableBadgeData::class.java)?.picture
                            }catch (e:Exception){
                                e.printStackTrace()
                            }
                            if(!badgeList.isNullOrEmpty()){
                                // If several items share badgeUrl, the last match wins; with no
                                // match, checkedPosition keeps its previous value.
                                badgeList.forEachIndexed { index, selectableBadge ->
                                    if(selectableBadge.url == badgeUrl){
                                        selectBadgeAdapter.checkedPosition = index
                                    }
                                }
                                // checkedPosition is set before dataList, so the new list arrives
                                // with its selection already in place.
                                selectBadgeAdapter.dataList = badgeList?.toMutableList() ?: mutableListOf()
                                contentView.findViewById<RecyclerView>(R.id.recycle_badge).visibility = View.VISIBLE
                                // Hides the empty view if an earlier load had shown it.
                                emptyDataView?.visibility = View.INVISIBLE
                            }else{
                                showEmptyDataView()
                            }
                        }
                    }
                }
                override fun failed(requestFailBean: RequestFailBean?) {
                    activity?.hideProgress()
                    // Failure leaves the current list and visibility as they were and reports
                    // through the activity.
                    activity?.httpFailed(requestFailBean)
                }
            })
        }
    }

    /**
     * 显示缺省页
     */
    private fun showEmptyDataView() {
        contentView.findViewById<RecyclerView>(R.id.recycle_badge).visibility = View.INVISIBLE
        // Inflates the stub on the first empty result only; later calls only toggle visibility.
        if(emptyDataView == null) emptyDataView = contentView.findViewById<ViewStub>(R.id.view_stub_empty).inflate()
        emptyDataView?.visibility = View.VISIBLE
    }


    /**
     * 获取可选择的头像列表
     */
    private fun getSelectablePortraits(){
        activity?.showProgress()
        // Unlike getSelectableBadges, this request runs without checking UserManager for a user.
        PkHomeApiImpl.getPkApi().pictureAll(object:AbstractOnApiListener<SelectableBadgeData>(){
            override fun onSuccess(data: SelectableBadgeData) {
                activity?.hideProgress()
                val list = data.picture
                if(!list.isNullOrEmpty()){
                    // Same rule as the badge list: the last item matching headPortraitUrl becomes
                    // checkedPosition.
                    list.forEachIndexed { index, selectableBadge ->
                        if(selectableBadge.url == headPortraitUrl){
                            selectPortraitAdapter.checkedPosition = index
                        }
                    }
                    // The list goes into the shared RecyclerView's visible adapter, which
                    // switchHeadInfoType has already set to the portrait adapter.
                    selectPortraitAdapter.dataList = list?.toMutableList() ?: mutableListOf()
                    contentView.findViewById<RecyclerView>(R.id.recycle_badge).visibility = View.VISIBLE
                    emptyDataView?.visibility = View.INVISIBLE
                }else{
                    showEmptyDataView()
                }
            }

            override fun onError(bean: RequestFailBean) {
                activity?.hideProgress()
                activity?.httpFailed(bean)
            }
        })
    }

    private fun onConfirm(listenr:OnConfirmClickListener?){
        // The dialog closes before the listener runs, even when listenr is null.
        dialog?.dismiss()
        // Both adapters are read whichever tab is showing, so one confirm can return a badge and a
        // portrait together.
        val selectedBadge = selectBadgeAdapter.selectedData
        val selectedPortraits = selectPortraitAdapter.selectedData
        listenr?.onConfirmClick(selectedBadge,selectedPortraits)
    }

    /**
     * Receives the badge and portrait selections from onConfirm; either argument is nullable.
     */
    interface OnConfirmClickListener{
        fun onConfirmClick(badge: SelectableBadge?, portrait: SelectableBadge?)
    }
}
