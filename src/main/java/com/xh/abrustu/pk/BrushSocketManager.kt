/*
 * Runs one shared socket session for the PK feature. getServerId asks the server over HTTP for
 * connection data; on a valid online reply it registers the listener and calls startSocketConnect.
 * The listener's onConnect then sends a heartbeat through the singleton. sendMsg wraps a JSON
 * header and body in a protobuf-style message and may start a per-message timer in disposableMap.
 * While a timer is undisposed, any further send is refused; a reply carrying the same sessionId or
 * the timeout disposes it.
 */
package com.xh.abrustu.pk

import com.google.gson.Gson
import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.common.http.HttpBaseReq
import com.xh.common.http.RequestCallBack
import com.xh.common.http.RequestFailBean
import com.xh.common.socketv2.SocketManager
import com.xh.common.socketv2.SocketNetworkConfigV2
import com.xh.common.user.UserManager
import com.xh.common.util.CustomToastUtil
import com.xh.common.util.LocalLogManager
import com.xh.common.util.ViewHandler
import com.xh.socket.client.SocketClientManager
import com.xh.socket.client.bean.ClientRequest
import com.xh.socket.client.bean.SocketData
import com.xh.socket.client.listener.OnSocketClientHelper
import com.xh.xhcore.common.http.XHMicroServer
import com.xh.xhcore.common.http.strategy.LogUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode

/**
 * The constructor is private; the one instance comes from getInstance, so host, port, serverId and
 * the timer map are shared by every caller.
 */
class BrushSocketManager private constructor(){
    /**
     * These defaults stay unless init parses the address returned for "SB104006".
     */
    private var host = "203.0.113.10"
    private var port = 8888
    /**
     * Set by startSocketConnect and sent as the target user id of every message; null until then.
     */
    private var serverId:Int? = null
    //消息响应超时时长， 超过10s无反应，抛出超时警告
    private val messageOvertime = 10
    //存储发送消息的sessionId以及对应消息响应超时监听的Disposable,用以管理对应消息的发送状态
    private val disposableMap = HashMap<String,Disposable>()
    init {
        //从微服务地址中解析host和port
        val actualIp = XHMicroServer.getInstance().getActualIp("SB104006")
        if (!actualIp.isNullOrEmpty()) {
            LogUtils.d("actualIp: $actualIp")
            val startIndex = actualIp.indexOf("//")
            val endIndex = actualIp.lastIndexOf(":")
            if (startIndex != -1 && endIndex != -1) {
                try {
                    // host is assigned before toInt runs, so a non-numeric port keeps the new host
                    // with the default port.
                    host = actualIp.substring(startIndex + 2 , endIndex)
                    val portStr = actualIp.substring(endIndex + 1)
                    port = portStr.toInt()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
    private object BrushSocketInstance{
        /**
         * The SYNCHRONIZED lazy builds exactly one manager even if several threads call
         * getInstance first.
         */
        val instance: BrushSocketManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            BrushSocketManager()
        }
    }
    companion object{
        fun getInstance() = BrushSocketInstance.instance
    }
    /**
     * The getter recreates the client whenever the field is null, so it never returns null and the
     * ?. calls below always run.
     */
    var mSocketClientManager:SocketClientManager? = null
        get() {
            if (field == null) {
                field = SocketClientManager()
            }
            return field
        }
    private var brushSocketListener:BrushSocketListener? = null

    /**
     * Only the latest listener is kept here; it receives send results and timeouts.
     */
    fun addBrushSocketListener(listener: BrushSocketListener){
        mSocketClientManager?.addSocketServerListener(listener)
        brushSocketListener = listener
    }

    /**
     * The stored reference is cleared whatever listener is passed.
     */
    fun removeBrushSocketListener(listener: BrushSocketListener){
        mSocketClientManager?.removeSocketServerListener(listener)
        brushSocketListener = null
    }

    /**
     * serverId is stored before the user check, so it is kept even when the method returns early.
     */
    fun startSocketConnect(serverId: Int?,appId:String?,roomId:String?){
        this.serverId = serverId
        if (!UserManager.getInstance().isNotEmpty()) {
            return
        }
        val userId = UserManager.getInstance().userId
        mSocketClientManager?.start(appId,userId,roomId,2,host,port)
        // appId!! and roomId!! throw if either is null; getServerId only calls this after checking
        // both.
        SocketManager.getInstance().init(SocketNetworkConfigV2()
            .setAppKey(appId!!)
            .setClassRoomId(roomId!!)
            .setUserId(userId)
            .setHost(host)
            .setPort(port)
            .setToUserId(serverId.toString()))
    }

    /**
     * Disposing pending timers stops any timeout callback after the stop. serverId and the
     * listener stay as they were.
     */
    fun stopSocketConnect(){
        mSocketClientManager?.clearAll()
        if (disposableMap.isNotEmpty()) {
            disposableMap.values.forEach {
                it?.apply {
                    if (!isDisposed) {
                        dispose()
                    }
                }
            }
        }
    }


    /**
     * Checks run in order: user present, client connected, no pending timer. Any failure shows a
     * toast and sends nothing.
     */
    fun sendMsg(messageType:Int,messageAction:Int,pkId:String?,messageBody:Any?,overtimeCall:Boolean = true, pattern:Int? = null, matchId:String? = null){
        if (UserManager.getInstance().isEmpty()) {
            CustomToastUtil.showErrorToast("用户信息为空，不可发送消息")
            return
        }
        if (mSocketClientManager?.isConnect() != true) {
            CustomToastUtil.showErrorToast("连接已中断")
            return
        }
        val userId = UserManager.getInstance().userId
        // Example: userId "42" at millis 5000 gives sessionId "425000".
        val sessionId = userId + System.currentTimeMillis()
        // forEach is inline, so this return leaves sendMsg itself. The logged sessionId is the
        // new, unsent one, not the one still waiting.
        if (disposableMap.isNotEmpty()) {
            disposableMap.values.forEach {
                it?.apply {
                    if (!isDisposed) {
                        LogUtils.d("messageLog", "消息发送拦截：messageType: $messageType, messageAction: $messageAction，sessionId: $sessionId")
                        CustomToastUtil.showInfoToast("正在等待服务器响应，请稍候")
                        return
                    }
                }
            }
        }
        LogUtils.d("messageLog","messageType: $messageType, messageAction: $messageAction，sessionId: $sessionId, serverId: $serverId")
        LocalLogManager.getInstance().write("messageLog","sendMsg: messageType: $messageType, messageAction: $messageAction，sessionId: $sessionId, serverId: $serverId")
        // userId is a String here and must parse as Int, otherwise toInt throws.
        val stwpkHeader = StwpkHeader(null, pkId, sessionId, null, messageType, userId.toInt(), 0,messageAction, pattern, matchId, false)
        val gson = Gson()
        // The body is serialized to a JSON string first and then stored as a string field inside
        // PKMessage, so receivers see it as text.
        val messageJson = gson.toJson(PKMessage(stwpkHeader,gson.toJson(messageBody)))
        val message  = SocketMessage.Message.newBuilder()
            .setData(messageJson)
            .build()
        val clientRequest:ClientRequest = ClientRequest()
        // The send-result lambda reads brushSocketListener when the result comes, not when the
        // message is sent.
        clientRequest.setAckType(2)
            .setIncludeSelf(false)
            .setFromUserId(userId)
            .setToUserId(serverId?.toString())
            .setByteString(message.toByteString())
            .setSocketMsgListener { isSuccess, msg -> brushSocketListener?.onMsgSend(isSuccess, msg)}
        //需要时对发送的消息进行响应超时计时的监听
        // The timer is in the map before the message goes out, so a quick reply finds it to stop.
        if (overtimeCall) {
            startResponseOvertimeCount(sessionId,messageType)
        }
        mSocketClientManager?.sendMsg(clientRequest)
    }
    private fun startResponseOvertimeCount(sessionId:String,messageType:Int) {
        // Subscribe returns before the lambda can see its own Disposable. The callback therefore
        // finds it through disposableMap by sessionId, which is filled just below, long before
        // tick 10.
        val disposable = Observable.interval(0L, 1000L, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                           if (it >= messageOvertime) {
                               brushSocketListener?.onMessageOvertime(messageType)
                               //消息发送超时则取消当前的计时
                               disposableMap[sessionId]?.dispose()
                           }
                       },{ CustomToastUtil.showErrorToast(it.message)})
        disposableMap[sessionId] = disposable
    }

    /**
     * Uses the default overtimeCall true, so a heartbeat also starts a timer and blocks other
     * sends until a reply or the timeout.
     */
    fun sendHeartBeatMsg() {
        sendMsg(TdConfig.XIN_TIAO,TdConfig.ACTION_REQ,null,null)
    }

    //***********************************************http请求*****************************************************
    /**
     * 获取服务ID
     */
    fun getServerId(listener: BrushSocketListener,
                    connectServerListener: ConnectServerListener) {
        // onHideProgress runs first on both paths. Empty data ends here with no further callback.
        requestServerId(object : RequestCallBack.HttpCallBack {
            override fun success(data: String?) {
                connectServerListener.onHideProgress()
                if (!data.isNullOrEmpty()) {
                    val bean = try {
                        Gson().fromJson(data, PkServerIdBean::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        CustomToastUtil.showErrorToast("获取服务id数据异常")
                        null
                    }
                    // A parse failure leaves bean null and goes to onConnectServerFailed after the
                    // toast. So does an offline server.
                    if (bean != null && bean.onLine == true) {
                        //未获取到连接相关数据时，弹框提示连接失败
                        if (bean.userId == null || bean.appId == null || bean.roomId == null) {
                            connectServerListener.onConnectServerFailed()
                            return
                        }
                        // The listener gets connectServerListener before it is registered, so it
                        // is in place for later socket callbacks. The reply's userId is used as
                        // serverId.
                        listener.connectServerListener = connectServerListener
                        addBrushSocketListener(listener)
                        startSocketConnect(bean.userId,bean.appId,bean.roomId)
                    } else {
                        connectServerListener.onConnectServerFailed()
                    }
                }
            }
            override fun failed(error: RequestFailBean?) {
                connectServerListener.onHideProgress()
                connectServerListener.onHttpFailed(error)
            }
        })
    }

    /**
     * 获取服务ID
     */
    private fun requestServerId(callBack: RequestCallBack.HttpCallBack) {
        // With no user, no request is made and callBack is never invoked.
        if (UserManager.getInstance().isNotEmpty()) {
            val url = "/api/v1/pk/users/" + UserManager.getInstance().userId + "/td"
            HttpBaseReq.requestGet("SA101010", url, null, callBack)
        }
    }
    /**
     * Reports HTTP and connection-data outcomes of getServerId to the caller showing progress.
     */
    interface ConnectServerListener{
        fun onConnectServerFailed()
        fun onHideProgress()
        fun onHttpFailed(requestFailBean: RequestFailBean?)
    }
    /**
     * Bridges socket events to the singleton: connecting sends a heartbeat, and each incoming
     * message clears its pending timer before being passed on.
     */
    abstract class BrushSocketListener : OnSocketClientHelper.AbstractSocketClientListener() {
        var connectServerListener:ConnectServerListener? = null
        override fun onConnect() {
            LogUtils.d("messageLog","连接成功")
            getInstance().sendHeartBeatMsg()
        }
        override fun onMessage(msg: SocketData.MessagePack?) {
            var messageAction:Int? = null
            var messageType:Int? = null
            var pkMessage: PKMessage? = null
            // Each parse step falls back to null on failure, so the later fields stay null.
            // onMessageParsed must accept nulls.
            if (msg != null) {
                val parseMessage = try {
                    SocketMessage.Message.parseFrom(msg.dataBytes)
                } catch (e:Exception){
                    e.printStackTrace()
                    null
                }
                val messageStr = parseMessage?.data
                LogUtils.d(messageStr)
                if (!messageStr.isNullOrEmpty()) {
                    pkMessage = try {
                        Gson().fromJson(messageStr, PKMessage::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    messageAction = pkMessage?.stwpkHeader?.action
                    messageType = pkMessage?.stwpkHeader?.type
                    val sessionId = pkMessage?.stwpkHeader?.sessionId
                    LogUtils.d("messageLog","messageType: $messageType, messageAction: $messageAction，sessionId:$sessionId, body: ${pkMessage?.body}")
                    LocalLogManager.getInstance().write("messageLog","onMessage: messageType: $messageType, messageAction: $messageAction，sessionId:$sessionId, body: ${pkMessage?.body}")
                    if (!sessionId.isNullOrEmpty()) {
                        //服务器端已响应该条消息，取消消息响应超时的倒计时
                        getInstance().disposableMap[sessionId]?.apply {
                            if (!isDisposed) {
                                LogUtils.d("messageLog","取消消息超时计时，messageType: $messageType")
                                LocalLogManager.getInstance().write("messageLog","取消消息超时计时，messageType: $messageType")
                                dispose()
                            }
                        }
                    }
                }
            }
            // Always posted to the main thread, even when msg was null or parsing failed.
            ViewHandler.runOnMain {
                onMessageParsed(messageType,messageAction,pkMessage)
            }
        }
        /**
         * 消息解析完成回调
         *
         * @param messageType
         * @param messageAction
         * @param data
         */
        abstract fun onMessageParsed(messageType:Int?,messageAction:Int?,data: PKMessage?)

        /**
         * 消息发送结果回调
         *
         * @param isSuccess
         * @param msg
         */
        abstract fun onMsgSend(isSuccess: Boolean,msg:String)
        /**
         * 消息响应超时回调
         *
         * @param messageType
         */
        abstract fun onMessageOvertime(messageType: Int)
        /**
         * 不处理服务器端响应
         *
         * @param msg
         */
        override fun onResponse(msg: SocketData.ResponsePack?) {
        }
    }


}
