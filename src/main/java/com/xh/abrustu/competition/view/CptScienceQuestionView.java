/*
 * Shows one competition question in a card and reads the student's answer back out of it. update
 * stores the CompetitionQuestionBean, looks the question up in the local JudgeQuestion table and,
 * only on a miss, fetches it through CommonApi behind a loader. Both paths end in showQuestion,
 * which turns the row into a QTQuestion, restores any saved student answer and hands it to
 * questionView. getAnswer, checkInputContent and isRight read the question back from questionView
 * rather than from the question field. Callbacks from questionView reach the parent through
 * onChildViewClick with codes 9, 10 and 11.
 */
package com.xh.abrustu.competition.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.abrustu.competition.utils.AutoProofreadUtils;
import com.xh.abrustu.greendao.JudgeQuestionDao;
import com.xh.abrustu.networkapi.CommonApiImpl;
import com.xh.abrustu.pk.utils.PkUtils;
import com.xh.brush.util.BrushToastUtil;
import com.xh.brush.view.base.BaseFrameLayout;
import com.xh.common.db.DBUtil;
import com.xh.common.db.questionBean.QuestionBean;
import com.xh.common.db.tableBean.JudgeQuestion;
import com.xh.common.http.RequestFailBean;
import com.xh.common.listener.AbstractOnApiListener;
import com.xh.common.pk.CompetitionQuestionBean;
import com.xh.common.socketv2.utils.SocketLogUtils;
import com.xh.common.util.BrushUtil;
import com.xh.common.util.TopicUtil;
import com.xh.common.util.Utils;
import com.xh.common.widget.DoSpellWordDialog;
import com.xh.questiontype.QTQuestionView;
import com.xh.questiontype.bean.QTQuestion;
import com.xh.questiontype.bean.QTQuestionAnswer;
import com.xh.questiontype.bean.QTResultEntity;
import com.pelnotor.xh_handwriting.HandWritingView;

import java.util.ArrayList;
import java.util.List;

/**
 * PK-单科-试题
 */
public class CptScienceQuestionView extends BaseFrameLayout {

    /**
     * Renders the question and collects input; its getQuestion() is what every answer-reading
     * method works from.
     */
    @BindView(R.id.questionView)
    QTQuestionView questionView;//试题view

    @BindView(R.id.multiImage)
    ImageView multiImage;//多选图标

    @BindView(R.id.questionIndexText)
    TextView questionIndexText;//当前第几题

    @BindView(R.id.lineView)
    View lineView;

    @BindView(R.id.toolsText)
    TextView toolsText;

    @BindView(R.id.debugText)
    TextView debugText;

    /**
     * Set by update; showQuestion reads its saved answer and showDebugText its score, so update
     * must run before either.
     */
    CompetitionQuestionBean competitionQuestionBean;
    /**
     * Last question built by showQuestion; the listening play callback does nothing while this is
     * null.
     */
    QTQuestion question;

    public CptScienceQuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int layoutId() {
        return R.layout.view_pk_science_question;
    }

    @Override
    protected void initView() {
        super.initView();
        // INVISIBLE keeps layout space; showQuestion later switches multiImage to VISIBLE or GONE.
        toolsText.setVisibility(View.INVISIBLE);
        multiImage.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void initListener() {
        super.initListener();

        questionView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {

            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // On detach, clears the geometry listener on each direct HandWritingView child and
                // on questionView, so the listener set below stops reaching this card once it is
                // removed; the cast relies on questionView being a ViewGroup.
                ViewGroup answerViewGroup = (ViewGroup) v;
                for (int i = 0; i < answerViewGroup.getChildCount(); i++) {
                    if (answerViewGroup.getChildAt(i) instanceof HandWritingView) {
                        ((HandWritingView) answerViewGroup.getChildAt(i)).setGeometryViewListener(null);
                    }
                }
                questionView.setGeometryViewListener(null);
            }
        });

        // Tapping a stem image opens it in a centred photo dialog.
        questionView.setStemImgListener(imgUrl -> {
            DoSpellWordDialog.showPhotoViewCustomCenterDialog(context, imgUrl);
        });

        questionView.setGeometryViewListener(new HandWritingView.IGeometryViewListener() {
            @Override
            public void onCancelGeometry(HandWritingView handWritingView) {

            }

            @Override
            public void onSaveGeometry(HandWritingView handWritingView) {
                // A saved geometry drawing is reported to the parent as code 11.
                onChildViewClick(questionView, 11);
            }
        });

        questionView.setQTListeningClickListener(new QTQuestionView.IQTListeningClickListener() {
            @Override
            public void play() {
                // An empty listening URL shows an error toast instead of forwarding code 9 with
                // the URL.
                if (question != null) {
                    String ttsResourceUrl = question.getQTQuestionEntity().getQuestionContent().getFileListeningUrl();
                    if (TextUtils.isEmpty(ttsResourceUrl)) {
                        BrushToastUtil.showErrorToast(CptScienceQuestionView.this.context, "听力文件地址为空");
                    } else {
                        onChildViewClick(questionView, 9, ttsResourceUrl);
                    }
                }
            }

            @Override
            public void pause() {
                // Pausing the listening audio is reported as code 10.
                onChildViewClick(questionView, 10);
            }
        });
    }

    /**
     * 外部调用，更新view
     */
    public void update(int index, CompetitionQuestionBean competitionQuestionBean) {
        this.competitionQuestionBean = competitionQuestionBean;
        // index is zero-based: index 0 is labelled question 1.
        questionIndexText.setText(String.format("第%d题", index + 1));

        // Used only for the network request below.
        List<String> questionIds = new ArrayList<>();
        questionIds.add(competitionQuestionBean.getQuestionId());

        // Local lookup first: at most one row with this question id.
        List<JudgeQuestion> judgeQuestionList = DBUtil.getJudgeQuestionTable().queryBuilder()
                .where(JudgeQuestionDao.Properties.QuestionId.eq(competitionQuestionBean.getQuestionId()))
                .limit(1)
                .list();
        // A cache hit shows the question at once; a miss shows it from the callback, so the card
        // stays empty or shows the previous question until then.
        if (!Utils.isListEmpty(judgeQuestionList)) {
            showQuestion(judgeQuestionList);
        } else {
            BrushUtil.showLoader(context);
            CommonApiImpl.getCommonApi()
                    .getQuestions(questionIds, new AbstractOnApiListener<List<JudgeQuestion>>() {
                        @Override
                        public void onSuccess(List<JudgeQuestion> judgeQuestionList) {
                            BrushUtil.closeLoader(CptScienceQuestionView.this.context);
                            showQuestion(judgeQuestionList);
                        }

                        @Override
                        public void onError(RequestFailBean requestFailBean) {
                            // On failure the loader closes and the error is passed to the hosting
                            // activity; nothing new is shown and question keeps its previous
                            // value.
                            BrushUtil.closeLoader(CptScienceQuestionView.this.context);
                            Utils.httpFailed(BrushUtil.findActivity(CptScienceQuestionView.this.context), requestFailBean);
                        }
                    });
        }
    }

    /**
     * 显示题目
     */
    public void showQuestion(List<JudgeQuestion> judgeQuestionList) {
        // An empty list leaves the current question in place.
        if (judgeQuestionList.size() <= 0) {
            return;
        }

        // Only the first row is used.
        QuestionBean questionBean = Utils.toQuestionBean(judgeQuestionList.get(0));
        question = TopicUtil.getQtQuestionForDoing(
                questionBean,
                TopicUtil.getQTQuestionEntityList());

        // A stored answer string is restored into the question before display, so returning to a
        // question shows what was already entered.
        if (!TextUtils.isEmpty(competitionQuestionBean.getStudentAnswer())) {
            TopicUtil.recoverStudentAnswerDataWhenDoExercise(question, competitionQuestionBean.getStudentAnswer());
        }

        try {
            questionView.setQuestion(question);

            // The answer count passed in is 0 when the answer list is null; with no multi-choice
            // the marker and divider are GONE.
            if (TopicUtil.isMultiChoice(questionBean.getQuestionSystemType(), questionBean.getAnswerFileList() == null ? 0 : questionBean.getAnswerFileList().size())) {
                multiImage.setVisibility(View.VISIBLE);
                lineView.setVisibility(View.VISIBLE);
            } else {
                multiImage.setVisibility(View.GONE);
                lineView.setVisibility(View.GONE);
            }

            if (PkUtils.isShowText() && !BrushUtil.isDebugUser()) {
                debugText.setVisibility(View.VISIBLE);
                showDebugText();
            } else {
                debugText.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取字符串答案
     */
    public String getAnswer() throws Exception {
        try {
            String answer = "";

            // Iterates the SparseArray by index, which follows ascending keys, copies each entity
            // and serialises the list as one JSON array, e.g. two result entries give a
            // two-element array.
            SparseArray<QTResultEntity> sparseArrayResultData = questionView.getQuestion().getQTQuestionEntity().getResultDataSparse();
            List<QTResultEntity> resultEntities = new ArrayList<>();
            for (int j = 0; j < sparseArrayResultData.size(); j++) {
                QTResultEntity resultEntity = lowCopyNewQTResultEntity(sparseArrayResultData.get(sparseArrayResultData.keyAt(j)));
                resultEntities.add(resultEntity);
            }

            answer = new Gson().toJson(resultEntities);
            return answer;
        } catch (Exception e) {
            String questionId = null;
            if (competitionQuestionBean != null) {
                questionId = competitionQuestionBean.getQuestionId();
            }
            Exception exception = new Exception("题目异常:questionId=" + questionId);
            throw exception;
        }
    }

    /**
     * 所有输入(选择/语音/手写板) 是否存在
     * true:有输入
     */
    public boolean checkInputContent() throws Exception {
        try {
            // True when any choice, voice or handwriting input exists, as decided by
            // AutoProofreadUtils.
            return AutoProofreadUtils.checkInputContent(questionView.getQuestion());
        } catch (Exception e) {
            String questionId = null;
            if (competitionQuestionBean != null) {
                questionId = competitionQuestionBean.getQuestionId();
            }
            Exception exception = new Exception("题目异常:questionId=" + questionId);
            throw exception;
        }
    }

    /**
     * 低拷贝一个QTResultEntity
     */
    private QTResultEntity lowCopyNewQTResultEntity(QTResultEntity originalEntity) {
        // Fills a fresh entity field by field from the getters below; any field not set here keeps
        // the value a new QTResultEntity starts with.
        QTResultEntity copyEntity = new QTResultEntity();
        //复制index
        copyEntity.setIndex(originalEntity.getIndex());
        //复制用户答案选择
        copyEntity.setStuReply(originalEntity.getStuReply());
        //复制学生手写答案
        copyEntity.setStuReviseData(originalEntity.getStuReviseData());
        //复制老师答案
        copyEntity.setTchCorrect(originalEntity.getTchCorrect());
        //复制老师标注
        copyEntity.setTchCorrectReviseData(originalEntity.getTchCorrectReviseData());
        //复制批改结果
        copyEntity.setProofreadResult(originalEntity.getProofreadResult());
        //复制输入类型
        copyEntity.setInputType(originalEntity.getInputType());
        //复制是否展示批改红勾，用于老师是否批改
        copyEntity.setShowProofreadRed(originalEntity.isShowProofreadRed());
        //复制是否已经重做了学生手写
        copyEntity.setRepeatRevise(originalEntity.isRepeatRevise());
        //复制别是否已经重做了老师批注
        copyEntity.setTchRepeatRevise(originalEntity.isTchRepeatRevise());
        //复制是否显示模拟答案图片
        copyEntity.setShowAnswerImg(originalEntity.isShowAnswerImg());
        //复制求助点记录
        copyEntity.setSeekHelp(originalEntity.isSeekHelp());
        //复制分段序号
        copyEntity.setSectionIndex(originalEntity.getSectionIndex());
        //复制信息批改结果
        copyEntity.setSectionProofreadResult(originalEntity.getSectionProofreadResult());
        //复制多图答案时图片左边距
        copyEntity.setAnswerImgLeftMargin(originalEntity.getAnswerImgLeftMargin());
        //复制多图答案时图片上边距
        copyEntity.setAnswerImgTopMargin(originalEntity.getAnswerImgTopMargin());
        //复制多图答案时图片缩放比例
        copyEntity.setAnswerImgScale(originalEntity.getAnswerImgScale());
        return copyEntity;
    }

    /**
     * 学生答案与教师答案相比较
     *
     * @return true: 做对  false: 做错
     */
    public boolean isRight() {
        // Grades the current question locally and logs the result through SocketLogUtils before
        // returning it.
        boolean isRight = AutoProofreadUtils.autoProofread(questionView.getQuestion());
        SocketLogUtils.isRight(isRight);
        return isRight;
    }

    /**
     * 调试显示
     */
    public void showDebugText() {
        try {
            // Builds a line such as score 5 with answers A and B giving "积分:5 答案:A B " with a
            // trailing space; the answer label appears only when there is at least one answer.
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("积分:");
            stringBuffer.append(competitionQuestionBean.getQuestionScore());
            List<QTQuestionAnswer> answers = questionView.getQuestion().getQTQuestionEntity().getQuestionContent().getAnswerFileList();
            if (answers.size() > 0) {
                stringBuffer.append(" 答案:");
            }
            for (int i = 0; i < answers.size(); i++) {
                stringBuffer.append(answers.get(i).getAnswerContent());
                stringBuffer.append(" ");
            }
            debugText.setText(stringBuffer.toString());
        } catch (Exception e) {
            // Any error, such as no bean or question yet, is printed and the debug text is left
            // unchanged.
            e.printStackTrace();
        }
    }
}
