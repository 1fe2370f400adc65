/*
 * String keys for the jump-to-subject event action and the subject id.
 */
package com.xh.common.constants;

public class SubjectConst {

    public static final String EVENT_ACTION_JUMP_TO_SUBJECT = "EVENT_ACTION_JUMP_TO_SUBJECT";
    public static final String SUBJECT_ID = "SUBJECT_ID";

}
