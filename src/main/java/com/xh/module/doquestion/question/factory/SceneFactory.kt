/*
 * Supplies the question-type library's base factory with its scenes. It returns a plain doing
 * scene and this module's ProofreadScene, each created fresh on every call. The question argument
 * is not read.
 */
package com.xh.module.doquestion.question.factory

import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.module.doquestion.question.scene.OnSceneListener
import com.xh.module.doquestion.question.scene.ProofreadScene
import com.xh.questiontype.bean.QTQuestion
import com.xh.questiontype.scene.QTBaseScene
import com.xh.questiontype.scene.QTDoingScene
import com.xh.questiontype.scene.QTSceneFactory

internal class SceneFactory : QTSceneFactory() {
    private var onSceneListener: OnSceneListener? = null

    fun setOnSceneListener(onSceneListener: OnSceneListener?) {
        this.onSceneListener = onSceneListener
    }

    override fun <S : QTBaseScene> initDoingScene(qtQuestion: QTQuestion): S {
        AppMethodBeat.i(113936)
        // The cast to S is unchecked. A caller's S must be QTDoingScene or a supertype, or using
        // the result throws ClassCastException.
        val scene = QTDoingScene() as S
        AppMethodBeat.o(113936)
        return scene
    }

    override fun <S : QTBaseScene> initProofreadScene(qtQuestion: QTQuestion): S {
        AppMethodBeat.i(113941)
        val scene = ProofreadScene() as S
        AppMethodBeat.o(113941)
        return scene
    }
}
