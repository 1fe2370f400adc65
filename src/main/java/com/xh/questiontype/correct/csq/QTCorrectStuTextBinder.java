/*
 * Binds one row of the correcting list: a student text reply, the students who gave it with their
 * count, and the right and wrong proofread icons. onCreateViewHolder inflates the row through
 * createCorrectTextHolder, and the untyped onBindViewHolder casts its arguments and hands them to
 * the typed overload. That overload reads the selected answer and question from the base binder,
 * sets the icons from the stored proofread result and help request, and fills the texts. It then
 * wires icon clicks back to this row and to the base binder's change listener. Each method
 * brackets its work with AppMethodBeat i and o calls sharing one id.
 */
package com.xh.questiontype.correct.csq;

import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.questiontype.R;
import com.xh.questiontype.bean.QTQuestionAnswer;
import com.xh.questiontype.bean.QTResultEntity;
import com.xh.questiontype.correct.QTCorrectStuResultEntity;
import com.xh.questiontype.correct.QTStuInfo;
import com.xh.questiontype.factor.QTProofreadFactor;
import com.xh.questiontype.listener.ICorrectProofreadChangedListener;
import com.xh.questiontype.multitype.QTItemViewBinder;
import com.xh.questiontype.utils.QTCorrectUtils;
import com.xh.questiontype.utils.QTLatexUtils;
import com.xh.questiontype.utils.QTUtils;

import java.util.List;
import java.util.Locale;

/**
 * 批改时，展示学生的文字作答及作答学生列表
 */
public class QTCorrectStuTextBinder extends QTItemViewBinder {

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object o) {
        AppMethodBeat.i(112286);
        // The casts hold only when the holder came from onCreateViewHolder and the item is a
        // QTCorrectStuResultEntity; any other pair throws ClassCastException.
        onBindViewHolder(((QTCorrectTextHolder) holder), (QTCorrectStuResultEntity) o);
        AppMethodBeat.o(112286);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        AppMethodBeat.i(112289);
        QTCorrectTextHolder holder = createCorrectTextHolder(inflater, parent);
        AppMethodBeat.o(112289);
        return holder;
    }

    /**
     * Protected so a subclass can return its own holder; attachToRoot is false because the
     * RecyclerView adds the row itself.
     */
    protected QTCorrectTextHolder createCorrectTextHolder(LayoutInflater inflater, ViewGroup parent) {
        AppMethodBeat.i(112263);
        View itemView = inflater.inflate(R.layout.qt_item_single_question_correct_text, parent, false);
        QTCorrectTextHolder correctTextHolder = new QTCorrectTextHolder(itemView);
        AppMethodBeat.o(112263);
        return correctTextHolder;
    }

    /**
     * 绑定学生作答及批阅状态
     *
     * @param holder QTCorrectTextHolder
     * @param entity 学生端回复内容对象
     */
    protected void onBindViewHolder(@NonNull QTCorrectTextHolder holder, @NonNull QTCorrectStuResultEntity entity) {
        AppMethodBeat.i(112283);
        final QTQuestionAnswer correctAnswer = getSelectedQuestionAnswer();
        List<QTStuInfo> stuInfoList = entity.getStuInfoList();

        //如果未选中答案，或者学生回复列表为空，则不需要展示
        if (correctAnswer == null || QTUtils.isListEmpty(stuInfoList)) {
            // The trace exit must run before every return, or the i call for this id is left
            // without its o.
            AppMethodBeat.o(112283);
            return;
        }

        // Read without a null check, so the entity must carry a result.
        QTResultEntity resultEntity = entity.getResultEntity();
        //初始化，批阅详情
        switch (resultEntity.getProofreadResult()) {
            case 1:
                //是否显示红色
                if (resultEntity.isShowProofreadRed()) {
                    QTProofreadFactor.initIvBackground(holder.rightImg, R.mipmap.qt_ic_proofread_right_red);
                } else {
                    QTProofreadFactor.initIvBackground(holder.rightImg, R.mipmap.qt_ic_proofread_right_black);
                }
                QTProofreadFactor.initIvBackground(holder.wrongImg, R.mipmap.qt_ic_proofread_wrong_gray);
                break;
            case 2:
                //是否显示红色
                if (resultEntity.isShowProofreadRed()) {
                    QTProofreadFactor.initIvBackground(holder.wrongImg, R.mipmap.qt_ic_proofread_wrong_red);
                } else {
                    QTProofreadFactor.initIvBackground(holder.wrongImg, R.mipmap.qt_ic_proofread_wrong_black);
                }
                QTProofreadFactor.initIvBackground(holder.rightImg, R.mipmap.qt_ic_proofread_right_gray);
                break;
            default:
                QTProofreadFactor.initIvBackground(holder.wrongImg, R.mipmap.qt_ic_proofread_wrong_gray);
                QTProofreadFactor.initIvBackground(holder.rightImg, R.mipmap.qt_ic_proofread_right_gray);
                break;
        }
        //是否求助
        if (resultEntity.isSeekHelp()) {
            //求助
            QTProofreadFactor.initIvBackground(holder.wrongImg, R.mipmap.qt_ic_proofread_wrong_violet);
            QTProofreadFactor.initIvBackground(holder.rightImg, R.mipmap.qt_ic_proofread_right_gray);

            //锁定批阅详情
            QTProofreadFactor.initIvCannotClick(holder.wrongImg);
            QTProofreadFactor.initIvCannotClick(holder.rightImg);
        } else {
            QTProofreadFactor.initIvCanClick(holder.wrongImg);
            QTProofreadFactor.initIvCanClick(holder.rightImg);
        }

        //学生作答
        String stuReply = resultEntity.getStuReply();
        // True for both a null and an empty reply.
        boolean isStuReplyNull = TextUtils.isEmpty(stuReply);

        //学生列表
        holder.stuListTv.setText(QTCorrectUtils.formatStuInfoListBuilder(stuInfoList, true));
        // Without this movement method, clickable spans in the formatted list would not react to
        // taps.
        holder.stuListTv.setMovementMethod(LinkMovementMethod.getInstance());

        // Three students give "3人"; the locale is fixed so the digits format the same on every
        // device.
        holder.correctNum.setText(String.format(Locale.CHINA, "%d人", stuInfoList.size()));
        Resources resources = holder.correctReply.getResources();
        if (isStuReplyNull) {
            //未作答
            holder.correctReply.setText("无回答");
            holder.correctReply.setTextColor(resources.getColor(R.color.qt_color_333333));
        } else {
            int color = resources.getColor(R.color.qt_color_3f80ea);
            // LaTeX replies are turned into spans sized by the question's text size; this branch
            // does not call setTextColor.
            if (correctAnswer.isAnswerLatex()) {
                SpannableStringBuilder builder = new SpannableStringBuilder();
                QTLatexUtils.appendLatexStuReplySpan(builder, stuReply, getQTQuestion().getTextSize());
                holder.correctReply.setText(builder);
            } else {
                //设置学生回复
                holder.correctReply.setText(stuReply);
                //设置颜色
                holder.correctReply.setTextColor(color);
            }
        }

        //批阅详情，点击事件
        QTProofreadFactor.initProofreadListener(resultEntity, (curProofreadResult, changedEntity) -> {
            AppMethodBeat.i(112295);
            if (curProofreadResult == 1) {
                QTProofreadFactor.initIvBackground(holder.wrongImg, R.mipmap.qt_ic_proofread_wrong_gray);
                QTProofreadFactor.initIvBackground(holder.rightImg, R.mipmap.qt_ic_proofread_right_red);
            } else if (curProofreadResult == 2) {
                QTProofreadFactor.initIvBackground(holder.wrongImg, R.mipmap.qt_ic_proofread_wrong_red);
                QTProofreadFactor.initIvBackground(holder.rightImg, R.mipmap.qt_ic_proofread_right_gray);
            } else {
                AppMethodBeat.o(112295);
                return;
            }
            // The listener is optional; it receives the row entity captured at bind time.
            ICorrectProofreadChangedListener changedListener = getProofreadChangedListener();
            if (changedListener != null) {
                changedListener.onProofreadChanged(curProofreadResult, entity);
            }
            AppMethodBeat.o(112295);
        }, holder.wrongImg, holder.rightImg);
        AppMethodBeat.o(112283);
    }

    /**
     * Caches the row's five views once per inflated layout so rebinding does not search the tree;
     * each id must exist in the layout or its field stays null.
     */
    static class QTCorrectTextHolder extends RecyclerView.ViewHolder {
        /**
         * 学生回复的文字
         */
        TextView correctReply;
        /**
         * 回复列表
         */
        TextView stuListTv;
        /**
         * 回复总数
         */
        TextView correctNum;
        /**
         * 错误图标
         */
        ImageView wrongImg;
        /**
         * 正确图标
         */
        ImageView rightImg;

        QTCorrectTextHolder(@NonNull View itemView) {
            super(itemView);
            AppMethodBeat.i(112225);
            correctReply = itemView.findViewById(R.id.qt_tv_correct_reply);
            stuListTv = itemView.findViewById(R.id.qt_tv_stu_info_list);
            correctNum = itemView.findViewById(R.id.qt_tv_reply_correct_num);
            wrongImg = itemView.findViewById(R.id.qt_proofread_wrong_iv);
            rightImg = itemView.findViewById(R.id.qt_proofread_right_iv);
            AppMethodBeat.o(112225);
        }
    }
}
