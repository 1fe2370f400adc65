/*
 * Reads the grade from the first stored user row, or returns 0 when the user table holds no row.
 */
package com.xh.common.util;

import com.xh.common.db.DBUtil;
import com.xh.common.db.tableBean.UserInfoBean;

public class UserInfoUtil {

    public static int getGrade() {
        UserInfoBean userInfoBean = (UserInfoBean) DBUtil.getUserInfoTable().queryBuilder().limit(1).unique();
        if (userInfoBean == null) {
            return 0;
        }
        return userInfoBean.getGrade();

    }


}
