/*
 * Maps Code values to readable descriptions and shifts raw native result codes by one fixed base,
 * so that storage results fall in their own numeric range.
 */
package com.xh.storageclient;

import java.util.HashMap;

public class CommonUtils {
    public static HashMap<Code, String> codeDes = new HashMap();
    static int baseCode = 108000000;

    static {
        codeDes.put(Code.CODE_SUCCESS, "Success");
        codeDes.put(Code.CODE_USER_STOP, "用户停止下载任务");
        codeDes.put(Code.CODE_UNZIP_FAIL, "解压失败");
    }

    /**
     * For example, addBaseCode(1) returns 108000001 and addBaseCode(-1) returns 107999999.
     */
    public static int addBaseCode(int code) {
        return baseCode + code;
    }

    public static String getDesByCode(Code code) {
        return codeDes.get(code);
    }

}
