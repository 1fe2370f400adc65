/*
 * A Spell whose layout is inflated into itself, with the edit field, icon and count label bound
 * before initView wires the focus and layout listeners; when made editable it also gets a selector
 * background.
 */
package com.xh.questiontype.widget.spell;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.xh.questiontype.R;

public class CharactersView extends Spell {

    public CharactersView(Context context) {
        super(context);
        init(context);
    }

    public CharactersView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    public CharactersView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        init(context);
    }

    private void init(Context context) {
        // Inflating with this as root attaches the views here, so the lookups below find them;
        // initView dereferences text, so it must run after them.
        View view = LayoutInflater.from(context).inflate(R.layout.qt_layout_characters, this);
        text = view.findViewById(R.id.qt_characters_text);
        iv = view.findViewById(R.id.qt_characters_iv);
        num = view.findViewById(R.id.qt_characters_num);
        initView();
    }

    @Override
    public void showBack() {
        if (text != null) text.setBackgroundResource(R.drawable.qt_chinese_character_selector_bg);
        super.showBack();
    }
}
