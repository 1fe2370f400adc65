/*
 * A manual test screen for the PK socket layer, with four buttons. One connects using the host,
 * port, room, app key and target user typed into the form. One clears the socket manager. One
 * sends a match request built from fixed values. The last parses a hard-coded game JSON into a
 * PkStudentGameBean and stores it through PkDatabaseHelper, without touching the socket. One
 * listener instance, kept in a field, is shared by initListener, which adds it to the
 * PkSocketManager singleton, and onDestroy, which removes it. Every socket event ends in setInfo,
 * which overwrites one TextView, so the screen shows only the most recent event.
 */
package com.xh.abrustu.pk.sockettest

import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import com.google.gson.Gson
import com.xh.abrustu.R
import com.xh.abrustu.pk.helper.PkDatabaseHelper
import com.xh.brush.activity.BaseBrushActivity
import com.xh.common.pk.PkStudentGameBean
import com.xh.common.socket.PkSocketApiImpl
import com.xh.common.socket.PkSocketManager
import com.xh.common.socket.SocketNetworkConfig
import com.xh.common.socket.listener.OnSocketMsgListener
import com.xh.common.socket.msg.MatchMsg
import com.xh.common.user.UserManager
import com.xh.socket.client.bean.SocketData

class SocketTestActivity : BaseBrushActivity() {

    /**
     * Holds the exact object handed to addOnSocketMsgListener, so that onDestroy can pass the same
     * instance to removeOnSocketMsgListener.
     */
    private lateinit var onSocketMsgListener: OnSocketMsgListener

    override fun initListener() {
        // The base class setup runs first, before this screen wires its own socket listener and
        // buttons.
        super.initListener()

        // The listener is registered every time initListener runs, and onDestroy removes it. Every
        // callback reports through setInfo, which switches to the UI thread itself, so these
        // callbacks can arrive on any thread.
        onSocketMsgListener = object : OnSocketMsgListener() {

            // Shows a fixed status string. No connection details are passed to this callback.
            override fun onConnect() {
                setInfo("连接成功")
            }

            override fun onResponse(responsePack: SocketData.ResponsePack) {
                // The base handler is called first in onResponse, onParseMessage and onMessage,
                // but not in onConnect or onDisconnect.
                super.onResponse(responsePack)
                setInfo("onResponse")
                // The raw response message goes to logcat at error level with tag "onResponse".
                // The screen itself shows only the callback name.
                Log.e("onResponse", responsePack.message)
            }

            override fun onParseMessage(type: Int, action: Int, data: String?) {
                super.onParseMessage(type, action, data)

                // The text has one field per line. For type 1, action 2 and data "x" it reads
                // "type:1\naction2\ndata:x\n", with no colon after action. A null data prints as
                // the text "null".
                setInfo("type:"+type+ "\naction"+action+"\ndata:"+data +"\n")
            }

            override fun onMessage(messagePack: SocketData.MessagePack) {
                super.onMessage(messagePack)
                // Shows the message text alone, so it replaces whatever an earlier callback wrote.
                setInfo(messagePack.message)
            }

            override fun onDisconnect(s: String) {
                // The reason string s is not shown or logged, so every disconnect looks the same
                // on screen.
                setInfo("断开连接")
            }

        }
        // Registration goes to the process-wide manager, so events reach this screen from the
        // singleton until onDestroy removes it.
        PkSocketManager.getInstance().addOnSocketMsgListener(onSocketMsgListener)

        // Each button delegates to one test method below. The four actions are independent, and
        // nothing here blocks a send before a connect.
        findViewById<Button>(R.id.connectBtn).setOnClickListener(View.OnClickListener {
            testConn()
        })

        findViewById<Button>(R.id.disConnectBtn).setOnClickListener(View.OnClickListener {
            testDisConn()
        })

        findViewById<Button>(R.id.sendMatchMsg).setOnClickListener(View.OnClickListener {
            testSendMatchMsg()
        })

        findViewById<Button>(R.id.getQuestions).setOnClickListener(View.OnClickListener {
            testGetQuestions()
        })
    }

    /**
     * The layout must contain every id this class looks up: the four buttons, the five EditText
     * fields and infoText.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_socket_test
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removal uses the field set in initListener, the same instance that was added, so the
        // singleton stops calling back into this finished screen.
        PkSocketManager.getInstance().removeOnSocketMsgListener(onSocketMsgListener)
    }

    /**
     * Callers may be on any thread. The view update is posted to the UI thread, so setInfo itself
     * returns without waiting.
     */
    fun setInfo(info:String){
        runOnUiThread {
            // The new text replaces the old one rather than appending. The !! throws a
            // NullPointerException if the layout has no infoText view.
            findViewById<TextView>(R.id.infoText)!!.text = info

        }
    }

    /**
     * Builds a SocketNetworkConfig from the logged-in user id and the form fields, then starts the
     * connection.
     */
    fun testConn(){

        // Every field is trimmed before use. The port goes through toIntOrNull(), so an empty or
        // non-numeric port field makes the click handler return early, before
        // init or connect runs.
        val config = SocketNetworkConfig().setUserId(UserManager.getInstance().userId)
            .setClassRoomId(findViewById<EditText>(R.id.roomNameText).text.toString().trim())
            .setAppKey(findViewById<EditText>(R.id.appKeyText).text.toString().trim())
            .setHost(findViewById<EditText>(R.id.ipText).text.toString().trim())
            .setPort(findViewById<EditText>(R.id.portText).text.toString().trim().toIntOrNull() ?: return)
            .setToUserId(findViewById<EditText>(R.id.toUserIdText).text.toString().trim())

        // init must receive the config before connect runs, because connect takes no arguments and
        // relies on the manager's stored setup.
        PkSocketManager.getInstance().init(config)
        // Connection results are not returned here. They arrive through onConnect or onDisconnect
        // on the registered listener.
        PkSocketManager.getInstance().connect()
    }

    fun testDisConn(){

        // This is the whole disconnect action. The listener stays registered, so later events
        // after a reconnect still reach this screen.
        PkSocketManager.getInstance().clearAll()

    }

    /**
     * Sends a match request in which only the user id and user name come from the logged-in user.
     * Every other field is a fixed literal.
     */
    fun testSendMatchMsg(){
        val msg = MatchMsg()
        msg.grade = 21
        msg.hideScore = 1150
        msg.pkType = 1
        msg.subjectId = 3
        msg.title = "旗鼓相当的对手"
        // The current user id is converted with toLong(), because the message carries the id as a
        // Long.
        msg.userId = UserManager.getInstance().userId.toLong()
        msg.userName = UserManager.getInstance().userName



        // The request goes through PkSocketApiImpl instead of PkSocketManager directly. Any reply
        // comes back through the listener callbacks, not as a return value.
        PkSocketApiImpl.getPkSocketApi().match(msg)
    }

    /**
     * Loads a fixed PK game into the local database so that later screens can be tested without a
     * live match.
     */
    fun testGetQuestions(){
        // The JSON holds a pkId, grade, pkPattern, subjectId, two users, createTime, endTime and
        // ten questions. Each question's tagDescription is itself a JSON object stored as an
        // escaped string, so it stays a plain string field after parsing.
        val string = "{\n" +
                "  \"pkId\": \"5d89b9ba97c45e1f39399fa0\",\n" +
                "   \"grade\": 21,\n" +
                "   \"pkPattern\": 1,\n" +
                "   \"subjectId\": 3,\n" +
                "   \"users\": [\n" +
                "    {\n" +
                "      \"userId\": 151618,\n" +
                "      \"hideScore\": 1156,\n" +
                "      \"title\": \"123\",\n" +
                "      \"userName\": \"123123\"\n" +
                "     \n" +
                "    },\n" +
                "    {\n" +
                "      \"userId\": 151611,\n" +
                "      \"hideScore\": 1157,\n" +
                "      \"title\": \"123\",\n" +
                "      \"userName\": \"123123\"\n" +
                "     \n" +
                "      \n" +
                "    }\n" +
                "  ],\n" +
                "  \"createTime\": 1569307066294,\n" +
                "  \"endTime\": 1569307966294,\n" +
                "  \"questions\": [\n" +
                "    {\n" +
                "      \"tagCode\": \"5b86817eadf646364b781ec2\",\n" +
                "      \"tagDescription\": \"{\\\"phoneticList\\\":[{\\\"phonetic\\\":\\\"['vɑːlibɔːl]\\\",\\\"phoneticType\\\":1},{\\\"phonetic\\\":\\\"['vɒlibɔːl]\\\",\\\"phoneticType\\\":2}],\\\"audioFileList\\\":[{\\\"audioUrl\\\":\\\"http://fs3.media.example/CA101008/d421052522654a468c3369b8be488034.mp3\\\",\\\"audioName\\\":\\\"d421052522654a468c3369b8be488034.mp3\\\",\\\"audioType\\\":1},{\\\"audioUrl\\\":\\\"http://fs2.media.example/CA101008/83f36291409043f5939c95987318bcd5.mp3\\\",\\\"audioName\\\":\\\"83f36291409043f5939c95987318bcd5.mp3\\\",\\\"audioType\\\":2}],\\\"cnDefinition\\\":\\\"排球\\\"}\",\n" +
                "      \"tagName\": \"volleyball\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"tagCode\": \"5b8681f3adf646364b7821c1\",\n" +
                "      \"tagDescription\": \"{\\\"phoneticList\\\":[{\\\"phonetic\\\":\\\"[lʊk]\\\",\\\"phoneticType\\\":1},{\\\"phonetic\\\":\\\"[lʊk]\\\",\\\"phoneticType\\\":2}],\\\"audioFileList\\\":[{\\\"audioUrl\\\":\\\"http://files.media.example/CA101008/2a3f5ff7197647c3b62b669d6bec1581.mp3\\\",\\\"audioName\\\":\\\"2a3f5ff7197647c3b62b669d6bec1581.mp3\\\",\\\"audioType\\\":1},{\\\"audioUrl\\\":\\\"http://files.media.example/CA101008/c3d2f2ec148646d3b16c589257367309.mp3\\\",\\\"audioName\\\":\\\"c3d2f2ec148646d3b16c589257367309.mp3\\\",\\\"audioType\\\":2}],\\\"cnDefinition\\\":\\\"相貌，容貌\\\"}\",\n" +
                "      \"tagName\": \"looks\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"tagCode\": \"5b8681d4adf646364b782111\",\n" +
                "      \"tagDescription\": \"{\\\"phoneticList\\\":[{\\\"phonetic\\\":\\\"['swɪmɪŋ]\\\",\\\"phoneticType\\\":1},{\\\"phonetic\\\":\\\"['swɪmɪŋ]\\\",\\\"phoneticType\\\":2}],\\\"audioFileList\\\":[{\\\"audioUrl\\\":\\\"http://files.media.example/CA101008/c628dd9b96da4331ac1ed3be14c2bde1.mp3\\\",\\\"audioName\\\":\\\"c628dd9b96da4331ac1ed3be14c2bde1.mp3\\\",\\\"audioType\\\":1},{\\\"audioUrl\\\":\\\"http://fs5.media.example/CA101008/4a708ab9b5c74959b2d4700598a2b506.mp3\\\",\\\"audioName\\\":\\\"4a708ab9b5c74959b2d4700598a2b506.mp3\\\",\\\"audioType\\\":2}],\\\"cnDefinition\\\":\\\"游泳\\\"}\",\n" +
                "      \"tagName\": \"swimming\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"tagCode\": \"5b86826eadf646364b7824d9\",\n" +
                "      \"tagDescription\": \"{\\\"audioFileList\\\":[{\\\"audioUrl\\\":\\\"http:\\\\/\\\\/files.media.example\\\\/CA101008\\\\/3c0c019006424dad9fdf6ede47f80d42.mp3\\\",\\\"audioName\\\":\\\"\\\",\\\"audioType\\\":1},{\\\"audioUrl\\\":\\\"http:\\\\/\\\\/fs4.media.example\\\\/CA101008\\\\/2c1c81d62c0949ea9044f9202d3bfcd2.mp3\\\",\\\"audioName\\\":\\\"\\\",\\\"audioType\\\":2}],\\\"phoneticList\\\":[{\\\"phonetic\\\":\\\"[ə lɑːt əv]\\\",\\\"phoneticType\\\":1},{\\\"phonetic\\\":\\\"[ə lɒt əv]\\\",\\\"phoneticType\\\":2}],\\\"cnDefinition\\\":\\\"许多；大量\\\"}\",\n" +
                "      \"tagName\": \"a lot of\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"tagCode\": \"5b86814badf646364b781d07\",\n" +
                "      \"tagDescription\": \"{\\\"audioFileList\\\":[{\\\"audioUrl\\\":\\\"http:\\\\/\\\\/files.media.example\\\\/CA101008\\\\/47839b1bb8e549aa99de038e7b2c3cc1.mp3\\\",\\\"audioName\\\":\\\"\\\",\\\"audioType\\\":1},{\\\"audioUrl\\\":\\\"http:\\\\/\\\\/fs1.media.example\\\\/CA101008\\\\/875e54033d8345a9bc980ce739dd4af6.mp3\\\",\\\"audioName\\\":\\\"\\\",\\\"audioType\\\":2}],\\\"phoneticList\\\":[{\\\"phonetic\\\":\\\"['wɔːkɪŋ]\\\",\\\"phoneticType\\\":1},{\\\"phonetic\\\":\\\"['wɔːkɪŋ]\\\",\\\"phoneticType\\\":2}],\\\"cnDefinition\\\":\\\"散步，步行\\\"}\",\n" +
                "      \"tagName\": \"walking\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"tagCode\": \"5b868229adf646364b782321\",\n" +
                "      \"tagDescription\": \"{\\\"phoneticList\\\":[{\\\"phonetic\\\":\\\"['evriwʌn]\\\",\\\"phoneticType\\\":1},{\\\"phonetic\\\":\\\"['evriwʌn]\\\",\\\"phoneticType\\\":2}],\\\"audioFileList\\\":[{\\\"audioUrl\\\":\\\"http://fs4.media.example/CA101008/b9ebeddffbb647c3a5f1fabc8c036303.mp3\\\",\\\"audioName\\\":\\\"b9ebeddffbb647c3a5f1fabc8c036303.mp3\\\",\\\"audioType\\\":1},{\\\"audioUrl\\\":\\\"http://fs2.media.example/CA101008/04d49cea60e34403afc6fd5249cda629.mp3\\\",\\\"audioName\\\":\\\"04d49cea60e34403afc6fd5249cda629.mp3\\\",\\\"audioType\\\":2}],\\\"cnDefinition\\\":\\\"每人，人人\\\"}\",\n" +
                "      \"tagName\": \"everyone\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"tagCode\": \"5b8681c9adf646364b7820cd\",\n" +
                "      \"tagDescription\": \"{\\\"audioFileList\\\":[{\\\"audioUrl\\\":\\\"http:\\\\/\\\\/fs5.media.example\\\\/CA101008\\\\/a3587828ee78421aaabe3df5f60e987b.mp3\\\",\\\"audioName\\\":\\\"\\\",\\\"audioType\\\":1},{\\\"audioUrl\\\":\\\"http:\\\\/\\\\/files.media.example\\\\/CA101008\\\\/b252c1f0015e42b2aff1d5a9a49ef8bf.mp3\\\",\\\"audioName\\\":\\\"\\\",\\\"audioType\\\":2}],\\\"phoneticList\\\":[{\\\"phonetic\\\":\\\"[friː]\\\",\\\"phoneticType\\\":1},{\\\"phonetic\\\":\\\"[friː]\\\",\\\"phoneticType\\\":2}],\\\"cnDefinition\\\":\\\"空闲的\\\"}\",\n" +
                "      \"tagName\": \"free\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"tagCode\": \"5b868166adf646364b781dfc\",\n" +
                "      \"tagDescription\": \"{\\\"phoneticList\\\":[{\\\"phonetic\\\":\\\"['stuːdnt]\\\",\\\"phoneticType\\\":1},{\\\"phonetic\\\":\\\"['stjuːdnt]\\\",\\\"phoneticType\\\":2}],\\\"audioFileList\\\":[{\\\"audioUrl\\\":\\\"http://fs1.media.example/CA101008/46dcadcc6cf64165acf210de7edef0dc.mp3\\\",\\\"audioName\\\":\\\"46dcadcc6cf64165acf210de7edef0dc.mp3\\\",\\\"audioType\\\":1},{\\\"audioUrl\\\":\\\"http://fs1.media.example/CA101008/672c8f5158a249a9a80750bf80f56ec1.mp3\\\",\\\"audioName\\\":\\\"672c8f5158a249a9a80750bf80f56ec1.mp3\\\",\\\"audioType\\\":2}],\\\"cnDefinition\\\":\\\"学生\\\"}\",\n" +
                "      \"tagName\": \"student\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"tagCode\": \"5b86819fadf646364b781fca\",\n" +
                "      \"tagDescription\": \"{\\\"audioFileList\\\":[{\\\"audioUrl\\\":\\\"http:\\\\/\\\\/fs2.media.example\\\\/CA101008\\\\/268eb13590b146999107a1441c441173.mp3\\\",\\\"audioName\\\":\\\"\\\",\\\"audioType\\\":1},{\\\"audioUrl\\\":\\\"http:\\\\/\\\\/fs0.media.example\\\\/CA101008\\\\/b801ffb5187e43caa1018d3d6883c56e.mp3\\\",\\\"audioName\\\":\\\"\\\",\\\"audioType\\\":2}],\\\"phoneticList\\\":[{\\\"phonetic\\\":\\\"['pleɪər]\\\",\\\"phoneticType\\\":1},{\\\"phonetic\\\":\\\"['pleɪə(r)]\\\",\\\"phoneticType\\\":2}],\\\"cnDefinition\\\":\\\"运动员\\\"}\",\n" +
                "      \"tagName\": \"player\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"tagCode\": \"5b868174adf646364b781e6a\",\n" +
                "      \"tagDescription\": \"{\\\"audioFileList\\\":[{\\\"audioUrl\\\":\\\"http:\\\\/\\\\/fs2.media.example\\\\/CA101008\\\\/64dc2b8eda6f48199623122cb98f1dd0.mp3\\\",\\\"audioName\\\":\\\"\\\",\\\"audioType\\\":1},{\\\"audioUrl\\\":\\\"http:\\\\/\\\\/fs0.media.example\\\\/CA101008\\\\/5198c2243306483aaf1bf8662389c525.mp3\\\",\\\"audioName\\\":\\\"\\\",\\\"audioType\\\":2}],\\\"phoneticList\\\":[{\\\"phonetic\\\":\\\"['tenɪs]\\\",\\\"phoneticType\\\":1},{\\\"phonetic\\\":\\\"['tenɪs]\\\",\\\"phoneticType\\\":2}],\\\"cnDefinition\\\":\\\"网球\\\"}\",\n" +
                "      \"tagName\": \"tennis\"\n" +
                "    }\n" +
                "  ]\n" +
                "}"

        // Gson fills PkStudentGameBean fields by matching names. Keys with no matching field are
        // skipped, and malformed JSON would throw here before anything is stored.
        val createQuestion = Gson().fromJson(string, PkStudentGameBean::class.java)

        // The parsed game is written through the helper singleton. This path works whether or not
        // the socket is connected.
        PkDatabaseHelper.getInstance().insertPkData(createQuestion)


    }
}
