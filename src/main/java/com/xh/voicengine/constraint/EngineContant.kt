package com.xh.voicengine.constraint

/**
 * 评测SDK常量参数类
 *
 * @property SSOUNT_CORE_TRPE_WORD   单词评测
 * @property SSOUNT_CORE_TRPE_WORD_PRO    专业单词评测
 * @property SSOUNT_CORE_TRPE_SENT 句子评测
 * @property SSOUNT_CORE_TRPE_SENT_PRO 专业句子评测
 * @property SSOUNT_CORE_TRPE_PRED 预定义句子评测
 * @property SSOUNT_CORE_TRPE_PCHA 自由句子评测
 * @property SSOUNT_CORE_TRPE_PICT 段落评测
 *
 * @property XFYUN_CORE_TRPE_SENT 句子评测
 * @property XFYUN_CORE_TRPE_PRED 预定义句子评测
 * @property XFYUN_CORE_TRPE_PCHA 自由句子评测
 * @property XFYUN_CORE_TRPE_PICT 段落评测
 *
 * @property CHIVOX_CORE_TRPE_WORD    单词评测
 * @property CHIVOX_CORE_TRPE_SENT    句子评测
 * @property CHIVOX_CORE_TRPE_PRED    预定义句子评测
 * @property CHIVOX_CORE_TRPE_PCHA    自由句子评测
 * @property CHIVOX_CORE_TRPE_PICT     段落句子评测
 * @property CHIVOX_CORE_TRPE_PICT_SENTENCE 自由句子段落评测
 *
 * @property TIMING_PERIOD 定时器周期
 */
interface EngineContant {

    /**
     * These are plain vals, not const, so Java callers reach them through EngineContant.Companion
     * getters and annotations cannot use them.
     */
    companion object {

        //******************************************
        //思必驰评测类型
        //******************************************
        val SSOUNT_CORE_TRPE_WORD = "en.word.score"                //单词评测
        val SSOUNT_CORE_TRPE_WORD_PRO = "en.word_ntv.score"        //专业单词评测
        val SSOUNT_CORE_TRPE_SENT = "en.sent.score"                //句子评测
        val SSOUNT_CORE_TRPE_SENT_PRO = "en.sent_ntv.score"         //专业句子评测
        val SSOUNT_CORE_TRPE_PRED = "en.pred.score"                //预定义句子评测
        val SSOUNT_CORE_TRPE_PCHA = "en.pcha.score"                //自由句子评测
        val SSOUNT_CORE_TRPE_PICT = "en.pict.score"                //段落评测

        //******************************************
        //讯飞音评测类型
        //******************************************
        val XFYUN_CORE_TRPE_SENT = "read_sentence"                 //句子评测
        /**
         * PRED, PCHA and PICT all hold read_chapter, so code cannot tell these three types apart
         * by their value.
         */
        val XFYUN_CORE_TRPE_PRED = "read_chapter"                  //预定义句子评测
        val XFYUN_CORE_TRPE_PCHA = "read_chapter"                  //自由句子评测
        val XFYUN_CORE_TRPE_PICT = "read_chapter"                  //段落评测

        //******************************************
        //驰声评测类型
        //******************************************
        val CHIVOX_CORE_TRPE_WORD = "en.word.score"                //单词评测
        /**
         * The CHIVOX WORD and SENT strings equal the SSOUNT ones, so the string alone does not
         * show which engine it belongs to.
         */
        val CHIVOX_CORE_TRPE_SENT = "en.sent.score"                //句子评测
        val CHIVOX_CORE_TRPE_PRED = "en.pred.exam"                //预定义句子评测
        val CHIVOX_CORE_TRPE_PCHA = "en.sent.rec"                  //自由句子评测
        val CHIVOX_CORE_TRPE_PICT = "en.prtl.exam"                //段落评测一句一句检测
        val CHIVOX_CORE_TRPE_PICT_SENTENCE = "en.sent.recscore"    //段落评测整段检测

        /**
         * Declared as a Long so it fits Long-typed timer periods without conversion.
         */
        val TIMING_PERIOD = 1000L
    }

}
