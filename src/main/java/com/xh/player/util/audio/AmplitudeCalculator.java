package com.xh.player.util.audio;

import java.util.Random;

/**
 * 音频振幅计算
 *
 */
public class AmplitudeCalculator {
    public static final float MAX_WAVE_VALUE = 90;

    private static final int MIN_DB = 14;
    private static final int BASE = 450;    // 平均音波后数据的基数

    private double [] dbHistory = new double[4];
    private Random random = new Random();

    public AmplitudeCalculator() {

    }

    /**
     * 计算麦克风振幅数据,同时更新历史数据
     * @param amplitude pcm数据的绝对值平均之后数据
     * @param index 当前数据序号,用于定位历史数据位置
     * @return 平滑后的振幅值
     */
    public int calculateAmplitude(double amplitude, int index) {
        // Math.log is the natural log, so an amplitude of 4500 gives aL = 10 and about 46 (20 × ln
        // 10).
        double aL = amplitude / BASE;
        int count = dbHistory.length;
        double ad = aL > 1 ? 20 * Math.log(aL) : 0;
        dbHistory[index % count] = ad;
        // Only the slots filled so far, up to and including the current index, are averaged.
        count = Math.min(dbHistory.length, index + 1);
        int sd = 0;
        for (int i = 0; i < count; i++) {
            sd += dbHistory[i] * dbHistory[i];
        }
        float result = (float) (count != 0 ? Math.sqrt(sd / count) : ad);
        // Quiet results at or below 14 become 14, 17, 20 or 23 at random.
        result = result <= MIN_DB ? MIN_DB + (random.nextInt(4)) * 3 : result;
        return (int) result;
    }

    /**
     * 根据采样最大值计算振幅
     * @param maxSort 采样数据的最大值
     * @return 振幅值
     */
    public int calculateAmplitude(short maxSort){
        double aL = maxSort / (double) BASE;
        aL =  aL > 1 ? 20 * Math.log(aL) : 0;
        return (int) aL;
    }
}
