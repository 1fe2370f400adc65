/*
 * Serializable result with two Boolean flags; they stay null when unset, and unboxing a null one
 * in a condition throws NullPointerException.
 */
package com.xh.abrustu.main.beans;

import java.io.Serializable;

public class WishResultBean implements Serializable {
    private Boolean hasHp;//是否有体力
    private Boolean newYearWish;//是否生成新年祝福

    public Boolean getHasHp() {
        return hasHp;
    }

    public void setHasHp(Boolean hasHp) {
        this.hasHp = hasHp;
    }

    public Boolean getNewYearWish() {
        return newYearWish;
    }

    public void setNewYearWish(Boolean newYearWish) {
        this.newYearWish = newYearWish;
    }
}
