/*
 * Lets the user pick one image, uploads it with live progress, and shows it once the upload
 * succeeds. The school row opens a school search and shows the chosen name on return; it is
 * visible only for one stored identity. Both pickers return through onActivityResult, which tells
 * them apart by request code. The done button opens main only when the screen was started without
 * the USER_INFO extra, then closes this screen.
 */
package com.obleno.zxzz.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.obleno.zxzz.R;
import com.obleno.zxzz.base.BaseActivity;
import com.obleno.zxzz.bean.response.UserDetialResponse;
import com.obleno.zxzz.callback.UploadAvatarCallBack;
import com.obleno.zxzz.view.fragment.FourFragment;
import com.obleno.zxzz.viewmodel.PerfectViewModel;

import java.util.List;

/**
 * After the first login: the user picks an avatar, which is uploaded, and a parent links a school
 * found in the school search; then goes on to main. From the mine tab it also shows the user's
 * name and phone (the FourFragment.USER_INFO extra).
 */
public class ImprovePersonalInfomationActivity extends BaseActivity {
    /**
     * Request codes that let onActivityResult tell the avatar picker's result from the school
     * search's.
     */
    private static final int REQUEST_AVATAR = 1;
    private static final int REQUEST_SCHOOL = 2;
    private PerfectViewModel perfectViewModel;
    private ImageView avatar;
    /**
     * Shows the upload percentage and then the success text.
     */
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
        UserDetialResponse user = (UserDetialResponse) getIntent().getSerializableExtra(FourFragment.USER_INFO);
        // With no USER_INFO extra, the info text and avatar keep their layout defaults.
        if (user != null) {
            ((TextView) findViewById(R.id.perfect_info)).setText(user.getUserName() + "\n" + user.getUserPhone());
            Glide.with(this).load(user.getHeadImage()).placeholder(R.mipmap.ic_boxing_default_image).into(avatar);
        }
        TextView school = findViewById(R.id.perfect_school);
        // Visible only when the stored CURRENT_IDENTITY is the string "8"; any other value, or
        // none stored, hides it.
        school.setVisibility("8".equals(SPUtils.getInstance().getString("CURRENT_IDENTITY")) ? View.VISIBLE : View.GONE);
        school.setOnClickListener(v -> startActivityForResult(new Intent(this, SchoolSearchActivity.class), REQUEST_SCHOOL));
        findViewById(R.id.perfect_done).setOnClickListener(v -> {
            // opened from the mine tab, main is already under this screen
            if (!getIntent().hasExtra(FourFragment.USER_INFO)) {
                startActivity(MainActivity.class);
            }
            finish();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The school branch does not return. It falls through to the avatar check, which returns
        // because the request code differs.
        if (requestCode == REQUEST_SCHOOL && resultCode == Activity.RESULT_OK) {
            ((TextView) findViewById(R.id.perfect_school)).setText("关联学校：" + data.getStringExtra("schoolName"));
        }
        if (requestCode != REQUEST_AVATAR || resultCode != Activity.RESULT_OK) {
            return;
        }
        List<BaseMedia> medias = Boxing.getResult(data);
        // A cancelled or empty pick uploads nothing.
        if (medias == null || medias.isEmpty()) {
            return;
        }
        // Only the first item is used, because the picker is configured for a single image.
        String path = medias.get(0).getPath();
        perfectViewModel.uploadAvatar(this, path, new UploadAvatarCallBack() {
            @Override
            public void onProgress(int percent) {
                progress.setText("上传中 " + percent + "%");
            }

            @Override
            public void success() {
                progress.setText("头像上传成功");
                // Posts the REFRESH_USER_INFO event for its subscribers, then shows the picked
                // local file as the avatar without downloading it again.
                BusUtils.post("REFRESH_USER_INFO");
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
