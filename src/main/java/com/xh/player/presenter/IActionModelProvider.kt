package com.xh.player.presenter

import android.graphics.Bitmap
import android.util.Pair
import com.xh.player.action.base.BaseAction
import com.xh.player.action.pdf.PDFStrokesAction

/** The lecture data the action dispatcher replays. */
interface IActionModelProvider {
    val courseSubType: String?

    /** Background pictures with their left and top positions; null when the section has none. */
    val cwpBgPictures: Array<Pair<Bitmap?, IntArray>?>?

    fun getAllActions(): List<BaseAction>

    fun getPptIndexFile(): String?

    fun getStrokeActionNotePath(strokesAction: PDFStrokesAction): String
}
