/*
 * Groups a list of student question records with right, wrong and total counters for one game. The
 * counters are plain fields set independently, so nothing keeps them consistent with each other or
 * with the list size; callers must update them together.
 */
package com.xh.common.spellword.common.db.spellwordbean;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.db.tableBean.StudentSpellWordQuestionBean;

import java.util.ArrayList;
import java.util.List;

public class GameQuestionBean {

    private List<StudentSpellWordQuestionBean> questionBeans;

    private int questionRight;
    private int questionWrong;
    private int questionCount;

    /**
     * A null list yields a fresh empty list that is not stored, so additions to it are lost; the
     * Matrix trace markers must stay paired.
     */
    public List<StudentSpellWordQuestionBean> getQuestionBeans() {
        AppMethodBeat.i(135682);
        List<StudentSpellWordQuestionBean> list = questionBeans == null ? new ArrayList<>() : questionBeans;
        AppMethodBeat.o(135682);
        return list;
    }

    public void setQuestionBeans(List<StudentSpellWordQuestionBean> questionBeans) {
        this.questionBeans = questionBeans;
    }

    public int getQuestionRight() {
        return questionRight;
    }

    public void setQuestionRight(int questionRight) {
        this.questionRight = questionRight;
    }

    public int getQuestionWrong() {
        return questionWrong;
    }

    public void setQuestionWrong(int questionWrong) {
        this.questionWrong = questionWrong;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }
}
