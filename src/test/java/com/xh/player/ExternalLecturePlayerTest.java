/*
 * Drives the knowledge point page's script bridge the way a lecture tap would, against a seeded
 * backend that serves the lecture file. The same tap is made twice. First, with no activity
 * answering the player's action, a toast must appear and no activity may start. Then, after the
 * package manager is given an activity with a matching filter, the started intent must carry the
 * player's action, the downloaded file's path and a JSON of the lecture's data. Results are polled
 * for, since the tap's outcome arrives after the bridge call returns.
 */
package com.xh.player;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.xh.abrustu.R;
import com.xh.abrustu.knowledgegraph.ui.impl.KnowledgePointDetailActivity2;
import com.xh.common.db.BoundXHApplication;
import com.xh.standin.backend.SeededBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * A lecture tapped on the knowledge point's page is downloaded and handed to the external
 * lecture player (action com.zalnerex.cwpplayer) with its file and the lecture's data; with no
 * player installed the student is told so and nothing starts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BoundXHApplication.class)
public class ExternalLecturePlayerTest {

    /**
     * Seeded backend whose server hands the page the lecture bytes over HTTP; its base URL builds
     * the link the tap passes in.
     */
    @Rule
    public SeededBackend backend = new SeededBackend();

    @Test
    public void aTappedLectureGoesToTheExternalPlayerOnceOneIsInstalled() throws Exception {
        String cwp = "7z lecture l-9";
        backend.write("lectures/l-9.cwp", "GET", cwp);
        String url = backend.server().getBaseUrl() + "/lectures/l-9.cwp";
        ActivityController<KnowledgePointDetailActivity2> controller = Robolectric.buildActivity(KnowledgePointDetailActivity2.class,
                new Intent().putExtra("KEY_NODE_ID", "n12").putExtra("KEY_SUBJECT_ID", 2)).setup();
        Activity page = controller.get();
        // what the page's script calls when the lecture at its head is tapped
        WebView web = page.findViewById(R.id.webView);
        // The bridge is the object the page registered under the name its script uses, so calling
        // it does what the script's call does.
        KnowledgePointDetailActivity2.WebJsInterface bridge =
                (KnowledgePointDetailActivity2.WebJsInterface) shadowOf(web).getJavascriptInterface("nodePointDetail");
        String tapped = "{\"lectureId\":\"l-9\",\"tagLectureUrl\":\"" + url + "\"}";

        bridge.getHeaderLecture(tapped);
        SeededBackend.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("播放器还未安装！", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertNull(shadowOf(page).getNextStartedActivity());

        // An implicit intent resolves only to an activity that both exists and declares a filter
        // for its action, so both lines below are needed before the second tap can start anything.
        ComponentName player = new ComponentName("com.zalnerex.cwpplayer", "com.zalnerex.cwpplayer.PlayActivity");
        shadowOf(page.getPackageManager()).addActivityIfNotPresent(player);
        shadowOf(page.getPackageManager()).addIntentFilterForActivity(player, new IntentFilter("com.zalnerex.cwpplayer"));
        bridge.getHeaderLecture(tapped);
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the lambda keeps the one it
        // found in the array for the assertions below instead of asking again.
        SeededBackend.waitFor(() -> (started[0] = shadowOf(page).getNextStartedActivity()) != null);
        assertEquals("com.zalnerex.cwpplayer", started[0].getAction());
        // the player gets the downloaded file
        assertArrayEquals(cwp.getBytes(StandardCharsets.UTF_8), Files.readAllBytes(new File(started[0].getStringExtra("path")).toPath()));
        JsonObject bury = JsonParser.parseString(started[0].getStringExtra("play_bury_extras")).getAsJsonObject();
        assertEquals(page.getPackageName(), bury.get("packageName").getAsString());
        assertEquals("l-9", bury.get("lectureId").getAsString());
        assertEquals(2, bury.get("lectureType").getAsInt());
        // Runs the page through the rest of its lifecycle so it does not outlive the test.
        controller.pause().stop().destroy();
    }
}
