package com.xh.common.interfaces;

/**
 * Told when the work before opening an exercise page (download, question selection, ...) starts
 * and ends, so that the caller shows and hides its progress.
 */
public interface OnJump2DoExercisePageListener {
    void onShowProgress();

    void onHideProgress();
}
