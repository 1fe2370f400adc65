/*
 * Creates the concrete scene for each scene kind, mostly the Old scene classes, with
 * QTQuestionBankScene and QTWrongBookScene used for the question-bank and wrong-book kinds. Every
 * method ignores qtQuestion and returns a new instance per call. S is picked by the caller and the
 * cast is unchecked under erasure, so a mismatched S fails with ClassCastException where the
 * caller uses the result, not here.
 */
package com.xh.questiontype.old

import com.xh.questiontype.AbsSceneFactory
import com.xh.questiontype.bean.QTQuestion
import com.xh.questiontype.scene.QTBaseScene
import com.xh.questiontype.scene.QTQuestionBankScene
import com.xh.questiontype.scene.QTWrongBookScene

class QTOldSceneFactory: AbsSceneFactory() {
    override fun<S: QTBaseScene> initBrowseScene(qtQuestion: QTQuestion): S {
        return QTBrowseSceneOld() as S
    }

    override fun <S : QTBaseScene> initDoingScene(qtQuestion: QTQuestion): S {
        return QTDoingSceneOld() as S
    }

    override fun<S: QTBaseScene> initProofreadScene(qtQuestion: QTQuestion): S {
        return QTProofreadSceneOld() as S
    }

    override fun<S: QTBaseScene> initReviseScene(qtQuestion: QTQuestion): S {
        return QTReviseSceneOld() as S
    }

    override fun<S: QTBaseScene> initSubmitScene(qtQuestion: QTQuestion): S {
        return QTSubmitSceneOld() as S
    }

    override fun<S: QTBaseScene> initFinishScene(qtQuestion: QTQuestion): S {
        return QTFinishSceneOld() as S
    }

    override fun <S : QTBaseScene> initQuestionBankScene(qtQuestion: QTQuestion): S {
        return QTQuestionBankScene() as S
    }

    override fun <S : QTBaseScene> initCorrectSingleScene(qtQuestion: QTQuestion): S {
        return QTCorrectSingleSceneOld() as S
    }

    override fun <S : QTBaseScene> initCorrectAllScene(qtQuestion: QTQuestion): S {
        return QTCorrectAllSceneOld() as S
    }

    /**
     * Revision correction mirrors the correction kinds above, each with its own Old class.
     */
    override fun <S : QTBaseScene> initCorrectReviseSingleScene(qtQuestion: QTQuestion): S {
        return QTCorrectReviseSingleSceneOld() as S
    }

    override fun <S : QTBaseScene> initCorrectReviseAllScene(qtQuestion: QTQuestion): S {
        return QTCorrectReviseAllSceneOld() as S
    }

    /**
     * Correcting a single question builds a different class from initCorrectSingleScene above.
     */
    override fun<S: QTBaseScene> initCorrectQuestionSingleScene(qtQuestion: QTQuestion): S {
        return QTCorrectSingleQuestionSceneOld() as S
    }

    override fun<S: QTBaseScene> initCorrectReviseQuestionSingleScene(qtQuestion: QTQuestion): S {
        return QTCorrectReviseQuestionSingleSceneOld() as S
    }

    override fun <S : QTBaseScene> initWrongBookScene(qtQuestion: QTQuestion): S {
        return QTWrongBookScene() as S
    }

    /**
     * Kinds without a scene of their own get the same browse scene as initBrowseScene.
     */
    override fun <S : QTBaseScene> initOtherScene(qtQuestion: QTQuestion): S {
        return QTBrowseSceneOld() as S
    }
}
