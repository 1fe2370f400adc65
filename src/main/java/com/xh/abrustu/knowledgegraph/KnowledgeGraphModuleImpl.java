/*
 * Routes other modules to the knowledge graph screens by building Intents and starting activities
 * from the caller's Activity. Both knowledge point detail overloads first check
 * ModuleConfigManager and show a no-permission toast instead of navigating when the feature is
 * closed. The study info entries open MyStudyInfoActivity with no such check. Extras travel under
 * fixed string keys, so the receiving activities must read the same "KEY_..." names.
 */
package com.xh.abrustu.knowledgegraph;

import android.app.Activity;
import android.content.Intent;

import com.xh.abrustu.R;
import com.xh.abrustu.knowledgegraph.ui.impl.KnowledgePointDetailActivity2;
import com.xh.abrustu.knowledgegraph.ui.impl.MyStudyInfoActivity;
import com.xh.common.module.KnowledgeGraphModule;
import com.xh.common.module.ModuleConfigManager;
import com.xh.common.module.impl.BaseModuleImpl;
import com.xh.common.util.CustomToastUtil;
import com.xh.common.util.StringUtils;

public class KnowledgeGraphModuleImpl extends BaseModuleImpl implements KnowledgeGraphModule {

    /**
     * 跳转知识点详情，未开通知识图谱时仅提示无权限
     */
    @Override
    public void jump2KnowledgePointDetailActivity(Activity activity, String currentNodeId, int gameSource, int subjectId) {
        if (!ModuleConfigManager.getInstance().isKnowledgeOpen()) {
            CustomToastUtil.showInfoToast(StringUtils.loadStringRes(R.string.no_permission_hint));
            return;
        }
        // The screen reads these values back by key, so a renamed key here silently yields a
        // default on the receiving side. This overload never writes KEY_STUDENT_ID, so that extra
        // is absent from the Intent.
        Intent intent = new Intent(activity, KnowledgePointDetailActivity2.class);
        intent.putExtra("KEY_NODE_ID", currentNodeId);
        intent.putExtra("KEY_GAME_SOURCE", gameSource);
        intent.putExtra("KEY_SUBJECT_ID", subjectId);
        activity.startActivity(intent);
    }

    /**
     * Opens the study info screen for one game and student without checking whether the knowledge
     * feature is open. All six arguments are passed through unchanged as extras.
     */
    @Override
    public void jump2MyStudyInfoActivity(Activity activity, long gameId, String bookId, int gameType, int subjectId, int studentId, String studentName) {
        Intent intent = new Intent(activity, MyStudyInfoActivity.class);
        intent.putExtra("KEY_GAME_ID", gameId);
        intent.putExtra("KEY_BOOK_ID", bookId);
        intent.putExtra("KEY_GAME_TYPE", gameType);
        intent.putExtra("KEY_SUBJECT_ID", subjectId);
        intent.putExtra("KEY_STUDENT_ID", studentId);
        intent.putExtra("KEY_STUDENT_NAME", studentName);
        activity.startActivity(intent);
    }

    /**
     * Same guard and target as the four-argument overload, but it also adds KEY_STUDENT_ID. The
     * two int parameters sit in a different order here, with studentId before subjectId, so
     * callers must match the signature and not the position.
     */
    @Override
    public void jump2KnowledgePointDetailActivity(Activity activity, String currentNodeId, int gameSource, int studentId, int subjectId) {
        if (!ModuleConfigManager.getInstance().isKnowledgeOpen()) {
            CustomToastUtil.showInfoToast(StringUtils.loadStringRes(R.string.no_permission_hint));
            return;
        }
        Intent intent = new Intent(activity, KnowledgePointDetailActivity2.class);
        intent.putExtra("KEY_NODE_ID", currentNodeId);
        intent.putExtra("KEY_GAME_SOURCE", gameSource);
        intent.putExtra("KEY_STUDENT_ID", studentId);
        intent.putExtra("KEY_SUBJECT_ID", subjectId);
        activity.startActivity(intent);
    }

    /**
     * Starts the study info screen with no extras, leaving every key that the other entry fills
     * unset.
     */
    @Override
    public void startMyStudyInfo(Activity activity) {
        Intent intent = new Intent(activity, MyStudyInfoActivity.class);
        activity.startActivity(intent);
    }
}
