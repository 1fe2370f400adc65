/*
 * Fills the PK home header from a PkHomeEntity: the avatar and badge through PkHeaderView, the
 * user name from UserManager, the experience level and progress, and the ticket counters. update
 * is the entry point and does nothing for a null entity. Each section is also skipped when its
 * sub-data is missing, which leaves the previous contents in place. The three info icons open tip
 * popups from PkDialogFractory for the tapped icon.
 */
package com.xh.abrustu.pk.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xh.abrustu.R;
import com.xh.abrustu.networkapi.entity.PkHomeEntity;
import com.xh.abrustu.pk.dialog.PkDialogFractory;
import com.xh.brush.view.base.BaseDataFrameLayout;
import com.xh.common.managers.PaperDBManager;
import com.xh.common.user.UserManager;

import java.text.DecimalFormat;
import java.util.List;

/**
 * @Desc 排位赛（Pk）的头部View
 */

public class PkHomeHeaderView extends BaseDataFrameLayout {

    @BindView(R.id.pkHeaderView)
    PkHeaderView pkHeaderView;

    @BindView(R.id.levelText)
    TextView levelText;

    @BindView(R.id.paiWeiTicketText)
    TextView paiWeiTicketText;

    @BindView(R.id.pkTicketText)
    TextView pkTicketText;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.progressInfo)
    TextView progressInfo;

    @BindView(R.id.userNameText)
    TextView userNameText;

    @BindView(R.id.levelLayout)
    View levelLayout;



    /**
     * The pattern "#" prints no fraction digits and rounds half-even, so 12.5 shows as "12" and
     * 13.5 as "14".
     */
    DecimalFormat decimalFormat;

    public PkHomeHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        decimalFormat = new DecimalFormat("#");
    }


    public void update(PkHomeEntity data) {
        if (data != null) {
            List<String> headList = data.getHeadImg();
            // Only the first URL of each list is used; a null or empty list keeps the current
            // avatar or badge.
            if (headList != null && headList.size() > 0) {
                String headUrl = headList.get(0);
                updateHead(headUrl);
            }

            List<String> badgeUrls = data.getHonorImg();
            if (badgeUrls != null && badgeUrls.size() > 0) {
                String badgeUrl = badgeUrls.get(0);
                updateBadge(badgeUrl);
            }

            userNameText.setText(UserManager.getInstance().getUserName());

            PkHomeEntity.StudentExperienceDto studentExperienceDto = data.getStudentExperienceDto();

            if (studentExperienceDto != null) {
                Integer level = studentExperienceDto.getLevel();
                // Level 0 or below hides the whole level layout instead of showing "LV 0".
                if (level > 0) {
                    levelText.setText(String.format("LV %s", level));
                    levelLayout.setVisibility(VISIBLE);
                } else {
                    levelLayout.setVisibility(GONE);
                }

                progressInfo.setText(decimalFormat.format(studentExperienceDto.getMolecular()) + "/" + decimalFormat.format(studentExperienceDto.getDenominator()));
                // The (int) cast below truncates toward zero, so a rate of 37.9 sets the bar to
                // 37.
                double rate = studentExperienceDto.getMolecular() / studentExperienceDto.getDenominator() * 100;
                progressBar.setProgress((int) rate);
            }

            paiWeiTicketText.setText(String.format("排位：%s", data.getTicketCount() + "/" + data.getTicketTotal()));
            pkTicketText.setText(String.format("门票：%s", 20));
        }

    }

    public void updateHead(String url) {
        if (pkHeaderView != null) {
            // The URL is saved under KEY_PK_USER_HEAD_IMG before it is displayed, but only when
            // pkHeaderView is bound.
            PaperDBManager.writeString("KEY_PK_USER_HEAD_IMG", url);
            pkHeaderView.updateHead(url);
        }
    }

    /*
     * 更新勋章
     */

    public void updateBadge(String badgeUrl) {
        if (pkHeaderView != null) {
            // An empty or null badge URL hides the whole pkHeaderView, avatar included.
            if (TextUtils.isEmpty(badgeUrl)) {
                pkHeaderView.setVisibility(GONE);
            } else {
                pkHeaderView.updateBadge(badgeUrl);

                pkHeaderView.setVisibility(VISIBLE);
            }
        }
    }



    @OnClick({R.id.yingYanImage, R.id.paiWeiImage, R.id.menPiaoImage})
    protected void onImageClick(View view) {
        switch (view.getId()) {
            case R.id.yingYanImage:
                // Each tip call receives the context and the tapped icon view.
                PkDialogFractory.getInstance().showExperienceTips(context, view);
                break;
            case R.id.paiWeiImage:
                PkDialogFractory.getInstance().showRankLevelTips(context, view);
                break;
            case R.id.menPiaoImage:
                PkDialogFractory.getInstance().showTicketTips(context, view);
                break;
            default:
                break;
        }
    }

    @Override
    public void update(Object entity) {
        update((PkHomeEntity) entity);
    }

    @Override
    protected int layoutId() {
        return R.layout.view_pk_home_header;
    }

}
