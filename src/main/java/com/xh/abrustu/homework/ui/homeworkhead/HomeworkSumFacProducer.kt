/*
 * Chooses a head-view factory from the extras' type and bookId. Branches are tried in order, so a
 * wrong-repository book always gets the science factory whatever its type. A missing type reads as
 * 0, and any type that matches no branch returns null.
 */
package com.xh.abrustu.homework.ui.homeworkhead

import android.os.Bundle

import com.xh.abrustu.homework.ui.homeworkhead.art.ArtHeadViewFactory
import com.xh.abrustu.homework.ui.homeworkhead.science.ScienceHeadViewFactory
import com.xh.abrustu.homework.ui.homeworkhead.spell.SpellHeadViewFactory
import com.xh.common.util.BookUtil

class HomeworkSumFacProducer {
    fun getHeadViewFactory(extras: Bundle): HeadViewFactory? {
        val type = extras.getInt("type")
        val bookId = extras.getString("bookId")
        return when {
            BookUtil.isScience(type) || BookUtil.isKnowledge(type)
                    || BookUtil.isWrongRepository(bookId) -> ScienceHeadViewFactory()
            BookUtil.isEnglish(type) -> ArtHeadViewFactory()
            BookUtil.isSpellWords(type) || BookUtil.isChineseBasic(type) ->
                SpellHeadViewFactory()
            else -> null
        }
    }
}
