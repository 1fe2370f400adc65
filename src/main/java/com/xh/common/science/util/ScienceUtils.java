/*
 * Routes continuous-mistake bookkeeping by mode. With no matchId, the count and start time live in
 * PreferenceUtil, keyed by the subject id as text and the homework id. In match mode they are
 * stored per match and subject through PaperDBManager.
 */
package com.xh.common.science.util;

import android.text.TextUtils;
import android.util.Log;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.managers.PaperDBManager;
import com.xh.common.science.entity.ExerciseEntity;
import com.xh.common.util.PreferenceUtil;

public class ScienceUtils {

    public static void resetContinuousMistakeTime(ExerciseEntity exerciseEntity) {
        AppMethodBeat.i(110580);
        // An empty or null matchId means normal practice. Both methods use the same test, so reset
        // and update reach the same store.
        if (TextUtils.isEmpty(exerciseEntity.matchId)) {
            PreferenceUtil.resetContinuousMistakeTime(String.valueOf(exerciseEntity.subjectId),
                    exerciseEntity.homeworkId);
        } else {
            //比赛模式下，连错时间重新统计
            Log.e("ScienceUtils_Reset", "matchId:" + exerciseEntity.matchId + " subjectId:" + exerciseEntity.subjectId);
            PaperDBManager.resetMatchContinuousMistake(exerciseEntity.matchId, exerciseEntity.subjectId);
        }
        AppMethodBeat.o(110580);
    }

    public static void updateContinuousMistakeTime(ExerciseEntity exerciseEntity, long gameId, int mWrongTotal, long mStartExerciseTimeMillis) {
        AppMethodBeat.i(110587);
        if (TextUtils.isEmpty(exerciseEntity.matchId)) {
            PreferenceUtil.updateContinuousMistakeTime(String.valueOf(exerciseEntity.subjectId), gameId,
                    mWrongTotal, mStartExerciseTimeMillis, exerciseEntity.homeworkId);
        } else {
            // Logs the match values at error level before writing them, as the reset path does.
            Log.e("ScienceUtils_Update", "matchId:" + exerciseEntity.matchId + " subjectId:" + exerciseEntity.subjectId + " gameId:"
                    + gameId + " mistakeNum:" + mWrongTotal + " timeMills:" + mStartExerciseTimeMillis);
            PaperDBManager.updateMatchContinuousMistake(exerciseEntity.matchId, exerciseEntity.subjectId
                    , gameId, mWrongTotal, mStartExerciseTimeMillis);
        }
        AppMethodBeat.o(110587);
    }

}
