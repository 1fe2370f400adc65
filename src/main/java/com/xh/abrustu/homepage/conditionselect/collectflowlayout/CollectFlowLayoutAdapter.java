/*
 * Turns a list of ClassifyResponse items into recycler rows: most items become category chips, and
 * any item whose primary id is "-2" becomes an add-category footer. getItemViewType chooses the
 * row type for each item, and getViewHolder builds the matching holder. Each holder passes its
 * clicks to onItemChildViewClick with one of four action codes. The shared showMode flag is read
 * both when a chip is drawn and when its name is clicked. It switches chips between a selectable
 * look, where a name click sends UPDATE, and an edit look with delete icons, where a name click
 * sends CHANGE.
 */
package com.xh.abrustu.homepage.conditionselect.collectflowlayout;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.abrustu.networkapi.entity.ClassifyResponse;
import com.xh.brush.adapter.BaseListRecyclerViewAdapter;
import com.xh.brush.adapter.viewholder.BaseRecyclerViewHolder;

public class CollectFlowLayoutAdapter extends BaseListRecyclerViewAdapter<ClassifyResponse> {

    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_FOOTER = 1;

    /**
     * Marks an item as the footer rather than a real category. The comparison is
     * KEY_FOOTER.equals(id), so an item with a null primary id is drawn as a normal chip.
     */
    private static final String KEY_FOOTER = "-2";

    /**
     * true gives the access look: checked highlight, no delete icon, and a name click sends
     * UPDATE. false gives the edit look: a delete icon on custom items, and a name click sends
     * CHANGE.
     */
    private boolean showMode;

    public CollectFlowLayoutAdapter(Context context) {
        super(context);
    }

    /**
     * Only sets the flag. Rows already drawn keep their look until update runs for them again,
     * while click listeners read the new value at once.
     */
    public void setShowMode(boolean showMode) {
        this.showMode = showMode;
    }

    @Override
    protected BaseRecyclerViewHolder<ClassifyResponse> getViewHolder(int viewType) {
        AppMethodBeat.i(3355);
        if (viewType == TYPE_FOOTER) {
            CollectFlowFooterViewHolder footerHolder = new CollectFlowFooterViewHolder(context, parent);
            AppMethodBeat.o(3355);
            return footerHolder;
        }
        CollectFlowLayoutViewHolder holder = new CollectFlowLayoutViewHolder(context, parent);
        AppMethodBeat.o(3355);
        return holder;

    }

    @Override
    public int getItemViewType(int position) {
        AppMethodBeat.i(3356);
        // The choice depends on the data, not the position, so an entry with id "-2" anywhere in
        // the list is drawn as a footer.
        if (KEY_FOOTER.equals(getItem(position).getPrimaryId())) {
            AppMethodBeat.o(3356);
            return TYPE_FOOTER;
        }
        AppMethodBeat.o(3356);
        return TYPE_NORMAL;
    }

    /**
     * Action codes passed as the second argument of onItemChildViewClick. ACCESS comes from the
     * delete icon, CHOOSE from the footer, and CHANGE or UPDATE from the name text, depending on
     * showMode.
     */
    private static final int ACCESS = 100;
    private static final int CHOOSE = 101;

    private static final int CHANGE = 102;
    private static final int UPDATE = 103;

    //添加分类
    class CollectFlowFooterViewHolder extends BaseRecyclerViewHolder<ClassifyResponse> {

        public CollectFlowFooterViewHolder(Context context, ViewGroup parent) {
            super(context, parent);
        }

        @Override
        protected void initListener() {
            AppMethodBeat.i(3352);
            super.initListener();
            itemView.setOnClickListener(view -> {
                AppMethodBeat.i(3354);
                onItemChildViewClick(view, CHOOSE);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                AppMethodBeat.o(3354);
            });
            AppMethodBeat.o(3352);
        }

        @Override
        protected int layoutId() {
            return R.layout.view_collect_flow_footer;
        }

        @Override
        protected void update(ClassifyResponse item) {

        }
    }

    //分类
    class CollectFlowLayoutViewHolder extends BaseRecyclerViewHolder<ClassifyResponse> {

        //勾选
        @BindView(R.id.nameText)
        TextView nameText;

        //删除
        @BindView(R.id.deleteImage)
        ImageView deleteImage;

        public CollectFlowLayoutViewHolder(Context context, ViewGroup parent) {
            super(context, parent);
        }

        @Override
        protected void initListener() {
            AppMethodBeat.i(3359);
            super.initListener();
            nameText.setOnClickListener(view -> {
                AppMethodBeat.i(3369);
                // The flag is read when the click happens, so the click reports the current mode
                // even if the row was drawn before the mode changed.
                if (showMode) {
                    onItemChildViewClick(view, UPDATE);
                } else {
                    onItemChildViewClick(view, CHANGE);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                AppMethodBeat.o(3369);
            });
            deleteImage.setOnClickListener(view -> {
                AppMethodBeat.i(3367);
                onItemChildViewClick(view, ACCESS);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                AppMethodBeat.o(3367);
            });
            AppMethodBeat.o(3359);
        }

        @Override
        protected void update(ClassifyResponse item) {
            AppMethodBeat.i(3360);
            String typeName = item.getTypeName();
            nameText.setText(typeName);
            if (showMode) {
                updateAccessMode(item);
            } else {
                updateEditMode(item);
            }
            AppMethodBeat.o(3360);
        }

        private void updateAccessMode(ClassifyResponse item) {
            AppMethodBeat.i(3361);
            // A GONE view receives no clicks, so ACCESS can only be sent while the adapter is in
            // edit mode.
            deleteImage.setVisibility(View.GONE);
            if (item.isChecked()) {
                nameText.setTextColor(Color.parseColor("#FFFFFF"));
                nameText.setBackgroundResource(R.drawable.shape_collect_mode_access_selected);
            } else {
                nameText.setTextColor(Color.parseColor("#999999"));
                nameText.setBackgroundResource(R.drawable.shape_collect_mode_access);
            }
            AppMethodBeat.o(3361);
        }

        private void updateEditMode(ClassifyResponse item) {
            AppMethodBeat.i(3364);
            // Only custom categories get the delete icon and a distinct text color; all other
            // categories stay grey with no icon.
            if (item.isCustom()) {
                deleteImage.setVisibility(View.VISIBLE);
                nameText.setTextColor(Color.parseColor("#6C9FFF"));
            } else {
                deleteImage.setVisibility(View.GONE);
                nameText.setTextColor(Color.parseColor("#999999"));
            }
            // Edit mode always uses the unselected background, so the checked state is not visible
            // while editing.
            nameText.setBackgroundResource(R.drawable.shape_collect_mode_access);
            AppMethodBeat.o(3364);
        }

        @Override
        protected int layoutId() {
            return R.layout.item_collect_flow_layout;
        }
    }
}
