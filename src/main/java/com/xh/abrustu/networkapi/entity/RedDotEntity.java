/*
 * A single count from the server; it is boxed, so it may be null and must be checked before
 * unboxing.
 */
package com.xh.abrustu.networkapi.entity;

public class RedDotEntity {
    private Integer count;

    public Integer getCount() {
        return count;
    }
}
