/*
 * Builds a message header through chained setters, each assigning one private field and returning
 * the same instance, so calls can follow one another in any order.
 */
package com.xh.common.socket.msg

class StwpkHeaderMsg {
    private var action = 0
    /**
     * Starts at 1 rather than null, so a header whose version is never set still carries a value.
     */
    private var versionCode: Int? = 1
    private var type = 0
    /**
     * Stays null until setLength is called, and setLength is the only setter that accepts null.
     */
    private var length: Long? = null
    private var userId: Long = 0
    private var token: String? = null
    private var pkId: String? = null
    private var sessionId: String? = null

    fun setLength(length: Long?): StwpkHeaderMsg {
        this.length = length
        return this
    }

    fun setPkId(pkId: String): StwpkHeaderMsg {
        this.pkId = pkId
        return this
    }

    fun setSessionId(sessionId: String): StwpkHeaderMsg {
        this.sessionId = sessionId
        return this
    }

    fun setToken(token: String): StwpkHeaderMsg {
        this.token = token
        return this
    }

    fun setType(type: Int): StwpkHeaderMsg {
        this.type = type
        return this
    }

    fun setUserId(userId: Long): StwpkHeaderMsg {
        this.userId = userId
        return this
    }

    fun setVersionCode(versionCode: Int): StwpkHeaderMsg {
        this.versionCode = versionCode
        return this
    }

    fun setAction(action: Int): StwpkHeaderMsg {
        this.action = action
        return this
    }
}
