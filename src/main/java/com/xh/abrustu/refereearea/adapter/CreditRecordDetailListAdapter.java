/*
 * Shows a list of QuestionBean rows for a credit record detail. Each row renders one question with
 * its type, difficulty, knowledge tags and appeal state. update picks a sub-question layout or a
 * full-question layout, then loads the question model into QTQuestionView with the student's
 * answer. It also rebuilds the tag list and sets the appeal label from the bean's tag and appeal
 * flag. Taps inside a row are passed out through onItemChildViewClick with an integer code: 1
 * lecture, 2 appeal, 9 and 10 listening play and pause, 11 geometry save.
 */
package com.xh.abrustu.refereearea.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.xh.abrustu.R;
import com.xh.abrustu.knowledgegraph.adapter.TagAdapter;
import com.xh.abrustu.networkapi.entity.CreditDetailEntity;
import com.xh.brush.adapter.BaseListViewAdapter;
import com.xh.brush.adapter.viewholder.BaseViewHolder;
import com.xh.brush.util.BrushToastUtil;
import com.xh.common.constants.QuestionTypeMap;
import com.xh.common.db.questionBean.QuestionBean;
import com.xh.common.db.tableBean.StudentTagBean;
import com.xh.common.util.TopicUtil;
import com.xh.common.util.Utils;
import com.xh.common.widget.DoSpellWordDialog;
import com.xh.common.widget.FlowTagView;
import com.xh.questiontype.QTQuestionView;
import com.xh.questiontype.bean.QTQuestion;
import com.pelnotor.xh_handwriting.HandWritingView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CreditRecordDetailListAdapter extends BaseListViewAdapter<QuestionBean> {

    public CreditRecordDetailListAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseViewHolder<QuestionBean> getViewHolder(int viewType) {
        // Every view type gets the same holder; viewType is not used.
        return new CreditRecordDetailListViewHolder(context);
    }

    class CreditRecordDetailListViewHolder extends BaseViewHolder<QuestionBean> {

        @BindView(R.id.questionTypeText)
        TextView questionTypeText;
        @BindView(R.id.difficultyText)
        TextView difficultyText;
        @BindView(R.id.lectureImage)
        ImageView lectureImage;
        @BindView(R.id.lineView)
        View lineView;
        @BindView(R.id.shenSuImage)
        ImageView shenSuImage;
        @BindView(com.xh.abrutchrank.R.id.qt_question_view)
        QTQuestionView questionView;
        @BindView(com.xh.abrutchrank.R.id.flow_tag_view)
        FlowTagView flowTagView;
        @BindView(R.id.txt_topic_complain)
        TextView txtTopicComplain;
        @BindView(R.id.ll_topic_complain)
        View topicComplainView;
        @BindView(R.id.footerLayout)
        View footerLayout;
        @BindView(R.id.spaceView)
        View spaceView;
        /**
         * Detach listener that the latest showQuestionIml call put on the question view. It is
         * kept so the next bind of this reused holder can remove it before adding a new one,
         * instead of stacking listeners.
         */
        private View.OnAttachStateChangeListener detachListener;

        public CreditRecordDetailListViewHolder(Context context) {
            super(context);
        }

        @Override
        protected int layoutId() {
            return R.layout.item_credit_record_detail;
        }

        @Override
        protected void initListener() {
            super.initListener();
            // Code 1 reports a tap on the micro-lecture image.
            lectureImage.setOnClickListener(v -> onItemChildViewClick(v, 1));
            topicComplainView.setOnClickListener(v -> {
                // Taps that come too soon after the previous one are dropped, so the appeal action
                // (code 2) is not fired twice.
                if (Utils.isFastDoubleClickForSecond()) {
                    return;
                }
                onItemChildViewClick(v, 2);
            });

        }

        @Override
        protected void update(QuestionBean entity) {
            // Sub-questions show a parent-child index and hide difficulty, lecture and appeal
            // controls. Top-level questions show the type name and difficulty.
            boolean isSonQuestion = TopicUtil.isSonQuestion(entity);

            if (isSonQuestion) { // 小题
                // Example: parent index 3 and index 2 display "3-2".
                questionTypeText.setText(String.format(Locale.getDefault(), "%d-%d", entity.getParentIndex(), entity.getIndex()));
                difficultyText.setVisibility(View.GONE);
                lineView.setVisibility(View.GONE);
                lectureImage.setVisibility(View.GONE);
                topicComplainView.setVisibility(View.GONE);
            } else { // 不是小题
                // Made visible here, but updateCompainView may later set it INVISIBLE when there
                // is no appeal status and no right to appeal.
                topicComplainView.setVisibility(View.VISIBLE);
                if (entity.hasMicroLecture()) {
                    lineView.setVisibility(View.VISIBLE);
                    lectureImage.setVisibility(View.VISIBLE);
                } else {
                    lineView.setVisibility(View.GONE);
                    lectureImage.setVisibility(View.GONE);
                }
                TopicUtil.setDifficultyTxt(difficultyText, entity.getDifficulty());
                difficultyText.setVisibility(View.VISIBLE);

                questionTypeText.setText(QuestionTypeMap.getQuestionTypeName(entity.getQuestionUserType()));

            }
            // Finds the render model that matches this bean in TopicUtil's shared QTQuestion list,
            // then restores the student's saved answer into it before display.
            QTQuestion qtQuestionEntity = (TopicUtil.getQtQuestionForFinish(entity, TopicUtil.getQTQuestionEntityList()));

            TopicUtil.recoverStudentAnswerDataIml("DEFAULT_SCIENCE", qtQuestionEntity, entity.getStudentQuestionBean().getStudentAnswer());

            // Any exception from rendering or from casting getTag to AppealStatusDto is printed
            // and swallowed, so tags and footer are still bound below.
            try {
                showQuestionIml(questionView, qtQuestionEntity);
                // This also runs for sub-questions, so an existing appeal status makes the appeal
                // view visible again after the earlier GONE.
                updateCompainView((CreditDetailEntity.AppealStatusDto) entity.getTag(), entity.getAppeal());
            } catch (Exception e) {
                e.printStackTrace();
            }

            List<StudentTagBean> nodes = entity.getStudentQuestionBean().getNodes();
            List tagList = new ArrayList<>();
            // A null node list gives an empty tag list, and null entries are skipped.
            for (int i = 0; nodes != null && i < nodes.size(); i++) {
                StudentTagBean studentTagBean = nodes.get(i);
                if (studentTagBean != null) {
                    tagList.add(StudentTagBean.toTagRelationBean(studentTagBean));
                }
            }
            // A new TagAdapter is created on each bind, so tags from a recycled row's previous
            // question are not carried over.
            TagAdapter tagAdapter = new TagAdapter<>();
            flowTagView.setAdapter(tagAdapter);
            tagAdapter.addAll(tagList);
            tagAdapter.notifyDataSetChanged();

            // The footer is hidden only for a sub-question with no tags; top-level questions
            // always keep it.
            if (isSonQuestion && tagList.size() <= 0) {
                footerLayout.setVisibility(View.GONE);
            } else {
                footerLayout.setVisibility(View.VISIBLE);
            }
        }

        private void showQuestionIml(QTQuestionView qtQuestionView, QTQuestion qtQuestion) throws Exception {

            // Removes the listener from this holder's previous bind first, because holders are
            // reused.
            if (detachListener != null) {
                qtQuestionView.removeOnAttachStateChangeListener(detachListener);
            }
            detachListener = new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {

                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    // 脱离窗口时清除手写视图的几何监听
                    ViewGroup viewGroup = (ViewGroup) v;
                    // Only direct children are scanned, so a HandWritingView nested deeper keeps
                    // its listener.
                    for (int i = 0; i < viewGroup.getChildCount(); i++) {
                        if (viewGroup.getChildAt(i) instanceof HandWritingView) {
                            HandWritingView handWritingView = (HandWritingView) viewGroup.getChildAt(i);
                            handWritingView.setGeometryViewListener(null);
                        }
                    }
                    // Clearing these listeners on detach drops the views' references to the
                    // anonymous listeners, which hold this holder.
                    qtQuestionView.setGeometryViewListener(null);
                }
            };
            qtQuestionView.addOnAttachStateChangeListener(detachListener);

            qtQuestionView.setQuestion(qtQuestion);
            qtQuestionView.setStemImgListener(s -> DoSpellWordDialog.showPhotoViewCustomCenterDialog(qtQuestionView.getContext(), s));
            // Saving a geometry drawing reports code 11 with the question view; cancelling does
            // nothing.
            qtQuestionView.setGeometryViewListener(new HandWritingView.IGeometryViewListener() {
                @Override
                public void onSaveGeometry(HandWritingView view) {
                    onItemChildViewClick(qtQuestionView, 11);
                }

                @Override
                public void onCancelGeometry(HandWritingView view) {
                }
            });

            qtQuestionView.setQTListeningClickListener(new QTQuestionView.IQTListeningClickListener() {
                @Override
                public void play() {
                    String listening = qtQuestion.getQTQuestionEntity().getQuestionContent().getFileListeningUrl();
                    // A null or empty listening URL shows an error toast and returns, so code 9 is
                    // only sent with a non-empty URL.
                    if (TextUtils.isEmpty(listening)) {
                        BrushToastUtil.showErrorToast(context, "听力文件地址为空");
                        return;
                    }
                    onItemChildViewClick(qtQuestionView, 9, listening);

                }

                @Override
                public void pause() {
                    // Pause reports code 10 and carries no URL.
                    onItemChildViewClick(qtQuestionView, 10);
                }

            });
        }


        /**
         * 申诉情况
         *
         * @param appealStatusDto 申诉状态
         * @param appeal          是否可申诉
         */
        private void updateCompainView(CreditDetailEntity.AppealStatusDto appealStatusDto, Boolean appeal) {
            // A non-null status means an appeal already exists, so the label is shown but the tap
            // target is disabled. Status 1, 2 and 3 map to in progress (grey), succeeded (green)
            // and failed (red), each with a variant when someone else started the appeal. Any
            // other status keeps the text and icon already in the reused views.
            if (appealStatusDto != null) {
                topicComplainView.setEnabled(false);

                txtTopicComplain.setVisibility(View.VISIBLE);
                topicComplainView.setVisibility(View.VISIBLE);

                if (appealStatusDto.getStatus() == 1) {
                    if (appealStatusDto.getAppealSelf()) {
                        txtTopicComplain.setText("申诉中");
                    } else {
                        txtTopicComplain.setText("申诉中（他人发起）");
                    }

                    shenSuImage.setImageResource(R.mipmap.shensu_hui);
                    txtTopicComplain.setTextColor(Color.parseColor("#999999"));

                } else if (appealStatusDto.getStatus() == 2) {
                    if (appealStatusDto.getAppealSelf()) {
                        txtTopicComplain.setText("申诉成功，已补偿");
                    } else {
                        txtTopicComplain.setText("申诉成功（他人发起），已补偿");
                    }

                    shenSuImage.setImageResource(R.mipmap.shensu_lv);
                    txtTopicComplain.setTextColor(Color.parseColor("#85C43D"));

                } else if (appealStatusDto.getStatus() == 3) {
                    if (appealStatusDto.getAppealSelf()) {
                        txtTopicComplain.setText("申诉失败");
                    } else {
                        txtTopicComplain.setText("申诉失败（他人发起）");
                    }

                    shenSuImage.setImageResource(R.mipmap.shensu_hong);
                    txtTopicComplain.setTextColor(Color.parseColor("#EE8282"));
                }
            } else {
                // Without a status, a true appeal flag shows an enabled yellow appeal button.
                // False or null hides it with INVISIBLE, which still keeps its space in the
                // layout.
                if (appeal != null && appeal) {
                    txtTopicComplain.setText("申诉");
                    shenSuImage.setImageResource(R.mipmap.shensu_huang);
                    txtTopicComplain.setTextColor(Color.parseColor("#f5a623"));

                    txtTopicComplain.setVisibility(View.VISIBLE);
                    topicComplainView.setVisibility(View.VISIBLE);
                    topicComplainView.setEnabled(true);
                } else {
                    topicComplainView.setVisibility(View.INVISIBLE);
                }
            }
        }
    }
}
