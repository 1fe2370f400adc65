/*
 * Fills a PK home panel from a PkHomeEntity: totals, ticket count, season, dan level with stars,
 * and the next match. initView builds the dan-name-to-icon map, reads the stored PK config,
 * attaches click listeners and then applies the module switches. Those switches leave the ranked
 * and milestone areas covered by an overlay. updateTime later uncovers or relabels the ranked area
 * according to a status code. update redraws the data and reads the map that initView built.
 */
package com.xh.abrustu.pk.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.xh.abrustu.R;
import com.xh.abrustu.networkapi.entity.PkHomeEntity;
import com.xh.abrustu.pk.bean.PkStatusBean;
import com.xh.abrustu.pk.dialog.PkDialogFractory;
import com.xh.brush.view.base.BaseDataFrameLayout;
import com.xh.common.bean.PkConfigBean;
import com.xh.common.listener.OnShakeClickListener;
import com.xh.common.managers.PaperDBManager;
import com.xh.common.module.ModuleConfigManager;
import com.xh.common.util.KotlinUtils;
import com.xh.common.util.TimeUtil;
import com.xh.common.util.TopicUtil;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

public class PkHomeContentView extends BaseDataFrameLayout<PkHomeEntity> {

    @BindView(R.id.totalCountText)
    TextView totalCountText;

    @BindView(R.id.totalWinText)
    TextView totalWinText;

    @BindView(R.id.otherText)
    TextView otherText;

    @BindView(R.id.pwBgImage)
    ImageView pwBgImage;

    @BindView(R.id.pwInfoText)
    TextView pwInfoText;

    @BindView(R.id.pWCountText)
    TextView pWCountText;

    @BindView(R.id.dWIcon)
    ImageView dWIcon;

    @BindView(R.id.dWName)
    TextView dWName;

    @BindView(R.id.seasonDesc)
    TextView seasonDesc;

    @BindView(R.id.saiJiName)
    TextView saiJiName;

    @BindView(R.id.startIcon1)
    ImageView startIcon1;

    @BindView(R.id.startIcon2)
    ImageView startIcon2;

    @BindView(R.id.startIcon3)
    ImageView startIcon3;

    @BindView(R.id.starText)
    TextView starText;

    @BindView(R.id.pwLayout)
    View pwLayout;

    @BindView(R.id.gameLayout)
    View gameLayout;

    @BindView(R.id.gameBgImage)
    ImageView gameBgImage;

    @BindView(R.id.gameInfoText)
    TextView gameInfoText;

    @BindView(R.id.moreText)
    TextView moreText;

    @BindView(R.id.mileStoneLayout)
    View mileStoneLayout;

    @BindView(R.id.mileStoneBgImage)
    ImageView mileStoneBgImage;

    @BindView(R.id.mileStoneInfoText)
    TextView mileStoneInfoText;

    @BindView(R.id.labelImage)
    ImageView labelImage;

    @BindView(R.id.tv_match_name)
    TextView matchName;

    @BindView(R.id.tv_match_type)
    TextView matchType;

    @BindView(R.id.tv_match_time)
    TextView matchTime;

    @BindView(R.id.tv_match_empty)
    TextView matchEmpty;

    @BindView((R.id.matchDataLayout))
    View matchDataLayout;

    /**
     * Set in controlOpen from the module config. When it is false, updateTime returns at once, so
     * the overlays that controlOpen set stay in place.
     */
    private boolean isArenaRankOpen;

    /**
     * Set in controlOpen; it decides whether the game area is open and clickable or covered.
     */
    private boolean isArenaMatchOpen;

    //竞技赛配置
    private PkConfigBean pkConfigBean;

    /**
     * Maps each dan level name to a local label icon. update sets labelImage only for names found
     * here; any other name leaves the previous label in place.
     */
    Map<String, Integer> map;

    @Override
    protected int layoutId() {
        return R.layout.view_pk_home_content;
    }

    SimpleDateFormat simpleDateFormat;

    public PkHomeContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
    }

    @Override
    protected void initView() {
        super.initView();
        map = new HashMap<>();
        map.put("童生", R.mipmap.ic_pk_duanwei_tongsheng);
        map.put("秀才", R.mipmap.ic_pk_duanwei_xiucai);
        map.put("举人", R.mipmap.ic_pk_duanwei_juren);
        map.put("探花", R.mipmap.ic_pk_duanwei_tanhua);
        map.put("榜眼", R.mipmap.ic_pk_duanwei_bangyan);
        map.put("状元", R.mipmap.ic_pk_duanwei_zhuangyuan);
        map.put("进士", R.mipmap.ic_pk_duanwei_jinshi);
        // Assigned only here, so updateTime works with the config as it was stored when the view
        // was built.
        pkConfigBean = PaperDBManager.getPkConfigResponse();
        // Each area reports its own code to onChildViewClick, so one handler can tell the three
        // areas apart.
        moreText.setOnClickListener(new OnShakeClickListener(true) {
            @Override
            public void onShakeClick(View v) {
                onChildViewClick(v, 101);
            }
        });
        gameLayout.setOnClickListener(new OnShakeClickListener(true) {
            @Override
            public void onShakeClick(View v) {
                onChildViewClick(v, 110);
            }
        });
        pwLayout.setOnClickListener(new OnShakeClickListener(true) {
            @Override
            public void onShakeClick(View v) {
                onChildViewClick(v, 102);
            }
        });
        // After the listeners, since setting one makes its view clickable again.
        controlOpen();
    }

    /**
     * 隐藏一些模块
     */
    private void controlOpen() {
        // Both rank branches cover the ranked and milestone areas and make them unclickable. They
        // differ only in the milestone text: the credit string when the rank module is open, an
        // empty string when it is closed. Only status 0 in updateTime removes this cover later.
        isArenaRankOpen = ModuleConfigManager.getInstance().isArenaRankOpen();
        isArenaMatchOpen = ModuleConfigManager.getInstance().isArenaMatchOpen();
        if (isArenaRankOpen) {
            updateMatch(true);
        } else {
            updateMatch(true, "");
        }
        // The game area works the other way round: an open switch removes its overlay and enables
        // clicks, and a closed switch covers it.
        if (isArenaMatchOpen) {
            gameBgImage.setVisibility(GONE);
            gameInfoText.setVisibility(GONE);
            gameLayout.setClickable(true);
        } else {
            gameBgImage.setVisibility(VISIBLE);
            gameInfoText.setVisibility(VISIBLE);
            gameLayout.setClickable(false);
        }
        // Cleared in both branches, so a covered game area shows only its background image.
        gameInfoText.setText("");
    }

    /**
     * Statuses -4 and -2 cover the ranked area with the given text. Status 0 uncovers both it and
     * the milestone area. Statuses -1 and -3 cover it with the credit text. Any other value
     * changes nothing, and pkStatusBean is never read.
     */
    public void updateTime(int status, String text, PkStatusBean pkStatusBean) {
        if (!isArenaRankOpen) return;
        if (status == -4 || status == -2) {
            pwBgImage.setVisibility(VISIBLE);
            pwInfoText.setVisibility(VISIBLE);
            pwInfoText.setText(text);
            pwLayout.setClickable(false);
            // When a match is configured, the given text is replaced by the credit string unless
            // it equals the literal below. For example, the text "abc" ends up as the credit
            // string, while that literal is kept. The check reads back the text just set, so in
            // effect it compares the argument.
            if (pkConfigBean != null && pkConfigBean.getExistMatch()) {
                if (!TextUtils.equals(pwInfoText.getText(), "未到开启时间")) {
                    pwInfoText.setText(TopicUtil.getCredit());
                }
            }
        } else if (status == 0) {
            pwBgImage.setVisibility(GONE);
            pwInfoText.setVisibility(GONE);
            pwLayout.setClickable(true);
            // Also unlocks the milestone area and moreText, which controlOpen covered.
            updateMatch(false);
        } else if (status == -1 || status == -3) {
            pwBgImage.setVisibility(VISIBLE);
            pwInfoText.setVisibility(VISIBLE);
            pwInfoText.setText(TopicUtil.getCredit());
            pwLayout.setClickable(false);
        }
    }

    /**
     * Uses the credit string as the milestone text.
     */
    private void updateMatch(boolean show) {
        updateMatch(show, TopicUtil.getCredit());
    }

    /**
     * With show true, both overlays appear, str goes into the milestone text, the ranked text is
     * emptied, and moreText and pwLayout stop taking clicks. With show false, both overlays hide,
     * both texts are emptied, and the two views take clicks again. The ranked text is emptied in
     * both cases.
     */
    private void updateMatch(boolean show, String str) {
        if (show) {
            mileStoneBgImage.setVisibility(VISIBLE);
            mileStoneInfoText.setVisibility(VISIBLE);
            mileStoneInfoText.setText(str);
            moreText.setClickable(false);
            pwBgImage.setVisibility(VISIBLE);
            pwInfoText.setVisibility(VISIBLE);
            pwInfoText.setText("");
            pwLayout.setClickable(false);
        } else {
            mileStoneBgImage.setVisibility(GONE);
            mileStoneInfoText.setVisibility(GONE);
            mileStoneInfoText.setText("");
            moreText.setClickable(true);
            pwBgImage.setVisibility(GONE);
            pwInfoText.setVisibility(GONE);
            pwInfoText.setText("");
            pwLayout.setClickable(true);
        }

    }

    @Override
    public void update(PkHomeEntity info) {
        // A null entity leaves every view unchanged.
        if (info != null) {
            totalCountText.setText(String.format("总场数：%d场", info.getTotalCount()));
            totalWinText.setText(String.format("总胜场：%d场", info.getVictoryCount()));
            otherText.setText(String.format("胜率：%s ", info.getVictoryRate()));
            // For example, a ticket count of 3 shows " x 3".
            pWCountText.setText(" x " + info.getTicketCount());
            saiJiName.setText(String.format("（%s）", info.getSeasonName()));
            PkHomeEntity.StudentDanLevelDto studentDanLevelDto = info.getStudentDanLevelDto();
            // Without a dan level, the label, icon, name, stars and season description all keep
            // their previous values.
            if (studentDanLevelDto != null) {
                if (map.containsKey(studentDanLevelDto.getDanLevelName())) {
                    Integer integer = map.get(studentDanLevelDto.getDanLevelName());
                    labelImage.setImageResource(integer);
                }
                // The placeholder shows while the icon loads. When the context check fails, dWIcon
                // keeps its old image.
                if (KotlinUtils.checkContextStatus(context)) {
                    Glide.with(context)
                            .load(studentDanLevelDto.getImg())
                            .placeholder(R.mipmap.img_pk_xunzhang_duanwei)
                            .into(dWIcon);
                }
                dWName.setText(studentDanLevelDto.getDanLevelName());
                // 设置星的显示状态
                setStarIcon(studentDanLevelDto.getDanCount());
                String seasonName = info.getSeasonName();
                // The season text is the season name, a colon, then the start and end dates in the
                // pattern from the constructor, joined by a dash.
                String start = simpleDateFormat.format(info.getStartTime());
                String end = simpleDateFormat.format(info.getEndTime());
                seasonDesc.setText(String.format("%s:%s-%s", seasonName, start, end));
            }

            // The match area is shown first and is swapped for the empty message only when no
            // match is present, so a later entity with a match restores it.
            matchDataLayout.setVisibility(VISIBLE);
            matchEmpty.setVisibility(GONE);
            PkHomeEntity.PkMatchResponse pkMatchResponse = info.getPkMatchResponse();
            if (pkMatchResponse != null) {
                matchName.setText(pkMatchResponse.getName());
                // For example, round 2 of 5 gives "2/5轮：", followed by the start-time text and
                // "开始".
                String count = pkMatchResponse.getRoundNumber() + "/" + pkMatchResponse.getTotalRound() + "轮：";
                String text = count + TimeUtil.getTimeDetail(pkMatchResponse.getStartTime()) + "开始";
                matchTime.setText(text);
                // Defaults to the type-1 label, so any code outside 1 to 5 displays as type 1.
                String type = "积分";
                if (pkMatchResponse.getMatchType() == 1) {
                    type = "积分";
                } else if (pkMatchResponse.getMatchType() == 2) {
                    type = "淘汰";
                } else if (pkMatchResponse.getMatchType() == 3) {
                    type = "混合";
                } else if (pkMatchResponse.getMatchType() == 4) {
                    type = "抢答";
                } else if (pkMatchResponse.getMatchType() == 5) {
                    type = "海选";
                }
                matchType.setText(type);
            } else {
                matchEmpty.setText("暂无赛事");
                matchEmpty.setVisibility(VISIBLE);
                matchDataLayout.setVisibility(GONE);
            }

        }

    }


    /**
     * Hides every star view first, so a smaller count than in the previous call leaves no extra
     * stars. Counts 1 to 3 show that many icons. Above 3, one icon shows with the count, so 5
     * shows one star and "x5". A count of 0 or less shows nothing.
     */
    private void setStarIcon(int num) {
        startIcon1.setVisibility(GONE);
        startIcon2.setVisibility(GONE);
        startIcon3.setVisibility(GONE);
        starText.setVisibility(GONE);
        if (num == 1) {
            startIcon1.setVisibility(VISIBLE);
        } else if (num == 2) {
            startIcon1.setVisibility(VISIBLE);
            startIcon2.setVisibility(VISIBLE);
        } else if (num == 3) {
            startIcon1.setVisibility(VISIBLE);
            startIcon2.setVisibility(VISIBLE);
            startIcon3.setVisibility(VISIBLE);
        } else if (num > 3) {
            startIcon1.setVisibility(VISIBLE);
            startIcon2.setVisibility(GONE);
            startIcon3.setVisibility(GONE);
            starText.setVisibility(VISIBLE);
            starText.setText("x" + num);
        }
    }

    /**
     * Each tip dialog is anchored at the tapped icon; the binding class routes both ids to this
     * method.
     */
    @OnClick({R.id.pkWHImage, R.id.paiWeiWHImage})
    protected void onContentClick(View view) {
        switch (view.getId()) {
            case R.id.pkWHImage:
                PkDialogFractory.getInstance().showRoomTips(context, view);
                break;
            case R.id.paiWeiWHImage:
                PkDialogFractory.getInstance().showRankLevelTips(context, view);
                break;
        }
    }
}
