/*
 * Takes three photos of a student with the camera app and uploads them together. Each image slot
 * launches a capture into a fresh cache file, using the slot number 0 to 2 as the request code.
 * The result stores that file in photos at the same index and shows it as a preview. Submit is
 * refused until every slot is filled; it then sends the studentId extra and the three files to
 * ToCaijiViewModel.upload, whose reply closes the screen.
 */
package com.obleno.zxzz.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.obleno.zxzz.R;
import com.obleno.zxzz.base.BaseActivity;
import com.obleno.zxzz.viewmodel.ToCaijiViewModel;

import java.io.File;
import java.util.Arrays;

/**
 * Takes a student's three photos with the camera, one a slot, and submits them together.
 */
public class ToCaijiActivity extends BaseActivity {
    @BindView(R.id.textView6)
    TextView textView6;
    @BindView(R.id.zhengmian_img)
    ImageView zhengmianImg;
    @BindView(R.id.textView84)
    TextView textView84;
    @BindView(R.id.zhengmian_img_1)
    ImageView zhengmianImg1;
    @BindView(R.id.textView94)
    TextView textView94;
    @BindView(R.id.zhengmian_img_2)
    ImageView zhengmianImg2;
    @BindView(R.id.textView104)
    TextView textView104;
    private ToCaijiViewModel viewModel;
    /** The photo file of each slot once taken; the slot is the camera's request code. */
    private final File[] photos = new File[3];
    /**
     * Holds only the latest capture's file. onActivityResult stores whatever file this holds, so
     * it takes the result to belong to the last take call.
     */
    private File taking;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_to_caiji);
        ButterKnife.bind(this);
        textView6.setText(getIntent().getStringExtra("studentName"));
        viewModel.getLiveData().observe(this, rsp -> {
            ToastUtils.showShort("提交成功");
            finish();
        });
    }

    @Override
    protected ViewModel initViewModel() {
        viewModel = ViewModelProviders.of(this).get(ToCaijiViewModel.class);
        return viewModel;
    }

    @OnClick({R.id.zhengmian_img, R.id.zhengmian_img_1, R.id.zhengmian_img_2, R.id.imageView2, R.id.submit})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.zhengmian_img) {
            take(0);
        } else if (id == R.id.zhengmian_img_1) {
            take(1);
        } else if (id == R.id.zhengmian_img_2) {
            take(2);
        } else if (id == R.id.imageView2) {
            finish();
        } else if (Arrays.asList(photos).contains(null)) {
            ToastUtils.showShort("请拍摄三张照片");
        } else {
            viewModel.upload(this, getIntent().getStringExtra("studentId"), Arrays.asList(photos));
        }
    }

    /** The camera writes the photo into a new file in the external cache, shared through the FileProvider. */
    private void take(int slot) {
        // A timestamped name gives each capture its own file, so retaking one slot does not
        // overwrite a photo already stored in another.
        taking = new File(getExternalCacheDir(), "caiji_" + System.currentTimeMillis() + ".jpg");
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT,
                FileProvider.getUriForFile(this, "com.obleno.zxzz.fileProvider", taking))
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION), slot);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture leaves its slot unchanged. Request codes above 2 are not camera
        // slots and would index past the end of photos.
        if (resultCode != RESULT_OK || requestCode > 2) {
            return;
        }
        photos[requestCode] = taking;
        // The request code picks the preview view by the same index; for example, code 1 loads the
        // file into zhengmianImg1.
        Glide.with(this).load(taking).into(new ImageView[]{zhengmianImg, zhengmianImg1, zhengmianImg2}[requestCode]);
    }
}
