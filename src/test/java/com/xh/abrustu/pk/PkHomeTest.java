package com.xh.abrustu.pk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.xh.abrustu.R;
import com.xh.abrustu.pk.router.PkRouter;
import com.xh.abrustu.pk.view.impl.PKMilestoneActivity;
import com.xh.common.db.BoundXHApplication;
import com.xh.standin.backend.SeededBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * PK home (J56) as the home tab opens it: the season's level, experience and ranked tickets from
 * the backend; "more" opens the milestones (J60) of the seasons listed there, with the served
 * results per subject.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BoundXHApplication.class)
public class PkHomeTest {

    @Rule
    public SeededBackend backend = new SeededBackend();

    @Test
    public void theSeasonIsShownAndMoreOpensItsMilestones() throws Exception {
        backend.write("api/v1/pk/user/_/home/page", "GET", "{\"season\":3,\"seasonName\":\"第三赛季\",\"ticketCount\":3,"
                + "\"ticketTotal\":5,\"headImg\":[\"http://127.0.0.1:1/head.png\"],"
                + "\"studentExperienceDto\":{\"level\":4,\"molecular\":30,\"denominator\":120},"
                + "\"seasonDtoList\":[{\"season\":3,\"seasonName\":\"第三赛季\"},{\"season\":2,\"seasonName\":\"第二赛季\"}]}");
        backend.write("api/v1/match/student/_/race/connection/check", "GET", "{\"code\":0}");
        backend.write("api/v1/pk/honor/user/_/update", "GET", "{\"season\":0,\"subjectMilestoneDtoList\":["
                + "{\"subjectId\":2,\"subjectName\":\"数学\",\"totalCount\":10,\"victoryCount\":6,\"victoryRate\":\"60%\"},"
                + "{\"subjectId\":3,\"subjectName\":\"英语\",\"totalCount\":4,\"victoryCount\":1,\"victoryRate\":\"25%\"}]}");

        AppCompatActivity tab = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PkRouter.nextHomePk(tab);
        Intent start = shadowOf(tab).getNextStartedActivity();
        PkHomeActivity home = Robolectric.buildActivity(PkHomeActivity.class, start).setup().get();
        TextView tickets = home.findViewById(R.id.paiWeiTicketText);
        SeededBackend.waitFor(() -> tickets.getText().toString().contains("3/5"));

        assertEquals("排位：3/5", tickets.getText().toString());
        assertEquals("LV 4", ((TextView) home.findViewById(R.id.levelText)).getText().toString());
        assertEquals("30/120", ((TextView) home.findViewById(R.id.progressInfo)).getText().toString());

        home.findViewById(R.id.moreText).performClick();
        SeededBackend.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(PKMilestoneActivity.class.getName(), next.getComponent().getClassName());

        PKMilestoneActivity milestones = Robolectric.buildActivity(PKMilestoneActivity.class, next).setup().get();
        RecyclerView subjects = milestones.findViewById(R.id.recycle_subject_data);
        SeededBackend.waitFor(() -> subjects.getAdapter().getItemCount() == 2);
        assertEquals(2, subjects.getAdapter().getItemCount());
        assertEquals("全部", ((CheckBox) milestones.findViewById(R.id.cb_competition_season)).getText().toString());
    }
}
