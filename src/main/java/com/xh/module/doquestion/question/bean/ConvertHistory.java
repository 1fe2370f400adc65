/*
 * Holds a work key, a path and a modification time as a plain mutable record, with no logic beyond
 * getters and setters.
 */
package com.xh.module.doquestion.question.bean;

import com.tencent.matrix.trace.core.AppMethodBeat;

public class ConvertHistory {
    private String workKey;
    private String path;
    private long modifyTime;

    public ConvertHistory() {
        AppMethodBeat.i(94319);
        // Defaults to the construction time in epoch milliseconds; setModifyTime can replace it.
        modifyTime = System.currentTimeMillis();
        AppMethodBeat.o(94319);
    }

    public String getWorkKey() {
        return workKey;
    }

    public void setWorkKey(String workKey) {
        this.workKey = workKey;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }
}
