package com.xh.common.chinesebasics.common.http;

/**
 * The Chinese-basics selection reads the same answer envelope as the spell-word one.
 */
public class BaseResponseBeanHelper extends com.xh.common.spellword.common.http.BaseResponseBeanHelper {
}
