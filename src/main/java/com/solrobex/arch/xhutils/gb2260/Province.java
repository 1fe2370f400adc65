/*
 * Province-level division that lists the prefectures and counties whose codes share its province
 * prefix, handing both searches to the shared Gb2260 instance.
 */
package com.solrobex.arch.xhutils.gb2260;

import java.util.List;

/**
 * 表示省级行政区划。
 */
public final class Province extends AbstractDivision {

    protected Province(Gb2260 gb2260, String code, String name) {
        super(gb2260, code, name);
    }

    /**
     * @return 该省级行政区划下的所有市级行政区划。
     */
    public List<Prefecture> getPrefectures() {
        return getGB2260().findPrefectures(this.getProvinceCodePrefix());
    }

    /**
     * @return 该省级行政区划下的所有县级行政区划。
     */
    public List<County> getCounties() {
        return getGB2260().findCounties(this.getProvinceCodePrefix());
    }

}
