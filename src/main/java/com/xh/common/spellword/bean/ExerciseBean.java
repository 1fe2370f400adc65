package com.xh.common.spellword.bean;

import java.util.List;

/**
 * One mode tile of the spell-word and Chinese-basics start screens: its icon, label, the game
 * type it starts and, for the mixed modes, the question types it draws from.
 */
public class ExerciseBean {
    private int icon;
    private String desc;
    private int type;
    private List<Integer> questionTypeList;

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<Integer> getQuestionTypeList() {
        return questionTypeList;
    }

    public void setQuestionTypeList(List<Integer> questionTypeList) {
        this.questionTypeList = questionTypeList;
    }
}
