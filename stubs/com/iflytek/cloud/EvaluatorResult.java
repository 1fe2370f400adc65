// Stand-in for the iFlytek MSC speech SDK (com.iflytek.cloud, not served; engine type 2, which the app does not select):
// a result chunk.
package com.iflytek.cloud;

public class EvaluatorResult {
    private final String resultString;

    public EvaluatorResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }
}
