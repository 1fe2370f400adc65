/*
 * Decides whether a WebView may load a URL by comparing the URL's host against two in-memory allow
 * lists: a preset global list and a list that callers fill. put and putToGlobal parse a URL with
 * Uri and store only its host. canUse parses the candidate the same way and accepts an exact host
 * match or any subdomain of an allowed entry, ignoring case. shouldOverrideUrlLoading checks both
 * lists and then an app-specific fallback; only when all of these reject the URL does it show a
 * toast and return true. The single instance is created lazily and reached through get().
 */
package com.xh.common.helper

import android.net.Uri
import android.webkit.WebView
import com.xh.common.util.Utils
import com.xh.view.ToastUtil
import com.xh.xhcore.common.base.XhBaseApplication
import com.xh.xhcore.common.http.strategy.LogUtils
import java.util.regex.Matcher
import java.util.regex.Pattern

class WebViewDomainManager private constructor() {

    companion object {
        const val TAG = "WebViewDomainManager"

        private val instance by lazy {
            WebViewDomainManager()
        }

        @JvmStatic
        fun get() = instance

        fun log(msg:String){
            LogUtils.i(TAG,msg)
        }

        fun canUse(url:String?,vararg hostList:List<String>):Boolean{
            log("验证的地址（$url）")
            if(url == null || url.isBlank()){
                return false
            }
            //获取网址域名
            val host = getHost(url)
            log("获取的域名为（$host）")
            // Uri.parse gives a null host for strings without an authority, such as a relative
            // path, so such URLs are rejected here.
            if (host == null || host.isBlank()){
                return false
            }

            // Each vararg item is a whole list, and the result is true as soon as any entry in any
            // list matches.
            return hostList.any {
                it.any { allowed ->
                    matchesHost(host, allowed)
                }
            }
        }

        private fun matchesHost(host: String, allowed: String): Boolean {
            // Without this check a blank entry would turn the suffix test into ".", which matches
            // any host ending in a dot.
            if (allowed.isBlank()) {
                return false
            }
            // Example: with allowed "a.com", the host "x.a.com" matches through the dot-prefixed
            // suffix, but "xa.com" does not, because the suffix must start with a dot.
            return host.equals(allowed, ignoreCase = true) ||
                    host.endsWith(".$allowed", ignoreCase = true)
        }

        fun getHost(url:String):String? {
            log("解析网址的域名->$url")
            val runCatching = runCatching {
                Uri.parse(url).host
            }.onFailure {
                log("解析网址的域名->$url   失败（${it.message}）")
            }.onSuccess {
                log("解析网址的域名->$url   成功（$it）")
            }

            // A parse failure is logged and becomes null, which callers treat the same as a URL
            // that has no host.
            return runCatching.getOrNull()
        }
    }

    /**
     * 全局验证域名列表
     */
    private val globalList: MutableList<String> by lazy {
        mutableListOf(
            "whitelist.example"
        )
    }

    /**
     * 引用者自行定制的域名列表
     */
    private val hostList: MutableList<String> by lazy {
        mutableListOf()
    }

    private var validationUrl: Boolean = false

    private fun convertHost(url: String? , list:MutableList<String>){
        if(url == null || url.isBlank()){
            return
        }

        //获取网址域名
        val host = getHost(url)
        // Duplicates are not checked, so the same host can be stored twice; this does not change
        // the matching result.
        if(host != null){
            list.add(host)
            log("添加到域名列表成功($host)")
        }
    }

    fun put(url:String?){
        convertHost(url,hostList)
    }

    fun putToGlobal(url:String?){
        convertHost(url,globalList)
    }

    /**
     * 地址的域名是否在全局或引用者加入的域名列表里（不含app内部额外判断）
     */
    fun isTrusted(url: String?): Boolean = canUse(url, globalList, hostList)

    fun isUrl(url: String?):Boolean{
        if(url == null || url.isBlank()){
            return false
        }

        // matches() requires the whole string to fit the pattern, so any text before or after a
        // URL makes it fail.
        val compile = Pattern.compile("((http|ftp|https):\\/\\/[\\w\\-_]+(\\.[\\w\\-_]+)+([\\w\\-\\.,@?^=%&:/~\\+#]*[\\w\\-\\@?^=%&/~\\+#])?)")
        val matcher: Matcher = compile.matcher(url)
        return matcher.matches()
    }

    /**
     * 重定向验证
     * true -> 不做任何处理
     * false -> 内部判定
     */
    fun shouldOverrideUrlLoading(view: WebView, url:String):Boolean{
        // When validationUrl is set, a string that does not fit the http, https or ftp pattern
        // returns false at once and skips the host checks.
        if(validationUrl && !isUrl(url)){
            return false
        }

        if(canUse(url ,globalList ,hostList)){
            log("地址（$url） 放行")
            return false
        }
        //app内部额外判断
        if(appCanUse(url))
        {
            log("地址（$url） app内部额外判断 放行")
            return false
        }
        log("地址（$url） 拦截")
        ToastUtil.showToast(XhBaseApplication.mContext , "拦截异常地址", 0)
        // true is this method's blocking result, returned only after both allow lists and
        // appCanUse have rejected the URL.
        return true
    }

    /**
     * app内部额外判断
     */
    private fun appCanUse(url: String):Boolean {
        return Utils.isMicroList(url)
    }
}
