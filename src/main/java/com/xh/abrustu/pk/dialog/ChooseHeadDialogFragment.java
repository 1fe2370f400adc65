/*
 * Lets the user pick one of four head images passed as a serialized PictureAllEntity under the
 * "images" argument. initView loads the first four picture URLs into the four slots. Tapping a
 * slot stores its index in selectPosition and shows only that slot's background and huiZhang
 * overlays. The ok button closes the dialog and reports the chosen picture's id and URL to
 * OnSelectHeadListener. Because the dialog is not cancelable, back presses and outside taps do not
 * close it.
 */
package com.xh.abrustu.pk.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.xh.abrustu.R;
import com.xh.abrustu.networkapi.entity.PictureAllEntity;
import com.xh.brush.activity.BaseDialogFragment;

import java.util.List;

public class ChooseHeadDialogFragment extends BaseDialogFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_choose_head;
    }

    @BindView(R.id.headImageBg1)
    ImageView headImageBg1;
    @BindView(R.id.headImage1)
    ImageView headImage1;
    @BindView(R.id.huiZhangImage1)
    ImageView huiZhangImage1;
    @BindView(R.id.headImageBg2)
    ImageView headImageBg2;
    @BindView(R.id.headImage2)
    ImageView headImage2;
    @BindView(R.id.huiZhangImage2)
    ImageView huiZhangImage2;
    @BindView(R.id.headImageBg3)
    ImageView headImageBg3;
    @BindView(R.id.headImage3)
    ImageView headImage3;
    @BindView(R.id.huiZhangImage3)
    ImageView huiZhangImage3;
    @BindView(R.id.headImageBg4)
    ImageView headImageBg4;
    @BindView(R.id.headImage4)
    ImageView headImage4;
    @BindView(R.id.huiZhangImage4)
    ImageView huiZhangImage4;
    @BindView(R.id.okButton)
    ImageView okButton;

    /**
     * Pictures from the arguments; stays null when no "images" argument was given, which the ok
     * case checks.
     */
    List<PictureAllEntity.PictureEntity> list;

    OnSelectHeadListener onSelectHeadListener;

    /**
     * Index into list; starts at 0, so pressing ok without tapping a slot picks the first picture.
     */
    int selectPosition = 0;

    @Override
    public void initView() {
        super.initView();
        setCancelable(false);
        if (getArguments() != null && getArguments().containsKey("images")) {
            //图片头像
            PictureAllEntity pictureAllEntity = (PictureAllEntity) getArguments().getSerializable("images");
            list = pictureAllEntity.getPicture();
            // With fewer than four pictures no slot gets an image, yet list is still kept, so ok
            // can still report picture 0 when one exists.
            if (list.size() >= 4) {
                Glide.with(context).load(list.get(0).getUrl()).into(headImage1);
                Glide.with(context).load(list.get(1).getUrl()).into(headImage2);
                Glide.with(context).load(list.get(2).getUrl()).into(headImage3);
                Glide.with(context).load(list.get(3).getUrl()).into(headImage4);
            }
        }

    }


    @OnClick({R.id.headImage1, R.id.headImage2, R.id.headImage3, R.id.headImage4, R.id.okButton})
    protected void onHeadImageClick(View view) {

        switch (view.getId()) {

            // Each slot case sets the index and toggles all eight overlay views so that exactly
            // one slot is highlighted.
            case R.id.headImage1:
                selectPosition = 0;
                headImageBg1.setVisibility(View.VISIBLE);
                huiZhangImage1.setVisibility(View.VISIBLE);
                headImageBg2.setVisibility(View.GONE);
                huiZhangImage2.setVisibility(View.GONE);
                headImageBg3.setVisibility(View.GONE);
                huiZhangImage3.setVisibility(View.GONE);
                headImageBg4.setVisibility(View.GONE);
                huiZhangImage4.setVisibility(View.GONE);
                break;
            case R.id.headImage2:
                selectPosition = 1;
                headImageBg1.setVisibility(View.GONE);
                huiZhangImage1.setVisibility(View.GONE);
                headImageBg2.setVisibility(View.VISIBLE);
                huiZhangImage2.setVisibility(View.VISIBLE);
                headImageBg3.setVisibility(View.GONE);
                huiZhangImage3.setVisibility(View.GONE);
                headImageBg4.setVisibility(View.GONE);
                huiZhangImage4.setVisibility(View.GONE);
                break;
            case R.id.headImage3:
                selectPosition = 2;
                headImageBg1.setVisibility(View.GONE);
                huiZhangImage1.setVisibility(View.GONE);
                headImageBg2.setVisibility(View.GONE);
                huiZhangImage2.setVisibility(View.GONE);
                headImageBg3.setVisibility(View.VISIBLE);
                huiZhangImage3.setVisibility(View.VISIBLE);
                headImageBg4.setVisibility(View.GONE);
                huiZhangImage4.setVisibility(View.GONE);
                break;
            case R.id.headImage4:
                selectPosition = 3;
                headImageBg1.setVisibility(View.GONE);
                huiZhangImage1.setVisibility(View.GONE);
                headImageBg2.setVisibility(View.GONE);
                huiZhangImage2.setVisibility(View.GONE);
                headImageBg3.setVisibility(View.GONE);
                huiZhangImage3.setVisibility(View.GONE);
                headImageBg4.setVisibility(View.VISIBLE);
                huiZhangImage4.setVisibility(View.VISIBLE);
                break;
            case R.id.okButton:
                // Dismisses first; the listener runs only when list exists and selectPosition is
                // inside it, so two pictures with the fourth slot chosen (index 3) give no
                // callback.
                dismissDialog();
                if (list != null && selectPosition < list.size()) {
                    PictureAllEntity.PictureEntity entity = list.get(selectPosition);
                    if (onSelectHeadListener != null) {
                        onSelectHeadListener.onSelect(entity.getId(), entity.getUrl());
                    }
                }
                break;
        }
    }

    public void setOnSelectHeadListener(OnSelectHeadListener onSelectHeadListener) {
        this.onSelectHeadListener = onSelectHeadListener;
    }

    //选中头像回调
    public interface OnSelectHeadListener {
        /**
         * @param id 图片的id
         * @param headImage 选中的图片url
         */
        void onSelect(String id, String headImage);
    }


    /**
     * True only while a dialog exists and is currently shown.
     */
    @Override
    public boolean isShowing() {
        return getDialog() != null && getDialog().isShowing();
    }
}
