/*
 * Shows a list of menu items in a popup and dismisses it once an item is tapped. When the popup
 * view is created, the items are bound to a vertical RecyclerView through an adapter that hands
 * each row to covertItem. A tapped row runs the item's onClick and then closes the popup.
 * Subclasses can change the row layout, the divider and the row binding by overriding the three
 * open methods.
 */
package com.xh.common.pop

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xh.common.R
import com.xh.common.ext.dp2px
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

/**
 * 菜单弹窗
 */
open class MenuPopupWindow<T : MenuPopupWindow.MenuItem>(context: Context, val list: List<T>) :
    BasePopupWindow(context) {
    open fun getItemLayout() = R.layout.taskrewardstu_item_pop_menu_def

    init {
        // The layout must contain a RecyclerView with id recycler_view, which
        // onPopupWindowViewCreated looks up.
        mLayoutId = R.layout.taskrewardstu_pop_menu_1
    }

    override fun onPopupWindowViewCreated(contentView: View) {
        super.onPopupWindowViewCreated(contentView)
        val recyclerView = contentView.findViewById<RecyclerView>(R.id.recycler_view)
        // getItemLayout is called here, so a subclass override of it applies. The list is passed
        // as is and read by the adapter.
        val adapter = object : BaseQuickAdapter<T, BaseViewHolder>(getItemLayout(), list) {
            override fun convert(holder: BaseViewHolder, item: T) {
                covertItem(item, holder)//item转换
            }
        }
        // A null decoration from an override means rows are drawn without dividers.
        getItemDecoration(context)?.also {
            recyclerView.addItemDecoration(it)
        }
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = adapter
        // The item's onClick runs before dismiss, so its handler still runs while the popup is
        // open.
        adapter.setOnItemClickListener { adapter, view, position ->
            (adapter.getItem(position) as? MenuItem)?.let {
                it.onClick()
                dismiss()
            }
        }
    }

    /**
     * Light gray horizontal divider with a 1dp margin converted by dp2px.
     */
    open fun getItemDecoration(context: Context): RecyclerView.ItemDecoration? {
        val item = HorizontalDividerItemDecoration.Builder(context).color(Color.parseColor("#FFF0F0F0"))
            .margin(1f.dp2px())
            .build()
        return item
    }

    /**
     * The row layout must have a TextView tv_item. Its selected state lets the layout style the
     * chosen entry.
     */
    open fun covertItem(item: T, helper: BaseViewHolder) {
        val tv = helper.getView<TextView>(R.id.tv_item)
        helper.setText(R.id.tv_item, item.getShowText())
        tv.isSelected = item.isSelect()
    }

    /**
     * If click is null, tapping does nothing but the popup is still dismissed.
     */
    data class MenuItemSimple(val name: String, val selectVal: Boolean = false, val click: (() -> Unit)? = null) :
        MenuItem {
        /**
         * 展示文案
         */
        override fun getShowText(): String = name

        /**
         * 点击消息处理
         */
        override fun onClick() {
            click?.invoke()
        }

        /**
         * 是否选中
         */
        override fun isSelect(): Boolean = selectVal
    }


    interface MenuItem {
        /**
         * 展示文案
         */
        fun getShowText(): String

        /**
         * 点击消息处理
         */
        fun onClick()

        /**
         * 是否选中
         */
        fun isSelect(): Boolean
    }

    companion object {
        /**
         * Factory that fixes T to MenuItemSimple, so callers need not write the type argument.
         */
        fun of(context: Context, list: List<MenuPopupWindow.MenuItemSimple>): MenuPopupWindow<MenuItemSimple> {
            return MenuPopupWindow(context, list)
        }

    }
}
