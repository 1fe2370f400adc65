/*
 * Builds the rich-text question model used for display from the module's question interfaces.
 * getQuestion sets display flags from the client and scene type, then calls getQuestionEntity,
 * which copies the stem fields, picks a proofread type from the system type and maps each answer
 * through getQuestionAnswer, where large stored blank scores are scaled down. The object keeps no
 * state, and each call creates new objects.
 */
package com.xh.module.doquestion.question.view

import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.module.doquestion.question.api.IQuestionAnswer
import com.xh.module.doquestion.question.api.IQuestionInfo
import com.xh.module.doquestion.question.api.IQuestionStem
import com.xh.module.doquestion.question.bean.YzyQtQuestion
import com.xh.questiontype.bean.QTQuestion
import com.xh.questiontype.bean.QTQuestionAnswer
import com.xh.questiontype.bean.QTQuestionContent
import com.xh.questiontype.bean.QTQuestionEntity

object QuestionUtils {
  /** 分数基数  */
  private const val BASE_SCORE: Long = 10000

  /** 最小分数  */
  private const val MIN_SCORE = 0.1

  /**
   * [IQuestionInfo] 获取 [QTQuestion]
   * @param info 题目结构
   * @param clientType 客户端类型
   * @param sceneType 场景类型
   * @return 富文本题目实例
   */
  fun getQuestion(
    info: IQuestionInfo,
    clientType: Int,
    sceneType: Int
  ): QTQuestion {
    // The AppMethodBeat i and o calls mark method entry and exit for the trace tool and are paired
    // around the body.
    AppMethodBeat.i(115716)
    val qtQuestion = YzyQtQuestion()
    // Client type 1 always shows the answer and the explanation and leaves the similar-question
    // flag untouched; other clients hide the explanation and take the other two flags from info.
    if (clientType == 1) {
      // 客户端类型为1时直接展示答案和解析
      qtQuestion.setShowExplain(true)
      qtQuestion.setShowAnswer(true)
    } else {
      qtQuestion.setShowExplain(false)
      // Comparing against TRUE treats a null flag as false.
      qtQuestion.setShowAnswer(java.lang.Boolean.TRUE == info.isShowAnswer)
      qtQuestion.setShowSimilarQuestion(info.isShowSimilarQuestion)
    }
    qtQuestion.clientType = clientType
    qtQuestion.sceneType = sceneType
    qtQuestion.setAutoProofreadMatchCase(info.isMatchCase)
    qtQuestion.setHideStem(false)
    qtQuestion.setShowCountdown(false)
    qtQuestion.setOldStyle(false)
    qtQuestion.qtQuestionEntity = getQuestionEntity(info.stem, info.answers)
    // Only scene types 5 and 7 start expanded; otherwise the expand flag keeps the model's
    // default.
    if (sceneType == 5
      || sceneType == 7
    ) {
      qtQuestion.setExpand(true)
    }
    AppMethodBeat.o(115716)
    return qtQuestion
  }

  /**
   * [IQuestionStem] 获取 [QTQuestionEntity]
   * @param stem 题干
   * @param answers 答案
   * @return 富文本题目实例
   */
  private fun getQuestionEntity(
    stem: IQuestionStem,
    answers: List<IQuestionAnswer>
  ): QTQuestionEntity {
    AppMethodBeat.i(115722)
    val entity = QTQuestionEntity()
    entity.questionContent = QTQuestionContent().apply {
      questionId = stem.questionId
      parentQuestionId = stem.parentId
      stemContent = stem.stemContent
      stemContentType = stem.stemContentType
      fileDrawingUrl = stem.drawingUrl
      fileListeningUrl = stem.listeningUrl
      explainContent = stem.explainContent
      explainContentType = stem.explainContentType
      sonQuestionIds = stem.sonQuestionIds
      // 题目类型
      val systemType = stem.systemType
      questionSystemType = systemType
      // 处理自动批改的走法
      proofreadType = getProofreadType(systemType)
      // 学科
      subjectType = stem.subjectId
      // 处理选项
      val count = answers.size
      // With no answers, answerFileList is not assigned at all; otherwise the list is presized to
      // count and keeps the input order.
      if (count > 0) {
        val questionAnswers = ArrayList<QTQuestionAnswer>(count)
        answers.forEach {
          questionAnswers.add(getQuestionAnswer(it))
        }
        answerFileList = questionAnswers
      }
    }
    AppMethodBeat.o(115722)
    return entity
  }

  /**
   * [IQuestionAnswer] 获取 [QTQuestionAnswer]
   * @param answer 答案
   * @return 答案实例
   */
  private fun getQuestionAnswer(answer: IQuestionAnswer): QTQuestionAnswer {
    AppMethodBeat.i(115724)
    val questionAnswer = QTQuestionAnswer().apply {
      index = answer.index
      inputType = answer.inputType
      optionsNum = answer.optionsNum
      answerContent = answer.answerContent
      answerContentType = answer.answerContentType
      keyboardType = answer.keyboard
      score = getNotScoreDouble(answer.blankScore)
    }
    AppMethodBeat.o(115724)
    return questionAnswer
  }

  /**
   * 获取实际分数
   * @param score 转换前的分数
   * @return 转换后的分数
   */
  private fun getNotScoreDouble(score: Double): Double {
    AppMethodBeat.i(115730)
    val result = score
    // The threshold is MIN_SCORE * BASE_SCORE = 1000.0: a stored 25000 becomes 2.5, while 500 is
    // below it and is returned unchanged.
    val converted = if (result >= MIN_SCORE * BASE_SCORE) {
      makeScoreToOriginDouble(score)
    } else result
    AppMethodBeat.o(115730)
    return converted
  }

  /**
   * 根据题目类型获取批改类型
   * @param systemType 题目类型
   * @return 批改类型
   */
  private fun getProofreadType(systemType: Int): Int = when (systemType) {
    // System types 1, 2, 4 and 10 map to proofread type 2; every other value, including unknown
    // ones, maps to 1.
    1, 2, 4, 10 -> 2
    else -> 1
  }

  /**
   * 把默认分数转换为原始分数
   * @param code 需要转换的分数
   * @return 返回转换后的原始小数分数
   */
  private fun makeScoreToOriginDouble(code: Double) = code / BASE_SCORE
}
