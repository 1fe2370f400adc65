/*
 * Renders a recycler list of question beans, one holder per item, each showing a question, its tag
 * chips and an optional explanation. On every bind, update picks a render mode from the bean's
 * state and restores the student's answer and the reference answer into the built question. It
 * then hands the question to the question view, which showQuestionIml re-arms with detach, stem
 * image, geometry and listening listeners. Failures while building the question do not stop the
 * tags and explanation from binding.
 */
package com.xh.abrustu.homepage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.knowledgegraph.adapter.TagAdapter;
import com.xh.abrutchrank.R;
import com.xh.brush.adapter.BaseListRecyclerViewAdapter;
import com.xh.brush.adapter.viewholder.BaseRecyclerViewHolder;
import com.xh.brush.util.BrushToastUtil;
import com.xh.common.db.questionBean.QuestionBean;
import com.xh.common.db.questionBean.TagRelationBean;
import com.xh.common.util.KotlinUtils;
import com.xh.common.util.TopicUtil;
import com.xh.common.util.YunzuoyeTopicUtil;
import com.xh.common.widget.DoSpellWordDialog;
import com.xh.common.widget.FlowTagView;
import com.xh.questiontype.QTQuestionView;
import com.xh.questiontype.bean.QTQuestion;
import com.xh.richtext.XHRichText;
import com.pelnotor.xh_handwriting.HandWritingView;

import java.util.List;

public class NoteQuestionListAdapter extends BaseListRecyclerViewAdapter<QuestionBean> {
    public NoteQuestionListAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder<QuestionBean> getViewHolder(int viewType) {
        AppMethodBeat.i(2322);
        NoteQuestionListViewHolder holder = new NoteQuestionListViewHolder(context, parent);
        AppMethodBeat.o(2322);
        return holder;
    }

    /**
     * Declared with the raw BaseRecyclerViewHolder type, so the update(Object) override below
     * casts into the typed update.
     */
    class NoteQuestionListViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.qt_question_view)
        QTQuestionView questionView;
        @BindView(R.id.flow_tag_view)
        FlowTagView flowTagView;
        @BindView(R.id.ll_explain)
        View llExplain;
        @BindView(com.xh.abrustu.R.id.questionIndexText)
        TextView questionIndexText;
        @BindView(R.id.tv_explain)
        XHRichText tvExplain;
        /**
         * Kept so a recycled holder can remove the listener it added on its previous bind.
         */
        private View.OnAttachStateChangeListener detachListener;

        public NoteQuestionListViewHolder(Context context, ViewGroup viewGroup) {
            super(context, viewGroup);
        }

        @Override
        protected int layoutId() {
            return com.xh.abrustu.R.layout.item_question_note;
        }

        protected void update(QuestionBean questionBean) {
            AppMethodBeat.i(2326);
            try {
                // A son question is recognised from its parent id and is labelled with its
                // parent's index.
                boolean noneStandardObjectiveQuestion = TopicUtil.isSonQuestion(questionBean.getParentQuestionId());
                boolean hasAnswer = false;
                QTQuestion qtQuestion = null;
                // When the question is neither in progress nor answer-closed, finish mode is used
                // for choice or answered questions and teacher-browse mode for the rest. Any other
                // case uses plain browse and leaves hasAnswer false, so no student answer is
                // restored below.
                if (!questionBean.isTopicDoing() && !questionBean.isCloseAnswer()) {
                    String studentAnswer = null;
                    if (questionBean.getStudentQuestionBean() != null) {
                        studentAnswer = questionBean.getStudentQuestionBean().getStudentAnswer();
                    }
                    // "[]" is an empty answer list
                    hasAnswer = !TextUtils.isEmpty(studentAnswer) && !TextUtils.equals(studentAnswer, "[]");
                    // Example: an unanswered choice question still uses finish mode, while an
                    // unanswered non-choice question falls to teacher browse.
                    if (TopicUtil.isChoice(questionBean.getQuestionSystemType()) || hasAnswer) {
                        qtQuestion = TopicUtil.getQtQuestionForFinish(questionBean, TopicUtil.getQTQuestionEntityList());
                    } else {
                        qtQuestion = TopicUtil.getQtQuestionForTeacherBrowse(questionBean, TopicUtil.getQTQuestionEntityList());
                    }
                } else {
                    qtQuestion = TopicUtil.getQtQuestionForBrowse(questionBean, TopicUtil.getQTQuestionEntityList());
                }

                // Example: parent index 3 and index 2 give "3-2", and a standalone question with
                // index 5 gives 第5题.
                if (noneStandardObjectiveQuestion) {
                    questionIndexText.setText(String.format("%s-%s", questionBean.getParentIndex(), questionBean.getIndex()));
                } else {
                    questionIndexText.setText(String.format("第%s题", questionBean.getIndex()));
                }
                if (questionBean.getStudentQuestionBean() != null) {
                    if (hasAnswer) {
                        // Scene 1 restores through the Yunzuoye helper; every other scene uses the
                        // generic helper with a null first argument.
                        if (questionBean.getScene() == 1) {
                            YunzuoyeTopicUtil.recoverStudentAnswerDataForYunzuoye(qtQuestion, questionBean.getStudentQuestionBean().getStudentAnswer());
                        } else {
                            TopicUtil.recoverStudentAnswerDataIml(null, qtQuestion, questionBean.getStudentQuestionBean().getStudentAnswer());
                        }
                    }
                }

                // Choice questions also get the reference answer list and right flag applied,
                // after any student answer, whenever the question info is present.
                if (TopicUtil.isChoice(questionBean.getQuestionSystemType())) {
                    if (questionBean.getQuestionInfoDto() != null) {
                        TopicUtil.recoverStudentAnswerDataIml(qtQuestion, questionBean.getQuestionInfoDto().getAnswerList(), questionBean.getQuestionSystemType(), questionBean.getQuestionInfoDto().getRight());
                    }
                }
                showQuestionIml(questionView, qtQuestion);
            } catch (Exception e) {
                e.printStackTrace();
            }
            List<TagRelationBean> tagRelationBeans = questionBean.getTagRelationBeans();
            // A fresh tag adapter is attached on every bind rather than reusing the previous one.
            TagAdapter tagAdapter = new TagAdapter<>();
            flowTagView.setAdapter(tagAdapter);
            tagAdapter.addAll(tagRelationBeans);
            tagAdapter.notifyDataSetChanged();
            // The explanation is hidden when answers are closed or its text is empty, and
            // otherwise rendered as rich text.
            if (questionBean.isCloseAnswer() || TextUtils.isEmpty(questionBean.getExplainContent())) {
                llExplain.setVisibility(View.GONE);
            } else {
                KotlinUtils.Companion.setRichText(questionBean.getExplainContent(), tvExplain);
                llExplain.setVisibility(View.VISIBLE);
            }
            AppMethodBeat.o(2326);
        }

        private void showQuestionIml(QTQuestionView qtQuestionView, QTQuestion question) throws Exception {
            AppMethodBeat.i(2329);
            // Removing the previous listener first keeps repeated binds from piling up detach
            // listeners on the same view.
            if (detachListener != null) {
                qtQuestionView.removeOnAttachStateChangeListener(detachListener);
            }
            detachListener = new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View view) {

                }

                @Override
                public void onViewDetachedFromWindow(View view) {
                    AppMethodBeat.i(2314);
                    ViewGroup rootView = (ViewGroup) view;
                    for (int i = 0; i < rootView.getChildCount(); i++) {
                        if (rootView.getChildAt(i) instanceof HandWritingView) {
                            ((HandWritingView) rootView.getChildAt(i)).setGeometryViewListener(null);
                        }
                    }

                    qtQuestionView.setGeometryViewListener(null);
                    AppMethodBeat.o(2314);
                }
            };
            qtQuestionView.addOnAttachStateChangeListener(detachListener);
            qtQuestionView.setQuestion(question);
            // Tapping a stem image opens that url in a centered photo dialog.
            qtQuestionView.setStemImgListener(url -> {
                AppMethodBeat.i(2332);
                DoSpellWordDialog.showPhotoViewCustomCenterDialog(qtQuestionView.getContext(), url);
                AppMethodBeat.o(2332);
            });

            // A no-op geometry listener is installed on each bind, and the detach listener clears
            // it again.
            qtQuestionView.setGeometryViewListener(new HandWritingView.IGeometryViewListener() {
                @Override
                public void onSaveGeometry(HandWritingView geometryView) {

                }

                @Override
                public void onCancelGeometry(HandWritingView geometryView) {

                }
            });
            qtQuestionView.setQTListeningClickListener(new QTQuestionView.IQTListeningClickListener() {
                @Override
                public void play() {
                    AppMethodBeat.i(2321);
                    // An empty listening file url shows an error toast and returns early.
                    if (TextUtils.isEmpty(question.getQTQuestionEntity().getQuestionContent().getFileListeningUrl())) {
                        BrushToastUtil.showErrorToast(NoteQuestionListAdapter.this.context, "听力文件地址为空");
                        AppMethodBeat.o(2321);
                        return;
                    }

                    AppMethodBeat.o(2321);
                }

                @Override
                public void pause() {

                }
            });
            AppMethodBeat.o(2329);
        }

        @Override
        protected void update(Object o) {
            AppMethodBeat.i(2331);
            update((QuestionBean)o);
            AppMethodBeat.o(2331);
        }
    }
}
