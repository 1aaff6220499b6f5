/*
 * Lists news entries in a RecyclerView, filling each row with the title, a center-cropped cover
 * image, the organization name and a relative publish time. The bound position is stored as the
 * row's tag, so the click handler set up in onCreateViewHolder can pass it to the
 * OnItemClickListener when one is registered. The relative time goes through two static helpers:
 * the publish timestamp is formatted to a date string, getDateByString parses it back, and
 * getShortTime turns the gap to now into a coarse age label.
 */
package com.obleno.zxzz.adapter.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.obleno.zxzz.R;
import com.obleno.zxzz.bean.response.NewsResponse;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class NewsHomeAdapter extends RecyclerView.Adapter<NewsHomeAdapter.NewsViewHolder> {

    private List<NewsResponse.ListBean> list;
    private Context context;
    private OnItemClickListener listener;

    public NewsHomeAdapter(Context context, List<NewsResponse.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_home_news, parent, false);

        inflate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.itemClick((int) view.getTag());
                }
            }
        });

        return new NewsViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(NewsViewHolder holder, int position) {

        holder.title.setText(list.get(position).getNewsTitle());

        Glide.with(context).load(list.get(position).getCoverImage()).centerCrop().into(holder.image);

        holder.jigou.setText(list.get(position).getOrganizeName());

        // getNewsPublishTime is multiplied by 1000, so it is read as seconds since the epoch. The
        // formatted string must match the yyyy-MM-dd HH:mm:ss pattern that getDateByString parses,
        // or getShortTime returns null.
        holder.time.setText(getShortTime(TimeUtils.millis2String(list.get(position).getNewsPublishTime() * 1000L)));

        holder.itemView.setTag(position);

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    // 格式化时间, ，几秒、几分钟、几小时、几天、几年
    public static String getShortTime(String time) {
        long nowtime = Calendar.getInstance().getTimeInMillis();

        Date showtimeDate = getDateByString(time);

        // Null or unparseable input yields null rather than a label.
        if (null == showtimeDate) {
            return null;

        }

        long showtimetime = showtimeDate.getTime();

        // Age in whole seconds; the thresholds below are also in seconds, each being a millisecond
        // constant divided by 1000.
        long showtimetimeyushu = (nowtime - showtimetime) / 1000;

        final long year = 1000L * 60 * 60 * 24 * 365;
        final long day = 1000 * 60 * 60 * 24;
        final long hour = 1000 * 60 * 60;

        String timeshowStr = "";


        // Each branch uses a strict greater-than, so a gap exactly equal to a unit falls to the
        // next smaller unit: 3600 seconds gives 60 minutes, while 7200 gives 2 hours. Years count
        // as 365 days.
        if (showtimetimeyushu > year / 1000) {
            timeshowStr = (int) (showtimetimeyushu / (year / 1000)) + "年前";


        } else {

            if (showtimetimeyushu > (day / 1000)) {

                timeshowStr = (int) (showtimetimeyushu / (day / 1000)) + "天前";
            } else {

                if (showtimetimeyushu > (hour / 1000)) {

                    timeshowStr = (int) (showtimetimeyushu / (hour / 1000)) + "小时前";
                } else {

                    if (showtimetimeyushu > 60) {


                        timeshowStr = (int) (showtimetimeyushu / 60) + "分前";

                    } else {

                        if (showtimetimeyushu > 1) {

                            timeshowStr = showtimetimeyushu + "秒前";
                        } else {

                            // A gap of 0 or 1 second, or a negative gap from a time later than
                            // now, shows as one second.
                            timeshowStr = "1秒前";

                        }


                    }
                }

            }

        }


        return timeshowStr;


    }


    public static Date getDateByString(String timestring) {
        Date date = null;

        if (timestring == null) return null;
        // A parse failure is printed and leaves date null, so callers must handle a null result.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        try {
            date = simpleDateFormat.parse(timestring);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date;
    }

    static class NewsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.image)
        RoundedImageView image;
        @BindView(R.id.jigou)
        TextView jigou;
        @BindView(R.id.time)
        TextView time;

        public NewsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemClickListner(OnItemClickListener l) {
        this.listener = l;
    }

    public interface OnItemClickListener {
        void itemClick(int position);
    }

}
