/*
 * Renders a list of per-node exam analysis entries as rows. getViewHolder makes one
 * ExamPaperListViewHolder per row, and the generated binding class fills its @BindView fields from
 * item_exam_paper_list. update() writes the entry's name, its error rate as a percentage, and a
 * comparison of its mastery with the average. It also sets a status icon and word chosen by
 * finishCapture, plus a count shown only when nonzero. Taps on the node name and on the clickable
 * status icon go to onItemChildViewClick with different codes, so whatever receives them can tell
 * them apart.
 */
package com.xh.abrustu.exam.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.abrustu.networkapi.entity.ExamInfoEntity;
import com.xh.brush.adapter.BaseListViewAdapter;
import com.xh.brush.adapter.viewholder.BaseViewHolder;

public class ExamPaperListAdapter extends BaseListViewAdapter<ExamInfoEntity.NodeAnalyzeDtoList> {
    public ExamPaperListAdapter(Context context) {
        super(context);
    }
    @Override
    protected BaseViewHolder<ExamInfoEntity.NodeAnalyzeDtoList> getViewHolder(int viewType) {
        AppMethodBeat.i(1929);
        // context comes from the base adapter. viewType is ignored, so every row uses the same
        // holder type and layout.
        ExamPaperListViewHolder holder = new ExamPaperListViewHolder(context);
        AppMethodBeat.o(1929);
        return holder;
    }
    /**
     * Non-static inner class, so each holder keeps a reference to its enclosing adapter instance.
     */
    class ExamPaperListViewHolder extends BaseViewHolder<ExamInfoEntity.NodeAnalyzeDtoList> {
        @BindView(R.id.gongKeIcon)
        ImageView gongKeIcon;
        @BindView(R.id.nodeNameText)
        TextView nodeNameText;
        @BindView(R.id.errorRateText)
        TextView errorRateText;
        @BindView(R.id.avgMasteryText)
        TextView avgMasteryText;
        @BindView(R.id.gongKeText)
        TextView gongKeText;
        @BindView(R.id.gongKeWord)
        TextView gongKeWord;
        public ExamPaperListViewHolder(Context context) {
            super(context);
        }
        @Override
        protected int layoutId() {
            return R.layout.item_exam_paper_list;
        }
        @Override
        protected void initListener() {
            AppMethodBeat.i(1922);
            super.initListener();
            // Unlike the icon's listener, this one is never replaced by update(). It passes 88,
            // distinct from the 66 passed by the icon listeners.
            nodeNameText.setOnClickListener((v)->{
                AppMethodBeat.i(1928);
                onItemChildViewClick(v, 88);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                AppMethodBeat.o(1928);
            });
            AppMethodBeat.o(1922);
        }
        @Override
        protected void update(ExamInfoEntity.NodeAnalyzeDtoList info) {
            AppMethodBeat.i(1923);
            nodeNameText.setText(info.getNodeName());
            // getErrorRate() is treated as a fraction: 0.1234 becomes 12.34, is formatted to one
            // decimal as 12.3 and is shown as 12.3%. String.format uses the default locale, so the
            // decimal separator may be a comma.
            errorRateText.setText(String.format("%.1f", info.getErrorRate().floatValue() * 100.0F) + "%");
            // Compares the raw double values, so mastery 0.8 against an average of 0.65 yields " >
            // ". Equality is exact, so values that differ only far past the decimal point still
            // show < or >.
            String compareSign = info.getExamMastery().doubleValue() > info.getExamAvgMastery().doubleValue() ? " > " : info.getExamMastery().doubleValue() < info.getExamAvgMastery().doubleValue() ? " < " : " = ";
            // Only the entry's own mastery is printed, via its string form. The average appears
            // only as the fixed word after the sign.
            avgMasteryText.setText(info.getExamMastery() + compareSign + "平均");
            // icon, its word and its click handling depend on the capture status
            if(info.getFinishCapture() == 0){
                gongKeIcon.setImageResource(R.mipmap.yigongke);
                gongKeWord.setText("已攻克");
                gongKeIcon.setFocusable(false);
                gongKeIcon.setClickable(false);
                gongKeIcon.setOnClickListener(null);
            }else if(info.getFinishCapture() == 1){
                gongKeIcon.setImageResource(R.mipmap.gongke_blue);
                gongKeWord.setText("攻克");
                gongKeIcon.setFocusable(true);
                gongKeIcon.setClickable(true);
                // States 1 and 4 both send code 66 and differ only in the image set just before.
                // The receiver cannot tell them apart by code alone.
                gongKeIcon.setOnClickListener((v)->{
                    AppMethodBeat.i(1927);
                    onItemChildViewClick(v, 66);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    AppMethodBeat.o(1927);
                });
            }else if(info.getFinishCapture() == 4){
                gongKeIcon.setImageResource(R.mipmap.gongke_grey);
                gongKeWord.setText("攻克");
                gongKeIcon.setFocusable(true);
                gongKeIcon.setClickable(true);
                gongKeIcon.setOnClickListener((v)->{
                    AppMethodBeat.i(1925);
                    onItemChildViewClick(v, 66);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    AppMethodBeat.o(1925);
                });
            }else {
                // Any finishCapture value other than 0, 1 or 4 leaves no icon or word and makes it
                // inert. Every branch sets the image, word, focus, clickability and listener, so
                // nothing from an earlier update() call survives.
                gongKeIcon.setImageDrawable(null);
                gongKeWord.setText("");
                gongKeIcon.setFocusable(false);
                gongKeIcon.setClickable(false);
                gongKeIcon.setOnClickListener(null);
            }
            // A count of zero hides the view with GONE, so it takes no space. Any other value,
            // negatives included, shows text such as " x 3". Both branches set visibility, so a
            // reused row that was hidden is shown again.
            if(info.getCaptureCount() != 0){
                gongKeText.setText(" x " + info.getCaptureCount());
                gongKeText.setVisibility(View.VISIBLE);
            }else {
                gongKeText.setVisibility(View.GONE);
            }
            AppMethodBeat.o(1923);
        }
    }
}
