package com.xh.abrustu.networkapi.entity;

import java.util.List;

/**
 * One student's row of the PK rank: rank, school, name, head pictures, games, net wins and
 * stars. The dan-level picture and the rank change are filled in on this side.
 */
public class PkRankBean {
    private Integer rank;
    private String schoolName;
    private String studentName;
    private List<StudentHeaderInfo> headImgList;
    private int gameCount;
    private int victoryCount;
    private int star;
    private transient PkDanLevelResult danLevelImg;
    private transient RankCacheBean rankCacheBean;

    public Integer getRank() {
        return rank;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getStudentName() {
        return studentName;
    }

    public List<StudentHeaderInfo> getHeadImgList() {
        return headImgList;
    }

    public int getGameCount() {
        return gameCount;
    }

    public int getVictoryCount() {
        return victoryCount;
    }

    public int getStar() {
        return star;
    }

    public PkDanLevelResult getDanLevelImg() {
        return danLevelImg;
    }

    public void setDanLevelImg(PkDanLevelResult danLevelImg) {
        this.danLevelImg = danLevelImg;
    }

    public RankCacheBean getRankCacheBean() {
        return rankCacheBean;
    }

    public void setRankCacheBean(RankCacheBean rankCacheBean) {
        this.rankCacheBean = rankCacheBean;
    }

    /** A head picture (type 0) or badge (type 1) of a student. */
    public static class StudentHeaderInfo {
        private int type;
        private String headerImg;

        public int getType() {
            return type;
        }

        public String getHeaderImg() {
            return headerImg;
        }
    }
}
