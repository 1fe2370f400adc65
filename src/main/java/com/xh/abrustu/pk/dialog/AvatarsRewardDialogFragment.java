/*
 * Shows a reward popup for a match result, filling the title, head image, season badge and rank
 * digits from the MatchInspirePopupBean given to setContent, which must be called before initView
 * runs. The rank is drawn as one digit image per decimal place, added to llRank. On confirm the
 * dialog is dismissed, and if a DialogCallBack is set, the rePic layout is captured as a bitmap
 * and written to a timestamped file by savePic. The file path is then handed to the callback in
 * the clicked view's tag. onStart widens the dialog window to 90% of the screen width.
 */
package com.xh.abrustu.pk.dialog;

import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.xh.abrustu.R;
import com.xh.abrustu.networkapi.entity.MatchInspirePopupBean;
import com.xh.brush.activity.BaseDialogFragment;
import com.xh.common.db.FileUtil;
import com.xh.common.util.GlideUtils;
import com.xh.common.util.SpannableStringBuilderUtil;
import com.xh.common.util.TimeUtil;
import com.xh.common.util.TopicUtil;
import com.xh.xhcore.common.http.strategy.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AvatarsRewardDialogFragment extends BaseDialogFragment {


    @BindView(com.xh.abrutchrank.R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_first_title)
    TextView tvFirstTitle;
    @BindView(R.id.ll_rank)
    ViewGroup llRank;
    @BindView(R.id.iv_head_icon)
    ImageView ivHeadIcon;
    @BindView(R.id.iv_match_season)
    ImageView ivMatchSeason;
    @BindView(R.id.re_pic)
    RelativeLayout rePic;


    /**
     * Set by setContent; initView dereferences it without a null check, so it has to be set before
     * the dialog shows.
     */
    private MatchInspirePopupBean matchInspirePopupBean;
    /**
     * Optional; when it is null, confirm only dismisses and no picture is written.
     */
    private DialogCallBack onConfirmClickListener;

    /**
     * Gets the confirm view, whose tag holds the saved file path as a String, and this fragment,
     * which has already been dismissed.
     */
    public interface DialogCallBack {
        void onConfirmClick(View view, DialogFragment dialogFragment);
    }


    /**
     * Scratch list of rank digits, least significant first; initView clears it after drawing, so
     * the next use starts empty.
     */
    private List<String> numbers = new ArrayList<>();


    public AvatarsRewardDialogFragment() {
    }


    @Override
    public void initView() {
        super.initView();
        // Title example: match name X with powers number 16 gives 进入【X】16 强！; without a powers
        // number it is just 进入【X】.
        String matchName = "【" + matchInspirePopupBean.getMatchName() + "】";
        String text1 = "进入" + matchName;
        if (matchInspirePopupBean.getPowersNumber() != null) {
            text1 = "进入" + matchName + matchInspirePopupBean.getPowersNumber() + " 强！";
        }

        final String text2 = text1;

        final CharSequence spannableStringBuilder = SpannableStringBuilderUtil.create(
                new String[]{matchName},
                text2,
                22);


        tvFirstTitle.setText(spannableStringBuilder);
        if (matchInspirePopupBean.getImgUrl() != null) {

            // Only this load callback makes confirm clickable, and only when an image URL exists;
            // the null check covers the callback arriving after unbind has cleared the field.
            GlideUtils.loadImageWithBox(matchInspirePopupBean.getImgUrl(), ivHeadIcon, () -> {
                if (tvConfirm != null) {
                    tvConfirm.setClickable(true);
                }
            }, false, false,0);

        }

        // The badge needs a rank as well as a season; a null season must not reach
        // getMatchSeasonSrc, because a switch on a null String throws.
        if (matchInspirePopupBean.getMatchSeason() != null && matchInspirePopupBean.getRank() != null) {

            String matchSeason = matchInspirePopupBean.getMatchSeason();
            ivMatchSeason.setImageResource(getMatchSeasonSrc(matchSeason));

        }


        // Splits the rank into decimal digits, least significant first: 123 adds 3, 2, 1. A rank
        // of 0 adds no digits, so no digit images are drawn.
        if (matchInspirePopupBean.getRank() != null) {
            int num = matchInspirePopupBean.getRank();
            while (num != 0) {
                int digit = num % 10;
                numbers.add(String.valueOf(digit));
                num = num / 10;
            }
            if (numbers.size() > 0) {
                // Walks the list backwards so the images are added most significant first, and 123
                // shows as 1, 2, 3.
                for (int i = numbers.size() - 1; i >= 0; i--) {
                    String number = numbers.get(i);
                    ImageView imageView = new ImageView(context);
                    imageView.setImageResource(getImgSrc(Integer.parseInt(number)));
                    llRank.addView(imageView);
                }
                numbers.clear();
            }


        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // getDialog is null when the fragment is not shown as a dialog, so the window is resized
        // only when one exists.
        if (getDialog() != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            Window window = getDialog().getWindow();

            WindowManager.LayoutParams params = window.getAttributes();
            //设置宽为屏幕的90%
            params.width  = (int) (dm.widthPixels * 0.90);

            window.setAttributes(params);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_avatars_reward_dialog;
    }

    @OnClick({com.xh.abrutchrank.R.id.tv_confirm})
    public void onViewClicked(View view) {

        if (view.getId() == com.xh.abrutchrank.R.id.tv_confirm) {
            // The file is written only when a listener will receive its path; with no listener,
            // confirm just dismisses.
            dismiss();

            if (onConfirmClickListener != null) {
                String filePath = FileUtil.getBaseLocalPicFilePath() + TimeUtil.getYear2Second2FromDate(new Date()) + ".png";
                savePic(filePath, TopicUtil.getCacheBitmap(rePic));
                // The tag is set even if savePic skipped the write or failed, so the listener gets
                // a path whether or not the file exists.
                view.setTag(filePath);
                onConfirmClickListener.onConfirmClick(view, this);
            }
        }
    }

    /**
     * Returns without writing when external storage is not mounted. Otherwise it creates the
     * missing parent folders and the file, then compresses at quality 100 into a stream that is
     * closed in finally. IO errors are only logged, so the caller gets no signal either way.
     */
    public void savePic(String filePath, Bitmap bmp) {
        String sdStatus = Environment.getExternalStorageState();
        if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) {
            // 检测sd是否可用
            LogUtils.d("saveBitmap", "sd卡");
            return;
        }
        FileOutputStream fos = null;
        File file = new File(filePath);

        try {
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                file.createNewFile();
            }

            fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();

        } catch (IOException e) {
            e.printStackTrace();
            LogUtils.d("saveBitmap", "io异常");
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Returns this so the data and the listener can be set in one chain before the dialog is
     * shown.
     */
    public AvatarsRewardDialogFragment setContent(MatchInspirePopupBean matchInspirePopupBean) {
        this.matchInspirePopupBean = matchInspirePopupBean;

        return this;
    }

    public AvatarsRewardDialogFragment setOnConfirmClickListener(DialogCallBack onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
        return this;
    }

    /**
     * Maps a digit to its image; 0 and any value outside 1 to 9 keep the zero image.
     */
    public int getImgSrc(int num) {
        int imgSrc = R.mipmap.zero;
        switch (num) {
            case 1:
                imgSrc = R.mipmap.one;
                break;
            case 2:
                imgSrc = R.mipmap.two;
                break;
            case 3:
                imgSrc = R.mipmap.three;
                break;
            case 4:
                imgSrc = R.mipmap.four;
                break;
            case 5:
                imgSrc = R.mipmap.five;
                break;
            case 6:
                imgSrc = R.mipmap.six;
                break;
            case 7:
                imgSrc = R.mipmap.seven;
                break;
            case 8:
                imgSrc = R.mipmap.eight;
                break;
            case 9:
                imgSrc = R.mipmap.nine;
                break;
        }
        return imgSrc;
    }

    /**
     * S2 through S9 map to their own badges; any other string, S1 included, keeps the default
     * saiji image.
     */
    public int getMatchSeasonSrc(String matchSeason) {

        int imgSrc = R.mipmap.saiji;
        switch (matchSeason) {
            case "S2":
                imgSrc = R.mipmap.saiji_two;
                break;
            case "S3":
                imgSrc = R.mipmap.saiji_three;
                break;
            case "S4":
                imgSrc = R.mipmap.saiji_four;
                break;
            case "S5":
                imgSrc = R.mipmap.saiji_five;
                break;
            case "S6":
                imgSrc = R.mipmap.saiji_six;
                break;
            case "S7":
                imgSrc = R.mipmap.saiji_seven;
                break;
            case "S8":
                imgSrc = R.mipmap.saiji_eight;
                break;
            case "S9":
                imgSrc = R.mipmap.saiji_nine;
                break;
        }
        return imgSrc;
    }


    /**
     * Leaves the view's current text in place when data is null or empty.
     */
    private void bindTextView(TextView textView, String data) {
        if (!TextUtils.isEmpty(data)) {
            textView.setText(data);
        }
    }
}
