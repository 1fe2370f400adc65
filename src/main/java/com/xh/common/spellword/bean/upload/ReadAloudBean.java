/*
 * Holds a list of read-aloud results, each pairing a word code and a word name with a double
 * score. The string getters and the list getter turn null into "" or an empty list.
 */
package com.xh.common.spellword.bean.upload;

import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public class ReadAloudBean {

    private List<ReadAloud> readAlouds;

    /**
     * A null field yields a new, unstored empty list, so writes to it are lost until setReadAlouds
     * is called; the trace markers must stay paired.
     */
    public List<ReadAloud> getReadAlouds() {
        AppMethodBeat.i(144149);
        List<ReadAloud> list = readAlouds == null ? new ArrayList<>() : readAlouds;
        AppMethodBeat.o(144149);
        return list;
    }

    public void setReadAlouds(List<ReadAloud> readAlouds) {
        this.readAlouds = readAlouds;
    }

    /**
     * 朗读版基础条件的bean
     */
    public static class ReadAloud {

        /**
         * 分数
         */
        private double score;
        /**
         * 单词Code
         */
        private String tagCode;
        private String tagName;

        /**
         * Defaults to 0.0 when never set, which callers cannot tell apart from a real zero score.
         */
        public double getScore() {
            return score;
        }

        public void setScore(double score) {
            this.score = score;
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
}
