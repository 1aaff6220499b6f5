/*
 * Tests the exchange tab of the main screen and the screens it opens: the class, discover and
 * following feeds, post details with comments and replies, a publisher's page, publishing with a
 * picture, the user's own posts, and the photo viewer. The helpers build on each other.
 * exchangeTab opens the main screen on its second bottom item; page selects a tab and returns its
 * fragment's view once that view shows a text; row climbs from a text to its list row; open builds
 * whatever screen a tap started. All waiting goes through settle, which also moves the main
 * looper's clock so pager scrolls and delayed messages finish.
 */
package com.obleno.zxzz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.obleno.zxzz.view.activity.JiaoLiuDetialActivity;
import com.obleno.zxzz.viewmodel.GuanZhuViewModel;
import com.obleno.zxzz.viewmodel.JiaoLiuDetialViewModel;
import com.obleno.zxzz.view.activity.MainActivity;
import com.obleno.zxzz.view.activity.MyPublishActivity;
import com.obleno.zxzz.view.activity.PhotoViewActivity;
import com.obleno.zxzz.view.activity.PublishHomeWorkActivity;
import com.obleno.zxzz.view.activity.PublisherDetialActivity;
import com.shuyu.gsyvideoplayer.video.NormalGSYVideoPlayer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The exchange tab and the screens it opens, on the seed: e1 and e3 by ...05 to class 1, e2 (a
 * video) by ...06 to class 2, e4 by ...07; ...08's children are in classes 1 and 3, and ...08 follows ...06.
 */
@Config(application = AppTest.AgreedApp.class, qualifiers = "h2000dp")
public class ExchangeTest extends AppTest {
    /**
     * These post texts serve both as keys for finding rows and as proof that a feed holds a post.
     */
    private static final String E1 = "今天的语文作业：背诵《静夜思》";
    private static final String E2 = "二班本周课堂表现点评";
    private static final String E3 = "一班运动会表现很棒";
    private static final String E4 = "下周一升旗仪式请穿校服";

    /** Runs the main thread, its clock going on (for pager scrolls), until the condition holds. */
    private static void settle(BooleanSupplier condition) {
        // Before each check, runs the main looper for 100 ms of simulated time so animations and
        // delayed messages move on between polls. Plain waitFor would leave the clock still.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    private static MainActivity exchangeTab() {
        // Built through the full lifecycle. Selecting the second bottom item swaps in the fragment
        // with the exchange tabs, whose view exists only once that transaction has run.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.secondFragment);
        settle(() -> main.findViewById(R.id.second_tabs) != null);
        return main;
    }

    /** Taps a tab and returns its page once the page shows the text. */
    private static View page(FragmentActivity activity, int tabs, int position, String text) {
        ((TabLayout) activity.findViewById(tabs)).getTabAt(position).select();
        settle(() -> {
            // FragmentStateAdapter tags each page fragment "f" plus its item id, which equals the
            // position while the adapter keeps its default ids.
            Fragment page = activity.getSupportFragmentManager().findFragmentByTag("f" + position);
            // Requiring the text means the page has received its answer, not just been created.
            return page != null && page.getView() != null && texts(page.getView()).contains(text);
        });
        return activity.getSupportFragmentManager().findFragmentByTag("f" + position).getView();
    }

    /** The list row that shows the text. */
    private static View row(View list, String text) {
        // findViewsWithText matches any view whose text contains the given text, ignoring case,
        // and the first match is taken. The loop then climbs to the direct child of a
        // RecyclerView, which is the row itself.
        ArrayList<View> views = new ArrayList<>();
        list.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        View view = views.get(0);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static <T extends Activity> T open(Activity from, Class<T> screen) {
        // Takes the next activity the source started and checks its target before building it with
        // the intent, so the screen gets its extras.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Opens the detail from the class feed (tab 0), so the content must be a post in the logged-in
     * user's class feed.
     */
    private static JiaoLiuDetialActivity detailOf(String content) {
        MainActivity main = exchangeTab();
        row(page(main, R.id.second_tabs, 0, content), content).performClick();
        JiaoLiuDetialActivity detail = open(main, JiaoLiuDetialActivity.class);
        settle(() -> texts(detail.getWindow().getDecorView()).contains(content));
        return detail;
    }

    @Test
    public void anExchangeDetailLoadsUntilItsAnswerArrives() {
        loginAs("13800000008");
        // The screen is only created, not started, so the view model can be checked as loading
        // before any answer can be delivered.
        ActivityController<JiaoLiuDetialActivity> controller = Robolectric.buildActivity(JiaoLiuDetialActivity.class, new Intent().putExtra("exchangeId", "e1")).create();
        JiaoLiuDetialActivity detail = controller.get();
        assertTrue(loading(detail, JiaoLiuDetialViewModel.class));
        controller.start().resume().visible();
        // Once started and resumed, the answer arrives, loading ends and the post is shown.
        settle(() -> !loading(detail, JiaoLiuDetialViewModel.class));
        assertTrue(texts(detail.getWindow().getDecorView()).contains(E1));
    }

    @Test
    public void exchangeTabShowsClassDiscoverAndFollowingFeeds() {
        // A parent account: its class feed depends on its children's classes, and its following
        // feed on whom it follows.
        loginAs("13800000008");
        MainActivity main = exchangeTab();
        TabLayout tabs = main.findViewById(R.id.second_tabs);
        assertEquals("班级", tabs.getTabAt(0).getText());
        assertEquals("发现", tabs.getTabAt(1).getText());
        assertEquals("关注", tabs.getTabAt(2).getText());
        NormalGSYVideoPlayer video = main.findViewById(R.id.second_video);
        // The header video becomes shown once the tab's data arrives, and its URL comes from the
        // server.
        settle(video::isShown);
        assertTrue(video.getUrl().endsWith("files/lesson1.mp4"));

        // The class feed lists posts to a child's class and leaves out a post to a class with none
        // of the children.
        List<String> classFeed = texts(page(main, R.id.second_tabs, 0, E1));
        assertTrue(classFeed.contains(E3));
        assertFalse(classFeed.contains(E2));
        // Discover lists posts regardless of class. Following lists the followed poster's posts
        // but not those of other posters.
        assertTrue(texts(page(main, R.id.second_tabs, 1, E2)).contains(E1));
        assertFalse(texts(page(main, R.id.second_tabs, 2, E2)).contains(E1));
    }

    @Test
    public void discoverFeedPlaysVideoAndAFollowFillsTheFollowingFeed() {
        loginAs("13800000007");
        MainActivity main = exchangeTab();
        View discover = page(main, R.id.second_tabs, 1, E2);
        // Tapping play adds a player as the second child of the row's video container, which the
        // next lines wait for and read.
        row(discover, E2).findViewById(R.id.post_play).performClick();
        settle(() -> ((ViewGroup) row(discover, E2).findViewById(R.id.post_video)).getChildAt(1) instanceof NormalGSYVideoPlayer);
        NormalGSYVideoPlayer player = (NormalGSYVideoPlayer) ((ViewGroup) row(discover, E2).findViewById(R.id.post_video)).getChildAt(1);
        assertTrue(player.getUrl().endsWith("files/e2.mp4"));
        assertTrue(player.isPlaying());

        assertEquals("关注", text(row(discover, E1), R.id.post_follow));
        // Right after the follow tap, the request is in flight, so the discover page's follow view
        // model reports loading until the answer arrives.
        row(discover, E1).findViewById(R.id.post_follow).performClick();
        Fragment discoverPage = main.getSupportFragmentManager().findFragmentByTag("f1");
        assertTrue(loading(discoverPage, GuanZhuViewModel.class));
        settle(() -> text(row(discover, E1), R.id.post_follow).equals("已关注"));
        assertFalse(loading(discoverPage, GuanZhuViewModel.class));
        // Following a poster updates every row by that poster, so another post by the same poster
        // also reads as followed.
        assertEquals("已关注", text(row(discover, E3), R.id.post_follow));
        // The following feed now lists that poster's posts.
        assertTrue(texts(page(main, R.id.second_tabs, 2, E1)).contains(E3));
    }

    /**
     * A pull to refresh empties the discover feed until the rows come again: it can be scrolled
     * meanwhile, and a follow's answer may come before the rows or after them.
     */
    @Test
    @Config(qualifiers = "h600dp") // lower than the posts, so a scroll binds rows not yet shown
    public void discoverFeedRefreshesWhileScrolledAndWhileAFollowIsAnswered() throws Exception {
        loginAs("13800000007");
        MainActivity main = exchangeTab();
        View discover = page(main, R.id.second_tabs, 1, E3);
        RecyclerView posts = discover.findViewById(R.id.recycler);
        SwipeRefreshLayout refresh = discover.findViewById(R.id.swipRefresh);
        // The pull empties the list until the rows return. Scrolling far down meanwhile binds
        // positions while the data is missing, which must neither crash nor bring back old rows.
        pullToRefresh(refresh);
        posts.scrollBy(0, 5000);
        settle(() -> !refresh.isRefreshing());
        // Scrolls back to the top so the row being followed is bound and can be found again.
        posts.scrollToPosition(0);
        settle(() -> texts(discover).contains(E3));

        String shown = text(row(discover, E3), R.id.post_follow); // an earlier test may have followed
        // The label expected after one tap is the opposite of the current one.
        String other = shown.equals("关注") ? "已关注" : "关注";

        // Clears earlier toasts so the null check below would catch any error toast from this
        // exchange.
        ShadowToast.reset();
        row(discover, E3).findViewById(R.id.post_follow).performClick();
        Thread.sleep(500); // the follow's answer waits for the main thread, and a pull comes in meanwhile
        // Posting the pull queues it on the main thread next to the pending follow answer, so both
        // are handled in the same settle pass.
        new Handler(Looper.getMainLooper()).post(() -> pullToRefresh(refresh));
        settle(() -> !refresh.isRefreshing()); // the answer is taken before the rows come
        // The follow's result survives the refresh that came after it.
        assertEquals(other, text(row(discover, E3), R.id.post_follow));
        assertNull(ShadowToast.getLatestToast()); // no error shown

        // Second round: the pull starts after the follow was sent, and the follow's answer is
        // handled after the refreshed rows, which already carry the new state.
        row(discover, E3).findViewById(R.id.post_follow).performClick();
        Thread.sleep(500);
        pullToRefresh(refresh);
        Thread.sleep(500); // the answer is taken after the rows, which show it already
        settle(() -> !refresh.isRefreshing());
        // Two taps bring the label back to where it started.
        assertEquals(shown, text(row(discover, E3), R.id.post_follow));
    }

    @Test
    public void postDetailShowsCommentsAndTakesCommentsAndReplies() {
        loginAs("13800000008");
        JiaoLiuDetialActivity detail = detailOf(E1);
        View comments = detail.findViewById(R.id.detial_comments);
        settle(() -> texts(comments).contains("老师辛苦了"));
        // Expanding a comment loads its replies and shows each one as "name：text".
        row(comments, "老师辛苦了").findViewById(R.id.comment_more).performClick();
        settle(() -> texts(comments).contains("张老师：不客气，记得按时完成"));

        type(detail, R.id.detial_input, "已经背熟了");
        detail.findViewById(R.id.detial_send).performClick();
        settle(() -> texts(comments).contains("已经背熟了"));

        // Tapping reply on a comment makes the next send a reply to that comment instead of a new
        // comment.
        row(comments, "老师辛苦了").findViewById(R.id.comment_reply).performClick();
        type(detail, R.id.detial_input, "谢谢老师");
        detail.findViewById(R.id.detial_send).performClick();
        // The reply is added as a new last line of that comment's replies, named by the sender's
        // account.
        settle(() -> text(row(comments, "老师辛苦了"), R.id.comment_replies).endsWith("\n13800000008：谢谢老师"));
    }

    @Test
    public void anEmptyCommentIsRefused() {
        loginAs("13800000008");
        JiaoLiuDetialActivity detail = detailOf(E3);
        // Sending with empty input is refused with a toast. This post starts with no comments, so
        // the adapter stays at zero.
        detail.findViewById(R.id.detial_send).performClick();
        waitForToast("评论内容不能为空");
        assertEquals(0, ((RecyclerView) detail.findViewById(R.id.detial_comments)).getAdapter().getItemCount());
    }

    @Test
    public void publisherPageSplitsTheirPostsByKind() {
        loginAs("13800000008");
        MainActivity main = exchangeTab();
        // Tapping the poster's name in a row opens that poster's page.
        row(page(main, R.id.second_tabs, 0, E1), E1).findViewById(R.id.post_name).performClick();
        PublisherDetialActivity publisher = open(main, PublisherDetialActivity.class);
        settle(() -> text(publisher.getWindow().getDecorView(), R.id.publisher_name).equals("张老师"));
        // The info line starts with the count label for the poster's posts.
        assertTrue(text(publisher.getWindow().getDecorView(), R.id.publisher_info).startsWith("发布 "));

        // Tab 0 holds both of the poster's posts. Tabs 1 and 2 each hold one kind, and each leaves
        // out the post of the other kind.
        assertTrue(texts(page(publisher, R.id.publisher_tabs, 0, E1)).contains(E3));
        assertFalse(texts(page(publisher, R.id.publisher_tabs, 1, E1)).contains(E3));
        assertFalse(texts(page(publisher, R.id.publisher_tabs, 2, E3)).contains(E1));
    }

    @Test
    public void publishedPostWithAPictureShowsInTheClassFeedOfAChildsParent() throws Exception {
        loginAs("13800000006");
        MainActivity main = exchangeTab();
        main.findViewById(R.id.second_publish).performClick();
        PublishHomeWorkActivity publish = open(main, PublishHomeWorkActivity.class);
        type(publish, R.id.publish_content, "明天带好美术用品");

        // A one-element array lets the lambda keep the dialog it opened.
        AlertDialog[] dialog = new AlertDialog[1];
        // The class list comes from the server, so the picker is reopened until its list has
        // entries.
        settle(() -> {
            publish.findViewById(R.id.publish_classes).performClick();
            dialog[0] = ShadowAlertDialog.getLatestAlertDialog();
            return dialog[0].getListView().getCount() > 0;
        });
        ListView classes = dialog[0].getListView();
        // Clicks the item for the target class before confirming.
        for (int i = 0; i < classes.getCount(); i++) {
            if (classes.getItemAtPosition(i).toString().equals("二年级1班")) {
                classes.performItemClick(null, i, i);
            }
        }
        dialog[0].getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After confirming, the chosen class name shows in the field.
        settle(() -> text(publish.getWindow().getDecorView(), R.id.publish_classes).equals("二年级1班"));

        publish.findViewById(R.id.publish_add).performClick();
        // pickPictures supplies the bytes as a picked file, whose name then shows in the
        // attachment list.
        pickPictures(publish, new byte[300], "hw.png");
        settle(() -> texts(publish.findViewById(R.id.publish_files)).contains("hw.png"));

        // The right text of the title bar publishes the post.
        publish.findViewById(R.id.right_text).performClick();
        waitForToast("发布成功");
        assertTrue(publish.isFinishing());
        // The existing comment explains the account choice. The new post must appear in that class
        // feed with exactly one picture.
        loginAs("13800000008"); // 王小红's parent: her class 二年级1班 is in the class feed
        View classFeed = page(exchangeTab(), R.id.second_tabs, 0, "明天带好美术用品");
        assertEquals(1, ((RecyclerView) row(classFeed, "明天带好美术用品").findViewById(R.id.post_imgs)).getAdapter().getItemCount());
    }

    @Test
    public void publishingWantsTextAndAClass() {
        loginAs("13800000005");
        // The screen checks content before class. It gives a different toast for each and stays
        // open after both refusals.
        PublishHomeWorkActivity publish = Robolectric.buildActivity(PublishHomeWorkActivity.class).setup().get();
        publish.findViewById(R.id.right_text).performClick();
        waitForToast("请输入内容");
        type(publish, R.id.publish_content, "没有班级的通知");
        publish.findViewById(R.id.right_text).performClick();
        waitForToast("请选择班级");
        assertFalse(publish.isFinishing());
    }

    @Test
    public void myPostsListsThemAndDeletesOne() throws Exception {
        loginAs("13800000007");
        MainActivity main = exchangeTab();
        main.findViewById(R.id.second_mine).performClick();
        // The "my posts" button starts the own-posts screen, whose intent is checked and then
        // built with a controller so the screen can be recreated later.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MyPublishActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<MyPublishActivity> mine = Robolectric.buildActivity(MyPublishActivity.class, intent).setup();
        RecyclerView list = mine.get().findViewById(R.id.recycler);
        settle(() -> texts(list).contains(E4));
        // pulled down and touched before the first page is back: the old rows are gone
        pullToRefresh(mine.get().findViewById(R.id.swipRefresh));
        // Touching the list right after the pull shows the old rows were removed as soon as the
        // pull began.
        list.scrollBy(0, 100);
        assertFalse(texts(list).contains(E4));
        settle(() -> texts(list).contains(E4));

        // Delete asks for confirmation. Confirming removes the row once the server has answered.
        row(list, E4).findViewById(R.id.post_delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(() -> !texts(list).contains(E4));
        // turned and turned back, the screen shows what the server holds
        mine.recreate();
        // Each recreation loads again from the server, which now holds no posts for this account.
        settle(() -> texts(mine.get().getWindow().getDecorView()).contains("还没有发布内容"));
        mine.recreate();
        settle(() -> texts(mine.get().getWindow().getDecorView()).contains("还没有发布内容"));

        // A freshly built screen agrees with the recreated one.
        MyPublishActivity again = Robolectric.buildActivity(MyPublishActivity.class).setup().get();
        settle(() -> texts(again.getWindow().getDecorView()).contains("还没有发布内容"));
    }

    @Test
    public void myVideoStopsWhenMyPostsClose() {
        loginAs("13800000006");
        ActivityController<MyPublishActivity> mine = Robolectric.buildActivity(MyPublishActivity.class).setup();
        View list = mine.get().findViewById(R.id.recycler);
        settle(() -> texts(list).contains(E2));
        row(list, E2).findViewById(R.id.post_play).performClick();
        // Waits for the player that play inserts as the second child of the row's video container.
        settle(() -> ((ViewGroup) row(list, E2).findViewById(R.id.post_video)).getChildAt(1) instanceof NormalGSYVideoPlayer);
        NormalGSYVideoPlayer player = (NormalGSYVideoPlayer) ((ViewGroup) row(list, E2).findViewById(R.id.post_video)).getChildAt(1);
        assertTrue(player.isPlaying());
        // Tearing the screen down through pause, stop and destroy must also stop the player it
        // started.
        mine.pause().stop().destroy();
        assertFalse(player.isPlaying());
    }

    @Test
    public void photoViewerOpensOnTheTappedPictureAndSwipes() {
        loginAs("13800000008");
        JiaoLiuDetialActivity detail = detailOf(E1);
        RecyclerView pictures = detail.findViewById(R.id.detial_imgs);
        // The post has three pictures. Tapping the second opens the viewer at index 1, shown as
        // "2/3".
        settle(() -> pictures.getChildCount() == 3);
        pictures.getChildAt(1).performClick();
        PhotoViewActivity photos = open(detail, PhotoViewActivity.class);
        ViewPager2 pager = photos.findViewById(R.id.photo_pager);
        TextView index = photos.findViewById(R.id.photo_index);
        assertEquals("2/3", index.getText().toString());
        // The pager's current item indexes the picture URL list passed in the imgs extra.
        assertTrue(photos.getIntent().getStringArrayListExtra("imgs").get(pager.getCurrentItem()).endsWith("files/e1b.png"));

        pager.beginFakeDrag();
        // Dragging left by the pager's full width moves to the next page.
        pager.fakeDragBy(-pager.getWidth());
        pager.endFakeDrag();
        settle(() -> "3/3".equals(index.getText().toString()));
        // ViewPager2's first child is its internal RecyclerView, which holds the page holders.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        // Tapping the picture on the third page closes the viewer.
        pages.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.photo).performClick();
        assertTrue(photos.isFinishing());
    }
}
