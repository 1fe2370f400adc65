/*
 * Post-processes the answers of objective questions. After base verification, each
 * QTQuestionAnswer is revised and trimmed, then gets a QTNbspUtils suffix whose size is fixed per
 * question by the hash of its id.
 */
package com.xh.questiontype.core.validate;

import com.synevia.format.IQTQuestionAnswer;
import com.synevia.format.base.XHQuestionValidateBase;
import com.xh.questiontype.bean.QTQuestion;
import com.xh.questiontype.bean.QTQuestionAnswer;
import com.xh.questiontype.utils.QTNbspUtils;
import com.xh.questiontype.utils.QTQuestionUtils;

import org.jsoup.helper.Validate;

/**
 * <p>
 * 订正干扰客观题
 */
public class XHQuestionReviseObj<Q extends QTQuestion> extends XHQuestionValidateBase<Q> {

    private static final String TAG = XHQuestionReviseObj.class.getSimpleName();

    //空格数量
    private int mSpaceOffset = 0;

    public XHQuestionReviseObj(Q question) {
        super(4, question);
        // mQuestion is set by the superclass constructor, so the id can only be read after
        // super(...).
        String id = mQuestion.getQTQuestionEntity().getQuestionContent().getQuestionId();
        // Checked before hashCode is called below. `& 3` keeps the low two bits, so a hash of 6
        // gives 2 and even a negative hash such as -7 gives 1.
        Validate.notNull(id, "题目id不能为NULL!");
        // 由题目id决定追加的空格数量(0~3)
        mSpaceOffset = id.hashCode() & 3;
    }

    //订正干扰客观：整理答案并在末尾追加空格
    @Override
    protected void verifyQuestionAnswer(IQTQuestionAnswer answer) {
        super.verifyQuestionAnswer(answer);
        // Other answer types get only the base verification.
        if (answer instanceof QTQuestionAnswer) {
            QTQuestionAnswer questionAnswer = (QTQuestionAnswer) answer;
            QTQuestionUtils.reviseObjQuestionAnswer(questionAnswer);
            // Trimming first drops any old trailing whitespace, so the suffix appended next is the
            // only trailing run.
            String content = questionAnswer.getAnswerContent().trim();
            content += QTNbspUtils.getSpace(mSpaceOffset);
            questionAnswer.setAnswerContent(content);
        }
    }
}
