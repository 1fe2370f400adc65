/*
 * Converts exam scores between raw values, a scaled long form (raw times BASE_SCORE), scores out
 * of 100 and display text. Values of 1000 or more are treated as already scaled, so most getters
 * branch on that threshold and either divide back by BASE_SCORE or use the value as given.
 * NumberUtil does the rounding and string formatting in between. scoreAddAndSubtract builds on
 * isModified, makeScore, makeScoreText and getLongScore to step a score by one point within the
 * range of 1 to 100. Each traced method pairs AppMethodBeat.i and AppMethodBeat.o with the same id
 * on every return.
 */
package com.xh.module.doquestion.utils;

import androidx.annotation.IntDef;

import com.tencent.matrix.trace.core.AppMethodBeat;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class ScoreUtil {

    /**
     * 基准分(最小位数)
     */
    public static final long BASE_SCORE = 10000;

    /**
     * Rescales score out of totalScore to a score out of 100, e.g. 45 of 50 gives 45 * 100 / 50 =
     * 90. A non-positive total is replaced by 100, so there is no division by zero and the
     * NumberUtil-processed score comes back unchanged.
     */
    public static double convertScoreTo100Score(double score, double totalScore) {
        AppMethodBeat.i(99055);
        if (totalScore <= 0) {
            totalScore = 100.0;
        }
        double convertScore = NumberUtil.get1PointDouble(score) * 100 / totalScore;
        AppMethodBeat.o(99055);
        return convertScore;
    }

    /**
     * Float counterpart of the double overload, with the same fallback of 100 for a non-positive
     * total.
     */
    public static float convertScoreTo100Score(float score, float totalScore) {
        AppMethodBeat.i(99060);
        if (totalScore <= 0) {
            totalScore = 100;
        }
        float convertScore = NumberUtil.get1PointFloat(score) * 100 / totalScore;
        AppMethodBeat.o(99060);
        return convertScore;
    }

    /**
     * 按百分比转换
     *
     * @param score 100分分值
     * @param totalScore
     * @return
     */
    public static double convert100ScoreToTotalScore(double score, double totalScore) {
        AppMethodBeat.i(99063);
        if (totalScore <= 0) {
            totalScore = 100.0;
        }
        double convertScore = NumberUtil.get1PointDouble(score / 100.0 * totalScore);
        AppMethodBeat.o(99063);
        return convertScore;
    }

    public static float convert100ScoreToTotalScore(float score, float totalScore) {
        AppMethodBeat.i(99066);
        if (totalScore <= 0) {
            totalScore = 100;
        }
        // score / 100 is float division, so 45f / 100 is 0.45 and not 0.
        float convertScore = NumberUtil.get1PointFloat(score / 100 * totalScore);
        AppMethodBeat.o(99066);
        return convertScore;
    }

    /**
     * There is no NumberUtil step here. Multiplying by 1.0f first makes the division floating
     * point, so 45 of 50 gives 90.0 rather than being computed in long arithmetic.
     */
    public static float convertScoreTo100Score(long score, long totalScore) {
        if (totalScore <= 0) {
            totalScore = 100;
        }
        float convertScore = score * 1.0f * 100 / totalScore;
        return convertScore;
    }

    /**
     * 转化 成为真实分
     *
     * @param score
     * @return
     */
    public static long makeScore(int score) {
        AppMethodBeat.i(99069);
        // Widens to double so that the int, long and double inputs all share the scaling done in
        // makeScore(double).
        long makeScore = makeScore(score * 1.0);
        AppMethodBeat.o(99069);
        return makeScore;
    }


    public static long makeScore(long score) {
        AppMethodBeat.i(99072);
        long makeScore = makeScore(score * 1.0);
        AppMethodBeat.o(99072);
        return makeScore;
    }


    public static long makeScore(double score) {
        AppMethodBeat.i(99076);
        // Scales by BASE_SCORE (raw 5 becomes 50000) and then passes the value through
        // get3PointDouble, getDoubleValue and toLong to return a long. The exact rounding depends
        // on those NumberUtil calls.
        String doubleValue = NumberUtil.getDoubleValue(NumberUtil.get3PointDouble(score * 1.0 * BASE_SCORE));
        long makeScoreLong = NumberUtil.toLong(doubleValue);
        AppMethodBeat.o(99076);
        return makeScoreLong;
    }


    public static double makeScoreToOrginDouble(double score) {
        // Multiplying by 1.0 forces floating-point division, so 55000 gives 5.5 rather than 5.
        return score * 1.0 / BASE_SCORE;
    }

    public static double makeScoreToOrginDouble(int score) {
        return score * 1.0 / BASE_SCORE;
    }

    public static double makeScoreToOrginDouble(long score) {
        return score * 1.0 / BASE_SCORE;
    }


    public static float makeScoreToOrginFloat(float score) {
        return score * 1.0f / BASE_SCORE;
    }

    public static float makeScoreToOrginFloat(long score) {
        return score * 1.0f / BASE_SCORE;
    }

    public static String makeScoreText(int score) {
        AppMethodBeat.i(99082);
        // Formats the raw value of a scaled score: 55000 becomes 5.5 before get1PointDouble and
        // getDoubleValue produce the text.
        String scoreText = NumberUtil.getDoubleValue(
                NumberUtil.get1PointDouble(makeScoreToOrginDouble(score)));
        AppMethodBeat.o(99082);
        return scoreText;
    }

    public static String makeScoreText(long score) {
        AppMethodBeat.i(99085);
        String scoreText = NumberUtil.getDoubleValue(
                NumberUtil.get1PointDouble(makeScoreToOrginDouble(score)));
        AppMethodBeat.o(99085);
        return scoreText;
    }


    private static long getLongScore(long score) {
        AppMethodBeat.i(99088);
        // A scaled score whose raw text NumberUtil.isInteger accepts is kept as it is. Otherwise
        // the raw value goes through get1PointDouble, the long cast drops the fraction toward
        // zero, and makeScore rescales it, so 55000 (5.5) becomes makeScore(5).
        boolean isInteger = NumberUtil.isInteger(makeScoreText(score));
        //特殊处理整数处理
        if (isInteger) {
            AppMethodBeat.o(99088);
            return score;
        } else {
            double orginDouble = makeScoreToOrginDouble(score);
            double scoreDouble = NumberUtil.get1PointDouble(orginDouble);
            long makeScoreLong = makeScore((long) scoreDouble);
            AppMethodBeat.o(99088);
            return makeScoreLong;
        }
    }



    /*
     *
     *若为整数  则 正常计算
     *
     * 若为小数的 先去掉小数部分再加减 1 分
     *
     * */
    public static long scoreAddAndSubtract(long score, @AddAndSubtract int addAndSubtract) {
        AppMethodBeat.i(99091);
        // Values under 1000 count as raw scores (see isModified) and are scaled first, so raw 5
        // becomes makeScore(5).
        if (!isModified(score)) {
            score = makeScore(score);
        }
        // The step and the bounds are in scaled form: makeScore(1) is one point and also the
        // floor, and makeScore(100) is the ceiling.
        long baseScore = makeScore(1);
        long maxScore = makeScore(100);


        // Any addAndSubtract value other than ADD or SUBTRACT skips the switch, and the score is
        // returned only scaled.
        switch (addAndSubtract) {
            case AddAndSubtract.ADD:
                // A score already at the ceiling is returned without dropping its fraction.
                // Otherwise 55000 (5.5) becomes makeScore(5), then one point is added to give 6
                // points, and anything above the ceiling is clamped back to it.
                if (score == maxScore) {
                    AppMethodBeat.o(99091);
                    return score;
                }
                score = getLongScore(score);
                score = score + baseScore;
                if (score >= maxScore) {
                    score = maxScore;
                }
                break;

            case AddAndSubtract.SUBTRACT:
                // A score already at the one-point floor is returned unchanged. Otherwise the
                // fraction is dropped, one point is subtracted, and a result under one point is
                // clamped back up to it.
                if (score == baseScore) {
                    AppMethodBeat.o(99091);
                    return score;
                }
                score = getLongScore(score);
                score = score - baseScore;
                if (score < baseScore) {
                    score = baseScore;
                }
                break;
        }
        AppMethodBeat.o(99091);
        return score;
    }


    /**
     * The IntDef is kept in source only, so lint limits scoreAddAndSubtract's argument to ADD (1)
     * or SUBTRACT (2). Nothing checks the value at runtime.
     */
    @IntDef({AddAndSubtract.ADD, AddAndSubtract.SUBTRACT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface AddAndSubtract {
        int ADD = 1;
        int SUBTRACT = 2;
    }


    /**
     * 设定上限
     */
    private static final int MAX_HOME_COUNT = 5;
    /**
     * 5 * 30 * 2 = 300. formatWorkTotalScore returns totals up to this value unchanged.
     */
    private static final int MAX_SCORE_VALUE = MAX_HOME_COUNT * 30 * 2;//最大限次

    public static int formatWorkTotalScore(int score) {
        AppMethodBeat.i(99093);
        if (score <= MAX_SCORE_VALUE) {
            AppMethodBeat.o(99093);
            return score;
        }
        // Totals above 300 go through getScoreLong. A value of 1000 or more is treated as scaled
        // and divided back, so 3000000 becomes 300, while 301 to 999 only pass through
        // get1PointDouble and the casts. On any exception the original score is returned.
        try {
            int workTotalScore = (int) getScoreLong(score);
            AppMethodBeat.o(99093);
            return workTotalScore;
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(99093);
        return score;
    }


    public static String getScoreText(long score) {
        AppMethodBeat.i(99097);
        String string;
        // Accepts either form: 1000 or more is read as scaled and converted back (55000 gives the
        // text for 5.5), while anything below is formatted as a raw score, so 90 stays 90.
        if (score >= 1000) {
            string = makeScoreText(score);
        } else {
            string = NumberUtil.getDoubleValue(
                    NumberUtil.get1PointDouble(score));
        }
        AppMethodBeat.o(99097);
        return string;
    }


    public static double getScoreDouble(long score) {
        AppMethodBeat.i(99102);
        double doubleValue;
        if (score >= 1000) {
            doubleValue = NumberUtil.get1PointDouble(makeScoreToOrginDouble(score));
        } else {
            doubleValue = NumberUtil.get1PointDouble(score);
        }
        AppMethodBeat.o(99102);
        return doubleValue;
    }


    public static long getScoreLong(long score) {
        AppMethodBeat.i(99105);
        long longValue;
        if (score >= 1000) {
            // The long cast drops any fraction toward zero, so scaled 55000 gives 5.
            longValue = (long) NumberUtil.get1PointDouble(makeScoreToOrginDouble(score));
        } else {
            longValue = (long) (NumberUtil.get1PointDouble(score));
        }
        AppMethodBeat.o(99105);
        return longValue;
    }


    public static double getScoreDouble(double score) {
        AppMethodBeat.i(99107);
        double doubleValue;
        if (score >= 1000) {
            doubleValue = NumberUtil.get1PointDouble(makeScoreToOrginDouble(score));
        } else {
            doubleValue = NumberUtil.get1PointDouble(score);
        }
        AppMethodBeat.o(99107);
        return doubleValue;
    }

    public static float getScoreFloat(long score) {
        AppMethodBeat.i(99112);
        float doubleValue;
        // Uses the same threshold as the double getters, but divides in float through
        // makeScoreToOrginFloat.
        if (score >= 1000) {
            doubleValue = NumberUtil.get1PointFloat(makeScoreToOrginFloat(score));
        } else {
            doubleValue = NumberUtil.get1PointFloat(score);
        }
        AppMethodBeat.o(99112);
        return doubleValue;
    }


    public static float getScoreFloat(float score) {
        AppMethodBeat.i(99116);
        float doubleValue;
        if (score >= 1000) {
            doubleValue = NumberUtil.get1PointFloat(makeScoreToOrginFloat(score));
        } else {
            doubleValue = NumberUtil.get1PointFloat(score);
        }
        AppMethodBeat.o(99116);
        return doubleValue;
    }


    public static float getNotScoreFloat(float score) {
        AppMethodBeat.i(99117);
        float doubleValue;
        // Uses the same threshold as getScoreFloat but skips the NumberUtil step, so the quotient
        // keeps its full precision.
        if (score >= 1000) {
            doubleValue = (makeScoreToOrginFloat(score));
        } else {
            doubleValue = score;
        }
        AppMethodBeat.o(99117);
        return doubleValue;
    }

    public static float getNotScoreFloat(long score) {
        AppMethodBeat.i(99118);
        float doubleValue;
        if (score >= 1000) {
            doubleValue = (makeScoreToOrginFloat(score));
        } else {
            doubleValue = score;
        }
        AppMethodBeat.o(99118);
        return doubleValue;
    }

    public static double getNotScoreDouble(double score) {
        AppMethodBeat.i(99122);
        double doubleValue;
        if (score >= 1000) {
            doubleValue = (makeScoreToOrginDouble(score));
        } else {
            doubleValue = score;
        }
        AppMethodBeat.o(99122);
        return doubleValue;
    }

    public static double getNotScoreDouble(long score) {
        AppMethodBeat.i(99124);
        double doubleValue;
        if (score >= 1000) {
            doubleValue = (makeScoreToOrginDouble(score));
        } else {
            doubleValue = score;
        }
        AppMethodBeat.o(99124);
        return doubleValue;
    }


    /**
     * 判断改分没有
     *
     * @param score
     * @return false: 未改分  true:已改分
     */
    public static boolean isModified(long score) {
        // 1000 is the cut-off between raw and scaled values used by every branching getter here,
        // so a raw score of 1000 or more would be read as scaled.
        boolean isModified = score >= 1000;
        return isModified;
    }


    public static double average(double totalValue, int count) {
        // A non-positive count returns the total itself instead of dividing by zero or by a
        // negative number.
        if (count <= 0) {
            return totalValue;
        }
        return totalValue / count;
    }

}
