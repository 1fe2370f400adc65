/*
 * Runs the judge application screen. initView wires the click handlers and the name filter, then
 * asks JudgeApplyPresenter to clear earlier application files before requesting data; the rule and
 * swear texts come back through bindTextData. onClick sends signing, recording, playback and
 * submission to the presenter, and the presenter's isRecording flag decides whether the record
 * button starts or stops. The stopRecord and updateRecordTime callbacks update the record
 * controls, and two wave images run looping translate animations offset in time while recording.
 * Most methods wrap their body in AppMethodBeat.i and AppMethodBeat.o calls that carry the same
 * number.
 */
package com.xh.abrustu.refereearea.ui.impl

import android.text.InputFilter
import android.text.Spanned
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.abrustu.R
import com.xh.abrustu.refereearea.presenter.impl.JudgeApplyPresenter
import com.xh.abrustu.refereearea.ui.IJudgeApplyView
import com.xh.abrustu.refereearea.view.SignatureDialog
import com.xh.common.base.BaseActivity
import com.xh.common.user.UserManager
import com.xh.common.util.CustomToastUtil
import com.xh.common.util.MediaUtils
import com.xh.common.util.StringUtils
import com.xh.common.util.TimeUtil
import kotlinx.android.synthetic.main.activity_judge_apply.*

/**
 * 申请小法官
 */
class JudgeApplyActivity : BaseActivity<IJudgeApplyView, JudgeApplyPresenter>(), IJudgeApplyView, View.OnClickListener {
    override fun initPresenter(): JudgeApplyPresenter {
        AppMethodBeat.i(7410)
        var judgeApplyPresenter = JudgeApplyPresenter()
        AppMethodBeat.o(7410)
        return judgeApplyPresenter
    }

    override fun initView() {
        AppMethodBeat.i(7413)
        mHeadWidget.setTitleText("小法官申请")
        iv_record.setOnClickListener(this)
        tv_record_play.setOnClickListener(this)
        // The swear text gets a click handler only when a user is present and their school id
        // equals one of these two values; for everyone else, taps on it do nothing.
        if (UserManager.getInstance().isNotEmpty && (UserManager.getInstance().getSchoolId() == 2747 || UserManager.getInstance().getSchoolId() == 3563)) {
            tv_judge_swear.setOnClickListener(this)
        }
        iv_signature_thumb.setOnClickListener(this)
        btn_apply_for_judge.setOnClickListener(this)

        // Both filters run on each edit: inputFilter rejects any insertion that has a non-Chinese
        // character, and LengthFilter then caps the name at 5 characters.
        edit_applicant.setFilters(arrayOf<InputFilter>(inputFilter, InputFilter.LengthFilter(5)))

        (presenter as JudgeApplyPresenter).clearJudgeApplyFiles()
        (presenter as JudgeApplyPresenter).requestData()
        AppMethodBeat.o(7413)
    }

    override fun bindTextData(rules: String, swear: String) {
        AppMethodBeat.i(7415)
        tv_judge_rule.setText(rules)
        tv_judge_swear.setText(swear)
        AppMethodBeat.o(7415)
    }

    /**
     * 输入过滤
     */
    private val inputFilter = object : InputFilter {
        // Returning an empty string discards the whole inserted text, and returning null keeps it
        // unchanged. For example, pasting "张a" inserts nothing at all, not just "张". A null source
        // is accepted.
        override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
            AppMethodBeat.i(7460)
            if (source != null) {
                var i = 0
                while (i < source.length) {
                    if (!StringUtils.isChinese(source[i])) {
                        AppMethodBeat.o(7460)
                        return ""
                    }
                    i++
                }
            }
            AppMethodBeat.o(7460)
            return null
        }
    }

//    <editor-fold desc="按钮事件">
    override fun onClick(v: View) {
        AppMethodBeat.i(7418)
        when (v.id) {
            // A bitmap is shown and saved only when the dialog hands back a non-null one, so
            // cancelling the dialog keeps the previous signature.
            R.id.iv_signature_thumb ->
                SignatureDialog.show(this) { bitmap ->
                    AppMethodBeat.i(7443)
                    if (bitmap != null) {
                        iv_signature_thumb.setImageBitmap(bitmap)
                        (presenter as JudgeApplyPresenter).saveSignatureBitmap(bitmap)
                    }
                    AppMethodBeat.o(7443)
                }
            // The presenter's recording flag makes this one button a toggle. The UI change for
            // stopping happens in stopRecord, not here.
            R.id.iv_record -> if ((presenter as JudgeApplyPresenter).isRecording) {
                (presenter as JudgeApplyPresenter).stopRecord()
            } else {
                val error = (presenter as JudgeApplyPresenter).startRecord()
                // A null or empty error string counts as success. Only then do the controls switch
                // to the recording state and the wave animation start.
                if (error.isNullOrEmpty()) {
                    tv_record_again.setVisibility(View.INVISIBLE)
                    tv_record_time.setVisibility(View.VISIBLE)
                    iv_record.setImageResource(R.mipmap.ss_icon_luzhizhong);
                    tv_record_word.text = "停止"
                    iv_record.contentDescription = "停止"
                    startSoundWaveAnim()
                } else {
                    // 录音启动失败
                    CustomToastUtil.showErrorToast(error)
                }
            }
            R.id.btn_apply_for_judge -> {
                val text = edit_applicant.text
                // Whitespace-only names count as empty. This early return skips the shared tail,
                // so it repeats the click tracking and AppMethodBeat.o(7418) itself to keep the
                // entry and exit calls paired.
                if (text.trim().toString().length == 0) {
                    CustomToastUtil.showInfoToast("申请人姓名未填写！")
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    AppMethodBeat.o(7418)
                    return
                }
                (presenter as JudgeApplyPresenter).applyForJudge()
            }
            R.id.tv_record_play -> {
                // Playback needs a recorded path and no recording in progress. A tap while audio
                // is already playing is ignored rather than restarting it.
                if ((presenter as JudgeApplyPresenter).recordFilePath.isNullOrEmpty()) {
                    CustomToastUtil.showErrorToast("音频还未录制")
                } else if ((presenter as JudgeApplyPresenter).isRecording) {
                    CustomToastUtil.showInfoToast("正在录制中")
                } else if(!MediaUtils.getInstance().isPlaying()){
                    MediaUtils.getInstance().startPlay((presenter as JudgeApplyPresenter).recordFilePath!!,object : MediaUtils.MediaCallback(){
                        override fun onError(errorMsg: String?) {
                            AppMethodBeat.i(7465)
                            CustomToastUtil.showErrorToast(errorMsg ?: "播放出错")
                            AppMethodBeat.o(7465)
                        }
                    })
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
        AppMethodBeat.o(7418)
    }

    //</editor-fold>

    //<editor-fold desc="声音波 动画相关">
    override fun stopRecord() {
        AppMethodBeat.i(7421)
        tv_record_again.setVisibility(View.VISIBLE)
        tv_record_time.setVisibility(View.INVISIBLE)
        iv_record.setImageResource(R.mipmap.ss_icon_wancheng);
        tv_record_word.text = "重录"
        iv_record.contentDescription = "重录"
        stopSoundWaveAnim()
        AppMethodBeat.o(7421)
    }

    override fun updateRecordTime(time: Long) {
        AppMethodBeat.i(7423)
        tv_record_time.setText(TimeUtil.getFormatTimeOfSeconds(time.toInt()))
        AppMethodBeat.o(7423)
    }


    /**
     * 开始 声音波的动画
     */
    private fun startSoundWaveAnim() {
        AppMethodBeat.i(7425)
        // The guard stops a second tap from restarting wave1 while its animation is already
        // running.
        if (iv_sound_wave1.animation == null || !iv_sound_wave1.animation.hasStarted()) {
            iv_sound_wave1.startAnimation(getTranslateAnim())
            // 延时启动第二个
            window.decorView.postDelayed({
                // This runs 4000 ms later, half of the 8000 ms cycle, so the two waves stay half a
                // cycle apart. If stopSoundWaveAnim cleared wave1 before then, wave2 is not
                // started.
                AppMethodBeat.i(7435)
                if (iv_sound_wave1.getAnimation() != null) {
                    iv_sound_wave2.startAnimation(getTranslateAnim())
                    iv_sound_wave2.setVisibility(View.VISIBLE)
                }
                AppMethodBeat.o(7435)
            }, 4000)
        }
        AppMethodBeat.o(7425)
    }

    private fun getTranslateAnim(): TranslateAnimation {
        AppMethodBeat.i(7427)
        // Moves the view horizontally from one of its own widths to the right to one width to the
        // left, with no vertical movement, repeating forever at a constant speed.
        var animation = TranslateAnimation(Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f)
        animation.duration = 8000
        animation.repeatMode = Animation.RESTART
        animation.repeatCount = Animation.INFINITE
        animation.interpolator = LinearInterpolator()
        AppMethodBeat.o(7427)
        return animation
    }

    /**
     * 结束 声音波动画
     */
    private fun stopSoundWaveAnim() {
        AppMethodBeat.i(7428)
        // Each animation is cancelled and then detached, so a null animation check in
        // startSoundWaveAnim lets the next recording start fresh. Only wave2 is hidden; wave1
        // keeps its visibility.
        if (iv_sound_wave1.getAnimation() != null) {
            iv_sound_wave1.getAnimation().cancel()
        }
        iv_sound_wave1.clearAnimation()
        if (iv_sound_wave2.getAnimation() != null) {
            iv_sound_wave2.getAnimation().cancel()
        }
        iv_sound_wave2.clearAnimation()
        iv_sound_wave2.setVisibility(View.INVISIBLE)
        AppMethodBeat.o(7428)
    }
    //</editor-fold>

    override fun exit() {
        AppMethodBeat.i(7429)
        finish()
        AppMethodBeat.o(7429)
    }

    override fun onDestroy() {
        AppMethodBeat.i(7431)
        super.onDestroy()
        // Stops the wave animations and then lets the presenter release its own resources once the
        // activity is destroyed.
        stopSoundWaveAnim()
        (presenter as JudgeApplyPresenter).onDestroy()
        AppMethodBeat.o(7431)
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_judge_apply
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Passes each window focus change to AppMethodBeat along with this activity.
        AppMethodBeat.at(this, hasFocus)
    }
}
