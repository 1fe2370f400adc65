/*
 * Answers whether each feature module is switched on, mostly by looking up permission codes in the
 * module list stored through PaperDBManager. hasPermission is the common gate: a missing list
 * allows everything, otherwise the code must appear in the list. Sub-features such as arena rank
 * or knowledge node training also require their parent code, and the referee area also excludes
 * high school users. showPermissionDialog posts a non-cancelable dialog whose confirm button exits
 * the app.
 */
package com.xh.common.module;

import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.xh.brush.dialog.BrushAlertDialogFragment;
import com.xh.common.base.AppManager;
import com.xh.common.base.XHApplication;
import com.xh.common.helper.ConfigHelper;
import com.xh.common.managers.PaperDBManager;
import com.xh.common.user.UserManager;
import com.zalnerex.service.control.permission.AppModulePermission;

import java.util.List;

public final class ModuleConfigManager {

    public static final boolean MODULE_TEST_OPEN = false;

    /**
     * 作业单
     */
    public final static String HOMEWORK_PERMISSION = "CA101010_MODULE_HOMEWORK";

    //排名
    public final static String MODULE_RANK = "CA101010_MODULE_RANK";
    /**
     * 分级排名
     */
    public static final String MODULE_RANK_LEVELPOINT = "CA101010_MODULE_RANK_LEVELPOINT";
    /**
     * 等级积分排行版
     */
    public static final String MODULE_RANK_INTEGRAL = "CA101010_MODULE_RANK_INTEGRAL";
    /**
     * 成长历程
     */
    public final static String IS_GROWTHLIST_OPEN = "CA101010_MODULE_GROWTHLIST";
    /**
     * 错题本
     */
    public final static String IS_WRONGBOOK_OPEN = "CA101010_MODULE_WRONGBOOK";
    //知识地图
    public final static String KNOWLEDGE_PERMISSION = "CA101010_MODULE_KNOWLEDGE_GRAPH";

    public final static String MODULE_REFEREEAREA = "CA101010_MODULE_REFEREEAREA";
    
    //专家评卷排行榜
    public final static String MODULE_REFEREEAREA_RANK = "CA101010_MODULE_REFEREEAREA_RANK";

    public final static String KNOWLEDGE_NODE_TREE_PREMISSION = "CA101010_MODULE_KNOWLEDGE_GRAPH_NODE_TREE";
    public final static String KNOWLEDGE_NODE_TRAINING_PERMISSION = "CA101010_MODULE_KNOWLEDGE_GRAPH_NODE_TRAINING";

    /**
     * 考试分析
     */
    public final static String IS_EXAMANALYSIS_OPEN = "CA101010_MODULE_EXAMANALYSIS";
    /**
     * 竞技场
     */
    public final static String IS_ARENA_OPEN = "CA101010_MODULE_ARENA";
    /**
     * 竞技场排行榜
     */
    public final static String IS_ARENA_RANK_OPEN = "CA101010_MODULE_ARENA_RANK";
    /**
     * 竞技场比赛
     */
    public final static String IS_ARENA_MATCH_OPEN = "CA101010_MODULE_ARENA_MATCH";
    /**
     * 竞技场荣誉殿堂
     */
    public final static String IS_ARENA_HONORROOM_OPEN = "CA101010_MODULE_ARENA_HONORROOM";

    /**
     * 知识地图-攻克堡垒
     */
    public final static String IS_KNOWLEDGE_GRAPH_OVERCOME_OPEN = "CA101010_MODULE_KNOWLEDGE_GRAPH_OVERCOME";

    private ModuleConfigManager() {
    }

    /**
     * Lazy holder: the instance is built the first time getInstance touches HolderClass, and JVM
     * class initialization ensures it is built once even under concurrent calls.
     */
    private static class HolderClass {
        public static ModuleConfigManager sInstance = new ModuleConfigManager();
    }

    public static ModuleConfigManager getInstance() {

        return HolderClass.sInstance;
    }

    public boolean isHomeworkOpen() {
        return hasPermission(HOMEWORK_PERMISSION);
    }

    public boolean isRankOpen() {
        return hasPermission(MODULE_RANK);
    }

    public boolean isGrowListOpen() {
        return hasPermission(IS_GROWTHLIST_OPEN);
    }

    public boolean isWrongBookOpen() {
        return hasPermission(IS_WRONGBOOK_OPEN);
    }

    public boolean isExamAnalysisOpen() {
        // Exam analysis is decided by ConfigHelper.hasEpa, not by the module list, so
        // IS_EXAMANALYSIS_OPEN is not consulted here.
        return ConfigHelper.hasEpa();
    }

    public boolean isArenaOpen() {
        return hasPermission(IS_ARENA_OPEN);
    }

    public boolean isArenaRankOpen() {
        // Parent gate first: with a stored list lacking the arena code, this sub-feature is closed
        // even if its own code is listed; with no list both checks pass. The match and honor room
        // checks below follow the same rule.
        if (!isArenaOpen())
            return false;
        return hasPermission(IS_ARENA_RANK_OPEN);
    }

    public boolean isArenaMatchOpen() {
        if (!isArenaOpen())
            return false;
        return hasPermission(IS_ARENA_MATCH_OPEN);
    }

    public boolean isArenaHonorRoomOpen() {
        if (!isArenaOpen())
            return false;
        return hasPermission(IS_ARENA_HONORROOM_OPEN);
    }

    public boolean isKnowledgeGraphOverComeOpen() {
        // Both codes must be present; && short-circuits, so a missing parent code skips the second
        // lookup.
        return hasPermission(KNOWLEDGE_PERMISSION) && hasPermission(IS_KNOWLEDGE_GRAPH_OVERCOME_OPEN);

    }

    /**
     * Reads granted permissions from AppModulePermission with the application's static context and
     * package name, a source separate from the list hasPermission reads.
     */
    public List<String> getAppPermissions() {
        return AppModulePermission.getAppPermissions(XHApplication.mContext,
                XHApplication.sPackageName);
    }

    /**
     * Rereads the list from PaperDBManager on every call, so nothing is cached and each check
     * reflects the latest stored list.
     */
    public boolean hasPermission(String originPermission) {
        // 未下发模块列表时不做权限控制
        List<String> modules = PaperDBManager.getModuleList();
        if (modules == null) {
            return true;
        }
        // Exact string match, so an empty but non-null list closes every module. Example: with
        // only CA101010_MODULE_RANK stored, MODULE_RANK gives true and HOMEWORK_PERMISSION gives
        // false.
        return modules.contains(originPermission);
    }

    /**
     * Delegates straight to AppModulePermission, independent of the module list.
     */
    public boolean isPlatformSupport() {
        return AppModulePermission.isPlatformSupport();
    }


    public boolean isKnowledgeOpen(){
        return hasPermission(KNOWLEDGE_PERMISSION);
    }

    public boolean isKnowledgeGraphOpen (){
        // The node tree code alone is not enough; the knowledge graph parent code must also be
        // present, as for node training below.
        return hasPermission(KNOWLEDGE_PERMISSION) && hasPermission(KNOWLEDGE_NODE_TREE_PREMISSION);

    }

    public boolean isKnowledgeNodeTrainingEnabled(){
        return hasPermission(KNOWLEDGE_PERMISSION) && hasPermission(KNOWLEDGE_NODE_TRAINING_PERMISSION);
    }

    /**
     *  专家评卷功能控制   强规则为   不是高中生    && 服务器下发
     */
    public boolean isRefereeOpen(){
        // The high school check runs first and short-circuits, so for a high school user the
        // module list is never read.
        return !(UserManager.getInstance().isHighSchool()) && hasPermission(MODULE_REFEREEAREA);

    }

    /**
     *  获取等级积分功能权限
     */
    public boolean isRankIntegralOpen(){
        return hasPermission(MODULE_RANK_INTEGRAL);
    }

    /**
     * 获取分级排名功能权限
     */
    public boolean isRankLevelPointOpen(){
        return hasPermission(MODULE_RANK_LEVELPOINT);
    }

    // 在主线程弹出无权限提示，确认后退出应用
    public void showPermissionDialog(AppCompatActivity activity) {
        // Posting to the main looper lets callers use this from any thread; the Runnable runs
        // later, so the method returns before the dialog appears.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    BrushAlertDialogFragment fragment = new BrushAlertDialogFragment()
                            .setTitle("提示")
                            .setContent("暂未获取到应用权限，请联系青禾老师")
                            .setHideCancel(true)
                            .setConfirmText("我知道了")
                            .setOnConfirmClickListener(v -> {
                                // This is the only way out of the dialog, since cancel is hidden
                                // and the fragment is not cancelable.
                                AppManager.getAppManager().appExit();
                            });
                    // Blocks back-press and outside-touch dismissal, so the user has to confirm.
                    fragment.setCancelable(false);
                    fragment.show(activity.getSupportFragmentManager());
                } catch (Exception e) {
                    // Any exception while building or showing the dialog is printed and swallowed,
                    // leaving the app running without the prompt.
                    e.printStackTrace();
                }

            }
        });
    }
}
