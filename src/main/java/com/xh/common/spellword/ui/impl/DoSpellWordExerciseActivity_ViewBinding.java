/*
 * Wires the views of a DoSpellWordExerciseActivity: the constructor looks up eleven views by
 * resource id under a root view and stores each in a field of the activity, and unbind clears
 * those same eleven fields and drops the activity reference. It follows the ButterKnife Unbinder
 * contract, so unbind is meant to run once after binding, and a second call throws.
 * AppMethodBeat.i and AppMethodBeat.o bracket each method body with matching ids for Matrix method
 * tracing.
 */
package com.xh.common.spellword.ui.impl;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.brush.view.RippleBackground;
import com.xh.common.R;
import com.xh.common.spellword.common.view.questionview.ExerciseSpellWordLayout;
import com.xh.common.widget.BalloonProgressbar;
import com.xh.common.widget.NormalPerfectCount;

public class DoSpellWordExerciseActivity_ViewBinding implements Unbinder {
    private DoSpellWordExerciseActivity target;

    /**
     * Binds against the window's decor view, so the activity's content view must already be set or
     * the required lookups below throw.
     */
    public DoSpellWordExerciseActivity_ViewBinding(DoSpellWordExerciseActivity target) {
        // Java requires the this call to come first, so the tracing pair after it wraps an empty
        // span and the real work is traced by the other constructor.
        this(target, target.getWindow().getDecorView());
        AppMethodBeat.i(134599);
        AppMethodBeat.o(134599);
    }

    /**
     * Every lookup is required: if a view with that id is missing or has another type, ButterKnife
     * throws, naming the field from the quoted description.
     */
    public DoSpellWordExerciseActivity_ViewBinding(DoSpellWordExerciseActivity target, View source) {
        AppMethodBeat.i(134607);
        this.target = target;

        target.mImgTopicVoice = Utils.findRequiredViewAsType(source, R.id.img_topic_voice, "field 'mImgTopicVoice'", ImageView.class);
        target.btnNextTopic = Utils.findRequiredViewAsType(source, R.id.btn_next_topic, "field 'btnNextTopic'", Button.class);
        target.mEditInputText = Utils.findRequiredViewAsType(source, R.id.edit_input_text, "field 'mEditInputText'", EditText.class);
        target.mBalloonProgressbar = Utils.findRequiredViewAsType(source, R.id.progressbar_balloon, "field 'mBalloonProgressbar'", BalloonProgressbar.class);
        target.mLLPerfect = Utils.findRequiredViewAsType(source, R.id.ll_perfect, "field 'mLLPerfect'", ViewGroup.class);
        target.mLLPerfectCount = Utils.findRequiredViewAsType(source, R.id.ll_perfect_count, "field 'mLLPerfectCount'", NormalPerfectCount.class);

        target.rippleBackground = Utils.findRequiredViewAsType(source, R.id.rippleBackground, "field 'rippleBackground'", RippleBackground.class);
        target.ivVoice = Utils.findRequiredViewAsType(source, R.id.img_voice, "field 'ivVoice'", ImageView.class);
        target.ivVoicePreview = Utils.findRequiredViewAsType(source, R.id.img_voice_preview, "field 'ivVoicePreview'", ImageView.class);
        target.mTvReadQuestionPass = Utils.findRequiredViewAsType(source, R.id.tv_read_question_pass, "field 'mTvReadQuestionPass'", TextView.class);
        target.exerciseLayout = Utils.findRequiredViewAsType(source, R.id.exercise_layout, "field 'exerciseLayout'", ExerciseSpellWordLayout.class);
        AppMethodBeat.o(134607);
    }

    @Override
    public void unbind() {
        AppMethodBeat.i(134611);
        // Copies target to a local so the field can be cleared before the views are; a null target
        // means unbind already ran, and AppMethodBeat.o runs before the throw so the trace span
        // still closes.
        DoSpellWordExerciseActivity target = this.target;
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            AppMethodBeat.o(134611);
            throw e;
        }
        // Clearing the reference first means any later call to unbind fails the null check above.
        this.target = null;

        // Releases every view bound in the constructor, so the activity holds no view references
        // after unbinding.
        target.mImgTopicVoice = null;
        target.btnNextTopic = null;
        target.mEditInputText = null;
        target.mBalloonProgressbar = null;
        target.mLLPerfect = null;
        target.mLLPerfectCount = null;
        target.rippleBackground = null;
        target.ivVoice = null;
        target.ivVoicePreview = null;
        target.mTvReadQuestionPass = null;

        target.exerciseLayout = null;
        AppMethodBeat.o(134611);
    }
}
