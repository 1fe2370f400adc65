/*
 * Displays one question image full-screen and closes when it is tapped. onCreate reads the
 * "ImgStr" extra and finishes at once when it is empty. A value that is not a URL is passed to
 * DataUtils.readString and the result is decoded as base64 text, while a URL is loaded by Glide.
 * Either path ends in suitableScale, which picks a zoom from the image and screen sizes and
 * applies it to the PhotoView through a post.
 */
package com.xh.module.doquestion.modules.image;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.xh.module.doquestion.R;
import com.xh.module.doquestion.modules.image.photoview.PhotoView;
import com.xh.module.doquestion.utils.DataUtils;
import com.xh.module.doquestion.utils.FileUtils;
import com.xh.questiontype.utils.BitmapUtils;
import com.xh.xhcore.common.base.XhBaseApplication;
import com.xh.xhcore.common.util.XHSPUtil;
import com.xh.xhcore.common.util.XHScreenUtil;

public class ShowQuestionImgNewActivity extends AppCompatActivity {
    private PhotoView contentIv;

    @Override
    protected void onCreate ( Bundle savedInstanceState ) {
        super.onCreate ( savedInstanceState );
        setContentView ( R.layout.dqt_act_show_question_img_new );
        contentIv = findViewById ( R.id.activity_show_question_img_content_iv );
        // Stores true under "browse_img_toast" every time the viewer opens, before the extra is
        // even checked.
        XHSPUtil.put ( "browse_img_toast" , true );
        String imgStr = getIntent ( ).getStringExtra ( "ImgStr" );
        if ( TextUtils.isEmpty ( imgStr ) ) {
            finish ( );
            return;
        }

        if ( ! FileUtils.Companion.isUrl ( imgStr ) ) {
            showQuestionImg ( DataUtils.readString ( imgStr ) , true );
        } else {
            showQuestionImg ( imgStr , false );
        }

        contentIv.setOnClickListener ( v -> finish ( ) );
    }

    private void showQuestionImg ( String ImgData , boolean isBase ) {
        if ( isBase ) {//base64
            int indexBase64 = ImgData.indexOf ( "base64" );
            int length = ImgData.length ( );
            // Skips "base64" and one separator character. In "data:image/png;base64,AAAA" the
            // marker is at 15, so decoding starts at 22. Without the marker, indexOf gives -1 and
            // decoding starts at 0.
            int i = indexBase64 < 0 ? 0 : indexBase64 + 6 + 1;
            // Finishes when nothing follows the marker, for example a string that ends right after
            // "base64,".
            if ( length < i + 1 ) {
                finish ( );
                return;
            }
            // An undecodable payload gives a null bitmap and closes the viewer.
            Bitmap bitmap = BitmapUtils.convertBase64ToBitmap ( ImgData.substring ( i ) );
            if ( bitmap != null ) {
                int bitmapHeight = bitmap.getHeight ( );
                int bitmapWidth = bitmap.getWidth ( );
                contentIv.setImageBitmap ( bitmap );
                suitableScale ( bitmapWidth , bitmapHeight );
            } else {
                finish ( );
            }
        } else {//Url
            // Both callbacks return false, so Glide still puts the bitmap into the view; a failed
            // load leaves the activity open with an empty view.
            Glide.with ( XhBaseApplication.mContext ).load ( ImgData ).asBitmap ( ).listener ( new RequestListener < String, Bitmap > ( ) {
                @Override
                public boolean onException ( Exception e , String model , Target < Bitmap > target , boolean isFirstResource ) {
                    return false;
                }

                @Override
                public boolean onResourceReady ( Bitmap resource , String model , Target < Bitmap > target , boolean isFromMemoryCache , boolean isFirstResource ) {
                    if ( resource != null ) {
                        suitableScale ( resource.getWidth ( ) , resource.getHeight ( ) );
                    } else {
                        finish ( );
                    }
                    return false;
                }
            } ).into ( contentIv );
        }
    }

    private void suitableScale ( int w , int h ) {
        float finalScale;
        int maxW = XHScreenUtil.getScreenWidth ( );
        int maxH = XHScreenUtil.getScreenHeight ( );
        // Shows the image at 1.5 times when that still fits both screen sides, and otherwise fits
        // it to the screen. On a 1280x800 screen, 400x300 gets 1.5, while 2000x1000 gets min(0.64,
        // 0.8) = 0.64.
        if ( w * 1.5F <= maxW && h * 1.5F <= maxH ) {
            finalScale = 1.5F;
        } else {
            float bl1 = maxW * 1F / w;
            float bl2 = maxH * 1F / h;
            finalScale = Math.min ( bl1 , bl2 );
        }

        float finalScale2 = finalScale;
        // Deferred through the view's message queue so the scale is applied after the current
        // pass; the check skips it once the activity is finishing.
        contentIv.post ( new Runnable ( ) {
            @Override
            public void run ( ) {
                if ( contentIv != null && ! isFinishing ( ) ) {
                    float fl = finalScale2;
                    // Builds whose incremental version string contains this marker get 1.3 times
                    // the zoom.
                    if ( Build.VERSION.INCREMENTAL.contains ( "P200" ) ) {
                        fl *= 1.3F;
                    }

                    // Lowers the minimum scale first so that a fit-to-screen value below 1 is not
                    // under it.
                    if ( fl < 1 ) {
                        contentIv.setMinimumScale ( fl );
                    }
                    contentIv.setScale ( fl );
                }
            }
        } );
    }

    @Override
    public void finish ( ) {
        // Every finish, including the early exits in onCreate and the tap, plays these custom
        // transitions.
        super.finish ( );
        overridePendingTransition ( R.anim.dqt_img_enter_anim , R.anim.dqt_img_exit_anim );
    }
}
