/*
 * Holds the sorted answer result for one question: a list of per-student entries plus the
 * question-level reply, content type, help flag and proofreading fields. The nested StuInfo
 * carries one student's reply and marking state. StuInfo defines value equality in equals and a
 * matching hashCode, so entries can be compared or looked up in hash-based collections. Both
 * methods read the same field set and both leave out answerContentType and isBlank. The outer
 * class is a plain holder with no logic beyond its accessors.
 */
package com.xh.questiontype.bean.innerbean;

import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.List;

public class QTSortedResult {

    /**
     * The setter stores the caller's list reference and the getter returns it as is, so changes
     * made through either side are shared; the field is null until set.
     */
    private List<StuInfo> stuInfoList;
    private String stuReply;

    private int answerContentType;

    private boolean isHelped;

    /**
     * Stored as a raw byte and passed through unchanged; this class gives the value no meaning.
     */
    private byte proofreadResult;
    private boolean isShowProofreadRed;

    public boolean isHelped() {
        return isHelped;
    }

    public void setHelped(boolean helped) {
        isHelped = helped;
    }

    public List<StuInfo> getStuInfoList() {
        return stuInfoList;
    }

    public void setStuInfoList(List<StuInfo> stuInfoList) {
        this.stuInfoList = stuInfoList;
    }

    public String getStuReply() {
        return stuReply;
    }

    public void setStuReply(String stuReply) {
        this.stuReply = stuReply;
    }

    public int getAnswerContentType() {
        return answerContentType;
    }

    public void setAnswerContentType(int answerContentType) {
        this.answerContentType = answerContentType;
    }

    public byte getProofreadResult() {
        return proofreadResult;
    }

    public void setProofreadResult(byte proofreadResult) {
        this.proofreadResult = proofreadResult;
    }

    public boolean isShowProofreadRed() {
        return isShowProofreadRed;
    }

    public void setShowProofreadRed(boolean showProofreadRed) {
        isShowProofreadRed = showProofreadRed;
    }

    /**
     * One student's entry in the result list. Equality covers id, index, proofreading fields,
     * attention/red/help/exhibition flags and the name, reply and stroke strings. Two entries that
     * differ only in answerContentType or isBlank compare equal.
     */
    public static class StuInfo {
        private int stuId;
        private String stuName;
        private byte proofreadResult;
        private int proofreadScore;
        private boolean isAttention;
        private String reply;
        private int answerContentType;
        private String correctStroke;
        private int index;
        private boolean isSeekHelp;
        private boolean isExhibition;
        private boolean isBlank;

        public boolean isBlank() {
            return isBlank;
        }

        public void setBlank(boolean blank) {
            isBlank = blank;
        }

        private boolean isShowProofreadRed;

        public boolean isShowProofreadRed() {
            return isShowProofreadRed;
        }

        public void setShowProofreadRed(boolean showProofreadRed) {
            isShowProofreadRed = showProofreadRed;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        /**
         * Leaves every field at its Java default: ints 0, strings null, booleans false.
         */
        public StuInfo() {
        }

        /**
         * Sets only id and name; every other field keeps its default until a setter is called.
         */
        public StuInfo(int stuId, String stuName) {
            this.stuId = stuId;
            this.stuName = stuName;
        }

        public int getStuId() {
            return stuId;
        }

        public void setStuId(int stuId) {
            this.stuId = stuId;
        }

        public String getStuName() {
            return stuName;
        }

        public void setStuName(String stuName) {
            this.stuName = stuName;
        }

        public byte getProofreadResult() {
            return proofreadResult;
        }

        public void setProofreadResult(byte proofreadResult) {
            this.proofreadResult = proofreadResult;
        }

        public int getProofreadScore() {
            return proofreadScore;
        }

        public void setProofreadScore(int proofreadScore) {
            this.proofreadScore = proofreadScore;
        }

        public boolean isAttention() {
            return isAttention;
        }

        public void setAttention(boolean attention) {
            isAttention = attention;
        }

        public String getReply() {
            return reply;
        }

        public void setReply(String reply) {
            this.reply = reply;
        }

        public int getAnswerContentType() {
            return answerContentType;
        }

        public void setAnswerContentType(int answerContentType) {
            this.answerContentType = answerContentType;
        }

        public String getCorrectStroke() {
            return correctStroke;
        }

        public void setCorrectStroke(String correctStroke) {
            this.correctStroke = correctStroke;
        }

        public boolean isSeekHelp() {
            return isSeekHelp;
        }

        public void setSeekHelp(boolean seekHelp) {
            isSeekHelp = seekHelp;
        }

        public boolean isExhibition() {
            return isExhibition;
        }

        public void setExhibition(boolean exhibition) {
            isExhibition = exhibition;
        }

        @Override
        public boolean equals(Object o) {
            // Every return path below first calls AppMethodBeat.o with the same id passed to i
            // here, so each trace entry is closed exactly once.
            AppMethodBeat.i(109381);
            if (this == o){
                AppMethodBeat.o(109381);
                return true;
            }
            // The getClass comparison, rather than instanceof, makes a subclass instance never
            // equal to a plain StuInfo.
            if (o == null || getClass() != o.getClass()){
                AppMethodBeat.o(109381);
                return false;
            }

            StuInfo stuInfo = (StuInfo) o;

            // Primitive fields are checked before strings, so most mismatches return without
            // calling String.equals.
            if (stuId != stuInfo.stuId){
                AppMethodBeat.o(109381);
                return false;
            }
            if (index != stuInfo.index){
                AppMethodBeat.o(109381);
                return false;
            }
            if (proofreadResult != stuInfo.proofreadResult){
                AppMethodBeat.o(109381);
                return false;
            }
            if (proofreadScore != stuInfo.proofreadScore){
                AppMethodBeat.o(109381);
                return false;
            }
            if (isAttention != stuInfo.isAttention){
                AppMethodBeat.o(109381);
                return false;
            }
            if (isShowProofreadRed != stuInfo.isShowProofreadRed){
                AppMethodBeat.o(109381);
                return false;
            }
            if (isSeekHelp != stuInfo.isSeekHelp){
                AppMethodBeat.o(109381);
                return false;
            }
            if (isExhibition != stuInfo.isExhibition){
                AppMethodBeat.o(109381);
                return false;
            }
            // Null-safe comparison: two null names match, while one null and one non-null name do
            // not.
            if (stuName != null ? !stuName.equals(stuInfo.stuName) : stuInfo.stuName != null){
                AppMethodBeat.o(109381);
                return false;
            }
            if (reply != null ? !reply.equals(stuInfo.reply) : stuInfo.reply != null){
                AppMethodBeat.o(109381);
                return false;
            }
            // The last string check is returned directly instead of through another early-return
            // branch.
            boolean result = correctStroke != null ? correctStroke.equals(stuInfo.correctStroke) : stuInfo.correctStroke == null;
            AppMethodBeat.o(109381);
            return result;
        }

        @Override
        public int hashCode() {
            AppMethodBeat.i(109394);
            // Standard 31-multiplier hash over the same fields equals compares. For example, stuId
            // 3 with a null name gives 3, then 31*3+0 = 93 after the name step. The int arithmetic
            // wraps around on overflow, which only changes the hash value. Changing any of these
            // fields after the entry is placed in a HashSet or used as a HashMap key changes its
            // hash.
            int result = stuId;
            result = 31 * result + (stuName != null ? stuName.hashCode() : 0);
            result = 31 * result + index;
            // The byte widens to int with its sign kept, so a negative proofreadResult adds a
            // negative amount.
            result = 31 * result + (int) proofreadResult;
            result = 31 * result + proofreadScore;
            result = 31 * result + (isAttention ? 1 : 0);
            result = 31 * result + (reply != null ? reply.hashCode() : 0);
            result = 31 * result + (correctStroke != null ? correctStroke.hashCode() : 0);
            result = 31 * result + (isShowProofreadRed ? 1 : 0);
            result = 31 * result + (isSeekHelp ? 1 : 0);
            result = 31 * result + (isExhibition ? 1 : 0);
            AppMethodBeat.o(109394);
            return result;
        }
    }
}
