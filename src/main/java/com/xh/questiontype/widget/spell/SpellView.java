/*
 * Inflates qt_layout_spell into itself and binds the text, iv and num views that Spell declares,
 * then runs initView. Each constructor does this after the super constructor. showBack puts the
 * spelling selector background on text before the inherited behaviour runs.
 */
package com.xh.questiontype.widget.spell;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.xh.questiontype.R;

public class SpellView extends Spell {

    public SpellView(Context context) {
        super(context);
        init(context);
    }

    public SpellView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SpellView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View layout = LayoutInflater.from(context).inflate(R.layout.qt_layout_spell, this);
        text = layout.findViewById(R.id.qt_spell_text);
        iv = layout.findViewById(R.id.qt_spell_iv);
        num = layout.findViewById(R.id.qt_spell_num);
        initView();
    }

    @Override
    public void showBack() {
        // text stays null if the layout lacks that id, so the background is set only when the view
        // was found.
        if (null != text) {
            text.setBackgroundResource(R.drawable.qt_spelling_selector_bg);
        }
        super.showBack();
    }
}
