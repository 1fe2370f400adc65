/*
 * Integer action codes sent with ranking click events to say which control fired: praise from the
 * list or from one of three head slots, class study, or a student's home from the list or the
 * head.
 */
package com.xh.abrutch.rank.constant;

/**
 * 排行榜常量类
 */

public interface RankConstant {
    public interface Action {
        public static final int BASE_ACTION = 0;
        public static final int PRAISE_BY_LIST_ACTION = 1;
        public static final int PRAISE_BY_HEAD_1_ACTION = 2;
        public static final int PRAISE_BY_HEAD_2_ACTION = 3;
        public static final int PRAISE_BY_HEAD_3_ACTION = 4;
        public static final int CLASS_STUDY_ACTION = 5;
        public static final int STUDENT_HOME_BY_LIST_ACTION = 6;
        public static final int STUDENT_HOME_BY_HEAD_ACTION = 7;
    }
}
