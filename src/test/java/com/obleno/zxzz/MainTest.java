/*
 * Tests of `MainActivity`: its bottom navigation, the version check that downloads and offers a
 * newer APK, the location permission prompt, and the `ThirdFragment` feature menu for each
 * identity. Tests change seed data through `server.table`, and they wait on asynchronous work with
 * the inherited `waitFor` and `waitForToast`. The permission test reads the started
 * `UtilsTransActivity` through the inherited `started` helper. The menu test switches
 * `CURRENT_IDENTITY` in preferences and pauses and resumes one controller, so a single fragment is
 * rebuilt for nine identities.
 */
package com.obleno.zxzz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obleno.zxzz.model.VersionViewModel;
import com.obleno.zxzz.view.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

@Config(application = AppTest.AgreedApp.class)
public class MainTest extends AppTest {

    @Test
    public void mainShowsBottomNavigationAndDownloadsTheNewerApk() {
        // Setting up main is enough to start the version check and the download.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView navigation = main.findViewById(R.id.bottom_navigation);
        assertEquals(View.VISIBLE, navigation.getVisibility());
        assertEquals("首页", navigation.getMenu().getItem(0).getTitle().toString());
        assertEquals("功能", navigation.getMenu().findItem(R.id.thirdFragment).getTitle().toString());

        File apk = new File(main.getExternalCacheDir(), "zxzz.apk");
        // The download is asynchronous, so this polls until the file in the external cache holds
        // exactly 4096 bytes.
        waitFor(() -> apk.length() == 4096);
        // `peekNextStartedActivity` leaves the intent queued, so both calls see the same intent:
        // an ACTION_VIEW start, which asks to install the file.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null
                && Intent.ACTION_VIEW.equals(shadowOf(main).peekNextStartedActivity().getAction()));
    }

    /** A server that has no version yet answers with an empty list: no update, and no error shown. */
    @Test
    public void noVersionOnTheServerOffersNoUpdate() {
        List<Map<String, Object>> versions = server.table("version");
        // A copy of the rows is taken before clearing, and the `finally` puts them back even if an
        // assertion fails.
        List<Map<String, Object>> kept = new ArrayList<>(versions);
        versions.clear();
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            VersionViewModel version = ViewModelProviders.of(main).get(VersionViewModel.class);
            // The LiveData gets a value even for an empty list, so waiting for non-null marks the
            // answer as handled.
            waitFor(() -> version.getVersionBeanMutableLiveData().getValue() != null);
            // No toast and no APK file: the empty answer is neither an error nor an update.
            assertNull(version.getToast().getValue());
            assertFalse(new File(main.getExternalCacheDir(), "zxzz.apk").exists());
        } finally {
            versions.addAll(kept);
        }
    }

    /** A permission the user denied before is asked for again (after the rationale), and a second no is answered. */
    @Test
    public void aPermissionDeniedBeforeIsAskedForAgain() {
        // The permission is denied, with the rationale flag set, before main is built, so main's
        // request finds it refused once already.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The request is made from the `UtilsTransActivity` that main starts, not from main
        // itself.
        UtilsTransActivity asking = started(main, UtilsTransActivity.class).get();
        ShadowActivity.PermissionsRequest request = shadowOf(asking).getLastRequestedPermission();
        assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));

        // The denied array must match `requestedPermissions` in length, because the result is read
        // per permission, and every entry is set to PERMISSION_DENIED.
        int[] denied = new int[request.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        asking.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        waitForToast("权限拒绝，系统部分功能无法使用");
    }

    /** Each identity's sections, and how many items they hold in all, as ThirdFragment builds them. */
    @Test
    public void featureMenuFollowsTheIdentity() {
        // Each row gives the identity id, then the item count summed over all sections, then the
        // section titles in the order shown.
        Object[][] expected = {
                {"1", 2, "学校管理", "科教局管理"},
                {"2", 5, "培训管理", "学校管理", "科教局管理"},
                {"3", 5, "培训管理", "学校管理", "学生管理"},
                {"4", 5, "培训管理", "学校管理", "学生管理"},
                {"5", 15, "培训管理", "学校管理", "教职工管理", "学生管理", "班级管理", "教务管理", "组织通知"},
                {"6", 16, "培训管理", "学校管理", "教职工管理", "学生管理", "班级管理", "教务管理", "组织通知"},
                {"7", 19, "培训管理", "学校管理", "教职工管理", "学生管理", "班级管理", "教务管理", "组织通知"},
                {"8", 8, "学校管理", "学生管理", "组织通知"},
                {"9", 2, "学校管理", "科教局管理"},
        };
        // Identity 1 is set before the activity is built, so the first rendering already has an
        // identity.
        SPUtils.getInstance().put("CURRENT_IDENTITY", "1");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ((BottomNavigationView) controller.get().findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.thirdFragment);
        // The tab's view is created only after selection, so the recycler is looked up once it
        // exists.
        waitFor(() -> controller.get().findViewById(R.id.recycler) != null);
        RecyclerView recycler = controller.get().findViewById(R.id.recycler);
        for (Object[] identity : expected) {
            SPUtils.getInstance().put("CURRENT_IDENTITY", (String) identity[0]);
            // Pausing and resuming makes the fragment read `CURRENT_IDENTITY` again and rebuild
            // its sections, so the same recycler is reused for each identity.
            controller.pause().resume();
            RecyclerView.Adapter adapter = recycler.getAdapter();
            List<String> titles = new ArrayList<>();
            int items = 0;
            // Each section is bound by hand through `createViewHolder` and `bindViewHolder` rather
            // than read from laid-out children, so every section is counted, including ones off
            // screen.
            for (int i = 0; i < adapter.getItemCount(); i++) {
                RecyclerView.ViewHolder holder = adapter.createViewHolder(recycler, 0);
                adapter.bindViewHolder(holder, i);
                titles.add(((TextView) holder.itemView.findViewById(R.id.feature_title)).getText().toString());
                // Each section holds a nested recycler of items. For identity 1 this loop finds
                // two sections whose item counts add up to 2.
                items += ((RecyclerView) holder.itemView.findViewById(R.id.feature_items)).getAdapter().getItemCount();
            }
            List<Object> want = Arrays.asList(identity).subList(2, identity.length);
            // The identity id is the failure message, so a mismatch says which identity broke.
            assertEquals((String) identity[0], want, titles);
            assertEquals((String) identity[0], identity[1], items);
        }
        assertTrue(recycler.isShown());
    }
}
