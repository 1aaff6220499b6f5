package com.obleno.zxzz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obleno.stubserver.StubServer;
import com.obleno.zxzz.http.BaseViewModel;
import com.obleno.zxzz.http.HttpClient;
import com.obleno.zxzz.view.activity.MainActivity;
import com.obleno.zxzz.view.activity.PasswordLoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Base of the app's tests: one stub server for the run, the app pointed at it, and waits for the
 * server's answers to reach the main thread.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTest {
    protected static StubServer server;

    /**
     * The app as started after the user has agreed to the agreement once and granted the
     * permissions the main screen asks for.
     */
    public static class AgreedApp extends MyApplication {
        @Override
        public void onCreate() {
            SPUtils.getInstance().put("tongyi_xieyi", true);
            shadowOf(this).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION);
            super.onCreate();
        }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = StubServer.start(0);
        }
    }

    @Before
    public void pointAtServer() {
        HttpClient.setBaseUrl(server.baseUrl());
    }

    /**
     * SPUtils keeps its preferences, and FileProvider its roots, across tests: each test starts
     * from none.
     */
    @After
    public void clearLibraryCaches() throws Exception {
        // an update download still running ends in the test that started it, not in the next one
        waitFor(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().equals("AppUpdate download")));
        shadowOf(Looper.getMainLooper()).idle();
        SPUtils.getInstance().clear(true);
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /** Logs in as a seed account (password 123456) through the password login screen, which it returns. */
    protected static PasswordLoginActivity loginAs(String phone) {
        PasswordLoginActivity login = Robolectric.buildActivity(PasswordLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.password_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.password_pwd)).setText("123456");
        ((CheckBox) login.findViewById(R.id.password_agree)).setChecked(true);
        login.findViewById(R.id.password_login).performClick();
        waitFor(login::isFinishing);
        return login;
    }

    /** Writes the picture files under Pictures, then ticks them in the picker that from has just started and hands them back. */
    protected static void pickPictures(Activity from, byte[] bytes, String... names) throws IOException {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        for (String name : names) {
            try (FileOutputStream out = new FileOutputStream(new File(pictures, name))) {
                out.write(bytes);
            }
        }
        ShadowActivity.IntentForResult pick = shadowOf(from).getNextStartedActivityForResult();
        BoxingActivity picker = Robolectric.buildActivity(BoxingActivity.class, pick.intent).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ListView images = (ListView) root.getChildAt(0);
        for (int i = 0; i < images.getCount(); i++) {
            if (Arrays.asList(names).contains(((File) images.getItemAtPosition(i)).getName())) {
                images.performItemClick(null, i, i);
            }
        }
        root.getChildAt(2).performClick();
        shadowOf(from).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }

    /** The main screen switched to its feature tab (功能), as the user opens the feature menu. */
    protected static MainActivity featureTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.thirdFragment);
        waitFor(() -> main.findViewById(R.id.recycler) != null);
        return main;
    }

    /** Runs the main thread until the condition holds (answers arrive from the io threads). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Waits for a toast (ToastUtils shows its text in a view of its own). */
    protected static void waitForToast(String text) {
        waitFor(() -> {
            Toast toast = ShadowToast.getLatestToast();
            return toast != null && (toast.getView() == null
                    ? text.equals(ShadowToast.getTextOfLatestToast()) : texts(toast.getView()).contains(text));
        });
    }

    /** The texts a user sees under a view. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** Opens a feature menu item of the signed-in identity as the user does. */
    protected static <T extends Activity> ActivityController<T> open(String feature, Class<T> screen) {
        MainActivity main = featureTab();
        waitFor(() -> find(main.getWindow().getDecorView(), feature) != null);
        ((View) find(main.getWindow().getDecorView(), feature).getParent()).performClick();
        return started(main, screen);
    }

    /** The screen the activity has just started, as Android would start it. */
    protected static <T extends Activity> ActivityController<T> started(Activity from, Class<T> screen) {
        Intent intent;
        do {
            intent = shadowOf(from).getNextStartedActivity();
        } while (intent.getComponent() == null);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** Whether the screen's view model of the type still reports loading (its screen then shows 加载中...). */
    protected static boolean loading(ViewModelStoreOwner screen, Class<? extends BaseViewModel> type) {
        return new ViewModelProvider(screen).get(type).getUiState().getValue() == BaseViewModel.LOADING;
    }

    protected static void pickDate(TextView view, int year, int month, int day) {
        view.performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month - 1, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Pulls the list down to refresh: SwipeRefreshLayout calls its listener once the spinner's
     * animation has settled, which Robolectric does not draw, so the listener is called here.
     */
    protected static void pullToRefresh(SwipeRefreshLayout layout) {
        try {
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            layout.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the list row that shows the text. */
    protected static void tapRow(Activity screen, String text) {
        View view = find(screen.getWindow().getDecorView(), text);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    protected static List<String> shown(Activity screen) {
        return texts(screen.getWindow().getDecorView());
    }

    protected static TextView find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
