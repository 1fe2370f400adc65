/*
 * Groups integer codes for question types, and action codes numbered upward from a base of 100.
 */
package com.xh.abrustu.competition.constant;

public interface CptConstant {

    interface QuestionType {
        int QUESTION_TYPE_ENGLISH = 1024;
        int QUESTION_TYPE_CHOOSE_BLANK = 1025;
    }

    interface Action {
        int ACTION_BASE = 100;
        int ACTION_SUBMIT = 101;
        int ACTION_EXIT = 102;
        int ACTION_GAME_END = 103;
    }

}
