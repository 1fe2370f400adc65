/*
 * Shows a screen of on/off switches for named feature modules and lets a tester flip them, apply
 * presets or restart the app. Each module is a string key whose state is read and written only
 * through PreferenceUtil.isModuleConfigOpen and PreferenceUtil.moduleConfigOpen. initData turns
 * the current state of every key into a button label, and every click handler changes state first
 * and then calls initData again so the labels match the stored values. Two presets build on
 * openAllModules, and a restart button relaunches the app in a new task and process.
 */
package com.xh.abrustu.test

import android.content.Context
import android.content.Intent
import android.os.Process
import android.widget.Button
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.abrustu.R
import com.xh.brush.activity.BaseBrushActivity
import com.xh.common.util.PreferenceUtil

/**
 * Keys, button ids and label text are repeated by hand across initData, initListener and
 * openAllModules, so adding a module means touching all three places with the same key string.
 */
class ModuleTestActivity : BaseBrushActivity() {
    /**
     * Only sets the title, which reads "module test switches"; the AppMethodBeat.i and
     * AppMethodBeat.o calls around it share the id 7549, as every i/o pair in this class shares
     * its own id.
     */
    override fun initView() {
        AppMethodBeat.i(7549)
        super.initView()
        setTitle("模块测试开关")
        AppMethodBeat.o(7549)
    }

    /**
     * Reads each of the 17 module keys and writes a label of the form "<module name>:开启" when the
     * key is open or "<module name>:关闭" when it is closed, so the screen reflects stored state
     * rather than any local field.
     */
    override fun initData() {
        AppMethodBeat.i(7552)
        super.initData()
        // One var is reused for several buttons; for example, with CA101010_MODULE_REFEREEAREA
        // open, text becomes "开启" and the button reads "裁判区:开启".
        var text = if (PreferenceUtil.isModuleConfigOpen("CA101010_MODULE_REFEREEAREA")) {
            "开启"
        } else {
            "关闭"
        }
        findViewById<Button>(R.id.refereeAreaModule).text = "裁判区:$text"
        text = if (PreferenceUtil.isModuleConfigOpen("CA101010_MODULE_REFEREEAREA_RANK")) {
            "开启"
        } else {
            "关闭"
        }
        findViewById<Button>(R.id.refereeAreaRankModule).text = "裁判区-排行榜:$text"
        text = if (PreferenceUtil.isModuleConfigOpen("CA101010_MODULE_GROWTHLIST")) {
            "开启"
        } else {
            "关闭"
        }
        findViewById<Button>(R.id.growthListModule).text = "成长清单:$text"
        text = if (PreferenceUtil.isModuleConfigOpen("CA101010_MODULE_WRONGBOOK")) {
            "开启"
        } else {
            "关闭"
        }
        findViewById<Button>(R.id.wrongBookModule).text = "错题本:$text"
        text = if (PreferenceUtil.isModuleConfigOpen("CA101010_MODULE_EXAMANALYSIS")) {
            "开启"
        } else {
            "关闭"
        }
        findViewById<Button>(R.id.examAnalysisModule).text = "考试分析:$text"
        // From here the whole label is chosen inside the if instead of being built from text, and
        // the result is the same; the homework and knowledge graph labels use a full-width colon
        // "：" rather than ":".
        findViewById<Button>(R.id.arenaModule).text = if (PreferenceUtil.isModuleConfigOpen("CA101010_MODULE_ARENA")) {
            "竞技场:开启"
        } else {
            "竞技场:关闭"
        }
        findViewById<Button>(R.id.arenaRankModule).text = if (PreferenceUtil.isModuleConfigOpen("CA101010_MODULE_ARENA_RANK")) {
            "竞技场-排位（里程碑/历史战绩/排行榜）:开启"
        } else {
            "竞技场-排位（里程碑/历史战绩/排行榜）:关闭"
        }
        findViewById<Button>(R.id.arenaMatchModule).text = if (PreferenceUtil.isModuleConfigOpen("CA101010_MODULE_ARENA_MATCH")) {
            "竞技场-赛事:开启"
        } else {
            "竞技场-赛事:关闭"
        }
        findViewById<Button>(R.id.arenaHonorRoomModule).text = if (PreferenceUtil.isModuleConfigOpen("CA101010_MODULE_ARENA_HONORROOM")) {
            "竞技场-荣誉室:开启"
        } else {
            "竞技场-荣誉室:关闭"
        }
        findViewById<Button>(R.id.homeworkModule).text = if (PreferenceUtil.isModuleConfigOpen("CA101010_MODULE_HOMEWORK")) {
            "作业：开启"
        } else {
            "作业：关闭"
        }
        findViewById<Button>(R.id.knowledgeGraph).text = if (PreferenceUtil.isModuleConfigOpen("CA101010_MODULE_KNOWLEDGE_GRAPH")) {
            "深度学：开启"
        } else {
            "深度学：关闭"
        }
        findViewById<Button>(R.id.knowledgeGraphNodeTraining).text = if (PreferenceUtil.isModuleConfigOpen("CA101010_MODULE_KNOWLEDGE_GRAPH_NODE_TRAINING")) {
            "深度学-知识点强化训练：开启"
        } else {
            "深度学-知识点强化训练：关闭"
        }
        findViewById<Button>(R.id.knowledgeGraphOvercome).text = if (PreferenceUtil.isModuleConfigOpen("CA101010_MODULE_KNOWLEDGE_GRAPH_OVERCOME")) {
            "深度学-攻克/攻克记录：开启"
        } else {
            "深度学-攻克/攻克记录：关闭"
        }
        findViewById<Button>(R.id.knowledgeGraphNodeTree).text = if (PreferenceUtil.isModuleConfigOpen("CA101010_MODULE_KNOWLEDGE_GRAPH_NODE_TREE")) {
            "深度学-知识图谱：开启"
        } else {
            "深度学-知识图谱：关闭"
        }
        // The three rank labels go back to building on the reused text variable.
        text = if (PreferenceUtil.isModuleConfigOpen("CA101010_MODULE_RANK")) {
            "开启"
        } else {
            "关闭"
        }
        findViewById<Button>(R.id.rankModule).text = "排行榜:$text"

        text = if (PreferenceUtil.isModuleConfigOpen("CA101010_MODULE_RANK_INTEGRAL")) {
            "开启"
        } else {
            "关闭"
        }
        findViewById<Button>(R.id.rankIntegralModule).text = "排行榜-积分榜:$text"

        text = if (PreferenceUtil.isModuleConfigOpen("CA101010_MODULE_RANK_LEVELPOINT")) {
            "开启"
        } else {
            "关闭"
        }
        findViewById<Button>(R.id.rankLevelPointModule).text = "排行榜-等级分榜:$text"
        // Has to pair with AppMethodBeat.i(7552) above, so any early return added to this method
        // would also need this call.
        AppMethodBeat.o(7552)
    }

    /**
     * Wires the back image, the restart button, one toggle per module key and the two preset
     * buttons; the module handlers depend on initData to refresh labels after they write.
     */
    override fun initListener() {
        AppMethodBeat.i(7555)
        super.initListener()
        // leftImage is inherited from BaseBrushActivity; clicking it closes this screen without
        // touching any module key.
        leftImage.setOnClickListener {
            AppMethodBeat.i(7559)
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            AppMethodBeat.o(7559)
        }
        // Stored switches are left as they are; this only starts the app again.
        findViewById<Button>(R.id.restartApp).setOnClickListener {
            AppMethodBeat.i(7560)
            // Relaunch the app in a fresh task, then kill the current process
            val context: Context = this
            val intent = context.packageManager
                .getLaunchIntentForPackage(context.packageName)
            // NEW_TASK together with CLEAR_TASK starts the launch activity in a new task and
            // removes the activities already in the existing one.
            intent?.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            context.startActivity(intent)
            // The process is killed only after startActivity has been handed to the system, so the
            // relaunch starts in a new process instead of reusing this one.
            Process.killProcess(Process.myPid())
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            AppMethodBeat.o(7560)
        }
        // Each toggle follows the same steps: read the current state, store its negation, then
        // call initData; for example, an open CA101010_MODULE_REFEREEAREA is stored as false and
        // the button then reads "裁判区:关闭".
        findViewById<Button>(R.id.refereeAreaModule).setOnClickListener {
            AppMethodBeat.i(7561)
            val isModuleOpen = PreferenceUtil.isModuleConfigOpen("CA101010_MODULE_REFEREEAREA")
            PreferenceUtil.moduleConfigOpen("CA101010_MODULE_REFEREEAREA",
                !isModuleOpen)
            initData()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            AppMethodBeat.o(7561)
        }
        // Changes only the referee area rank key; the referee area key keeps its own state.
        findViewById<Button>(R.id.refereeAreaRankModule).setOnClickListener {
            AppMethodBeat.i(7562)
            val isModuleOpen = PreferenceUtil.isModuleConfigOpen("CA101010_MODULE_REFEREEAREA_RANK")
            PreferenceUtil.moduleConfigOpen("CA101010_MODULE_REFEREEAREA_RANK",
                !isModuleOpen)
            initData()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            AppMethodBeat.o(7562)
        }
        // Toggling the rank key leaves CA101010_MODULE_RANK_INTEGRAL and
        // CA101010_MODULE_RANK_LEVELPOINT unchanged, each of which has its own button.
        findViewById<Button>(R.id.rankModule).setOnClickListener {
            AppMethodBeat.i(7563)
            var isModuleOpen = PreferenceUtil.isModuleConfigOpen("CA101010_MODULE_RANK")
            PreferenceUtil.moduleConfigOpen("CA101010_MODULE_RANK",
                !isModuleOpen)
            initData()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            AppMethodBeat.o(7563)
        }
        findViewById<Button>(R.id.rankIntegralModule).setOnClickListener {
            AppMethodBeat.i(7564)
            val isModuleOpen = PreferenceUtil.isModuleConfigOpen("CA101010_MODULE_RANK_INTEGRAL")
            PreferenceUtil.moduleConfigOpen("CA101010_MODULE_RANK_INTEGRAL",
                !isModuleOpen)
            initData()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            AppMethodBeat.o(7564)
        }
        findViewById<Button>(R.id.rankLevelPointModule).setOnClickListener {
            AppMethodBeat.i(7565)
            val isModuleOpen = PreferenceUtil.isModuleConfigOpen("CA101010_MODULE_RANK_LEVELPOINT")
            PreferenceUtil.moduleConfigOpen("CA101010_MODULE_RANK_LEVELPOINT",
                !isModuleOpen)
            initData()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            AppMethodBeat.o(7565)
        }
        findViewById<Button>(R.id.growthListModule).setOnClickListener {
            AppMethodBeat.i(7566)
            val isModuleOpen = PreferenceUtil.isModuleConfigOpen("CA101010_MODULE_GROWTHLIST")
            PreferenceUtil.moduleConfigOpen("CA101010_MODULE_GROWTHLIST",
                !isModuleOpen)
            initData()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            AppMethodBeat.o(7566)
        }
        findViewById<Button>(R.id.examAnalysisModule).setOnClickListener {
            AppMethodBeat.i(7567)
            val isModuleOpen = PreferenceUtil.isModuleConfigOpen("CA101010_MODULE_EXAMANALYSIS")
            PreferenceUtil.moduleConfigOpen("CA101010_MODULE_EXAMANALYSIS",
                !isModuleOpen)
            initData()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            AppMethodBeat.o(7567)
        }
        findViewById<Button>(R.id.wrongBookModule).setOnClickListener {
            AppMethodBeat.i(7568)
            val isModuleOpen = PreferenceUtil.isModuleConfigOpen("CA101010_MODULE_WRONGBOOK")
            PreferenceUtil.moduleConfigOpen("CA101010_MODULE_WRONGBOOK",
                !isModuleOpen)
            initData()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            AppMethodBeat.o(7568)
        }
        // The arena key and the three arena sub-keys below are toggled independently of each
        // other.
        findViewById<Button>(R.id.arenaModule).setOnClickListener {
            AppMethodBeat.i(7569)
            val isModuleOpen = PreferenceUtil.isModuleConfigOpen("CA101010_MODULE_ARENA")
            PreferenceUtil.moduleConfigOpen("CA101010_MODULE_ARENA",
                !isModuleOpen)
            initData()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            AppMethodBeat.o(7569)
        }
        findViewById<Button>(R.id.arenaRankModule).setOnClickListener {
            AppMethodBeat.i(7570)
            val isModuleOpen = PreferenceUtil.isModuleConfigOpen("CA101010_MODULE_ARENA_RANK")
            PreferenceUtil.moduleConfigOpen("CA101010_MODULE_ARENA_RANK",
                !isModuleOpen)
            initData()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            AppMethodBeat.o(7570)
        }
        findViewById<Button>(R.id.arenaMatchModule).setOnClickListener {
            AppMethodBeat.i(7571)
            val isModuleOpen = PreferenceUtil.isModuleConfigOpen("CA101010_MODULE_ARENA_MATCH")
            PreferenceUtil.moduleConfigOpen("CA101010_MODULE_ARENA_MATCH",
                !isModuleOpen)
            initData()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            AppMethodBeat.o(7571)
        }
        findViewById<Button>(R.id.arenaHonorRoomModule).setOnClickListener {
            AppMethodBeat.i(7572)
            val isModuleOpen = PreferenceUtil.isModuleConfigOpen("CA101010_MODULE_ARENA_HONORROOM")
            PreferenceUtil.moduleConfigOpen("CA101010_MODULE_ARENA_HONORROOM",
                !isModuleOpen)
            initData()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            AppMethodBeat.o(7572)
        }
        findViewById<Button>(R.id.homeworkModule).setOnClickListener {
            AppMethodBeat.i(7573)
            // Does the same read-negate-write as the handlers above, written as one nested call;
            // the read still happens before the write.
            PreferenceUtil.moduleConfigOpen(
                "CA101010_MODULE_HOMEWORK",
                !PreferenceUtil.isModuleConfigOpen("CA101010_MODULE_HOMEWORK")
            )
            initData()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            AppMethodBeat.o(7573)
        }
        // As with arena, the knowledge graph key and its three sub-keys each flip only themselves.
        findViewById<Button>(R.id.knowledgeGraph).setOnClickListener {
            AppMethodBeat.i(7574)
            PreferenceUtil.moduleConfigOpen(
                "CA101010_MODULE_KNOWLEDGE_GRAPH",
                !PreferenceUtil.isModuleConfigOpen("CA101010_MODULE_KNOWLEDGE_GRAPH")
            )
            initData()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            AppMethodBeat.o(7574)
        }
        findViewById<Button>(R.id.knowledgeGraphNodeTraining).setOnClickListener {
            AppMethodBeat.i(7575)
            PreferenceUtil.moduleConfigOpen(
                "CA101010_MODULE_KNOWLEDGE_GRAPH_NODE_TRAINING",
                !PreferenceUtil.isModuleConfigOpen("CA101010_MODULE_KNOWLEDGE_GRAPH_NODE_TRAINING")
            )
            initData()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            AppMethodBeat.o(7575)
        }
        findViewById<Button>(R.id.knowledgeGraphNodeTree).setOnClickListener {
            AppMethodBeat.i(7576)
            PreferenceUtil.moduleConfigOpen(
                "CA101010_MODULE_KNOWLEDGE_GRAPH_NODE_TREE",
                !PreferenceUtil.isModuleConfigOpen("CA101010_MODULE_KNOWLEDGE_GRAPH_NODE_TREE")
            )
            initData()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            AppMethodBeat.o(7576)
        }
        findViewById<Button>(R.id.knowledgeGraphOvercome).setOnClickListener {
            AppMethodBeat.i(7577)
            PreferenceUtil.moduleConfigOpen(
                "CA101010_MODULE_KNOWLEDGE_GRAPH_OVERCOME",
                !PreferenceUtil.isModuleConfigOpen("CA101010_MODULE_KNOWLEDGE_GRAPH_OVERCOME")
            )
            initData()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            AppMethodBeat.o(7577)
        }
        // Preset that leaves 13 of the 17 keys open and closes homework, rank, referee area rank
        // and exam analysis, whatever state they had before.
        findViewById<Button>(R.id.btn_personal_version).setOnClickListener {
            AppMethodBeat.i(7578)
            // Personal version: every module open except these
            this@ModuleTestActivity.openAllModules()
            val keys = listOf(
                "CA101010_MODULE_HOMEWORK",
                "CA101010_MODULE_RANK",
                "CA101010_MODULE_REFEREEAREA_RANK",
                "CA101010_MODULE_EXAMANALYSIS"
            )
            // Has to run after openAllModules, because openAllModules sets every key, including
            // these four, to true; in the other order these four would end up open.
            for (key in keys) {
                PreferenceUtil.moduleConfigOpen(key, false)
            }
            // Refreshes all labels once after the preset is applied instead of after each
            // individual write.
            initData()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            AppMethodBeat.o(7578)
        }
        // Preset that sets all 17 keys to open, which also undoes the four closures made by the
        // personal preset.
        findViewById<Button>(R.id.btn_normal_version).setOnClickListener {
            AppMethodBeat.i(7579)
            openAllModules()
            initData()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            AppMethodBeat.o(7579)
        }
        AppMethodBeat.o(7555)
    }

    /**
     * Writes true for every key in the list without reading its current value, so calling it twice
     * gives the same result; the list matches the 17 keys that initData labels.
     */
    private fun openAllModules() {
        AppMethodBeat.i(7556)
        val keys = listOf(
            "CA101010_MODULE_REFEREEAREA",
            "CA101010_MODULE_REFEREEAREA_RANK",
            "CA101010_MODULE_RANK",
            "CA101010_MODULE_RANK_INTEGRAL",
            "CA101010_MODULE_RANK_LEVELPOINT",
            "CA101010_MODULE_GROWTHLIST",
            "CA101010_MODULE_EXAMANALYSIS",
            "CA101010_MODULE_WRONGBOOK",
            "CA101010_MODULE_ARENA",
            "CA101010_MODULE_ARENA_RANK",
            "CA101010_MODULE_ARENA_MATCH",
            "CA101010_MODULE_ARENA_HONORROOM",
            "CA101010_MODULE_HOMEWORK",
            "CA101010_MODULE_KNOWLEDGE_GRAPH",
            "CA101010_MODULE_KNOWLEDGE_GRAPH_NODE_TRAINING",
            "CA101010_MODULE_KNOWLEDGE_GRAPH_NODE_TREE",
            "CA101010_MODULE_KNOWLEDGE_GRAPH_OVERCOME"
        )
        // Each key is written separately with no batching, so the keys are updated one after
        // another in list order.
        for (key in keys) {
            PreferenceUtil.moduleConfigOpen(key, true)
        }
        AppMethodBeat.o(7556)
    }

    /**
     * Supplies the layout that must contain every button id looked up by findViewById in initData
     * and initListener.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_module_test
    }

    /**
     * Passes this activity and its new focus state to AppMethodBeat after the platform handling in
     * super has run.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        AppMethodBeat.at(this, hasFocus)
    }
}
