package com.obleno.zxzz.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.bumptech.glide.Glide;
import com.obleno.zxzz.R;
import com.obleno.zxzz.base.BaseActivity;
import com.obleno.zxzz.callback.UploadAvatarCallBack;
import com.obleno.zxzz.viewmodel.PerfectViewModel;

import java.util.List;

/**
 * After the first login: the user picks an avatar, which is uploaded, then goes on to main.
 */
public class ImprovePersonalInfomationActivity extends BaseActivity {
    private static final int REQUEST_AVATAR = 1;
    private PerfectViewModel perfectViewModel;
    private ImageView avatar;
    private TextView progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_improve_personal_infomation);
        ((TextView) findViewById(R.id.textView6)).setText("完善个人信息");
        findViewById(R.id.imageView2).setOnClickListener(v -> finish());
        avatar = findViewById(R.id.perfect_avatar);
        progress = findViewById(R.id.perfect_progress);
        avatar.setOnClickListener(v -> Boxing.of(new BoxingConfig(BoxingConfig.Mode.SINGLE_IMG))
                .withIntent(this, BoxingActivity.class).start(this, REQUEST_AVATAR));
        findViewById(R.id.perfect_done).setOnClickListener(v -> {
            startActivity(MainActivity.class);
            finish();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_AVATAR || resultCode != Activity.RESULT_OK) {
            return;
        }
        List<BaseMedia> medias = Boxing.getResult(data);
        if (medias == null || medias.isEmpty()) {
            return;
        }
        String path = medias.get(0).getPath();
        perfectViewModel.uploadAvatar(this, path, new UploadAvatarCallBack() {
            @Override
            public void onProgress(int percent) {
                progress.setText("上传中 " + percent + "%");
            }

            @Override
            public void success() {
                progress.setText("头像上传成功");
                Glide.with(ImprovePersonalInfomationActivity.this).load(path).into(avatar);
            }
        });
    }

    @Override
    protected ViewModel initViewModel() {
        perfectViewModel = ViewModelProviders.of(this).get(PerfectViewModel.class);
        return perfectViewModel;
    }
}
