/*
 * Holds one question's answer: input type, answer index and text, content type, option count,
 * question ID and option list. It is Serializable with a fixed serialVersionUID. The Gson name on
 * optionNum keeps that JSON key fixed even if the field is renamed. AnswerContent nests a text and
 * audio-URL pair for read-aloud answers. Among the outer getters, only getAnswerContent replaces
 * null with "".
 */
package com.xh.common.spellword.common.db.spellwordbean;

import com.google.gson.annotations.SerializedName;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.spellword.common.constants.SpellWordKeyConst;

import java.io.Serializable;
import java.util.List;

public class QuestionAnswer implements Serializable {
    /**
     * Fixed so that previously serialized instances still deserialize after compatible edits;
     * changing it makes them unreadable.
     */
    private static final long serialVersionUID = -5492942800131728031L;
    /**
     * 输入类型
     * 手动输入是2
     * mp3下载是1
     */
    private int inputType;
    /**
     * 答案key
     */
    private int answerIndex;
    /**
     * 答案文本
     */
    private String answerContent;
    /**
     * 内容类型
     * 2为纯文本
     */
    private int answerContentType = SpellWordKeyConst.ANSWER_CONTENT_TYPE_TEXT;
    /**
     * 选项数量
     */
    @SerializedName("optionNum")
    private int optionNum;

    private String questionId;

    private List<OptionContentFile> optionContentFileList;

    /**
     * Leaves answerContentType at its default of ANSWER_CONTENT_TYPE_TEXT (2). Gson uses this
     * constructor when one is present, so parsed JSON that lacks the field also ends up at 2.
     */
    public QuestionAnswer() {
    }

    /**
     * Sets every field as given, so answerContentType is overwritten even when 0 is passed.
     * optionContentFileList keeps the caller's list reference rather than a copy.
     */
    public QuestionAnswer(int inputType, int answerIndex, String answerContent, int answerContentType,
                          int optionNum, String questionId, List<OptionContentFile> optionContentFileList) {
        this.inputType = inputType;
        this.answerIndex = answerIndex;
        this.answerContent = answerContent;
        this.answerContentType = answerContentType;
        this.optionNum = optionNum;
        this.questionId = questionId;
        this.optionContentFileList = optionContentFileList;
    }

    public int getInputType() {
        return inputType;
    }

    public void setInputType(int inputType) {
        this.inputType = inputType;
    }

    public int getAnswerIndex() {
        return answerIndex;
    }

    public void setAnswerIndex(int answerIndex) {
        this.answerIndex = answerIndex;
    }

    /**
     * Null becomes "", so callers cannot tell an unset answer from an empty one.
     */
    public String getAnswerContent() {
        return answerContent == null ? "" : answerContent;
    }

    public void setAnswerContent(String answerContent) {
        this.answerContent = answerContent;
    }

    public int getAnswerContentType() {
        return answerContentType;
    }

    public void setAnswerContentType(int answerContentType) {
        this.answerContentType = answerContentType;
    }

    public int getOptionNum() {
        return optionNum;
    }

    public void setOptionNum(int optionNum) {
        this.optionNum = optionNum;
    }

    /**
     * Returns the raw value, which may be null.
     */
    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(148108);
        String QuestionAnswerString = "QuestionAnswer{" +
                "inputType=" + inputType +
                ", answerIndex=" + answerIndex +
                ", answerContent='" + answerContent + '\'' +
                ", answerContentType=" + answerContentType +
                ", optionNum=" + optionNum +
                ", questionId='" + questionId + '\'' +
                ", optionContentFileList=" + optionContentFileList +
                '}';
        AppMethodBeat.o(148108);
        return QuestionAnswerString;
    }

    public void setOptionContentFileList(List<OptionContentFile> optionContentFileList) {
        this.optionContentFileList = optionContentFileList;
    }

    /**
     * Unlike getAnswerContent, this getter returns the stored list or null, with no empty
     * fallback.
     */
    public List<OptionContentFile> getOptionContentFileList() {
        return optionContentFileList;
    }

    /**
     * 朗读题的答案
     */
    public class AnswerContent implements Serializable {

        /*答案文本*/
        private String answerContent;
        /*答案音频url*/
        private String answerAudioUrl;

        /**
         * AnswerContent is a non-static inner class, so it needs an enclosing QuestionAnswer to be
         * created, and Java serialization writes that enclosing object along with it. Both of its
         * getters turn null into "".
         */
        public String getAnswerContent() {
            return answerContent == null ? "" : answerContent;
        }

        public void setAnswerContent(String answerContent) {
            this.answerContent = answerContent;
        }

        public String getAnswerAudioUrl() {
            return answerAudioUrl == null ? "" : answerAudioUrl;
        }

        public void setAnswerAudioUrl(String answerAudioUrl) {
            this.answerAudioUrl = answerAudioUrl;
        }

    }
}
