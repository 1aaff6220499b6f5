/*
 * Tells AddressAdapter how to read an area item: its area name becomes the row text and isSelect
 * gives its selected state.
 */
package com.obleno.zxzz.adapter.recycler;

import android.content.Context;

import com.obleno.zxzz.bean.response.QuBean;

import java.util.List;

/**
 * The area picker's column of areas.
 */
public class QuAdapter extends AddressAdapter<QuBean.DataBean> {
    public QuAdapter(Context context, List<QuBean.DataBean> list) {
        super(context, list);
    }

    @Override
    String name(QuBean.DataBean item) {
        return item.getAreaName();
    }

    @Override
    boolean selected(QuBean.DataBean item) {
        return item.isSelect();
    }
}
