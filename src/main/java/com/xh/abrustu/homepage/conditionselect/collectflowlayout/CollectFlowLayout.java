/*
 * Shows collection categories as wrapping tags, adding a leading "-1" entry that stands for all
 * categories and, outside show mode, a trailing "-2" entry for creating one. update takes the
 * server list, adds these entries, checks the entry matching selectedPrimaryId and decides whether
 * the tags start collapsed. setShowMode and setSelectedPrimaryId therefore only take effect if
 * called before update. Adapter child clicks arrive as ids 100 to 103 and delete, create, rename
 * or select a category. Create and rename go through CollectTypeManager and then updateEditList.
 * The adapter holds this list or a subList view of it, so edits here only need a notify call.
 */
package com.xh.abrustu.homepage.conditionselect.collectflowlayout;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xh.abrustu.R;
import com.xh.abrustu.homepage.conditionselect.DeleteClassifyDialogFragment;
import com.xh.abrustu.homepage.conditionselect.UpdateClassifyDialogFragment;
import com.xh.abrustu.homepage.presenter.impl.CollectTypeManager;
import com.xh.abrustu.networkapi.entity.ClassifyResponse;
import com.xh.brush.view.base.BaseFrameLayout;
import com.xh.common.http.RequestFailBean;
import com.xh.common.listener.AbstractOnApiListener;
import com.xh.common.util.BrushUtil;
import com.xh.common.util.CustomToastUtil;
import com.xh.common.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class CollectFlowLayout extends BaseFrameLayout {

    /**
     * The number of entries shown while collapsed, counting the "-1" entry.
     */
    private static final int MAX_SHOW_COUNT = 6;

    @BindView(com.xh.common.R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.expandLayout)
    View expandLayout;
    @BindView(R.id.expandText)
    TextView expandText;
    @BindView(R.id.expandImage)
    ImageView expandImage;

    /**
     * True means every entry is shown. update resets it, and the expand toggle flips it.
     */
    boolean hasExpand = false;

    CollectFlowLayoutAdapter layoutAdapter;
    private List<ClassifyResponse> list; //总数据
    private List<ClassifyResponse> subList; //前6个
    private boolean showMode; //是否是显示模式

    public CollectFlowLayout(Context context) {
        super(context);
    }

    public CollectFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public List<ClassifyResponse> getList() {
        // Before update has run, this returns a new empty list, so adding to it does not change
        // the layout.
        if (list == null) {
            return new ArrayList<>();
        } else {
            return list;
        }
    }

    private OnCollectClickListener mOnCollectClickListener;

    public void setOnCollectClickListener(OnCollectClickListener onCollectClickListener) {
        this.mOnCollectClickListener = onCollectClickListener;
    }

    /**
     * Collects the primary ids of checked entries in list order. The result can be ["-1"] when the
     * all entry is selected.
     */
    public List<String> getTypeIdList() {
        if (Utils.isListEmpty(list)) {
            return new ArrayList<>();
        }
        List<String> tempList = new ArrayList<>();
        for (ClassifyResponse response : list) {
            if (response.isChecked()) {
                tempList.add(response.getPrimaryId());
            }
        }
        return tempList;
    }

    public CollectFlowLayout setShowMode(boolean showMode) {
        this.showMode = showMode;
        return this;
    }

    public boolean isShowMode() {
        return showMode;
    }

    private String selectedPrimaryId;

    public CollectFlowLayout setSelectedPrimaryId(String selectedPrimaryId) {
        this.selectedPrimaryId = selectedPrimaryId;
        return this;
    }

    @Override
    protected void initView() {
        super.initView();
        // The flexbox manager places tags in rows, wraps them onto new lines and stretches the
        // items in a line to the same height.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(flexboxLayoutManager);
        layoutAdapter = new CollectFlowLayoutAdapter(context);
        recyclerView.setAdapter(layoutAdapter);
    }


    @Override
    protected void initListener() {
        super.initListener();
        layoutAdapter.setOnItemChildViewClickListener((view, position, childId, data) -> {
            // The item is looked up in whichever list the adapter holds, which is subList while
            // collapsed. A null item ends handling.
            ClassifyResponse item = layoutAdapter.getItem(position);
            if (item == null) {
                return;
            }
            switch (childId) {
                case 100: //删除
                    DeleteClassifyDialogFragment fragment = new DeleteClassifyDialogFragment();
                    fragment.setResponse(item);
                    // The entry is removed from the local list only when the dialog calls back
                    // with an id.
                    fragment.setDeleteCallBack(id -> {
                        CustomToastUtil.showInfoToast("删除分类成功");
                        list.remove(item);
                        layoutAdapter.notifyDataSetChanged();
                    });
                    fragment.show(BrushUtil.findAppCompatActivity(context).getSupportFragmentManager());
                    break;
                case 101: //添加
                    // The count includes the "-1" and "-2" entries, so 17 leaves room for 15 other
                    // categories.
                    if (list.size() >= 17) {
                        CustomToastUtil.showInfoToast("分类数量已达上限");
                    } else {
                        UpdateClassifyDialogFragment dialogFragment = new UpdateClassifyDialogFragment();
                        // Only the typed name is sent to createCollectType, not the dialog's
                        // random id. The returned result, with its own id, is then merged in by
                        // updateEditList.
                        dialogFragment.setOnClassifyUpdateListener(response -> CollectTypeManager.Companion.getInstance().createCollectType(-1, response.getTypeName(), new AbstractOnApiListener<ClassifyResponse>() {
                            @Override
                            public void onSuccess(ClassifyResponse result) {
                                updateEditList(result);
                            }

                            @Override
                            public void onError(RequestFailBean requestFailBean) {
                                Utils.httpFailed(BrushUtil.findAppCompatActivity(context), requestFailBean);
                            }
                        }));
                        dialogFragment.setList(list);
                        dialogFragment.show(BrushUtil.findAppCompatActivity(context).getSupportFragmentManager());
                    }
                    break;
                case 102: //编辑
                    // Only custom categories can be renamed, so clicks on default ones are
                    // ignored.
                    if (!item.isCustom()) {
                        return;
                    }
                    UpdateClassifyDialogFragment dialogFragment = new UpdateClassifyDialogFragment()
                            .setResponse(item);
                    // Here response is item itself, already renamed by the dialog before the
                    // request is sent. updateEditList then finds it by id and only needs to
                    // notify.
                    dialogFragment.setOnClassifyUpdateListener(response ->
                            CollectTypeManager.Companion.getInstance().updateCollectType(response.getPrimaryId(), response.getTypeName(), new AbstractOnApiListener<String>() {
                                @Override
                                public void onSuccess(String result) {
                                    CustomToastUtil.showInfoToast("修改分类成功");
                                    updateEditList(response);
                                }

                                @Override
                                public void onError(RequestFailBean requestFailBean) {
                                    Utils.httpFailed(BrushUtil.findAppCompatActivity(context), requestFailBean);
                                }
                            }));
                    dialogFragment.setList(list);
                    dialogFragment.show(BrushUtil.findAppCompatActivity(context).getSupportFragmentManager());
                    break;
                case 103: //选择
                    if (item == null) {
                        return;
                    }
                    //删除 选中状态
                    if ("-1".equals(item.getPrimaryId())) {
                        // Selecting the all entry unchecks every other entry. Selecting any other
                        // entry unchecks only the all entry, so earlier picks stay checked and
                        // several categories can be checked together.
                        updateOtherUnChecked(item);
                    } else { //点击其他分类，将全部设置为未选中
                        updateAllUnChecked();
                    }
                    //设置item状态
                    item.setChecked(!item.isChecked());

                    // Example with entries [-1, A, B] in show mode and A checked: clicking B
                    // unchecks -1 and checks B. Every entry other than -1 is now checked, so this
                    // call checks -1 and unchecks A and B.
                    updateAllCheckedIfNeed();
                    layoutAdapter.notifyDataSetChanged();
                    //返回到父元素
                    if (mOnCollectClickListener != null) {
                        // Reports the checked ids to the owner after each selection change.
                        mOnCollectClickListener.onClickClassify(getTypeIdList());
                    }
                    break;
            }
        });
        expandLayout.setOnClickListener((v) -> {
            hasExpand = !hasExpand;
            updateShowList();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public void update(List<ClassifyResponse> list) {
        if (Utils.isListEmpty(list)) {
            return;
        }

        // The caller's list is kept and changed in place, so it must support adds. A null or empty
        // list returns early and leaves the previous contents shown.
        this.list = list;
        this.list.add(0, new ClassifyResponse()
                .setChecked(false)
                .setCustom(false)
                .setPrimaryId("-1")
                .setTypeName("全部"));

        // The "-2" create entry is added only outside show mode.
        if (!showMode) { //如果是显示模式，则不显示创建分类
            this.list.add(new ClassifyResponse()
                    .setChecked(false)
                    .setCustom(false)
                    .setPrimaryId("-2")
                    .setTypeName(" 十 新建"));
        }

        // Only the first entry with a matching id is checked. If nothing matches, every entry
        // stays unchecked.
        if (!TextUtils.isEmpty(selectedPrimaryId)) {
            for (int i = 0; i < list.size(); i++) {
                ClassifyResponse response = list.get(i);
                if (selectedPrimaryId.equals(response.getPrimaryId())) {
                    response.setChecked(true);
                    break;
                }
            }
        }

        layoutAdapter.setShowMode(showMode);

        // Example in show mode: five categories plus "-1" make 6 entries, so all are shown and the
        // toggle is hidden. A sixth category makes 7 entries, so the list starts collapsed to the
        // first 6. Outside show mode, everything is always shown.
        if (showMode && list.size() > MAX_SHOW_COUNT) {
            hasExpand = false;
            expandLayout.setVisibility(View.VISIBLE);
        } else {
            expandLayout.setVisibility(View.GONE);
            hasExpand = true;
        }
        updateShowList();
    }

    /**
     * 更新需要显示的list  hasExpand为true时，全部显示，为false时，只显示前6个
     */
    private void updateShowList() {
        if (hasExpand) {
            expandText.setText("收起");
            expandImage.setImageResource(R.mipmap.ic_unfold_down);
            layoutAdapter.setList(list);
        } else {
            expandText.setText("展开");
            expandImage.setImageResource(R.mipmap.ic_unfold_up);
            // subList is a view over list, not a copy. This branch is reached only after update
            // found more than MAX_SHOW_COUNT entries, so the range is always valid.
            subList = list.subList(0, MAX_SHOW_COUNT);
            layoutAdapter.setList(subList);
        }
        layoutAdapter.notifyDataSetChanged();
    }

    /**
     * 添加或者编辑 相关条目
     */
    public void updateEditList(ClassifyResponse response) {
        // Matches entries by primary id. A known id takes the new name; otherwise the response is
        // inserted before the last entry, which outside show mode is the "-2" create entry, so
        // that entry stays at the end.
        boolean needAdd = true;
        for (int i = 0; i < list.size(); i++) {
            ClassifyResponse item = list.get(i);
            if (item.getPrimaryId().equals(response.getPrimaryId())) {
                item.setTypeName(response.getTypeName());
                needAdd = false;
                break;
            }
        }
        if (needAdd) {
            list.add(list.size() - 1, response);
        }
        layoutAdapter.notifyDataSetChanged();
    }

    private void updateAllUnChecked() {
        // Although it loops over every entry, this only unchecks the "-1" all entry.
        for (int i = 0; i < list.size(); i++) {
            ClassifyResponse item = list.get(i);
            if ("-1".equals(item.getPrimaryId())) {
                item.setChecked(false);
            }
        }
    }

    private void updateOtherUnChecked(ClassifyResponse selectResponse) {
        for (int i = 0; i < list.size(); i++) {
            ClassifyResponse item = list.get(i);
            if (!selectResponse.getPrimaryId().equals(item.getPrimaryId())) {
                item.setChecked(false);
            }
        }
    }

    /**
     * Checks the all entry and unchecks the rest once every entry other than "-1" is checked,
     * including a "-2" entry if present. The size check stops a list holding only the all entry
     * from counting as fully selected.
     */
    private void updateAllCheckedIfNeed() {
        boolean allSelected = true;
        ClassifyResponse firstItem = null;
        for (int i = 0; i < list.size(); i++) {
            ClassifyResponse item = list.get(i);
            if ("-1".equals(item.getPrimaryId())) {
                firstItem = item;
            } else {
                if (!item.isChecked()) {
                    allSelected = false;
                }
            }
        }

        if (list.size() > 1 && allSelected && firstItem != null) {
            firstItem.setChecked(true);
            updateOtherUnChecked(firstItem);
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.view_collect_flow;
    }

}
