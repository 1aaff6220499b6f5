package com.obleno.zxzz.adapter.recycler;

import android.content.Context;

import com.obleno.zxzz.bean.response.GongGaoListResponse;

import java.util.List;

/**
 * The rows of a notice search: the same as the notice list's.
 */
public class GongGaoSearchAdapter extends GongGaoListAdapter {
    public GongGaoSearchAdapter(Context context, List<GongGaoListResponse.ListBean> list) {
        super(context, list);
    }
}
