/*
 * Integer constants 1 to 5 that pick an engine, plus an empty Type annotation kept only in source.
 */
package com.xh.voicengine.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface EngineType {
    int SSOUND = 1;
    int XFYUN = 2;
    int CHIVOX = 3;
    int SSOUND_PRO = 4;
    int TAI=5;

    @Retention(value = RetentionPolicy.SOURCE)
    @interface Type {

    }
}
