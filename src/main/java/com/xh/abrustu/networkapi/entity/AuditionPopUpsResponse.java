/*
 * Carries a popup's match data between Android components by implementing Parcelable at three
 * levels: the outer response holds one MatchInfo, an Integer status, a list of Student rows and a
 * single Student. The outer writeToParcel hands each nested object to that object's own
 * writeToParcel through writeParcelable and writeTypedList. The protected Parcel constructor
 * rebuilds them through the nested class loaders and Student.CREATOR. Because a Parcel stores no
 * field names, every reader must consume values in exactly the order its writer emitted them. Each
 * Parcel method is bracketed by a matching AppMethodBeat.i/o pair for Matrix method tracing.
 */
package com.xh.abrustu.networkapi.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.List;

public class AuditionPopUpsResponse implements Parcelable{

    /**
     * All four fields are boxed or String, so any of them may be null. A null survives a round
     * trip because writeValue records a type tag before the value and writeString accepts null.
     */
    public static class MatchInfo implements Parcelable{
        String matchId;
        Integer days;
        String matchName;
        Integer totalDays;

        public String getMatchId() {
            return matchId;
        }

        public void setMatchId(String matchId) {
            this.matchId = matchId;
        }

        public Integer getDays() {
            return days;
        }

        public void setDays(Integer days) {
            this.days = days;
        }

        public String getMatchName() {
            return matchName;
        }

        public void setMatchName(String matchName) {
            this.matchName = matchName;
        }

        public Integer getTotalDays() {
            return totalDays;
        }

        public void setTotalDays(Integer totalDays) {
            this.totalDays = totalDays;
        }

        /**
         * Returns 0 because none of the written fields is a file descriptor; the same holds for
         * Student and the outer class.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The number passed to i is repeated in o so the tracing pair stays matched. Changing
            // one without the other breaks the pair.
            AppMethodBeat.i(135719);
            dest.writeValue(this.days);
            dest.writeString(this.matchName);
            dest.writeValue(this.totalDays);
            dest.writeString(this.matchId);
            AppMethodBeat.o(135719);
        }

        public MatchInfo() {
        }

        /**
         * Reads in the writer's order: Integer, String, Integer, String. Integer's class loader is
         * enough here because only boxed primitives go through readValue.
         */
        protected MatchInfo(Parcel in) {
            AppMethodBeat.i(135722);
            this.days = (Integer) in.readValue(Integer.class.getClassLoader());
            this.matchName = in.readString();
            this.totalDays = (Integer) in.readValue(Integer.class.getClassLoader());
            this.matchId = in.readString();
            AppMethodBeat.o(135722);
        }

        /**
         * Static CREATOR that the Parcel framework looks up to unparcel a MatchInfo; Student and
         * the outer class repeat this pattern.
         */
        public static final Creator<MatchInfo> CREATOR = new Creator<MatchInfo>() {
            @Override
            public MatchInfo createFromParcel(Parcel source) {
                AppMethodBeat.i(137781);
                MatchInfo matchInfo = new MatchInfo(source);
                AppMethodBeat.o(137781);
                return matchInfo;
            }

            @Override
            public MatchInfo[] newArray(int size) {
                AppMethodBeat.i(137782);
                MatchInfo[] matchInfos = new MatchInfo[size];
                AppMethodBeat.o(137782);
                return matchInfos;
            }
        };
    }

    /**
     * One student row with nine fields, all boxed or String, so any field may be null after
     * unparcelling.
     */
    public static class Student implements Parcelable{
        String className;
        Integer questionCount;
        Double questionScores;
        Long questionTime;
        String questionTimeString;
        Integer rank;
        String schoolName;
        Long studentId;
        String studentName;

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public Integer getQuestionCount() {
            return questionCount;
        }

        public void setQuestionCount(Integer questionCount) {
            this.questionCount = questionCount;
        }

        public Double getQuestionScores() {
            return questionScores;
        }

        public void setQuestionScores(Double questionScores) {
            this.questionScores = questionScores;
        }

        public Long getQuestionTime() {
            return questionTime;
        }

        public void setQuestionTime(Long questionTime) {
            this.questionTime = questionTime;
        }

        public String getQuestionTimeString() {
            return questionTimeString;
        }

        public void setQuestionTimeString(String questionTimeString) {
            this.questionTimeString = questionTimeString;
        }

        public Integer getRank() {
            return rank;
        }

        public void setRank(Integer rank) {
            this.rank = rank;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        public Long getStudentId() {
            return studentId;
        }

        public void setStudentId(Long studentId) {
            this.studentId = studentId;
        }

        public String getStudentName() {
            return studentName;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            AppMethodBeat.i(147918);
            dest.writeString(this.className);
            dest.writeValue(this.questionCount);
            dest.writeValue(this.questionScores);
            dest.writeValue(this.questionTime);
            dest.writeString(this.questionTimeString);
            dest.writeValue(this.rank);
            dest.writeString(this.schoolName);
            dest.writeValue(this.studentId);
            dest.writeString(this.studentName);
            AppMethodBeat.o(147918);
        }

        public Student() {
        }

        /**
         * Reads the nine fields in exactly the order writeToParcel wrote them. readValue restores
         * Double and Long from their type tags, so the casts only narrow the Object result.
         */
        protected Student(Parcel in) {
            AppMethodBeat.i(147919);
            this.className = in.readString();
            this.questionCount = (Integer) in.readValue(Integer.class.getClassLoader());
            this.questionScores = (Double) in.readValue(Double.class.getClassLoader());
            this.questionTime = (Long) in.readValue(Long.class.getClassLoader());
            this.questionTimeString = in.readString();
            this.rank = (Integer) in.readValue(Integer.class.getClassLoader());
            this.schoolName = in.readString();
            this.studentId = (Long) in.readValue(Long.class.getClassLoader());
            this.studentName = in.readString();
            AppMethodBeat.o(147919);
        }

        public static final Creator<Student> CREATOR = new Creator<Student>() {
            @Override
            public Student createFromParcel(Parcel source) {
                AppMethodBeat.i(147140);
                Student student = new Student(source);
                AppMethodBeat.o(147140);
                return student;
            }

            @Override
            public Student[] newArray(int size) {
                AppMethodBeat.i(147142);
                Student[] students = new Student[size];
                AppMethodBeat.o(147142);
                return students;
            }
        };
    }

    /**
     * May be null: writeParcelable records a null marker, and readParcelable then returns null.
     */
    MatchInfo matchInfo;
    Integer matchStatus;
    /**
     * May be null. writeTypedList writes -1 for a null list and createTypedArrayList turns that
     * back into null, while an empty list comes back as an empty list.
     */
    List<Student> studentList;
    Student studentRank;

    public MatchInfo getMatchInfo() {
        return matchInfo;
    }

    public void setMatchInfo(MatchInfo matchInfo) {
        this.matchInfo = matchInfo;
    }

    public Integer getMatchStatus() {
        return matchStatus;
    }

    public void setMatchStatus(Integer matchStatus) {
        this.matchStatus = matchStatus;
    }

    public List<Student> getStudentList() {
        return studentList;
    }

    public void setStudentList(List<Student> studentList) {
        this.studentList = studentList;
    }

    public Student getStudentRank() {
        return studentRank;
    }

    public void setStudentRank(Student studentRank) {
        this.studentRank = studentRank;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        AppMethodBeat.i(136469);
        dest.writeParcelable(this.matchInfo, flags);
        dest.writeValue(this.matchStatus);
        dest.writeTypedList(this.studentList);
        dest.writeParcelable(this.studentRank, flags);
        AppMethodBeat.o(136469);
    }

    public AuditionPopUpsResponse() {
    }

    /**
     * Mirrors writeToParcel. matchInfo and studentRank need their own classes' loaders so
     * readParcelable can find their CREATOR. The list is rebuilt with Student.CREATOR directly
     * because writeTypedList stores no class name per element.
     */
    protected AuditionPopUpsResponse(Parcel in) {
        AppMethodBeat.i(136471);
        this.matchInfo = in.readParcelable(MatchInfo.class.getClassLoader());
        this.matchStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        this.studentList = in.createTypedArrayList(Student.CREATOR);
        this.studentRank = in.readParcelable(Student.class.getClassLoader());
        AppMethodBeat.o(136471);
    }

    public static final Creator<AuditionPopUpsResponse> CREATOR = new Creator<AuditionPopUpsResponse>() {
        @Override
        public AuditionPopUpsResponse createFromParcel(Parcel source) {
            AppMethodBeat.i(142766);
            AuditionPopUpsResponse auditionPopUpsResponse = new AuditionPopUpsResponse(source);
            AppMethodBeat.o(142766);
            return auditionPopUpsResponse;
        }

        @Override
        public AuditionPopUpsResponse[] newArray(int size) {
            AppMethodBeat.i(142768);
            AuditionPopUpsResponse[] auditionPopUpsResponses = new AuditionPopUpsResponse[size];
            AppMethodBeat.o(142768);
            return auditionPopUpsResponses;
        }
    };
}
