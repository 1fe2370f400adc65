/*
 * Groups several option lists, each a list of index-and-notes entries, plus a list linking an
 * appFrom value to a list of scene numbers. Every list getter here, including the nested one,
 * swaps a missing list for a new empty list, so iteration never meets null. Edits to that empty
 * list are not kept unless it is passed back through the setter. IndexDto entries implement
 * OptionsPopupWindow.OptionData, so they can be handed to that popup directly, carrying their own
 * selected and enabled flags.
 */
package com.xh.abrustu.networkapi.entity;

import com.xh.common.widget.OptionsPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class WrongBookParametersResponse {

    private List<IndexDto> captureStatusList;
    private List<IndexDto> noteList;
    private List<IndexDto> appFromList;
    private List<AppFromDto> appReactDtoList;
    private List<IndexDto> homeWorkSceneList;
    private List<IndexDto> wrongStatusList;

    /**
     * Returns the stored list itself when present, so changes through it, such as toggling
     * IndexDto flags, change this response.
     */
    public List<IndexDto> getCaptureStatusList() {
        if (captureStatusList == null) {
            return new ArrayList<>();
        }
        return captureStatusList;
    }

    public void setCaptureStatusList(List<IndexDto> captureStatusList) {
        this.captureStatusList = captureStatusList;
    }

    public List<IndexDto> getNoteList() {
        if (noteList == null) {
            return new ArrayList<>();
        }
        return noteList;
    }

    public void setNoteList(List<IndexDto> noteList) {
        this.noteList = noteList;
    }

    public List<IndexDto> getAppFromList() {
        if (appFromList == null) {
            return new ArrayList<>();
        }
        return appFromList;
    }

    public void setAppFromList(List<IndexDto> appFromList) {
        this.appFromList = appFromList;
    }

    public List<AppFromDto> getAppReactDtoList() {
        if (appReactDtoList == null) {
            return new ArrayList<>();
        }
        return appReactDtoList;
    }

    public void setAppReactDtoList(List<AppFromDto> appReactDtoList) {
        this.appReactDtoList = appReactDtoList;
    }

    public List<IndexDto> getHomeWorkSceneList() {
        if (homeWorkSceneList == null) {
            return new ArrayList<>();
        }
        return homeWorkSceneList;
    }

    public void setHomeWorkSceneList(List<IndexDto> homeWorkSceneList) {
        this.homeWorkSceneList = homeWorkSceneList;
    }

    public List<IndexDto> getWrongStatusList() {
        if (wrongStatusList == null) {
            return new ArrayList<>();
        }
        return wrongStatusList;
    }

    public void setWrongStatusList(List<IndexDto> wrongStatusList) {
        this.wrongStatusList = wrongStatusList;
    }

    /**
     * Non-static inner class, so creating one with new needs an existing
     * WrongBookParametersResponse as its enclosing instance.
     */
    public class AppFromDto {
        /**
         * Boxed, so it may be null; unboxing it to int without a check throws
         * NullPointerException.
         */
        private Integer appFrom;
        private List<Integer> homeWorkSceneDtoList;

        public Integer getAppFrom() {
            return appFrom;
        }

        public void setAppFrom(Integer appFrom) {
            this.appFrom = appFrom;
        }

        public List<Integer> getHomeWorkSceneDtoList() {
            if (homeWorkSceneDtoList == null) {
                return new ArrayList<>();
            }
            return homeWorkSceneDtoList;
        }

        public void setHomeWorkSceneDtoList(List<Integer> homeWorkSceneDtoList) {
            this.homeWorkSceneDtoList = homeWorkSceneDtoList;
        }
    }

    public static class IndexDto implements OptionsPopupWindow.OptionData {
        private Integer index;
        private String notes;
        private boolean isSelected;
        /**
         * Starts true, so entries are enabled until setEnable(false) is called; isSelected starts
         * false.
         */
        private boolean isEnable = true;

        public boolean isSelected() {
            return isSelected;
        }

        /**
         * Returns this so calls chain, for example entry.setSelected(true).setEnable(false).
         */
        public IndexDto setSelected(boolean selected) {
            isSelected = selected;
            return this;
        }

        public boolean isEnable() {
            return isEnable;
        }

        public IndexDto setEnable(boolean enable) {
            isEnable = enable;
            return this;
        }

        public Integer getIndex() {
            return index;
        }

        public void setIndex(Integer index) {
            this.index = index;
        }

        public String getNotes() {
            return notes == null ? "" : notes;
        }

        public void setNotes(String notes) {
            this.notes = notes;
        }

        /**
         * Goes through getNotes, so an entry with no notes yields an empty name, not null.
         */
        @Override
        public String getOptionName() {
            return getNotes();
        }
    }
}
