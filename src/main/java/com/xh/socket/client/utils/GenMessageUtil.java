/*
 * Builds the SocketData.Task envelopes that the socket client sends. Each static method fills one
 * inner pack through its builder, puts it on a Task builder with the matching PackType, and
 * returns the built Task. The methods share no state, and the order of calls does not matter.
 * genMessage holds the only real logic. It picks the command, then sets either a single recipient
 * or a comma-joined exclude list, then falls back to the caller's own id as sender.
 */
package com.xh.socket.client.utils;

import android.text.TextUtils;

import com.xh.socket.client.bean.ClientRequest;
import com.xh.socket.client.bean.SocketData;

import java.util.UUID;

public class GenMessageUtil {
    private static int INDEX = 0;

    public static SocketData.Task genLoginMessage(String appKey, String userId, String roomId, int userType) {
        SocketData.LoginPack.Builder loginPack = SocketData.LoginPack.newBuilder();
        loginPack.setAppKey(appKey);
        loginPack.setUserId(userId);
        loginPack.setRoomId(roomId);
        loginPack.setUserType(userType);

        SocketData.Task.Builder build = SocketData.Task.newBuilder();
        build.setLoginPack(loginPack);
        build.setPackType(SocketData.PackType.Login);

        SocketData.Task task = build.build();
        return task;
    }

    /**
     * Of the arguments, only userId is written into the exit pack.
     */
    public static SocketData.Task genExitMessage(String appKey, String roomId, String userId) {
        SocketData.ExitPack.Builder exitPack = SocketData.ExitPack.newBuilder();
        exitPack.setUserId(userId);

        SocketData.Task.Builder build = SocketData.Task.newBuilder();
        build.setExitPack(exitPack);
        build.setPackType(SocketData.PackType.EXIT);

        SocketData.Task task = build.build();
        return task;
    }


    public static SocketData.Task genHeartPingMessage() {
        SocketData.HeartBeatPack.Builder heartBeatPack = SocketData.HeartBeatPack.newBuilder();
        heartBeatPack.setPingOrPong(SocketData.HeartBeat.PING);

        SocketData.Task.Builder build = SocketData.Task.newBuilder();
        build.setHeartBeatPack(heartBeatPack);
        build.setPackType(SocketData.PackType.HEARTBEAT);

        SocketData.Task task = build.build();
        return task;
    }


    /**
     * With a non-empty toUserId the pack gets a to field and no exclude list. Otherwise it gets no
     * to field and an exclude list instead.
     */
    public static SocketData.Task genMessage(ClientRequest request, String selfUserId) {
        SocketData.MessagePack.Builder messagePack = SocketData.MessagePack.newBuilder();
        messagePack.setMessageId(UUIDUtil.generate8uuid());

        if (request.getByteString() != null) {
            messagePack.setDataBytes(request.getByteString());
        }

        String toUserId = request.getToUserId();
        int requestCmd = request.getRequestCmd();
        if (!TextUtils.isEmpty(toUserId)) {
            // A requestCmd of -1 selects the default command, 5 when there is a recipient and 6
            // when there is not. Any other value is copied as given, so a request with cmd 9 and
            // toUserId "u1" yields cmd 9 and to "u1".
            if (requestCmd == -1) {
                messagePack.setCmd(5);
            } else {
                messagePack.setCmd(requestCmd);
            }

            messagePack.setTo(toUserId);
        } else {
            if (requestCmd == -1) {
                messagePack.setCmd(6);
            } else {
                messagePack.setCmd(requestCmd);
            }

            StringBuilder excludeUserId = new StringBuilder();
            String[] excludeUserIds = request.getExcludeUserIds();
            // length stays 0 for a null array, and also for an empty one. The step below relies on
            // that to avoid a leading comma before the own id.
            int length = 0;
            if (excludeUserIds != null) {
                length = excludeUserIds.length;
                // Joins the ids with commas and no trailing separator. For example, ["a","b","c"]
                // becomes "a,b,c".
                for (int i = 0; i < length; i++) {
                    if (i == 0) {
                        excludeUserId.append(excludeUserIds[0]);
                    } else {
                        excludeUserId.append(",").append(excludeUserIds[i]);
                    }
                }
            }

            // Unless the request opts in, the sender's own id is appended to the excludes.
            // ["a","b"] with self "me" gives "a,b,me", and a null array gives "me". With
            // includeSelf true and no excludes, an empty string is set.
            if (!request.isIncludeSelf()) {
                if (length != 0) {
                    excludeUserId.append(",");
                }
                excludeUserId.append(selfUserId);
            }
            messagePack.setExcludeUserIds(excludeUserId.toString());
        }

        messagePack.setAckType(request.getAckType());

        String from = request.getFromUserId();
        // TextUtils.isEmpty treats both null and "" as empty, so either one makes the message
        // appear to come from selfUserId.
        if (TextUtils.isEmpty(from)) {
            from = selfUserId;
        }
        messagePack.setFrom(from);

        SocketData.Task.Builder build = SocketData.Task.newBuilder();
        build.setMessagePack(messagePack);
        build.setPackType(SocketData.PackType.MESSAGE);

        SocketData.Task task = build.build();


        return task;
    }

    /**
     * Wraps only the given id in an ACK pack.
     */
    public static SocketData.Task genACKMessage(String id) {
        SocketData.ACKPack.Builder ackPack = SocketData.ACKPack.newBuilder();
        ackPack.setMessageId(id);

        SocketData.Task.Builder build = SocketData.Task.newBuilder();
        build.setAckPack(ackPack);
        build.setPackType(SocketData.PackType.ACK);

        SocketData.Task task = build.build();
        return task;
    }


    /**
     * Same shape as the ACK builder, but the id goes into a RESPONSE pack.
     */
    public static SocketData.Task genResponseBackMessage(String messageId) {
        SocketData.ResponsePack.Builder responsePack = SocketData.ResponsePack.newBuilder();
        responsePack.setMessageId(messageId);


        SocketData.Task.Builder build = SocketData.Task.newBuilder();
        build.setResponsePack(responsePack);
        build.setPackType(SocketData.PackType.RESPONSE);


        SocketData.Task task = build.build();
        return task;
    }


    /**
     * 用UUID生成随机字符串
     *
     * @return 带连字符的UUID字符串
     */
    public static String get32UUID() {
        // The random UUID in its standard text form is 36 characters long: 32 hex digits and four
        // hyphens.
        return UUID.randomUUID().toString();
    }

}
