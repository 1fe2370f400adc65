/*
 * Single-list selector popup: row clicks on one ListView pass unchanged to the BasePopupWindow
 * listener, and update sets which rows show as selected.
 */
package com.xh.brush.popupwindow;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.brush.R;
import com.xh.brush.listener.OnItemChildViewClickListener;
import com.xh.brush.popupwindow.adapter.SingleSelectorAdapter;
import com.xh.brush.popupwindow.entity.SelectorEntity;

import java.util.List;

/**
 * description: 筛选窗口
 */
public class SingleSelectorPopWindow extends BasePopupWindow {

    @Override
    public int getLayoutId() {
        return R.layout.brush_pop_single;
    }

    ListView listView;
    SingleSelectorAdapter listAdapter;

    public SingleSelectorPopWindow(Context context) {
        super(context);
    }

    @Override
    public void initView() {
        AppMethodBeat.i(41545);
        super.initView();
        listView = rootView.findViewById(R.id.listView);
        listAdapter = new SingleSelectorAdapter(context);
        listView.setAdapter(listAdapter);
        AppMethodBeat.o(41545);
    }

    @Override
    public void initListener() {
        AppMethodBeat.i(41547);
        super.initListener();
        listAdapter.setOnItemChildViewClickListener(new OnItemChildViewClickListener() {
            @Override
            public void onItemChildViewClick(View view, int position, int itemViewType, Object entity) {
                AppMethodBeat.i(41384);
                // Unlike in the two-level windows, the adapter's entity is forwarded as is rather
                // than replaced by a stored index.
                SingleSelectorPopWindow.this.onItemChildViewClick(view, position, itemViewType, entity);
                AppMethodBeat.o(41384);
            }
        });
        AppMethodBeat.o(41547);
    }


    @Override
    public void initData() {
        AppMethodBeat.i(41548);
        super.initData();
        AppMethodBeat.o(41548);
    }

    /**
     * Each entry is selected when its text equals primary, and an empty or null primary clears all
     * of them. Example: primary "B" over texts "A", "B", "B" selects the last two, because nothing
     * here limits selection to one row. The whole list is then redrawn.
     */
    public void update(List<SelectorEntity> list, String primary) {
        AppMethodBeat.i(41551);
        for (int i = 0; i < list.size(); i++) {
            SelectorEntity selectorEntity = list.get(i);
            selectorEntity.setSelected(TextUtils.isEmpty(primary) ? false : primary.equals(selectorEntity.getText()));

        }
        listAdapter.setList(list);
        listAdapter.notifyDataSetChanged();
        AppMethodBeat.o(41551);
    }

}
