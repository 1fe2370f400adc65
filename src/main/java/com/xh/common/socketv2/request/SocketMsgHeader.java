package com.xh.common.socketv2.request;

import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * Mutable header for outgoing socket messages. Its setters return this, so values can be chained,
 * for example new SocketMsgHeader().setToken(t).setUserId(id).setAction(a), all on one instance.
 * Every field is a boxed type, so null means not set. Only versionCode starts with a value.
 * lateJoin has no getter or setter here, so it stays null unless something outside these methods
 * assigns it.
 */
public class SocketMsgHeader {
    /**
     * 长度
     */
    private Long length;
    /**
     * pk会话id
     */
    private String pkId;
    /**
     * 会话id
     */
    private String sessionId;
    /**
     * 用户token
     */
    private String token;
    /**
     * 消息类型
     */
    private Integer type;
    /**
     * 用户id
     */
    private Long userId;
    /**
     * 版本号
     */
    private Integer versionCode;
    /**
     * 操作编码
     */
    private Integer action;

    private Integer pattern;

    private String matchId;

    private Boolean lateJoin;


    public SocketMsgHeader() {
        AppMethodBeat.i(122723);
        // Every new header carries version 3 unless setVersionCode replaces it. Passing null there
        // clears it.
        this.versionCode = 3;
        AppMethodBeat.o(122723);
    }

    public Long getLength() {
        return length;
    }

    /**
     * Like the other setters, this stores the value as given, without any check, and returns the
     * same header for chaining.
     */
    public SocketMsgHeader setLength(Long length) {
        this.length = length;
        return this;
    }

    public String getPkId() {
        return pkId;
    }

    public SocketMsgHeader setPkId(String pkId) {
        this.pkId = pkId;
        return this;
    }

    public String getSessionId() {
        return sessionId;
    }

    public SocketMsgHeader setSessionId(String sessionId) {
        this.sessionId = sessionId;
        return this;
    }

    public String getToken() {
        return token;
    }

    public SocketMsgHeader setToken(String token) {
        this.token = token;
        return this;
    }

    public Integer getType() {
        return type;
    }

    public SocketMsgHeader setType(Integer type) {
        this.type = type;
        return this;
    }

    public Long getUserId() {
        return userId;
    }

    public SocketMsgHeader setUserId(Long userId) {
        this.userId = userId;
        return this;
    }

    public Integer getVersionCode() {
        return versionCode;
    }

    public SocketMsgHeader setVersionCode(Integer versionCode) {
        this.versionCode = versionCode;
        return this;
    }

    public Integer getAction() {
        return action;
    }

    public SocketMsgHeader setAction(Integer action) {
        this.action = action;
        return this;
    }

    public Integer getPattern() {
        return pattern;
    }

    public SocketMsgHeader setPattern(Integer pattern) {
        this.pattern = pattern;
        return this;
    }

    public String getMatchId() {
        return matchId;
    }

    public SocketMsgHeader setMatchId(String matchId) {
        this.matchId = matchId;
        return this;
    }
}
