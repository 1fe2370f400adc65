/*
 * Source-only consecutive int view types for a tag list: title 0, common 1, add-new 2.
 */
package com.xh.module.doquestion.question.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface TagViewType {
    int TITLE_VIEW = 0;
    int COMMON_VIEW = TITLE_VIEW + 1;
    int ADD_NEW_VIEW = COMMON_VIEW + 1;
}
