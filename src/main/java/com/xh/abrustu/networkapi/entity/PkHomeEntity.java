/*
 * Holds one aggregate response: configuration lists for titles, pictures and dan levels, the
 * student's dan level and experience, a match record, season details, image lists, and ticket and
 * victory counters. Each nested static class models one element type of those lists or one nested
 * object. All of them are plain beans except SeasonDtoList, which implements Android Parcelable so
 * season entries can be written into a Parcel, for example inside an Intent or Bundle, and
 * rebuilt. Most counters and times are boxed types that stay null when absent, whereas season is
 * an int that defaults to zero. Only getTitleLevelConfigDtoList and getSubjectIdList substitute an
 * empty list for null; the other list getters can return null.
 */
package com.xh.abrustu.networkapi.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public class PkHomeEntity {
    /**
     * Read through a getter that returns a new, unstored empty list when this is null, so
     * additions to that empty result are lost.
     */
    private List<TitleBean> titleLevelConfigDtoList;
    /**
     * No null guard in its getter, unlike the title list; the same holds for the dan level list,
     * the season list and both image lists.
     */
    private List<PictureConfigDtoListBean> pictureConfigDtoList;
    private List<DanLevelConfigDtoListBean> danLevelConfigDtoList;
    private List<Integer> subjectIdList;
    private StudentDanLevelDto studentDanLevelDto;
    private PkMatchResponse pkMatchResponse;
    /**
     * Kept as text exactly as received; nothing here parses or formats it as a number.
     */
    private String victoryRate;
    private List<SeasonDtoList> seasonDtoList;
    private List<String> honorImg;
    private List<String> headImg;
    /**
     * Primitive, so a missing value reads as 0, while the neighbouring Long and Integer fields
     * read as null.
     */
    private int season;
    /**
     * Boxed like endTime and nextSeasonTime; assigning getStartTime() to a long unboxes it and
     * throws NullPointerException when the value is absent. This class does not fix the units.
     */
    private Long startTime;
    private Long endTime;
    private Long studentId;
    /**
     * These four counters are Integer, so each can be null; check before unboxing them into int
     * arithmetic or comparisons.
     */
    private Integer ticketTotal;
    private Integer ticketCount;
    private Integer totalCount;
    private Integer victoryCount;
    private StudentExperienceDto studentExperienceDto;
    private String seasonName;
    private Long nextSeasonTime;

    public PkMatchResponse getPkMatchResponse() {
        return pkMatchResponse;
    }

    public void setPkMatchResponse(PkMatchResponse pkMatchResponse) {
        this.pkMatchResponse = pkMatchResponse;
    }

    public Long getNextSeasonTime() {
        return nextSeasonTime;
    }

    public void setNextSeasonTime(Long nextSeasonTime) {
        this.nextSeasonTime = nextSeasonTime;
    }

    public List<TitleBean> getTitleLevelConfigDtoList() {
        if (titleLevelConfigDtoList == null) {
            return new ArrayList<>();
        }
        return titleLevelConfigDtoList;
    }

    public void setTitleLevelConfigDtoList(List<TitleBean> titleLevelConfigDtoList) {
        this.titleLevelConfigDtoList = titleLevelConfigDtoList;
    }

    public List<PictureConfigDtoListBean> getPictureConfigDtoList() {
        return pictureConfigDtoList;
    }

    public void setPictureConfigDtoList(List<PictureConfigDtoListBean> pictureConfigDtoList) {
        this.pictureConfigDtoList = pictureConfigDtoList;
    }

    public List<DanLevelConfigDtoListBean> getDanLevelConfigDtoList() {
        return danLevelConfigDtoList;
    }

    public void setDanLevelConfigDtoList(List<DanLevelConfigDtoListBean> danLevelConfigDtoList) {
        this.danLevelConfigDtoList = danLevelConfigDtoList;
    }

    /**
     * Same rule as the title getter: a null list becomes a new empty list that is not stored back.
     */
    public List<Integer> getSubjectIdList() {
        if (subjectIdList == null) {
            return new ArrayList<>();
        }
        return subjectIdList;
    }

    public void setSubjectIdList(List<Integer> subjectIdList) {
        this.subjectIdList = subjectIdList;
    }

    public String getVictoryRate() {
        return victoryRate;
    }

    public void setVictoryRate(String victoryRate) {
        this.victoryRate = victoryRate;
    }

    public List<SeasonDtoList> getSeasonDtoList() {
        return seasonDtoList;
    }

    public void setSeasonDtoList(List<SeasonDtoList> seasonDtoList) {
        this.seasonDtoList = seasonDtoList;
    }

    public List<String> getHonorImg() {
        return honorImg;
    }

    public void setHonorImg(List<String> honorImg) {
        this.honorImg = honorImg;
    }

    public List<String> getHeadImg() {
        return headImg;
    }

    public void setHeadImg(List<String> headImg) {
        this.headImg = headImg;
    }

    public int getSeason() {
        return season;
    }

    public void setSeason(int season) {
        this.season = season;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public Long getStudentId() {
        return studentId;
    }

    public void setStudentId(Long studentId) {
        this.studentId = studentId;
    }


    public Integer getTicketTotal() {
        return ticketTotal;
    }

    public Integer getTicketCount() {
        return ticketCount;
    }

    public void setTicketCount(Integer ticketCount) {
        this.ticketCount = ticketCount;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    public Integer getVictoryCount() {
        return victoryCount;
    }

    public void setVictoryCount(Integer victoryCount) {
        this.victoryCount = victoryCount;
    }

    public StudentExperienceDto getStudentExperienceDto() {
        return studentExperienceDto;
    }

    public void setStudentExperienceDto(StudentExperienceDto studentExperienceDto) {
        this.studentExperienceDto = studentExperienceDto;
    }

    public String getSeasonName() {
        return seasonName;
    }

    public void setSeasonName(String seasonName) {
        this.seasonName = seasonName;
    }

    public void setTicketTotal(Integer ticketTotal) {
        this.ticketTotal = ticketTotal;
    }

    public StudentDanLevelDto getStudentDanLevelDto() {
        return studentDanLevelDto;
    }

    public void setStudentDanLevelDto(StudentDanLevelDto studentDanLevelDto) {
        this.studentDanLevelDto = studentDanLevelDto;
    }

    /**
     * Static, so instances exist without a PkHomeEntity; its three String getters return an empty
     * string for null, and titleLevel is a primitive that reads 0 when unset.
     */
    public static class TitleBean {
        private int titleLevel;
        private String titleName;
        private String imgId;
        private String url;

        public String getImgId() {
            return imgId == null ? "" : imgId;
        }

        public void setImgId(String imgId) {
            this.imgId = imgId;
        }

        public int getTitleLevel() {
            return titleLevel;
        }

        public void setTitleLevel(int titleLevel) {
            this.titleLevel = titleLevel;
        }

        public String getTitleName() {
            return titleName == null ? "" : titleName;
        }

        public void setTitleName(String titleName) {
            this.titleName = titleName;
        }

        public String getUrl() {
            return url == null ? "" : url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Getters return raw values, so id, url and description may be null; updateTime is a primitive
     * long and reads 0 when never set.
     */
    public static class PictureConfigDtoListBean {
        private String id;
        private int number;
        private String url;
        private String description;
        private int type;
        private long updateTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }
    }

    /**
     * All six numeric fields are primitive ints that read as 0 when unset, so an absent value
     * cannot be told apart from a real 0 here; danLevelName and imgId can be null.
     */
    public static class DanLevelConfigDtoListBean {
        private int danLevel;
        private String danLevelName;
        private int min;
        private int max;
        private int value;
        private int hideMin;
        private int hideMax;
        private String imgId;

        public int getDanLevel() {
            return danLevel;
        }

        public void setDanLevel(int danLevel) {
            this.danLevel = danLevel;
        }

        public String getDanLevelName() {
            return danLevelName;
        }

        public void setDanLevelName(String danLevelName) {
            this.danLevelName = danLevelName;
        }

        public int getMin() {
            return min;
        }

        public void setMin(int min) {
            this.min = min;
        }

        public int getMax() {
            return max;
        }

        public void setMax(int max) {
            this.max = max;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }

        public int getHideMin() {
            return hideMin;
        }

        public void setHideMin(int hideMin) {
            this.hideMin = hideMin;
        }

        public int getHideMax() {
            return hideMax;
        }

        public void setHideMax(int hideMax) {
            this.hideMax = hideMax;
        }

        public String getImgId() {
            return imgId;
        }

        public void setImgId(String imgId) {
            this.imgId = imgId;
        }
    }

    /**
     * The name and matchId getters return an empty string for null, and the round counters and
     * startTime are primitives, unlike the boxed times on the outer class.
     */
    public static class PkMatchResponse {
        private String matchId;
        private String name;
        private int matchType;
        private long startTime;
        private int totalRound;
        private int roundNumber;

        public int getRoundNumber() {
            return roundNumber;
        }

        public void setRoundNumber(int roundNumber) {
            this.roundNumber = roundNumber;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public int getTotalRound() {
            return totalRound;
        }

        public void setTotalRound(int totalRound) {
            this.totalRound = totalRound;
        }

        public int getMatchType() {
            return matchType;
        }

        public void setMatchType(int matchType) {
            this.matchType = matchType;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMatchId() {
            return matchId == null ? "" : matchId;
        }

        public void setMatchId(String matchId) {
            this.matchId = matchId;
        }
    }

    /**
     * Every field is boxed or a String, so each getter may return null.
     */
    public static class StudentDanLevelDto {
        private Integer danCount;
        private Integer danLevel;
        private String danLevelName;
        private String img;

        public Integer getDanCount() {
            return danCount;
        }

        public void setDanCount(Integer danCount) {
            this.danCount = danCount;
        }

        public Integer getDanLevel() {
            return danLevel;
        }

        public void setDanLevel(Integer danLevel) {
            this.danLevel = danLevel;
        }

        public String getDanLevelName() {
            return danLevelName;
        }

        public void setDanLevelName(String danLevelName) {
            this.danLevelName = danLevelName;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }

    /**
     * Both Double fields and the Integer level may be null; unboxing any of them unchecked throws
     * NullPointerException.
     */
    public static class StudentExperienceDto {
        private Double denominator;
        private Integer level;
        private Double molecular;

        public Double getDenominator() {
            return denominator;
        }

        public void setDenominator(Double denominator) {
            this.denominator = denominator;
        }

        public Integer getLevel() {
            return level;
        }

        public void setLevel(Integer level) {
            this.level = level;
        }

        public Double getMolecular() {
            return molecular;
        }

        public void setMolecular(Double molecular) {
            this.molecular = molecular;
        }
    }

    /**
     * writeToParcel and the protected Parcel constructor must handle the same fields in the same
     * order, season first and seasonName second, or values land in the wrong field. The fields are
     * package-private, so code in this package can set them without the setters.
     */
    public static class SeasonDtoList implements Parcelable{

        Integer season;
        String seasonName;

        public Integer getSeason() {
            return season;
        }

        public void setSeason(Integer season) {
            this.season = season;
        }

        public String getSeasonName() {
            return seasonName;
        }

        public void setSeasonName(String seasonName) {
            this.seasonName = seasonName;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // AppMethodBeat's i and o calls from the Matrix trace library bracket the body with
            // one matching id, marking method entry and exit; keep each i paired with its o.
            AppMethodBeat.i(135488);
            // writeValue writes a type tag before the Integer, so a null season survives the round
            // trip, which writeInt could not carry.
            dest.writeValue(this.season);
            dest.writeString(this.seasonName);
            AppMethodBeat.o(135488);
        }

        /**
         * Leaves both fields null.
         */
        public SeasonDtoList() {
        }

        public SeasonDtoList(Integer season, String seasonName) {
            this.season = season;
            this.seasonName = seasonName;
        }

        /**
         * Mirrors writeToParcel in order; readValue returns Object, so the result is cast back to
         * Integer and is null when a null was written.
         */
        protected SeasonDtoList(Parcel in) {
            AppMethodBeat.i(135489);
            this.season = (Integer) in.readValue(Integer.class.getClassLoader());
            this.seasonName = in.readString();
            AppMethodBeat.o(135489);
        }

        /**
         * Android looks up this public static CREATOR field to rebuild SeasonDtoList objects from
         * a Parcel; removing or renaming it breaks unparcelling.
         */
        public static final Creator<SeasonDtoList> CREATOR = new Creator<SeasonDtoList>() {
            @Override
            public SeasonDtoList createFromParcel(Parcel source) {
                // Two nested i/o pairs wrap this body and close in reverse order of opening, inner
                // id first.
                AppMethodBeat.i(141743);
                AppMethodBeat.i(141738);
                SeasonDtoList seasonDtoList = new SeasonDtoList(source);
                AppMethodBeat.o(141738);
                AppMethodBeat.o(141743);
                return seasonDtoList;
            }

            @Override
            public SeasonDtoList[] newArray(int size) {
                AppMethodBeat.i(141741);
                // All elements of the new array start as null.
                SeasonDtoList[] seasonDtoLists = new SeasonDtoList[size];
                AppMethodBeat.o(141741);
                return seasonDtoLists;
            }
        };

        /**
         * Returning 0 states that the parcelled content holds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }
    }
}
