/*
 * Shows the match poster dialog when a poster list is cached under the key "matchPoster";
 * otherwise it moves straight on with nextDialog. The cached JSON is parsed with Gson into
 * MatchPosterResponse objects, and only dismissing the dialog continues with nextDialog.
 */
package com.xh.abrustu.homepage.dialoghelper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.xh.abrustu.competition.bean.MatchPosterResponse;
import com.xh.abrustu.competition.dialog.MatchPosterDialog;
import com.xh.common.managers.PaperDBManager;
import com.xh.common.util.Utils;

import java.util.List;

/**
 * @描述 比赛海报
 */
public class MatchPosterDialogImpl extends AbstractDialogImp {

    public MatchPosterDialogImpl(DialogImp dialogImp, Fragment fragment) {
        super(dialogImp, fragment);
    }

    @Override
    public void showDialog() {
        String matchPosterJson = PaperDBManager.read("matchPoster");
        List<MatchPosterResponse> matchPosterResponseList = null;
        try {
            // A malformed cache entry throws JsonSyntaxException, which is only logged, so the
            // list stays null and the empty-list check below skips the poster.
            matchPosterResponseList = new Gson().fromJson(matchPosterJson, new TypeToken<List<MatchPosterResponse>>() {
            }.getType());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        if (Utils.isListEmpty(matchPosterResponseList)) {
            nextDialog();
            return;
        }
        MatchPosterDialog matchPosterDialog = new MatchPosterDialog();
        matchPosterDialog.setPosterList(matchPosterResponseList);
        matchPosterDialog.setDismissListener(dialog -> nextDialog());
        // The cast to AppCompatActivity is needed to reach the support fragment manager.
        matchPosterDialog.show(((AppCompatActivity) activity).getSupportFragmentManager());
    }
}
