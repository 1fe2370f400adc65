/*
 * Maps an engine type and a voice type to the core-type string that engine expects.
 * convertCoreType picks one private table per engine. Each table is a when over voiceType and ends
 * in a sentence-core default, so any voice type yields a string. An engine value not listed
 * returns the literal "mismatch" instead of throwing, and callers must check for it.
 */
package com.xh.voicengine.utils

import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.voicengine.annotation.EngineType
import com.xh.voicengine.constraint.EngineContant

object EngineConvert {
    fun convertCoreType(engineType:Int,voiceType:Int): String {
        AppMethodBeat.i(12404)
        // The branch order only dispatches. The per-engine functions alone decide the result for
        // each voiceType.
        val coreType = when(engineType){
            EngineType.CHIVOX->{
                convertByChivox(voiceType)
            }
            EngineType.SSOUND->{
                convertBySSound(voiceType)
            }
            EngineType.SSOUND_PRO->{
                convertBySSoundPro(voiceType)
            }
            EngineType.XFYUN->{
                convertByXfyun(voiceType)
            }
            else->{
                "mismatch"
            }
        }
        AppMethodBeat.o(12404)
        return coreType
    }

    private fun convertByXfyun(voiceType: Int): String {
        AppMethodBeat.i(12411)
        // Voice types 4 and 5 share the PICT core. Type 1, type 6 and any unlisted value fall to
        // the sentence core.
        val coreType = when(voiceType){
            2->{
                EngineContant.XFYUN_CORE_TRPE_PRED
            }
            3->{
                EngineContant.XFYUN_CORE_TRPE_PCHA
            }
            4,5->{
                EngineContant.XFYUN_CORE_TRPE_PICT
            }
            else->{
                EngineContant.XFYUN_CORE_TRPE_SENT
            }
        }
        AppMethodBeat.o(12411)
        return coreType
    }

    private fun  convertBySSound(voiceType: Int):String{
        AppMethodBeat.i(12417)
        // Type 1 and any unlisted value both reach SSOUNT_CORE_TRPE_SENT. Types 4 and 5 share
        // PICT.
        val coreType = when(voiceType){
            1->{EngineContant.SSOUNT_CORE_TRPE_SENT}
            2->{EngineContant.SSOUNT_CORE_TRPE_PRED}
            3->{EngineContant.SSOUNT_CORE_TRPE_PCHA}
            4,5->{EngineContant.SSOUNT_CORE_TRPE_PICT}
            6->{EngineContant.SSOUNT_CORE_TRPE_WORD}
            else->{
                EngineContant.SSOUNT_CORE_TRPE_SENT
            }
        }
        AppMethodBeat.o(12417)
        return coreType
    }

    private fun  convertBySSoundPro(voiceType: Int):String{
        AppMethodBeat.i(12421)
        // This table differs from convertBySSound only for types 1 and 6, which take the _PRO
        // constants. Unlisted values fall back to the non-pro SSOUNT_CORE_TRPE_SENT, so voiceType
        // 0 and voiceType 1 give different cores here.
        val coreType = when(voiceType){
            1->{EngineContant.SSOUNT_CORE_TRPE_SENT_PRO}
            2->{EngineContant.SSOUNT_CORE_TRPE_PRED}
            3->{EngineContant.SSOUNT_CORE_TRPE_PCHA}
            4,5->{EngineContant.SSOUNT_CORE_TRPE_PICT}
            6->{EngineContant.SSOUNT_CORE_TRPE_WORD_PRO}
            else->{
                EngineContant.SSOUNT_CORE_TRPE_SENT
            }
        }
        AppMethodBeat.o(12421)
        return coreType
    }

    private fun convertByChivox(voiceType: Int): String {
        AppMethodBeat.i(12427)
        // This is the only table that separates 4 from 5: type 5 gets
        // CHIVOX_CORE_TRPE_PICT_SENTENCE.
        val coreType = when(voiceType){
            1->{EngineContant.CHIVOX_CORE_TRPE_SENT}
            2->{EngineContant.CHIVOX_CORE_TRPE_PRED}
            3->{EngineContant.CHIVOX_CORE_TRPE_PCHA}
            4->{EngineContant.CHIVOX_CORE_TRPE_PICT}
            5->{
                EngineContant.CHIVOX_CORE_TRPE_PICT_SENTENCE}
            6->{EngineContant.CHIVOX_CORE_TRPE_WORD}
            else->{
                EngineContant.CHIVOX_CORE_TRPE_SENT
            }
        }
        AppMethodBeat.o(12427)
        return coreType
    }
}
