/*
 * Implements the shared mine module contract with two entry points. One hands handwriting cleanup
 * for a group to a ClearModel created fresh on each call. The other opens the question text-size
 * settings screen from the caller's activity, passing the question and book ids as intent extras.
 * Each body is wrapped in AppMethodBeat enter and exit markers that share a number.
 */
package com.xh.abrustu.mine;

import android.app.Activity;
import android.content.Intent;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.mine.model.impl.ClearModel;
import com.xh.abrustu.mine.ui.impl.QuestionViewTextSizeSettingActivity;
import com.xh.common.module.MineModule;
import com.xh.common.module.impl.BaseModuleImpl;

public class MineModuleImpl extends BaseModuleImpl implements MineModule {
   @Override
    public void clearFolderHandWriteWhenGameFail(long groupId) {
      AppMethodBeat.i(487);
      new ClearModel().clearFolderHandWriteWhenGameFail(groupId);
      AppMethodBeat.o(487);
    }

    @Override
    public void startTextSizeSettingActivity(Activity activity, String questionId, String bookId) {
        AppMethodBeat.i(488);
        Intent intent = new Intent(activity, QuestionViewTextSizeSettingActivity.class);

        intent.putExtra("KEY_QUESTION_ID", questionId);
        intent.putExtra("KEY_BOOK_ID", bookId);
        activity.startActivity(intent);
        AppMethodBeat.o(488);
    }
}
