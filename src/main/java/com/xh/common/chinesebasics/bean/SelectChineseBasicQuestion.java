package com.xh.common.chinesebasics.bean;

import com.xh.common.spellword.bean.SelectSpellWordsQuestion;

/**
 * 语文基础题型
 */
public class SelectChineseBasicQuestion extends SelectSpellWordsQuestion {

}
