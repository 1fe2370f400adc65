/*
 * Holds one ranking result: a rank type and tag as strings, a single StudentRankEntity, and a list
 * of StudentRankEntity rows.
 */
package com.xh.abrutch.rank.entity;

import com.xh.brush.entity.BaseEntity;

import java.util.List;

public class RankEntity extends BaseEntity {

    private String rankType;
    /**
     * This entry has the same type as the rows in studentRankDtos but is stored separately from
     * that list.
     */
    private StudentRankEntity studentRank;
    private String tag;
    /**
     * The list stays null until the setter is called, so callers must check for null before
     * iterating.
     */
    private List<StudentRankEntity> studentRankDtos;

    public String getRankType() {
        return rankType;
    }

    public void setRankType(String rankType) {
        this.rankType = rankType;
    }

    public StudentRankEntity getStudentRank() {
        return studentRank;
    }

    public void setStudentRank(StudentRankEntity studentRank) {
        this.studentRank = studentRank;
    }

    public List<StudentRankEntity> getStudentRankDtos() {
        return studentRankDtos;
    }

    public void setStudentRankDtos(List<StudentRankEntity> studentRankDtos) {
        this.studentRankDtos = studentRankDtos;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
