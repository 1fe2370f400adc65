/*
 * Holds score adjustment settings shared by every handler and applies them. changeWord raises one
 * character's score by a weight tier and lifts whitelisted characters to a floor; changeScore
 * either passes the total through or averages the adjusted word scores.
 */
package com.xh.voicengine.result

import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.voicengine.entity.MeasureResult
import com.xh.voicengine.entity.Weight

/**
 * Function: Change student's voice score to what we want
 */
object MagicChangeUtil {

    //从大到小排序的权重list
    var weights: MutableList<Weight>?=null
        set(value) {
            AppMethodBeat.i(12159)
            // Sorts the caller's own list in place, highest threshold first, so that firstOrNull
            // in changeWord finds the highest tier not above a score.
            if(value != null && value.size > 1)
                value.sortByDescending { it.score }

            field = value
            AppMethodBeat.o(12159)
        }

    //白名单列表
    var whiteList: List<String>? = null

    /**
     * score:原始分数
     */
    fun changeWord(char: String, score: Int): MeasureResult.MeasureWord {
        AppMethodBeat.i(12172)
        var result = score
        // Example with tiers 80 (+5) and 60 (+10): raw 85 becomes 90, raw 70 becomes 80, raw 50
        // matches no tier and stays 50; any sum above 99 is capped at 99.
        weights?.firstOrNull { it.score <= score }?.run {
            result += scale
            if(result > 99)
                result = 99
        }

        // The whitelist floor runs after the weight step, so a whitelisted raw 50 with no matching
        // tier returns 60.
        if(result < 60 && whiteList?.contains(char) == true)
            result = 60

        AppMethodBeat.o(12172)
        return MeasureResult.MeasureWord(char,result)
    }

    /**
     * 计算平均分
     */
    fun changeScore(score:Int?,wordList:List<MeasureResult.MeasureWord>?,useOriginScore:Boolean = false): Int? {
        AppMethodBeat.i(12179)
        //使用原始分数时直接返回
        if(useOriginScore) {
            AppMethodBeat.o(12179)
            return score
        }

        var ret = score
        wordList?.apply {
            if(size > 0){
                var totalScore = 0
                for(word in wordList){
                    totalScore += word.score
                }

                // Integer division truncates, so 85, 70 and 60 give 71; a null or empty list keeps
                // the incoming score.
                ret = totalScore / size
            }
        }

        AppMethodBeat.o(12179)
        return ret
    }

}
