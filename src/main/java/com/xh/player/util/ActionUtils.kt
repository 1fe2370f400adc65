/*
 * Sorts player actions into handwriting and other actions by their type. Pen down, move and up,
 * geometric view, strokes, recovery, revoke, area copy, move and clear, and canvas clear all count
 * as handwriting.
 */
package com.xh.player.util

import com.xh.player.action.base.BaseAction
import com.xh.player.model.MouseAction

object ActionUtils {
    fun isHandWritingAction(action: BaseAction): Boolean {
        // Every action type not listed here yields false.
        return when (action.action) {
            MouseAction.LBUTTONDOWN, MouseAction.MOUSEMOVE
                , MouseAction.LBUTTONUP, MouseAction.WM_GEOMETRIC_VIEW
                , MouseAction.STROKES_ACTION, MouseAction.HANDWRITING_RECOVERY, MouseAction.HANDWRITING_REVOKE
                , MouseAction.AREA_COPY, MouseAction.AREA_MOVE, MouseAction.AREA_CLEAR, MouseAction.CLEAR_CANVAS
            -> true
            else -> false
        }
    }
}
