package com.xh.abrutch.rank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.xh.abrutch.rank.view.RankTipsView;
import com.xh.abrutchrank.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

/**
 * The rank screen: the tip above a rank names the period it covers, by the rank's time kind
 * (2 last week, 3 this week up to yesterday).
 */
@RunWith(RobolectricTestRunner.class)
public class RankPeriodTipTest {

    @Test
    public void tipNamesThePeriodOfTheRank() {
        RankTipsView tips = new RankTipsView(RuntimeEnvironment.getApplication());
        TextView text = tips.findViewById(R.id.tipText);

        tips.update("2");
        assertEquals("榜单时间: 上周一至上周日", text.getText().toString());

        tips.update("3");
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        if (today == Calendar.MONDAY) {
            assertEquals("", text.getText().toString());
        } else {
            assertTrue(text.getText().toString().startsWith("榜单时间: 本周一"));
        }
    }
}
