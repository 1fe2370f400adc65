package com.pelnotor.xh_handwriting.inner;

import java.util.List;

/**
 * A stroke string's header with its paths parsed.
 */
public class StrokePathInfo extends StrokeInfo {
    private List<PathInfo> pathInfoList;

    public List<PathInfo> getPathInfoList() {
        return pathInfoList;
    }

    public void setPathInfoList(List<PathInfo> pathInfoList) {
        this.pathInfoList = pathInfoList;
    }
}
