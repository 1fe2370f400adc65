/*
 * County-level division that finds its province and prefecture by looking up code prefixes in the
 * shared Gb2260 instance it was built with.
 */
package com.solrobex.arch.xhutils.gb2260;

/**
 * 表示县级行政区划。
 */
public final class County extends AbstractDivision {

    protected County(Gb2260 gb2260, String code, String name) {
        super(gb2260, code, name);
    }

    public Province getProvince() {
        return (Province) getGB2260().getDivision(this.getProvinceCodePrefix());
    }

    /**
     * 获取此县级单位所属的市级单位。
     */
    public Prefecture getPrefecture() {
        return (Prefecture) getGB2260().getDivision(this.getPrefectureCodePrefix());
    }

}
