/*
 * Operations a spell input cell supports: turning editing on or off, showing answers, error counts
 * and proofread marks, passing a text-change callback and an input value through, and selection
 * with optional keyboard input.
 */
package com.xh.questiontype.widget.spell;

import com.xh.questiontype.bean.QTResultEntity;
import com.xh.questiontype.bean.QTStatisticsEntity;

public interface ISpell {

    void showBack();

    void setCheckAnswer(String answer, QTResultEntity resultEntity);

    void setAnswer(String answer);

    void disRequest();

    void setTextChange(ITextChange textChange);

    void setInput(int num);

    void setAnswer(String answer, QTStatisticsEntity statisticsEntity);

    void refreshProofread(int type);

    void setSelected(boolean isRequest, boolean isInput);
}
