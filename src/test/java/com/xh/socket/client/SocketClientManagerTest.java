/*
 * Runs the TD socket client, SocketClientManager, against a TdSocketServer on a free local port,
 * and unit-checks its message builders, ACK task, idle heartbeat and the managers' clearAll. setUp
 * finds a free port, publishes it as the SB104006 setting, reads the address back through
 * XHMicroServer, starts the server there and splits it into host and port for the two Student
 * clients. tearDown clears both clients before stopping the server and dropping the setting. The
 * end-to-end tests send header type and action pairs and read replies from each student's queue.
 */
package com.xh.socket.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.xh.abrustu.pk.StwpkHeader;
import com.xh.abrustu.pk.TdConfig;
import com.xh.common.socket.PkSocketManager;
import com.xh.common.socket.helper.SocketConnectHelper;
import com.xh.common.socket.listener.OnSocketMsgListener;
import com.xh.common.socketv2.SocketManager;
import com.xh.common.socketv2.helper.SocketConnectHelperV2;
import com.xh.common.socketv2.listener.SimpleOnSocketMsgListener;
import com.xh.socket.client.assist.SendMessageAssist;
import com.xh.socket.client.bean.ClientRequest;
import com.xh.socket.client.bean.SocketData;
import com.xh.socket.client.handler.NettyClientHandler;
import com.xh.socket.client.task.ACKTask;
import com.xh.socket.client.utils.GenMessageUtil;
import com.xh.socket.server.SocketStudent;
import com.xh.socket.server.TdSocketServer;
import com.xh.xhcore.common.http.XHMicroServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.channel.embedded.EmbeddedChannel;
import io.netty.handler.timeout.IdleStateEvent;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The TD socket client against the PK server stand-in on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class SocketClientManagerTest {

    /**
     * Started per test in setUp; its logins, acknowledgements and heartbeat switch are what the
     * tests inspect.
     */
    private TdSocketServer server;
    /**
     * Students 101 and 102, made in setUp but connected only by the tests that call start.
     */
    private Student a;
    private Student b;

    /** One student's client, collecting the game messages it receives. */
    static class Student extends SocketStudent {
        /**
         * Volatile because deadLinkIsRestartedAndLogsInAgain swaps in a fresh latch from the test
         * thread while onConnect may run on another thread.
         */
        volatile CountDownLatch connected = new CountDownLatch(1);

        Student(String userId) {
            super(userId);
        }

        /**
         * Fails the test unless onConnect arrives within 5 s; "app", "room1" and 2 are passed to
         * the client as given.
         */
        void start(String host, int port) throws InterruptedException {
            client.start("app", userId, "room1", 2, host, port);
            assertTrue(connected.await(5, TimeUnit.SECONDS));
        }

        void send(int type, int action, String pkId, Object body) {
            // The session id is the user id followed by the type, for instance "101" and 5 give
            // "1015"; the user id is parsed as an int, so it must be numeric.
            send(new StwpkHeader(null, pkId, userId + type, null, type, Integer.parseInt(userId), 3, action, null, null, false), body);
        }

        /**
         * Polls the queue directly, without running the main looper as SocketStudent's
         * three-argument next does; messages of another type or action are taken off and dropped,
         * and a poll that waits 5 s for nothing fails with the type, action and user.
         */
        JsonObject next(int type, int action) throws InterruptedException {
            while (true) {
                JsonObject msg = messages.poll(5, TimeUnit.SECONDS);
                assertNotNull("no message " + type + "/" + action + " for " + userId, msg);
                JsonObject header = msg.getAsJsonObject("stwpkHeader");
                if (header.get("type").getAsInt() == type && header.get("action").getAsInt() == action) {
                    return msg;
                }
            }
        }

        JsonObject body(JsonObject msg) {
            // The body arrives as a JSON string inside the message, as SocketStudent.send
            // serializes it, so it is parsed a second time.
            return JsonParser.parseString(msg.get("body").getAsString()).getAsJsonObject();
        }

        @Override
        public void onConnect() {
            // Releases the wait in start and the reconnect wait in
            // deadLinkIsRestartedAndLogsInAgain.
            connected.countDown();
        }
    }

    private String host;
    private int port;

    @Before
    public void setUp() throws Exception {
        // the PK socket's address comes from the service setting SB104006, here a free local port
        try (java.net.ServerSocket free = new java.net.ServerSocket(0)) {
            System.setProperty("xh.server.SB104006", "tcp://127.0.0.1:" + free.getLocalPort());
        }
        String address = XHMicroServer.getInstance().getActualIp("SB104006");
        server = TdSocketServer.startAt(address);
        host = address.substring(address.indexOf("//") + 2, address.lastIndexOf(':'));
        port = Integer.parseInt(address.substring(address.lastIndexOf(':') + 1));
        a = new Student("101");
        b = new Student("102");
    }

    @After
    public void tearDown() {
        // Both clients are cleared, even when a test never started one, before the server stops.
        a.client.clearAll();
        b.client.clearAll();
        server.stop();
        System.clearProperty("xh.server.SB104006");
    }

    @Test
    public void pkMatchRunsFromLoginToResult() throws Exception {
        a.start(host, port);
        b.start(host, port);
        // Logins are recorded as user id at room, so both students must have logged in to room1
        // before any game message is sent.
        waitFor(() -> server.getLogins().contains("101@room1") && server.getLogins().contains("102@room1"));

        a.send(TdConfig.XIN_TIAO, TdConfig.ACTION_REQ, null, null);
        // The heartbeat response is expected to carry the session id of a's request, "101"
        // followed by the type as Student.send builds it.
        assertEquals("1015", a.next(TdConfig.XIN_TIAO, TdConfig.ACTION_RESP).getAsJsonObject("stwpkHeader").get("sessionId").getAsString());

        // a's match request is answered at once with success; once b asks too, each gets a pushed
        // match with the request action, the same pkId and both users.
        a.send(TdConfig.PI_PEI, TdConfig.ACTION_REQ, null, null);
        assertTrue(a.body(a.next(TdConfig.PI_PEI, TdConfig.ACTION_RESP)).get("success").getAsBoolean());
        b.send(TdConfig.PI_PEI, TdConfig.ACTION_REQ, null, null);
        String pkId = a.body(a.next(TdConfig.PI_PEI, TdConfig.ACTION_REQ)).get("pkId").getAsString();
        JsonObject matchB = b.body(b.next(TdConfig.PI_PEI, TdConfig.ACTION_REQ));
        assertEquals(pkId, matchB.get("pkId").getAsString());
        assertEquals(2, matchB.getAsJsonArray("users").size());

        // a reports result 1 for index 1; a gets a response and b gets it pushed, both with index
        // 1.
        JsonObject answer = new JsonObject();
        answer.addProperty("userId", 101);
        answer.addProperty("index", 1);
        answer.addProperty("result", 1);
        a.send(TdConfig.ZUO_TI, TdConfig.ACTION_REQ, pkId, answer);
        assertEquals(1, a.body(a.next(TdConfig.ZUO_TI, TdConfig.ACTION_RESP)).get("index").getAsInt());
        assertEquals(1, b.body(b.next(TdConfig.ZUO_TI, TdConfig.ACTION_REQ)).get("index").getAsInt());

        // Both finish the game, and each gets a result naming 101 as the winner.
        a.send(TdConfig.GAME_FINISH, TdConfig.ACTION_REQ, pkId, null);
        b.send(TdConfig.GAME_FINISH, TdConfig.ACTION_REQ, pkId, null);
        assertEquals("101", a.body(a.next(TdConfig.GAME_FINISH, TdConfig.ACTION_REQ)).get("winnerId").getAsString());
        assertEquals("101", b.body(b.next(TdConfig.GAME_FINISH, TdConfig.ACTION_REQ)).get("winnerId").getAsString());
        // every push asked for an acknowledgement, and the clients gave it
        waitFor(() -> server.getAcked().size() >= 8);
    }

    @Test
    public void deadLinkIsRestartedAndLogsInAgain() throws Exception {
        a.start(host, port);
        waitFor(() -> server.getLogins().size() == 1);
        // the server stops answering PINGs: after five unanswered ones the client restarts the link
        server.setAnswerHeartbeat(false);
        // Replaced before the heartbeats run out, so the reconnect's onConnect counts down this
        // new latch; 25 s leaves room for the unanswered heartbeats.
        a.connected = new CountDownLatch(1);
        assertTrue(a.connected.await(25, TimeUnit.SECONDS));
        // Heartbeats are answered again so the restarted link stays up; the second login is the
        // client logging in again, and a heartbeat over the new link must get its response.
        server.setAnswerHeartbeat(true);
        waitFor(() -> server.getLogins().size() == 2);
        a.send(TdConfig.XIN_TIAO, TdConfig.ACTION_REQ, null, null);
        assertNotNull(a.next(TdConfig.XIN_TIAO, TdConfig.ACTION_RESP));
    }

    @Test
    public void sendAskingForAckReportsTheAckToItsListener() {
        // A null argument and an embedded channel with no peer keep this to the ACK bookkeeping:
        // the request asks for ack type 1 to the server user, and its listener records each report
        // as success flag and message.
        ACKTask ackTask = new ACKTask(null);
        List<String> results = new ArrayList<>();
        ClientRequest request = new ClientRequest().setAckType(1).setToUserId(TdSocketServer.SERVER_USER_ID)
                .setSocketMsgListener((isSuccess, msg) -> results.add(isSuccess + " " + msg));
        // Generated from the request with 101 as sender; its message id is what the ACK below must
        // match.
        request.setTask(GenMessageUtil.genMessage(request, "101"));
        new SendMessageAssist(ackTask).sendMsg(new EmbeddedChannel(), request);
        // the server's ACK for that message reaches the sender's listener
        ackTask.receiveAckMessage(SocketData.ACKPack.newBuilder().setMessageId(request.getTask().getMessagePack().getMessageId()).build());
        // Cleared before the assertion, so exactly the one report from the matching ACK is
        // expected.
        ackTask.clearAll();
        assertEquals(Collections.singletonList("true 发送成功"), results);
    }

    @Test
    public void exitMessageIsTaggedAsExit() {
        SocketData.Task exit = GenMessageUtil.genExitMessage("app", "room1", "101");
        assertEquals(SocketData.PackType.EXIT, exit.getPackType());
        assertEquals("101", exit.getExitPack().getUserId());
    }

    @Test
    public void writerIdleSendsAProtobufHeartbeat() throws Exception {
        // Null handler arguments suffice: the writer idle event alone makes the handler write, and
        // the embedded channel keeps that write as its first outbound message.
        EmbeddedChannel channel = new EmbeddedChannel(new NettyClientHandler(null, null));
        channel.pipeline().fireUserEventTriggered(IdleStateEvent.FIRST_WRITER_IDLE_STATE_EVENT);
        Object out = channel.readOutbound();
        assertTrue("not bytes: " + out, out instanceof ByteBuf);
        // the varint length, then the task: the PING that the server answers
        ByteBuf bytes = (ByteBuf) out;
        // Protobuf messages compare by value, so the written task must equal a freshly generated
        // PING; release returns the reference-counted buffer.
        assertEquals(GenMessageUtil.genHeartPingMessage(), SocketData.Task.parseDelimitedFrom(new ByteBufInputStream(bytes)));
        bytes.release();
    }

    @Test
    public void clearAllLeavesNoListenerForTheSendTimeout() {
        List<String> told = new ArrayList<>();
        // One listener on each manager records any disconnect it is told of, tagged by manager.
        PkSocketManager.Companion.getInstance().addOnSocketMsgListener(new OnSocketMsgListener() {
            @Override
            public void onDisconnect(String msg) {
                told.add("pk " + msg);
            }
        });
        SocketManager.getInstance().addOnSocketMsgListener(new SimpleOnSocketMsgListener<String>() {
            @Override
            public void onDisconnect(String reason) {
                told.add("v2 " + reason);
            }
        });
        PkSocketManager.Companion.getInstance().clearAll();
        SocketManager.getInstance().clearAll();
        // a send's timeout, 10 s on, then tells no listener of the cleared managers
        SocketConnectHelper.getInstance().addCallback();
        SocketConnectHelperV2.getInstance().addCallback();
        // The main looper's clock moves 11 s at once without real waiting, past the send timeout,
        // so anything addCallback scheduled has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals(Collections.emptyList(), told);
    }

    /**
     * The check that waitFor repeats, written as a lambda.
     */
    interface Condition {
        boolean holds();
    }

    private static void waitFor(Condition condition) throws InterruptedException {
        // Checks the condition every 20 ms of real time for up to 5 s, failing with "timed out"
        // otherwise; it runs no looper, so the condition must change without the main looper
        // running.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.holds()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }
}
