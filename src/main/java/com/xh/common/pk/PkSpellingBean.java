/*
 * Holds a word's audio entries, each a single URL string, and a definition string, all as plain
 * mutable fields with no checks.
 */
package com.xh.common.pk;

import java.util.List;

/**
 * The word detail of a PK spelling question (the question's tag description): its audio files.
 */
public class PkSpellingBean {
    private List<AudioFileListBean> audioFileList;
    private String cnDefinition;

    public List<AudioFileListBean> getAudioFileList() {
        return audioFileList;
    }

    public void setAudioFileList(List<AudioFileListBean> audioFileList) {
        this.audioFileList = audioFileList;
    }

    /**
     * Static, so an entry can be built without an outer instance, as new
     * PkSpellingBean.AudioFileListBean().
     */
    public static class AudioFileListBean {
        private String audioUrl;

        public String getAudioUrl() {
            return audioUrl;
        }

        public void setAudioUrl(String audioUrl) {
            this.audioUrl = audioUrl;
        }
    }

    public String getCnDefinition() {
        return cnDefinition;
    }

    public void setCnDefinition(String cnDefinition) {
        this.cnDefinition = cnDefinition;
    }
}
