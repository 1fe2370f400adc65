/*
 * Question-bank scene on the base layout that only adds listening controls for listening questions
 * and otherwise adds nothing.
 */
package com.xh.questiontype.scene;

import com.xh.questiontype.R;

public class QTQuestionBankScene extends QTBaseScene {

    @Override
    protected int layoutId() {
        return R.layout.qt_layout_base_scene;
    }

    @Override
    protected void initView() {
        if (isListeningQuestionType()) {
            listeningOperation(mSceneRoot);
        }
    }
}
