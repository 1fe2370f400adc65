/*
 * Holds a subscription's expiry time and a numeric status code as primitives, so fields never set
 * read back as zero.
 */
package com.xh.abrustu.networkapi.entity;

public class SubscribeEntity {

    private long expireTime;
    private int subscribeStatus;

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public int getSubscribeStatus() {
        return subscribeStatus;
    }

    public void setSubscribeStatus(int subscribeStatus) {
        this.subscribeStatus = subscribeStatus;
    }
}
