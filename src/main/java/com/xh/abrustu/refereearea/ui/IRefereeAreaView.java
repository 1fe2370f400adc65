/*
 * Declares the callbacks for the referee area entry screen: credit, HP and obtainable-HP display,
 * messages and tips, entry into the referee area, countdown and promise alerts, credit blacklist
 * load and refresh results, and energy dialogs.
 */
package com.xh.abrustu.refereearea.ui;

import android.text.SpannableStringBuilder;

import com.xh.abrustu.refereearea.bean.CreditBlackResBean;
import com.xh.common.base.IBasicView;
import com.xh.common.util.DialogUtil;

import java.util.List;

public interface IRefereeAreaView extends IBasicView {

    /**
     * Takes a SpannableStringBuilder so the caller can pass styled text rather than a plain
     * string.
     */
    void setCreditPoint(SpannableStringBuilder creditPoint);

    void setHp(String hp);

    void setCanGetHp(String canGetHp);

    void showMsg(String msg);

    void removeEmptyView();

    void showTipDialog(String hint);

    void jump2RefereeAreaActivity();

    void showCountDownDialog();

    void showTrustPromiseAlert();

    void onLoadCreditBlackListBack(List<CreditBlackResBean> dataList);

    void onRefreshCreditBlackListSuccess();

    void onRefreshCreditBlackListFailed();

    void onNoData();

    void judgeLocalUnFinishDialog(DialogUtil.CallBack callBack);

    void showGetEnergyFinishDialog();

    void showGetEnergyEnoughDialog();
}
