/*
 * Drives the patrol screens under Robolectric against the test server inherited from AppTest: the
 * feature menu opens the list, a filter screen narrows it, and a row opens a live stream. The list
 * and filter activities are built separately, so the filter's result is handed back to the list by
 * hand. Helpers find views by id and text, count list rows and step the main looper one frame.
 * Each test logs in first and then waits on what the screens show, since the server's replies
 * arrive asynchronously.
 */
package com.obleno.zxzz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obleno.zxzz.view.activity.MainActivity;
import com.obleno.zxzz.view.activity.XunKeActivity;
import com.obleno.zxzz.view.activity.XunKeFilterActivity;
import com.obleno.zxzz.view.activity.XunKeLiveActivity;
import com.pili.pldroid.player.widget.PLVideoTextureView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

@Config(application = AppTest.AgreedApp.class)
public class PatrolTest extends AppTest {

    /** Taps the feature menu's item and returns the screen's intent that it starts. */
    static Intent openFeature(String name, Class<?> screen) {
        MainActivity main = featureTab();
        RecyclerView menu = main.findViewById(R.id.recycler);
        // Scrolls one position further on each pass and lets a frame go by, so rows further down
        // get bound, until one of them shows the name.
        for (int i = 0; find(menu, R.id.feature_name, name) == null; i++) {
            menu.scrollToPosition(i);
            frame();
        }
        ((View) find(menu, R.id.feature_name, name).getParent()).performClick();
        return nextScreen(main, screen);
    }

    /** Waits for the app to start that screen, passing over what else it started. */
    static Intent nextScreen(Activity activity, Class<?> screen) {
        Intent[] next = new Intent[1];
        // Drains the started-intent queue on each poll: intents for other screens are taken and
        // dropped, and polling stops at the first whose component class matches. Example: a queue
        // of [another screen, the wanted one] gives up the first and returns true on the second,
        // while an empty queue leaves next[0] null and returns false.
        waitFor(() -> {
            while ((next[0] = shadowOf(activity).getNextStartedActivity()) != null) {
                if (next[0].getComponent() != null && next[0].getComponent().getClassName().equals(screen.getName())) {
                    return true;
                }
            }
            return false;
        });
        return next[0];
    }

    /** The text view of that id showing that text. */
    static View find(View view, int id, String text) {
        // Any view carrying the id must be a TextView, since it is cast as soon as the id matches;
        // the search is depth-first in child order and gives the first match, or null.
        if (view.getId() == id && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), id, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The rows of a paged list, less its footer. */
    static int rows(Activity activity) {
        // The adapter's last item is the footer, so an item count of 3 means 2 data rows.
        return ((RecyclerView) activity.findViewById(R.id.recycler)).getAdapter().getItemCount() - 1;
    }

    /** Lets a frame pass, so views that asked for a layout get one. */
    static void frame() {
        // 17 ms is a little over one frame at 60 per second, enough to run a pending layout pass
        // while later delayed tasks stay queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
    }

    /** Taps a filter row once its choices have come, and picks one; returns all it offered. */
    private static List<CharSequence> choose(Activity filter, int row, String name) {
        // The row only takes clicks once its choices have loaded; the dialog read next is the
        // latest alert dialog, the one this click opened.
        waitFor(() -> filter.findViewById(row).hasOnClickListeners());
        filter.findViewById(row).performClick();
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        List<CharSequence> items = Arrays.asList(dialog.getItems());
        // The choice is found by its shown text, so a name that is not offered gives index -1.
        dialog.clickOnItem(items.indexOf(name));
        return items;
    }

    private static XunKeFilterActivity openFilter(XunKeActivity list) {
        list.findViewById(R.id.right_text).performClick();
        Intent open;
        // Skips queued result requests that carry no explicit component and keeps the first that
        // names a screen class.
        do {
            open = shadowOf(list).getNextStartedActivityForResult().intent;
        } while (open.getComponent() == null);
        return Robolectric.buildActivity(XunKeFilterActivity.class, open).setup().get();
    }

    /** Picks a school, grade, class and camera (as many as given) and hands the choice back to the list. */
    private static void apply(XunKeActivity list, XunKeFilterActivity filter, String... choices) {
        // Choices map onto these rows by position, so three choices set school, grade and class
        // and leave the camera unset; with none, apply only confirms.
        int[] rows = {R.id.filter_school, R.id.filter_grade, R.id.filter_class, R.id.filter_camera};
        for (int i = 0; i < choices.length; i++) {
            choose(filter, rows[i], choices[i]);
        }
        // Confirming sets the filter's result, which has to happen before the next line reads it.
        filter.findViewById(R.id.filter_ok).performClick();
        // The filter's own starting intent identifies which of the list's requests this result
        // answers.
        shadowOf(list).receiveResult(filter.getIntent(), Activity.RESULT_OK, shadowOf(filter).getResultIntent());
    }

    @Test
    public void filteredRowOpensItsStreamAndLeavingClosesIt() {
        loginAs("13800000001");
        Intent open = openFeature("巡课", XunKeActivity.class);
        XunKeActivity list = Robolectric.buildActivity(XunKeActivity.class, open).setup().get();
        // More than two rows shows the unfiltered page has loaded, so the later count of exactly
        // two can only come from the filtered reply.
        waitFor(() -> rows(list) > 2);

        apply(list, openFilter(list), "第一中学", "七年级", "1班");
        waitFor(() -> rows(list) == 2);
        // One frame lets the RecyclerView lay out the new rows before their texts are read.
        frame();
        List<String> shown = texts(list.findViewById(R.id.recycler));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("第一中学七年级1班教学楼101", "语文", "张老师", "老师", "学生")));

        RecyclerView recycler = list.findViewById(R.id.recycler);
        // Tapping the row already turns streaming on at the server, which is checked below before
        // the live screen exists.
        recycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent liveIntent = nextScreen(list, XunKeLiveActivity.class);
        String sipId = liveIntent.getStringExtra("sipId");
        // The URL is the server's base URL, then "live/", the row's sipId and ".m3u8"; for
        // example, a sipId of 42 gives the base URL followed by live/42.m3u8.
        assertEquals(server.baseUrl() + "live/" + sipId + ".m3u8", liveIntent.getStringExtra("url"));
        assertEquals(true, server.row("liveClass", "sipId", sipId).get("streaming"));

        ActivityController<XunKeLiveActivity> controller = Robolectric.buildActivity(XunKeLiveActivity.class, liveIntent).setup();
        XunKeLiveActivity live = controller.get();
        PLVideoTextureView video = live.findViewById(R.id.PLVideoTextureView);
        assertTrue(video.isPlaying());
        // the app goes to the background and comes back: the stream plays on
        controller.pause().stop();
        // Stopping the screen stops playback, and the restart sequence below has to resume it.
        assertFalse(video.isPlaying());
        controller.restart().start().resume();
        assertTrue(video.isPlaying());
        live.onBackPressed();
        // Back asks for confirmation, and the negative button cancels, so the screen stays open.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertFalse(live.isFinishing());

        live.findViewById(R.id.close).performClick();
        // Confirming the close finishes the screen and turns streaming off at the server.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(live::isFinishing);
        assertEquals(false, server.row("liveClass", "sipId", sipId).get("streaming"));
    }

    /** Grades follow the chosen school, the camera narrows the class, and a class without cameras shows none. */
    @Test
    public void gradesFollowTheSchoolAndCamerasTheirFilter() {
        loginAs("13800000008");
        XunKeActivity list = Robolectric.buildActivity(XunKeActivity.class).setup().get();
        // the unfiltered first page arrives before a filter is applied
        waitFor(() -> rows(list) > 2);
        XunKeFilterActivity filter = openFilter(list);
        choose(filter, R.id.filter_school, "实验小学");
        // The chosen school offers exactly one grade, so choose must return a list holding only
        // that grade.
        assertEquals(Arrays.asList("一年级"), choose(filter, R.id.filter_grade, "一年级"));
        // the grade's classes come before the school changes, so they can't land after the next grade's
        waitFor(() -> filter.findViewById(R.id.filter_class).hasOnClickListeners());
        choose(filter, R.id.filter_school, "第一中学");
        // Changing the school clears the grade already picked.
        assertEquals("", ((TextView) filter.findViewById(R.id.filter_grade)).getText().toString());
        assertTrue(choose(filter, R.id.filter_grade, "七年级").contains("八年级"));
        choose(filter, R.id.filter_class, "1班");
        // Picking a camera type narrows the class's two rows to the one of that type, checked
        // below.
        choose(filter, R.id.filter_camera, "学生");
        apply(list, filter);
        waitFor(() -> rows(list) == 1);
        frame();
        List<String> shown = texts(list.findViewById(R.id.recycler));
        assertTrue(shown.toString(), shown.contains("学生") && !shown.contains("老师"));

        apply(list, openFilter(list), "第一中学", "八年级", "2班");
        // A class with no cameras gives an empty list, so the empty-state view shows with its
        // text.
        waitFor(() -> list.findViewById(R.id.empty).getVisibility() == View.VISIBLE);
        assertTrue(texts(list.findViewById(R.id.empty)).contains("暂无数据"));
    }
}
