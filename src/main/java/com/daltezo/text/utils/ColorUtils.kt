package com.daltezo.text.utils

import android.graphics.Color
import com.tencent.matrix.trace.core.AppMethodBeat
import java.util.Locale

/**
 * 颜色工具
 *
 */
object ColorUtils {
    /**
     * Stored values carry no alpha byte. For example, "red" is held as 0x00ff0000.
     */
    private val COLORS: HashMap<String, Int> = buildColorMap()

    private fun buildColorMap(): HashMap<String, Int> {
        AppMethodBeat.i(82407)
        val map: HashMap<String, Int> =
            HashMap()
        map["aqua"] = 65535 // 00ffff
        map["black"] = 0 // 000000
        map["blue"] = 255 // 0000ff
        map["fuchsia"] = 16711935 // ff00ff

        map["green"] = 32768 // 008000
        map["grey"] = 8421504 // 808080
        map["lime"] = 65280 // 00ff00
        map["maroon"] = 8388608 // 800000

        map["navy"] = 128 // 000080
        map["olive"] = 8421376 // 808000
        map["purple"] = 8388736 // 800080
        map["red"] = 16711680 // ff0000

        map["silver"] = 12632256 // c0c0c0
        map["teal"] = 32896 // 008080
        map["white"] = 16777215 // ffffff
        map["yellow"] = 16776960 // ffff00

        AppMethodBeat.o(82407)
        return map
    }

    /**
     * 获取HTML颜色
     *
     * @param color 颜色名称或十六进制颜色字符串
     * @return 颜色, 解析失败时为null
     */
    fun getHtmlColor(color: String): Int? {
        AppMethodBeat.i(82416)
        // Only the named lookup lowercases and trims, and it adds full alpha. parseColor receives
        // the original string.
        var c: Int? = COLORS[color.lowercase(Locale.getDefault()).trim()]?.or(-0x1000000)
        if (c == null) {
            c = try {
                // Any parse failure returns null: every Int is a color, -1 is opaque white.
                Color.parseColor(color)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        AppMethodBeat.o(82416)
        return c
    }
}
