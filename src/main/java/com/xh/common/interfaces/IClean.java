package com.xh.common.interfaces;

/**
 * A holder of static state that StaticCleanManager releases, e.g. when the user changes.
 */
public interface IClean {
    void clean();
}
