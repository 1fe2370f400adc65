/*
 * Shows one question image across the whole screen, taken from the "ImgStr" intent extra. The
 * image is either decoded from an inline base64 string or loaded by Glide from the given path. The
 * zoomable PhotoView closes the screen when the user taps outside the picture, and the close
 * button does the same. Both paths end in finish.
 */
package com.xh.common.doexercise.ui.impl;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.R;
import com.xh.questiontype.utils.BitmapUtils;

public class ShowQuestionImgActivity extends Activity {
    @BindView(R.id.activity_show_question_img_close_btn)
    ImageView closeBtn;
    @BindView(R.id.activity_show_question_img_content_iv)
    PhotoView contentIv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppMethodBeat.i(125375);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_question_img);
        // Stretches the window to fill the screen in both directions, overriding whatever size the
        // layout or theme would give it.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // 绑定黄油刀
        ButterKnife.bind(this);
        // The extra must be present, because contains is called on it with no null check. Binding
        // happens before showQuestionImg, which uses contentIv, and setContentView before binding
        // supplies the views.
        String questionPath = getIntent().getStringExtra("ImgStr");
        //Base64
        if (questionPath.contains("base64")) {
            showQuestionImg(questionPath, true);
        } else {
            showQuestionImg(questionPath, false);
        }
        AppMethodBeat.o(125375);
    }

    /**
     * 显示试题图片
     */
    private void showQuestionImg(String path, boolean base64) {
        AppMethodBeat.i(125380);
        // Tapping the part of the PhotoView outside the displayed image closes the screen, just as
        // the close button does.
        contentIv.setOnOutsidePhotoTapListener((view) -> {
            AppMethodBeat.i(125390);
            finish();
            AppMethodBeat.o(125390);
        });
        if (base64) {
            // Skips the marker plus one more character. For "data:image/png;base64,AAA", indexOf
            // gives 15, adding 7 gives 22, and the text decoded is "AAA".
            Bitmap imgBitmap = BitmapUtils.convertBase64ToBitmap(path.substring(path.indexOf("base64") + 7));
            contentIv.setImageBitmap(imgBitmap);
        } else {
            // Glide ties this load to the activity's lifecycle, so the request is dropped if the
            // activity is destroyed first.
            Glide.with(this).load(path).into(contentIv);
        }
        AppMethodBeat.o(125380);
    }

    /**
     * 关闭弹窗
     */
    @OnClick(R.id.activity_show_question_img_close_btn)
    public void close() {
        AppMethodBeat.i(125384);
        finish();
        AppMethodBeat.o(125384);
    }

    @Override
    protected void onDestroy() {
        AppMethodBeat.i(125388);
        super.onDestroy();
        AppMethodBeat.o(125388);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Passes the focus change on to the Matrix tracer along with this activity.
        AppMethodBeat.at(this, hasFocus);
    }
}
