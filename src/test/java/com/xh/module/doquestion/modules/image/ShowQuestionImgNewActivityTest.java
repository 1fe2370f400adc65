/*
 * Encodes a 40x30 blue PNG as a data URI and calls RouterManager.showQuestionImgAct twice on a
 * plain Activity. It checks that only the second call starts ShowQuestionImgNewActivity. It then
 * builds that activity from the started intent and checks that its PhotoView shows a bitmap of the
 * original size.
 */
package com.xh.module.doquestion.modules.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.util.Base64;

import com.xh.module.doquestion.R;
import com.xh.module.doquestion.manager.RouterManager;
import com.xh.module.doquestion.modules.image.photoview.PhotoView;
import com.xh.xhcore.common.base.XhBaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;

/** A question image (base64 in the question) opens on the second tap and shows in the image viewer. */
@RunWith(RobolectricTestRunner.class)
public class ShowQuestionImgNewActivityTest {

    @Test
    public void secondTapOpensTheImageInTheViewer() {
        // The shared static context is set before RouterManager runs.
        XhBaseApplication.mContext = RuntimeEnvironment.getApplication();
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        // NO_WRAP keeps the base64 text on one line, so the data URI contains no line breaks.
        String image = "data:image/png;base64," + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP);
        Activity question = Robolectric.setupActivity(Activity.class);

        RouterManager.showQuestionImgAct(question, image);
        // A first call alone starts nothing; only a repeat call opens the viewer.
        assertNull(shadowOf(question).getNextStartedActivity());
        RouterManager.showQuestionImgAct(question, image);
        Intent opened = shadowOf(question).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(ShowQuestionImgNewActivity.class.getName(), opened.getComponent().getClassName());

        ShowQuestionImgNewActivity viewer = Robolectric.buildActivity(ShowQuestionImgNewActivity.class, opened).setup().get();
        // Idling the main looper lets any image loading posted there finish before the drawable is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(viewer.isFinishing());
        PhotoView photo = viewer.findViewById(R.id.activity_show_question_img_content_iv);
        Bitmap shown = ((BitmapDrawable) photo.getDrawable()).getBitmap();
        // 40 by 30 matches the encoded bitmap, so the viewer shows the image without rescaling it.
        assertEquals(40, shown.getWidth());
        assertEquals(30, shown.getHeight());
    }
}
