/*
 * Mutable settings for repeated audio: the remaining play count and the millisecond gap between
 * plays. AudioMediaPlayerController lowers repeatCount in place as it plays, so a reused instance
 * keeps the lowered count.
 */
package com.xh.abrustu.pk.media;

public class AudioMediaPlayerConfig {

    int repeatCount;//重复播放次数
    long intervalTime;//每次播放间隔时长 ms单位

    public AudioMediaPlayerConfig(int repeatCount, long intervalTime) {
        this.repeatCount = repeatCount;
        this.intervalTime = intervalTime;
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    public long getIntervalTime() {
        return intervalTime;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public void setIntervalTime(long intervalTime) {
        this.intervalTime = intervalTime;
    }
}
