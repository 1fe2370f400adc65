/*
 * Shows the about screen. When it starts, it asks AboutPresenter to initialise version
 * information, and it fills in a fixed description unless the user check says otherwise.
 * setVersionName writes whatever text it is given into tvVersionCode. setOperationAppName adds to
 * the app name already in the layout, depending on KeyConst.STW_TYPE.
 */
package com.xh.abrustu.mine.ui.impl;

import android.widget.TextView;

import butterknife.BindView;

import com.xh.abrustu.R;
import com.xh.abrustu.mine.presenter.impl.AboutPresenter;
import com.xh.abrustu.mine.ui.IAboutView;
import com.xh.common.base.BaseActivity;
import com.xh.common.constants.KeyConst;
import com.xh.common.user.UserManager;

public class AboutActivity extends BaseActivity implements IAboutView {
    @BindView(R.id.tv_app_name)
    TextView tvAppName;
    @BindView(R.id.tv_version_code)
    TextView tvVersionCode;


    @Override
    public void initView() {
        ((AboutPresenter) presenter).initVersion();
        // The description is written only when isSchoolFabricated returns false; otherwise
        // aboutInfo keeps whatever text the layout gives it.
        if (!UserManager.getInstance().isSchoolFabricated())
            ((TextView) findViewById(R.id.aboutInfo)).setText(info);
    }

    @Override
    protected boolean isNeedHeadView() {
        return false;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_about;
    }

    @Override
    public AboutPresenter initPresenter() {
        return new AboutPresenter();
    }


    @Override
    public void setVersionName(String versionName) {
        tvVersionCode.setText(versionName);
    }


    @Override
    public void setOperationAppName(boolean isOperation) {
        // The suffix is appended to the current text of tvAppName, so the result builds on the
        // name that is already shown.
        String appName = tvAppName.getText().toString();
        StringBuilder sb = new StringBuilder();
        sb.append(appName);
        // An STW_TYPE of 2 or 3 each adds its own fixed suffix; any other value writes the name
        // back unchanged.
        if (KeyConst.STW_TYPE == 2) {
            sb.append("运营");
        } else if (KeyConst.STW_TYPE == 3) {
            sb.append("兼容测试");
        }
        tvAppName.setText(sb.toString());

    }
    /**
     * Description shown in aboutInfo. Each paragraph starts with full-width spaces as an indent,
     * and a blank line separates the paragraphs.
     */
    private static final String info = "　　学海题舟是学生提高成绩的好帮手，学海题舟注重培养学生学习主动性和个体学习差异性，通过趣味化设计有效提升学生做题积极性，通过智能化抽题实现因材施教。\n" +
            "\n" +
            "　　在数学和科学中通过智能抽题，实现“难度适中”和“循环复习”的目标。通过对学生各个知识点掌握程度地分析，智能化抽取题目。对于掌握比较好的知识模块，抽取题目难度更大；对于掌握不够好的知识模块，抽取更多题目对薄弱点进行强化训练。系统还会随机抽取学生做错的题目进行针对性训练，提高学习效率。\n" +
            "\n" +
            "　　系统自动记录每个学生的练习数据，定时生成排行榜激励学生更主动地学习。教师可以查看每位学生的数据统计以及班级的平均情况，对难点题目进行微课讲评地录制，更有针对性地辅导学生。\n";
}
