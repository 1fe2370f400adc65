/*
 * Builds file paths for text-to-speech audio under the app's external files directory, inside a
 * per-lesson folder voices/<lessonNo>/. getVoicesDbPath gives a fixed .wav name.
 * getVoicesDbActualPath adds a random UUID, so each call names a new file, and picks the extension
 * from the engine delegate type. Its two-argument overload uses VoiceEngine's default delegate
 * type.
 */
package com.xh.common.spellword.common.util;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.exception.GetUserInfoException;
import com.xh.common.util.Utils;
import com.xh.voicengine.VoiceEngine;
import com.xh.xhcore.common.base.XhBaseApplication;

import java.io.File;
import java.util.UUID;

public class VoiceEngineUtils {

    /**
     * 返回生成文本转语音集合的文件的路径，获取目录失败时返回 null
     */
    public static String getVoicesDbPath(String lessonNo, String voiceType) {
        AppMethodBeat.i(144374);
        String voicePath;
        try {
            voicePath = Utils.getExternalFilesDir(XhBaseApplication.mContext) + File.separator + "voices" + File.separator + lessonNo + File.separator;
        } catch (GetUserInfoException e) {
            e.printStackTrace();
            // The exit call comes before this early return so that the enter and exit trace calls
            // stay paired.
            AppMethodBeat.o(144374);
            return null;
        }
        // For lessonNo "L1" and voiceType "en", the result ends in voices/L1/en.wav.
        String voiceFilePath = voicePath + voiceType + ".wav";
        AppMethodBeat.o(144374);
        return voiceFilePath;
    }

    public static String getVoicesDbActualPath(String lessonNo, String params) throws GetUserInfoException {
        AppMethodBeat.i(144377);
        String voicePath = getVoicesDbActualPath(lessonNo, params, VoiceEngine.getDefEngineDelegateType());
        AppMethodBeat.o(144377);
        return voicePath;
    }

    /**
     * Unlike getVoicesDbPath, this lets GetUserInfoException reach the caller instead of returning
     * null.
     */
    public static String getVoicesDbActualPath(String lessonNo, String params, int engineDelegateType) throws GetUserInfoException {
        AppMethodBeat.i(144380);
        String voicePath = Utils.getExternalFilesDir(XhBaseApplication.mContext) + File.separator + "voices" + File.separator + lessonNo + File.separator;
        // 引擎类型 5 生成 mp3，其余生成 wav
        String voiceFilePath = voicePath + params + UUID.randomUUID().toString() + (engineDelegateType == 5 ? ".mp3" : ".wav");
        
        AppMethodBeat.o(144380);
        return voiceFilePath;
    }

    public static String getVoicesFileName(String params) {
        AppMethodBeat.i(144382);
        // Gives only params plus a UUID, with no directory and no extension.
        String name = params + UUID.randomUUID().toString();
        AppMethodBeat.o(144382);
        return name;
    }

}
