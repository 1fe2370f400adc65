/*
 * Shows one exercise question taken from an ExerciseEntity. A normal question uses a single
 * QTQuestionView. A complex question uses a parent QTQuestionView above a ViewPager of child
 * questions supplied by SonQuestionPagerAdapter. update must run before the other public methods,
 * because getUsingQtQuestionView, showQuestion, updateDrawType and changeQuestionSize all read the
 * stored entity. showQuestion applies the saved text-size preference and decides whether the
 * report-error button shows. It then branches to showQuestionForNormal or showQuestionForComplex,
 * and both call showQuestionIml to wire the question view's listeners and then post a fixed 230dp
 * height. Actions inside the question view are not handled here; they are passed to
 * onChildViewClick with integer codes.
 */
package com.xh.common.science.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.xh.brush.util.BrushToastUtil;
import com.xh.brush.view.base.BaseDataFrameLayout;
import com.xh.common.R;
import com.xh.common.R2;
import com.xh.common.db.questionBean.QuestionBean;
import com.xh.common.db.tableBean.StudentQuestionBean;
import com.xh.common.doexercise.adapter.SonQuestionPagerAdapter;
import com.xh.common.science.entity.ExerciseEntity;
import com.xh.common.util.CustomToastUtil;
import com.xh.common.util.KotlinUtils;
import com.xh.common.util.PreferenceUtil;
import com.xh.common.util.TopicUtil;
import com.xh.common.util.Utils;
import com.xh.common.widget.DoSpellWordDialog;
import com.xh.questiontype.QTQuestionView;
import com.xh.questiontype.bean.QTQuestion;
import com.xh.questiontype.bean.QTResultEntity;
import com.xh.questiontype.correct.QTStuInfo;
import com.xh.richtext.XHRichText;
import com.xh.xhcore.common.adaptation.TextViewAdaptationUtil;
import com.xh.xhcore.common.util.XHScreenUtil;
import com.pelnotor.xh_handwriting.DrawType;
import com.pelnotor.xh_handwriting.HandWritingView;

import java.util.ArrayList;
import java.util.List;

/**
 * 依赖ExerciseEntity
 */
public class DoExerciseQuestionView extends BaseDataFrameLayout<ExerciseEntity> {
    /**
     * ButterKnife fills the BindView fields from R.layout.view_brush_question, and the generated
     * binding sets all of them back to null on unbind.
     */
    @BindView(R2.id.topicHeaderView)
    DoExerciseTopicHeaderView topicHeaderView;
    @BindView(R2.id.qt_question_view)
    QTQuestionView mQtQuestionView;
    /**
     * This is the parent question view for complex questions, and getUsingQtQuestionView picks it
     * whenever entity.isComplexQuestion is true.
     */
    @BindView(R2.id.qt_question_view_for_complex)
    QTQuestionView mQtQuestionViewForComplex;

    @BindView(R2.id.qt_question_layout_for_complex)
    FrameLayout mQtQuestionLayoutForComplex;
    @BindView(R2.id.qt_question_view_pager)
    ViewPager mQtQuestionViewPager;
    @BindView(R2.id.qt_question_sliding_block)
    View mQtQuestionSlidingBlock;
    @BindView(R2.id.ll_topic_report_error)
    LinearLayout llTopicReportError;
    @BindView(R2.id.ll_explain)
    LinearLayout explanParent;
    @BindView(R2.id.txt_explain)
    XHRichText tvExplanParent;
    @BindView(R2.id.tv_explain_title)
    TextView tvExplainTitle;

    /**
     * A new adapter is created by each showQuestionForComplex call. It stays null until the first
     * complex question is shown, which is why every user checks it for null first.
     */
    private SonQuestionPagerAdapter sonQuestionPagerAdapter;
    /**
     * update sets this field. getUsingQtQuestionView and the methods built on it dereference it,
     * so they throw NullPointerException if update has not run.
     */
    private ExerciseEntity entity;
    /**
     * Holds the pixel width for the explanation rich text. It is computed on first use and then
     * cached, and 0 means it has not been computed yet.
     */
    private float width=0;
    /**
     * Both listeners are created lazily once and reused, so the remove-then-add calls leave
     * exactly one registration per view.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;
    private View.OnAttachStateChangeListener detachListener;

    public DoExerciseQuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void update(ExerciseEntity data) {
        // Only stores the data and refreshes the header; the question itself is shown later by
        // showQuestion.
        entity = data;
        topicHeaderView.update(entity);
    }

    @Override
    protected int layoutId() {
        return R.layout.view_brush_question;
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Header child clicks are passed on through this view's own onChildViewClick with the same
        // view, code and data.
        topicHeaderView.setOnChildViewClickListener((v, what, data) -> DoExerciseQuestionView.this.onChildViewClick(v, what, data));
    }

    public void updateCollect() {
        //更新收藏状态
        if (topicHeaderView != null)
            topicHeaderView.updateCollect();
    }

    public QTQuestionView getUsingQtQuestionView() {
        // The choice depends only on entity.isComplexQuestion, so it matches whichever show method
        // ran last only if the entity has not changed since.
        if (entity.isComplexQuestion) {
            return mQtQuestionViewForComplex;
        } else {
            return mQtQuestionView;
        }
    }


    public void setQuestion() {
        // Only calls the getters on the active question view and, for complex questions, on the
        // pager adapter; their return values are not used.
        getUsingQtQuestionView().getQuestion();
        if (entity.isComplexQuestion) {
            if (null != sonQuestionPagerAdapter){
                sonQuestionPagerAdapter.getQuestion();
            }
        }
    }

    public void updateDrawType(int everyTimePosition, DrawType drawType) {
        // Values 1 and 2 both pass 0 to setPaintOrEraser and apply drawType, while 0 passes 1 and
        // leaves the draw type unchanged. Any other value changes nothing. For complex questions
        // each setting is repeated on the child pages through the adapter.
        if (everyTimePosition == 2) {
            getUsingQtQuestionView().setPaintOrEraser(0);
            getUsingQtQuestionView().setDrawType(drawType);

            if (entity.isComplexQuestion) {
                if (null != sonQuestionPagerAdapter)
                {
                    sonQuestionPagerAdapter.setPaintOrEraser(0);
                    sonQuestionPagerAdapter.setDrawType(drawType);
                }
            }

        } else if (everyTimePosition == 1) {
            getUsingQtQuestionView().setPaintOrEraser(0);
            getUsingQtQuestionView().setDrawType(drawType);
            if (entity.isComplexQuestion) {
                if (null != sonQuestionPagerAdapter)
                {
                    sonQuestionPagerAdapter.setPaintOrEraser(0);
                    sonQuestionPagerAdapter.setDrawType(drawType);
                }
            }
        } else if (everyTimePosition == 0) {
            getUsingQtQuestionView().setPaintOrEraser(1);
            if (entity.isComplexQuestion) {
                if (null != sonQuestionPagerAdapter)
                {
                    sonQuestionPagerAdapter.setPaintOrEraser(1);
                }
            }
        }
    }

    public void showQuestionForNormal(QTQuestion question) throws Exception {
        // Used only when entity.isComplexQuestion is false, so getUsingQtQuestionView returns this
        // same mQtQuestionView. The complex layout and pager are hidden afterwards.
        if (mQtQuestionView.getVisibility() != View.VISIBLE)
            mQtQuestionView.setVisibility(View.VISIBLE);
        showQuestionIml(getUsingQtQuestionView(),question, false);
        if (mQtQuestionLayoutForComplex.getVisibility() == View.VISIBLE)
            mQtQuestionLayoutForComplex.setVisibility(View.GONE);
        if (mQtQuestionViewPager.getVisibility() == View.VISIBLE)
            mQtQuestionViewPager.setVisibility(View.GONE);
        resetHeight1();
    }

    public void showQuestionForComplex(QTQuestion parentQuestionEntity, List<QTQuestion> childQtQuestionList) throws Exception{
        if (mQtQuestionView.getVisibility() == View.VISIBLE)
            mQtQuestionView.setVisibility(View.GONE);
        if (mQtQuestionLayoutForComplex.getVisibility() != View.VISIBLE)
            mQtQuestionLayoutForComplex.setVisibility(View.VISIBLE);
        showQuestionIml(getUsingQtQuestionView(), parentQuestionEntity,true);
        if (mQtQuestionViewPager.getVisibility() != View.VISIBLE)
            mQtQuestionViewPager.setVisibility(View.VISIBLE);
        // A null child list is treated as empty so that the adapter and size() below still work.
        if (childQtQuestionList == null)
            childQtQuestionList = new ArrayList<>();
        // Replacing the adapter drops any state held by the previous child pages.
        sonQuestionPagerAdapter = new SonQuestionPagerAdapter(childQtQuestionList);
        // Child pages start with answers visible when the header is currently showing answer text.
        if (topicHeaderView.isShowAnswerText())
        {
            sonQuestionPagerAdapter.showAnswer();
        }

        int sceneType = parentQuestionEntity.getSceneType();
        if(2==sceneType || 4==sceneType) {//sceneType为2或4时显示解析
            sonQuestionPagerAdapter.setShowExplain(true);
        } else {
            sonQuestionPagerAdapter.setShowExplain(false);
        }
        int size = childQtQuestionList.size();
        // The limit equals the child count so that every child page stays created; for example, 5
        // children keeps all 5 alive. ViewPager raises values below 1 to its default, so an empty
        // list is still accepted.
        mQtQuestionViewPager.setOffscreenPageLimit(size);
        mQtQuestionViewPager.setAdapter(sonQuestionPagerAdapter);
        if (pageChangeListener == null) pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
            @Override
            public void onPageSelected(int position) {
                // Changing child page hides the soft keyboard, but only when the context is an
                // Activity.
                if (context instanceof Activity){
                    Utils.hideKeyBoard((Activity) context);
                }
            }
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        // Removing before adding keeps repeated calls from stacking duplicate page listeners.
        mQtQuestionViewPager.removeOnPageChangeListener(pageChangeListener);
        mQtQuestionViewPager.addOnPageChangeListener(pageChangeListener);
        resetHeight2();
    }

    /**
     * 答题
     */
    private void showQuestionIml(final QTQuestionView questionView, QTQuestion question, boolean isComplex) throws Exception {
        // When the question view leaves the window, this listener drops the geometry listeners on
        // it and on its direct HandWritingView children. Those listeners reference this view.
        if (detachListener == null) detachListener = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {

            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // The cast holds because this listener is only registered on QTQuestionView
                // instances. Only direct children are scanned, not nested ones.
                ViewGroup viewGroup = (ViewGroup) v;
                int childCount = viewGroup.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    //清除画笔的监听
                    if (viewGroup.getChildAt(i) instanceof HandWritingView) {
                        ((HandWritingView) viewGroup.getChildAt(i)).setGeometryViewListener(null);
                    }
                }
                ((QTQuestionView) v).setGeometryViewListener(null);
            }
        };
        questionView.removeOnAttachStateChangeListener(detachListener);
        questionView.addOnAttachStateChangeListener(detachListener);
        // If setQuestion throws, the exception reaches the caller before the explanation and
        // listeners below are set up.
        questionView.setQuestion(question);

        // The explanation starts hidden on every call. It is shown only for a non-complex question
        // with sceneType 2 or 4 and non-empty explain content, while complex questions show
        // explanations through the adapter instead.
        explanParent.setVisibility(View.GONE);
        if(!isComplex && (2==question.getSceneType() || 4==question.getSceneType())){//sceneType为2或4时显示解析
            try {
                if(!TextUtils.isEmpty(question.getQTQuestionEntity().getQuestionContent().getExplainContent())){
                    explanParent.setVisibility(View.VISIBLE);
                    // The width is computed once as screen width minus the dp_88 padding and the
                    // measured title, divided by the adaptation ratio. For example, with a 1920 px
                    // screen, 176 px of padding, an 80 px title and a ratio of 1.6, the result is
                    // (1920-176-80)/1.6 = 1040. It is not recomputed later.
                    if(0f==width){
                        int paddingLeft = tvExplanParent.getContext().getResources().getDimensionPixelSize(R.dimen.dp_88);
                        float explanWidth = XHScreenUtil.getScreenWidth() - paddingLeft;
                        float Title = tvExplainTitle.getPaint().measureText("解析：");
                        width = (explanWidth-Title)/ TextViewAdaptationUtil.getAdaptationRadio();
                    }

                    KotlinUtils.Companion.setRichText(question.getQTQuestionEntity().getQuestionContent().getExplainContent(), tvExplanParent, width);
                }

            } catch (Exception e) {
                // A failure while reading or rendering the explanation is only logged, so the
                // question still displays.
                e.printStackTrace();
            }
        }

        topicHeaderView.showAnswerWhenVisible(question);

        //stem图片
        questionView.setStemImgListener(url -> {
            // Tapping a stem image opens it in a photo dialog centred on screen.
            DoSpellWordDialog.showPhotoViewCustomCenterDialog(questionView.getContext(), url);
        });
        //作图
        questionView.setGeometryViewListener(new HandWritingView.IGeometryViewListener() {
            @Override
            public void onSaveGeometry(HandWritingView v) {
                // Saving a geometry drawing is passed on as code 11; cancelling does nothing.
                onChildViewClick(questionView, 11);
            }

            @Override
            public void onCancelGeometry(HandWritingView v) {
            }
        });

        //听力播放控制
        questionView.setQTListeningClickListener(new QTQuestionView.IQTListeningClickListener() {
            @Override
            public void play() {
                // The URL comes from entity.curQtQuestion, not from the question passed in. An
                // empty URL shows an error toast and nothing is passed on.
                String fileListeningUrl = entity.curQtQuestion.getQTQuestionEntity().getQuestionContent().getFileListeningUrl();
                if(TextUtils.isEmpty(fileListeningUrl)){
                    BrushToastUtil.showErrorToast(context,"听力文件地址为空");
                    return;
                }
                // Play is passed on as code 9 with the URL, and pause as code 10.
                onChildViewClick(questionView, 9, fileListeningUrl);
            }

            @Override
            public void pause() {
                onChildViewClick(questionView, 10);
            }
        });
        //题图局部翻译
        questionView.setClickTranslateListener(id -> {
            // A local translation tap on the question image is passed on as code 16 with its id.
            onChildViewClick(questionView, 16, id);
        });
        //题图作答监听
        questionView.setQtQuestionChangeListener(new QTQuestionView.IQtQuestionChangeListener() {
            @Override
            public void onChange(QTQuestion questionEntity, int eventType, QTResultEntity qtResultEntity, QTStuInfo... objects) {
                // Answer changes are only logged here; nothing is stored or passed on.
                Log.e("TAG","answerImgLeftMargin:"+qtResultEntity.getAnswerImgLeftMargin()+ " answerImgTopMargin:"+qtResultEntity.getAnswerImgTopMargin()+ " answerImgScale:"+qtResultEntity.getAnswerImgScale());
                if( isFlag(eventType, 262144) ||  isFlag(eventType, 524288)){
                    Log.e("TAG","isFlag");
                }
            }
        });
    }

    /**
     * Re-reads the saved size preference and redraws the active question with it. The child
     * questions are updated in place, and then the adapter reloads them.
     */
    public void changeQuestionSize() {
        if (getUsingQtQuestionView() != null) {
            QTQuestion qtQuestion = getUsingQtQuestionView().getQuestion();
            if (qtQuestion != null) {
                int sizeType = PreferenceUtil.getQuestionViewTextSizeType();
                // Index 0 holds the text size, which is truncated to int when applied, and index 1
                // holds the image scale.
                float[] textSize = TopicUtil.getTextAndImgSizeByType(context, sizeType);
                //用户设置的大小
                qtQuestion.setTextSize((int) textSize[0]);
                qtQuestion.setImgScale(textSize[1]);
                // If setQuestion fails, the message is shown in a toast and the child questions
                // are still resized.
                try {
                    getUsingQtQuestionView().setQuestion(qtQuestion);
                } catch (Exception e) {
                    e.printStackTrace();
                    CustomToastUtil.showErrorToast(e.getMessage());
                }
                if (entity.isComplexQuestion) {
                    if (sonQuestionPagerAdapter != null) {
                        // The loop variable named entity shadows the field, so inside this loop it
                        // means a child question.
                        for (QTQuestion entity : sonQuestionPagerAdapter.getQuestion()) {
                            entity.setTextSize((int) textSize[0]);
                            entity.setImgScale(textSize[1]);
                        }
                        sonQuestionPagerAdapter.reloadQuestions();
                    }
                }
            }
        }
    }

    public void showQuestion(QTQuestion question, List<QTQuestion> questionBeanList) throws Exception {
        // The size preference is applied before display so that the first render already uses the
        // user's size.
        int sizeType = PreferenceUtil.getQuestionViewTextSizeType();
        float[] textSize = TopicUtil.getTextAndImgSizeByType(context, sizeType);
        question.setTextSize((int) textSize[0]);
        question.setImgScale(textSize[1]);
        if (!Utils.isListEmpty(questionBeanList)) {
            for (QTQuestion qtQuestion : questionBeanList) {
                qtQuestion.setTextSize((int) textSize[0]);
                qtQuestion.setImgScale(textSize[1]);
            }
        }
        //显示上报错题按钮
        boolean visibleQuestionReportError = question.getSceneType()==2 || question.getSceneType() == 4;
        visibleQuestionReportError=  visibleQuestionReportError && entity.credit > -100;//credit<=-100时不展示上报错题
        if (visibleQuestionReportError) {
            llTopicReportError.setVisibility(View.VISIBLE);
            // The handler reads entity.curIndex when tapped, not when shown. An out-of-range index
            // or a content object that is not a QuestionBean ends in an error toast, and otherwise
            // the bean is passed on as code 15.
            llTopicReportError.setOnClickListener(v->{
                try {
                    StudentQuestionBean studentQuestionBean = entity.questionBeanList.get(entity.curIndex);
                    QuestionBean questionBean = (QuestionBean) question.getQTQuestionEntity().getQuestionContent();
                    questionBean.setStudentQuestionBean(studentQuestionBean);
                    DoExerciseQuestionView.this.onChildViewClick(v, 15, questionBean);
                } catch (Exception e) {
                    e.printStackTrace();
                    CustomToastUtil.showErrorToast(e.getMessage());
                }
            });
        } else {
            llTopicReportError.setVisibility(View.GONE);
        }

        // Whether the layout is normal or complex is decided by the entity, not by whether a child
        // list was supplied.
        if (!entity.isComplexQuestion) {
            showQuestionForNormal(question);
        } else {
            showQuestionForComplex(question, questionBeanList);
        }
    }

    public void updateTopicHeaderView() {
        topicHeaderView.updateTopicHeaderView();
    }

    //显示讲解
    public void showLecture() {
        topicHeaderView.showLecture();
    }

    /**
     * Posting waits until the question view has handled its queued work. The parent of
     * qt_scroll_layout is then fixed to 230dp, and nothing happens if that scroll layout is not
     * visible.
     */
    private void resetHeight1(){
        try {
            if(null==mQtQuestionView)
                return;
            View scrollView = mQtQuestionView.findViewById(R.id.qt_scroll_layout);
            if(scrollView.getVisibility()!=View.VISIBLE)
                return;
            mQtQuestionView.post(()->{
                try {
                    View scrollView2 = mQtQuestionView.findViewById(R.id.qt_scroll_layout);
                    if(null == scrollView2)
                        return;
                    ViewGroup.LayoutParams lp = ((View)scrollView2.getParent()).getLayoutParams();
                    //更改qtview的高度
                    lp.height = dipToPX(context, 230f);
                    ((View)scrollView2.getParent()).setLayoutParams(lp);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Works like resetHeight1 but sizes the parent of the sliding block, without any visibility
     * check.
     */
    private void resetHeight2() {
        try {
            mQtQuestionSlidingBlock.post(()->{
                try {
                    ViewGroup.LayoutParams lp = ((View)mQtQuestionSlidingBlock.getParent()).getLayoutParams();
                    //更改qtview的高度
                    lp.height = dipToPX(context, 230f);
                    ((View)mQtQuestionSlidingBlock.getParent()).setLayoutParams(lp);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Converts dp to px using the display density and truncates the result; for example, 230 dp at
     * density 2.0 gives 460 px.
     */
    private static int dipToPX(Context context, float dip) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, context.getResources().getDisplayMetrics());
    }
}
