/*
 * Groups int codes for a work item's state: not done is 0, and the finished states for
 * proofreading, uploading, upload-needed and results-seen are 12 to 15, all in a source-retained
 * annotation.
 */
package com.xh.module.doquestion.consts;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface DoWorkType {
    /**
     * 未完成
     */
    int NOT_DONE = 0;
    /**
     * 已完成，订单校对中
     */
    int PROOFREADING = 12;
    /**
     * 已完成，订单上传中
     */
    int UPLOADING = 13;
    /**
     * 订单上传失败, 需要可以上传
     */
    int UPLOAD = 14;
    /**
     * 已看结果
     */
    int SEE_RESULTS = 15;
}
