/*
 * Renders one leaderboard row. update fills the bound views from a StudentRankEntity or, when the
 * entity is null, with a placeholder row for the signed-in user built from UserManager and the
 * stored UserInfoBean. The annotated view fields are filled by RankItemView_ViewBinding.
 * setAllClass must be called before update, because update reads isAllClass to decide whether the
 * class name column shows. The nested RankPraiseView shows the praise count and is hidden for the
 * placeholder row.
 */
package com.xh.abrutch.rank.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.xh.abrutch.rank.entity.StudentRankEntity;
import com.xh.abrutchrank.R;
import com.xh.abrutchrank.R2;
import com.xh.brush.view.base.BaseFrameLayout;
import com.xh.common.db.daoHelper.UserInfoDaoHelper;
import com.xh.common.db.tableBean.UserInfoBean;
import com.xh.common.user.UserManager;
import com.xh.common.util.BookUtil;
import com.xh.common.util.LocalLogManager;
import com.zalnerex.provider.utils.TextAvatarDrawable;

public class RankItemView extends BaseFrameLayout {

    @BindView(R2.id.positonText)
    TextView positonText;
    @BindView(R2.id.rankIcon)
    ImageView rankIcon;
    @BindView(R2.id.rankName)
    TextView rankName;
    @BindView(R2.id.arrowIcon)
    ImageView arrowIcon;
    @BindView(R2.id.arrowText)
    TextView arrowText;
    @BindView(R2.id.zuoTiCount)
    TextView zuoTiCount;
    @BindView(R2.id.ciHuiCount)
    TextView ciHuiCount;
    @BindView(R2.id.accuracyText)
    TextView accuracyText;
    @BindView(R2.id.scoreText)
    TextView scoreText;
    @BindView(R2.id.rootLayout)
    View rootLayout;
    @BindView(R2.id.rankPraiseView)
    RankPraiseView rankPraiseView;
    @BindView(R2.id.centerView)
    View centerView;
    @BindView(R2.id.rankClassName)
    TextView rankClassName;
    @BindView(R2.id.weiShangBangIcon)
    ImageView weiShangBangIcon;



    public RankItemView(Context context) {
        super(context);
    }

    public RankItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }



    @Override
    protected void initView() {
        // Any exception while setting weiShangBangIcon is printed and written to LocalLogManager
        // under the key "weiShangBangIcon" instead of stopping initialisation. That includes a
        // NullPointerException if the field was not bound.
        super.initView();
        try {
            weiShangBangIcon.setImageResource(R.mipmap.weishangbang);
        } catch (Exception e) {
            e.printStackTrace();
            LocalLogManager.getInstance().write("weiShangBangIcon",e.toString());
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.view_item_rank;
    }

    public View getRootLayout() {
        return rootLayout;
    }


    boolean isAllClass;
    public void setAllClass(boolean allClass) {
        isAllClass = allClass;
    }

    /**
     * isweek_month matters only by being null or not: non-null shows levelPoint as the score, and
     * null shows integral. In both branches, wordKindID decides through BookUtil whether the
     * ciHuiCount column is visible.
     */
    public void update(Integer isweek_month, String wordKindID, StudentRankEntity item){
        if(item == null){
            String studentName = UserManager.getInstance().getUserName();
            long studentId = UserManager.getInstance().getLongUserId();
            UserInfoDaoHelper userInfoDaoHelper = new UserInfoDaoHelper();
            UserInfoBean infoBean = userInfoDaoHelper.loadUserInfoBean();
            // Without a user name, or with id 0, nothing is drawn, so the row keeps whatever it
            // showed before.
            if (studentName == null || studentId == 0) {
                return;
            }
            positonText.setText("-");
            // The placeholder avatar is a TextAvatarDrawable built from the user's name and id.
            rankIcon.setImageDrawable(new TextAvatarDrawable(studentName, studentId));
            rankName.setText(studentName);
            arrowIcon.setVisibility(View.GONE);
            arrowText.setVisibility(View.GONE);
            zuoTiCount.setText("-");
            ciHuiCount.setVisibility(BookUtil.isSpellWords(wordKindID) || BookUtil.isChineseBasic(wordKindID) ? View.VISIBLE : View.GONE);

            ciHuiCount.setText("-");
            accuracyText.setText("-");
            scoreText.setText("-");
            // The placeholder row hides the praise control and the entity branch makes it visible
            // again, which matters when one view is updated first with null and later with a real
            // item.
            rankPraiseView.getRootLayout().setVisibility(View.GONE);
            if (infoBean != null) {
                rankClassName.setText(infoBean.getClassName());
            } else {
                rankClassName.setText("-");
            }
        }else{
            rankName.setText(item.getStudentName());
            // A null rankFloat skips this block, so arrowIcon and arrowText keep their previous
            // visibility and text. A positive value shows the shangshen icon and a negative one
            // the xiajiang icon, with the raw value printed so a minus sign stays. Zero hides both
            // views.
            if (item.getRankFloat() != null) {
                if (item.getRankFloat().intValue() > 0) {
                    arrowIcon.setImageResource(R.mipmap.shangshen);
                    arrowIcon.setVisibility(View.VISIBLE);
                    arrowText.setVisibility(View.VISIBLE);
                    arrowText.setText(String.valueOf(item.getRankFloat()));
                } else if (item.getRankFloat().intValue() < 0) {
                    arrowIcon.setImageResource(R.mipmap.xiajiang);
                    arrowIcon.setVisibility(View.VISIBLE);
                    arrowText.setVisibility(View.VISIBLE);
                    arrowText.setText(String.valueOf(item.getRankFloat()));
                } else {
                    arrowIcon.setVisibility(View.GONE);
                    arrowText.setVisibility(View.GONE);
                }
            }
            zuoTiCount.setText(String.valueOf(item.getLevelOrCount()));
            ciHuiCount.setText(String.valueOf(item.getWordsCount()));

            // TextUtils.isEmpty also covers null, so a missing accuracy shows "-". Otherwise a
            // percent sign is appended, e.g. "85" becomes "85%".
            if(TextUtils.isEmpty(item.getAccuracy())){
                accuracyText.setText("-");
            }else{
                accuracyText.setText(item.getAccuracy() + "%");
            }

            if (isweek_month != null) {
                scoreText.setText(String.valueOf(item.getLevelPoint()));
            } else {
                scoreText.setText(String.valueOf(item.getIntegral()));
            }

            rankPraiseView.update(item.getPraise(), item.getIsPraise());
            // This call comes after update, so it replaces the background that update chose from
            // isPraise. Every real row therefore ends up with shape_rank_praise_no.
            rankPraiseView.setRootLayoutBackgroundResource(R.drawable.shape_rank_praise_no);
            rankPraiseView.getRootLayout().setVisibility(View.VISIBLE);
            positonText.setText(String.valueOf(item.getRank()));
            ciHuiCount.setVisibility(BookUtil.isSpellWords(wordKindID) || BookUtil.isChineseBasic(wordKindID) ? View.VISIBLE : View.GONE);
            // In this branch, isAllClass reveals centerView and the class name. The placeholder
            // branch sets rankClassName's text but never changes these visibilities.
            if(isAllClass){
                centerView.setVisibility(View.VISIBLE);
                rankClassName.setText(item.getClassName());
                rankClassName.setVisibility(View.VISIBLE);
            }else{
                centerView.setVisibility(View.GONE);
                rankClassName.setVisibility(View.GONE);
            }
        }

    }


}
