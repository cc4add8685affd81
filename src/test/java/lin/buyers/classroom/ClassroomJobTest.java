/*
 * Tests the classroom flow from the periods list to a lesson's player. Before each test the player
 * service is built through Robolectric and its binder is registered for bindService; after each
 * test it is destroyed. openFirstPeriod logs in, opens the 微课堂 tab, waits for the three periods
 * and then for the first period's three lessons. One test gives Robolectric's MediaPlayer a length
 * for the lesson's audio, plays for five seconds of looper time, checks the shown and stored
 * position, then reopens the lesson and expects that position back. The other test checks that a
 * lesson without audio can't be played.
 */
package lin.buyers.classroom;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.FileNotFoundException;
import java.time.Duration;

import lin.buyers.BuyersActivity;
import lin.buyers.JobBase;
import lin.buyers.R;
import lin.core.NavActivity;
import lin.core.ptr.PtrRecyclerView;
import lin.util.LocalStorage;

/**
 * 微课堂 tab -> a period's lessons -> the player, which plays the lesson's attachmentUrl in
 * ClassroomPlayerService and saves the position. Android would start the bound service itself;
 * here the test creates it and hands its binder to bindService, and the MediaPlayer (Robolectric's)
 * is told the audio's length, as a device learns it from the stream.
 */
public class ClassroomJobTest extends JobBase {
    private ServiceController<ClassroomPlayerService> service;

    @Before
    public void bindablePlayerService() {
        // create() runs onCreate before the binder is taken from onBind.
        service = Robolectric.buildService(ClassroomPlayerService.class).create();
        // From here on, bindService for this component receives this binder. It has to be in place
        // before the player page binds.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), ClassroomPlayerService.class),
                service.get().onBind(null));
    }

    @After
    public void stopPlayerService() {
        // Each test thus gets a fresh service from @Before.
        service.destroy();
    }

    private static RecyclerView rows(NavActivity a, int id) {
        return ((PtrRecyclerView) a.findViewById(id)).getView();
    }

    /** Opens the first period (第一期, lessons 1-3) from the 微课堂 tab. */
    private NavActivity openFirstPeriod() {
        BuyersActivity main = startLoggedIn("13800000001", "123456");
        click(tab(main, "微课堂"));
        final RecyclerView periods = ((PtrRecyclerView) main.findViewById(R.id.classroom_classperiodrecycler)).getView();
        // Waits for the count, then frame() lays the rows out so shows() can find their text.
        await(() -> periods.getAdapter().getItemCount() == 3);
        frame();
        assertTrue(shows(periods, "第一期 翡翠入门") && shows(periods, "第三期 南红与木奢"));
        tapRow(periods, 0);
        final NavActivity detail = nextNav(main);
        assertEquals("第一期 翡翠入门", detail.getTitle().toString());
        await(() -> rows(detail, R.id.classroom_classperioditemrecycler).getAdapter().getItemCount() == 3);
        return detail;
    }

    private static TextView text(NavActivity a, int id) {
        return (TextView) a.findViewById(id);
    }

    @Test
    public void lessonPlaysItsAudioAndResumesWhereItWasLeft() {
        NavActivity detail = openFirstPeriod();
        RecyclerView lessons = rows(detail, R.id.classroom_classperioditemrecycler);
        ClassroomDetailAdapter adapter = (ClassroomDetailAdapter) lessons.getAdapter();
        String audio = adapter.getData().get(0).getAttachmentUrl();
        // The failure message shows the URL.
        assertTrue(audio, audio.startsWith("http://127.0.0.1:18080/"));
        // Registers 60000 ms as the length of this URL, with no preparation delay, so the page can
        // show the total as 01:00.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio), new ShadowMediaPlayer.MediaInfo(60000, 0));

        tapRow(lessons, 0);
        final NavActivity player = nextNav(detail);
        await(() -> shows(player.getWindow().getDecorView(), "认识种水")
                && shows(player.getWindow().getDecorView(), "林老师")
                && "01:00".equals(text(player, R.id.classroom_player_totaltime).getText().toString()));

        click(player.findViewById(R.id.classroom_player_play));
        // Runs the main looper through five seconds of simulated time, during which the per-second
        // progress reports fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // the service reports the progress every second while playing; the page saves it
        await(() -> "00:05".equals(text(player, R.id.classroom_player_currenttime).getText().toString()));
        // The position is saved in milliseconds under a key ending in the lesson id. Any value
        // from 5000 to 5999 shows as 00:05, so the check allows that whole range.
        int saved = Integer.parseInt(LocalStorage.getItem("wkt_yp_currentTime_1"));
        assertTrue("saved " + saved, saved >= 5000 && saved < 6000);
        // The total is saved as the same 60000 ms given to the MediaPlayer.
        assertEquals("60000", LocalStorage.getItem("wkt_yp_totalTime_1"));

        click(player.findViewById(R.id.classroom_player_play)); // pause
        // The lesson list page is still open, so the same lesson is opened again from it.
        tapRow(lessons, 0);
        final NavActivity again = nextNav(detail);
        await(() -> "00:05".equals(text(again, R.id.classroom_player_currenttime).getText().toString()));
        // The seek bar's progress is in milliseconds, since it equals the saved value.
        assertEquals(saved, ((SeekBar) again.findViewById(R.id.classroom_player_bar)).getProgress());
    }

    @Test
    public void lessonWithoutAudioIsAnnouncedAndCannotPlay() {
        NavActivity detail = openFirstPeriod();
        RecyclerView lessons = rows(detail, R.id.classroom_classperioditemrecycler);
        frame();
        // The third lesson, which has no audio, is labelled 预告, while the first is labelled 详情.
        assertEquals("预告", ((TextView) lessons.getLayoutManager().findViewByPosition(2).findViewById(R.id.classroom_itemtext)).getText().toString());
        assertEquals("详情", ((TextView) lessons.getLayoutManager().findViewByPosition(0).findViewById(R.id.classroom_itemtext)).getText().toString());
        // a device's MediaPlayer fails on the empty path with FileNotFoundException
        ShadowMediaPlayer.addException(DataSource.toDataSource(""), new FileNotFoundException(""));

        tapRow(lessons, 2);
        final NavActivity player = nextNav(detail);
        await(() -> shows(player.getWindow().getDecorView(), "手镯挑选"));
        // Both the play button and the seek bar are turned off for this lesson.
        assertFalse(player.findViewById(R.id.classroom_player_play).isClickable());
        assertFalse(player.findViewById(R.id.classroom_player_bar).isEnabled());
        // In place of the player times, the training time view shows, with 20:00 on the page.
        assertEquals(View.VISIBLE, player.findViewById(R.id.classroom_player_trainingtime).getVisibility());
        assertTrue(shows(player.getWindow().getDecorView(), "20:00"));
    }
}
