/*
 * Holds the detail of one knowledge point: its main tag as a TagDto, a list of TagNodeDto entries
 * and two lists of strings. Its getters avoid null: list getters give an empty list when the field
 * is null and string getters give "" instead of null; getTag and TagDto's int field are the
 * exceptions. TagNodeDto objects are what TagAdapter draws as link rows, reading only their names.
 */
package com.xh.abrustu.knowledgegraph.bean;

import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public class KnowledgePointDetailBean {

    private TagDto tag;
    private List<TagNodeDto> tagList;
    private List<String> questionList;
    private List<String> existsList;

    /**
     * Static and has only the three-argument constructor, so each instance is built with all three
     * values given at once.
     */
    public static class TagNodeDto {

        private String parentTagCode;
        private String tagCode;
        private String tagName;

        public TagNodeDto(String parentTagCode, String tagCode, String tagName) {
            this.parentTagCode = parentTagCode;
            this.tagCode = tagCode;
            this.tagName = tagName;
        }

        public String getParentTagCode() {
            // Returns "" for a null field so callers can compare or join the value without a null
            // check.
            return parentTagCode == null ? "" : parentTagCode;
        }

        public void setParentTagCode(String parentTagCode) {
            this.parentTagCode = parentTagCode;
        }

        public String getTagCode() {
            return tagCode == null ? "" : tagCode;
        }

        public void setTagCode(String tagCode) {
            this.tagCode = tagCode;
        }

        public String getTagName() {
            return tagName == null ? "" : tagName;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }
    }

    /**
     * When the field is null a new empty list is built on every call and not stored, so items
     * added to it are lost; a non-null list is returned as stored, so edits to it change this
     * object.
     */
    public List<TagNodeDto> getTagList() {
        AppMethodBeat.i(143474);
        List<TagNodeDto> dtoList = this.tagList;
        if (dtoList == null) {
            AppMethodBeat.o(143474);
            return new ArrayList<>();
        }
        AppMethodBeat.o(143474);
        return dtoList;
    }

    public void setTagList(List<TagNodeDto> tagList) {
        this.tagList = tagList;
    }

    /**
     * Same fallback as getTagList: a fresh empty list for null, otherwise the stored list itself.
     */
    public List<String> getQuestionList() {
        AppMethodBeat.i(143475);
        List<String> dtoList = this.questionList;
        if (dtoList == null) {
            AppMethodBeat.o(143475);
            return new ArrayList<>();
        }
        AppMethodBeat.o(143475);
        return dtoList;
    }

    public void setQuestionList(List<String> questionList) {
        this.questionList = questionList;
    }

    /**
     * Unlike the other getters this one can return null, so callers must check it before reading
     * the tag's fields.
     */
    public TagDto getTag() {
        return tag;
    }

    public void setTag(TagDto tag) {
        this.tag = tag;
    }

    /**
     * Falls back to a new empty list, not kept on the object, when existsList is null.
     */
    public List<String> getExistsList() {
        AppMethodBeat.i(143476);
        List<String> dtoList = this.existsList;
        if (dtoList == null) {
            AppMethodBeat.o(143476);
            return new ArrayList<>();
        }
        AppMethodBeat.o(143476);
        return dtoList;
    }

    public void setExistsList(List<String> existsList) {
        this.existsList = existsList;
    }

    /**
     * Not static, so new instances need an enclosing KnowledgePointDetailBean; its string getters
     * all map null to "".
     */
    public class TagDto {

        private String parentTagCode;
        private int subjectId;
        private String tagCode;
        private String tagDescription;
        private String tagName;
        private String tagLectureUrl;
        private String lectureId;


        public String getParentTagCode() {
            return parentTagCode == null ? "" : parentTagCode;
        }

        public void setParentTagCode(String parentTagCode) {
            this.parentTagCode = parentTagCode;
        }

        /**
         * An int with no null fallback, so an unset subject reads as 0.
         */
        public int getSubjectId() {
            return subjectId;
        }

        public void setSubjectId(int subjectId) {
            this.subjectId = subjectId;
        }

        public String getTagCode() {
            return tagCode == null ? "" : tagCode;
        }

        public void setTagCode(String tagCode) {
            this.tagCode = tagCode;
        }

        public String getTagDescription() {
            return tagDescription == null ? "" : tagDescription;
        }

        public void setTagDescription(String tagDescription) {
            this.tagDescription = tagDescription;
        }

        public String getTagName() {
            return tagName == null ? "" : tagName;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }

        public String getTagLectureUrl() {
            return tagLectureUrl == null ? "" : tagLectureUrl;
        }

        public void setTagLectureUrl(String tagLectureUrl) {
            this.tagLectureUrl = tagLectureUrl;
        }

        public String getLectureId() {
            return lectureId == null ? "" : lectureId;
        }

        public void setLectureId(String lectureId) {
            this.lectureId = lectureId;
        }
    }
}
