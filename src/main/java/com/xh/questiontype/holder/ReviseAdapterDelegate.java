/*
 * Binds a revise row with three layers: the student's stored strokes drawn into a background view,
 * an optional draft image, and the teacher's handwriting view restored from the result entity.
 * onBindViewHolder stores the row's ReviseResultInfo as the teacher view's tag, and
 * onViewDetachedFromWindow reads that tag to write the teacher's current strokes back into the
 * entity, so a row scrolled away and rebound shows the marks made before. Bind must therefore run
 * before detach for each holder.
 */
package com.xh.questiontype.holder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.xh.questiontype.QTHWHelper;
import com.xh.questiontype.R;
import com.xh.questiontype.bean.QTResultEntity;
import com.xh.questiontype.constants.QTConstants;
import com.xh.questiontype.factor.QTDoingFactor;
import com.xh.questiontype.factor.QTHandWriteViewFactor;
import com.xh.questiontype.model.DisplayableItem;
import com.xh.questiontype.model.ReviseResultInfo;
import com.xh.questiontype.utils.QTLogUtils;
import com.xh.questiontype.utils.QTUtils;
import com.xh.xhcore.common.util.XHScreenUtil;
import com.pelnotor.xh_handwriting.HandWritingView;
import com.pelnotor.xh_handwriting.HandWritingViewHelper;

import java.util.List;

/**
 * 已出题-题型校对结果-圈划批注结果
 */
public class ReviseAdapterDelegate extends BaseAdapterDelegate {

    private static final String TAG = "ReviseAdapterDelegate";

    public ReviseAdapterDelegate(Context context) {
        super(context);
    }

    @Override
    protected boolean isForViewType(@NonNull List<DisplayableItem> items, int position) {
        return items.get(position) instanceof ReviseResultInfo;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        //圈划批注
        return new ReviseViewHolder(inflater.inflate(R.layout.qt_item_resive_data, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<DisplayableItem> items, int position,
                                    @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ReviseViewHolder reviseViewHolder = (ReviseViewHolder) holder;
        ReviseResultInfo resultInfo = (ReviseResultInfo) items.get(position);
        QTResultEntity resultEntity = resultInfo.getResultEntity();
        //学生手写结果
        String stuReviseData = resultEntity.getStuReviseData();
        if (!TextUtils.isEmpty(stuReviseData)) {
            reviseViewHolder.strokesHwBg.setVisibility(View.VISIBLE);
            HandWritingViewHelper.getHandWriteViewByStroke(reviseViewHolder.strokesHwBg,
                    stuReviseData, Color.WHITE, true);
        } else {
            // INVISIBLE rather than GONE keeps the background's space in the layout when there are
            // no student strokes, while the draft image below collapses with GONE.
            reviseViewHolder.strokesHwBg.setVisibility(View.INVISIBLE);
        }
        reviseViewHolder.rewriteBtn.setSelected(resultEntity.isTchRepeatRevise());
        //草稿纸答案图片
        String drawingUrl = resultInfo.getDrawingUrl();
        if (!TextUtils.isEmpty(drawingUrl) && resultEntity.isShowAnswerImg()) {
            //有草稿纸图片并且已经点击了显示草稿纸的按钮
            reviseViewHolder.drawingIv.setVisibility(View.VISIBLE);
            QTDoingFactor.loadAnswerImg(reviseViewHolder.drawingIv, drawingUrl,
                    resultInfo.getAnswerImgWidth(), resultInfo.getAnswerImgHeight(), resultEntity);
        } else {
            reviseViewHolder.drawingIv.setVisibility(View.GONE);
        }
        //老师圈划
        reviseViewHolder.teacherCorrectHWV.setMinimumHeight(QTHandWriteViewFactor.sDefScienceHeight);
        // The tag is the only link from the view back to its item; each bind overwrites it, so
        // detach always saves into the entity most recently bound to this holder.
        reviseViewHolder.teacherCorrectHWV.setTag(resultInfo);
        // Strokes are restored from the entity, which is where detach saved them, before the pen
        // is reset and the change listener attached.
        reviseViewHolder.teacherCorrectHWV
                .restoreToImage(resultEntity.getTchCorrectReviseData());
        QTHWHelper.resetHW(reviseViewHolder.teacherCorrectHWV,
                QTConstants.PenColor.RED, QTConstants.PenColor.RED);
        //老师圈划变化监听
        QTHandWriteViewFactor.addHWChangedAndGeometryListener(reviseViewHolder.teacherCorrectHWV, resultEntity,
                2056);
    }

    @Override
    protected void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        ReviseViewHolder reviseViewHolder = (ReviseViewHolder) holder;
        // Relies on the tag set in onBindViewHolder.
        ReviseResultInfo resultInfo = (ReviseResultInfo) reviseViewHolder.teacherCorrectHWV.getTag();
        //保存到老师圈划结果
        resultInfo.getResultEntity().setTchCorrectReviseData(reviseViewHolder.teacherCorrectHWV.getStrokes());
        if (QTUtils.IS_DEBUG) {
            QTLogUtils.i(TAG, "保存订正区老师手写笔迹：" + reviseViewHolder.teacherCorrectHWV.getStrokes());
        }
        // Re-syncs the rewrite button's selected state with the entity after the strokes are
        // saved.
        reviseViewHolder.rewriteBtn.setSelected(resultInfo.getResultEntity().isTchRepeatRevise());
    }

    public static class ReviseViewHolder extends RecyclerView.ViewHolder {

        HandWritingView teacherCorrectHWV;
        public Button rewriteBtn;
        HandWritingView strokesHwBg;
        ImageView drawingIv;

        ReviseViewHolder(View view) {
            super(view);
            teacherCorrectHWV = view.findViewById(R.id.qt_correct_revise_hwv);
            rewriteBtn = view.findViewById(R.id.qt_item_rewrite_btn);
            strokesHwBg = view.findViewById(R.id.qt_strokes_bg_hw);
            // Called once at creation, before any bind draws strokes into this view.
            strokesHwBg.closeHandWrite();

            drawingIv = view.findViewById(R.id.qt_drawing_img);
            // The draft image is capped at twice the default science height and at the screen
            // width; adjustViewBounds keeps its aspect ratio inside those limits.
            drawingIv.setMaxHeight(QTHandWriteViewFactor.sDefScienceHeight * 2);
            drawingIv.setMaxWidth(XHScreenUtil.getScreenWidth());
            drawingIv.setAdjustViewBounds(true);
        }
    }
}
