/*
 * Builds HTTP requests whose path is resolved through LibNetConfig, and runs flow-building blocks
 * only after user ids are read. getRequest turns gzip off, sets the method, then asks the
 * overridable warpApiPath for the full path, passing an empty key. The check helpers catch any
 * Throwable from reading the ids or from the block itself, and return a flow that rethrows it when
 * collected.
 */
package com.xh.response.libcommon.base

import com.xh.response.libcommon.config.LibNetConfig
import com.xh.response.libcommon.manager.LibUserManager
import com.yzy.http.BaseHttpRequest
import com.yzy.http.HttpRequestMethod
import com.yzy.http.callback.IHttpApiRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

open class LibBaseRequestModel: BaseHttpRequest(){


    open fun getRequest(requestMethod: HttpRequestMethod,url:String): IHttpApiRequest {
        val request = getApiRequest().useGzipRequest(false).setRequestMethod(requestMethod)
        // The method is set before the path is built, so warpApiPath receives a request whose
        // method is already configured.
        request.setApiPath(warpApiPath("",url,request))
        return request
    }

    open fun warpApiPath(key:String,url:String,apiRequest:IHttpApiRequest):String{
        //实现拼接
        return LibNetConfig.appendBaseUrl(key,url)
    }

    /**
     * 获取UserId
     */
    open fun getUserIdWithError():Long{
        return LibUserManager.get().getUserIdWithError()
    }
    /**
     * 获取ChildUserId
     */
    open fun getChildUserIdWithError():Long{
        return LibUserManager.get().getChildUserIdWithError()
    }

    /**
     * 统一校验userId
     */
    fun <T> checkUserId(block:(userId:Long)-> Flow<T>):Flow<T>{
        return try {
            block(getUserIdWithError())
        }catch (e:Throwable){
            // The error surfaces only when the flow is collected, so callers handle it in the
            // flow's operators rather than around this call.
            flow<T> { throw e }
        }
    }

    /**
     * 统一校验childUserId
     */
    fun <T> checkChildUserId(block: (childUserId:Long)-> Flow<T>): Flow<T> {
        return try {
            block(getChildUserIdWithError())
        }catch (e:Throwable){
            flow<T>{ throw e }
        }
    }

    /**
     * 校验userId和childUserId是否有效
     */
    fun <T> checkUserIdAndChildUserId(block:(userId:Long,chidUserId:Long)-> Flow<T>):Flow<T>{
        return try {
            val userId = getUserIdWithError()
            val chidUserId = getChildUserIdWithError()
            block(userId,chidUserId)
        }catch (e:Throwable){
            flow<T>{ throw  e }
        }
    }
}
