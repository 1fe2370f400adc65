/*
 * Defines a shared, mutable integer array of content filter values.
 */
package com.xh.voicelibrary.result;

public class OralVoiceConstant {
    public static int[] CONTENT_FILTER = new int[]{4};
}
