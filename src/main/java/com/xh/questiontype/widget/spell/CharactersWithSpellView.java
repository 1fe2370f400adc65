/*
 * Pairs a SpellView and a CharactersView in one row, and a SpellBean decides which child is
 * editable while the other shows fixed text. setBean stores the bean and picks spell, and most
 * later calls are forwarded to spell; disRequest goes to both children. The answer and proofread
 * calls act only when the bean has a non-empty answer, so setBean must come before them.
 */
package com.xh.questiontype.widget.spell;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.xh.questiontype.R;
import com.xh.questiontype.bean.QTResultEntity;
import com.xh.questiontype.bean.QTStatisticsEntity;
import com.xh.questiontype.bean.SpellBean;
import com.xh.xhcore.common.util.XHStringUtil;

public class CharactersWithSpellView extends LinearLayout {

    private SpellView spellSv;
    private CharactersView characterCv;

    private SpellBean bean;
    /**
     * The child chosen by setBean as the input side; null when the bean has no sub, sup or answer,
     * which turns the forwarding methods into no-ops.
     */
    private ISpell spell;

    public CharactersWithSpellView(Context context) {
        super(context);
        init(context);
    }

    public CharactersWithSpellView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CharactersWithSpellView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Touches go to this layout's own onTouchEvent instead of being dispatched to the
        // children.
        return onTouchEvent(ev);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.qt_layout_characters_spell, this);
        spellSv = view.findViewById(R.id.qt_spell_sv);
        characterCv = view.findViewById(R.id.qt_characters_cv);
    }

    /**
     * bean must be non-null; sub is checked first, then sup, then answer. E.g. sub "x" makes the
     * spelling view editable under the fixed character "x"; an empty sub with sup " ab " shows
     * "ab" over an editable character view; an answer alone hides the spelling view but keeps its
     * space and edits the character view.
     */
    public void setBean(SpellBean bean) {
        this.bean = bean;
        if (!XHStringUtil.isEmpty(bean.getSub())) {
            if (spellSv != null) {
                spell = spellSv;
            }
            if (characterCv != null) characterCv.setText(bean.getSub());
        } else if (!XHStringUtil.isEmpty(bean.getSup())) {
            if (spellSv != null) spellSv.setText(bean.getSup().trim());
            if (characterCv != null) {
                spell = characterCv;
            }
        } else if (!XHStringUtil.isEmpty(bean.getAnswer())) {
            if (spellSv != null) spellSv.setVisibility(INVISIBLE);
            if (characterCv != null) {
                spell = characterCv;
            }
        } else {
            spell = null;
        }
        // Editing is enabled on the chosen child only when there is an answer to check against.
        if (!XHStringUtil.isEmpty(bean.getAnswer()) && spell != null) {
            spell.showBack();
        }
    }

    public void setInput(int num) {
        if (spell != null) spell.setInput(num);
    }

    public void hide() {
        // Unlike the INVISIBLE set in setBean, GONE also frees the spelling view's space.
        if (spellSv != null) spellSv.setVisibility(GONE);
    }

    public void setTextChange(ITextChange textChange) {
        if (spell != null) spell.setTextChange(textChange);
    }

    public void disRequest() {
        if (spellSv != null) spellSv.disRequest();
        if (characterCv != null) characterCv.disRequest();
    }

    public void setCheckAnswer(String answer, QTResultEntity resultEntity) {
        if (spell != null && !XHStringUtil.isEmpty(bean.getAnswer())) {
            spell.setCheckAnswer(answer, resultEntity);
        }
    }

    public void setAnswer(String answer) {
        if (spell != null && !XHStringUtil.isEmpty(bean.getAnswer())) {
            spell.setAnswer(answer);
        }
    }

    public void setAnswer(String answer, QTStatisticsEntity statisticsEntity) {
        if (spell != null && !XHStringUtil.isEmpty(bean.getAnswer())) {
            spell.setAnswer(answer, statisticsEntity);
        }
    }

    public void setAnswer() {
        if (spell != null && !XHStringUtil.isEmpty(bean.getAnswer())) {
            spell.setAnswer(bean.getAnswer());
        }
    }

    public void refreshProofread(int type) {
        if (spell != null && !XHStringUtil.isEmpty(bean.getAnswer())) {
            spell.refreshProofread(type);
        }
    }

    @Override
    public void setSelected(boolean isRequest) {
        // Scene type 11 selects without bringing up the soft keyboard
        if (spell != null) spell.setSelected(isRequest, 11 != bean.getSceneType());
    }
}
