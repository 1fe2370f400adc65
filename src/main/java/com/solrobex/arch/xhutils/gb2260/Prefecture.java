/*
 * Prefecture-level division that finds its province by a code-prefix lookup in the shared Gb2260
 * and lists its counties by its own prefecture prefix.
 */
package com.solrobex.arch.xhutils.gb2260;

import java.util.List;

/**
 * 表示市级行政区划。
 */
public final class Prefecture extends AbstractDivision {

    protected Prefecture(Gb2260 gb2260, String code, String name) {
        super(gb2260, code, name);
    }

    public Province getProvince() {
        return (Province) getGB2260().getDivision(this.getProvinceCodePrefix());
    }

    /**
     * @return 该市级行政区划下的所有县级行政区划。
     */
    public List<County> getCounties() {
        return getGB2260().findCounties(this.getPrefectureCodePrefix());
    }

}
