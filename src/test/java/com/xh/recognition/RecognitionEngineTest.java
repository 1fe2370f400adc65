package com.xh.recognition;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.xh.module.doquestion.DoQuestionConfigFactory;
import com.xh.questiontype.bean.QTQuestion;
import com.xh.questiontype.utils.RecognitionUtils;
import com.xh.xhcore.common.base.XhBaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/**
 * The start activates the handwritten-score recogniser; its native engine (MyScript iink)
 * cannot be loaded here, the activation fails as the code expects, no recognition editor is kept,
 * and a question then refuses the score-marking style, so scores are marked by hand.
 */
@RunWith(RobolectricTestRunner.class)
public class RecognitionEngineTest {

    @Test
    public void withoutItsNativeEngineRecognitionStaysOffAndScoresAreMarkedByHand() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        XhBaseApplication.mContext = context;

        DoQuestionConfigFactory.get().checkRecognitionEngine(context);
        long end = System.currentTimeMillis() + 5000;
        List<ShadowLog.LogItem> failed = ShadowLog.getLogsForTag("激活手写打分控件失败");
        while (failed.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            failed = ShadowLog.getLogsForTag("激活手写打分控件失败");
        }
        assertFalse("the activation did not end", failed.isEmpty());
        assertTrue(failed.get(0).msg, failed.get(0).msg.startsWith("激活手写打分控件失败"));
        assertNull(RecognitionUtils.getRecognitionEditor());

        QTQuestion question = new QTQuestion();
        assertFalse(question.setScoreStyle(true));
        assertFalse(question.isScoreStyle());
    }
}
