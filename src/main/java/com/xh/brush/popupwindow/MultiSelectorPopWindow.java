/*
 * Two-level selector popup with a left ListView of primary entries and a right ListView showing
 * the children of whichever primary row was clicked. A primary click marks only that row as
 * selected, stores its index in position and loads its children on the right. A secondary click
 * goes to the BasePopupWindow listener, with the stored primary index in place of the entity.
 * update presets selection flags at both levels.
 */
package com.xh.brush.popupwindow;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.brush.R;
import com.xh.brush.listener.OnItemChildViewClickListener;
import com.xh.brush.popupwindow.adapter.MultiSelectorAdapter;
import com.xh.brush.popupwindow.adapter.MultiSelectorAdapter2;
import com.xh.brush.popupwindow.entity.SelectorEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * description: 二级列表筛选
 */
public class MultiSelectorPopWindow extends BasePopupWindow {

    public MultiSelectorPopWindow(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.brush_pop_multi;
    }

    ListView listView1;
    ListView listView2;

    MultiSelectorAdapter listAdapter1;
    MultiSelectorAdapter2 listAdapter2;

    /**
     * Static, so one map is shared by every instance; each construction puts the same seven keys
     * again with new lists.
     */
    static Map<String, List<String>> map = new HashMap<>();

    @Override
    public void initView() {
        AppMethodBeat.i(41287);
        super.initView();
        listView1 = rootView.findViewById(R.id.multiListView1);
        listView2 = rootView.findViewById(R.id.multiListView2);
        listAdapter1 = new MultiSelectorAdapter(context);
        listAdapter2 = new MultiSelectorAdapter2(context);

        listView1.setAdapter(listAdapter1);
        listView2.setAdapter(listAdapter2);
        AppMethodBeat.o(41287);
    }


    @Override
    public void initListener() {
        AppMethodBeat.i(41291);
        super.initListener();

        listAdapter1.setOnItemChildViewClickListener(new OnItemChildViewClickListener() {
            @Override
            public void onItemChildViewClick(View view, int position, int itemViewType, Object entity) {
                AppMethodBeat.i(41261);
                List<SelectorEntity> list = listAdapter1.getList();
                for (int i = 0; i < list.size(); i++) {
                    // Only the clicked index ends up selected; for example, clicking row 2 of 4
                    // gives false, false, true, false.
                    list.get(i).setSelected(position == i);

                }
                SelectorEntity selectorEntity = listAdapter1.getItem(position);
                MultiSelectorPopWindow.this.position = position;
                listAdapter1.setList(list);
                // The max count passed to the left adapter is the clicked entry's number of
                // children.
                listAdapter1.setMaxCount(selectorEntity.getList().size());
                listAdapter1.notifyDataSetChanged();
                listAdapter2.setList(selectorEntity.getList());
                listAdapter2.notifyDataSetChanged();
                AppMethodBeat.o(41261);
            }
        });

        listAdapter2.setOnItemChildViewClickListener(new OnItemChildViewClickListener() {
            @Override
            public void onItemChildViewClick(View view, int position, int itemViewType, Object entity) {
                AppMethodBeat.i(41272);
                // The entity argument is replaced by the stored primary index, so the listener
                // receives the sub-row position plus the primary row, which is 0 if no primary row
                // has been clicked yet.
                MultiSelectorPopWindow.this.onItemChildViewClick(view, position, itemViewType, MultiSelectorPopWindow.this.position);
                AppMethodBeat.o(41272);
            }
        });
        AppMethodBeat.o(41291);

    }

    @Override
    public void initData() {
        AppMethodBeat.i(41297);
        super.initData();
        List<String> yuWen = new ArrayList();
        yuWen.add("我爱记单词七下（RJ）");
        yuWen.add("2018学海题舟英语七上");
        yuWen.add("我爱记单词七上（RJ）");
        List<String> shuXue = new ArrayList();
        List<String> yingyu = new ArrayList();
        List<String> kexue = new ArrayList();
        List<String> lishi = new ArrayList();
        List<String> daode = new ArrayList();
        List<String> xinxi = new ArrayList();
        map.put("语文", yuWen);
        map.put("数学", shuXue);
        map.put("英语", yingyu);
        map.put("科学", kexue);
        map.put("历史与社会", lishi);
        map.put("道德与法制", daode);
        map.put("信息技术", xinxi);
        // Called with no arguments, this is PopupWindow.update(), not the list update below, and
        // it leaves the adapters unchanged.
        update();
        AppMethodBeat.o(41297);

    }

    /**
     * Primary entries are matched by getText and their children by getId; an empty or null key
     * clears every flag at that level. Example: primary "A" selects only the entry whose text is
     * "A", and secondary "7" selects each child with id "7" under every entry. The right list is
     * not refilled here.
     */
    public void update(List<SelectorEntity> list, String primary, String secondary) {
        AppMethodBeat.i(41302);
        for (int i = 0; i < list.size(); i++) {
            SelectorEntity selectorEntity = list.get(i);
            selectorEntity.setSelected(TextUtils.isEmpty(primary) ? false : primary.equals(selectorEntity.getText()));
            setSelected(selectorEntity.getList(), secondary);
        }

        listAdapter1.setList(list);
        listAdapter1.notifyDataSetChanged();
        AppMethodBeat.o(41302);
    }

    /**
     * Index of the last clicked primary row, set by the left list's click handler.
     */
    private int position;

    protected void setSelected(List<SelectorEntity> list, String selected) {
        AppMethodBeat.i(41309);
        // The null check in the loop condition lets entries without children pass through.
        for (int i = 0; list != null && i < list.size(); i++) {
            SelectorEntity selectorEntity2 = list.get(i);
            selectorEntity2.setSelected(TextUtils.isEmpty(selected) ? false : selected.equals(selectorEntity2.getId()));
        }
        AppMethodBeat.o(41309);
    }


}
