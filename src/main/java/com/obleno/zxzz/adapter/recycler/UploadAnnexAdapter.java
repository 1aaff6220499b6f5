/*
 * Lists attached file names, one row per string in files, each with a name view and a delete view.
 * onBindViewHolder gives both views click handlers that pass the row's position to the listener
 * set through setOnItemClickListener: the delete view calls onDeleteClick and the name view calls
 * onClickFile. With no listener set, taps do nothing.
 */
package com.obleno.zxzz.adapter.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obleno.zxzz.R;

import java.util.List;

/**

 类说明：  里面是条目的相关信息--以及回调接口的监听

 */
public class UploadAnnexAdapter extends  RecyclerView.Adapter<UploadAnnexAdapter.MyHolder> {

    private Context context;
    private List<String> files;
    private OnItemClickListener listener;


    /**
     * files is kept as the caller's list, not copied, so removing an entry there and rebinding
     * updates the rows.
     */
    public UploadAnnexAdapter(Context context, List<String> files) {
        this.context = context;
        this.files = files;
    }

    // onCreateViewHolder 加载视图
    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.layout_annex, parent,false);
        return new MyHolder(view);
    }

    // onBindViewHolder 绑定数据，并设置点击监听
    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        holder.filename.setText(files.get(position));
        // Both handlers capture the position of this bind, so after files changes a row keeps
        // reporting its old index until it is bound again.
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null){
                    listener.onDeleteClick(position);
                }
            }
        });
        holder.filename.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null){
                    listener.onClickFile(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // files must not be null here: size() is called with no check.
        return files.size();
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        private final TextView filename;// 文件名字
        private final TextView delete;// 删除操作

        public MyHolder(View view) {  // MyHolder构造函数
            super(view);
            // 实例化
            filename = view.findViewById(R.id.fileName);
            delete = view.findViewById(R.id.delete);
        }
    }

    /*
       设置回调接口监听，用于处理点击删除或者预览哪一个条目
         */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /*
    回调监听接口 用于描述具体的操作，点击删除或者预览哪一个条目
    * */
    public interface OnItemClickListener{
        void onDeleteClick(int position);
        void onClickFile(int position);
    }
}
