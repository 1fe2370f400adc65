/*
 * Classifies and counts the characters of a string by applying precompiled regular expressions to
 * one char at a time. getFirstChines and chinesLength share the same scan. A char matching
 * PATTERN_CHINESE counts on its own. A char matching PATTERN_TWO_CHINESE is held in twoChinese,
 * and the next char is tested against a pattern chosen by that held value, so a pair of chars can
 * count as one character. isChines and isTwoLengthCharacter are built on chinesLength, and each
 * method pairs AppMethodBeat.i and AppMethodBeat.o under one id on every exit path.
 */
package com.synevia.format.utils;

import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @describe the utils of the String
 */
public class QTCharacterUtils {

    /**
     * Tested against each char when no lead is held; a match counts that char as one whole
     * character.
     */
    private final static Pattern PATTERN_CHINESE;

    /**
     * When nothing is held, a char matching this becomes the held lead of a possible two-char
     * character.
     */
    private final static Pattern PATTERN_TWO_CHINESE;


    /**
     * UD869, UD86D, UD86E and UD87E test the char that follows a held lead equal to the literal
     * each name echoes; OTHER is used for any other held lead.
     */
    private final static Pattern UD869;
    private final static Pattern UD86D;
    private final static Pattern UD86E;
    private final static Pattern UD87E;
    private final static Pattern OTHER;

    /**
     * Used only by isTone, one char at a time.
     */
    private final static  Pattern PATTERN_TONE;

    static {
        AppMethodBeat.i(84445);
        PATTERN_CHINESE = Pattern.compile("", Pattern.UNICODE_CASE);
        PATTERN_TWO_CHINESE = Pattern.compile("", Pattern.UNICODE_CASE);
        UD869 = Pattern.compile("", Pattern.UNICODE_CASE);
        UD86D = Pattern.compile("", Pattern.UNICODE_CASE);
        UD86E = Pattern.compile("", Pattern.UNICODE_CASE);
        UD87E = Pattern.compile("", Pattern.UNICODE_CASE);
        OTHER = Pattern.compile("", Pattern.UNICODE_CASE);
        PATTERN_TONE = Pattern.compile("", Pattern.UNICODE_CASE);
        AppMethodBeat.o(84445);
    }


    /**
     * Returns the first character found, either as one char or as a held lead joined with its
     * matching follower; returns an empty string for empty content or when nothing matches.
     */
    public static String getFirstChines(String content) {
        AppMethodBeat.i(84413);
        if (isEmpty(content)) {
            AppMethodBeat.o(84413);
            return "";
        }
        char[] chars = content.toCharArray();
        char twoChinese = '\0';
        for (char aChar : chars) {
            // With a lead held, the current char is first tried as that lead's follower, and on a
            // match both chars are returned together.
            if (twoChinese != '\0') {
                boolean isFind = false;
                if (twoChinese == '\ud869') {
                    Matcher matcher = UD869.matcher(String.valueOf(aChar));
                    isFind = matcher.find();
                } else if (twoChinese == '\ud86d') {
                    Matcher matcher = UD86D.matcher(String.valueOf(aChar));
                    isFind = matcher.find();
                } else if (twoChinese == '\ud86e') {
                    Matcher matcher = UD86E.matcher(String.valueOf(aChar));
                    isFind = matcher.find();
                } else if (twoChinese == '\ud87e') {
                    Matcher matcher = UD87E.matcher(String.valueOf(aChar));
                    isFind = matcher.find();
                } else {
                    Matcher matcher = OTHER.matcher(String.valueOf(aChar));
                    isFind = matcher.find();
                }
                if (isFind) {
                    String s = String.valueOf(new char[]{twoChinese, aChar});
                    AppMethodBeat.o(84413);
                    return s;
                }
                // On no match the lead is dropped, and the current char falls through to the
                // single-char and lead tests below, so it can still be returned or become the next
                // lead.
                twoChinese = '\0';
            }
            Matcher matcher = PATTERN_CHINESE.matcher(String.valueOf(aChar));
            if (matcher.find()) {
                String s = String.valueOf(aChar);
                AppMethodBeat.o(84413);
                return s;
            }
            matcher = PATTERN_TWO_CHINESE.matcher(String.valueOf(aChar));
            if (matcher.find()) {
                twoChinese = aChar;
            }
        }
        AppMethodBeat.o(84413);
        return "";
    }

    /**
     * Validate the {@link String} is a chines or not
     *
     * @param content
     * @return true if content is not empty and consists only of single or double characters
     * and false otherwise
     */
    public static boolean isChines(String content) {
        AppMethodBeat.i(84420);
        // Any nonzero count is true. Because chinesLength(content) runs in strict mode, a single
        // unmatched char or a lead left without a follower makes the count 0.
        boolean chines = chinesLength(content) != 0;
        AppMethodBeat.o(84420);
        return chines;
    }

    public static int chinesLength(String content) {
        AppMethodBeat.i(84422);
        int chinesLength = chinesLength(content, false);
        AppMethodBeat.o(84422);
        return chinesLength;
    }

    /**
     * Count the chines characters of the {@link String}
     *
     * @param content
     * @return the number of chines characters; 0 on any other character
     * unless followInchines is true, in which case other characters are skipped
     */
    public static int chinesLength(String content, boolean followInchines) {
        AppMethodBeat.i(84433);
        if (isEmpty(content)) {
            AppMethodBeat.o(84433);
            return 0;
        }
        char[] chars = content.toCharArray();
        int length = 0;
        char twoChinese = '\0';
        // Each counted unit adds 1, whether it is one char or a lead-and-follower pair, so one
        // single-match char plus one pair gives 2 for a string of length 3.
        for (char aChar : chars) {
            String s = String.valueOf(aChar);
            if (twoChinese != '\0') {
                boolean isFind = false;
                if (twoChinese == '\ud869') {
                    Matcher matcher = UD869.matcher(s);
                    isFind = matcher.find();
                } else if (twoChinese == '\ud86d') {
                    Matcher matcher = UD86D.matcher(s);
                    isFind = matcher.find();
                } else if (twoChinese == '\ud86e') {
                    Matcher matcher = UD86E.matcher(s);
                    isFind = matcher.find();
                } else if (twoChinese == '\ud87e') {
                    Matcher matcher = UD87E.matcher(s);
                    isFind = matcher.find();
                } else {
                    Matcher matcher = OTHER.matcher(s);
                    isFind = matcher.find();
                }
                // A held lead adds 1 if the current char matches its follower pattern or
                // PATTERN_CHINESE; in the second case the lead and the char still count once
                // together, not separately.
                if (isFind || (!isFind && PATTERN_CHINESE.matcher(s).find())) {
                    length++;
                } else if (!followInchines) {
                    AppMethodBeat.o(84433);
                    return 0;
                }
                // Unlike getFirstChines, the current char is not re-tested as a new lead after the
                // held one is cleared, so this pair attempt consumes it.
                twoChinese = '\0';
            } else {
                Matcher matcher = PATTERN_CHINESE.matcher(s);
                if (matcher.find()) {
                    length++;
                    continue;
                }
                matcher = PATTERN_TWO_CHINESE.matcher(s);
                if (matcher.find()) {
                    twoChinese = aChar;
                } else {
                    if (!followInchines) {
                        AppMethodBeat.o(84433);
                        return 0;
                    }
                }
            }
        }
        // A lead still held at the end has no follower. Strict mode treats it as unmatched and
        // returns 0, while followInchines leaves it uncounted.
        if (twoChinese != '\0' && !followInchines) {
            AppMethodBeat.o(84433);
            return 0;
        }
        AppMethodBeat.o(84433);
        return length;
    }

    /**
     * isTwoLengthCharacter
     *
     * @param content
     * @return true if content is a single character made of two chars
     */
    public static boolean isTwoLengthCharacter(String content) {
        AppMethodBeat.i(84436);
        // Only content of exactly two chars is checked. It passes when chinesLength sees them as
        // one unit: a lead with its follower, or a lead with a PATTERN_CHINESE char.
        if (isEmpty(content) || content.length() != 2) {
            AppMethodBeat.o(84436);
            return false;
        }
        boolean result = chinesLength(content) == 1;
        AppMethodBeat.o(84436);
        return result;
    }

    public static  boolean isTone(String content) {
        AppMethodBeat.i(84441);
        // content must not be null; an empty string skips the loop and returns true.
        char[] chars = content.toCharArray();
        for (char aChar : chars) {
            Matcher matcher = PATTERN_TONE.matcher(String.valueOf(aChar));
            if (!matcher.find()) {
                AppMethodBeat.o(84441);
                return false;
            }
        }
        AppMethodBeat.o(84441);
        return true;
    }

    /**
     * isEmpty
     *
     * @param charSequence
     * @return true if charSequence is null or has no characters
     */
    public static boolean isEmpty(CharSequence charSequence) {
        AppMethodBeat.i(84444);
        if (null == charSequence || charSequence.length() == 0) {
            AppMethodBeat.o(84444);
            return true;
        }
        AppMethodBeat.o(84444);
        return false;
    }

}
