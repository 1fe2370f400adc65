/*
 * Source-only int codes for a merge policy: keep local 0, merge both 1, keep the server copy when
 * online 2.
 */
package com.xh.module.doquestion.question.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface MergeType {

    /**
     * 保留本地
     */
    int KEEP_LOCAL = 0;
    /**
     * 合并
     */
    int MERGE = 1;

    /**
     * 联网中取服务器保留
     */
    int KEEP_SERVER = 2;
}
