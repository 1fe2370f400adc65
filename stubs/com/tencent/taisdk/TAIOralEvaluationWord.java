// Stand-in for the Tencent TAI oral-evaluation SDK (com.tencent.taisdk, not served):
// one scored word. matchTag: 0 matched, 1 added, 2 missing, 3 mispronounced.
package com.tencent.taisdk;

import java.util.List;

public class TAIOralEvaluationWord {
    public String word;
    public String referenceWord;
    public int matchTag;
    public double pronAccuracy;
    public double pronFluency;
    public List<String> phoneInfos;
}
