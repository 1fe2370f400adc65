/*
 * Wraps one SocketClientManager per student: the constructor registers the student as its
 * listener, and send wraps a header and optional body as PKMessage JSON inside a SocketMessage
 * protobuf for the server user. onMessage turns each incoming message pack back into JSON and
 * queues it. next reads that queue while running the main looper so the app's side keeps moving.
 * The other callbacks do nothing and are left for subclasses to override.
 */
package com.xh.socket.server;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.xh.abrustu.pk.PKMessage;
import com.xh.abrustu.pk.SocketMessage;
import com.xh.abrustu.pk.StwpkHeader;
import com.xh.socket.client.SocketClientManager;
import com.xh.socket.client.bean.ClientRequest;
import com.xh.socket.client.bean.SocketData;
import com.xh.socket.client.listener.OnSocketClientHelper;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** A student of a test on its own TD socket client: sends game messages and collects those it receives. */
public class SocketStudent extends OnSocketClientHelper.AbstractSocketClientListener {
    public final SocketClientManager client = new SocketClientManager();
    public final String userId;
    /**
     * A blocking queue lets whichever thread calls onMessage add while the test thread polls.
     */
    public final BlockingQueue<JsonObject> messages = new LinkedBlockingQueue<>();

    public SocketStudent(String userId) {
        this.userId = userId;
        // Registered here, so every message the client delivers after construction lands in the
        // queue.
        client.addSocketServerListener(this);
    }

    /** As BrushSocketManager sends: the PKMessage JSON inside SocketMessage, to the server id. */
    public void send(StwpkHeader header, Object body) {
        Gson gson = new Gson();
        // The body is serialized on its own, so PKMessage carries it as a JSON string that
        // receivers parse again; a null body stays null.
        String json = gson.toJson(new PKMessage(header, body == null ? null : gson.toJson(body)));
        client.sendMsg(new ClientRequest().setAckType(2).setIncludeSelf(false).setFromUserId(userId)
                .setToUserId(TdSocketServer.SERVER_USER_ID)
                .setByteString(SocketMessage.Message.newBuilder().setData(json).setAction(110).build().toByteString()));
    }

    /** The next message of this type and action, or null after waitMs; the app's side runs on the main looper meanwhile. */
    public JsonObject next(int type, int action, long waitMs) throws InterruptedException {
        // Idles the main looper, then polls for up to 20 ms, until waitMs of real time have
        // passed; messages of another type or action are dropped, and waitMs 0 returns null at
        // once.
        long end = System.currentTimeMillis() + waitMs;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            JsonObject msg = messages.poll(20, TimeUnit.MILLISECONDS);
            if (msg != null) {
                JsonObject header = msg.getAsJsonObject("stwpkHeader");
                if (header.get("type").getAsInt() == type && header.get("action").getAsInt() == action) {
                    return msg;
                }
            }
        }
        return null;
    }

    @Override
    public void onMessage(SocketData.MessagePack msg) {
        try {
            // The pack's data bytes are a SocketMessage whose data field is the PKMessage JSON;
            // anything that fails to parse becomes an AssertionError on the delivering thread and
            // never reaches the queue.
            messages.add(JsonParser.parseString(SocketMessage.Message.parseFrom(msg.getDataBytes()).getData()).getAsJsonObject());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public void onResponse(SocketData.ResponsePack msg) {
    }

    @Override
    public void onConnect() {
    }

    @Override
    public void onDisconnect(String msg) {
    }
}
