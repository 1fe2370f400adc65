/*
 * Serializable per-item state wrapping the ResourceBean given at construction, plus display flags,
 * the question data to start from and a work id. The wrapped resource has no setter, so it stays
 * the one passed in, and isOptional defers to it.
 */
package com.xh.module.doquestion.bean;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.module.doquestion.question.api.IQuestionData;

import java.io.Serializable;

public class ItemData implements Serializable {
    private static final long serialVersionUID = -1L;
    private boolean showLecture;
    private boolean haveRevise;
    /**
     * Boxed so that null can mean not yet chosen, distinct from false; callers must check for null
     * before unboxing the result of isExpand.
     */
    private Boolean isExpand = null;
    /**
     * Declared as an interface type, so serializing this item succeeds only if the implementation
     * assigned here is itself Serializable.
     */
    private IQuestionData initData;
    private ResourceBean info;
    private String workId;

    public ItemData(ResourceBean info) {
        this.info = info;
    }

    public ResourceBean getInfo() {
        return info;
    }

    public IQuestionData getInitData() {
        return initData;
    }

    public void setInitData(IQuestionData initData) {
        this.initData = initData;
    }

    public String getWorkId() {
        return workId;
    }

    public void setWorkId(String workId) {
        this.workId = workId;
    }

    public boolean isShowLecture() {
        return showLecture;
    }

    public void setShowLecture(boolean showLecture) {
        this.showLecture = showLecture;
    }

    public boolean isHaveRevise() {
        return haveRevise;
    }

    public void setHaveRevise(boolean haveRevise) {
        this.haveRevise = haveRevise;
    }

    public Boolean isExpand() {
        return isExpand;
    }

    public void setExpand(Boolean expand) {
        isExpand = expand;
    }

    public boolean isOptional() {
        AppMethodBeat.i(77745);
        // A null resource counts as not optional rather than throwing.
        boolean isOptional = info != null && info.isOptional();
        AppMethodBeat.o(77745);
        return isOptional;
    }
}
