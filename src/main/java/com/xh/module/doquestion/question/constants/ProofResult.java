/*
 * Source-only int codes for a proofread outcome: none 0, right 1, error 2, half 3.
 */
package com.xh.module.doquestion.question.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ProofResult {
    int NONE = 0;
    int RIGHT = 1;
    int ERROR = 2;
    int HALF = 3;
}
