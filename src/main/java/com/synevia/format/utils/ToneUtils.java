/*
 * Turns a pinyin syllable written with a trailing tone digit into the same syllable with a tone
 * mark on one vowel. The public getToneText strips a final digit matched by NUMBER_SUFFIX and
 * picks the vowel to mark through a fixed order of checks. It then passes the string, vowel and
 * index to the private overload, which splices in the marked vowel that getToneValue fetches from
 * TONE_MAPS. TONE_MAPS is filled once in the static block and only read afterwards.
 */
package com.synevia.format.utils;

import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ToneUtils {
    /**
     * The plain vowels are the keys of TONE_MAPS and the strings searched with indexOf; the
     * numbered constants hold their marked forms for tones 1 to 4, with v mapped to marked forms
     * of ü.
     */
    private static final String VOWEL_A = "a";
    private static final String VOWEL_A1 = "ā";
    private static final String VOWEL_A2 = "á";
    private static final String VOWEL_A3 = "ǎ";
    private static final String VOWEL_A4   = "à";

    private static final String VOWEL_O = "o";
    private static final String VOWEL_O1   = "ō";
    private static final String VOWEL_O2   = "ó";
    private static final String VOWEL_O3   = "ǒ";
    private static final String VOWEL_O4   = "ò";

    private static final String VOWEL_E    = "e";
    private static final String VOWEL_E1   = "ē";
    private static final String VOWEL_E2   = "é";
    private static final String VOWEL_E3   = "ě";
    private static final String VOWEL_E4   = "è";

    private static final String VOWEL_I    = "i";
    private static final String VOWEL_I1   = "ī";
    private static final String VOWEL_I2   = "í";
    private static final String VOWEL_I3   = "ǐ";
    private static final String VOWEL_I4   = "ì";

    private static final String VOWEL_U    = "u";
    private static final String VOWEL_U1   = "ū";
    private static final String VOWEL_U2   = "ú";
    private static final String VOWEL_U3   = "ǔ";
    private static final String VOWEL_U4   = "ù";

    private static final String VOWEL_V    = "v";
    private static final String VOWEL_V1   = "ǖ";
    private static final String VOWEL_V2   = "ǘ";
    private static final String VOWEL_V3   = "ǚ";
    private static final String VOWEL_V4   = "ǜ";


    /**
     * Applied to the last char alone, so only the digits 1 to 4 count as tones; a final 0, 5 or
     * letter leaves the input unchanged.
     */
    private final static Pattern NUMBER_SUFFIX;

    /**
     * Maps each plain vowel to its four marked forms keyed 0 to 3, one below the tone number,
     * which is why getToneValue subtracts 1.
     */
    private static final HashMap<String, HashMap<Integer, String>> TONE_MAPS;

    static {
        AppMethodBeat.i(84506);
        NUMBER_SUFFIX = Pattern.compile("[1-4]");
        TONE_MAPS = new HashMap<>(6);

        HashMap<Integer, String> vowelA = new HashMap<>(4);
        vowelA.put(0, VOWEL_A1);
        vowelA.put(1, VOWEL_A2);
        vowelA.put(2, VOWEL_A3);
        vowelA.put(3, VOWEL_A4);
        TONE_MAPS.put(VOWEL_A, vowelA);

        HashMap<Integer, String> vowelO = new HashMap<>(4);
        vowelO.put(0, VOWEL_O1);
        vowelO.put(1, VOWEL_O2);
        vowelO.put(2, VOWEL_O3);
        vowelO.put(3, VOWEL_O4);
        TONE_MAPS.put(VOWEL_O, vowelO);

        HashMap<Integer, String> vowelE = new HashMap<>(4);
        vowelE.put(0, VOWEL_E1);
        vowelE.put(1, VOWEL_E2);
        vowelE.put(2, VOWEL_E3);
        vowelE.put(3, VOWEL_E4);
        TONE_MAPS.put(VOWEL_E, vowelE);

        HashMap<Integer, String> vowelI = new HashMap<>(4);
        vowelI.put(0, VOWEL_I1);
        vowelI.put(1, VOWEL_I2);
        vowelI.put(2, VOWEL_I3);
        vowelI.put(3, VOWEL_I4);
        TONE_MAPS.put(VOWEL_I, vowelI);

        HashMap<Integer, String> vowelU = new HashMap<>(4);
        vowelU.put(0, VOWEL_U1);
        vowelU.put(1, VOWEL_U2);
        vowelU.put(2, VOWEL_U3);
        vowelU.put(3, VOWEL_U4);
        TONE_MAPS.put(VOWEL_U, vowelU);

        HashMap<Integer, String> vowelV = new HashMap<>(4);
        vowelV.put(0, VOWEL_V1);
        vowelV.put(1, VOWEL_V2);
        vowelV.put(2, VOWEL_V3);
        vowelV.put(3, VOWEL_V4);
        TONE_MAPS.put(VOWEL_V, vowelV);
        AppMethodBeat.o(84506);
    }

    /**
     * Moves a trailing tone digit (1-4) onto the matching vowel of the syllable;
     * returns the input unchanged if there is no tone digit or no vowel
     */
    public static String getToneText(String pinyin) {
        AppMethodBeat.i(84493);
        // Null and empty input both give an empty string, never null.
        if (null == pinyin || pinyin.length() == 0) {
            AppMethodBeat.o(84493);
            return "";
        }
        String original = pinyin;
        String toneStr = pinyin.substring(pinyin.length() - 1);
        Matcher matcher = NUMBER_SUFFIX.matcher(toneStr);
        if (matcher.find()) {
            int toneIndex = Integer.parseInt(toneStr);
            pinyin = pinyin.substring(0, pinyin.length() - 1);
            // Vowels are tried in the order a, o, e, then i and u together, then v, and the first
            // one found wins. indexOf is case-sensitive, so only lowercase vowels are marked. For
            // hao3 the digit is cut, a is found at index 1, and the result is h + ǎ + o = hǎo.
            int index = pinyin.indexOf(VOWEL_A);
            if (index > -1) {
                String s = getToneText(pinyin, VOWEL_A, index, toneIndex);
                AppMethodBeat.o(84493);
                return s;
            }
            index = pinyin.indexOf(VOWEL_O);
            if (index > -1) {
                String s = getToneText(pinyin, VOWEL_O, index, toneIndex);
                AppMethodBeat.o(84493);
                return s;
            }
            index = pinyin.indexOf(VOWEL_E);
            if (index > -1) {
                String s = getToneText(pinyin, VOWEL_E, index, toneIndex);
                AppMethodBeat.o(84493);
                return s;
            }
            // if both are present, the tone goes on the later one
            String vowelChar = "";
            // For liu2, i is at 1 and u is at 2, so u is marked and gives liú; for gui4, u is at 1
            // and i is at 2, so i is marked and gives guì.
            int iIndex = pinyin.indexOf(VOWEL_I);
            int uIndex = pinyin.indexOf(VOWEL_U);
            if (iIndex != -1 && uIndex == -1) {
                String s = getToneText(pinyin, VOWEL_I, iIndex, toneIndex);
                AppMethodBeat.o(84493);
                return s;
            } else if (iIndex == -1 && uIndex != -1) {
                String s = getToneText(pinyin, VOWEL_U, uIndex, toneIndex);
                AppMethodBeat.o(84493);
                return s;
            } else if (iIndex != -1) {
                int tempIndex = iIndex;
                if (iIndex <= uIndex) {
                    vowelChar = VOWEL_U;
                    tempIndex = uIndex;
                } else {
                    vowelChar = VOWEL_I;
                }
                String s = getToneText(pinyin, vowelChar, tempIndex, toneIndex);
                AppMethodBeat.o(84493);
                return s;
            }
            // v is tried only when a, o, e, i and u are all absent, so lv4 gives lǜ.
            index = pinyin.indexOf(VOWEL_V);
            if (index > -1) {
                String s = getToneText(pinyin, VOWEL_V, index, toneIndex);
                AppMethodBeat.o(84493);
                return s;
            }
            AppMethodBeat.o(84493);
            // A tone digit with no vowel returns original, which still carries the digit, so m2
            // stays m2.
            return original;
        } else {
            AppMethodBeat.o(84493);
            return pinyin;
        }
    }

    /**
     * Replaces exactly one char at charIndex. Because the caller found it with indexOf, a repeated
     * vowel is marked only at its first position.
     */
    private static String getToneText(String pinyin, String char2Replace, int charIndex, int toneIndex) {
        AppMethodBeat.i(84498);
        String result = pinyin.substring(0, charIndex)
                + getToneValue(char2Replace, toneIndex)
                + pinyin.substring(charIndex + 1);
        AppMethodBeat.o(84498);
        return result;
    }

    private static String getToneValue(String key, int tone) {
        AppMethodBeat.i(84500);
        // toneIndex is 1 to 4 here because NUMBER_SUFFIX allowed only those digits, so the inner
        // key is 0 to 3, and key is always one of the six plain vowels passed by getToneText.
        String toneValue = TONE_MAPS.get(key).get(tone - 1);
        AppMethodBeat.o(84500);
        return toneValue;
    }
}
