/*
 * Holds what every division shares and derives the parent levels from the code: code 110105 gives
 * province prefix 11 and prefecture prefix 1101, which Gb2260's find methods accept. A code
 * shorter than four characters makes the prefix methods throw.
 */
package com.solrobex.arch.xhutils.gb2260;

/**
 * 行政区划的公共部分：六位代码、名称和所属的 GB2260 数据。
 */
public abstract class AbstractDivision {

    private final Gb2260 gb2260;
    private final String code;
    private final String name;

    protected AbstractDivision(Gb2260 gb2260, String code, String name) {
        this.gb2260 = gb2260;
        this.code = code;
        this.name = name;
    }

    public Gb2260 getGB2260() {
        return gb2260;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * 代码的前两位，即所属省级行政区划。
     */
    public String getProvinceCodePrefix() {
        return code.substring(0, 2);
    }

    /**
     * 代码的前四位，即所属市级行政区划。
     */
    public String getPrefectureCodePrefix() {
        return code.substring(0, 4);
    }
}
