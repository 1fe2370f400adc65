/*
 * Keeps EntryManager in step with package broadcasts. createIntentFilter subscribes to add,
 * replace and remove actions on the package scheme. onReceive maps a removal to removeEntry and
 * any other action to tryToAddEntry.
 */
package com.zalnerex.open

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import com.tencent.matrix.trace.core.AppMethodBeat

class PackageReceiver : BroadcastReceiver() {

    companion object {
        fun createIntentFilter(): IntentFilter {
            AppMethodBeat.i(80440);
            val intentFilter = IntentFilter()
            intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED)
            intentFilter.addAction(Intent.ACTION_PACKAGE_REPLACED)
            intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED)
            // Package broadcasts carry a package: URI, so without this scheme the filter matches
            // none of them.
            intentFilter.addDataScheme("package")
            AppMethodBeat.o(80440);
            return intentFilter
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        AppMethodBeat.i(80451);
        // For a package: URI, the scheme-specific part is the package name itself.
        val packageName = intent?.data?.schemeSpecificPart
        val action = intent?.action
        // Broadcasts missing an action, a context or a package name are ignored.
        if (action != null && context != null && !packageName.isNullOrEmpty()) {
            when (action) {
                Intent.ACTION_PACKAGE_REMOVED -> {
                    EntryManager.removeEntry(packageName)
                }
                else -> {
                    // Added and replaced both re-read the package's asset and overwrite its stored
                    // entry when the new one is valid.
                    EntryManager.tryToAddEntry(context, packageName)
                }
            }
        }
        AppMethodBeat.o(80451);
    }

}
