/*
 * Describes one word: a URL, its explanation, synonyms, antonyms, example sentences and a list of
 * segments pairing a spell with a character. Each getter turns a null field into "" or a new empty
 * list, so readers can loop or print without null checks.
 */
package com.xh.common.chinesebasics.bean;

import java.util.ArrayList;
import java.util.List;

public class WordsDetailBean {
    private String wordsUrl;

    public String getWordsUrl() {
        return wordsUrl == null? "":wordsUrl;
    }

    public void setWordsUrl(String wordsUrl) {
        this.wordsUrl = wordsUrl;
    }

    /**
     * One segment of the word; both getters return "" in place of null, so a segment with only a
     * character set still reads without a null.
     */
    public static class WordsSegment{
        private String spell;
        private String character;

        public String getSpell() {
            return spell == null? "":spell;
        }

        public void setSpell(String spell) {
            this.spell = spell;
        }

        public String getCharacter() {
            return character == null? "":character;
        }

        public void setCharacter(String character) {
            this.character = character;
        }
    }
    private List<String> synonym;
    private List<String> antonym;
    private String explain;
    private List<String> exampleSentenceList;
    private List<WordsSegment> wordsSegmentList;

    public List<String> getSynonym() {
        // The empty list is new on each call and not stored, so items added to it vanish; build a
        // list and pass it to setSynonym instead. The same holds for every list getter here.
        return synonym == null? new ArrayList<>():synonym;
    }

    public void setSynonym(List<String> synonym) {
        this.synonym = synonym;
    }

    public List<String> getAntonym() {
        return antonym == null? new ArrayList<>():antonym;
    }

    public void setAntonym(List<String> antonym) {
        this.antonym = antonym;
    }

    public String getExplain() {
        return explain == null? "":explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public List<String> getExampleSentenceList() {
        return exampleSentenceList == null? new ArrayList<>():exampleSentenceList;
    }

    public void setExampleSentenceList(List<String> exampleSentenceList) {
        this.exampleSentenceList = exampleSentenceList;
    }

    public List<WordsSegment> getWordsSegmentList() {
        return wordsSegmentList == null? new ArrayList<>():wordsSegmentList;
    }

    public void setWordsSegmentList(List<WordsSegment> wordsSegmentList) {
        this.wordsSegmentList = wordsSegmentList;
    }
}
