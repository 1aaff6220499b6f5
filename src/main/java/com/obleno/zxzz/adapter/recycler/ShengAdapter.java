/*
 * Tells AddressAdapter how to read a province item: its province name becomes the row text and
 * isSelect gives its selected state.
 */
package com.obleno.zxzz.adapter.recycler;

import android.content.Context;

import com.obleno.zxzz.bean.response.ShengBean;

import java.util.List;

/**
 * The area picker's column of provinces.
 */
public class ShengAdapter extends AddressAdapter<ShengBean.DataBean> {
    public ShengAdapter(Context context, List<ShengBean.DataBean> list) {
        super(context, list);
    }

    @Override
    String name(ShengBean.DataBean item) {
        return item.getProvinceName();
    }

    @Override
    boolean selected(ShengBean.DataBean item) {
        return item.isSelect();
    }
}
