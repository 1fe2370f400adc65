/*
 * Holds at most four image views by key, evicting the earliest-inserted entry as soon as a fifth
 * is put.
 */
package com.xh.player.presenter

import com.xh.player.widget.ScaleImageView
import java.util.LinkedHashMap

/**
 * 只保留最近放入的4个ScaleImageView
 */
class ScaleImageCache : LinkedHashMap<String, ScaleImageView>(){
    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, ScaleImageView>): Boolean {
        return size>4
    }
}
