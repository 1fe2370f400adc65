/*
 * Fetches the audition ranking and shows one of two rank dialogs, or none, before the chain moves
 * on. A finished match gets the promotion-rank dialog. Otherwise the rank dialog is shown only
 * when a stored preference allows it. When no dialog is shown (null data, preference not set,
 * request failure or any exception), nextDialog is called at once. Otherwise
 * OnDialogDismissListenerImpl calls nextDialog when the dialog closes. The match id saved on
 * success is used later, at dismissal, to send the audition status.
 */
package com.xh.abrustu.homepage.dialoghelper;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.competition.dialog.CptPromotionRankDialogFragment;
import com.xh.abrustu.competition.dialog.CptRankDialogFragment;
import com.xh.abrustu.competition.listener.OnDialogDismissListener;
import com.xh.abrustu.networkapi.CptGameApiImpl;
import com.xh.abrustu.networkapi.entity.AuditionPopUpsResponse;
import com.xh.common.http.RequestFailBean;
import com.xh.common.listener.AbstractOnApiListener;
import com.xh.common.util.PreferenceUtil;
import com.xh.common.util.Utils;

/**
 * 海选排名弹框
 */
public class AuditionRankDialogImpl extends AbstractDialogImp {

    /**
     * 已经结束
     */
    private static final int MATCH_END = 3;

    /**
     * Overwritten by each successful response before any dialog is shown, so the dismiss listener
     * reads the id of the dialog it belongs to.
     */
    private String matchId;

    public AuditionRankDialogImpl(DialogImp dialogImp, Fragment fragment) {
        super(dialogImp, fragment);
    }

    @Override
    public void showDialog() {
        AppMethodBeat.i(3420);
        super.showDialog();
        CptGameApiImpl.getCptGameApi().auditionRank(new AbstractOnApiListener<AuditionPopUpsResponse>() {

            @Override
            public void onSuccess(AuditionPopUpsResponse data) {
                AppMethodBeat.i(3413);
                try {
                    if (data == null) {
                        nextDialog();
                        AppMethodBeat.o(3413);
                        return;
                    }
                    Bundle bundle = new Bundle();
                    // The whole response goes to whichever dialog is shown, under the key "data".
                    bundle.putParcelable("data", data);
                    OnDialogDismissListenerImpl auditionStatus = new OnDialogDismissListenerImpl();
                    // If getMatchInfo() or getMatchStatus() returns null, the exception lands in
                    // the catch block, which still moves the chain on.
                    matchId = data.getMatchInfo().getMatchId();
                    if (data.getMatchStatus().intValue() == MATCH_END) {
                        CptPromotionRankDialogFragment cptPromotionRankDialogFragment = new CptPromotionRankDialogFragment();
                        cptPromotionRankDialogFragment.setOnDialogDismissListener(auditionStatus);
                        cptPromotionRankDialogFragment.setArguments(bundle);
                        // The host activity must be an AppCompatActivity. A failed cast is caught
                        // like any other error, and the chain continues.
                        cptPromotionRankDialogFragment.show(((AppCompatActivity) activity).getSupportFragmentManager());
                    } else {
                        if (PreferenceUtil.isCptRankDialog()) {
                            CptRankDialogFragment cptRankDialogFragment = new CptRankDialogFragment();
                            cptRankDialogFragment.setOnDialogDismissListener(auditionStatus);
                            cptRankDialogFragment.setArguments(bundle);
                            cptRankDialogFragment.show(((AppCompatActivity) activity).getSupportFragmentManager());
                            // The preference is updated only after show returns, so a show that
                            // throws leaves it unchanged.
                            PreferenceUtil.updateCptRankDialog();
                        } else {
                            nextDialog();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    nextDialog();
                }
                AppMethodBeat.o(3413);
            }

            @Override
            public void onError(RequestFailBean bean) {
                AppMethodBeat.i(3414);
                // After the failure is handed to Utils.httpFailed, the chain still continues.
                Utils.httpFailed(activity, bean);
                nextDialog();
                AppMethodBeat.o(3414);
            }
        });
        AppMethodBeat.o(3420);
    }

    class OnDialogDismissListenerImpl implements OnDialogDismissListener {

        @Override
        public void onDismiss(boolean isAudition) {
            AppMethodBeat.i(3419);
            Log.e("Dialog", "onDismiss");
            // The chain advances before the status request starts, so the next dialog neither
            // waits for that request nor depends on its result.
            nextDialog();
            // The status is sent only when the dialog reports isAudition and a non-empty match id
            // was stored.
            if (isAudition && !TextUtils.isEmpty(matchId)) {
                CptGameApiImpl.getCptGameApi().auditionStatus(matchId, new AbstractOnApiListener<Boolean>() {
                    @Override
                    public void onSuccess(Boolean data) {
                        AppMethodBeat.i(3416);
                        Log.e("auditionStatus", matchId);
                        AppMethodBeat.o(3416);
                    }

                    @Override
                    public void onError(RequestFailBean bean) {
                        AppMethodBeat.i(3417);
                        Utils.httpFailed(activity, bean);
                        AppMethodBeat.o(3417);
                    }
                });
            }
            AppMethodBeat.o(3419);
        }
    }
}
