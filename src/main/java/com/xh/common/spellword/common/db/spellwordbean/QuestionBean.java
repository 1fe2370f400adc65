/*
 * Holds one spell-word question: ID, audio files, check and type codes, stem text and type,
 * symbol, explanation and listening URL. It also carries the student's answer record, its catalog
 * tag bean and a right or wrong flag from the server. It is Serializable with a fixed
 * serialVersionUID, and AudioFile is a nested Serializable describing each audio source. The
 * getters for stem, symbol, explanation and listening URL turn null into "", while questionId, the
 * audio list and the two linked beans are returned as stored.
 */
package com.xh.common.spellword.common.db.spellwordbean;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.db.questionBean.CatalogTagBean;
import com.xh.common.db.tableBean.StudentSpellWordQuestionBean;

import java.io.Serializable;
import java.util.List;

public class QuestionBean implements Serializable {
    /**
     * Fixed so that instances serialized earlier still load after compatible edits; changing it
     * makes them unreadable.
     */
    private static final long serialVersionUID = 5100769048405666128L;

    private String questionId;
    private List<AudioFile> audioFileList;
    private int checkType;
    private int questionIndex;
    private int questionUserType;
    private int questionSystemType;
    private String stemContent;
    private int stemContentType;
    //题目符号
    private String questionSymbol;
    //题目讲解
    private String explainContent;
    //听课程
    private String fileListeningUrl;
    //用户做题数据
    private StudentSpellWordQuestionBean studentSpellWordQuestionBean;
    //题目目录数据
    private CatalogTagBean catalogTagBean;
    //接口返回的题目正确的标记，0是错，1是对
    private int questionRight;


    public QuestionBean() {
    }

    /**
     * The parameter order puts questionSystemType before questionUserType, the reverse of the
     * field declarations. Positional callers must pass the system type fifth and the user type
     * sixth; swapping the two still compiles because both are int. Lists and beans are kept by
     * reference, not copied.
     */
    public QuestionBean(String questionId, List<AudioFile> audioFileList, int checkType, int questionIndex,
                        int questionSystemType, int questionUserType,
                        String stemContent, int stemContentType, String questionSymbol, String explainContent, String fileListeningUrl,
                        StudentSpellWordQuestionBean studentSpellWordQuestionBean, CatalogTagBean catalogTagBean,
                        int questionRight) {
        this.questionId = questionId;
        this.audioFileList = audioFileList;
        this.checkType = checkType;
        this.questionIndex = questionIndex;
        this.questionSystemType = questionSystemType;
        this.questionUserType = questionUserType;
        this.stemContent = stemContent;
        this.stemContentType = stemContentType;
        this.questionSymbol = questionSymbol;
        this.explainContent = explainContent;
        this.fileListeningUrl = fileListeningUrl;
        this.studentSpellWordQuestionBean = studentSpellWordQuestionBean;
        this.catalogTagBean = catalogTagBean;
        // Stored as given; by its field comment 0 means wrong and 1 means right, and nothing here
        // checks the range.
        this.questionRight = questionRight;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    /**
     * Returns the stored list or null; unlike the text getters, there is no empty fallback.
     */
    public List<AudioFile> getAudioFileList() {
        return audioFileList;
    }

    public void setAudioFileList(List<AudioFile> audioFileList) {
        this.audioFileList = audioFileList;
    }

    public int getCheckType() {
        return checkType;
    }

    public void setCheckType(int checkType) {
        this.checkType = checkType;
    }

    public int getQuestionIndex() {
        return questionIndex;
    }

    public void setQuestionIndex(int questionIndex) {
        this.questionIndex = questionIndex;
    }

    public int getQuestionUserType() {
        return questionUserType;
    }

    public void setQuestionUserType(int questionUserType) {
        this.questionUserType = questionUserType;
    }

    public int getQuestionSystemType() {
        return questionSystemType;
    }

    public void setQuestionSystemType(int questionSystemType) {
        this.questionSystemType = questionSystemType;
    }

    /**
     * Null becomes "", so an unset stem and an empty stem look the same to callers.
     */
    public String getStemContent() {
        return stemContent == null ? "" : stemContent;
    }

    public void setStemContent(String stemContent) {
        this.stemContent = stemContent;
    }

    public int getStemContentType() {
        return stemContentType;
    }

    public void setStemContentType(int stemContentType) {
        this.stemContentType = stemContentType;
    }

    @Override
    public String toString() {
        // Prints only the ID, audio list, check type, index, both type codes and the stem. Symbol,
        // explanation, listening URL, the linked beans and questionRight are left out.
        AppMethodBeat.i(103228);
        String QuestionBeanString = "QuestionBean{" +
                "questionId='" + questionId + '\'' +
                ", audioFileList=" + audioFileList +
                ", checkType=" + checkType +
                ", questionIndex=" + questionIndex +
                ", questionSystemType=" + questionSystemType +
                ", questionUserType=" + questionUserType +
                ", stemContent='" + stemContent + '\'' +
                ", stemContentType=" + stemContentType +
                '}';
        AppMethodBeat.o(103228);
        return QuestionBeanString;
    }

    /**
     * AudioFile is a non-static inner class, so each instance holds a reference to its enclosing
     * QuestionBean and can only be created through one. Java serialization writes that outer
     * QuestionBean along with it.
     */
    public class AudioFile implements Serializable {
        /**
         * This version ID belongs to AudioFile alone and is separate from the outer class's.
         */
        private static final long serialVersionUID = -5660352715412412294L;
        /**
         * 音源文件Url
         */
        private String audioUrl;
        /**
         * 音源文件名字
         */
        private String audioName;
        /**
         * 音源文件类型
         */
        private int audioType;

        /**
         * Unlike QuestionBean's text getters, the AudioFile getters pass null through unchanged.
         */
        public String getAudioUrl() {
            return audioUrl;
        }

        public void setAudioUrl(String audioUrl) {
            this.audioUrl = audioUrl;
        }

        public String getAudioName() {
            return audioName;
        }

        public void setAudioName(String audioName) {
            this.audioName = audioName;
        }

        public int getAudioType() {
            return audioType;
        }

        public void setAudioType(int audioType) {
            this.audioType = audioType;
        }

        @Override
        public String toString() {
            // The trace markers bracket the string build and must stay paired.
            AppMethodBeat.i(132666);
            String AudioFileString = "AudioFile{" +
                    "audioUrl='" + audioUrl + '\'' +
                    ", audioName='" + audioName + '\'' +
                    ", audioType=" + audioType +
                    '}';
            AppMethodBeat.o(132666);
            return AudioFileString;
        }
    }


    public String getQuestionSymbol() {
        return questionSymbol == null ? "" : questionSymbol;
    }

    public void setQuestionSymbol(String questionSymbol) {
        this.questionSymbol = questionSymbol;
    }

    public String getExplainContent() {
        return explainContent == null ? "" : explainContent;
    }

    public void setExplainContent(String explainContent) {
        this.explainContent = explainContent;
    }

    public String getFileListeningUrl() {
        return fileListeningUrl == null ? "" : fileListeningUrl;
    }

    public void setFileListeningUrl(String fileListeningUrl) {
        this.fileListeningUrl = fileListeningUrl;
    }

    /**
     * Returns the linked student answer record as stored, possibly null, so callers must
     * null-check before reading it.
     */
    public StudentSpellWordQuestionBean getStudentSpellWordQuestionBean() {
        return studentSpellWordQuestionBean;
    }

    public void setStudentSpellWordQuestionBean(StudentSpellWordQuestionBean studentSpellWordQuestionBean) {
        this.studentSpellWordQuestionBean = studentSpellWordQuestionBean;
    }

    /**
     * Returns the catalog tag bean as stored, possibly null.
     */
    public CatalogTagBean getCatalogTagBean() {
        return catalogTagBean;
    }

    public void setCatalogTagBean(CatalogTagBean catalogTagBean) {
        this.catalogTagBean = catalogTagBean;
    }

    public int getQuestionRight() {
        return questionRight;
    }

    public void setQuestionRight(int questionRight) {
        this.questionRight = questionRight;
    }
}
