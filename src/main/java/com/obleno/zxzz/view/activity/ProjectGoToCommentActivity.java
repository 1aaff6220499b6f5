/*
 * Lets the user write a comment on a training item: a satisfaction choice, free text, and one to
 * six pictures picked with the Boxing picker. Choosing a satisfaction reveals the text area and
 * the confirm button. Confirm starts a chain that uploads the pictures one by one. QiNiuUploadImg
 * asks the view model for an upload token, the token observer uploads the picture at index num,
 * and each success stores the returned URL, advances num and calls QiNiuUploadImg again. Once
 * every picture has a URL, the comment is submitted, and a successful answer closes the screen.
 */
package com.obleno.zxzz.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obleno.uj_edcation.databinding.ActivityProjectCommentEditorBinding;
import com.obleno.zxzz.R;
import com.obleno.zxzz.adapter.recycler.FuJianAdapter;
import com.obleno.zxzz.base.BaseActivity;
import com.obleno.zxzz.bean.response.GoToCommentRsp;
import com.obleno.zxzz.bean.response.QiniuTokenRsp;
import com.obleno.zxzz.utils.BitmapUtils;
import com.obleno.zxzz.utils.QiNiuUploadManager;
import com.obleno.zxzz.viewmodel.ProjectGoToCommentViewModel;
import com.qiniu.android.http.ResponseInfo;

import java.util.ArrayList;
import java.util.List;

public class ProjectGoToCommentActivity extends BaseActivity implements View.OnClickListener{

    private ActivityProjectCommentEditorBinding binding;
    private ImageView back;
    private TextView title;
    private ProjectGoToCommentViewModel viewModel;
    private FuJianAdapter fuJianAdapter;
    /**
     * Pictures currently chosen; each picker result replaces them, delete taps remove them, and
     * the upload chain reads them by index.
     */
    private List<BaseMedia> list=new ArrayList<>();
    /**
     * Request code passed to the picker.
     */
    public static final int REQUEST_CODE = 10002;
    private String trainItemId;
    /**
     * Stays 0 until a radio button is chosen; rb11 to rb14 store 3, 2, 1 and 0, the same codes
     * ProjectCommentDetailActivity turns back into labels.
     */
    private int trainItemUserSatisfaction;
    /**
     * Null when the launching intent carries no such extra; it is passed unchanged to the submit
     * call.
     */
    private String trainItemCommentId;
    private int num; //图片循环参数
    private List<String> imgList=new ArrayList<>(); //图片集合

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProjectCommentEditorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        initPictures();
        setListener();
    }

    private void initView(){
        trainItemId = getIntent().getStringExtra("trainItemId");
        trainItemCommentId = getIntent().getStringExtra("trainItemCommentId");
        back=findViewById(R.id.imageView2);
        title=findViewById(R.id.textView6);
        title.setText("我的评论");
        binding.radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                int id = binding.radiogroup.getCheckedRadioButtonId();
                RadioButton radioButton = findViewById(id);
                switch (radioButton.getId()) {
                    case R.id.rb11:
                        trainItemUserSatisfaction = 3;
                        // Nothing in this activity hides the panel or the confirm button again, so
                        // a later change of choice only updates the stored code.
                        if (binding.llView.getVisibility() == View.GONE) {
                            binding.llView.setVisibility(View.VISIBLE);
                            binding.btnConfirm.setVisibility(View.VISIBLE);
                        }
                        break;
                    case R.id.rb12:
                        trainItemUserSatisfaction = 2;
                        if (binding.llView.getVisibility() == View.GONE) {
                            binding.llView.setVisibility(View.VISIBLE);
                            binding.btnConfirm.setVisibility(View.VISIBLE);
                        }
                        break;
                    case R.id.rb13:
                        trainItemUserSatisfaction = 1;
                        if (binding.llView.getVisibility() == View.GONE) {
                            binding.llView.setVisibility(View.VISIBLE);
                            binding.btnConfirm.setVisibility(View.VISIBLE);
                        }
                        break;
                    case R.id.rb14:
                        trainItemUserSatisfaction = 0;
                        if (binding.llView.getVisibility() == View.GONE) {
                            binding.llView.setVisibility(View.VISIBLE);
                            binding.btnConfirm.setVisibility(View.VISIBLE);
                        }
                        break;
                        default:break;
                }
            }
        });

        binding.edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter shows the full text length after every edit.
                binding.tvNum.setText(""+binding.edit.getText().length());
            }
        });
    }



    private void initPictures(){
        //图片数据初始化
        binding.fujianRecyler.setLayoutManager(new GridLayoutManager(getContext(),3,GridLayoutManager.VERTICAL,false));
        final BoxingConfig config = new BoxingConfig(BoxingConfig.Mode.MULTI_IMG);
        // The maximum is worked out once, while list is still empty, so every pick allows 6.
        // Because a pick replaces the list rather than adding to it, the picker never brings the
        // selection above 6.
        config.needCamera(R.mipmap.ic_boxing_camera_white).needGif().withMaxCount(6-list.size())
                .withMediaPlaceHolderRes(R.mipmap.ic_boxing_default_image)
                .withAlbumPlaceHolderRes(R.mipmap.ic_boxing_default_image);
        fuJianAdapter = new FuJianAdapter(getContext(),list);
        fuJianAdapter.setImageClickListener(new FuJianAdapter.ImageClickListener() {
            @Override
            public void onImageClick() {

            }

            @Override
            public void onDelete(int pos) {
                // Removing by position shifts later pictures down; the full refresh lets the
                // adapter redraw with the new positions.
                list.remove(pos);
                fuJianAdapter.notifyDataSetChanged();
            }

            @Override
            public void onAddClick() {
                // The picker opens only from onGranted; the rationale and denial callbacks do
                // nothing, so a refused permission leaves the screen unchanged.
                PermissionUtils.permission("android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA")
                        .rationale(new PermissionUtils.OnRationaleListener() {
                            @Override
                            public void rationale(com.blankj.utilcode.util.UtilsTransActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                            }
                        }).callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        Boxing.of(config).withIntent(ProjectGoToCommentActivity.this, BoxingActivity.class).start(ProjectGoToCommentActivity.this, REQUEST_CODE);
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {

                    }
                }).request();

            }
        });
        binding.fujianRecyler.setAdapter(fuJianAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //Boxing.getResult(data)单个图片返回List.get(0), 在不同的选择模式Result不一样
        final ArrayList<BaseMedia> medias = Boxing.getResult(data);
        // A null result leaves the current selection untouched; any returned result carrying media
        // replaces it.
        if (medias == null) return;
        list.clear();
        list.addAll(medias);
        // Logs only the first chosen path.
        LogUtils.e(medias.get(0).getPath());
        fuJianAdapter.notifyDataSetChanged();
    }

    private void setListener(){
        back.setOnClickListener(this);
        binding.btnConfirm.setOnClickListener(this);
        viewModel.getQiniuTokenLiveData().observe(this, new Observer<QiniuTokenRsp>() {
            @Override
            public void onChanged(QiniuTokenRsp qiniuTokenRsp) {
                // Each token answer triggers one upload, of the picture at index num; an error
                // code or a null token ends the chain without uploading.
                if (qiniuTokenRsp.getErrCode()==0){
                    if (qiniuTokenRsp.getData().getToken() != null) {
                        // The chosen path goes through BitmapUtils.getimage, and the string it
                        // returns is what gets uploaded.
                        String img = BitmapUtils.getimage(list.get(num).getPath());
                        QiNiuUploadManager.upload(
                                ProjectGoToCommentActivity.this,
                                img,
                                qiniuTokenRsp.getData().getToken(),
                                0,
                                false, new QiNiuUploadManager.UploadCallBack() {
                                    @Override
                                    public void success(String url) {
                                        // num advances before QiNiuUploadImg runs, so the next
                                        // token uploads the next picture. With 3 pictures, confirm
                                        // finds 0 of 3 URLs and asks for a token. Picture 0
                                        // uploads, num becomes 1 with 1 URL, and so on until 3
                                        // URLs match 3 pictures and the comment is submitted.
                                        num = num + 1;
                                        imgList.add(url);
                                        QiNiuUploadImg();
                                    }
                                    @Override
                                    public void fail(String key, ResponseInfo info) {
                                        // A failure only shows the error and requests no new
                                        // token, so the chain stops with num and imgList holding
                                        // partial progress until confirm resets them.
                                        ToastUtils.showShort(info.error);
                                    }
                                });
                    }
                }
            }
        });
        viewModel.getLiveData().observe(this, new Observer<GoToCommentRsp>() {
            @Override
            public void onChanged(GoToCommentRsp rsp) {
                // Any other error code leaves the screen open, so the user can confirm again.
                if (rsp.getErrCode()==0){
                    ToastUtils.showShort("评论提交成功");
                    finish();
                }
            }
        });
    }

    /**
     * Chooses the next step of the upload chain: submit once every picture has a URL, otherwise
     * request a token for the picture at num.
     */
    private void QiNiuUploadImg() {
        // The end test compares counts, so list must keep its size while uploads run; each
        // completed step adds exactly one URL.
        if (imgList.size() == list.size()) {
            Log.e("评价图片上传完成", imgList.toString());
            // Submits the satisfaction code, the current text and all uploaded URLs, in picture
            // order.
            viewModel.getProjectGoToComment(ProjectGoToCommentActivity.this,trainItemCommentId, trainItemId, trainItemUserSatisfaction, binding.edit.getText().toString(),imgList);
        } else {
            viewModel.getQiNiuToken(ProjectGoToCommentActivity.this);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.imageView2:
                finish();
                break;
            case R.id.btn_confirm:
                // At least one picture is required, so a submitted comment always carries one URL
                // or more.
                if (list.size() == 0) {
                    ToastUtils.showShort("请先选择图片");
                    return;
                }
                // Resetting both before starting makes a confirm after a failed upload restart
                // from the first picture instead of keeping partial URLs.
                num = 0;//图片循环参数
                imgList.clear();
                QiNiuUploadImg();
                break;
                default:break;
        }
    }

    @Override
    protected ViewModel initViewModel() {
        // Activity-scoped view model; both observers and the token and submit calls use this
        // instance, so it must be assigned before setListener runs.
        viewModel= ViewModelProviders.of(this).get(ProjectGoToCommentViewModel.class);
        return viewModel;
    }
}
