/*
 * Uses a content provider's onCreate as a start-up hook. It registers a PackageReceiver for
 * install, replace and remove broadcasts, then starts a background thread for EntryManager's first
 * full scan. The query, insert, update, delete and getType overrides serve no data and return null
 * or 0.
 */
package com.zalnerex.open

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.util.Log

import com.tencent.matrix.trace.core.AppMethodBeat

class InitProvider : ContentProvider() {

    companion object {
        const val TAG = "openSDK._InitProvider"
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        AppMethodBeat.i(80385);
        AppMethodBeat.o(80385);
        return null
    }

    override fun query(
        uri: Uri, projection: Array<out String>?,
        selection: String?, selectionArgs: Array<out String>?, sortOrder: String?
    ): Cursor? {
        AppMethodBeat.i(80390);
        AppMethodBeat.o(80390);
        return null
    }

    override fun onCreate(): Boolean {
        AppMethodBeat.i(80395);
        try {
            // Registered before the scan starts, so package changes during the scan still reach
            // EntryManager. They wait on its lock until the scan ends.
            context?.registerReceiver(PackageReceiver(), PackageReceiver.createIntentFilter())
            Log.v(TAG, "sdkVersion : 3")
            // The scan reads assets from every non-system app, so it runs off the main thread.
            // Because getAllEntries is synchronized, other callers wait for this scan instead of
            // starting their own.
            Thread {
                context?.let { EntryManager.getAllEntries(it) }
            }.start()
        } catch (t: Throwable) {

        }
        AppMethodBeat.o(80395);
        return true
    }

    override fun update(
        uri: Uri, values: ContentValues?,
        selection: String?, selectionArgs: Array<out String>?
    ): Int {
        AppMethodBeat.i(80400);
        AppMethodBeat.o(80400);
        return 0
    }

    override fun delete(
        uri: Uri, selection: String?,
        selectionArgs: Array<out String>?
    ): Int {
        AppMethodBeat.i(80401);
        AppMethodBeat.o(80401);
        return 0
    }

    override fun getType(uri: Uri): String? {
        AppMethodBeat.i(80402);
        AppMethodBeat.o(80402);
        return null
    }
}
