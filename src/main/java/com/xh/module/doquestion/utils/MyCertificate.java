package com.xh.module.doquestion.utils;

/**
 * The handwriting-recognition vendor's licence certificate, which the engine checks when it is
 * created (RecognitionEngine1). The licence is the vendor's and does not ship with this source:
 * no certificate bytes are given, so the engine's licence check refuses.
 */
public class MyCertificate {

    public static byte[] getBytes() {
        return new byte[0];
    }
}
