/*
 * Integer codes and an event name shared by the task screens: ACTION_* values arrive as the click
 * view id in the task list, and TASK_* values are matched against a task's taskSonType.
 */
package com.xh.abrustu.task

class TaskConst {

    companion object {
        const val ACTION_ALL_SCORE = 4;
        const val ACTION_NEED_SCORE = 3;
        /**
         * Sent through EventBusUtil after points are awarded.
         */
        const val ACTION_TASK_UPDATE_HOME_PAGE = "ACTION_TASK_UPDATE_HOME_PAGE";
        const val ACTION_JUMP = 2;
        const val ACTION_NOT = 1;

        const val TASK_SIGN = 1;
        const val TASK_PRAISE = 2;
        const val TASK_DAILY_HOMEWORK = 3;
        const val TASK_DAILY_WRONG_QUESTION = 4;
        const val TASK_DAILY_EXERCISE = 5;
        const val TASK_DAILY_WEAK_KNOWLEDGE = 6;
        const val TASK_DAILY_GAME_RANK = 7;
        const val TASK_DAILY_GAME_COMPETITION = 8;
    }

}
