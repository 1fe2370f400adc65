/*
 * Drives the PK home screen. Each onResume fetches the home page, stores its config lists through
 * PaperDBManager, fills the header, content and footer views, and keeps the response in entity for
 * later clicks. Clicks from the content view open a milestone page, start the recent-match check
 * in nextMatch, or open the match list; both match paths first pass
 * CptRecoverDataHelper.checkMatchConnection. A listener on the PkHomeTimerHelper singleton pushes
 * timer updates to the content and footer views and is removed in onDestroy. When the response has
 * no head image, selectHeadImg shows a picker and sends the chosen image to the server.
 */
package com.xh.abrustu.pk;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.abrustu.competition.helper.CptRecoverDataHelper;
import com.xh.abrustu.competition.utils.CptRouter;
import com.xh.abrustu.locallog.LogWriter;
import com.xh.abrustu.networkapi.CptGameApiImpl;
import com.xh.abrustu.networkapi.PkHomeApiImpl;
import com.xh.abrustu.networkapi.entity.MatchingEntity;
import com.xh.abrustu.networkapi.entity.PictureAllEntity;
import com.xh.abrustu.networkapi.entity.PkHomeEntity;
import com.xh.abrustu.pk.constant.PkConst;
import com.xh.abrustu.pk.constant.PkConstant;
import com.xh.abrustu.pk.dialog.ChooseHeadDialogFragment;
import com.xh.abrustu.pk.dialog.PkDialogFractory;
import com.xh.abrustu.pk.helper.HeadRewardHelper;
import com.xh.abrustu.pk.helper.PkDialogTimeHelper;
import com.xh.abrustu.pk.helper.PkHomeTimerHelper;
import com.xh.abrustu.pk.helper.PkSelectQuestionHelper;
import com.xh.abrustu.pk.router.PkRouter;
import com.xh.abrustu.pk.utils.PkUtils;
import com.xh.abrustu.pk.view.PkHomeContentView;
import com.xh.abrustu.pk.view.PkHomeFooterView;
import com.xh.abrustu.pk.view.PkHomeHeaderView;
import com.xh.brush.activity.BaseBrushActivity;
import com.xh.common.dialog.MatchDialogFactory;
import com.xh.common.http.RequestFailBean;
import com.xh.common.listener.AbstractOnApiListener;
import com.xh.common.managers.PaperDBManager;
import com.xh.common.util.Utils;
import com.xh.common.util.ViewUtils;
import com.xh.xhcore.common.util.JsonUtil;

import java.util.ArrayList;

public class PkHomeActivity extends BaseBrushActivity {

    @BindView(R.id.pkHomeHeaderView)
    PkHomeHeaderView pkHomeHeaderView;

    @BindView(R.id.pkHomeContentView)
    PkHomeContentView pkHomeContentView;

    @BindView(R.id.pkHomeFooterView)
    PkHomeFooterView pkHomeFooterView;

    @BindView(R.id.ivTitle)
    ImageView ivTitle;

    @BindView(R.id.exitView)
    ImageView exitView;

    /**
     * Holds the latest home-page response. It is null until the first successful load, so the
     * handlers that read it (click id 101 and head selection) depend on that load having finished.
     */
    PkHomeEntity entity;
    /**
     * Kept as a field so that onDestroy can remove the same instance that initListener registered;
     * a new lambda would not match it.
     */
    PkHomeTimerHelper.OnTimerChangedListener onTimerChangedListener;

    /**
     * Created once and then reused, so its image list comes only from the first pictureAll
     * response.
     */
    ChooseHeadDialogFragment dialogFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pk_home;
    }

    @Override
    public void initView() {
        AppMethodBeat.i(1808);
        super.initView();
        // Applied to the whole window tree, so every view under the decor view goes through
        // ViewUtils.bindDelayContinuousClick.
        ViewUtils.bindDelayContinuousClick((ViewGroup) getWindow().getDecorView());
        AppMethodBeat.o(1808);
    }

    @Override
    public void initListener() {
        AppMethodBeat.i(1809);
        super.initListener();
        pkHomeContentView.setOnChildViewClickListener((view, id, data) -> {
            AppMethodBeat.i(1821);
            // Ids other than 101, 102 and 110 do nothing.
            switch (id) {
                case 101:
                    // Before the first home-page load succeeds, entity is null and the click is
                    // ignored instead of routing without season data.
                    if (entity == null) {
                        AppMethodBeat.o(1821);
                        return;
                    }
                    PkRouter.nextMilestone(this, entity.getSeasonDtoList());
                    break;
                case 102:
                    nextMatch();
                    break;
                case 110:
                    CptRecoverDataHelper matchCache = new CptRecoverDataHelper();
                    // The match list opens only inside the checkMatchConnection callback, so
                    // nothing opens unless the helper calls back.
                    matchCache.checkMatchConnection(this, () -> {
                        AppMethodBeat.i(1822);
                        PkRouter.toMatchs(this);
                        AppMethodBeat.o(1822);
                    });
                    break;
            }
            AppMethodBeat.o(1821);
        });
        onTimerChangedListener = (status, time, o) -> {
            AppMethodBeat.i(1820);
            // Ticks that arrive while either view field is null are skipped, because the timer
            // singleton can call back at any point in the activity's life.
            if (pkHomeFooterView != null && pkHomeContentView != null) {
                pkHomeContentView.updateTime(status, time, o);
                pkHomeFooterView.updateTime(status, time, o);
            }
            AppMethodBeat.o(1820);
        };
        // Registering on the singleton keeps this activity reachable until onDestroy removes the
        // same listener.
        PkHomeTimerHelper.getInstance().addTimerChangedListener(onTimerChangedListener);
        AppMethodBeat.o(1809);
    }

    @Override
    protected void onResume() {
        AppMethodBeat.i(1810);
        super.onResume();
        // checkCanPk runs on every resume, not only on first creation, and before the home-page
        // request is sent.
        PkHomeTimerHelper.getInstance().checkCanPk();
        showLoader();
        PkHomeApiImpl.getPkApi().homePage(new AbstractOnApiListener<PkHomeEntity>() {
            @Override
            public void onSuccess(PkHomeEntity response) {
                AppMethodBeat.i(1783);
                // A null response only hides the loader; entity and the views keep their previous
                // values.
                if (response != null) {
                    CptRecoverDataHelper matchCache = new CptRecoverDataHelper();
                    // The head-reward check and the season time dialog both wait for
                    // checkMatchConnection's callback, and they run in that order.
                    matchCache.checkMatchConnection(PkHomeActivity.this, () -> {
                        AppMethodBeat.i(1789);
                        new HeadRewardHelper().checkHeadReward(PkHomeActivity.this);
                        new PkDialogTimeHelper(PkHomeActivity.this, response.getStartTime(),
                                response.getEndTime(), response.getNextSeasonTime()).checkTimeAndShowDialog();
                        AppMethodBeat.o(1789);
                    });
                    // Each config list is stored as a JSON string under a fixed key, replacing the
                    // value from the previous resume. Readers must parse the same JSON shape.
                    PaperDBManager.writeString("DAN_LEVEL_CONFIG", JsonUtil.toJsonString(response.getDanLevelConfigDtoList()));
                    PaperDBManager.writeString("PICTURE_CONFIG", JsonUtil.toJsonString(response.getPictureConfigDtoList()));
                    PaperDBManager.writeString("TITLE_CONFIG", JsonUtil.toJsonString(response.getTitleLevelConfigDtoList()));
                    PaperDBManager.writeString("SUBJECT_CONFIG", JsonUtil.toJsonString(response.getSubjectIdList()));
                    // Only the first head image in the list is saved, with 0 as the first argument
                    // to savePkHeadOrBadgeUrl.
                    if (!Utils.isListEmpty(response.getHeadImg())) {
                        PkUtils.savePkHeadOrBadgeUrl(0, response.getHeadImg().get(0));
                    }
                    // entity is set before selectHeadImg can be triggered below, because the
                    // selection callback reads entity.getSeason().
                    entity = response;
                    closeLoader();
                    pkHomeHeaderView.update(response);
                    pkHomeContentView.update(response);
                    pkHomeFooterView.update(response);
                    // This check covers both a null list and an empty one, so a user without a
                    // head image is prompted again on every resume until one is set.
                    if (response.getHeadImg() == null || response.getHeadImg().size() == 0) {
                        selectHeadImg();
                    }
                } else {
                    closeLoader();
                }
                AppMethodBeat.o(1783);
            }

            @Override
            public void onError(RequestFailBean error) {
                AppMethodBeat.i(1785);
                closeLoader();
                Utils.httpFailed(PkHomeActivity.this, error);
                AppMethodBeat.o(1785);
            }
        });
        AppMethodBeat.o(1810);
    }


    public void selectHeadImg() {
        AppMethodBeat.i(1811);
        showLoader();
        PkHomeApiImpl.getPkApi().pictureAll(new AbstractOnApiListener<PictureAllEntity>() {
            @Override
            public void onSuccess(PictureAllEntity response) {
                AppMethodBeat.i(1797);
                closeLoader();
                // The request can finish after the activity has started finishing; in that case no
                // dialog is shown.
                if (isFinishing()) {
                    AppMethodBeat.o(1797);
                    return;
                }
                // Arguments are set only when the fragment is first built. Later calls reuse the
                // first image list, even if the server returns a different one.
                if (dialogFragment == null) {
                    dialogFragment = new ChooseHeadDialogFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("images", response);
                    dialogFragment.setArguments(bundle);
                }
                //回调：选中头像后提交到服务端并更新头部
                dialogFragment.setOnSelectHeadListener((id, url) -> {
                    AppMethodBeat.i(1803);
                    showLoader();
                    // The select listener is replaced on every call, so only the newest one
                    // receives selections. The request uses the season from entity, which onResume
                    // set before calling here.
                    PkHomeApiImpl.getPkApi().headPortrait(entity.getSeason(), id, new AbstractOnApiListener<Boolean>() {
                        @Override
                        public void onSuccess(Boolean response) {
                            AppMethodBeat.i(1794);
                            closeLoader();
                            // The local entity gets a one-element list holding the chosen url, so
                            // later reads see a head image without a reload. For example, choosing
                            // url u gives headImg = [u].
                            ArrayList<String> list = new ArrayList<>(1);
                            list.add(url);
                            entity.setHeadImg(list);
                            pkHomeHeaderView.updateHead(url);
                            AppMethodBeat.o(1794);
                        }

                        @Override
                        public void onError(RequestFailBean error) {
                            AppMethodBeat.i(1795);
                            closeLoader();
                            Utils.httpFailed(PkHomeActivity.this, error);
                            AppMethodBeat.o(1795);
                        }
                    });
                    AppMethodBeat.o(1803);
                });
                // The two checks stop the reused fragment from being shown again while it is still
                // visible or still attached to the fragment manager.
                if (!dialogFragment.isShowing() && !dialogFragment.isAdded()) {
                    dialogFragment.show(getSupportFragmentManager());
                }
                AppMethodBeat.o(1797);
            }

            @Override
            public void onError(RequestFailBean error) {
                AppMethodBeat.i(1798);
                closeLoader();
                Utils.httpFailed(PkHomeActivity.this, error);
                AppMethodBeat.o(1798);
            }
        });
        AppMethodBeat.o(1811);
    }


    private void nextMatch() {
        AppMethodBeat.i(1812);
        CptRecoverDataHelper matchCache = new CptRecoverDataHelper();
        // The recent-match query starts only after checkMatchConnection calls back.
        matchCache.checkMatchConnection(PkHomeActivity.this, () -> {
            AppMethodBeat.i(1819);
            CptGameApiImpl.getCptGameApi().checkRecentMatch(new AbstractOnApiListener<PkHomeEntity.PkMatchResponse>() {
                @Override
                public void onError(RequestFailBean error) {
                    AppMethodBeat.i(1805);
                    // A failed recent-match query is handled the same as having no recent match:
                    // it falls through to refreshMatch.
                    refreshMatch();
                    AppMethodBeat.o(1805);
                }

                @Override
                public void onSuccess(PkHomeEntity.PkMatchResponse response) {
                    AppMethodBeat.i(1804);
                    // A non-null response means there is a recent match. The start-game dialog's
                    // click writes a trace record, opens the match detail, then reports the click
                    // to Sensors.
                    if (response != null) {
                        MatchDialogFactory.getInstance().showStartGameDialog(PkHomeActivity.this, response.getName(), v -> {
                            AppMethodBeat.i(1807);
                            LogWriter.Companion.getInstance().recordCptMatchTrace(response.getMatchId(), response.getMatchType(), "pk首页5分钟提醒弹窗进入赛事详情");
                            CptRouter.nextMatchDetail(PkHomeActivity.this, response.getMatchId(), response.getMatchType());
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            AppMethodBeat.o(1807);
                        });
                    } else {
                        refreshMatch();
                    }
                    AppMethodBeat.o(1804);
                }
            });
            AppMethodBeat.o(1819);
        });
        AppMethodBeat.o(1812);
    }

    final void refreshMatch() {
        AppMethodBeat.i(1813);
        // The helper is built with setCloseActivity(false). Matching is requested only from inside
        // the selectQuestion callback.
        new PkSelectQuestionHelper.PkConfigBuilder().setActivity(PkHomeActivity.this).setCloseActivity(false).build().selectQuestion(() -> {
            AppMethodBeat.i(1818);
            showLoader();
            PkHomeApiImpl.getPkApi().matching(new AbstractOnApiListener<MatchingEntity>() {
                @Override
                public void onSuccess(MatchingEntity response) {
                    AppMethodBeat.i(1799);
                    closeLoader();
                    // Each of the two status codes shows its own dialog and stops here; any other
                    // code goes on to the subject chooser. This step needs a non-null response
                    // with a non-null code.
                    if (response.getCode().intValue() == PkConst.HttpStatusCode.UN_FINISH_HOMEWORK) {
                        PkDialogFractory.getInstance().showUndoneHomeworkDialog2(PkHomeActivity.this, response.getMessage());
                        AppMethodBeat.o(1799);
                        return;
                    } else if (response.getCode().intValue() == PkConstant.UN_NO_TICKTES) {
                        PkDialogFractory.getInstance().showUnTicketsDialog(PkHomeActivity.this, response.getMessage());
                        AppMethodBeat.o(1799);
                        return;
                    }
                    PkRouter.nextChooseSubject(context);
                    AppMethodBeat.o(1799);
                }

                @Override
                public void onError(RequestFailBean error) {
                    AppMethodBeat.i(1801);
                    closeLoader();
                    Utils.httpFailed(PkHomeActivity.this, error);
                    AppMethodBeat.o(1801);
                }
            });
            AppMethodBeat.o(1818);
        });
        AppMethodBeat.o(1813);
    }

    @OnClick(R.id.exitView)
    protected void exitClick(View view) {
        AppMethodBeat.i(1814);
        // PkHomeActivity_ViewBinding sends exitView clicks here, and the handler just closes the
        // screen.
        finish();
        AppMethodBeat.o(1814);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reports the focus change for this activity to the Matrix tracer.
        AppMethodBeat.at(this, hasFocus);
    }

    @Override
    protected void onDestroy() {
        AppMethodBeat.i(1816);
        super.onDestroy();
        // Removes the listener added in initListener, so the singleton stops calling into this
        // destroyed activity.
        PkHomeTimerHelper.getInstance().removeTimerChangedListener(onTimerChangedListener);
        AppMethodBeat.o(1816);
    }
}
