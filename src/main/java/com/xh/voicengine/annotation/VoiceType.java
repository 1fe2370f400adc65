/*
 * Integer constants 1 to 8 that select a voice type, plus an empty Type annotation dropped after
 * compilation.
 */
package com.xh.voicengine.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface VoiceType {
    int SENT = 1;
    int PRED = 2;
    int PCHA = 3;
    int PICT = 4;
    int PICT_SENTENCE = 5;
    int READ_WORD = 6;
    int READ_SENTENCE = 7;
    int READ_CHAPTER = 8;


    @Retention(value = RetentionPolicy.SOURCE)
    @interface Type {

    }
}
