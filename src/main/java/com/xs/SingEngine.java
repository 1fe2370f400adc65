/*
 * Routes each JSON message given to ssoundCallBack to notifications and end-result calls of the
 * BaseSingEngine superclass, choosing by which keys the message carries. The keys are tested in a
 * fixed order, so a message with "errId" is handled as an error even if it also carries VAD or
 * "eof" fields. Instances come only from newInstance, since the constructor is private.
 */
package com.xs;

import android.content.Context;

import com.constraint.CoreProvideTypeEnum;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.tt.SSound;
import com.xs.utils.LocalLog;

import org.json.JSONException;
import org.json.JSONObject;

public class SingEngine extends BaseSingEngine {
    private SingEngine(Context context) {
        super(context);
    }

    public static SingEngine newInstance(Context context) {
        AppMethodBeat.i(58146);
        SingEngine engine = new SingEngine(context);
        AppMethodBeat.o(58146);
        return engine;
    }

    @Override
    protected void ssoundCallBack(String callBackTag, String originData) {
        AppMethodBeat.i(58161);
        long startTime = System.currentTimeMillis();
        LocalLog.w("BaseSingEngine", "standard ssoundCallBack: start " + originData + "  thread:" + Thread.currentThread().getId());

        try {
            JSONObject data = new JSONObject(originData);
            // The raw error text goes to updateWssUrl and buildEndResult; when mIsRecordStop is
            // set the engine is stopped before the end result is built.
            if (data.has("errId")) {

                updateWssUrl(originData);
                if (mIsRecordStop) {
                    this.stop();
                }
                buildEndResult(callBackTag,originData);


            } else if (data.has("vad_status") || data.has("sound_intensity")) {


                // optInt yields 0 for a missing key, so a message with only "sound_intensity"
                // updates the volume and fires neither timeout branch. Status 2 with mIsRecordStop
                // stops the engine, then reports a back timeout; status 3 reports a front timeout
                // without stopping.
                int vad_status = data.optInt("vad_status");
                LocalLog.e("vad_status", vad_status + "");
                notifyUpdateVolume(data.optInt("sound_intensity"));

                if (vad_status == 2 && mIsRecordStop) {
                    this.stop();
                    notifyBackVadTimeOut();
                }

                if (vad_status == 3 && mIsRecordStop) {
                    notifyFrontVadTimeOut();
                }

                LocalLog.w("MainActivity_Log", "vad_status: " + data.optInt("vad_status"));


            } else if (data.has("eof")) {
                // "eof" equal to 1 marks the final result and ends the session with code 0; any
                // other value is passed on as an interim result.
                if (data.optInt("eof") == 1) {
                    notifyResult(data);
                    buildEndResult(0, "success",callBackTag);
                    ssound_log(data);
                } else {
                    notifyRealTimeEval(data);
                }
            } else {

                // A message carrying none of the tested keys is handled as a final result.
                notifyResult(data);
                buildEndResult(0, "success",callBackTag);
                ssound_log(data);
            }
        } catch (JSONException e) {
            // Text that is not valid JSON ends the session with code 70001 and is logged raw
            // through SSound.
            buildEndResult(70001, "server result string error");
            LocalLog.w("MainActivity_Log", "result: " + originData);
            SSound.ssound_log(mEngineState, "Error resault can't covert to json: " + originData);
            e.printStackTrace();
        }

        LocalLog.w("BaseSingEngine", "standard ssoundCallBack: end   thread:" + Thread.currentThread().getId() + "  time:  " + (System.currentTimeMillis() - startTime));
        AppMethodBeat.o(58161);
    }

    private void ssound_log(JSONObject data) {
        AppMethodBeat.i(58163);
        // Forwarded only when mResultTag equals the NATIVE value of CoreProvideTypeEnum.
        if (mResultTag != null && mResultTag.equals(CoreProvideTypeEnum.NATIVE.getValue())) {
            SSound.ssound_log(mEngineState, data.toString());
        }
        AppMethodBeat.o(58163);
    }
}
