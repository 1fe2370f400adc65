package com.xh.common.interfaces;

import com.xh.common.http.RequestFailBean;

/**
 * An OnJump2DoExercisePageListener that is also told when selecting the questions failed.
 */
public abstract class AbstractOnJump2DoExercisePageListener implements OnJump2DoExercisePageListener {

    public void failed(RequestFailBean failBean) {
    }
}
