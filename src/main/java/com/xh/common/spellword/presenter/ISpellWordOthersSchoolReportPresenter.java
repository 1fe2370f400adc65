package com.xh.common.spellword.presenter;

import android.os.Bundle;

/**
 * 拼单词报告页面（学校发送来的表扬报告）presenter
 */
public interface ISpellWordOthersSchoolReportPresenter extends ISpellWordSchoolReportPresenter{

    /**
     * 学校表扬报告初始化
     */
    void initOthers(Bundle bundle);
}
