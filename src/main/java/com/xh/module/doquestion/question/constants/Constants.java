/*
 * Shared fixed values for the handwriting and question screens: keys, separators, file suffixes
 * and defaults.
 */
package com.xh.module.doquestion.question.constants;

public class Constants {


    public static final String MP_HANDWRITING_QUESTION_ID = "MP_HANDWRITING_QUESTION_ID";
    public static final int MP_HANDWRITING_EMPTY_INDEX = 0;
    public static final int MP_HANDWRITING_TYPE = 3;
    public static final int MP_HANDWRITING_AREA = 1;
    /**
     * The default merge policy is MergeType.KEEP_LOCAL, which is 0.
     */
    public static final int MERGE_TYPE = MergeType.KEEP_LOCAL;

    public static final String KEY_SEPARATOR = "_";

    public static final String LABEL_SEPARATOR = "<<<<标签分隔符>>>>";

    public static final String EMPTY_HW_FILE_URL = "https://files.example/CA103001/CloudWork20201028/0b326d14659d4214b4dfa37b602200cd.json";

    /**
     * Each file-name suffix includes its leading dot.
     */
    public final static String SUFFIX_ZIP = ".zip";

    public final static String SUFFIX_HW_IMAGE = ".yhw";

    public final static String SUFFIX_FILE = ".hw1";
}
