package com.obleno.zxzz.adapter.recycler;

import android.content.Context;

import com.obleno.zxzz.bean.response.JiaoLiuHomeRsp;

import java.util.List;

/**
 * The exchange feeds' posts, as MyPublishAdapter shows them; with a follow listener set, each row
 * also has a follow toggle for its publisher.
 */
public class JiaoLiuFaxianAdapter extends MyPublishAdapter {

    public JiaoLiuFaxianAdapter(Context context, List<JiaoLiuHomeRsp.ListBean> list) {
        super(context, list);
    }

    public void setOnGuanZhuClick(OnGuanZhuClickListener listener) {
        rows.onFollow = listener::guanzhuClick;
    }

    public interface OnGuanZhuClickListener {
        void guanzhuClick(int position);
    }
}
