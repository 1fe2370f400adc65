/*
 * Maps a family title to a bundled avatar image, with a single fallback for everything else,
 * including null.
 */
package com.xh.response.libcommon.avatar

import com.xh.response.libcommon.R

/**
 * 用户头像资源映射关系
 */
object LibUserAvatarHelper {

    /**
     * 获取对应的头像资源文件
     *
     * @param title 头像标题
     * @return 头像资源文件
     */
    fun getResByTitle(title: String?): Int {
        // Matching is exact on the whole string: "妈妈" yields libcommon_avatar_mom, while "妈" or
        // "妈妈 " yields libcommon_avatar_custom.
        return when (title) {
            "奶奶" -> R.mipmap.libcommon_avatar_grandmother
            "外婆" -> R.mipmap.libcommon_avatar_grandma
            "外公" -> R.mipmap.libcommon_avatar_grandpa
            "爷爷" -> R.mipmap.libcommon_avatar_grandfather
            "妈妈" -> R.mipmap.libcommon_avatar_mom
            "爸爸" -> R.mipmap.libcommon_avatar_dad
            "哥哥" -> R.mipmap.libcommon_avatar_brother
            "姐姐" -> R.mipmap.libcommon_avatar_sister
            else -> R.mipmap.libcommon_avatar_custom
        }
    }
}
