/*
 * Sends an image share request from a plain activity through the API object and checks the intent
 * it starts: action, package, media type and command type. It also checks the immediate answer
 * with error code 0. A cancelled answer for the same transaction is then packed into a Bundle and
 * handed to XHReturnActivity. The handler is expected to receive it as a second answer, with its
 * code, text and transaction unchanged.
 */
package com.zalnerex.open;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zalnerex.open.api.IXHAPI;
import com.zalnerex.open.api.IXHAPIEventHandler;
import com.zalnerex.open.api.XHAPIFactory;
import com.zalnerex.open.base.BaseRequest;
import com.zalnerex.open.base.BaseResponse;
import com.zalnerex.open.msg.SendMessageToXH;
import com.zalnerex.open.msg.XHImageObject;
import com.zalnerex.open.msg.XHMediaMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * A share request leaves for the receiving app, and its answer comes back through
 * XHReturnActivity to the screen that asked.
 */
@RunWith(RobolectricTestRunner.class)
public class CrossAppShareTest {

    @Test
    public void shareRequestLeavesAndTheAnswerReturnsToTheAskingScreen() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        List<BaseResponse> answers = new ArrayList<>();
        IXHAPI api = XHAPIFactory.createXHAPI(screen);
        api.setEventHandler(new IXHAPIEventHandler() {
            @Override
            public void onRequest(BaseRequest request) {
            }

            @Override
            public void onResponse(BaseResponse response) {
                answers.add(response);
            }
        });

        SendMessageToXH.Req req = new SendMessageToXH.Req();
        // The transaction id ties the answer back to this request; it is checked again on the
        // returned answer.
        req.transaction = "t-1";
        req.message = new XHMediaMessage();
        XHImageObject image = new XHImageObject();
        image.imagePath = "/sdcard/share.png";
        req.message.mediaObject = image;
        assertTrue(api.request(req));

        Intent sent = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.xh.arespunc.share", sent.getAction());
        assertEquals("com.xh.arespunc", sent.getPackage());
        assertEquals("image", SendMessageToXH.Req.getMediaType(sent.getExtras()));
        // The command type extra is expected to be 1; the default 0 would show it missing.
        assertEquals(1, sent.getIntExtra("_xh_command_type", 0));
        // One answer, with errorCode 0, reaches the handler as soon as the request is sent.
        assertEquals(1, answers.size());
        assertEquals(0, answers.get(0).errorCode);

        SendMessageToXH.Resp resp = new SendMessageToXH.Resp();
        resp.transaction = "t-1";
        resp.errorCode = -2;
        resp.errorStr = "cancelled";
        // The answer names this app's package as its target.
        resp.targetApp = screen.getPackageName();
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        // Only create() is run, so the answer must reach the handler during onCreate.
        Robolectric.buildActivity(XHReturnActivity.class, new Intent().putExtras(extras)).create();

        assertEquals(2, answers.size());
        BaseResponse back = answers.get(1);
        assertEquals(-2, back.errorCode);
        assertEquals("cancelled", back.errorStr);
        assertEquals("t-1", back.transaction);
        // Detaches the handler at the end of the test.
        api.detach();
    }
}
