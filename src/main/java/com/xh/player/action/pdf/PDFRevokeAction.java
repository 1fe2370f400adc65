package com.xh.player.action.pdf;

import com.xh.player.action.base.BaseRevokeAction;

/** Takes back the last stroke of the PDF hand-writing. */
public class PDFRevokeAction extends BaseRevokeAction {
}
