/*
 * Holds a final result's return code and total score, and prints both with Chinese labels.
 */
package com.xh.voicelibrary.result;

public class FinalResult extends Result{

    public int ret;
    public float total_score;

    @Override
    public String toString() {
        return "返回值：" + ret + "，总分：" + total_score;
    }
}
