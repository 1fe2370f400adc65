/*
 * Configures a TagBuilder that renders question markup: it chooses density, typeface and text
 * size, and it registers the validator. It holds the click listener and the question through weak
 * references, and the tag handlers read both back through IQtQuestionConfig. Image load and image
 * click callbacks from the base builder go to the listener when one is still reachable. The
 * recognition calls look up the handler registered under the answer tag and pass the call on to
 * it.
 */
package com.xh.questiontype.ptc;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

import com.daltezo.text.core.TagBuilder;
import com.daltezo.text.span.AlignCenterImageSpan;
import com.synevia.format.IQTQuestion;
import com.xh.questiontype.bean.QTQuestion;
import com.xh.questiontype.core.IStemSpanClickListener;
import com.xh.questiontype.ptc.xhtag.XHTagAnswer;
import com.xh.xhcore.common.adaptation.TextViewAdaptationUtil;
import com.xh.xhcore.common.util.DensityUtil;

import java.lang.ref.WeakReference;

public class QuestionTypeTagBuilder extends TagBuilder implements IQtQuestionConfig{

    private WeakReference<IStemSpanClickListener> mListener;
    private WeakReference<IQTQuestion> mQTQuestion;

    /**
     * Binds straight to a TextView, with no question or listener attached, so getQtQuestion
     * returns null until setQTQuestion is called.
     */
    public QuestionTypeTagBuilder(TextView view, int textBlockColor, int textSpanColor, float textSize, int width) {
        initCore(view, textBlockColor, textSpanColor, textSize, width);
    }

    public QuestionTypeTagBuilder(QTQuestion qtQuestion, int textColor) {
        this(qtQuestion, textColor, textColor);
    }

    public QuestionTypeTagBuilder(QTQuestion qtQuestion, int textBlockColor, int textSpanColor) {
        // A width of 740 is used here before initCore multiplies it by density.
        this(qtQuestion, textBlockColor, textSpanColor, 740);
    }

    public QuestionTypeTagBuilder(QTQuestion qtQuestion, int textBlockColor, int textSpanColor, int width) {
        super(new QuestionTypeTagHandlerFactory());
        // No view is passed, so the builder is only configured here and no target view is
        // registered.
        initCore(null, textBlockColor, textSpanColor, qtQuestion.getTextSize(), width);
        imgScale(qtQuestion.getImgScale());
        // Set last so the validator added in initCore can reach the question content through
        // getQtQuestion.
        setQTQuestion(qtQuestion);
    }

    /**
     * In the adaptation branch the text size is multiplied by the ratio, so a 20 size with ratio
     * 1.5 becomes 30 px. Otherwise the size is left as given and the density only scales the
     * maximum width, so 740 at 2.0 gives 1480.
     */
    private void initCore(TextView textView, int textBlockColor, int textSpanColor, float textSize, int width) {
        float density;
        Typeface typeface;
        if (TextViewAdaptationUtil.isNoteCreatedNewVersion()) {
            density = TextViewAdaptationUtil.getAdaptationRadio();
            typeface = TextViewAdaptationUtil.getFullTypeface();
            textSize *= density;
        } else {
            density = DensityUtil.getDensityScale();
            typeface = Typeface.DEFAULT;
        }
        formulaColor(textBlockColor);
        textColor(textSpanColor);
        density(density);
        typeFace(typeface);
        textSize(textSize);
        maxShownWidth(width * density);

        if (textView != null) {
            textView.setTypeface(typeface);
            // Pixel units are used because textSize has already been scaled in the adaptation
            // branch.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            addTargetView(textView);
        }

        addTagValidator(new XHTagValidator());
    }

    /**
     * A null argument is ignored, so a listener that was set before cannot be cleared through this
     * method.
     */
    public void setStemSpanClickListener(IStemSpanClickListener stemSpanClickListener) {
        if (stemSpanClickListener != null) {
            this.mListener = new WeakReference<>(stemSpanClickListener);
        }
    }

    public void setQTQuestion(IQTQuestion qtQuestion) {
        if (qtQuestion != null) {
            this.mQTQuestion = new WeakReference<>(qtQuestion);
        }
    }

    @Override
    public IStemSpanClickListener getStemSpanClickListener() {
        // Read into a local once, so the null check and the get() act on the same reference.
        WeakReference<IStemSpanClickListener> listenerWeakReference = this.mListener;
        // Returns null both when no listener was set and when the referent has been collected.
        return listenerWeakReference == null ? null : listenerWeakReference.get();
    }

    @Override
    public IQTQuestion getQtQuestion() {
        WeakReference<IQTQuestion> questionWeakReference = this.mQTQuestion;
        return questionWeakReference == null ? null : questionWeakReference.get();
    }

    @Override
    protected void onAsyncImgTotalLoad(int successCount) {
        IStemSpanClickListener stemSpanClickListener = getStemSpanClickListener();
        if (stemSpanClickListener != null) {
            stemSpanClickListener.onImageLoadState(successCount);
        }
    }

    @Override
    public void onImageSpanClick(AlignCenterImageSpan imageSpan) {
        IStemSpanClickListener spanClickListener = getStemSpanClickListener();
        if (spanClickListener != null) {
            spanClickListener.onStemDefImageClick(imageSpan.getSource());
        }
    }

    //====================================识别功能========================================

    public void onLoadRecIndexBtn(int index) {
        // Returns early when no answer tag handler has been created yet, for example when the
        // markup had no answer tag.
        XHTagAnswer xhTagAnswer = (XHTagAnswer) getHandler(QuestionTypeTagHandlerFactory.TAG_ANSWER);
        if (xhTagAnswer == null) {
            return;
        }
        xhTagAnswer.onLoadRecIndexBtn(index);
    }

    //加载校对完成结果
    public void onLoadProofreadResult(byte proofreadState, int recIndex) {
        // Same lookup as onLoadRecIndexBtn, with the state and index passed on unchanged.
        XHTagAnswer xhTagAnswer = (XHTagAnswer) getHandler(QuestionTypeTagHandlerFactory.TAG_ANSWER);
        if (xhTagAnswer == null) {
            return;
        }
        xhTagAnswer.onLoadProofreadResult(proofreadState, recIndex);
    }

}
