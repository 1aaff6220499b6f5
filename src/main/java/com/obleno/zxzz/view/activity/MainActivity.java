/*
 * Hosts the bottom-navigation shell and runs two startup jobs: a permission request for camera,
 * storage and location, and an app update check. The bottom bar is tied to the home_nav_host
 * NavController. Location lookup starts only when the permission request grants fine location and
 * no area code was saved at login. The update check deletes any earlier zxzz.apk, observes
 * VersionViewModel's LiveData and then calls getVersion. versionViewModel comes from initViewModel
 * and must be set before onCreate reaches the observe call.
 */
package com.obleno.zxzz.view.activity;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnDownloadListenerAdapter;
import com.azhon.appupdate.manager.DownloadManager;
import com.azhon.appupdate.utils.ApkUtil;
import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.obleno.zxzz.R;
import com.obleno.zxzz.base.BaseActivity;
import com.obleno.zxzz.bean.response.VersionBean;
import com.obleno.zxzz.model.VersionViewModel;
import com.obleno.zxzz.utils.LocationUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.List;

public class MainActivity extends BaseActivity {

    private BottomNavigationView bottomNavigationView;
    private FrameLayout videoContent;
    private VersionViewModel versionViewModel;
    private DownloadManager manager;
    private OnDownloadListenerAdapter listenerAdapter = new OnDownloadListenerAdapter() {

        @Override
        public void downloading(int max, int progress) {
            // Logs progress as a whole percent, e.g. progress 512 of max 2048 gives 25. With max 0
            // the double division yields infinity or NaN, which the int cast turns into
            // Integer.MAX_VALUE or 0.
            int curr = (int) (progress / (double) max * 100.0);
            LogUtils.e(curr);
        }

    };
    private String areaCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        videoContent = findViewById(R.id.videoContent);
        bottomNavigationView = findViewById(R.id.bottom_navigation);
        manager = DownloadManager.getInstance(this);
        // A null tint list keeps the menu icons in their own colours instead of the default tint.
        bottomNavigationView.setItemIconTintList(null);
        NavController navController = Navigation.findNavController(this, R.id.home_nav_host);
        NavigationUI.setupWithNavController(bottomNavigationView, navController);
        // Read once here under the key LoginActivity writes; the permission callback below uses
        // this snapshot, not a fresh read.
        areaCode = SPUtils.getInstance().getString("ereaCode");

        // The groups by PermissionUtils' own names, which it resolves to the manifest's permissions.
        if (!PermissionUtils.isGranted(
                PermissionConstants.CAMERA,
                PermissionConstants.STORAGE,
                PermissionConstants.LOCATION)) {
            // The request runs only when some group is not yet granted. If all three are already
            // granted, the callbacks never run and no location lookup starts from here.
            PermissionUtils
                    .permission(PermissionConstants.CAMERA
                            , PermissionConstants.STORAGE
                            , PermissionConstants.LOCATION)
                    .rationale(new PermissionUtils.OnRationaleListener() {
                        @Override
                        public void rationale(UtilsTransActivity activity, ShouldRequest shouldRequest) {
                            // A permission denied before is asked for again, so the callback runs.
                            shouldRequest.again(true);
                        }
                    })
                    .callback(new PermissionUtils.FullCallback() {
                        @Override
                        public void onGranted(List<String> permissionsGranted) {
                            // Location is fetched only when no area code is stored and
                            // ACCESS_FINE_LOCATION is among the permissions granted by this
                            // request.
                            if (TextUtils.isEmpty(areaCode)) {
                                for (String permission : permissionsGranted) {
                                    if (permission.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                                        new LocationUtils().getLocation(MainActivity.this);
                                    }
                                }

                            }

                        }

                        @Override
                        public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                            // Shows one fixed message for any denial, whether permanent or
                            // one-off, without naming the permissions.
                            ToastUtils.showLong("权限拒绝，系统部分功能无法使用");
                        }
                    })
                    .request();
        }
        //删除本地旧安装包
        ApkUtil.deleteOldApk(this, getExternalCacheDir().getPath() + "/zxzz.apk");
        versionViewModel.getVersionBeanMutableLiveData().observe(this, new Observer<VersionBean>() {
            @Override
            public void onChanged(VersionBean versionBean) {
                // No version at all (null or an empty list) offers no update.
                if (ObjectUtils.isNotEmpty(versionBean.getData())) {
                    // Only the first entry is used. Its version number is parsed as a decimal int,
                    // e.g. "12" gives 12; text that is not an integer throws NumberFormatException
                    // here.
                    String versionNumber = versionBean.getData().get(0).getVersionNumber();
                    UpdateConfiguration configuration = new UpdateConfiguration();
                    configuration.setEnableLog(true);
                    configuration.setOnDownloadListener(listenerAdapter);

                    configuration.setJumpInstallPage(true);
                    manager.setApkVersionCode(Integer.parseInt(versionNumber));
                    manager.setApkDescription(versionBean.getData().get(0).getVersionContent());
                    manager.setApkVersionCode(Integer.parseInt(versionNumber));
                    // The download name matches the zxzz.apk path deleted earlier in onCreate.
                    manager.setApkName("zxzz.apk")
                            .setApkUrl(versionBean.getData().get(0).getVersionApkUrl())
                            .setConfiguration(configuration)
                            .setSmallIcon(R.mipmap.ic_launcher)
                            .download();

                }
            }
        });
        versionViewModel.getVersion(this);
    }

    @Override
    protected ViewModel initViewModel() {
        versionViewModel = ViewModelProviders.of(this).get(VersionViewModel.class);
        return versionViewModel;
    }

    /**
     * Returns the videoContent container found in onCreate; it is null before onCreate runs.
     */
    public FrameLayout getVideoContent() {
        return videoContent;
    }


}
