/*
 * Backs the profile page. It shows the user name and, for judges, a judge portrait. It reports
 * whether the user runs in environment 3, loads a badge URL and opens the related screens with
 * plain intents.
 */
package com.xh.abrustu.mine.presenter.impl;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.xh.abrustu.homepage.ui.impl.DoExerciseHistoryActivity;
import com.xh.abrustu.knowledgegraph.ui.impl.MyStudyInfoActivity;
import com.xh.abrustu.mine.model.IMineModel;
import com.xh.abrustu.mine.model.impl.MineModel;
import com.xh.abrustu.mine.presenter.IMinePresenter;
import com.xh.abrustu.mine.ui.IMineView;
import com.xh.abrustu.mine.ui.impl.AboutActivity;
import com.xh.abrustu.mine.ui.impl.ClearActivity;
import com.xh.abrustu.mine.ui.impl.DevActivity;
import com.xh.abrustu.mine.ui.impl.MineDownloadBooksActivity;
import com.xh.abrustu.mine.ui.impl.QuestionViewTextSizeSettingActivity;
import com.xh.abrustu.pk.utils.PkUtils;
import com.xh.common.db.DBUtil;
import com.xh.common.db.tableBean.UserInfoBean;
import com.xh.common.user.UserManager;
import com.xh.common.util.Utils;
import com.xh.xhcore.common.base.XhBasePresenter;
import com.zalnerex.provider.core.dto.CPVDUser;

import java.util.List;

public class MinePresenter
        extends XhBasePresenter<IMineView>
        implements IMinePresenter {

    IMineModel iMineModel = new MineModel(this);

    /**
     * mView is used without a null check here, so this method must run while the view is attached.
     * Only the first row of the user info table is read, and an empty table leaves the default
     * portrait.
     */
    @Override
    public void loadUserInfo() {
        String userDateName = UserManager.getInstance().getUserName();
        mView.setUserName(userDateName);
        List<UserInfoBean> userInfoBeans = DBUtil.getUserInfoTable().queryAll();
        if (!Utils.isListEmpty(userInfoBeans)) {
            if (userInfoBeans.get(0).getJustice() == 1) {
                // 评委显示评委头像
                mView.setJudgePortraits();
            }
        }
    }

    @Override
    public void startMineDownloadBooks(Activity activity) {
        Intent intent = new Intent(activity, MineDownloadBooksActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void startAbout(Activity activity) {
        Intent intent = new Intent(activity, AboutActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Returns true only when a user exists and its environment equals 3. A null user gives false.
     */
    @Override
    public boolean isDevEnvironment() {
        CPVDUser user = UserManager.getInstance().getUser();
        if (user != null) {
            // 3：开发环境
            if (user.getEnvironment() == 3) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void startDevPage(FragmentActivity activity) {
        Intent intent = new Intent(activity, DevActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void startMyStudyInfo(Activity activity) {
        Intent intent = new Intent(activity, MyStudyInfoActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void startKnowledgeStrengthen(Activity activity) {
        Intent intent = new Intent(activity, DoExerciseHistoryActivity.class);
        intent.putExtra("KEY_GAME_TYPE", 2);
        activity.startActivity(intent);
    }

    @Override
    public void startClearActivity(Activity activity) {
        Intent intent = new Intent(activity, ClearActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void startTextSizeSetting(FragmentActivity activity) {
        Intent intent = new Intent(activity, QuestionViewTextSizeSettingActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Not part of IMinePresenter. It fetches the URL with argument 1 and passes it on only while a
     * view is attached.
     */
    public void loadBadgeUrl() {
        String pkHeadOrBadgeUrl = PkUtils.getPkHeadOrBadgeUrl(1);

        if (mView != null) {
            mView.loadBadge(pkHeadOrBadgeUrl);
        }
    }
}
