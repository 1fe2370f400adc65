/*
 * Shows the PK home footer's rank, history and honor-room entries, each of which can be covered by
 * a mask image and label that also turn off its tapping. On init, controlShow reads two switches
 * from ModuleConfigManager and sets the masks and clickability. update stores the latest
 * PkHomeEntity, and updateTime can later lift the rank and history masks. Taps arrive in
 * onImageClick, which opens the matching PkRouter page; the rank and honor-room pages need the
 * stored entity.
 */
package com.xh.abrustu.pk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xh.abrustu.R;
import com.xh.abrustu.networkapi.entity.PkHomeEntity;
import com.xh.abrustu.pk.bean.PkStatusBean;
import com.xh.abrustu.pk.router.PkRouter;
import com.xh.brush.util.BrushToastUtil;
import com.xh.brush.view.base.BaseDataFrameLayout;
import com.xh.common.base.XHApplication;
import com.xh.common.module.ModuleConfigManager;
import com.xh.common.util.TopicUtil;
import com.xh.common.util.Utils;

/**
 * @Desc Pk首页的底部View
 */

public class PkHomeFooterView extends BaseDataFrameLayout {

    @BindView(R.id.rankLayout)
    View rankLayout;
    @BindView(R.id.rankBgImage)
    ImageView rankBgImage;
    @BindView(R.id.rankInfoText)
    TextView rankInfoText;

    @BindView(R.id.imageB)
    View imageB;
    @BindView(R.id.historyBgImage)
    ImageView historyBgImage;
    @BindView(R.id.historyInfoText)
    TextView historyInfoText;

    @BindView(R.id.imageC)
    View imageC;
    @BindView(R.id.honorBgImage)
    ImageView honorBgImage;
    @BindView(R.id.honorInfoText)
    TextView honorInfoText;

    @BindView(R.id.imageD)
    View imageD;
    /**
     * Cached by controlShow; updateTime reads isArenaRankOpen to decide whether a level-0 update
     * may unlock the rank and history entries.
     */
    private boolean isArenaRankOpen;
    private boolean isArenaHonorRoomOpen;

    /**
     * Latest entity passed to update. It stays null until the first update, and while it is null
     * the rank and honor-room taps show a toast instead of navigating.
     */
    PkHomeEntity data;

    public PkHomeFooterView(Context context) {
        super(context);
    }

    public PkHomeFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initView() {
        super.initView();
        // controlShow writes to the bound child views, so they must already be bound when it runs,
        // which is why it follows super.initView().
        controlShow();
    }

    private void controlShow() {
        isArenaRankOpen = ModuleConfigManager.getInstance().isArenaRankOpen();
        isArenaHonorRoomOpen = ModuleConfigManager.getInstance().isArenaHonorRoomOpen();

        // With the rank switch on, rank and history are masked with the credit text and made
        // unclickable until updateTime sees level 0. With it off, they are masked with empty text
        // and nothing here unlocks them.
        if (isArenaRankOpen) {
            controlUI(true);
        } else {
            controlUI(true, "");
        }

        // The honor room works the other way: switch on hides its mask and allows taps, switch off
        // shows an empty mask and blocks taps.
        if (isArenaHonorRoomOpen) {
            honorBgImage.setVisibility(GONE);
            honorInfoText.setVisibility(GONE);
            imageC.setClickable(true);
        } else {
            honorBgImage.setVisibility(VISIBLE);
            honorInfoText.setVisibility(VISIBLE);
            honorInfoText.setText("");
            imageC.setClickable(false);
        }
    }

    public void update(PkHomeEntity data) {
        this.data = data;
    }


    @OnClick({R.id.rankLayout, R.id.imageB, R.id.imageC, R.id.imageD})
    public void onImageClick(View v) {
        // A tap that Utils.isFastDoubleClickForSecond flags as a quick repeat is dropped, so a
        // burst of taps opens one page. Only the rank and honor-room cases check data first;
        // history needs no entity.
        switch (v.getId()) {
            case R.id.rankLayout:
                if (data == null) {
                    BrushToastUtil.showToast(XHApplication.getXHApplication(), "数据获取失败，请退出当前页面");
                    return;
                }

                if (!Utils.isFastDoubleClickForSecond()) {
                    PkRouter.nextPkRank(context, data);
                }
                break;
            case R.id.imageB:
                if (!Utils.isFastDoubleClickForSecond()) {
                    PkRouter.nextPkHistory(context);

                }
                break;
            case R.id.imageC:
                if (data == null) {
                    BrushToastUtil.showToast(XHApplication.getXHApplication(), "数据获取失败，请退出当前页面");
                    return;
                }
                if (!Utils.isFastDoubleClickForSecond()) {
                    PkRouter.nextPkHonorRoom(context, data);
                }
                break;
            case R.id.imageD:
                break;

            default:
        }
    }


    /**
     * 为true时显示排位和历史入口的遮罩及文字并禁止点击，为false时隐藏遮罩并允许点击
     */
    private void controlUI(boolean onUserFlag, String text) {
        // rankLayout and imageB always get the same mask state and text, so the two entries lock
        // and unlock together.
        if (onUserFlag) {
            rankBgImage.setVisibility(VISIBLE);
            rankInfoText.setVisibility(VISIBLE);
            rankInfoText.setText(text);
            rankLayout.setClickable(false);

            historyBgImage.setVisibility(VISIBLE);
            historyInfoText.setVisibility(VISIBLE);
            historyInfoText.setText(text);
            imageB.setClickable(false);

        }
        else {
            rankBgImage.setVisibility(GONE);
            rankInfoText.setVisibility(GONE);
            rankInfoText.setText("");
            rankLayout.setClickable(true);

            historyBgImage.setVisibility(GONE);
            historyInfoText.setVisibility(GONE);
            historyInfoText.setText("");
            imageB.setClickable(true);
        }
    }


    /**
     * 遮罩文字使用当前的积分文案
     */
    private void controlUI(boolean isBuy) {
        controlUI(isBuy, TopicUtil.getCredit());
    }


    /**
     * Only level is read here. When the rank switch is on and level is 0, the rank and history
     * masks are removed. Any other level, or a closed switch, leaves them as they are.
     */
    public void updateTime(int level, String leftTime, PkStatusBean topicCountDownBean) {

        if (isArenaRankOpen) {  //竞技场已开启
            if (level == 0) {
                controlUI(false);
            }
        }
    }


    @Override
    public void update(Object entity) {
        // Generic entry point from BaseDataFrameLayout. The cast throws ClassCastException for a
        // non-null object that is not a PkHomeEntity, while null passes through and clears data.
        update((PkHomeEntity) entity);
    }

    @Override
    protected int layoutId() {
        return R.layout.view_pk_home_footer;
    }

}
