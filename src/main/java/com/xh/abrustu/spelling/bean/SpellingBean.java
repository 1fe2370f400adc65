/*
 * Describes one spelling word's data: a Chinese definition, a list of audio files and a list of
 * phonetic spellings, each list element a small nested bean with plain getters and setters. Shapes
 * follow the sample in the class comment; fields that are never set remain null or 0.
 */
package com.xh.abrustu.spelling.bean;

import java.util.List;

public class SpellingBean  {
    /**
     * phoneticList : [{"phonetic":"/kʌm/","phoneticType":1},{"phonetic":"/kʌm/","phoneticType":2}]
     * cnDefinition : 来，来到
     * audioFileList : [{"audioUrl":"...","audioName":"腾讯云译","audioType":15}]
     */


    private String cnDefinition;
    /**
     * Either list may be null when absent and may hold several entries, as the sample shows two
     * phonetics.
     */
    private List<AudioFileListBean> audioFileList;
    private List<PhoneticListBean> phoneticList;

    public String getCnDefinition() {
        return cnDefinition;
    }

    public void setCnDefinition(String cnDefinition) {
        this.cnDefinition = cnDefinition;
    }

    public List<AudioFileListBean> getAudioFileList() {
        return audioFileList;
    }

    public void setAudioFileList(List<AudioFileListBean> audioFileList) {
        this.audioFileList = audioFileList;
    }

    public List<PhoneticListBean> getPhoneticList() {
        return phoneticList;
    }

    public void setPhoneticList(List<PhoneticListBean> phoneticList) {
        this.phoneticList = phoneticList;
    }

    public static class PhoneticListBean {
        /**
         * phonetic : /kʌm/
         * phoneticType : 1
         */

        private String phonetic;
        /**
         * Type codes are plain ints; the sample gives two entries with the same spelling told
         * apart only by this value.
         */
        private int phoneticType;

        public String getPhonetic() {
            return phonetic;
        }

        public void setPhonetic(String phonetic) {
            this.phonetic = phonetic;
        }

        public int getPhoneticType() {
            return phoneticType;
        }

        public void setPhoneticType(int phoneticType) {
            this.phoneticType = phoneticType;
        }
    }

    public static class AudioFileListBean {
        /**
         * audioName : 腾讯云译
         * audioType : 15
         */

        private String audioUrl;
        private String audioName;
        /**
         * An int code kept as received; nothing here checks it against known values.
         */
        private int audioType;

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
    }
}
