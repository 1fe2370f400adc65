/*
 * Keeps an in-memory registry of installed apps whose share.json asset parses with a non-empty
 * action. It is keyed by package name and also holds the union of media types their scenes
 * declare. The first read through getAllEntries or isMediaTypeSupport scans every non-system app
 * once. After that, tryToAddEntry and removeEntry keep both collections current as packages
 * change. Every public method is synchronized on the object, so scans and updates do not
 * interleave.
 */
package com.zalnerex.open

import android.content.Context
import android.content.pm.ApplicationInfo
import android.util.Log

import com.tencent.matrix.trace.core.AppMethodBeat
import com.zalnerex.open.msg.EntryItem

object EntryManager {

    private val entryItemMap: HashMap<String, EntryItem> = HashMap()
    /**
     * Only grows as entries are added; removeEntry rebuilds it from the entries that remain.
     */
    private val supportMedias: HashSet<String> = HashSet()
    private var isInit = false

    private fun init(context: Context, force: Boolean = false) {
        AppMethodBeat.i(80098);
        if (force || !isInit) {
            // Only non-system apps are scanned for entries
            context.packageManager.getInstalledApplications(0)
                .filter { it.flags and ApplicationInfo.FLAG_SYSTEM == 0 }
                .forEach { tryToAddEntry(context, it.packageName) }
            // The flag is set only after the scan completes, so an exception mid-scan leaves it
            // false and the next call scans again.
            isInit = true
        }
        AppMethodBeat.o(80098);
    }

    @Synchronized
    fun getAllEntries(context: Context): Map<String, EntryItem> {
        AppMethodBeat.i(80100);
        init(context)
        // Returns the map itself, so the caller sees later additions and removals.
        val entryItemMap = entryItemMap
        AppMethodBeat.o(80100);
        return entryItemMap
    }

    @Synchronized
    fun findEntry(context: Context, scene: String? = "all", targetPkg: String?): EntryItem? {
        AppMethodBeat.i(80106);
        // For scene "all", null or empty, two fixed packages are checked in order, and the first
        // registered one is returned regardless of targetPkg. If neither is registered, the lookup
        // falls through to targetPkg. Any other scene skips the full scan and only loads
        // targetPkg.
        if ("all" == scene || scene.isNullOrEmpty()) {
            val entries = getAllEntries(context)
            var findEntry = entries["com.xh.zhitongyunstu"]
            if (findEntry == null) {
                findEntry = entries["com.xh.zhitongyuntch"]
            }
            if (findEntry != null) {
                AppMethodBeat.o(80106);
                return findEntry
            }
        }

        if (targetPkg.isNullOrEmpty()) {
            AppMethodBeat.o(80106);
            return null
        }

        // A package missing from the map is read once more on demand, which covers apps installed
        // after the scan. If it still has no valid entry, the result is null.
        if (!entryItemMap.containsKey(targetPkg)) {
            tryToAddEntry(context, targetPkg)
        }

        val entryItem = entryItemMap[targetPkg]
        AppMethodBeat.o(80106);
        return entryItem
    }

    @Synchronized
    fun tryToAddEntry(context: Context, packageName: String) {
        AppMethodBeat.i(80113);
        // The host app's own package is never registered.
        if (packageName == context.packageName) {
            AppMethodBeat.o(80113);
            return
        }

        Log.v("addEntry", "addEntry $packageName")

        val json = OpenUtil.readAssetResource(context, packageName)
        val entry = OpenUtil.parseJson(json, EntryItem::class.java)
        // Entries that fail to parse or lack an action leave the map untouched.
        if (entry != null && !entry.action.isNullOrEmpty()) {
            // The key package name overrides whatever packageName the JSON carried.
            entry.packageName = packageName
            entryItemMap[packageName] = entry
            entry.scenes?.forEach {
                supportMedias.addAll(it.mediaSet())
            }
        }
        AppMethodBeat.o(80113);
    }

    @Synchronized
    fun removeEntry(packageName: String) {
        AppMethodBeat.i(80119);
        entryItemMap.remove(packageName)
        // Rebuilt from scratch because a media type declared by the removed app may also belong to
        // others that remain.
        supportMedias.clear()
        entryItemMap.values.forEach { it.scenes?.forEach { supportMedias.addAll(it.mediaSet()) } }
        AppMethodBeat.o(80119);
    }


    @Synchronized
    fun isMediaTypeSupport(context: Context, mediaType: String): Boolean {
        AppMethodBeat.i(80121);
        // May trigger the one-time scan, so the first call can be slow.
        init(context)
        val contains = supportMedias.contains(mediaType)
        AppMethodBeat.o(80121);
        return contains
    }

}
