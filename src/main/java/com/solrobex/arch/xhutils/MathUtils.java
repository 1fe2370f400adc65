/*
 * Performs decimal arithmetic on int, Double, long and Long values by turning each operand into a
 * BigDecimal through its decimal string, working on it there, and converting back. This way sums
 * such as 0.1 + 0.2 come out as 0.3. The two precise overloads dispatch on the first character of
 * an operator string to the Double add, subtract, multiply and divide helpers, and the scaled
 * overload also rounds products through round. Further helpers shift the decimal point, and
 * changeY2F and changeF2Y move a Long two places. Each method brackets its work with
 * AppMethodBeat.i and AppMethodBeat.o calls sharing one id, and calls o before each return and
 * before the explicit throw in round.
 */
package com.solrobex.arch.xhutils;

import com.tencent.matrix.trace.core.AppMethodBeat;

import java.math.BigDecimal;

public class MathUtils {

    /**
     * Replaces a null operand with 0 and then picks the helper from operator.charAt(0) alone, so
     * "+=" adds and an empty operator throws StringIndexOutOfBoundsException. A first character
     * other than the four constants returns null rather than a number. A zero divisor yields 0.0
     * through preciseDev. Example: precise(0.1, 0.2, "+") returns 0.3.
     */
    public static Double precise(Double value1, Double value2, String operator) throws IllegalArgumentException {
        AppMethodBeat.i(8864);
        if (value1 == null) {
            value1 = 0D;
        }

        if (value2 == null) {
            value2 = 0D;
        }

        Double result;
        switch (operator.charAt(0)) {
            case SUB:
                result = preciseSub(value1, value2);
                AppMethodBeat.o(8864);
                return result;
            case ADD:
                result = preciseAdd(value1, value2);
                AppMethodBeat.o(8864);
                return result;
            case MUL:
                result = preciseMul(value1, value2);
                AppMethodBeat.o(8864);
                return result;
            case DEV:
                result = preciseDev(value1, value2);
                AppMethodBeat.o(8864);
                return result;
        }
        AppMethodBeat.o(8864);
        return null;
    }

    /**
     * Nulls are not replaced here, but each Double helper returns 0 for a null operand anyway. The
     * scale applies only to multiply, whose exact product is rounded half-up by round, and to
     * divide, which uses it as the quotient scale; add and subtract ignore it. Example:
     * precise(2.5, 1.25, "*", 2) computes 3.125 and returns 3.13. A negative scale makes the
     * multiply case throw IllegalArgumentException from round.
     */
    public static Double precise(Double value1, Double value2, String operator, int scale) throws IllegalArgumentException {
        AppMethodBeat.i(8867);
        Double result;
        switch (operator.charAt(0)) {
            case SUB:
                result = preciseSub(value1, value2);
                AppMethodBeat.o(8867);
                return result;
            case ADD:
                result = preciseAdd(value1, value2);
                AppMethodBeat.o(8867);
                return result;
            case MUL:
                result = round(preciseMul(value1, value2), scale);
                AppMethodBeat.o(8867);
                return result;
            case DEV:
                result = preciseDev(value1, value2, scale);
                AppMethodBeat.o(8867);
                return result;
        }
        AppMethodBeat.o(8867);
        return null;
    }

    /**
     * Integer.toString gives an exact BigDecimal, so the sum is exact before intValue narrows it.
     * intValue keeps only the low 32 bits, so a sum past the int range wraps as plain int addition
     * does: Integer.MAX_VALUE + 1 gives Integer.MIN_VALUE.
     */
    public static int preciseAdd(int value1, int value2) {
        AppMethodBeat.i(8869);
        BigDecimal b1 = new BigDecimal(Integer.toString(value1));
        BigDecimal b2 = new BigDecimal(Integer.toString(value2));

        int result = b1.add(b2).intValue();
        AppMethodBeat.o(8869);
        return result;
    }

    public static int preciseSub(int value1, int value2) {
        AppMethodBeat.i(8872);
        BigDecimal b1 = new BigDecimal(Integer.toString(value1));
        BigDecimal b2 = new BigDecimal(Integer.toString(value2));

        int result = b1.subtract(b2).intValue();
        AppMethodBeat.o(8872);
        return result;
    }

    /**
     * The exact product of two ints can need up to 62 bits, and intValue keeps only the low 32,
     * matching int multiplication.
     */
    public static int preciseMul(int value1, int value2) {
        AppMethodBeat.i(8875);
        BigDecimal b1 = new BigDecimal(Integer.toString(value1));
        BigDecimal b2 = new BigDecimal(Integer.toString(value2));

        int result = b1.multiply(b2).intValue();
        AppMethodBeat.o(8875);

        return result;
    }

    /**
     * The quotient is rounded half-up to six decimal places: 1 / 3 gives 0.333333 and 2 / 3 gives
     * 0.666667. No zero check is done here, so a value2 of 0 makes BigDecimal.divide throw
     * ArithmeticException, whereas the Double overloads return 0.
     */
    public static double preciseDev(int value1, int value2) {
        AppMethodBeat.i(8877);
        BigDecimal b1 = new BigDecimal(Integer.toString(value1));
        BigDecimal b2 = new BigDecimal(Integer.toString(value2));

        double result = b1.divide(b2, 6, BigDecimal.ROUND_HALF_UP).doubleValue();
        AppMethodBeat.o(8877);

        return result;
    }

    /**
     * A null operand yields 0 instead of throwing. Double.toString gives the shortest decimal that
     * maps back to the same double, so 0.1 becomes exactly 0.1 instead of its binary expansion.
     * Thus 0.1 + 0.2 returns 0.3, where plain double addition gives 0.30000000000000004.
     */
    public static double preciseAdd(Double value1, Double value2) {
        AppMethodBeat.i(8880);
        if (value2 == null || value1 == null) {
            AppMethodBeat.o(8880);
            return 0;
        }
        BigDecimal b1 = new BigDecimal(Double.toString(value1));
        BigDecimal b2 = new BigDecimal(Double.toString(value2));


        double result = b1.add(b2).doubleValue();
        AppMethodBeat.o(8880);
        return result;
    }

    /**
     * Same string-based conversion as the Double add: 0.3 - 0.1 returns 0.2 rather than
     * 0.19999999999999998.
     */
    public static double preciseSub(Double value1, Double value2) {
        AppMethodBeat.i(8883);
        if (value2 == null || value1 == null) {
            AppMethodBeat.o(8883);
            return 0;
        }
        BigDecimal b1 = new BigDecimal(Double.toString(value1));
        BigDecimal b2 = new BigDecimal(Double.toString(value2));

        double result = b1.subtract(b2).doubleValue();
        AppMethodBeat.o(8883);
        return result;
    }

    /**
     * The BigDecimal product is exact, so rounding happens only once, in doubleValue: 1.1 * 3
     * returns 3.3 where double multiplication gives 3.3000000000000003.
     */
    public static double preciseMul(Double value1, Double value2) {
        AppMethodBeat.i(8886);
        if (value2 == null || value1 == null) {
            AppMethodBeat.o(8886);
            return 0;
        }
        BigDecimal b1 = new BigDecimal(Double.toString(value1));
        BigDecimal b2 = new BigDecimal(Double.toString(value2));

        double result = b1.multiply(b2).doubleValue();
        AppMethodBeat.o(8886);

        return result;
    }

    /**
     * A null operand or a divisor equal to 0.0 (or -0.0) returns 0 instead of throwing, so a 0
     * result can also mean the input was rejected. The quotient is rounded half-up to six places:
     * 10.0 / 3.0 gives 3.333333.
     */
    public static double preciseDev(Double value1, Double value2) {
        AppMethodBeat.i(8889);
        if (value2 == null || value2.doubleValue() == 0D || value1 == null) {
            AppMethodBeat.o(8889);
            return 0;
        }
        BigDecimal b1 = new BigDecimal(Double.toString(value1));
        BigDecimal b2 = new BigDecimal(Double.toString(value2));

        double result = b1.divide(b2, 6, BigDecimal.ROUND_HALF_UP).doubleValue();
        AppMethodBeat.o(8889);

        return result;
    }

    /**
     * Same guards as the six-place overload but with the caller's scale: scale 2 turns 10.0 / 3.0
     * into 3.33 and 2.0 / 3.0 into 0.67.
     */
    public static double preciseDev(Double value1, Double value2, int scale) {
        AppMethodBeat.i(8892);
        if (value2 == null || value2.doubleValue() == 0D || value1 == null) {
            AppMethodBeat.o(8892);
            return 0;
        }
        BigDecimal b1 = new BigDecimal(Double.toString(value1));
        BigDecimal b2 = new BigDecimal(Double.toString(value2));

        double result = b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
        AppMethodBeat.o(8892);

        return result;
    }

    /**
     * Works from the double's decimal string, so 1.005 rounds to 1.01 at scale 2 even though the
     * nearest double to 1.005 lies just below it. The scale check runs first and closes the trace
     * with AppMethodBeat.o before throwing.
     */
    public static double round(double v, int scale) {
        AppMethodBeat.i(8897);
        if (scale < 0) {
            IllegalArgumentException e = new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
            AppMethodBeat.o(8897);
            throw e;
        }
        BigDecimal b = new BigDecimal(Double.toString(v));
        BigDecimal one = new BigDecimal("1");
        // Dividing by one leaves the value unchanged and only sets the scale, so HALF_UP decides
        // the dropped digits: with scale 0, 2.5 becomes 3.0.
        double result = b.divide(one, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
        AppMethodBeat.o(8897);
        return result;
    }

    /**
     * 将数字的小数点向右移动decimal位
     *
     * @param value   值
     * @param decimal 移动位数
     * @return double
     */
    public static double movePointRight(int value, int decimal) {
        AppMethodBeat.i(8900);
        // The int's decimal string is exact, so movePointRight(123, 2) yields 12300.0; a negative
        // decimal shifts left instead, as BigDecimal.movePointRight does.
        double result = movePointRight(String.valueOf(value), decimal).doubleValue();
        AppMethodBeat.o(8900);
        return result;
    }

    /**
     * 将数字的小数点向右移动decimal位
     *
     * @param value   值
     * @param decimal 移动位数
     * @return double
     */
    public static double movePointRight(double value, int decimal) {
        AppMethodBeat.i(8903);
        // String.valueOf(double) may produce scientific notation such as 1.0E-5, which the
        // BigDecimal string constructor also accepts. movePointRight(1.1, 2) gives 110.0, where
        // 1.1 * 100 in double arithmetic gives 110.00000000000001.
        double result = movePointRight(String.valueOf(value), decimal).doubleValue();
        AppMethodBeat.o(8903);
        return result;
    }

    /**
     * 将数字的小数点向右移动decimal位
     *
     * @param value   值
     * @param decimal 移动位数
     * @return double
     */
    public static double movePointRight(long value, int decimal) {
        AppMethodBeat.i(8907);
        // The shift itself is exact, but the result is a double, so long values above 2^53 can
        // lose low digits in the final conversion.
        double result = movePointRight(String.valueOf(value), decimal).doubleValue();
        AppMethodBeat.o(8907);
        return result;
    }

    /**
     * 将数字的小数点向左移动decimal位
     *
     * @param value   值
     * @param decimal 移动位数
     * @return double
     */
    public static double movePointLeft(int value, int decimal) {
        AppMethodBeat.i(8908);
        // movePointLeft(150, 2) gives 1.5; the shift is exact and only the final doubleValue
        // rounds.
        double result = movePointLeft(String.valueOf(value), decimal).doubleValue();
        AppMethodBeat.o(8908);
        return result;
    }

    /**
     * 将数字的小数点向左移动decimal位
     *
     * @param value   值
     * @param decimal 移动位数
     * @return double
     */
    public static double movePointLeft(double value, int decimal) {
        AppMethodBeat.i(8910);
        double result = movePointLeft(String.valueOf(value), decimal).doubleValue();
        AppMethodBeat.o(8910);
        return result;
    }

    /**
     * 将数字的小数点向左移动decimal位
     *
     * @param value   值
     * @param decimal 移动位数
     * @return double
     */
    public static double movePointLeft(long value, int decimal) {
        AppMethodBeat.i(8911);
        double result = movePointLeft(String.valueOf(value), decimal).doubleValue();
        AppMethodBeat.o(8911);
        return result;
    }

    /**
     * 将数字的小数点向右移动decimal位
     *
     * @param value   值
     * @param decimal 移动位数
     * @return BigDecimal
     */
    private static BigDecimal movePointRight(String value, int decimal) {
        AppMethodBeat.i(8913);
        // Shared by the three public right-shift overloads. String.valueOf of a NaN or infinite
        // double gives "NaN" or "Infinity", which this constructor rejects with
        // NumberFormatException.
        BigDecimal result = new BigDecimal(value).movePointRight(decimal);
        AppMethodBeat.o(8913);
        return result;
    }

    /**
     * 将数字的小数点向左移动decimal位
     *
     * @param value   值
     * @param decimal 移动位数
     * @return BigDecimal
     */
    private static BigDecimal movePointLeft(String value, int decimal) {
        AppMethodBeat.i(8915);
        // Left-shift counterpart used by the three public movePointLeft overloads; a negative
        // decimal moves the point right instead.
        BigDecimal result = new BigDecimal(value).movePointLeft(decimal);
        AppMethodBeat.o(8915);
        return result;
    }

    /**
     * 从元到分
     *
     * @param value monetary value
     * @return long
     */
    public static long changeY2F(Long value) {
        AppMethodBeat.i(8917);
        // The Long is unboxed to long, so the BigDecimal is exact and a null value throws
        // NullPointerException. Moving two places right multiplies by 100, so 12 becomes 1200, and
        // longValue keeps only the low 64 bits if that overflows.
        long result = new BigDecimal(value).movePointRight(2).longValue();
        AppMethodBeat.o(8917);
        return result;
    }


    /**
     * 从分到元
     *
     * @param value monetary value
     * @return double
     */
    public static Double changeF2Y(Long value) {
        AppMethodBeat.i(8918);
        // Moving two places left divides by 100 exactly before doubleValue, so 1234 becomes 12.34
        // and 5 becomes 0.05; a null value throws NullPointerException on unboxing.
        Double result = new BigDecimal(value).movePointLeft(2).doubleValue();
        AppMethodBeat.o(8918);
        return result;
    }

    /**
     * Operator characters matched against operator.charAt(0) in both precise overloads; they must
     * stay compile-time constants for the case labels to compile.
     */
    private static final char SUB = '-';
    private static final char ADD = '+';
    private static final char MUL = '*';
    private static final char DEV = '/';

}
