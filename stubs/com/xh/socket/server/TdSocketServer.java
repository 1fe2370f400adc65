// Stand-in for the PK/contest TD socket server (not available here): a small Netty server on this
// machine that speaks the app's frames (SocketData.Task, varint-length-delimited) and its payload
// (SocketMessage.Message with a JSON stwpkHeader/body), pairs two matching students into a PK with
// words drawn from its word bank (stubs/socket/pk-words.json, or the system property
// xh.socket.words; a word's audioUrl, "{server}/files/pk/word/<tagCode>", is its recording that the
// backend stand-in serves) and relays their answers until both have finished. Then it records each
// player's result with the backend (POST /api/v1/pk/game/user/{uid}/game/result at the address of
// the service setting "SA101010"), from where the app's report reads it.
// A contest's match request (its header names the matchId) joins that contest's room: two students
// of the room make a game, a student left alone past the room's wait plays alone (a bye). The game
// (its words as the contest's questions) goes to the backend for each player
// (POST /api/v1/match/user/{uid}/matchId/{matchId}/questions, read back by the waiting room), the
// reply names its pkId. Answers are recorded and passed to the rival; once every player has
// answered every question, or when the scene's time is up (its end in the contest's schedule,
// GET /api/v1/match/user/{uid}/match/info), the game is settled from the answers received: the
// better score goes through, the contest's rank (the round's games settled so far, by score, then
// time) goes to the backend for each of its players (POST /api/v1/match/user/{uid}/match/promotion/rank,
// "finish" once the schedule's last scene has no game left, with the final rank at
// /api/v1/match/user/{uid}/match/final/rank) and a finish push tells the game's players. A draw on
// score goes to extra time: a new game of one word (pattern 3), pushed and posted as status 3 with
// its pkId, start and end; the extra round decides, and another draw plays another. A player who
// has answered every question reads "not settled" (status 2) until the game is settled.
package com.xh.socket.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.protobuf.ByteString;
import com.xh.abrustu.pk.SocketMessage;
import com.xh.socket.client.bean.SocketData;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.codec.protobuf.ProtobufDecoder;
import io.netty.handler.codec.protobuf.ProtobufEncoder;
import io.netty.handler.codec.protobuf.ProtobufVarint32FrameDecoder;
import io.netty.handler.codec.protobuf.ProtobufVarint32LengthFieldPrepender;
import io.netty.util.AttributeKey;

public class TdSocketServer {

    /** Header types and actions of the PK protocol (TdConfig / SocketConstant). */
    static final int HEART = 5, ANSWER = 7, RECONNECT = 11, MATCH = 13, FINISH = 16, CANCEL = 17, MATCH_RECONNECT = 18;
    static final int REQ = 1, RESP = 2;
    /** The user id the server answers under (the "serverId" the app addresses its messages to). */
    public static final String SERVER_USER_ID = "9000";

    private static final AttributeKey<String> USER = AttributeKey.valueOf("user");

    private final Map<String, Channel> users = new ConcurrentHashMap<>();
    private final List<String> logins = new CopyOnWriteArrayList<>();
    private final List<String> acked = new CopyOnWriteArrayList<>();
    private final List<String> waiting = new ArrayList<>();
    /** Each waiting student's match request (name, title, subject), for the game they join. */
    private final Map<String, JsonObject> matchRequests = new ConcurrentHashMap<>();
    /** Words a PK asks to spell; PK_QUESTIONS of them are drawn for each game. */
    public static final int PK_QUESTIONS = 5;
    private List<JsonObject> wordBank;
    private final Map<String, Game> games = new ConcurrentHashMap<>();
    private final AtomicInteger counter = new AtomicInteger();
    private volatile boolean answerHeartbeat = true;
    /** Contest rooms: by matchId, the students waiting for a rival and when each joined. */
    private final Map<String, Map<String, Long>> rooms = new LinkedHashMap<>();
    /** By matchId and round, the rank rows of the round's settled games. */
    private final Map<String, List<JsonObject>> contestResults = new ConcurrentHashMap<>();
    private volatile long roomWait = 30_000;
    static final int PATTERN_ROB = 3;
    /** How long after a draw the extra round starts. */
    static final long EXTRA_WAIT = 2_000;
    static final double QUESTION_SCORE = 10;
    private EventLoopGroup boss;
    private EventLoopGroup workers;
    private Channel serverChannel;

    /** One PK: its players, each one's last progress body and how many right answers each gave. */
    static class Game {
        final String pkId;
        final Map<String, String> lastProgress = new LinkedHashMap<>();
        final Map<String, Integer> right = new LinkedHashMap<>();
        final List<String> finished = new ArrayList<>();
        /** Each player's answers in order ({"right": 0|1}), title and time taken to finish. */
        final Map<String, com.google.gson.JsonArray> answers = new ConcurrentHashMap<>();
        final Map<String, String> titles = new ConcurrentHashMap<>();
        final Map<String, Long> timeTaken = new ConcurrentHashMap<>();
        final long start = System.currentTimeMillis();
        /** A contest's game: its contest, pattern, number of questions, and each player's score, time and answers so far. */
        String matchId;
        int pattern;
        int questionCount;
        final Map<String, Double> score = new ConcurrentHashMap<>();
        final Map<String, Long> time = new ConcurrentHashMap<>();
        final Map<String, Integer> answered = new ConcurrentHashMap<>();
        com.google.gson.JsonArray users;
        /** From the contest's schedule: the round, whether its scene is the contest's last, its end and seconds a question. */
        int round;
        boolean lastScene;
        long endTime;
        int questionTime = 10;
        /** An extra round's regular game, whose score and time the rank shows. */
        Game regular;
        int messageAction;

        Game(String pkId, List<String> players) {
            this.pkId = pkId;
            for (String p : players) {
                right.put(p, 0);
            }
        }
    }

    /** Listens on host:port (port 0 picks a free one). */
    public static TdSocketServer start(String host, int port) throws InterruptedException {
        TdSocketServer server = new TdSocketServer();
        server.boss = new NioEventLoopGroup(1);
        server.workers = new NioEventLoopGroup(2);
        ServerBootstrap bootstrap = new ServerBootstrap()
                .group(server.boss, server.workers)
                .channel(NioServerSocketChannel.class)
                .childHandler(new ChannelInitializer<Channel>() {
                    @Override
                    protected void initChannel(Channel ch) {
                        ch.pipeline()
                                .addLast(new ProtobufVarint32FrameDecoder())
                                .addLast(new ProtobufDecoder(SocketData.Task.getDefaultInstance()))
                                .addLast(new ProtobufVarint32LengthFieldPrepender())
                                .addLast(new ProtobufEncoder())
                                .addLast(server.new Handler());
                    }
                });
        server.serverChannel = bootstrap.bind(host, port).sync().channel();
        return server;
    }

    /** Runs on the PK socket's address from the service setting "SB104006" until stopped. */
    public static void main(String[] args) throws InterruptedException {
        String address = com.xh.xhcore.common.http.XHMicroServer.getInstance().getActualIp("SB104006");
        TdSocketServer server = startAt(address);
        System.out.println("PK socket stand-in at " + address);
        server.serverChannel.closeFuture().sync();
    }

    /** Starts on the address of a service setting such as "tcp://127.0.0.1:18888". */
    public static TdSocketServer startAt(String address) throws InterruptedException {
        int start = address.indexOf("//");
        int end = address.lastIndexOf(':');
        return start(address.substring(start + 2, end), Integer.parseInt(address.substring(end + 1)));
    }

    public void stop() {
        serverChannel.close().syncUninterruptibly();
        for (Channel ch : users.values()) {
            ch.close();
        }
        boss.shutdownGracefully(0, 1, java.util.concurrent.TimeUnit.SECONDS).syncUninterruptibly();
        workers.shutdownGracefully(0, 1, java.util.concurrent.TimeUnit.SECONDS).syncUninterruptibly();
    }

    /** Every login seen, in order, as "userId@roomId". */
    public List<String> getLogins() {
        return logins;
    }

    /** Ids of the server's pushes that the clients acknowledged. */
    public List<String> getAcked() {
        return acked;
    }

    /** false: PINGs go unanswered, as on a link that died without closing. */
    public void setAnswerHeartbeat(boolean answer) {
        answerHeartbeat = answer;
    }

    /** How long a student waits alone in a contest's room before playing alone (a bye). */
    public void setRoomWait(long millis) {
        roomWait = millis;
    }

    /** Closes every client connection. */
    public void dropAll() {
        for (Channel ch : users.values()) {
            ch.close();
        }
    }

    class Handler extends SimpleChannelInboundHandler<SocketData.Task> {
        @Override
        protected void channelRead0(ChannelHandlerContext ctx, SocketData.Task task) {
            Channel ch = ctx.channel();
            switch (task.getPackType()) {
                case Login:
                    if (task.hasLoginPack()) {
                        SocketData.LoginPack login = task.getLoginPack();
                        ch.attr(USER).set(login.getUserId());
                        users.put(login.getUserId(), ch);
                        logins.add(login.getUserId() + "@" + login.getRoomId());
                    } else if (task.hasExitPack()) {
                        users.remove(task.getExitPack().getUserId());
                    }
                    break;
                case EXIT:
                    users.remove(task.getExitPack().getUserId());
                    break;
                case HEARTBEAT:
                    if (answerHeartbeat) {
                        ch.writeAndFlush(SocketData.Task.newBuilder()
                                .setPackType(SocketData.PackType.HEARTBEAT)
                                .setHeartBeatPack(SocketData.HeartBeatPack.newBuilder().setPingOrPong(SocketData.HeartBeat.PONG))
                                .build());
                    }
                    break;
                case ACK:
                    acked.add(task.getAckPack().getMessageId());
                    break;
                case MESSAGE:
                    onMessage(ch, task.getMessagePack());
                    break;
                default:
                    break;
            }
        }

        @Override
        public void channelInactive(ChannelHandlerContext ctx) {
            String user = ctx.channel().attr(USER).get();
            if (user != null) {
                users.remove(user, ctx.channel());
            }
        }
    }

    private void onMessage(Channel from, SocketData.MessagePack pack) {
        if (pack.getAckType() != 0) {
            from.writeAndFlush(SocketData.Task.newBuilder().setPackType(SocketData.PackType.ACK)
                    .setAckPack(SocketData.ACKPack.newBuilder().setMessageId(pack.getMessageId())).build());
        }
        String sender = pack.getFrom();
        if (!pack.getTo().isEmpty() && users.containsKey(pack.getTo())) {
            // to another student: relayed as it is
            send(pack.getTo(), sender, pack.getDataBytes());
            return;
        }
        if (pack.getTo().isEmpty()) {
            // to everyone logged in, less the excluded ids
            List<String> excluded = java.util.Arrays.asList(pack.getExcludeUserIds().split(","));
            for (String user : users.keySet()) {
                if (!excluded.contains(user)) {
                    send(user, sender, pack.getDataBytes());
                }
            }
            return;
        }
        // to the game server
        try {
            SocketMessage.Message message = SocketMessage.Message.parseFrom(pack.getDataBytes());
            onGameMessage(sender, message.getAction(), JsonParser.parseString(message.getData()).getAsJsonObject());
        } catch (Exception e) {
            System.err.println("TdSocketServer: unreadable message from " + sender + ": " + e);
        }
    }

    private void onGameMessage(String user, int messageAction, JsonObject msg) {
        JsonObject header = msg.getAsJsonObject("stwpkHeader");
        int type = header.get("type").getAsInt();
        if (!header.has("action") || header.get("action").getAsInt() != REQ) {
            return;
        }
        String body = msg.has("body") && !msg.get("body").isJsonNull() ? msg.get("body").getAsString() : null;
        // the game the header names, else the user's
        Game game = header.has("pkId") && !header.get("pkId").isJsonNull() && games.containsKey(header.get("pkId").getAsString())
                ? games.get(header.get("pkId").getAsString()) : gameOf(user);
        switch (type) {
            case HEART:
                reply(user, messageAction, header, null);
                break;
            case MATCH: {
                if (header.has("matchId") && !header.get("matchId").isJsonNull()) {
                    contestMatch(user, messageAction, header, body);
                    break;
                }
                JsonObject resp = new JsonObject();
                resp.addProperty("success", game == null);
                resp.addProperty("matchMaxTime", 30);
                if (game != null) {
                    resp.addProperty("msg", "用户存在未完成的对战");
                }
                reply(user, messageAction, header, resp.toString());
                if (game == null) {
                    if (body != null) {
                        matchRequests.put(user, JsonParser.parseString(body).getAsJsonObject());
                    }
                    match(user, messageAction);
                }
                break;
            }
            case CANCEL:
            case MATCH_RECONNECT: {
                boolean waits;
                synchronized (waiting) {
                    waits = waiting.contains(user);
                    if (type == CANCEL) {
                        waiting.remove(user);
                        matchRequests.remove(user);
                    }
                }
                JsonObject resp = new JsonObject();
                resp.addProperty("success", waits);
                // the app takes the result of a cancel from a push (action REQ), not from a reply
                reply(user, messageAction, header, resp.toString(), type == CANCEL ? REQ : RESP);
                break;
            }
            case ANSWER: {
                if (game != null && game.matchId != null && body != null) {
                    contestAnswer(user, messageAction, header, game, JsonParser.parseString(body).getAsJsonObject());
                    break;
                }
                JsonObject resp = new JsonObject();
                resp.addProperty("success", game != null && body != null);
                if (game != null && body != null) {
                    JsonObject progress = JsonParser.parseString(body).getAsJsonObject();
                    if (progress.has("index")) {
                        resp.addProperty("index", progress.get("index").getAsInt());
                    }
                    boolean right = progress.has("result") && progress.get("result").getAsInt() == 1;
                    if (right) {
                        game.right.put(user, game.right.get(user) + 1);
                    }
                    JsonObject answer = new JsonObject();
                    answer.addProperty("right", right ? 1 : 0);
                    game.answers.computeIfAbsent(user, k -> new com.google.gson.JsonArray()).add(answer);
                    game.lastProgress.put(user, body);
                    for (String rival : game.right.keySet()) {
                        if (!rival.equals(user)) {
                            push(rival, messageAction, header(ANSWER, REQ, game.pkId, user), body);
                        }
                    }
                }
                reply(user, messageAction, header, resp.toString());
                break;
            }
            case RECONNECT: {
                String rivalProgress = null;
                if (game != null) {
                    for (Map.Entry<String, String> e : game.lastProgress.entrySet()) {
                        if (!e.getKey().equals(user)) {
                            rivalProgress = e.getValue();
                        }
                    }
                }
                // the rival's last progress; before any (or for a game not held here) the start, index 0
                reply(user, messageAction, header, rivalProgress == null ? "{\"index\":0}" : rivalProgress);
                break;
            }
            case FINISH:
                reply(user, messageAction, header, null);
                if (game != null && !game.finished.contains(user)) {
                    game.finished.add(user);
                    game.timeTaken.put(user, System.currentTimeMillis() - game.start);
                    if (game.finished.size() == game.right.size()) {
                        games.remove(game.pkId);
                        JsonObject result = new JsonObject();
                        result.addProperty("pkId", game.pkId);
                        String winner = null;
                        int best = -1;
                        JsonObject scores = new JsonObject();
                        for (Map.Entry<String, Integer> e : game.right.entrySet()) {
                            scores.addProperty(e.getKey(), e.getValue());
                            if (e.getValue() > best) {
                                best = e.getValue();
                                winner = e.getKey();
                            } else if (e.getValue() == best) {
                                winner = null;
                            }
                        }
                        result.add("rightCounts", scores);
                        result.addProperty("winnerId", winner);
                        for (String player : game.right.keySet()) {
                            push(player, messageAction, header(FINISH, REQ, game.pkId, null), result.toString());
                        }
                        record(game, winner);
                    }
                }
                break;
            default:
                break;
        }
    }

    /** Puts the user in the queue; two waiting students make a PK, pushed to both. */
    private void match(String user, int messageAction) {
        List<String> players = null;
        synchronized (waiting) {
            if (!waiting.contains(user)) {
                waiting.add(user);
            }
            if (waiting.size() >= 2) {
                players = new ArrayList<>(waiting.subList(0, 2));
                waiting.removeAll(players);
            }
        }
        if (players == null) {
            return;
        }
        Game game = new Game("pk" + counter.incrementAndGet(), players);
        games.put(game.pkId, game);
        JsonObject gameBody = new JsonObject();
        gameBody.addProperty("pkId", game.pkId);
        long createTime = System.currentTimeMillis();
        gameBody.addProperty("createTime", createTime);
        gameBody.addProperty("endTime", createTime + 15 * 60 * 1000);
        // a new game is unfinished (status 0) and between two students, not against the robot
        gameBody.addProperty("status", 0);
        gameBody.addProperty("robotPk", false);
        gameBody.addProperty("rivalProgress", 0);
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        for (String p : players) {
            JsonObject u = new JsonObject();
            u.addProperty("userId", Long.parseLong(p));
            JsonObject request = matchRequests.remove(p);
            if (request != null) {
                for (String key : new String[]{"userName", "title", "hideScore"}) {
                    if (request.has(key)) {
                        u.add(key, request.get(key));
                    }
                }
                if (request.has("title")) {
                    game.titles.put(p, request.get("title").getAsString());
                }
                if (request.has("subjectId")) {
                    gameBody.add("subjectId", request.get("subjectId"));
                }
                if (request.has("pkType")) {
                    gameBody.add("pkPattern", request.get("pkType"));
                }
            }
            list.add(u);
        }
        gameBody.add("users", list);
        gameBody.add("questions", drawQuestions());
        for (String p : players) {
            push(p, messageAction, header(MATCH, REQ, game.pkId, null), gameBody.toString());
        }
    }

    /**
     * A contest's match request: the student joins the contest's room, or is paired with the one
     * waiting there, or after the room's wait plays alone. The reply names the game's pkId once its
     * questions are with the backend; without one the app asks again.
     */
    private void contestMatch(String user, int messageAction, JsonObject header, String body) {
        String matchId = header.get("matchId").getAsString();
        Game game = null;
        for (Game g : games.values()) {
            if (matchId.equals(g.matchId) && g.right.containsKey(user)) {
                game = g;
            }
        }
        if (game == null) {
            List<String> players = null;
            synchronized (rooms) {
                Map<String, Long> room = rooms.computeIfAbsent(matchId, k -> new LinkedHashMap<>());
                room.putIfAbsent(user, System.currentTimeMillis());
                if (body != null) {
                    matchRequests.put(user, JsonParser.parseString(body).getAsJsonObject());
                }
                if (room.size() >= 2) {
                    players = new ArrayList<>(room.keySet()).subList(0, 2);
                } else if (System.currentTimeMillis() - room.get(user) >= roomWait) {
                    players = java.util.Collections.singletonList(user);
                }
                if (players != null) {
                    players = new ArrayList<>(players);
                    room.keySet().removeAll(players);
                    int pattern = header.has("pattern") && !header.get("pattern").isJsonNull() ? header.get("pattern").getAsInt() : 1;
                    game = contestGame(matchId, pattern, players, messageAction);
                }
            }
        }
        JsonObject request = header.deepCopy();
        if (game != null) {
            request.addProperty("pkId", game.pkId);
        } else {
            request.remove("pkId");
        }
        reply(user, messageAction, request, null);
    }

    /** A new contest game of the players: the words drawn, sent to the backend as each player's game. */
    private Game contestGame(String matchId, int pattern, List<String> players, int messageAction) {
        // a numeric id, as the app reads a contest's game id (unlike the PK games' "pk" + n, from the same counter)
        Game game = new Game(String.valueOf(counter.incrementAndGet()), players);
        game.matchId = matchId;
        game.pattern = pattern;
        game.messageAction = messageAction;
        schedule(game, players.get(0));
        com.google.gson.JsonArray users = new com.google.gson.JsonArray();
        // each player's progress, none yet: the app keeps the rival's here as it comes
        com.google.gson.JsonArray userProgress = new com.google.gson.JsonArray();
        for (String p : players) {
            JsonObject progress = new JsonObject();
            progress.addProperty("studentId", Long.parseLong(p));
            progress.addProperty("rivalProgress", 0);
            userProgress.add(progress);
            JsonObject u = new JsonObject();
            u.addProperty("userId", Long.parseLong(p));
            JsonObject request = matchRequests.remove(p);
            if (request != null) {
                for (String key : new String[]{"userName", "schoolName"}) {
                    if (request.has(key)) {
                        u.add(key, request.get(key));
                    }
                }
            }
            users.add(u);
            game.score.put(p, 0.0);
            game.time.put(p, 0L);
            game.answered.put(p, 0);
        }
        com.google.gson.JsonArray questions = contestQuestions(PK_QUESTIONS);
        game.questionCount = questions.size();
        game.users = users;
        games.put(game.pkId, game);
        timeUpAt(game);
        for (com.google.gson.JsonElement u : users) {
            JsonObject gameBody = new JsonObject();
            gameBody.addProperty("pkId", game.pkId);
            gameBody.addProperty("matchId", matchId);
            gameBody.addProperty("pattern", pattern);
            gameBody.addProperty("status", 0);
            gameBody.add("userId", u.getAsJsonObject().get("userId"));
            if (u.getAsJsonObject().has("userName")) {
                gameBody.add("userName", u.getAsJsonObject().get("userName"));
            }
            gameBody.add("users", users);
            gameBody.add("userProgress", userProgress);
            gameBody.add("questions", questions);
            post("/api/v1/match/user/" + u.getAsJsonObject().get("userId").getAsString() + "/matchId/" + matchId + "/questions", gameBody.toString());
        }
        return game;
    }

    /** count words of the bank as a contest's questions: the word detail as an object, their index and score. */
    private com.google.gson.JsonArray contestQuestions(int count) {
        com.google.gson.JsonArray questions = new com.google.gson.JsonArray();
        for (com.google.gson.JsonElement e : drawQuestions()) {
            JsonObject question = e.getAsJsonObject();
            if (questions.size() < count) {
                question.add("tagDescription", JsonParser.parseString(question.get("tagDescription").getAsString()));
                question.addProperty("index", questions.size());
                question.addProperty("questionScore", QUESTION_SCORE);
                questions.add(question);
            }
        }
        return questions;
    }

    /** The game's round, scene end and whether the scene is the contest's last, from the schedule the app reads too. */
    private void schedule(Game game, String user) {
        JsonObject info = get("/api/v1/match/user/" + user + "/match/info?studentId=" + user + "&matchId=" + game.matchId);
        if (info == null || !info.has("matchRoundResponseList")) {
            return;
        }
        if (info.has("questionTime") && !info.get("questionTime").isJsonNull()) {
            game.questionTime = info.get("questionTime").getAsInt();
        }
        game.round = info.get("nowRound").getAsInt();
        com.google.gson.JsonArray rounds = info.getAsJsonArray("matchRoundResponseList");
        for (int r = 0; r < rounds.size(); r++) {
            JsonObject round = rounds.get(r).getAsJsonObject();
            com.google.gson.JsonArray scenes = round.getAsJsonArray("matchSceneResponseList");
            for (int s = 0; round.get("roundNumber").getAsInt() == game.round && s < scenes.size(); s++) {
                JsonObject scene = scenes.get(s).getAsJsonObject();
                if (scene.get("sceneNumber").getAsInt() == round.get("nowScene").getAsInt()) {
                    game.endTime = scene.get("sceneEndTime").getAsLong();
                    game.lastScene = r == rounds.size() - 1 && s == scenes.size() - 1;
                }
            }
        }
    }

    /** At the game's end the game is settled with the answers received, if it is not yet. */
    private void timeUpAt(Game game) {
        if (game.endTime > 0) {
            workers.schedule(() -> {
                if (games.remove(game.pkId, game)) {
                    settle(game, game.messageAction);
                }
            }, Math.max(0, game.endTime - System.currentTimeMillis()), java.util.concurrent.TimeUnit.MILLISECONDS);
        }
    }

    /** A contest answer: recorded once per question, acknowledged with the next index, passed to the rival. */
    private void contestAnswer(String user, int messageAction, JsonObject header, Game game, JsonObject progress) {
        int index = progress.has("index") ? progress.get("index").getAsInt() : 0;
        boolean settled;
        synchronized (game) {
            if (index > game.answered.get(user) && index <= game.questionCount) {
                game.answered.put(user, index);
                boolean right = progress.has("result") && progress.get("result").getAsInt() == 1;
                if (right) {
                    game.right.put(user, game.right.get(user) + 1);
                    game.score.put(user, game.score.get(user) + (progress.has("score") ? progress.get("score").getAsDouble() : QUESTION_SCORE));
                }
                game.time.put(user, game.time.get(user) + (progress.has("time") && !progress.get("time").isJsonNull() ? progress.get("time").getAsLong() : 0L));
                JsonObject answer = new JsonObject();
                answer.addProperty("index", index);
                answer.addProperty("right", right ? 1 : 0);
                game.answers.computeIfAbsent(user, k -> new com.google.gson.JsonArray()).add(answer);
                game.lastProgress.put(user, progress.toString());
                for (String rival : game.right.keySet()) {
                    if (!rival.equals(user)) {
                        push(rival, messageAction, header(ANSWER, REQ, game.pkId, user), progress.toString());
                    }
                }
            }
            settled = game.answered.values().stream().allMatch(n -> n >= game.questionCount) && games.remove(game.pkId) != null;
            if (!settled && game.answered.get(user) >= game.questionCount && games.containsKey(game.pkId)) {
                post("/api/v1/match/user/" + user + "/match/promotion/rank", "{\"status\": 2, \"matchRankResponseList\": []}");
            }
        }
        JsonObject resp = new JsonObject();
        resp.addProperty("success", true);
        resp.addProperty("index", index);
        reply(user, messageAction, header, resp.toString());
        if (settled) {
            settle(game, messageAction);
        }
    }

    /**
     * The game is over (every answer in, or time up): a draw on score goes to extra time; else the
     * better goes through, the round's rank goes to the backend for each of its players ("finish"
     * and the final rank once the contest's last scene has no game left), and the players are told.
     */
    private void settle(Game game, int messageAction) {
        List<String> order = new ArrayList<>(game.right.keySet());
        order.sort(java.util.Comparator.comparing((String p) -> -game.score.get(p)).thenComparing(game.time::get));
        if (order.size() > 1 && game.score.get(order.get(0)).equals(game.score.get(order.get(1)))) {
            extraRound(game, messageAction);
            return;
        }
        // an extra round decides, the rank shows the regular game's score and time
        Game regular = game.regular != null ? game.regular : game;
        String key = game.matchId + "#" + game.round;
        JsonObject rank = new JsonObject();
        synchronized (contestResults) {
            List<JsonObject> rows = contestResults.computeIfAbsent(key, k -> new ArrayList<>());
            for (String p : order) {
                JsonObject row = new JsonObject();
                row.addProperty("studentId", Long.parseLong(p));
                for (com.google.gson.JsonElement u : game.users) {
                    if (u.getAsJsonObject().get("userId").getAsString().equals(p) && u.getAsJsonObject().has("userName")) {
                        row.add("studentName", u.getAsJsonObject().get("userName"));
                    }
                }
                row.addProperty("score", regular.score.get(p));
                row.addProperty("timeConsuming", regular.time.get(p));
                // 1 through, 2 out
                row.addProperty("promotionStatus", p.equals(order.get(0)) ? 1 : 2);
                row.addProperty("extendPromotion", game.regular != null);
                rows.add(row);
            }
            rows.sort(java.util.Comparator.comparing((JsonObject r) -> -r.get("score").getAsDouble())
                    .thenComparing(r -> r.get("timeConsuming").getAsLong()));
            com.google.gson.JsonArray list = new com.google.gson.JsonArray();
            for (int i = 0; i < rows.size(); i++) {
                rows.get(i).addProperty("rank", i + 1);
                list.add(rows.get(i));
            }
            int fighting = 0;
            for (Game g : games.values()) {
                if (game.matchId.equals(g.matchId)) {
                    fighting += g.right.size();
                }
            }
            rank.addProperty("status", 1);
            rank.addProperty("finish", game.lastScene && fighting == 0);
            rank.addProperty("nowFightStudentCount", fighting);
            rank.add("matchRankResponseList", list);
            for (JsonObject row : rows) {
                String user = row.get("studentId").getAsString();
                post("/api/v1/match/user/" + user + "/match/promotion/rank", rank.toString());
                if (game.lastScene && fighting == 0) {
                    post("/api/v1/match/user/" + user + "/match/final/rank", rank.toString());
                }
            }
        }
        for (String player : game.right.keySet()) {
            JsonObject finish = header(FINISH, REQ, game.pkId, null);
            finish.addProperty("matchId", game.matchId);
            finish.addProperty("pattern", game.pattern);
            push(player, messageAction, finish, rank.toString());
        }
    }

    /**
     * A draw: an extra round of one word (pattern 3) for the same players, starting after a short
     * wait and lasting the schedule's time for a question; pushed and posted as status 3.
     */
    private void extraRound(Game game, int messageAction) {
        Game extra = new Game(String.valueOf(counter.incrementAndGet()), new ArrayList<>(game.right.keySet()));
        extra.matchId = game.matchId;
        extra.pattern = PATTERN_ROB;
        extra.round = game.round;
        extra.lastScene = game.lastScene;
        extra.questionTime = game.questionTime;
        extra.users = game.users;
        extra.messageAction = messageAction;
        extra.regular = game.regular != null ? game.regular : game;
        for (String p : extra.right.keySet()) {
            extra.score.put(p, 0.0);
            extra.time.put(p, 0L);
            extra.answered.put(p, 0);
        }
        com.google.gson.JsonArray questions = contestQuestions(1);
        extra.questionCount = questions.size();
        long start = System.currentTimeMillis() + EXTRA_WAIT;
        // the app counts five seconds down from the start before it shows the question
        extra.endTime = start + 5_000 + extra.questionTime * 1000L * questions.size();
        games.put(extra.pkId, extra);
        timeUpAt(extra);
        JsonObject body = new JsonObject();
        body.addProperty("status", 3);
        body.addProperty("pkId", extra.pkId);
        body.addProperty("extendStartTime", start);
        body.addProperty("extendEndTime", extra.endTime);
        body.add("selectTagDtoSet", questions);
        body.add("matchRankResponseList", new com.google.gson.JsonArray());
        for (String player : extra.right.keySet()) {
            post("/api/v1/match/user/" + player + "/match/promotion/rank", body.toString());
            JsonObject finish = header(FINISH, REQ, extra.pkId, null);
            finish.addProperty("matchId", game.matchId);
            finish.addProperty("pattern", game.pattern);
            push(player, messageAction, finish, body.toString());
        }
    }

    /** GETs the backend's JSON at path (service setting "SA101010"); null when it has none. */
    private static JsonObject get(String path) {
        String url = com.xh.xhcore.common.http.XHMicroServer.getInstance().getActualIp("SA101010") + path;
        try {
            java.net.HttpURLConnection http = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
            // a backend that does not answer must not hold the socket's thread
            http.setConnectTimeout(5000);
            http.setReadTimeout(5000);
            if (http.getResponseCode() != 200) {
                return null;
            }
            try (java.io.Reader in = new java.io.InputStreamReader(http.getInputStream(), java.nio.charset.StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(in).getAsJsonObject();
            }
        } catch (Exception e) {
            System.err.println("TdSocketServer: nothing from " + url + ": " + e);
            return null;
        }
    }

    /** POSTs a JSON body to the backend's path (service setting "SA101010"). */
    private static void post(String path, String body) {
        String url = com.xh.xhcore.common.http.XHMicroServer.getInstance().getActualIp("SA101010") + path;
        try {
            java.net.HttpURLConnection http = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
            http.setRequestMethod("POST");
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (java.io.OutputStream out = http.getOutputStream()) {
                out.write(body.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            }
            http.getResponseCode();
            http.disconnect();
        } catch (java.io.IOException e) {
            System.err.println("TdSocketServer: not sent to " + url + ": " + e);
        }
    }

    /** Posts each player's result of the finished game to the backend: 1 won, 2 lost, 0 a draw. */
    private void record(Game game, String winner) {
        for (String player : game.right.keySet()) {
            String rival = null;
            for (String other : game.right.keySet()) {
                if (!other.equals(player)) {
                    rival = other;
                }
            }
            JsonObject result = new JsonObject();
            result.addProperty("gameId", game.pkId);
            result.addProperty("studentId", Long.parseLong(player));
            result.addProperty("result", winner == null ? 0 : winner.equals(player) ? 1 : 2);
            result.addProperty("rivalResult", winner == null ? 0 : winner.equals(rival) ? 1 : 2);
            result.addProperty("rightCount", game.right.get(player));
            result.add("pkQuestionResultDtoList", game.answers.getOrDefault(player, new com.google.gson.JsonArray()));
            result.add("rivalPkQuestionResultDtoList", game.answers.getOrDefault(rival, new com.google.gson.JsonArray()));
            result.addProperty("timeConsuming", game.timeTaken.getOrDefault(player, 0L));
            result.addProperty("rivalTimeConsuming", game.timeTaken.getOrDefault(rival, 0L));
            result.addProperty("title", game.titles.get(rival));
            post("/api/v1/pk/game/user/" + player + "/game/result", result.toString());
        }
    }

    /** PK_QUESTIONS words of the bank in a random order, as the app's questions. */
    private synchronized com.google.gson.JsonArray drawQuestions() {
        if (wordBank == null) {
            wordBank = new ArrayList<>();
            java.io.File file = new java.io.File(System.getProperty("xh.socket.words", "stubs/socket/pk-words.json"));
            if (file.isFile()) {
                try (java.io.Reader in = new java.io.InputStreamReader(new java.io.FileInputStream(file), java.nio.charset.StandardCharsets.UTF_8)) {
                    for (com.google.gson.JsonElement e : JsonParser.parseReader(in).getAsJsonArray()) {
                        wordBank.add(e.getAsJsonObject());
                    }
                } catch (java.io.IOException e) {
                    System.err.println("TdSocketServer: unreadable word bank " + file + ": " + e);
                }
            }
        }
        List<JsonObject> words = new ArrayList<>(wordBank);
        java.util.Collections.shuffle(words);
        com.google.gson.JsonArray questions = new com.google.gson.JsonArray();
        for (JsonObject word : words.subList(0, Math.min(PK_QUESTIONS, words.size()))) {
            JsonObject description = new JsonObject();
            description.add("cnDefinition", word.get("cnDefinition"));
            // the word's recording, where the bank names one ("{server}": the backend, which serves it)
            com.google.gson.JsonArray audio = new com.google.gson.JsonArray();
            if (word.has("audioUrl")) {
                JsonObject file = new JsonObject();
                file.addProperty("audioUrl", word.get("audioUrl").getAsString()
                        .replace("{server}", com.xh.xhcore.common.http.XHMicroServer.getInstance().getActualIp("SA101010")));
                audio.add(file);
            }
            description.add("audioFileList", audio);
            JsonObject question = new JsonObject();
            question.add("tagCode", word.get("tagCode"));
            question.add("tagName", word.get("tagName"));
            // the app reads the word detail as a JSON string inside the question
            question.addProperty("tagDescription", description.toString());
            // unanswered and not yet right: the round starts at the first question of status 0
            question.addProperty("status", 0);
            question.addProperty("right", 0);
            questions.add(question);
        }
        return questions;
    }

    private Game gameOf(String user) {
        for (Game game : games.values()) {
            if (game.right.containsKey(user)) {
                return game;
            }
        }
        return null;
    }

    private static JsonObject header(int type, int action, String pkId, String userId) {
        JsonObject header = new JsonObject();
        header.addProperty("type", type);
        header.addProperty("action", action);
        header.addProperty("pkId", pkId);
        if (userId != null) {
            header.addProperty("userId", Long.parseLong(userId));
        }
        header.addProperty("versionCode", 3);
        return header;
    }

    /** Answers a request: same type and session id, action RESP. */
    private void reply(String user, int messageAction, JsonObject request, String body) {
        reply(user, messageAction, request, body, RESP);
    }

    private void reply(String user, int messageAction, JsonObject request, String body, int action) {
        JsonObject header = header(request.get("type").getAsInt(), action,
                request.has("pkId") && !request.get("pkId").isJsonNull() ? request.get("pkId").getAsString() : null, null);
        if (request.has("sessionId")) {
            header.add("sessionId", request.get("sessionId"));
        }
        push(user, messageAction, header, body);
    }

    private void push(String user, int messageAction, JsonObject header, String body) {
        JsonObject msg = new JsonObject();
        msg.add("stwpkHeader", header);
        if (body != null) {
            msg.addProperty("body", body);
        }
        ByteString data = SocketMessage.Message.newBuilder().setData(msg.toString()).setAction(messageAction).build().toByteString();
        send(user, SERVER_USER_ID, data);
    }

    private void send(String to, String from, ByteString data) {
        Channel ch = users.get(to);
        if (ch == null) {
            return;
        }
        ch.writeAndFlush(SocketData.Task.newBuilder().setPackType(SocketData.PackType.MESSAGE)
                .setMessagePack(SocketData.MessagePack.newBuilder()
                        .setMessageId("s" + counter.incrementAndGet())
                        .setCmd(5)
                        .setFrom(from)
                        .setTo(to)
                        .setAckType(1)
                        .setDataBytes(data))
                .build());
    }
}
