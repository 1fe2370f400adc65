/*
 * Passes release-note calls to a single ReleaseNoteService built from ServerConfig's platform
 * service config. Fetching a user's note for a package and version, marking it reminded, and
 * reading the last reminded version code all delegate directly, with HTTP results reaching the
 * nullable callbacks.
 */
package com.zalnerex.service.upgrade.loader

import android.app.Activity

import com.xh.xhcore.common.http.XHRequestCallBack
import com.zalnerex.service.ServerConfig
import com.zalnerex.service.upgrade.ReleaseNote
import com.zalnerex.service.upgrade.service.ReleaseNoteService

object DataLoader {

    private val controlService: ReleaseNoteService

    /**
     * Runs once, on first access to DataLoader, so ServerConfig must be ready by then.
     */
    init {
        controlService = ReleaseNoteService(ServerConfig.getConfig().platformServiceConfig())
    }

    fun getLastReminderVersionCode(context: Activity): Int{
        return controlService.getLastReminderVersionCode(context)
    }

    fun syncRemoteData(userId: Long, packageName: String, versionCode: Int, callback: XHRequestCallBack.HttpCallBack<ReleaseNote>?) {
        controlService.reqReleaseNote(userId, packageName, versionCode, callback)
    }

    fun updateReminded(userId: Long, packageName: String, note: ReleaseNote, callback: XHRequestCallBack.HttpCallBack<Boolean>?){
        controlService.setNoteReminded(userId, packageName, note, callback)
    }

}
