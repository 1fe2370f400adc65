/*
 * Hosts the answering screen for one paper. It combines a pager of per-topic fragments, a
 * big-topic header with its own content view, a full-screen draft canvas and a listening player.
 * initView hands the static mPaperId to the view model, and each topic list the view model
 * publishes rebuilds the pager adapter. The rebuilt pager reopens on the topic id that onPause
 * stored in MMKV for that paper. ViewPagerController reports page changes, which update the
 * counter and close the draft, and big-topic changes, which load that topic and bind the header.
 * Submitting saves the current fragment and lists unanswered questions in a dialog; from there the
 * screen either opens proofreading or submits and opens the report, and finishes in both cases.
 */
package com.xh.module.doquestion.modules.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.module.doquestion.R;
import com.xh.module.doquestion.base.BaseActivity;
import com.xh.module.doquestion.base.BaseFragment;
import com.xh.module.doquestion.base.RequestCallback;
import com.xh.module.doquestion.bean.ResourceBean;
import com.xh.module.doquestion.bean.SelectQuestionBean;
import com.xh.module.doquestion.consts.Consts;
import com.xh.module.doquestion.helper.MMKVHelper;
import com.xh.module.doquestion.manager.RouterManager;
import com.xh.module.doquestion.modules.adapter.DoQuestionPagerAdapter;
import com.xh.module.doquestion.modules.dialogs.BaseCustomDialog;
import com.xh.module.doquestion.modules.dialogs.DialogUtils;
import com.xh.module.doquestion.modules.dialogs.HasNoDoWorkTipDialog;
import com.xh.module.doquestion.modules.event.HidKeyboardEvent;
import com.xh.module.doquestion.modules.event.HideProgressEvent;
import com.xh.module.doquestion.modules.event.ShowProgressEvent;
import com.xh.module.doquestion.modules.liftview.bean.BaseLiftBean;
import com.xh.module.doquestion.modules.paints.PaintsView;
import com.xh.module.doquestion.modules.viewmodels.DoQuestionViewModel;
import com.xh.module.doquestion.question.api.IQuestionInfo;
import com.xh.module.doquestion.question.api.view.DoQuestionView;
import com.xh.module.doquestion.utils.CommonUtil;
import com.xh.module.doquestion.utils.DataUtils;
import com.xh.module.doquestion.utils.LiftUtils;
import com.xh.module.doquestion.widget.AccessoryPlayer;
import com.xh.module.doquestion.widget.ViewPagerController;
import com.xh.module.doquestion.widget.XhViewPager;
import com.xh.questiontype.constants.QTConstants;
import com.xh.response.libcommon.extension.ViewExtendKt;
import com.xh.xhcore.common.http.strategy.LogUtils;
import com.xh.xhcore.common.util.XHScreenUtil;
import com.pelnotor.xh_handwriting.HandFrameLayout;
import com.pelnotor.xh_handwriting.HandWritingView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DoQuestionAct extends BaseActivity<DoQuestionViewModel> implements ViewPagerController.OnPageSelectedListener, ViewPagerController.OnBigTopicChangeListener, PaintsView.OnSelectedChangedListener {


    private TextView tvNum;

    private TextView tvTotalNum;

    /**
     * Drives the shared draft canvas and reports selection changes to onSelectedChanged.
     */
    PaintsView paintsView;

    private TextView tvBigTitle;

    /**
     * Shared header view for the current big topic: paintsView gets its QT view, onHideKeyboard
     * hides its keyboard and onDestroy releases it.
     */
    private DoQuestionView qtBigContent;

    private FrameLayout flContent;

    private XhViewPager vpContent;

    /**
     * Built in initDraft rather than found in the layout; its strokes are saved per paper and
     * topic.
     */
    HandWritingView draftView;

    private HandFrameLayout hflDraft;

    /**
     * Its visibility doubles as the draft-open flag: saveDraft writes only while it is VISIBLE.
     */
    private FrameLayout flDraftRoot;

    private ViewPagerController vpController;

    /**
     * Replaced on every setData call and null until the first topic list arrives, so onPause
     * stores no last topic before then.
     */
    private DoQuestionPagerAdapter adapter;

    private TextView tvSubmit;

    public static final int REQUEST_BROWSE_WORK_CODE = 10101;


    /**
     * Static, so every instance shares one value; the autowire injector writes it from the
     * "paperId" extra, and initView is its only reader here.
     */
    static String mPaperId;

    @Override
    public int getLayoutResId() {
        return R.layout.dqt_act_do_question_layout;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Does not call super, so the framework's restoring of saved view state is skipped for this
     * screen.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        AppMethodBeat.i(93079);
        super.onNewIntent(intent);
        AppMethodBeat.o(93079);
    }

    @Override
    public void initView() {
        AppMethodBeat.i(93095);
        tvNum = findViewById(R.id.tvNum);
        tvTotalNum = findViewById(R.id.tvTotalNum);
        paintsView = findViewById(R.id.pvPaintsview);
        tvBigTitle = findViewById(R.id.tvBigTitle);
        qtBigContent = findViewById(R.id.qtBigContent);
        flContent = findViewById(R.id.flContent);
        vpContent = findViewById(R.id.vpContent);
        hflDraft = findViewById(R.id.hflDraft);
        flDraftRoot = findViewById(R.id.flDraftRoot);
        tvSubmit = findViewById(R.id.tvSubmit);
        setClickListener();
        initObserver();

        // setData does nothing while vpController is null, so the controller is built here, ahead
        // of initData.
        vpController = new ViewPagerController(vpContent);
        vpController.setOnPageSelectedListener(this);
        vpController.setOnBigTopicChangeListener(this);

        // Needs hflDraft and paintsView, so it runs after the findViewById calls.
        initDraft();

        // Starts loading the paper named by mPaperId. The first callback leads to proofreading and
        // the second to submitting, the same pair that checkProofreadState hands to
        // queryHaveManualProofread.
        mViewModel.initData(mPaperId, () -> {
            AppMethodBeat.i(93266);
            toProofreadWork();
            AppMethodBeat.o(93266);
            return null;
        }, () -> {
            AppMethodBeat.i(93264);
            onSubmit();
            AppMethodBeat.o(93264);
            return null;
        });

        paintsView.setOnSelectedChangedListener(this);
        // Image clicks open showQuestionImgAct with the clicked url. Listening clicks ignore their
        // arguments and open the player for the view model's current big topic.
        if (qtBigContent != null) {
            qtBigContent.getEvent().setOnImageClickListener((url) -> {
                AppMethodBeat.i(93263);
                RouterManager.showQuestionImgAct(this, url);
                AppMethodBeat.o(93263);
            }).setOnListeningClickListener((fileId, name, stuPlayVideoTime) -> {
                AppMethodBeat.i(93261);
                openListeningPlayer();
                AppMethodBeat.o(93261);
            });
        }
        AppMethodBeat.o(93095);
    }

    private void initObserver() {
        AppMethodBeat.i(93100);
        // Every emission rebuilds the pager in non-preview mode.
        mViewModel.getTopicLiveData().observe(this, (topicResourceBeans) -> {
            AppMethodBeat.i(93260);
            setData(topicResourceBeans, false);
            AppMethodBeat.o(93260);
        });
        AppMethodBeat.o(93100);
    }

    private void setClickListener() {
        AppMethodBeat.i(93108);
        // Each handler returns null to match the function type shakeClickNoMsg expects.
        ViewExtendKt.shakeClickNoMsg(findViewById(R.id.ivBack), view -> {
            AppMethodBeat.i(93259);
            onCloseActivity();
            AppMethodBeat.o(93259);
            return null;
        });

        ViewExtendKt.shakeClickNoMsg(findViewById(R.id.ivPre), (v) -> {
            AppMethodBeat.i(93258);
            if (vpController != null) {
                vpController.onPre();
            }
            AppMethodBeat.o(93258);
            return null;
        });

        ViewExtendKt.shakeClickNoMsg(findViewById(R.id.ivNext), (v) -> {
            AppMethodBeat.i(93255);
            if (vpController != null) {
                vpController.onNext();
            }
            AppMethodBeat.o(93255);
            return null;
        });

        // Submit runs in order: stop the player, have the current fragment save its answers, then
        // ask for the unanswered questions. Success opens the dialog in showUnDoWorkInfo, and
        // failure goes to requestFailed.
        ViewExtendKt.shakeClickNoMsg(tvSubmit, (v) -> {
            AppMethodBeat.i(93248);
            closeListeningPlayer();
            saveCurrFragment();
            LogUtils.i("点击上交作业");
            mViewModel.initUnDoWorkInfo((questionBeans) -> {
                AppMethodBeat.i(93253);
                showUnDoWorkInfo(questionBeans);
                AppMethodBeat.o(93253);
                return null;
            }, (msg) -> {
                AppMethodBeat.i(93251);
                requestFailed(msg);
                AppMethodBeat.o(93251);
                return null;
            });
            AppMethodBeat.o(93248);
            return null;
        });

        ViewExtendKt.shakeClickNoMsg(findViewById(R.id.ivDraftClose), (v) -> {
            AppMethodBeat.i(93246);
            // saveDraft writes only while flDraftRoot is VISIBLE, so it must run before the panel
            // is hidden; swapping these two lines would drop the strokes.
            saveDraft();
            flDraftRoot.setVisibility(View.GONE);
            LogUtils.i("关闭草稿本");
            AppMethodBeat.o(93246);
            return null;
        });

        ViewExtendKt.shakeClickNoMsg(findViewById(R.id.ivClear), (v) -> {
            AppMethodBeat.i(93243);
            // Only the confirm button wipes draftView. The empty canvas reaches storage at the
            // next saveDraft, for example on close or pause.
            DialogUtils.showNoTitleTipDialog(this, R.string.dqt_clear_note_book_content, R.string.dqt_clear, R.color.dqt_color_f83f40, R.string.dqt_cancel, R.color.dqt_color_999999, new BaseCustomDialog.DialogCommonListener() {
                @Override
                public void onClickConfirm() {
                    AppMethodBeat.i(92790);
                    if (draftView != null) {
                        draftView.clear();
                        LogUtils.i("清空草稿本");
                    }
                    AppMethodBeat.o(92790);
                }
            });
            AppMethodBeat.o(93243);
            return null;
        });
        AppMethodBeat.o(93108);
    }

    @Override
    protected void onResume() {
        AppMethodBeat.i(93114);
        super.onResume();
        LogUtils.i("进入做题场景");
        if (vpController != null) {
            vpController.onResume();
        }
        AppMethodBeat.o(93114);
    }

    /**
     * The canvas is sized to the full screen and uses blue for both pen and geometry strokes.
     * hflDraft forwards its touch actions to it, and paintsView drives the same instance, its pen
     * panel starting on that blue and the default size.
     */
    private void initDraft() {
        AppMethodBeat.i(93121);
        draftView = new HandWritingView(this, XHScreenUtil.getScreenWidth(), XHScreenUtil.getScreenHeight());
        int blue = QTConstants.PenColor.BLUE;
        draftView.setPenColor(blue);
        draftView.setGeometryPaintColor(blue);
        hflDraft.addView(draftView);
        hflDraft.setActionDispatchView(draftView);
        paintsView.setHandWritingView(draftView);
        paintsView.setParams(blue, 2.5f);
        AppMethodBeat.o(93121);
    }

    @Override
    protected void onPause() {
        AppMethodBeat.i(93130);
        super.onPause();
        // Stores the visible topic under a key built from the paper id, so the next setData for
        // this paper reopens on it.
        if (adapter != null && vpContent != null) {
            String currTopicId = adapter.getTopicIdByPosition(vpContent.getCurrentItem());
            MMKVHelper.put(Consts.getLastShowTopicKey(mViewModel.getPaperId()), currTopicId);
        }

        if (vpController != null) {
            vpController.onPause();
        }
        // Saves the draft if it is open; a closed panel writes nothing.
        saveDraft();
        LogUtils.i("离开做题场景");
        AppMethodBeat.o(93130);
    }

    public void showDraft() {
        AppMethodBeat.i(93134);
        // Every early return calls AppMethodBeat.o with the method's own id to match the
        // AppMethodBeat.i at entry; keep that pairing when adding a return.
        if (flDraftRoot == null) {
            AppMethodBeat.o(93134);
            return;
        }
        closeListeningPlayer();
        flDraftRoot.setVisibility(View.VISIBLE);
        CommonUtil.hideInputMethod(this);
        LogUtils.i("打开草稿本");
        if (vpController != null && draftView != null) {
            String topicId = vpController.getCurrTopicId();
            // Loads the strokes stored for this paper and the current topic, so each topic keeps
            // its own draft.
            draftView.restoreToImage(DataUtils.readDraft(mViewModel.getPaperId(), topicId));
        }
        AppMethodBeat.o(93134);
    }

    private void saveDraft() {
        AppMethodBeat.i(93138);
        // Returns unless every part exists and the panel is open.
        if (presenter == null || vpController == null || draftView == null || flDraftRoot == null || flDraftRoot.getVisibility() != View.VISIBLE) {
            AppMethodBeat.o(93138);
            return;
        }
        String topicId = vpController.getCurrTopicId();
        // Keyed by paper id and current topic id, the same pair that showDraft reads back.
        DataUtils.saveDraft(mViewModel.getPaperId(), topicId, draftView.getStrokes());
        AppMethodBeat.o(93138);
    }

    public String getPagerId() {
        AppMethodBeat.i(93139);
        // Reads the view model's paper id rather than the static mPaperId.
        String paperId = mViewModel.getPaperId();
        AppMethodBeat.o(93139);
        return paperId;
    }

    public void setData(List<ResourceBean> beans, boolean preview) {
        AppMethodBeat.i(93141);
        if (vpController != null) {
            String key = Consts.getLastShowTopicKey(mViewModel.getPaperId());
            // Yields an empty string when nothing was stored; setAdapter receives it as the topic
            // to start on.
            String topicId = MMKVHelper.getString(key, "");
            // A fresh adapter per call, so onPause maps positions against the latest list.
            adapter = new DoQuestionPagerAdapter(getSupportFragmentManager(), getPagerId(), beans, preview);
            vpController.setAdapter(adapter, topicId);
        }
        AppMethodBeat.o(93141);
    }

    public void setBigTopicData(IQuestionInfo bean) {
        AppMethodBeat.i(93144);
        // Posted to flContent's queue, so binding runs later on the main thread. The player is
        // closed first because the big topic has changed.
        flContent.post(() -> {
            AppMethodBeat.i(93238);
            closeListeningPlayer();
            if (flContent == null || paintsView == null || tvBigTitle == null || qtBigContent == null) {
                AppMethodBeat.o(93238);
                return;
            }
            // A null bean hides and unbinds the header and gives paintsView no big-topic view.
            if (bean == null) {
                paintsView.setBigQTView(null);
                flContent.setVisibility(View.GONE);
                qtBigContent.bindData(null, null, null);
            } else {
                // The title joins number and user type with a space: number "3" and type "Reading"
                // give "3 Reading", and an empty number gives just "Reading".
                String userType = bean.getNumber();
                if (!TextUtils.isEmpty(userType)) {
                    userType += " " + bean.getUserType();
                } else {
                    userType = bean.getUserType();
                }
                paintsView.setBigQTView(qtBigContent.getQTView());

                flContent.setVisibility(View.VISIBLE);
                tvBigTitle.setText(userType);
                // The empty error callback ignores binding failures.
                qtBigContent.bindData(mViewModel.getPaperId(), bean, e -> {});
            }
            AppMethodBeat.o(93238);
        });
        AppMethodBeat.o(93144);
    }

    private void openListeningPlayer() {
        AppMethodBeat.i(93149);
        // The player is one shared instance; a click while it is showing changes nothing.
        if (AccessoryPlayer.getInstance().isShowing()) {
            AppMethodBeat.o(93149);
            return;
        }
        String url = mViewModel.getListenerUrl();
        // Configured for the current paper and big topic, with saving of the student's play time
        // and progress turned on.
        AccessoryPlayer.getInstance()
                .reset()
                .initContext(this)
                .initView()
                .setParams(mViewModel.getPaperId(), mViewModel.getBigTopicId())
                .setStuPlayTimeSavable()
                .setProgressSavable()
                .setAccessoryUrl(url)
                .show();
        AppMethodBeat.o(93149);
    }

    public void closeListeningPlayer() {
        AppMethodBeat.i(93152);
        AccessoryPlayer.getInstance().hide();
        AppMethodBeat.o(93152);
    }

    public void toProofreadWork() {
        AppMethodBeat.i(93155);
        // Clears the current fragment's qtContent instead of saving it, then opens proofreading
        // and finishes.
        notSaveCurrFragment();

        RouterManager.openProofread(mViewModel.getPaperId());
        onCloseActivity();
        AppMethodBeat.o(93155);
    }

    private void onSubmit() {
        AppMethodBeat.i(93159);
        // The callback receives a report id, opens the review report for it, and finishes this
        // screen.
        mViewModel.onSubmit((reportId) -> {
            AppMethodBeat.i(93228);
            notSaveCurrFragment();
            RouterManager.openReviewReport(this, mViewModel.getPaperId(), reportId);
            onCloseActivity();
            AppMethodBeat.o(93228);
            return null;
        });
        AppMethodBeat.o(93159);
    }

    @Override
    public void onSelectedChanged(View view) {
        // Any selection change in the paints panel hides the keyboard in both the header and the
        // current page.
        AppMethodBeat.i(93162);
        onHideKeyboard();
        AppMethodBeat.o(93162);
    }

    private void saveCurrFragment() {
        AppMethodBeat.i(93164);
        DoQuestionFragment fragment = getCurrentFragment();
        if (fragment == null) {
            AppMethodBeat.o(93164);
            return;
        }
        // Asks the page fragment to save its answers, unlike notSaveCurrFragment, which only
        // clears qtContent.
        fragment.onSaveData();
        AppMethodBeat.o(93164);
    }

    private void notSaveCurrFragment() {
        AppMethodBeat.i(93165);
        DoQuestionFragment fragment = getCurrentFragment();
        if (fragment == null) {
            AppMethodBeat.o(93165);
            return;
        }
        fragment.qtContent = null;
        AppMethodBeat.o(93165);
    }

    private DoQuestionFragment getCurrentFragment() {
        AppMethodBeat.i(93167);
        BaseFragment fragment = null;
        if (vpController != null) {
            fragment = vpController.getCurrFragment();
        }

        // Null when there is no controller, no current fragment, or the current page holds another
        // BaseFragment type.
        if (fragment == null || !(fragment instanceof DoQuestionFragment)) {
            AppMethodBeat.o(93167);
            return null;
        }
        AppMethodBeat.o(93167);
        return (DoQuestionFragment) fragment;
    }

    private void onHideKeyboard() {
        AppMethodBeat.i(93170);
        if (qtBigContent != null) {
            // Both keyboards are hidden, since input can sit in the shared header or on the page.
            qtBigContent.getQTView().hideKeyboard();
        }
        DoQuestionFragment fragment = getCurrentFragment();
        if (fragment != null) {
            fragment.onHideKeyboard();
        }
        AppMethodBeat.o(93170);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        AppMethodBeat.i(93173);
        super.onActivityResult(requestCode, resultCode, data);
        AppMethodBeat.o(93173);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void uploadShowProgress(ShowProgressEvent event) {
        AppMethodBeat.i(93178);
        // A null event shows the progress indicator with empty text.
        String text = "";
        if (event != null) {
            text = event.getText();
        }
        showProgress(text);
        AppMethodBeat.o(93178);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void uploadHideProgress(HideProgressEvent event) {
        AppMethodBeat.i(93182);
        hideProgress();
        AppMethodBeat.o(93182);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHideKeyboardEvent(HidKeyboardEvent event) {
        AppMethodBeat.i(93185);
        onHideKeyboard();
        AppMethodBeat.o(93185);
    }

    public void onCloseActivity() {
        AppMethodBeat.i(93188);
        closeListeningPlayer();
        // finish is wrapped in a try, so an exception is only printed.
        try {
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(93188);
    }

    /**
     * Empty, so the system back action does nothing; leaving goes through ivBack, which calls
     * onCloseActivity.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        AppMethodBeat.i(93195);
        // Back and Home hide both keyboards first, then the key still goes on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            onHideKeyboard();
        }
        boolean result = super.onKeyDown(keyCode, event);
        AppMethodBeat.o(93195);
        return result;
    }

    @Override
    protected void onStop() {
        AppMethodBeat.i(93197);
        // Closes the player before super.onStop, so it does not stay up once the screen is
        // stopped.
        closeListeningPlayer();
        super.onStop();
        AppMethodBeat.o(93197);
    }

    @Override
    public void onPageSelected(int currIndex, int totalSize) {
        AppMethodBeat.i(93200);
        if (tvNum != null && tvTotalNum != null) {
            // currIndex is zero-based: index 0 of 12 shows "1" and "/12".
            tvNum.setText(String.valueOf(currIndex + 1));
            String totalSizeStr = "/" + totalSize;
            tvTotalNum.setText(totalSizeStr);
        }

        if (flDraftRoot != null) {
            // Any page change saves an open draft and closes it; saveDraft reads the controller's
            // current topic at this point.
            saveDraft();
            flDraftRoot.setVisibility(View.GONE);
        }
        AppMethodBeat.o(93200);
    }

    @Override
    public void onBigTopicChange(String bigTopicId) {
        AppMethodBeat.i(93202);
        // Passes the loaded info to setBigTopicData, whose null branch hides the header.
        mViewModel.onLoadBigTopic(bigTopicId, (dataBean) -> {
            AppMethodBeat.i(93226);
            setBigTopicData(dataBean);
            AppMethodBeat.o(93226);
            return null;
        });
        AppMethodBeat.o(93202);
    }

    private void checkProofreadState() {
        AppMethodBeat.i(93207);
        // Offers the same two routes as the initData callbacks: proofreading or a direct submit.
        mViewModel.queryHaveManualProofread(() -> {
            AppMethodBeat.i(93223);
            toProofreadWork();
            AppMethodBeat.o(93223);
            return null;
        }, () -> {
            AppMethodBeat.i(93221);
            onSubmit();
            AppMethodBeat.o(93221);
            return null;
        });
        AppMethodBeat.o(93207);
    }

    private void showUnDoWorkInfo(ArrayList<SelectQuestionBean> questionBeans) {
        AppMethodBeat.i(93210);
        // Turns the topic resources and unanswered questions into list items. In the dialog,
        // confirm goes to checkProofreadState, an item jumps to its topic and dismisses, and the
        // footer only dismisses.
        LiftUtils.transformData(false, mViewModel.getTopicResourceBenn(), questionBeans, new RequestCallback<List<BaseLiftBean>>() {
            @Override
            protected void onSuccess(List<BaseLiftBean> stringListResp) {
                AppMethodBeat.i(93045);
                HasNoDoWorkTipDialog dialog = HasNoDoWorkTipDialog.getInstance(questionBeans, stringListResp)
                        .setConfirmListener((v) -> {
                            AppMethodBeat.i(93053);
                            checkProofreadState();
                            AppMethodBeat.o(93053);
                        });

                dialog.setOnLiftItemClickListener((position, topicId) -> {
                    AppMethodBeat.i(93051);
                    if (vpController != null) {
                        vpController.turnPage(topicId);
                    }
                    dialog.dismiss();
                    AppMethodBeat.o(93051);
                }).setOnLiftFooterClickListener(() -> {
                    dialog.dismiss();
                }).show(getSupportFragmentManager());
                AppMethodBeat.o(93045);
            }
        });
        AppMethodBeat.o(93210);
    }

    public void scroll2FirstNoFinishWork(String fileId) {
        AppMethodBeat.i(93213);
        if (vpController != null) {
            // fileId is passed to turnPage as the topic to show.
            vpController.turnPage(fileId);
        }
        AppMethodBeat.o(93213);
    }

    @Override
    protected void onDestroy() {
        AppMethodBeat.i(93216);
        super.onDestroy();
        // Releases the header view, draft canvas and paints panel after super.onDestroy.
        if (qtBigContent != null) {
            qtBigContent.getQTView().release();
        }

        if (draftView != null) {
            draftView.release();
        }

        if (paintsView != null) {
            paintsView.release();
        }
        AppMethodBeat.o(93216);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        AppMethodBeat.i(93218);
        super.onSaveInstanceState(outState);
        AppMethodBeat.o(93218);
    }

    public boolean turnPageByHelp(String topicId) {
        AppMethodBeat.i(93220);
        if (vpController != null) {
            // Already on the target topic gives true without turning. Otherwise the result is true
            // only when turnPage does not return -1, and false when there is no controller.
            if (TextUtils.equals(topicId, vpController.getCurrTopicId())) {
                AppMethodBeat.o(93220);
                return true;
            }
            boolean result = vpController.turnPage(topicId) != -1;
            AppMethodBeat.o(93220);
            return result;
        }
        AppMethodBeat.o(93220);
        return false;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        AppMethodBeat.at(this, hasFocus);
    }
}
