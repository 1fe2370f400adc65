/*
 * Groups the per-question results of one exam: judged answers, answer images and per-question info
 * rows, each under its own list. The three list getters on the outer class and
 * QuestionInfoDto.getNoteContent return a new empty ArrayList when the field is null, while
 * StudentNoteDto turns null strings into an empty string, so readers of those members can skip
 * null checks. ImageDto can be passed between Android components as a Parcelable, written and read
 * field by field in a fixed order. The dataSource value alone decides isOffline.
 */
package com.xh.abrustu.networkapi.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.xh.common.db.tableBean.JudgeQuestion;

import java.util.ArrayList;
import java.util.List;

//  包含 个人笔记|老师给自己的笔记|听课|答案|作答图片|题目状态|分数等信息
public class ExamQuestionInfoEntity {
    /**
     * Primitive int that defaults to 0; isOffline treats only the exact value 1 as offline, so 0,
     * 2 or any other value reads as not offline.
     */
    private int dataSource;

    public boolean isOffline() {
        return dataSource == 1;
    }

    /**
     * Holds JudgeQuestion rows from the shared db table beans; null until set.
     */
    private List<JudgeQuestion> questionResultList;
    //作答图片
    private ArrayList<ImageDto> studentExamImagList;
    private List<QuestionInfoDto> questionInfoDtoList;

    /**
     * A null field yields a new empty list that is not stored, so items added to it are lost; a
     * non-null field is returned as the same list, so changes to it do reach this entity.
     */
    public List<QuestionInfoDto> getQuestionInfoDtoList() {
        if (questionInfoDtoList == null) {
            return new ArrayList<>();
        }
        return questionInfoDtoList;
    }

    public void setQuestionInfoDtoList(List<QuestionInfoDto> questionInfoDtoList) {
        this.questionInfoDtoList = questionInfoDtoList;
    }

    /**
     * Same null handling as getQuestionInfoDtoList: the empty list is new on each call and
     * anything added to it is discarded.
     */
    public ArrayList<ImageDto> getStudentExamImagList() {
        if (studentExamImagList == null) {
            return new ArrayList<>();
        }
        return studentExamImagList;
    }

    public void setStudentExamImagList(ArrayList<ImageDto> studentExamImagList) {
        this.studentExamImagList = studentExamImagList;
    }

    /**
     * Callers can loop over the result directly; an unset field gives an empty, detached list.
     */
    public List<JudgeQuestion> getQuestionResultList() {
        if (questionResultList == null) {
            return new ArrayList<>();
        }
        return questionResultList;
    }

    public void setQuestionResultList(List<JudgeQuestion> questionResultList) {
        this.questionResultList = questionResultList;
    }

    public static class QuestionInfoDto {
        /**
         * position, status, right and needCapture are plain ints that read 0 when unset, with no
         * range checks.
         */
        private int position;
        private int status;
        private String questionId;
        private int right;
        private boolean existTeacherNote;
        private boolean existLectrue;
        /**
         * Only noteContent in this class has a null-safe getter; answerUrlList and answerList can
         * come back null.
         */
        private List<String> noteContent;
        private int studentCount;
        private int rightCount;
        private int excellentAnswerCount;
        /**
         * score and maxScore are doubles defaulting to 0.0; nothing here keeps score at or below
         * maxScore.
         */
        private double score;
        private double maxScore;
        private int needCapture;
        private List<String> answerUrlList;
        private List<String> answerList;

        public String getParentQuestionId() {
            return parentQuestionId;
        }

        public void setParentQuestionId(String parentQuestionId) {
            this.parentQuestionId = parentQuestionId;
        }

        private String parentQuestionId;

        /**
         * A boolean here, whereas ExamInfoEntity keeps an assignStatus of type int; values cannot
         * be copied between the two without a conversion.
         */
        private boolean assignStatus;

        public String getQuestionId() {
            return questionId;
        }

        public void setQuestionId(String questionId) {
            this.questionId = questionId;
        }

        public int getRight() {
            return right;
        }

        public void setRight(int right) {
            this.right = right;
        }

        public double getMaxScore() {
            return maxScore;
        }

        public void setMaxScore(double maxScore) {
            this.maxScore = maxScore;
        }

        public double getScore() {
            return score;
        }

        public void setScore(double score) {
            this.score = score;
        }

        public int getNeedCapture() {
            return needCapture;
        }

        public void setNeedCapture(int needCapture) {
            this.needCapture = needCapture;
        }

        public int getExcellentAnswerCount() {
            return excellentAnswerCount;
        }

        public void setExcellentAnswerCount(int excellentAnswerCount) {
            this.excellentAnswerCount = excellentAnswerCount;
        }

        public int getRightCount() {
            return rightCount;
        }

        public void setRightCount(int rightCount) {
            this.rightCount = rightCount;
        }

        public int getStudentCount() {
            return studentCount;
        }

        public void setStudentCount(int studentCount) {
            this.studentCount = studentCount;
        }

        public boolean isExistLectrue() {
            return existLectrue;
        }

        public void setExistLectrue(boolean existLectrue) {
            this.existLectrue = existLectrue;
        }

        public boolean isExistTeacherNote() {
            return existTeacherNote;
        }

        public void setExistTeacherNote(boolean existTeacherNote) {
            this.existTeacherNote = existTeacherNote;
        }

        /**
         * No null guard: returns null when unset, unlike getNoteContent.
         */
        public List<String> getAnswerUrlList() {
            return answerUrlList;
        }

        public void setAnswerUrlList(List<String> answerUrlList) {
            this.answerUrlList = answerUrlList;
        }

        public List<String> getAnswerList() {
            return answerList;
        }

        public void setAnswerList(List<String> answerList) {
            this.answerList = answerList;
        }

        /**
         * Returns a new empty list for null; that empty list is not kept in the field.
         */
        public List<String> getNoteContent() {
            if (noteContent == null) {
                return new ArrayList<>();
            }
            return noteContent;
        }

        public void setNoteContent(List<String> noteContent) {
            this.noteContent = noteContent;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public boolean isAssignStatus() {
            return assignStatus;
        }

        public void setAssignStatus(boolean assignStatus) {
            this.assignStatus = assignStatus;
        }
    }

    /**
     * Static and Parcelable, so images can be put into an Intent or Bundle.
     */
    public static class ImageDto implements Parcelable {
        private String imageUrl;
        private int page;
        private int section;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public int getSection() {
            return section;
        }

        public void setSection(int section) {
            this.section = section;
        }

        /**
         * Writes imageUrl, page, section in that order; the Parcel constructor must read them back
         * in the same order, or fields get the wrong values.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.imageUrl);
            dest.writeInt(this.page);
            dest.writeInt(this.section);
        }

        public ImageDto() {
        }

        /**
         * Reads in the order writeToParcel wrote: the string first, then page, then section.
         */
        protected ImageDto(Parcel in) {
            this.imageUrl = in.readString();
            this.page = in.readInt();
            this.section = in.readInt();
        }

        /**
         * Android looks up this public static CREATOR field to rebuild ImageDto objects from a
         * Parcel; newArray supplies arrays of the requested size for typed-array reads.
         */
        public static final Creator<ImageDto> CREATOR = new Creator<ImageDto>() {
            @Override
            public ImageDto createFromParcel(Parcel source) {
                return new ImageDto(source);
            }

            @Override
            public ImageDto[] newArray(int size) {
                return new ImageDto[size];
            }
        };

        /**
         * Zero means the parcel carries no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Note record whose string getters never return null; createTime and updateTime are primitive
     * longs defaulting to 0.
     */
    public static class StudentNoteDto {
        private long createTime;
        private String noteContent;
        private String questionId;
        private long updateTime;


        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        /**
         * Returns an empty string for null so callers can call equals or length on it directly.
         */
        public String getQuestionId() {
            if (questionId == null) {
                return "";
            }
            return questionId;
        }

        public void setQuestionId(String questionId) {
            this.questionId = questionId;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public String getNoteContent() {
            if (noteContent == null) {
                return "";
            }
            return noteContent;
        }

        public void setNoteContent(String noteContent) {
            this.noteContent = noteContent;
        }
    }
}
