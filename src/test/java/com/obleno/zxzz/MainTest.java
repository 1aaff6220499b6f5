package com.obleno.zxzz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obleno.zxzz.view.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Config(application = AppTest.AgreedApp.class)
public class MainTest extends AppTest {

    @Test
    public void mainShowsBottomNavigationAndDownloadsTheNewerApk() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView navigation = main.findViewById(R.id.bottom_navigation);
        assertEquals(View.VISIBLE, navigation.getVisibility());
        assertEquals("首页", navigation.getMenu().getItem(0).getTitle().toString());
        assertEquals("功能", navigation.getMenu().findItem(R.id.thirdFragment).getTitle().toString());

        File apk = new File(main.getExternalCacheDir(), "zxzz.apk");
        waitFor(() -> apk.length() == 4096);
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null
                && Intent.ACTION_VIEW.equals(shadowOf(main).peekNextStartedActivity().getAction()));
    }

    /** Each identity's sections, and how many items they hold in all, as ThirdFragment builds them. */
    @Test
    public void featureMenuFollowsTheIdentity() {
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
        SPUtils.getInstance().put("CURRENT_IDENTITY", "1");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ((BottomNavigationView) controller.get().findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.thirdFragment);
        waitFor(() -> controller.get().findViewById(R.id.recycler) != null);
        RecyclerView recycler = controller.get().findViewById(R.id.recycler);
        for (Object[] identity : expected) {
            SPUtils.getInstance().put("CURRENT_IDENTITY", (String) identity[0]);
            controller.pause().resume();
            RecyclerView.Adapter adapter = recycler.getAdapter();
            List<String> titles = new ArrayList<>();
            int items = 0;
            for (int i = 0; i < adapter.getItemCount(); i++) {
                RecyclerView.ViewHolder holder = adapter.createViewHolder(recycler, 0);
                adapter.bindViewHolder(holder, i);
                titles.add(((TextView) holder.itemView.findViewById(R.id.feature_title)).getText().toString());
                items += ((RecyclerView) holder.itemView.findViewById(R.id.feature_items)).getAdapter().getItemCount();
            }
            List<Object> want = Arrays.asList(identity).subList(2, identity.length);
            assertEquals((String) identity[0], want, titles);
            assertEquals((String) identity[0], identity[1], items);
        }
        assertTrue(recycler.isShown());
    }
}
