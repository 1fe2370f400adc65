// Stand-in for the Tencent TAI oral-evaluation SDK (com.tencent.taisdk, not served):
// the result of one evaluation.
package com.tencent.taisdk;

import java.util.List;

public class TAIOralEvaluationRet {
    public String sessionId;
    public String requestId;
    public double suggestedScore;
    public double pronAccuracy;
    public double pronFluency;
    public double pronCompletion;
    public List<TAIOralEvaluationWord> words;
    /** one entry a keyword: 1 said, 0 not */
    public List<Integer> keywordHits;
}
