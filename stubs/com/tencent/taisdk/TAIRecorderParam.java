// Stand-in for the Tencent TAI oral-evaluation SDK (com.tencent.taisdk, not served):
// how the microphone is read.
package com.tencent.taisdk;

public class TAIRecorderParam {
    /** bytes read from the microphone at a time */
    public int fragSize = 1024;
}
