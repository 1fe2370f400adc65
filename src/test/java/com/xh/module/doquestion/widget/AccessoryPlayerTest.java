package com.xh.module.doquestion.widget;

import static com.xh.questiontype.AnswerSteps.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.sun.net.httpserver.HttpServer;
import com.xh.common.db.BoundXHApplication;
import com.xh.module.doquestion.ConfigBean;
import com.xh.module.doquestion.DoQuestionConfigFactory;
import com.xh.module.doquestion.R;
import com.xh.module.doquestion.db.impl.DownloadFileDaoImpl;
import com.xh.module.doquestion.file.download.bean.DownloadFileBean;
import com.xh.xhcore.common.base.XhBaseApplication;

import com.xh.standin.Taps;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

/**
 * A homework paper's listening button opens the player on a served audio file: it is
 * downloaded (through the box server, here none, so from its own address), its length shows, it
 * plays, and where the student left it is where it starts the next time it opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BoundXHApplication.class)
public class AccessoryPlayerTest {

    private HttpServer server;
    private final AtomicInteger downloads = new AtomicInteger();
    private String url;

    @Before
    public void setUp() throws Exception {
        byte[] wav = wav(3);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/audio/listening.wav", ex -> {
            downloads.incrementAndGet();
            ex.getResponseHeaders().add("Content-Type", "audio/wav");
            ex.sendResponseHeaders(200, wav.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(wav);
            }
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/audio/listening.wav";
        Application app = RuntimeEnvironment.getApplication();
        XhBaseApplication.mContext = app;
        boolean[] opened = new boolean[1];
        DoQuestionConfigFactory.get().setConfigAndInitDb(app, new ConfigBean(7L, "http://127.0.0.1:1", 3), () -> {
            opened[0] = true;
            return Unit.INSTANCE;
        });
        waitUntil(() -> opened[0]);
    }

    @After
    public void tearDown() {
        AccessoryPlayer.getInstance().hide();
        server.stop(0);
    }

    @Test
    public void theListeningPlayerPlaysTheServedAudioAndKeepsWhereItWasLeft() throws Exception {
        FragmentActivity paper = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Dialog player = open(paper);
        assertEquals(1, downloads.get());
        TextView total = player.findViewById(R.id.listening_player_total_progress_tv);
        waitUntil(() -> "00:03".contentEquals(total.getText()));

        // the student plays it, then drags back to the second second and closes the player
        // its play picture reads 播放, and 暂停 while it plays
        Taps.assertWordOn(player.findViewById(R.id.listening_player_play_iv), "播放");
        player.findViewById(R.id.listening_player_play_iv).performClick();
        // read at once: here the tone may play out as soon as the looper runs
        TextView word = player.findViewById(R.id.listening_player_play_tv);
        assertEquals("暂停", word.getText().toString());
        // it plays to the end (the clock runs as the screen's looper does), and its end comes after its last tick
        TextView playing = player.findViewById(R.id.listening_player_current_progress_tv);
        long end = System.currentTimeMillis() + 10_000;
        while (!("00:03".contentEquals(playing.getText()) && "播放".contentEquals(word.getText())) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        assertEquals("00:03", playing.getText().toString());
        Taps.assertWordOn(player.findViewById(R.id.listening_player_play_iv), "播放");
        SeekBar bar = player.findViewById(R.id.listening_player_progress_pb);
        SeekBar.OnSeekBarChangeListener drag = shadowOf(bar).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(bar);
        bar.setProgress(2000);
        drag.onStopTrackingTouch(bar);
        Taps.assertWordOn(player.findViewById(R.id.listening_player_close_iv), "关闭");
        player.findViewById(R.id.listening_player_close_iv).performClick();
        assertTrue(!AccessoryPlayer.getInstance().isShowing());

        // opened again: the file is not fetched again, and the player starts where it was left
        Dialog again = open(paper);
        assertEquals(1, downloads.get());
        TextView current = again.findViewById(R.id.listening_player_current_progress_tv);
        waitUntil(() -> "00:03".contentEquals(((TextView) again.findViewById(R.id.listening_player_total_progress_tv)).getText()));
        assertEquals("00:02", current.getText().toString());
    }

    @Test
    public void audioLeftDownloadingWhenTheAppEndedIsFetchedWhenThePlayerOpens() throws Exception {
        // an earlier run of the app began the download and ended before it finished
        DownloadFileBean left = new DownloadFileBean();
        left.setUrl(url);
        left.setPath("");
        left.setState(1);
        DownloadFileDaoImpl.getInstance().save(left);

        FragmentActivity paper = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Dialog player = open(paper);
        assertEquals(1, downloads.get());
        TextView total = player.findViewById(R.id.listening_player_total_progress_tv);
        waitUntil(() -> "00:03".contentEquals(total.getText()));
    }

    /** A listening file that cannot be played closes the player, and the next open fetches it again. */
    @Test
    public void aBrokenListeningFileClosesThePlayerAndIsFetchedAgain() throws Exception {
        AtomicInteger fetched = new AtomicInteger();
        byte[] broken = "this is no sound at all".getBytes(StandardCharsets.UTF_8);
        server.createContext("/audio/broken.wav", ex -> {
            fetched.incrementAndGet();
            ex.getResponseHeaders().add("Content-Type", "audio/wav");
            ex.sendResponseHeaders(200, broken.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(broken);
            }
        });
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/audio/broken.wav";
        FragmentActivity paper = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        openWithoutWaiting(paper);
        // the player's clock runs as the screen's looper does
        long end = System.currentTimeMillis() + 10_000;
        while (!"听力文件损坏或格式错误!!!".equals(ShadowToast.getTextOfLatestToast()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        assertEquals("听力文件损坏或格式错误!!!", ShadowToast.getTextOfLatestToast());
        assertEquals(1, fetched.get());
        assertTrue(!AccessoryPlayer.getInstance().isShowing());

        // the student taps the listening button again: the file is fetched once more
        ShadowToast.reset();
        openWithoutWaiting(paper);
        waitUntil(() -> fetched.get() == 2);
    }

    private void openWithoutWaiting(FragmentActivity paper) {
        AccessoryPlayer.getInstance()
                .reset()
                .initContext(paper)
                .initView()
                .setParams("paper-2", "topic-2")
                .setAccessoryUrl(url)
                .show();
    }

    /** What the paper's listening button does. */
    private Dialog open(FragmentActivity paper) throws InterruptedException {
        AccessoryPlayer.getInstance()
                .reset()
                .initContext(paper)
                .initView()
                .setParams("paper-1", "topic-1")
                .setStuPlayTimeSavable()
                .setProgressSavable()
                .setAccessoryUrl(url)
                .show();
        waitUntil(() -> AccessoryPlayer.getInstance().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** A mono 8 kHz 16-bit PCM WAV file of the given seconds of a 440 Hz tone. */
    private static byte[] wav(int seconds) throws IOException {
        int rate = 8000;
        int samples = rate * seconds;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeBytes("RIFF");
        out.writeInt(Integer.reverseBytes(36 + samples * 2));
        out.writeBytes("WAVEfmt ");
        out.writeInt(Integer.reverseBytes(16));
        out.writeShort(Short.reverseBytes((short) 1));
        out.writeShort(Short.reverseBytes((short) 1));
        out.writeInt(Integer.reverseBytes(rate));
        out.writeInt(Integer.reverseBytes(rate * 2));
        out.writeShort(Short.reverseBytes((short) 2));
        out.writeShort(Short.reverseBytes((short) 16));
        out.writeBytes("data");
        out.writeInt(Integer.reverseBytes(samples * 2));
        for (int i = 0; i < samples; i++) {
            out.writeShort(Short.reverseBytes((short) (8000 * Math.sin(2 * Math.PI * 440 * i / rate))));
        }
        return bytes.toByteArray();
    }
}
