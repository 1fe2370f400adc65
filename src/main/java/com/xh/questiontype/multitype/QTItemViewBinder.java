/*
 * Base binder for question-type rows. It reaches the shared QTQuestion and proofreading listener
 * through its owning adapter, which must be a QTMultiTypeAdapter, and it derives the text size and
 * answers from that question. Each accessor walks the chain of adapter, question, entity and
 * content, so the binder must already be attached to an adapter when any of them runs.
 */
package com.xh.questiontype.multitype;

import androidx.recyclerview.widget.RecyclerView;

import com.xh.questiontype.bean.QTQuestion;
import com.xh.questiontype.bean.QTQuestionAnswer;
import com.xh.questiontype.bean.QTQuestionContent;
import com.xh.questiontype.bean.QTQuestionEntity;
import com.xh.questiontype.listener.ICorrectProofreadChangedListener;
import com.xh.xhcore.common.adaptation.TextViewAdaptationUtil;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

public abstract class QTItemViewBinder<T, VH extends RecyclerView.ViewHolder> extends ItemViewBinder<T, VH> {

    protected QTMultiTypeAdapter getQTAdapter() {
        final MultiTypeAdapter multiTypeAdapter = getAdapter();
        if (multiTypeAdapter instanceof QTMultiTypeAdapter) {
            return (QTMultiTypeAdapter) multiTypeAdapter;
        }
        // Any other adapter type fails at call time with an exception instead of returning null.
        throw new RuntimeException("题型组件内部,adapter请务必使用QTMultiTypeAdapter");
    }

    public ICorrectProofreadChangedListener getProofreadChangedListener() {
        return getQTAdapter().getProofreadChangedListener();
    }

    protected QTQuestion getQTQuestion() {
        return getQTAdapter().getQTQuestion();
    }

    protected float getTextSizePx() {
        final float textSize = getQTQuestion().getTextSize();
        // When the adaptation check is on, the size is scaled, so 20 with a ratio of 1.5 gives 30;
        // otherwise the stored size is returned unchanged.
        return TextViewAdaptationUtil.isNoteCreatedNewVersion() ? textSize * TextViewAdaptationUtil.getAdaptationRadio() : textSize;
    }

    protected QTQuestionEntity getQTQuestionEntity() {
        return getQTAdapter().getQTQuestion().getQTQuestionEntity();
    }

    protected QTQuestionContent getQuestionContent() {
        return getQTQuestionEntity().getQuestionContent();
    }

    protected QTQuestionAnswer getSelectedQuestionAnswer() {
        return getQuestionAnswer(getQTQuestionEntity().getSelectedIndex());
    }

    protected QTQuestionAnswer getQuestionAnswer(int index) {
        final QTQuestionEntity questionEntity = getQTQuestionEntity();
        // An index out of range, or a null content or answer list, yields null instead of
        // throwing, so callers must check the result.
        try {
            return questionEntity.getQuestionContent().getAnswerFileList().get(index);
        } catch (Exception e) {
            return null;
        }
    }
}
