package com.xh.player.action.pdf;

import com.xh.player.action.base.BaseRecoveryAction;

/** Puts back the last stroke taken back from the PDF hand-writing. */
public class PDFRecoveryAction extends BaseRecoveryAction {
}
