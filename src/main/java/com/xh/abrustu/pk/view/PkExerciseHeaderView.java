/*
 * Header for a match screen that shows both players' names, a countdown digit image and
 * short-lived tips. initData builds the digit-to-image map and hides the countdown; update then
 * shows the image for a digit string or hides it. Tips appear only while no countdown image is
 * visible and hide themselves 3 seconds after the latest one.
 */
package com.xh.abrustu.pk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.xh.abrustu.R;
import com.xh.brush.view.base.BaseDataFrameLayout;
import com.xh.common.pk.PkUserBean;
import com.xh.common.user.UserManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PkExerciseHeaderView extends BaseDataFrameLayout {

    @BindView(R.id.myName)
    TextView myName;
    @BindView(R.id.taName)
    TextView taName;
    @BindView(R.id.timeImage)
    ImageView timeImage;
    @BindView(R.id.tipsTextView)
    TextView tipsTextView;

    public PkExerciseHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Keys are the strings "0" to "5"; the map is filled in initData, so update must not run
     * before it.
     */
    Map<String, Integer> map;

    private final Runnable hideTips = () -> tipsTextView.setVisibility(View.GONE);

    @Override
    protected int layoutId() { return R.layout.view_pk_exercise_header; }

    @Override
    protected void initData() {
        super.initData();
        map = new HashMap<>();
        map.put("5", R.mipmap.img_pk_small_five_red);
        map.put("4", R.mipmap.img_pk_small_four_red);
        map.put("3", R.mipmap.img_pk_small_three_red);
        map.put("2", R.mipmap.img_pk_small_two_red);
        map.put("1", R.mipmap.img_pk_small_one_red);
        map.put("0", R.mipmap.img_pk_small_zero_red);
        timeImage.setVisibility(INVISIBLE);
    }

    @Override
    public void update(Object data) {
        update((String) data);
    }

    public void update(String data) {
        // Any other string, such as "6", hides the image; a null key is not found and also hides
        // it.
        if (map.containsKey(data)) {
            int drawableId = map.get(data);
            timeImage.setImageResource(drawableId);
            timeImage.setVisibility(VISIBLE);
        } else {
            timeImage.setVisibility(INVISIBLE);
        }
    }

    public void updateName(List<PkUserBean> data) {
        // Names are set only for exactly two players, and only when one of them is the current
        // user; otherwise both labels stay unchanged.
        if (data.size() == 2) {
            //设置名字
            PkUserBean pkUserBean1 = data.get(0);
            PkUserBean pkUserBean2 = data.get(1);
            if (pkUserBean1.getUserId().toString().equals(UserManager.getInstance().getUserId())) {
                myName.setText(pkUserBean1.getUserName());
                // The own side shows a user name while the opponent side shows that player's
                // title.
                taName.setText(pkUserBean2.getTitle());
            } else if (pkUserBean2.getUserId().toString().equals(UserManager.getInstance().getUserId())) {
                myName.setText(pkUserBean2.getUserName());
                taName.setText(pkUserBean1.getTitle());
            }
        }
    }

    public void updateTips(String tips) {
        if (tipsTextView != null) {
            if (timeImage.getVisibility() == View.VISIBLE) {
                return;
            }
            tipsTextView.setText(tips);
            tipsTextView.setVisibility(View.VISIBLE);
            // Cancelling the pending hide first restarts the 3 s timer, so an earlier tip's timer
            // cannot hide a newer tip early.
            tipsTextView.removeCallbacks(hideTips);
            tipsTextView.postDelayed(hideTips, 3000);
        }
    }
}
