/*
 * Builds a post from the text box, the homework/comment radio choice, the classes ticked in a
 * dialog, and pictures picked with Boxing. Each picked picture is uploaded at once, and each
 * upload answer appends its name and URL to two paired lists that the adapter shows and the final
 * request sends. The teacher's classes load on start into classes, with chosen as a same-length
 * flag array shared by the dialog and publish. The publish button checks the text and classes,
 * then sends every field as a text part; success toasts and closes.
 */
package com.obleno.zxzz.view.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.blankj.utilcode.util.ToastUtils;
import com.obleno.zxzz.R;
import com.obleno.zxzz.adapter.recycler.UploadAnnexAdapter;
import com.obleno.zxzz.base.BaseActivity;
import com.obleno.zxzz.bean.response.TeacherClassRsp;
import com.obleno.zxzz.viewmodel.PublishHomeWorkViewModle;
import com.obleno.zxzz.viewmodel.TeacherClassViewModel;
import com.obleno.zxzz.viewmodel.UploadFileViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Publishes a post: its text, its kind (homework or comment), the classes it goes to and pictures,
 * each uploaded as it is picked.
 */
public class PublishHomeWorkActivity extends BaseActivity {
    /**
     * Request code for the Boxing picker, matched in onActivityResult.
     */
    private static final int REQUEST_FILES = 1;
    private PublishHomeWorkViewModle publishViewModel;
    private UploadFileViewModel uploadViewModel;
    private TeacherClassViewModel classViewModel;
    /**
     * fileNames and fileUrls are kept index for index: both are added to per upload and removed
     * from per delete, so row i shows the file whose URL is fileUrls[i].
     */
    private final List<String> fileNames = new ArrayList<>();
    private final List<String> fileUrls = new ArrayList<>();
    private List<TeacherClassRsp.DataBean> classes = new ArrayList<>();
    /**
     * Holds one flag per entry of classes. It stays empty until the classes arrive, so before that
     * the dialog lists nothing and publish finds no class.
     */
    private boolean[] chosen = new boolean[0];
    private UploadAnnexAdapter annexAdapter;
    private TextView classText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_home_work);
        findViewById(R.id.imageView2).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.textView6)).setText("发布");
        TextView publish = findViewById(R.id.right_text);
        publish.setText("发布");
        publish.setVisibility(View.VISIBLE);
        EditText content = findViewById(R.id.publish_content);
        RadioGroup type = findViewById(R.id.publish_type);
        classText = findViewById(R.id.publish_classes);
        classText.setOnClickListener(v -> chooseClasses());
        findViewById(R.id.publish_add).setOnClickListener(v -> Boxing.of(new BoxingConfig(BoxingConfig.Mode.MULTI_IMG))
                .withIntent(this, BoxingActivity.class).start(this, REQUEST_FILES));
        RecyclerView files = findViewById(R.id.publish_files);
        files.setLayoutManager(new LinearLayoutManager(this));
        annexAdapter = new UploadAnnexAdapter(this, fileNames);
        annexAdapter.setOnItemClickListener(new UploadAnnexAdapter.OnItemClickListener() {
            @Override
            public void onDeleteClick(int position) {
                // Both lists drop the same index to stay paired; then the whole list is redrawn.
                fileNames.remove(position);
                fileUrls.remove(position);
                annexAdapter.notifyDataSetChanged();
            }

            @Override
            public void onClickFile(int position) {
                // The viewer gets a copy of the URLs and opens on the tapped file. For example,
                // tapping the second of three files opens at position 1, showing 2/3.
                startActivity(new Intent(getContext(), PhotoViewActivity.class)
                        .putStringArrayListExtra("imgs", new ArrayList<>(fileUrls)).putExtra("position", position));
            }
        });
        files.setAdapter(annexAdapter);
        uploadViewModel.getLiveData().observe(this, rsp -> {
            // Each upload answer adds one pair, so the list grows with answers, not with picks.
            fileNames.add(rsp.getData().getFileName());
            fileUrls.add(rsp.getData().getFileUrl());
            annexAdapter.notifyDataSetChanged();
        });
        classViewModel.getSelectClassLiveData().observe(this, rsp -> {
            classes = rsp.getData();
            // A new class list resets every tick, since the flags match classes only by index.
            chosen = new boolean[classes.size()];
        });
        publishViewModel.getLiveData().observe(this, rsp -> {
            ToastUtils.showShort("发布成功");
            finish();
        });
        publish.setOnClickListener(v -> publish(content.getText().toString().trim(),
                type.getCheckedRadioButtonId() == R.id.publish_homework ? "1" : "2"));
        // Only the class list is fetched on start; uploads and publishing wait for the user.
        classViewModel.getClasss(this);
    }

    @Override
    protected List<ViewModel> initViewModelList() {
        // The upload and class view models come from here, beside the publish view model from
        // initViewModel; onCreate observes all three.
        uploadViewModel = ViewModelProviders.of(this).get(UploadFileViewModel.class);
        classViewModel = ViewModelProviders.of(this).get(TeacherClassViewModel.class);
        return Arrays.asList(uploadViewModel, classViewModel);
    }

    @Override
    protected ViewModel initViewModel() {
        publishViewModel = ViewModelProviders.of(this).get(PublishHomeWorkViewModle.class);
        return publishViewModel;
    }

    private void chooseClasses() {
        String[] names = new String[classes.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = classes.get(i).getClassName();
        }
        new AlertDialog.Builder(this).setTitle("选择班级")
                .setMultiChoiceItems(names, chosen, (dialog, which, isChecked) -> chosen[which] = isChecked)
                .setPositiveButton("确定", (dialog, which) -> {
                    List<String> picked = new ArrayList<>();
                    for (int i = 0; i < names.length; i++) {
                        if (chosen[i]) {
                            picked.add(names[i]);
                        }
                    }
                    // Names are joined with 、, so ticking 一班 and 三班 shows 一班、三班; with no tick the
                    // label goes back to 选择班级.
                    classText.setText(picked.isEmpty() ? "选择班级" : TextUtils.join("、", picked));
                })
                .show();
    }

    private void publish(String content, String exchangeType) {
        // Ids are gathered from the ticked flags by index. The text is checked before the classes,
        // so when both are missing only 请输入内容 shows.
        List<String> classIds = new ArrayList<>();
        for (int i = 0; i < chosen.length; i++) {
            if (chosen[i]) {
                classIds.add(classes.get(i).getClassId());
            }
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort("请输入内容");
            return;
        }
        if (classIds.isEmpty()) {
            ToastUtils.showShort("请选择班级");
            return;
        }
        HashMap<String, RequestBody> params = new HashMap<>();
        // Each field goes as a plain-text part. Class ids and file URLs are comma-joined, so ids 3
        // and 7 send "3,7", and a post with no pictures sends "".
        params.put("content", text(content));
        params.put("exchangeType", text(exchangeType));
        params.put("classIds", text(TextUtils.join(",", classIds)));
        params.put("fileUrls", text(TextUtils.join(",", fileUrls)));
        publishViewModel.publishHomeWork(params);
    }

    private static RequestBody text(String value) {
        return RequestBody.create(MediaType.get("text/plain; charset=utf-8"), value);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // One upload call is made per picked file, and only for this picker's RESULT_OK with a
        // non-null list.
        List<BaseMedia> medias = Boxing.getResult(data);
        if (requestCode == REQUEST_FILES && resultCode == Activity.RESULT_OK && medias != null) {
            for (BaseMedia media : medias) {
                uploadViewModel.UploadFile(this, new File(media.getPath()));
            }
        }
    }
}
