/*
 * Callback taking a text String, handed to the edit field through setTextChange.
 */
package com.xh.questiontype.widget.spell;

public interface ITextChange {

    void onTextChanged(String text);
}
