/*
 * Each test builds a bare Activity to host the piece it opens. The two player tests write a small
 * file as the sound source, and ShadowMediaPlayer's media info decides how the sound plays. They
 * show an AccessoryPlayer popup and check the play button's word and the popup's closing. The
 * picture test opens the viewer dialog on an inline picture and closes it through its button.
 */
package com.xh.common.widget;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import com.xh.common.R;
import com.xh.standin.ScreenTexts;
import com.xh.standin.Taps;
import com.xh.xhcore.common.base.XhBaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The practices' question pieces that no walk reaches here: a question's listening player (its 听力 button, as
 * BaseDoExercisePresenter.showPlayer opens and starts it) and the question picture viewer (a stem picture's tap in
 * the practices and the exam lists). Their picture buttons carry their words.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class QuestionPlayerAndPictureTest {

    @Test
    public void theListeningPlayerReadsPauseWhilePlayingAndClose() throws Exception {
        // Set in each test before the player is built, since Robolectric gives every test a new
        // Application while this static field keeps the old one.
        XhBaseApplication.mContext = RuntimeEnvironment.getApplication();
        Activity practice = Robolectric.buildActivity(Activity.class).setup().get();
        File audio = new File(practice.getCacheDir(), "listening.mp3");
        try (FileOutputStream out = new FileOutputStream(audio)) {
            // The bytes only have to exist as a file; the media info provider, not the contents,
            // decides what the player does.
            out.write(new byte[16]);
        }
        // MediaInfo(3000, 0) gives a 3000 ms sound that prepares with no delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        AccessoryPlayer player = new AccessoryPlayer();
        // The chain must run in this order: reset, attach to the hosting Activity, set the sound's
        // path, then show the popup.
        player.reset().initView(practice).setParams(audio.getPath()).show();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View play = popup.getContentView().findViewById(R.id.iv_play_or_pause);
        Taps.assertWordOn(play, "播放");
        // Playback starts through the player, as a presenter would; the tap below then pauses it
        // through the button itself.
        player.playOrPause();
        Taps.assertWordOn(play, "暂停");
        Taps.tap(play);
        Taps.assertWordOn(play, "播放");
        View close = popup.getContentView().findViewById(R.id.iv_close);
        Taps.assertWordOn(close, "关闭");
        Taps.tap(close);
        assertFalse(popup.isShowing());
    }

    @Test
    public void theListeningPlayerClosesWithAWordWhenItsSoundBreaksOff() throws Exception {
        XhBaseApplication.mContext = RuntimeEnvironment.getApplication();
        Activity practice = Robolectric.buildActivity(Activity.class).setup().get();
        File audio = new File(practice.getCacheDir(), "listening.mp3");
        try (FileOutputStream out = new FileOutputStream(audio)) {
            out.write(new byte[16]);
        }
        // the sound breaks off a second in, as when the connection drops
        ShadowMediaPlayer.MediaInfo breaking = new ShadowMediaPlayer.MediaInfo(3000, 0);
        // The error is raised 1000 ms into playback, with MEDIA_ERROR_IO as its extra code.
        breaking.scheduleErrorAtOffset(1000, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
        ShadowMediaPlayer.setMediaInfoProvider(source -> breaking);
        AccessoryPlayer player = new AccessoryPlayer();
        player.reset().initView(practice).setParams(audio.getPath()).show();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        player.playOrPause();
        Taps.assertWordOn(popup.getContentView().findViewById(R.id.iv_play_or_pause), "暂停");
        // Advancing the clock 2 s carries playback past the 1000 ms error, so the player's error
        // handling runs before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The toast list is the failure message, so a mismatch shows what was toasted instead.
        assertTrue(ScreenTexts.toastTexts().toString(), ScreenTexts.toastTexts().contains("播放出错,请重新打开听力播放器"));
        assertFalse(popup.isShowing());
    }

    @Test
    public void theQuestionPictureViewerReadsClose() {
        Activity practice = Robolectric.buildActivity(Activity.class).setup().get();
        // a 1x1 PNG, as a stem's inline picture
        DoSpellWordDialog.showPhotoViewCustomCenterDialog(practice, "data:image/png;base64,"
                + "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
        // The viewer is the most recent dialog shown, as the helper returns nothing to hold.
        Dialog viewer = ShadowDialog.getLatestDialog();
        View close = viewer.findViewById(R.id.activity_show_question_img_close_btn);
        Taps.assertWordOn(close, "关闭");
        Taps.tap(close);
        assertFalse(viewer.isShowing());
    }
}
