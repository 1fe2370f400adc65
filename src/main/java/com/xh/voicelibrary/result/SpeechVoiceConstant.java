/*
 * Defines a shared, semicolon-separated content filter string.
 */
package com.xh.voicelibrary.result;

public class SpeechVoiceConstant {
    public static String CONTENT_FILTER = "sil;silv;fil";
}
