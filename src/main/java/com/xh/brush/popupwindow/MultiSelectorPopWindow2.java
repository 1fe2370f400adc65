/*
 * Two-level selector built on two RecyclerViews with vertical linear layouts. A click on the left
 * list either loads that row's children into the right list or moves the single selection mark to
 * the clicked row, depending on the item view type the adapter reports. Clicks on the right list
 * go out through the BasePopupWindow listener, carrying the last clicked left index. update
 * presets selection flags at both levels.
 */
package com.xh.brush.popupwindow;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.brush.R;
import com.xh.brush.listener.OnItemChildViewClickListener;
import com.xh.brush.popupwindow.adapter.MultiSelectorAdapter3;
import com.xh.brush.popupwindow.adapter.MultiSelectorAdapter4;
import com.xh.brush.popupwindow.entity.SelectorEntity;

import java.util.List;

/**
 * description: 多维度筛选
 */
public class MultiSelectorPopWindow2 extends BasePopupWindow {

    public MultiSelectorPopWindow2(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.brush_pop_multi2;
    }

    RecyclerView listView1;
    RecyclerView listView2;

    MultiSelectorAdapter3 listAdapter1;
    MultiSelectorAdapter4 listAdapter2;


    @Override
    public void initView() {
        AppMethodBeat.i(41356);
        super.initView();
        listView1 = rootView.findViewById(R.id.multiListView1);
        listView2 = rootView.findViewById(R.id.multiListView2);
        // A RecyclerView shows nothing without a layout manager, so each list gets a vertical
        // LinearLayoutManager.
        listView1.setLayoutManager(new LinearLayoutManager(context));
        listView2.setLayoutManager(new LinearLayoutManager(context));
        listAdapter1 = new MultiSelectorAdapter3(context);
        listAdapter2 = new MultiSelectorAdapter4(context);

        listView1.setAdapter(listAdapter1);
        listView2.setAdapter(listAdapter2);
        AppMethodBeat.o(41356);
    }


    @Override
    public void initListener() {
        AppMethodBeat.i(41359);
        super.initListener();

        listAdapter1.setOnItemChildViewClickListener(new OnItemChildViewClickListener() {
            @Override
            public void onItemChildViewClick(View view, int position, int itemViewType, Object entity) {
                AppMethodBeat.i(41332);
                // The index is stored for both view types, so the right-list callback reports this
                // row even when the click only changed the selection.
                MultiSelectorPopWindow2.this.position = position;
                try {
                    // 666: show the second-level list of the clicked item
                    if (itemViewType == 666) {
                        SelectorEntity selectorEntity = listAdapter1.getItem(position);
                        listAdapter2.setList(selectorEntity.getList());
                        listAdapter2.notifyDataSetChanged();
                    } else {
                        // The loop clears only the first selected row and redraws just that row,
                        // then marks the clicked row, so it relies on at most one row being
                        // selected. Example: row 1 is selected and row 3 is clicked; row 1 is
                        // cleared, row 3 is set, and two rows are redrawn.
                        List<SelectorEntity> list = listAdapter1.getList();
                        for (int i = 0; i < list.size(); i++) {
                            SelectorEntity selectorEntity = list.get(i);
                            if (selectorEntity.isSelected()) {
                                selectorEntity.setSelected(false);
                                listAdapter1.notifyItemChanged(i);
                                break;
                            }
                        }
                        listAdapter1.getItem(position).setSelected(true);
                        listAdapter1.notifyItemChanged(position);
                    }

                } catch (Exception e) {
                    // An exception in either branch is printed and swallowed, so any steps already
                    // done stay applied.
                    e.printStackTrace();
                }
                AppMethodBeat.o(41332);


            }
        });

        listAdapter2.setOnItemChildViewClickListener(new OnItemChildViewClickListener() {
            @Override
            public void onItemChildViewClick(View view, int position, int itemViewType, Object entity) {
                AppMethodBeat.i(41339);
                // The entity is replaced by the stored left index, which is 0 before any left
                // click.
                MultiSelectorPopWindow2.this.onItemChildViewClick(view, position, itemViewType, MultiSelectorPopWindow2.this.position);
                AppMethodBeat.o(41339);
            }
        });
        AppMethodBeat.o(41359);

    }


    /**
     * Left rows match on getText and their children on getId; an empty or null key clears that
     * level. Unlike the click path, the whole left list is redrawn, and the right list keeps its
     * current content.
     */
    public void update(List<SelectorEntity> list, String primary, String secondary) {
        AppMethodBeat.i(41366);
        for (int i = 0; i < list.size(); i++) {
            SelectorEntity selectorEntity = list.get(i);
            selectorEntity.setSelected(TextUtils.isEmpty(primary) ? false : primary.equals(selectorEntity.getText()));
            setSelected(selectorEntity.getList(), secondary);
        }
        listAdapter1.setList(list);
        listAdapter1.notifyDataSetChanged();
        AppMethodBeat.o(41366);
    }

    private int position;

    protected void setSelected(List<SelectorEntity> list, String selectValue) {
        AppMethodBeat.i(41374);
        for (int i = 0; list != null && i < list.size(); i++) {
            SelectorEntity selectorEntity2 = list.get(i);
            selectorEntity2.setSelected(TextUtils.isEmpty(selectValue) ? false : selectValue.equals(selectorEntity2.getId()));
        }
        AppMethodBeat.o(41374);
    }
}
