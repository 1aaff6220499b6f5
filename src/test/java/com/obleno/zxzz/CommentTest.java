/*
 * Tests the training-comment screens. These are the list of a user's comments, split into a
 * pending page and a done page; the filter screen that narrows the done page by review state; the
 * editor that submits a rating, text and pictures; and the detail screen of a submitted comment.
 * Some tests read or change the server side directly by posting JSON with the logged-in user's
 * token, which loginAs leaves in preferences. opened, showPage, start, tap and waitForTexts are
 * shared from TrainingTest, and post sends one authorised request and returns the parsed answer.
 */
package com.obleno.zxzz;

import static com.obleno.zxzz.TrainingTest.opened;
import static com.obleno.zxzz.TrainingTest.showPage;
import static com.obleno.zxzz.TrainingTest.start;
import static com.obleno.zxzz.TrainingTest.tap;
import static com.obleno.zxzz.TrainingTest.waitForTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obleno.zxzz.view.activity.CommentFilterActivity;
import com.obleno.zxzz.view.activity.ProjectCommentActivity;
import com.obleno.zxzz.view.activity.ProjectCommentDetailActivity;
import com.obleno.zxzz.view.activity.ProjectGoToCommentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;


import java.io.ByteArrayOutputStream;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

@Config(application = AppTest.AgreedApp.class, qualifiers = "h800dp")
public class CommentTest extends AppTest {

    @Test
    public void myCommentsListPendingAndDoneAndADoneOneOpensItsDetail() {
        // This account has one training still to comment on and two done comments in different
        // review states.
        loginAs("13800000003");
        ProjectCommentActivity comments = Robolectric.buildActivity(ProjectCommentActivity.class).setup().get();
        waitForTexts(comments, "新教师岗前培训", "已结束", "去评价");
        tap(comments, "新教师岗前培训");
        // Tapping a pending item opens the editor and passes that item's id as the trainItemId
        // extra.
        assertEquals("t3", opened(comments, ProjectGoToCommentActivity.class).getIntent().getStringExtra("trainItemId"));

        // Page 1 is the done list. It offers the filter entry and shows each comment's review
        // state and satisfaction.
        showPage(comments, 1);
        waitForTexts(comments, "筛选", "学科教学研讨", "未通过", "满意", "德育工作专题培训", "已通过", "非常满意");
        tap(comments, "学科教学研讨");
        ProjectCommentDetailActivity detail = opened(comments, ProjectCommentDetailActivity.class);
        // A rejected comment's detail shows the rejection reason and offers to comment again.
        waitForTexts(detail, "学科教学研讨", "钱主任", "满意", "审核不通过", "课程内容安排较紧", "重新评价");
    }

    @Test
    public void theFilterListsTheDoneCommentsOfOneState() {
        loginAs("13800000003");
        // The controller is kept so the list screen can be paused and resumed around the delivered
        // result, as happens when a real filter screen returns.
        ActivityController<ProjectCommentActivity> controller = Robolectric.buildActivity(ProjectCommentActivity.class).setup();
        ProjectCommentActivity comments = controller.get();
        showPage(comments, 1);
        waitForTexts(comments, "学科教学研讨", "德育工作专题培训");
        tap(comments, "筛选");
        // The filter is started for a result, so its intent is read from the for-result queue, not
        // from the plain started activities.
        ShadowActivity.IntentForResult filter = shadowOf(comments).getNextStartedActivityForResult();
        CommentFilterActivity filterScreen = Robolectric.buildActivity(CommentFilterActivity.class, filter.intent).setup().get();
        // The filter opens with "all" checked. Checking the rejected option and confirming sets
        // the result intent that is read below.
        assertTrue(((RadioButton) filterScreen.findViewById(R.id.filter_all)).isChecked());
        ((RadioButton) filterScreen.findViewById(R.id.filter_rejected)).setChecked(true);
        filterScreen.findViewById(R.id.filter_confirm).performClick();

        controller.pause();
        // Hands the filter's result intent to the list screen as if the filter had finished with
        // RESULT_OK.
        shadowOf(comments).receiveResult(filter.intent, Activity.RESULT_OK, shadowOf(filterScreen).getResultIntent());
        controller.resume();
        // The approved comment disappearing shows the done list was reloaded with the filter
        // applied. The rejected comment must still be listed.
        waitFor(() -> !texts(comments.getWindow().getDecorView()).contains("德育工作专题培训"));
        waitForTexts(comments, "学科教学研讨", "未通过");
    }

    /** In native graphics, as the app's start draws, so the picture is a real JPEG that BitmapUtils decodes. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aCommentWithPicturesIsUploadedThroughQiniuAndSubmitted() throws Exception {
        loginAs("13800000006");
        // The token is kept so the server can be queried as the same user after submitting.
        String token = SPUtils.getInstance().getString("Token");
        ProjectGoToCommentActivity editor = start(ProjectGoToCommentActivity.class, "trainItemId", "t3");
        ((RadioButton) editor.findViewById(R.id.rb14)).setChecked(true);
        ((EditText) editor.findViewById(R.id.edit)).setText("内容实用");
        waitForTexts(editor, "4");

        // A 1600 x 1200 picture is compressed to JPEG at quality 90. The upload check below
        // expects width 800, half the original width.
        Bitmap photo = Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // Granting storage and camera permissions keeps the picker flow from stopping at a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        RecyclerView grid = editor.findViewById(R.id.fujian_recyler);
        // The grid starts with a single cell, the add button. Picking one picture makes two cells.
        waitFor(() -> grid.getChildCount() == 1);
        grid.getChildAt(0).findViewById(R.id.fujian_image).performClick();
        pickPictures(editor, jpeg.toByteArray(), "class.jpg");
        waitFor(() -> grid.getChildCount() == 2);

        // Confirming uploads the picture and then submits the comment. The success toast and the
        // finishing editor show both steps completed.
        editor.findViewById(R.id.btn_confirm).performClick();
        waitForToast("评论提交成功");
        assertTrue(editor.isFinishing());

        // the server holds the comment, awaiting review, and the uploaded picture
        OkHttpClient http = new OkHttpClient();
        // Reads the item's detail back as the same user to see the stored comment text and the
        // uploaded file's URL.
        JsonObject detail = JsonParser.parseString(http.newCall(new Request.Builder().url(server.baseUrl() + "mobile/trainItem/detail")
                .header("Authorization", token)
                .post(RequestBody.create(MediaType.get("application/json"), "{\"trainItemId\":\"t3\"}")).build())
                .execute().body().string()).getAsJsonObject().getAsJsonObject("data");
        assertEquals("内容实用", detail.getAsJsonObject("trainItemComment").get("trainItemCommentReason").getAsString());
        String url = detail.getAsJsonArray("trainItemCommentFiles").get(0).getAsJsonObject().get("trainItemCommentFile").getAsString();
        // Uploaded files are served under the test server's files path.
        assertTrue(url, url.startsWith(server.baseUrl() + "files/"));
        // the copy that BitmapUtils scaled to 800 x 600, not the picked file
        byte[] uploaded = http.newCall(new Request.Builder().url(url).build()).execute().body().bytes();
        // The downloaded file decodes 800 wide, not 1600, so the scaled copy is what was uploaded.
        assertEquals(800, BitmapFactory.decodeByteArray(uploaded, 0, uploaded.length).getWidth());

        // it moved from the pending list to the done one
        ProjectCommentActivity comments = Robolectric.buildActivity(ProjectCommentActivity.class).setup().get();
        // With the item commented on, the pending page is empty, and the done page lists the item
        // awaiting review with the chosen satisfaction.
        waitForTexts(comments, "暂无数据");
        showPage(comments, 1);
        waitForTexts(comments, "新教师岗前培训", "待审核", "非常满意");
    }

    /** The server's answer to a JSON request as the user of that token. */
    private static JsonObject post(String token, String path, String json) throws Exception {
        // Sends the JSON body with the token as the Authorization header and returns the whole
        // answer object; callers pick fields such as data. Throws if the body is not a JSON
        // object.
        return JsonParser.parseString(new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + path)
                .header("Authorization", token).post(RequestBody.create(MediaType.get("application/json"), json)).build())
                .execute().body().string()).getAsJsonObject();
    }

    /** A comment shown with its picture, then resubmitted (elsewhere) without any: shown again, it has none. */
    @Test
    public void aCommentShownAgainAfterItLostItsPicturesShowsNone() throws Exception {
        loginAs("13800000002");
        String token = SPUtils.getInstance().getString("Token");
        // Creates a comment with one picture directly on the server, so the detail screen has a
        // picture to show.
        post(token, "mobile/trainItem/comment", "{\"trainItemId\":\"t3\",\"trainItemUserSatisfaction\":1,"
                + "\"trainItemCommentReason\":\"有收获\",\"trainItemCommentFile\":[\"" + server.baseUrl() + "files/t3.jpg\"]}");
        ActivityController<ProjectCommentDetailActivity> controller = Robolectric.buildActivity(ProjectCommentDetailActivity.class,
                new Intent().putExtra("id", "t3")).setup();
        RecyclerView grid = controller.get().findViewById(R.id.pic_gridView);
        waitForTexts(controller.get(), "有收获");
        // The grid's adapter holds the comment's single picture.
        assertEquals(1, grid.getAdapter().getItemCount());
        // the screen asked twice (onCreate and onResume): its second answer is in before the comment changes
        Thread.sleep(500);
        // Idling after the sleep delivers the screen's second answer now, so it cannot arrive
        // later and overwrite the state checked after the change.
        shadowOf(Looper.getMainLooper()).idle();

        // The existing comment's id is needed so the next post edits it instead of adding a new
        // comment.
        String id = post(token, "mobile/trainItem/detail", "{\"trainItemId\":\"t3\"}").getAsJsonObject("data")
                .getAsJsonObject("trainItemComment").get("trainItemCommentId").getAsString();
        // Resubmitted with no file list, so the stored comment loses its picture.
        post(token, "mobile/trainItem/comment", "{\"trainItemId\":\"t3\",\"trainItemCommentId\":\"" + id
                + "\",\"trainItemUserSatisfaction\":1,\"trainItemCommentReason\":\"重新写过\"}");
        // Pausing and resuming makes the screen ask again. Its grid must then empty instead of
        // keeping the old picture.
        controller.pause().resume();
        waitForTexts(controller.get(), "重新写过");
        assertEquals(0, grid.getAdapter().getItemCount());
    }

    @Test
    public void aCommentWithoutPicturesIsRefused() {
        loginAs("13800000006");
        ProjectGoToCommentActivity editor = start(ProjectGoToCommentActivity.class, "trainItemId", "t3");
        ((RadioButton) editor.findViewById(R.id.rb11)).setChecked(true);
        ((EditText) editor.findViewById(R.id.edit)).setText("一般");
        // A comment without a picture is refused on the device with a toast before any request,
        // and the editor stays open.
        editor.findViewById(R.id.btn_confirm).performClick();
        waitForToast("请先选择图片");
        assertFalse(editor.isFinishing());
    }
}
