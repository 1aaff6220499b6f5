package com.obleno.zxzz.adapter.recycler;

import android.content.Context;

import com.obleno.zxzz.bean.response.NewsDetialResponse;

import java.util.List;

/**
 * The latest activity's attached files: the same rows as a news item's.
 */
public class LatesActiveFileAdapter extends FileAdapter {
    public LatesActiveFileAdapter(Context context, List<NewsDetialResponse.DataBean.FileListBean> list) {
        super(context, list);
    }
}
