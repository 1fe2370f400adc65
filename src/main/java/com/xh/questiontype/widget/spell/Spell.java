/*
 * Base view for one spell input cell: a SpellEdit field plus a proofread icon and an error-count
 * label, which subclasses bind before calling initView. It implements ISpell by toggling the
 * field's focusability, text and colour and by swapping icon and label. A selection that asks for
 * the keyboard before the field is laid out is stored in isNeed and carried out by a one-time
 * global layout listener that sets isLoad.
 */
package com.xh.questiontype.widget.spell;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.xh.questiontype.R;
import com.xh.questiontype.bean.QTResultEntity;
import com.xh.questiontype.bean.QTStatisticsEntity;
import com.xh.questiontype.utils.InputMethodUtils;

public class Spell extends FrameLayout implements ISpell {

    protected SpellEdit text;
    protected ImageView iv;
    protected TextView num;

    /**
     * isLoad becomes true once the field has a non-zero height; isNeed records a
     * focus-and-keyboard request made before that.
     */
    protected boolean isLoad = false;
    protected boolean isNeed = false;

    public Spell(Context context) {
        super(context);
    }

    public Spell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Spell(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Subclasses must assign text before calling this, since both listeners are attached to it.
     */
    protected void initView() {
        text.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // 给父容器发送点击事件
                    try {
                        // Focus on the field becomes a click on the CharactersWithSpellView, which
                        // may be the direct parent or one container above; an exception from
                        // walking the parents, such as a missing grandparent, is printed and
                        // ignored.
                        if (Spell.this.getParent() instanceof CharactersWithSpellView) {
                            ((View) Spell.this.getParent()).performClick();
                        } else if (Spell.this.getParent().getParent() instanceof CharactersWithSpellView) {
                            ((View) Spell.this.getParent().getParent()).performClick();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        text.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // A zero height means the field is not laid out yet, so the listener waits for a
                // later pass; once it fires it removes itself, so this runs only once.
                if (text.getHeight() != 0) {
                    isLoad = true;
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    if (isNeed) {
                        text.requestFocus();
                        InputMethodUtils.showSoftInput(text);
                    }
                }
            }
        });
    }

    @Override
    public void showBack() {
        if (text == null) return;
        text.setFocusable(true);
        text.setFocusableInTouchMode(true);
        text.addListener();
    }

    @Override
    public void setCheckAnswer(String answer, QTResultEntity resultEntity) {
        if (text == null) return;
        text.setText(answer);
        if (iv != null && num != null && resultEntity != null) {
            iv.setVisibility(VISIBLE);
            num.setVisibility(GONE);
            // The icon replaces the error count; result 1 gives the right icon, 2 the seek-help
            // wrong icon if isSeekHelp is set or the plain wrong icon otherwise, and any other
            // value keeps the icon's previous background.
            switch (resultEntity.getProofreadResult()) {
                case 1:
                    iv.setBackgroundResource(R.mipmap.qt_ic_proofread_spell_right_red);
                    break;
                case 2:
                    if (resultEntity.isSeekHelp()) {
                        iv.setBackgroundResource(R.mipmap.qt_ic_proofread_spell_wrong_violet);
                    } else {
                        iv.setBackgroundResource(R.mipmap.qt_ic_proofread_spell_wrong_red);
                    }
                    break;
            }
        }
    }

    @Override
    public void setAnswer(String answer) {
        if (text == null) return;
        text.setText(answer);
        // Marks a filled-in answer with colour qt_color_f23d3d, while setText uses
        // qt_color_5f5f5f.
        text.setTextColor(getContext().getResources().getColor(R.color.qt_color_f23d3d));
    }

    @Override
    public void disRequest() {
        if (text != null) {
            text.setFocusable(false);
            text.setFocusableInTouchMode(false);
        }
    }

    @Override
    public void setTextChange(ITextChange textChange) {
        if (text != null) text.setChange(textChange);
    }

    @Override
    public void setInput(int num) {
        if (text != null) text.setInput(num);
    }

    @Override
    public void setAnswer(String answer, QTStatisticsEntity statisticsEntity) {
        // statisticsEntity must be non-null; the field ends read-only after showing the answer and
        // the wrong-answer count.
        if (text == null) return;
        this.setAnswer(answer);
        this.setErroNum(statisticsEntity.getWrongAnswerCount());
        text.setFocusable(false);
        text.setFocusableInTouchMode(false);
    }

    @Override
    public void refreshProofread(int type) {
        if (iv == null) return;
        // Same icon mapping as setCheckAnswer without the seek-help case; the icon's visibility is
        // left unchanged.
        switch (type) {
            case 1:
                iv.setBackgroundResource(R.mipmap.qt_ic_proofread_spell_right_red);
                break;
            case 2:
                iv.setBackgroundResource(R.mipmap.qt_ic_proofread_spell_wrong_red);
                break;
        }
    }

    @Override
    public void setSelected(boolean isRequest, boolean isInput) {
        if (text == null) return;
        text.setSelected(isRequest);
        // Deselecting does not clear a pending isNeed.
        if (isRequest && isInput) {
            if (isLoad) {
                text.requestFocus();
                InputMethodUtils.showSoftInput(text);
            } else {
                // Defer focus and keyboard until the first layout pass
                isNeed = true;
            }
        }
    }

    public void setErroNum(int n) {
        if (iv == null || num == null) return;
        iv.setVisibility(GONE);
        num.setVisibility(VISIBLE);
        // The label replaces the icon; n is passed as a String into the error_number format, e.g.
        // 3 becomes "3".
        num.setText(String.format(getContext().getResources().getString(R.string.error_number), String.valueOf(n)));
    }

    public void setTextSize(float size) {
        if (text == null) return;
        // size is taken in pixels, not scaled sp.
        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    public String getText() {
        return text == null ? "" : text.getText().toString();
    }

    /**
     * Fills in fixed display text and makes the field read-only; showBack is what makes it
     * editable again.
     */
    public void setText(String num) {
        if (text == null) return;
        text.setText(num);
        text.setTextColor(getContext().getResources().getColor(R.color.qt_color_5f5f5f));
        text.setFocusable(false);
        text.setFocusableInTouchMode(false);
    }
}
