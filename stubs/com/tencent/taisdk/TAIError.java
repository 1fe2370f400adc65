// Stand-in for the Tencent TAI oral-evaluation SDK (com.tencent.taisdk, not served):
// an evaluation that failed.
package com.tencent.taisdk;

public class TAIError {
    public int code;
    public String desc;
    public String requestId;

    public TAIError(int code, String desc, String requestId) {
        this.code = code;
        this.desc = desc;
        this.requestId = requestId;
    }
}
