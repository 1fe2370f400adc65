/*
 * Holds the scene codes that LearnSpellWordLayout compares against
 * LayoutDataSourceBean.getScene().
 */
package com.xh.common.spellword.common.view;

public interface SpellWordConstant {
    
    interface Scene {
        int DO_SCENE = 100;      //学习场景
        int BROWE_SCENE = 101;   //浏览场景
        int SUBMIT_SCENE = 101;  //提交场景

    }

}
