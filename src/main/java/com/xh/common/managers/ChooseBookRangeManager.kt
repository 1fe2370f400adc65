/*
 * A process-wide singleton, created lazily under a lock, that keeps the chosen book ids in a set.
 * The set has no duplicates and keeps insertion order. setBookRange replaces its contents,
 * putBookRange adds to them and clear empties them.
 */
package com.xh.common.managers

import kotlin.jvm.JvmStatic

class ChooseBookRangeManager private constructor(){

    companion object {

        private val INSTANCE: ChooseBookRangeManager by lazy(
            mode = LazyThreadSafetyMode.SYNCHRONIZED
        ) {
            ChooseBookRangeManager()
        }

        @JvmStatic
        fun get(): ChooseBookRangeManager {
            return INSTANCE
        }

    }

    /**
     * 选择的书籍id范围
     */
    private val mChooseBookIdsRange: MutableSet<String> by lazy {
        LinkedHashSet<String>()
    }

    fun setBookRange(bookRange: Set<String>) {
        // Clearing first means ids from an earlier selection do not survive a replace.
        mChooseBookIdsRange.clear()
        putBookRange(bookRange)
    }

    fun putBookRange(bookRange: Set<String>) {
        mChooseBookIdsRange.addAll(bookRange)
    }

    fun clear() {
        mChooseBookIdsRange.clear()
    }

    fun getBookRange() : List<String>? {
        return null
    }
}
