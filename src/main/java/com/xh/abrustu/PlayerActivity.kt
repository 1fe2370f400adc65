/*
 * Hosts a course player screen that unzips the course archive named by the "path" extra, loads it
 * into the player view's controller and mirrors playback on two control panels. The controller
 * drives the screen through its prepare callback, which sets the bar ranges and starts playback,
 * and through onProgressChange and onPlayComplete, which update the time labels and bars. The
 * pause flag holds the user's play state, separate from the activity lifecycle. needHide and time
 * form an auto-hide timer that is measured in playback progress, not wall-clock time: the controls
 * hide once progress reaches time.
 */
package com.xh.abrustu

import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.SeekBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.alexvasilkov.gestures.GestureController
import com.xh.common.R
import com.xh.common.util.OnClickHelper
import com.xh.common.util.WindowUtil
import com.xh.player.base.IPlayerPrepareListener
import com.xh.player.base.IPlayerProgressChangeListener
import com.xh.player.presenter.IPlayerController
import com.xh.player.util.UnZipCwpUtil
import com.xh.xhcore.common.util.XHSPUtil
import com.zalnerex.provider.core.font.FontProvider
import com.zalnerex.provider.core.font.FontType
import kotlinx.android.synthetic.main.activity_player.*
// Context.getParams() (SDK 31+) hides the synthetic view property of the same name.
import kotlinx.android.synthetic.main.activity_player.params as paramsLayout

class PlayerActivity : AppCompatActivity(), IPlayerProgressChangeListener, View.OnClickListener {
    private var playerController: IPlayerController? = null
    private var isFirstPlay = false
    /**
     * Preference key that records whether this course has been played; an empty key leaves
     * isFirstPlay false.
     */
    private var playLectureKey: String = ""
    private var path: String = ""
    /**
     * Starts true so that nothing plays before onPrepareComplete; onResume and the seek bar read
     * it to decide whether to restart playback.
     */
    private var pause = true
        // The play picture's word goes with it: 播放 while paused, 暂停 while playing.
        set(value) {
            field = value
            listening_player_play_tv.text = if (value) "播放" else "暂停"
            listening_player_play_tv1.text = listening_player_play_tv.text
        }
    /**
     * The one speed button currently marked selected; onClick unselects it before marking the new
     * one.
     */
    private lateinit var selectedView: View
    /**
     * Arms the auto-hide; onProgressChange hides the controls only while this is true, then clears
     * it so they hide once.
     */
    private var needHide = true
    /**
     * Progress position, in the same units as bar.progress, at which the controls hide; it holds
     * 3000 * speed past the current position, so it lasts about three seconds of real time at any
     * speed.
     */
    private var time: Int = 3000
    private var speed: Float = 1.0f
    private var supportDragSpeed = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_player)
        initWindow()
        intent?.apply {        //播放课程的key,用来标记是否是第一次播放
            playLectureKey = getStringExtra("play_lecture_key") ?: ""
            supportDragSpeed = getBooleanExtra("supportDragSpeed", false)
            path = getStringExtra("path") ?: ""
        }
        // The stored flag defaults to true, so a key never written counts as a first play.
        if (!TextUtils.isEmpty(playLectureKey)) isFirstPlay = XHSPUtil.get(playLectureKey, true) as Boolean

        // On a first play without drag-speed support, params1 is shown instead of paramsLayout;
        // onPlayComplete swaps them back after the first full play.
        if (supportDragSpeed) {
            paramsLayout.visibility = View.VISIBLE
            params1.visibility = View.GONE
        } else if (isFirstPlay) {
            paramsLayout.visibility = View.GONE
            params1.visibility = View.VISIBLE
        } else {
            paramsLayout.visibility = View.VISIBLE
            params1.visibility = View.GONE
        }
        parents.visibility = View.VISIBLE
        back.visibility = View.VISIBLE

        // The screen opens with controls visible and out of fullscreen, matching the state that
        // the single-tap handler toggles.
        window.attributes = window.attributes.apply {
            flags = flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

        // 播放器控制
        try {
            // If the controller can't be obtained the screen closes, and the return keeps the
            // remaining listeners from being registered.
            playerController = player_view.playerController
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(this, "初始化失败，请联系运营人员", Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        playerController?.setPlayerProgressChangeCallBack(this)
        playerController?.setOnGestureListener(object : GestureController.SimpleOnGestureListener() {
            override fun onSingleTapUp(event: MotionEvent): Boolean {      //单击
                // A tap is ignored when OnClickHelper.isCanClick is false; otherwise it toggles
                // controls and fullscreen together.
                if (OnClickHelper.isCanClick()) if (parents.visibility == View.VISIBLE) {
                    parents.visibility = View.GONE
                    back.visibility = View.GONE
                    window.attributes = window.attributes.apply {
                        flags = flags or WindowManager.LayoutParams.FLAG_FULLSCREEN
                    }
                    window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
                    needHide = false
                } else {
                    parents.visibility = View.VISIBLE
                    back.visibility = View.VISIBLE
                    window.attributes = window.attributes.apply {
                        flags = flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
                    }
                    window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
                    // The hide is armed only if at least 3000 * speed of progress remains; e.g.
                    // max 60000, speed 2, progress 57000: 60000 - 6000 is not above 57000, so the
                    // controls stay up until the end.
                    if (bar.max - (3000 * speed) > bar.progress) {
                        needHide = true
                        time = bar.progress + (3000 * speed).toInt()
                    }
                }
                return true
            }
        })
        val cardNormal: Typeface = FontProvider.getTypeface(FontType.DIN_BOLD)
        one.setTypeface(cardNormal)
        two.setTypeface(cardNormal)
        three.setTypeface(cardNormal)
        four.setTypeface(cardNormal)
        five.setTypeface(cardNormal)
        selectedView = one
        one.isSelected = true
        one.setOnClickListener(this)
        two.setOnClickListener(this)
        three.setOnClickListener(this)
        four.setOnClickListener(this)
        five.setOnClickListener(this)
        // Pressing the panel holds the controls open; releasing re-arms the hide from the current
        // position. Returning true consumes the gesture so the UP event also reaches this
        // listener.
        paramsLayout.setOnTouchListener { v, event -> //按下时，保持控制条常显
            if (event.action == MotionEvent.ACTION_DOWN) {
                needHide = false
            } else if (event.action == MotionEvent.ACTION_UP) {
                if (bar.max - (3000 * speed) > bar.progress) {
                    needHide = true
                    time = bar.progress + (3000 * speed).toInt()
                }
            }
            true
        }
        params1.setOnTouchListener { v, event -> //按下时，保持控制条常显
            if (event.action == MotionEvent.ACTION_DOWN) {
                needHide = false
            } else if (event.action == MotionEvent.ACTION_UP) {
                if (bar.max - (3000 * speed) > bar.progress) {
                    needHide = true
                    time = bar.progress + (3000 * speed).toInt()
                }
            }
            true
        }
        //设置播放器初始化完毕监听
        playerController?.setPlayerPrepareCallBack(object : IPlayerPrepareListener {
            override fun onPrepareStart() {}

            /**
             * 播放器初始化完毕，开始播放
             */
            override fun onPrepareComplete() {
                // With no controller the duration is 0 and both bars get an empty range.
                val duration = playerController?.getDuration() ?: 0
                bar.max = duration
                bar1.max = duration
                playerController?.apply {
                    // Playback starts at the selected speed once prepared.
                    setSpeed(speed)
                    startPlayer()
                }
                listening_player_play_iv.setImageResource(R.mipmap.ic_stop)
                listening_player_play_iv1.setImageResource(R.mipmap.ic_stop)
                // Duration is split into whole minutes and seconds, e.g. 125000 gives 125, so the
                // label reads 02:05.
                val totalSeconds = duration / 1000
                val minute = totalSeconds / 60
                val second = totalSeconds % 60
                end.text = String.format("%02d:%02d", minute, second)
                end1.text = String.format("%02d:%02d", minute, second)
                // Assigning through the setter also turns the label to 暂停.
                pause = false
            }
        })
        val unZipCwpUtil: UnZipCwpUtil = UnZipCwpUtil.getInstance()
        val cwpPath = path
        // Unzips next to the archive under its name without extension, e.g. /x/a.cwp to /x/a; a
        // path with no dot uses the path itself.
        val targetPath = cwpPath.substringBeforeLast(".",cwpPath)
        unZipCwpUtil.unZip(cwpPath, targetPath, object : UnZipCwpUtil.UnZipCwpObserver {
            override fun onUnZipCwpComplete(unzipPath: String) {
                // The course is loaded only after a successful unzip; the prepare callback
                // registered above is what starts playback.
                playerController?.initCourse(unzipPath)
            }

            override fun onUnZipCwpProcess(process: Int) {
            }

            override fun onUnZipCwpError() {
                // Wrapped so that the toast and finish run on the main thread whichever thread
                // reports the error.
                runOnUiThread {
                    Toast.makeText(this@PlayerActivity, "初始化失败，请联系运营人员", Toast.LENGTH_SHORT).show()
                    finish()
                }
            }

        })

        //监听播放暂停事件
        listening_player_play_iv.setOnClickListener(this)
        listening_player_play_iv1.setOnClickListener(this)
        //监听返回事件
        back.setOnClickListener {
            finish()
        }
        // bar1 only mirrors bar and consumes every touch, so it can't be dragged.
        bar1.setOnTouchListener { v, event -> true }
        //监听进度条变化事件
        bar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}

            // Playback is paused and the hide disarmed while the thumb is dragged.
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                needHide = false
                playerController?.pausePlayer()
            }

            // A playing course resumes at the new position; a paused one only updates the labels,
            // and the next play starts from bar.progress.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                if (!pause)
                    playerController?.startPlayer(bar.progress)
                else
                    onProgressChange(bar.progress)

                if (bar.max - (3000 * speed) > bar.progress) {
                    needHide = true
                    time = bar.progress + (3000 * speed).toInt()
                }
            }
        })
    }

    override fun onPlayComplete() {
        // Completion resets to the paused state at zero, so pressing play restarts from the
        // beginning.
        pause = true
        listening_player_play_iv.setImageResource(R.mipmap.ic_play)
        listening_player_play_iv1.setImageResource(R.mipmap.ic_play)
        bar.progress = 0
        bar1.progress = 0
        start.text = String.format("%02d:%02d", 0, 0)
        start1.text = String.format("%02d:%02d", 0, 0)
        // After the first full play the flag is stored as false, so later openings show
        // paramsLayout from the start.
        if (isFirstPlay) {
            XHSPUtil.put(playLectureKey, false)
            isFirstPlay = false
            if (!supportDragSpeed) {
                paramsLayout.visibility = View.VISIBLE
                params1.visibility = View.GONE
            }
        }
        if (parents.visibility != View.VISIBLE) {
            parents.visibility = View.VISIBLE
            back.visibility = View.VISIBLE
            window.attributes = window.attributes.apply {
                flags = flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
            }
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
        // Controls are forced visible and set to hide 3000 * speed after the restart from zero.
        needHide = true
        time = (3000 * speed).toInt()
    }

    /**
     * Called by the controller during playback and directly after a seek while paused; it updates
     * both bars and both time labels.
     */
    override fun onProgressChange(progress: Int) {
        bar.progress = progress
        bar1.progress = progress
        val totalSeconds = progress / 1000
        val minute = totalSeconds / 60
        val second = totalSeconds % 60
        start.text = String.format("%02d:%02d", minute, second)
        start1.text = String.format("%02d:%02d", minute, second)
        // Hides the controls once progress passes time, and only while they are visible and the
        // hide is armed.
        if (needHide && parents.visibility == View.VISIBLE && progress >= time) {
            needHide = false
            parents.visibility = View.GONE
            back.visibility = View.GONE
            window.attributes = window.attributes.apply {
                flags = flags or WindowManager.LayoutParams.FLAG_FULLSCREEN
            }
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
    }

    override fun onPause() {
        super.onPause()
        // The pause flag is left unchanged, so onResume restarts only what the user had playing.
        playerController?.pausePlayer()
    }

    override fun onResume() {
        super.onResume()
        // Resumes from the bar position, so any seek made while in the background is kept.
        if (!pause) playerController?.startPlayer(bar.progress)
    }


    @Suppress("DEPRECATION")
    private fun initWindow() {
        // Sets immersive, edge-to-edge system UI with transparent bars and dark status-bar icons.
        window.run {
            // 清除半透明状态栏FLAG
            clearFlags((WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION))
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            // 由窗口绘制系统栏背景
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // 设置状态栏颜色透明
                statusBarColor = Color.TRANSPARENT
                // 设置导航栏颜色透明
                navigationBarColor = Color.TRANSPARENT
            }
            WindowUtil.setStatusBarDarkIcon(this@PlayerActivity, true)
        }
    }

    override fun onClick(v: View?) {
        if (null == v) return
        if (!OnClickHelper.isCanClick()) return
        // Each speed button stores speed (which the hide timer and onPrepareComplete use), passes
        // it to the controller and moves the selection to itself.
        when (v) {
            one -> {
                selectedView.isSelected = false
                speed = 1.0f
                playerController?.setSpeed(1.0f)
                selectedView = one
                selectedView.isSelected = true
            }
            two -> {
                selectedView.isSelected = false
                speed = 1.25f
                playerController?.setSpeed(1.25f)
                selectedView = two
                selectedView.isSelected = true
            }
            three -> {
                selectedView.isSelected = false
                speed = 1.5f
                playerController?.setSpeed(1.5f)
                selectedView = three
                selectedView.isSelected = true
            }
            four -> {
                selectedView.isSelected = false
                speed = 1.75f
                playerController?.setSpeed(1.75f)
                selectedView = four
                selectedView.isSelected = true
            }
            five -> {
                selectedView.isSelected = false
                speed = 2f
                playerController?.setSpeed(2.0f)
                selectedView = five
                selectedView.isSelected = true
            }
            // Both play buttons share one toggle, so the two panels always show the same state.
            listening_player_play_iv, listening_player_play_iv1 -> {
                if (pause) {
                    pause = false
                    playerController?.startPlayer(bar.progress)
                    listening_player_play_iv.setImageResource(R.mipmap.ic_stop)
                    listening_player_play_iv1.setImageResource(R.mipmap.ic_stop)
                } else {
                    pause = true
                    playerController?.pausePlayer()
                    listening_player_play_iv.setImageResource(R.mipmap.ic_play)
                    listening_player_play_iv1.setImageResource(R.mipmap.ic_play)
                }
            }
        }
        // Any click while controls are visible restarts the hide timer from the current position,
        // under the same remaining-time rule as the tap handler.
        if (parents.visibility == View.VISIBLE) {
            if (bar.max - (3000 * speed) > bar.progress) {
                needHide = true
                time = bar.progress + (3000 * speed).toInt()
            }
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
    }

}
