/*
 * Holds a list of read-aloud results, each a double score with the tag code and name it belongs
 * to. A null list reads as a new empty one not kept in the bean, and null tag strings read as "".
 */
package com.xh.common.chinesebasics.bean.upload;

import java.util.ArrayList;
import java.util.List;

public class ReadAloudBean {
    private List<ReadAloud> readAlouds;

    public static class ReadAloud{
        /**
         * Starts at 0.0 when no score was set, which reads the same as a real zero score.
         */
        private double score;
        private String tagCode;
        private String tagName;

        public double getScore() {
            return score;
        }

        public void setScore(double score) {
            this.score = score;
        }

        public String getTagCode() {
            return tagCode == null? "":tagCode;
        }

        public void setTagCode(String tagCode) {
            this.tagCode = tagCode;
        }

        public String getTagName() {
            return tagName == null? "":tagName;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }
    }

    public List<ReadAloud> getReadAlouds() {
        return readAlouds == null? new ArrayList<>():readAlouds;
    }

    public void setReadAlouds(List<ReadAloud> readAlouds) {
        this.readAlouds = readAlouds;
    }
}
