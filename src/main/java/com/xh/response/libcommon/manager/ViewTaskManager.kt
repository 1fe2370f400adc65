/*
 * Keeps one process-wide stack of Activity references, reached through the lazily created
 * singleton, so pages with launch-mode needs can be found or closed by class name. Callers push an
 * activity and must later remove it. Every pop variant except popWithoutFinish also calls finish
 * on the activity it removes. The popTo methods walk from the top downwards, finishing entries
 * until a class name matches. Entries are strong references, so an activity stays reachable until
 * it is removed.
 */
package com.xh.response.libcommon.manager

import android.app.Activity
import android.text.TextUtils

import java.util.Stack

/**
 * Activity任务栈（用于有启动模式要求的页面）
 * 注意：
 * 1.非对外公开的，内部使用
 * 2.处理过程不做Null检查，原则上认为不会为null
 */
internal class ViewTaskManager private constructor() {

    private val activityStack: Stack<Activity>

    init {
        activityStack = Stack()
    }

    companion object {

        /**
         * Kotlin's default lazy is synchronized, so the single instance is created only once even
         * if several threads reach it first.
         */
        val instance by lazy { ViewTaskManager() }

    }

    /**
     * 推入栈顶
     */
    fun push(act: Activity) {
        activityStack.push(act)
    }

    /**
     * 弹出栈顶
     */
    fun pop() {
        // Precondition: the stack is non-empty, since Stack.pop throws EmptyStackException
        // otherwise.
        activityStack.pop()?.finish()
    }

    /**
     * 弹出指定Activity
     */
    fun pop(act: Activity) {
        popWithoutFinish(act)
        act.finish()
    }

    /**
     * 只是弹出，并不执行finish
     */
    fun popWithoutFinish(act: Activity) {
        // Removes only the first equal entry and does nothing if act is absent.
        activityStack.remove(act)
    }

    /**
     * 弹出所有Activity
     */
    fun popAllActivity() {
        activityStack.forEach { activity ->
            activity.finish()
        }
        activityStack.clear()
    }

    /**
     * 弹出Activity到指定的Activity（不包含该Activity）
     */
    fun popToActivity(name: String) {
        // 弹出，从最近的Activity开始寻找，直到找到指定Activity
        for (index in activityStack.size - 1 downTo 1) {
            // Index 0 is never visited, so the bottom activity is never finished even when nothing
            // matches. Each pop removes the current top, which keeps the lower indices valid: with
            // A, B, C and name A, first C and then B are finished.
            val act = activityStack[index]
            if (TextUtils.equals(name, act.javaClass.name)) {
                // 已经是目标Activity，结束弹出动作
                break
            } else {
                pop(act)
            }
        }
    }

    /**
     * 弹出Activity到指定多个的Activity中的任意一个（不包含该Activity）
     */
    fun popToActivities(names: List<String>) {
        // 弹出，从最近的Activity开始寻找，直到找到合适的Activity
        for (index in activityStack.size - 1 downTo 1) {
            val act = activityStack[index]
            if (names.contains(act.javaClass.name)) {
                // 已经是目标Activity，结束弹出动作
                break
            } else {
                pop(act)
            }
        }
    }

    /**
     * 获取第一个Activity
     */
    fun getFirstActivity(): Activity? {
        return getActivityAtIndex(0)
    }

    /**
     * 获取栈顶（最后一个Activity）
     */
    fun getLastActivity(): Activity? {
        return getActivityAtIndex(activityStack.size - 1)
    }

    /**
     * 获取位于index位置的Activity，若大于集合大小或小于0，则返回null
     * 注意：可能会产生内存泄漏
     */
    private fun getActivityAtIndex(index: Int): Activity? {
        val size: Int = activityStack.size
        if (index < 0 || index >= size) {
            return null
        }
        return activityStack[index]
    }

    /**
     * 获取指定Activity
     */
    fun getActivity(name: String?): Activity? {
        if (TextUtils.isEmpty(name)) {
            return null
        }

        for (index in activityStack.size - 1 downTo 0) {
            val act = activityStack[index]
            // The search starts at the top, so the most recently pushed activity of that class
            // wins.
            if (act != null && TextUtils.equals(name, act::class.java.name)) {
                return act
            }
        }

        return null
    }

}
