// Stand-in for the Tencent TAI oral-evaluation SDK (com.tencent.taisdk, not served):
// the parameters of one evaluation.
package com.tencent.taisdk;

import android.content.Context;

public class TAIOralEvaluationParam {
    public Context context;
    public String appId;
    public String secretId;
    public String secretKey;
    public String sessionId;
    /** words to score, "|" between the items of a list */
    public String refText;
    /** keywords, "|" between them */
    public String keyword;
    /** where the recording is kept, or null */
    public String audioPath;
    public int evalMode;
    /** leniency 1.0 (strict) .. 4.0 */
    public double scoreCoeff = 1.0;
    public int timeout;
    public int retryTimes;
}
