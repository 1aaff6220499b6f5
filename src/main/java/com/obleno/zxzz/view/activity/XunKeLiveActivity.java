/*
 * Plays a live video stream whose address comes from the launching Intent under "url", and asks
 * the user to confirm before leaving. On confirm, XunKeViewModel is asked to close the stream
 * named by the "sipId" extra; the screen finishes only when the view model's close LiveData
 * delivers a value. Playback starts in initView, is paused in onPause, restarted in onResume and
 * stopped in onDestroy. initListener relies on initViewModel having already set xunKeViewModel.
 */
package com.obleno.zxzz.view.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.obleno.zxzz.R;
import com.obleno.zxzz.base.BaseActivity;
import com.obleno.zxzz.bean.response.CloseStremRsp;
import com.obleno.zxzz.viewmodel.XunKeViewModel;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

public class XunKeLiveActivity extends BaseActivity {


    /**
     * Assigned only in initViewModel; initListener and the confirm button both dereference it.
     */
    private XunKeViewModel xunKeViewModel;

    PLVideoTextureView videoPlayer;
    private OrientationUtils orientationUtils;
    ImageView close;
    /**
     * Stream identifier from the Intent, handed back to the view model when the stream is closed;
     * getStringExtra yields null when the extra is absent.
     */
    private String sipId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xun_ke_live);
        initView();
        initListener();
    }

    private void initView() {
        videoPlayer = findViewById(R.id.PLVideoTextureView);
        close = findViewById(R.id.close);

        String videoUrl = getIntent().getStringExtra("url");
        sipId = getIntent().getStringExtra("sipId");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog();
            }
        });

        videoPlayer.setDisplayAspectRatio(2);
        // Rotates the displayed picture by 270 degrees before the path is set and playback begins.
        videoPlayer.setDisplayOrientation(270);

        videoPlayer.setVideoPath(videoUrl);
        videoPlayer.start();

    }

    private void initListener() {


        // The response body is never inspected: any value posted here finishes the screen.
        xunKeViewModel.getCloseLiveData().observe(this, new Observer<CloseStremRsp>() {
            @Override
            public void onChanged(CloseStremRsp rsp) {
                finish();
            }
        });
    }

    @Override
    protected ViewModel initViewModel() {
        xunKeViewModel = ViewModelProviders.of(this).get(XunKeViewModel.class);

        return xunKeViewModel;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Plays again what onPause paused, as when the app comes back from the background.
        videoPlayer.start();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // onResume starts playback again.
        videoPlayer.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends playback for good, unlike the pause in onPause that onResume undoes.
        videoPlayer.stopPlayback();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never closes the screen directly; it goes through the same
        // confirmation as the close icon.
        showDialog();
    }

    /**
     * Builds a new dialog on each call; cancel only dismisses, while confirm also sends the close
     * request.
     */
    public void showDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage("您确定要退出吗？");
        alertDialogBuilder.setPositiveButton("确认", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // finish is not called here; the screen closes from the observer in initListener
                // once the view model posts a response.
                xunKeViewModel.closeStrem(XunKeLiveActivity.this, sipId);
                dialog.dismiss();
            }
        });
        alertDialogBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertDialogBuilder.show();
    }
}
