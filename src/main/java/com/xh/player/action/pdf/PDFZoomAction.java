package com.xh.player.action.pdf;

import com.xh.player.action.base.BaseCanvasZoomAction;

/** Zooms the PDF view by zoom around (pointX, pointY). */
public class PDFZoomAction extends BaseCanvasZoomAction {
}
