/*
 * Tells AddressAdapter how to read a city item: its city name becomes the row text and isSelect
 * gives its selected state.
 */
package com.obleno.zxzz.adapter.recycler;

import android.content.Context;

import com.obleno.zxzz.bean.response.ShiBean;

import java.util.List;

/**
 * The area picker's column of cities.
 */
public class ShiAdapter extends AddressAdapter<ShiBean.DataBean> {
    public ShiAdapter(Context context, List<ShiBean.DataBean> list) {
        super(context, list);
    }

    @Override
    String name(ShiBean.DataBean item) {
        return item.getCityName();
    }

    @Override
    boolean selected(ShiBean.DataBean item) {
        return item.isSelect();
    }
}
