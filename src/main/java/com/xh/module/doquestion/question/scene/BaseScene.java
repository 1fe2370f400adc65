/*
 * Keeps the bound question as a YzyQtQuestion when it is one, and optionally keeps a LinearLayout
 * scene root, before passing initialization on to QTBaseScene. A question of any other type leaves
 * mQuestion as it was.
 */
package com.xh.module.doquestion.question.scene;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.xh.module.doquestion.question.bean.YzyQtQuestion;
import com.xh.questiontype.bean.QTQuestion;
import com.xh.questiontype.scene.QTBaseScene;

public abstract class BaseScene extends QTBaseScene {

    protected LinearLayout mQTSceneRoot;

    protected YzyQtQuestion mQuestion;

    @Override
    public void init(ViewGroup root, QTQuestion question) {
        if (question instanceof YzyQtQuestion) {
            this.mQuestion = (YzyQtQuestion) question;
        }
        super.init(root, question);
    }

    /**
     * Stores the scene root first, then calls the two-argument init, which checks the type again
     * and then calls the parent init.
     */
    public void init(LinearLayout sceneRoot, ViewGroup root, QTQuestion question) {
        this.mQTSceneRoot = sceneRoot;
        if (question instanceof YzyQtQuestion) {
            this.mQuestion = (YzyQtQuestion) question;
        }
        init(root, question);
    }
}
