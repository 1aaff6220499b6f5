/*
 * Shows the images of one published item in a RecyclerView, loading each file URL into a rounded
 * image with Glide. onBindViewHolder stores the adapter position as the item view's tag. The click
 * handler installed in onCreateViewHolder reads that tag and opens PhotoViewActivity with every
 * image URL and the tapped index, so a view must be bound before it can be clicked.
 */
package com.obleno.zxzz.adapter.recycler;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obleno.zxzz.R;
import com.obleno.zxzz.bean.response.MyPublishRsp;
import com.obleno.zxzz.view.activity.PhotoViewActivity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class MyPublishDetialImgAdapter extends RecyclerView.Adapter<MyPublishDetialImgAdapter.JiaoLiuImgHolder> {
    private Context context;
    private List<MyPublishRsp.DataBean.ListBean.FileListBean> list;
    private ItemClickListener listener;
    /**
     * Reused buffer of image URLs handed to the photo viewer; it is cleared and refilled on every
     * click so that it matches the list at the moment of the tap.
     */
    private  ArrayList<String> extriList=new ArrayList<>();

    public MyPublishDetialImgAdapter(Context context, List<MyPublishRsp.DataBean.ListBean.FileListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public JiaoLiuImgHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_jiao_liu_img, viewGroup, false);

        inflate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                extriList.clear();
                for (MyPublishRsp.DataBean.ListBean.FileListBean fileListBean : list) {
                    extriList.add(fileListBean.getExchangeFileUrl());
                }
                // The extras are the full URL list under imgs and the tapped position under
                // position; for example, tapping the third of five images sends five URLs and 2.
                context.startActivity(new Intent(context, PhotoViewActivity.class).putStringArrayListExtra("imgs",extriList)
                        .putExtra("position", (int) view.getTag()));
            }
        });
        return new JiaoLiuImgHolder(inflate);
    }

    @Override
    public void onBindViewHolder(JiaoLiuImgHolder jiaoLiuImgHolder, int position) {
        Glide.with(context).load(list.get(position).getExchangeFileUrl()).into(jiaoLiuImgHolder.img);
        jiaoLiuImgHolder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class JiaoLiuImgHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img)
        RoundedImageView img;

        public JiaoLiuImgHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface ItemClickListener {
        void ItemClick(int position);
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }
}
