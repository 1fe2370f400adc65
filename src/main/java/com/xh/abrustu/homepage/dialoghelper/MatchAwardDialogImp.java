/*
 * Shows stored match reward dialogs one reward at a time, then passes on to the next dialog.
 * showDialog requires arena matching to be switched on, reads the stored JSON list, and starts
 * only if the first entry has a match name. awardHp shows the first reward; clicking it claims the
 * reward through rewardHp. On success it removes the entry and shows a success dialog. Clicking
 * that dialog loops back to awardHp for the next entry, or calls nextDialog once the list is
 * empty.
 */
package com.xh.abrustu.homepage.dialoghelper;

import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.gson.reflect.TypeToken;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.networkapi.CptGameApiImpl;
import com.xh.common.bean.MatchRedRewardBean;
import com.xh.common.dialog.MatchDialogFactory;
import com.xh.common.http.RequestFailBean;
import com.xh.common.listener.AbstractOnApiListener;
import com.xh.common.managers.PaperDBManager;
import com.xh.common.module.ModuleConfigManager;
import com.xh.common.util.Utils;
import com.xh.xhcore.common.util.JsonUtil;

import java.util.List;

public class MatchAwardDialogImp extends AbstractDialogImp {

    /**
     * 奖励列表
     */
    List<MatchRedRewardBean> redRewardBeanList;

    public MatchAwardDialogImp(DialogImp dialogImp, Fragment fragment) {
        super(dialogImp, fragment);
    }

    @Override
    public void showDialog() {
        AppMethodBeat.i(3427);
        super.showDialog();
        //展示匹配 开关
        boolean isShowMatch = ModuleConfigManager.getInstance().isArenaOpen() && ModuleConfigManager.getInstance().isArenaMatchOpen();
        if (!isShowMatch) {
            nextDialog();
            AppMethodBeat.o(3427);
            return;
        }
        //判空处理
        //获取存储内容
        String dtoListStr = PaperDBManager.getMatchRedRewardDtoList();
        redRewardBeanList = JsonUtil.parseObject(dtoListStr, new TypeToken<List<MatchRedRewardBean>>(){}.getType());

        // Only the first entry's match name is checked; later entries are shown without this
        // check.
        if (Utils.isListEmpty(redRewardBeanList) || TextUtils.isEmpty(redRewardBeanList.get(0).getMatchName())) {
            nextDialog();
            AppMethodBeat.o(3427);
            return;
        }
        awardHp();
        AppMethodBeat.o(3427);
    }

    @Override
    public void nextDialog() {
        AppMethodBeat.i(3429);
        super.nextDialog();
        AppMethodBeat.o(3429);
    }

    //匹配奖励
    final void awardHp() {
        AppMethodBeat.i(3430);
        if (!Utils.isListEmpty(redRewardBeanList)) {
            MatchRedRewardBean matchRedRewardBean = redRewardBeanList.get(0);
            // The chain continues only through this click listener and the request callbacks;
            // awardHp itself never calls nextDialog.
            MatchDialogFactory.getInstance().showMatchAwardDialog(matchRedRewardBean, (AppCompatActivity) activity, v -> {
                AppMethodBeat.i(3431);
                CptGameApiImpl.getCptGameApi().rewardHp(matchRedRewardBean.getMatchId(), new AbstractOnApiListener<Integer>() {
                    @Override
                    public void onSuccess(Integer data) {
                        AppMethodBeat.i(3424);
                        // The entry is removed only after the claim succeeds. After a failed claim
                        // the entry stays, and the chain moves on without retrying.
                        redRewardBeanList.remove(0);
                        // A null amount is shown as 0, so the success dialog receives "0".
                        if (data == null) {
                            data = 0;
                        }
                        MatchDialogFactory.getInstance().showMatchSuccessDialog((AppCompatActivity) activity, String.valueOf(data), v -> {
                            AppMethodBeat.i(3428);
                            if (!Utils.isListEmpty(redRewardBeanList)) {
                                awardHp();
                            } else {
                                nextDialog();
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            AppMethodBeat.o(3428);
                        });
                        AppMethodBeat.o(3424);
                    }

                    @Override
                    public void onError(RequestFailBean bean) {
                        AppMethodBeat.i(3425);
                        Utils.httpFailed(activity, bean);
                        nextDialog();
                        AppMethodBeat.o(3425);
                    }
                });
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                AppMethodBeat.o(3431);
            });

        }
        AppMethodBeat.o(3430);
    }
}
