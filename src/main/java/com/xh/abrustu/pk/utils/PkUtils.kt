/*
 * Gathers stateless helpers for the PK screens in one companion object. They build rank cache
 * keys, signed change text, dialog titles and button text, win-streak and judge images, and rank
 * numbers for display. Several helpers read or write JSON kept in PaperDB through Gson: the
 * picture config becomes an id-to-url map, and the head and badge list is read by type or updated
 * by type and saved back. Each traced method wraps its body in AppMethodBeat.i and AppMethodBeat.o
 * with the same number, and early returns call o before leaving so the pair stays balanced.
 */
package com.xh.abrustu.pk.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.abrustu.R
import com.xh.abrustu.networkapi.entity.PkHomeEntity
import com.xh.abrustu.networkapi.entity.PkRankBean
import com.xh.abrustu.networkapi.entity.PkRankRequest
import com.xh.abrustu.pk.PkPortraitBean
import com.xh.abrustu.pk.constant.PkConst
import com.xh.abrustu.pk.view.PkRankHeaderView
import com.xh.common.managers.PaperDBManager
import com.xh.common.user.UserManager
import com.xh.common.util.Utils
import com.xh.xhcore.common.base.XhBaseApplication
import java.util.Random
import kotlin.jvm.JvmStatic

class PkUtils {
    companion object {
        /**
         * pk 通过 season、classId、rankKind、rankType 缓存所对应的排行榜数据
         */
        fun getPkCacheKey(pkRequest: PkRankRequest): String {
            AppMethodBeat.i(7167)
            // Fields are joined with "-" in the fixed order season, rankKind, rankType, classId;
            // for example season 3, kind 1, type 2, class 100 gives "3-1-2-100".
            val result =
                "${pkRequest.season}-${pkRequest.rankKind}-${pkRequest.rankType}-${pkRequest.classId}"
            AppMethodBeat.o(7167)

            return result
        }

        /**
         * 获取 变化值 肯定有一个 ＋- 号 对应 0 则直接显示 0
         */
        @JvmStatic
        fun getTextChange(textChange: Int): String {
            AppMethodBeat.i(7168)
            // Positive values get an explicit "+": 5 gives "+5", -5 gives "-5" and 0 gives "0".
            var textChangeStr = if (textChange > 0) {
                "+" + Math.abs(textChange)
            } else if (textChange < 0) {
                "-" + Math.abs(textChange)
            } else {
                "" + Math.abs(textChange)
            }
            AppMethodBeat.o(7168)
            return textChangeStr
        }

        @JvmStatic
        fun getDialogCancelText(context: Context, code: Int): String {
            AppMethodBeat.i(7172)
            val value: String

            value = if (code == PkConst.HttpStatusCode.UN_FINISH_HOMEWORK) {
                ///2、有未完成题目 显示（去完成）
                Utils.getString(context, R.string.dialog_text_go_to_do_homework)
            } else {
                // Every code other than the unfinished-homework one gets the plain acknowledge
                // text.
                Utils.getString(context, R.string.do_exercise_ok_I_know)
            }
            AppMethodBeat.o(7172)
            return value
        }


        @JvmStatic
        val isShowText: Boolean
            get() {
                AppMethodBeat.i(7174)
                var showText = false
                // The school id is compared as a string after toString, so only those two exact
                // ids return true.
                val schoolId = UserManager.getInstance().schoolId.toString()
                if ("2747" == schoolId || "3563" == schoolId) {
                    showText = true
                }
                AppMethodBeat.o(7174)
                return showText
            }

        /**
         * Recomputed on every read: the cached JSON is parsed again and a new map is built each
         * time. A missing or unparsable entry gives an empty map.
         */
        val pkPictureMap: HashMap<String, String>
            get() {
                AppMethodBeat.i(7178)

                val jsonString = PaperDBManager.read("PICTURE_CONFIG")

                val pictureConfigs = try {
                    Gson().fromJson<MutableList<PkHomeEntity.PictureConfigDtoListBean>>(
                        jsonString,
                        object : TypeToken<MutableList<PkHomeEntity.PictureConfigDtoListBean>>() {}.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }

                val pictureMap: HashMap<String, String> = HashMap()

                if (!pictureConfigs.isNullOrEmpty()) {
                    pictureConfigs.forEach {
                        val id = it.id!!
                        val url = it.url!!
                        // If two configs share an id, the later one overwrites the earlier url.
                        pictureMap[id] = url
                    }
                }
                AppMethodBeat.o(7178)
                return pictureMap
            }

        /**
         * 获取 从 min到max中 随机 n个数据 注意 范围
         * @param min 区间最小值
         * @param max 最大值
         * @param n 筛选个数
         */
        @JvmStatic
        fun randomArray(min: Int, max: Int, n: Int): IntArray? {
            AppMethodBeat.i(7181)


            // Rejects an empty range and requests for more numbers than the range holds; for
            // example, min 1 and max 7 hold 7 values, so n 8 returns null.
            if (max < min || n > max - min + 1) {
                AppMethodBeat.o(7181)
                return null
            }

            // 初始化给定范围的待选数组
            val result: IntArray
            val source = IntArray(max - min + 1)


            for (i in min until min + source.size) {
                source[i - min] = i
            }

            result = IntArray(n)
            val rd = Random()
            var index = 0
            var len = source.size
            // This is a partial shuffle. For min 1, max 7, n 4, source starts as [1..7] and len as
            // 7. The modulo uses the old len, so the index falls in 0..6, and len becomes 6. The
            // pick is copied into the result, and source[6] then fills the picked slot. Taken
            // numbers thus drop out of the live part of source, and the 4 results are distinct.
            for (i in result.indices) {

                // 待选数组0到(len-1)随机一个下标
                index = Math.abs(rd.nextInt() % len--)

                // 将随机到的数放入结果集
                result[i] = source[index]
                // 将待选数组中被随机到的数，用待选数组末位(len)下标对应的数替换
                source[index] = source[len]

            }
            AppMethodBeat.o(7181)
            return result
        }

        @JvmStatic
        fun main(args: Array<String>) {
            AppMethodBeat.i(7186)
            randomArray(1, 7, 4)
            AppMethodBeat.o(7186)
        }

        @JvmStatic
        fun oldLoadImageFitCenter(url: String, imageView: ImageView) {
            AppMethodBeat.i(7187)

            // Glide is bound to the application context, so the load follows the application
            // lifecycle rather than that of the screen that shows the ImageView.
            Glide.with(XhBaseApplication.mContext)
                .load(url)
                .fitCenter()
                .into(imageView)
            AppMethodBeat.o(7187)
        }

        @JvmStatic
        fun loadDefaultPic(
            itemUserIcon: PkRankHeaderView,
            headImgList: List<PkRankBean.StudentHeaderInfo>
        ) {
            AppMethodBeat.i(7188)
            var headImg = ""
            var badgeImg = ""
            // Entries with type 0 are heads and every other type counts as a badge; the last entry
            // of each kind wins, and an empty string is passed when a kind is absent.
            if (!Utils.isListEmpty(headImgList)) {
                headImgList.forEach {
                    if (it.type == 0) {
                        headImg = it.headerImg
                    } else {
                        badgeImg = it.headerImg
                    }
                }
            }

            itemUserIcon.updateHead(headImg)
            itemUserIcon.updateBadge(badgeImg)
            AppMethodBeat.o(7188)
        }


        /**
         *获取 pk头像 、勋章
         */
        @JvmStatic
        fun getPkHeadOrBadgeUrl(type: Int): String? {
            AppMethodBeat.i(7189)
            val headerJson = PaperDBManager.getPkHeaderInfo()
            if (!headerJson.isNullOrEmpty()) {

                // Unlike the picture config, this parse is not wrapped in a try block, so
                // malformed cached JSON throws out of this method.
                val portraitList = Gson().fromJson<List<PkPortraitBean>>(
                    headerJson,
                    object : TypeToken<List<PkPortraitBean>>() {}.type
                )


                // Returns the head image of the first entry whose non-null type equals the
                // requested type; entries with a null type are skipped.
                portraitList.forEach {
                    val headImg = it.headerImg
                    it.type?.let { anInt ->
                        if (anInt == type) {
                            AppMethodBeat.o(7189)
                            return headImg
                        }
                    }
                }
            }
            AppMethodBeat.o(7189)
            return null
        }

        @JvmStatic
        fun savePkHeadOrBadgeUrl(type: Int, headerImg: String?) {
            AppMethodBeat.i(7190)
            val headerJson = PaperDBManager.getPkHeaderInfo()
            // With nothing cached, a one-element list is written. Otherwise only the first entry
            // with a matching type is updated, or a new entry is appended, so each type keeps a
            // single saved url.
            val value = if (headerJson.isNullOrEmpty()) {
                Gson().toJson(arrayListOf(PkPortraitBean(headerImg = headerImg, type = type)))
            } else {
                val portraitList: MutableList<PkPortraitBean> = Gson().fromJson(
                    headerJson,
                    object : TypeToken<MutableList<PkPortraitBean>>() {}.type
                )

                var hasMatchKey = false
                for (portraitBean in portraitList) {
                    if (portraitBean.type == type) {
                        portraitBean.headerImg = headerImg
                        hasMatchKey = true
                        break
                    }
                }

                if (!hasMatchKey) {
                    portraitList.add(PkPortraitBean(headerImg = headerImg, type = type))
                }

                Gson().toJson(portraitList)
            }
            PaperDBManager.savePkHeaderInfo(value)
            AppMethodBeat.o(7190)
        }

        /**
         * 连胜次数对应的图片，10 连胜以上使用超神图
         */
        fun getWinPic(winNumber: Int): Int {
            // Streaks of 2 to 10 map to their own image, and any streak above 10 uses the
            // "chaoshen" image.
            val result = if (winNumber == 2) {
                R.mipmap.img_pk_liansheng_two
            } else if (winNumber == 3) {
                R.mipmap.img_pk_liansheng_three
            } else if (winNumber == 4) {
                R.mipmap.img_pk_liansheng_four
            } else if (winNumber == 5) {
                R.mipmap.img_pk_liansheng_five
            } else if (winNumber == 6) {
                R.mipmap.img_pk_liansheng_six
            } else if (winNumber == 7) {
                R.mipmap.img_pk_liansheng_seven
            } else if (winNumber == 8) {
                R.mipmap.img_pk_liansheng_eight
            } else if (winNumber == 9) {
                R.mipmap.img_pk_liansheng_nine
            } else if (winNumber == 10) {
                R.mipmap.img_pk_liansheng_ten
            } else if (winNumber > 10) {
                R.mipmap.img_pk_liansheng_chaoshen
            } else {
                R.mipmap.img_pk_liansheng_ten
            }
            return result
        }

        @JvmStatic
        fun getDialogTitle(code: Int): String {
            // Branches are tested in order, so the fixed codes 1 to 5 are matched before the
            // PkConst status codes, and any unknown code gives an empty title.
            val title: String = when (code) {
                1 -> {
                    "已完成对局，等待对手结算"
                }
                2 -> {
                    "对手已完成作答，快去看看比赛结果~"

                }
                3 -> {
                    "本局已结束，快去看看成绩单"

                }
                4 -> {
                    "答题时间已到，已自动上交答案"

                }
                5 -> {
                    "有不认真答题的行为~可能会触发禁赛惩罚！！"

                }
                PkConst.HttpStatusCode.UN_FINISH_HOMEWORK -> {
                    "有未完成作业"
                }
                PkConst.HttpStatusCode.BAN_GAME -> {
                    "禁赛惩罚"
                }
                else -> ""
            }

            return title
        }

        @JvmStatic
        fun getJudgePic(xingQiji: Int): Int {
            // Levels 1 to 7 map to their own image; any other value, including 0 or negative
            // numbers, falls back to the level-one image.
            val value: Int = when (xingQiji) {
                1 -> {
                    R.mipmap.ss_img_zhiqin_one
                }
                2 -> {
                    R.mipmap.ss_img_zhiqin_two
                }
                3 -> {
                    R.mipmap.ss_img_zhiqin_three
                }
                4 -> {
                    R.mipmap.ss_img_zhiqin_four
                }
                5 -> {
                    R.mipmap.ss_img_zhiqin_five
                }
                6 -> {
                    R.mipmap.ss_img_zhiqin_six
                }
                7 -> {
                    R.mipmap.ss_img_zhiqin_seven
                }
                else -> {
                    R.mipmap.ss_img_zhiqin_one
                }
            }
            return value
        }

        @JvmStatic
        fun getLevel(solidRank: Int, subShow: Int, rankType: Int): Int {
            //锁死
            var showRank = solidRank
            //浮动
            if (rankType != 1) {
                // For any rankType other than 1, the shown rank counts back from solidRank:
                // solidRank 10 and subShow 3 give 8. With rankType 1, solidRank is returned
                // unchanged.
                showRank = solidRank - subShow + 1
            }
            return showRank
        }
    }
}
