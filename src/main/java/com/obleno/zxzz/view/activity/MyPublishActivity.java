/*
 * Shows the homework this user has published as a paged list with pull-to-refresh, inline video in
 * the rows, and deletion after a confirmation dialog. onCreate binds the views, then initView
 * builds the adapter and the video helper. initListener wires the scroll, refresh and LiveData
 * observers, and initData asks the view model for the current page. Responses come back through
 * the view model's LiveData, which sets page and totalPage and fills mlist, the list the adapter
 * reads. The scroll listeners raise page and request the next page while page is below totalPage.
 * A playing video that scrolls off screen shrinks to a small window and returns to normal when its
 * row is visible again.
 */
package com.obleno.zxzz.view.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPUtils;
import com.obleno.zxzz.R;
import com.obleno.zxzz.adapter.recycler.MyPublishAdapter;
import com.obleno.zxzz.base.BaseActivity;
import com.obleno.zxzz.bean.response.DeleteHomeWorkRsp;
import com.obleno.zxzz.bean.response.MyPublishRsp;
import com.obleno.zxzz.callback.EndlessRecyclerOnScrollListener;
import com.obleno.zxzz.viewmodel.MyPublishViewModel;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.GSYVideoHelper;
import com.shuyu.gsyvideoplayer.video.NormalGSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

public class MyPublishActivity extends BaseActivity {

    @BindView(R.id.imageView2)
    ImageView imageView2;
    @BindView(R.id.textView6)
    TextView textView6;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.swipRefresh)
    SwipeRefreshLayout swipRefresh;
    @BindView(R.id.video_full_container)
    FrameLayout videoFullContainer;
    @BindView(R.id.empty)
    LinearLayout empty;
    /**
     * 1-based page last requested; the list observer overwrites it with the page number the
     * response reports.
     */
    private int page = 1;
    private MyPublishViewModel viewModel;
    /**
     * Page count from the last response. It is zero until the first page arrives, so a load-more
     * before then sees 1 < 0 as false and only sets the footer state to 3.
     */
    private int totalPage;
    /**
     * The same list instance is handed to MyPublishAdapter, so every change here must be followed
     * by a notify call before the adapter draws again.
     */
    private List<MyPublishRsp.DataBean.ListBean> mlist = new ArrayList<>();
    private MyPublishAdapter myPublishAdapter;
    private LinearLayoutManager linearLayoutManager;
    private GSYVideoHelper smallVideoHelper;
    private GSYVideoHelper.GSYVideoHelperBuilder gsySmallVideoHelperBuilder;
    /**
     * Adapter positions of the first and last visible rows, refreshed in onScrolled and read by
     * onQuitSmallWidget to tell whether the playing row is still on screen.
     */
    private int firstVisibleItem;
    private int lastVisibleItem;
    /**
     * Row chosen in the delete dialog. It is removed from mlist only when the delete response
     * arrives; kept as the row, not its position, which a refresh or a new screen changes.
     */
    private MyPublishRsp.DataBean.ListBean deleted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_publish);
        ButterKnife.bind(this);
        initView();
        initListener();
        initData();
    }

    private void initView() {
        textView6.setText("我的发布");
        linearLayoutManager=new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false);
        recycler.setLayoutManager(linearLayoutManager);
        myPublishAdapter = new MyPublishAdapter(this, mlist);
        // The adapter reports the tapped row's position; the row is saved at once, and the request
        // is sent only if the positive button is pressed.
        myPublishAdapter.setDeleteClickListener(new MyPublishAdapter.DeleteClickListener() {
            @Override
            public void delete(final int position) {
                deleted = mlist.get(position);
                AlertDialog.Builder   builder = new AlertDialog.Builder(MyPublishActivity.this);
                builder.setTitle("删除作业");
                builder.setMessage("您确定删除作业吗？");

                builder.setNegativeButton("取消", new DialogInterface.OnClickListener(){
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                builder.setPositiveButton("确定", new DialogInterface.OnClickListener(){
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The delete result arrives later through getDeleteHomeWork, whose
                        // observer removes the saved row.
                        viewModel.deleteHomeWork(MyPublishActivity.this, mlist.get(position).getExchangeId());
                        dialog.dismiss();
                    }
                });
                builder.show();

            }
        });
        recycler.setAdapter(myPublishAdapter);
        // One player instance serves every row; the adapter receives the helper and its builder so
        // it can start playback inside a row.
        smallVideoHelper = new GSYVideoHelper(getContext(), new NormalGSYVideoPlayer(getContext()));
        smallVideoHelper.setFullViewContainer(videoFullContainer);
        gsySmallVideoHelperBuilder = new GSYVideoHelper.GSYVideoHelperBuilder();
        // These options apply to every video the helper plays: fullscreen hides the action and
        // status bars, can be locked, stays in landscape, and playback caches while it plays.
        gsySmallVideoHelperBuilder
                .setHideActionBar(true)
                .setHideStatusBar(true)
                .setNeedLockFull(true)
                .setCacheWithPlay(true)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(true)
                .setLockLand(true)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        Debuger.printfLog("Duration " + smallVideoHelper.getGsyVideoPlayer().getDuration() + " CurrentPosition " + smallVideoHelper.getGsyVideoPlayer().getCurrentPositionWhenPlaying());
                    }

                    @Override
                    public void onQuitSmallWidget(String url, Object... objects) {
                        super.onQuitSmallWidget(url, objects);
                        //大于0说明有播放
                        if (smallVideoHelper.getPlayPosition() >= 0
                                && smallVideoHelper.getPlayTAG().equals("RecyclerView2List")) {
                            //当前播放的位置
                            int position = smallVideoHelper.getPlayPosition();
                            //不可视的是时候
                            if ((position < firstVisibleItem || position > lastVisibleItem)) {
                                //释放掉视频
                                smallVideoHelper.releaseVideoPlayer();
                                // All rows are redrawn so the row that held the released player is
                                // bound again.
                                myPublishAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
        smallVideoHelper.setGsyVideoOptionBuilder(gsySmallVideoHelperBuilder);
        myPublishAdapter.setVideoHelper(smallVideoHelper,gsySmallVideoHelperBuilder);

    }

    private void initListener() {
        imageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        swipRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at page 1 and clears the list, telling the adapter, so
                // no row of the old list can be touched while the first page is on its way.
                page = 1;
                mlist.clear();
                myPublishAdapter.notifyDataSetChanged();
                initData();
            }
        });
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager= (LinearLayoutManager) recyclerView.getLayoutManager();
                // Loads the next page once scrolling stops with the last row fully visible. For
                // example, with page 2 of 3, page becomes 3, the footer is set to state 1 and page
                // 3 is requested; with page 3 of 3 only state 3 is set.
                if (newState==RecyclerView.SCROLL_STATE_IDLE&&layoutManager.findLastCompletelyVisibleItemPosition()==layoutManager.getItemCount()-1){
                    if (page<totalPage){
                        page++;
                        myPublishAdapter.setLoadState(1);
                        initData();
                    }else{
                        myPublishAdapter.setLoadState(3);
                    }
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The visible range is cached here for the checks below and for onQuitSmallWidget.
                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                Debuger.printfLog("firstVisibleItem " + firstVisibleItem + " lastVisibleItem " + lastVisibleItem);
                //大于0说明有播放
                if (smallVideoHelper.getPlayPosition() >= 0
                        && smallVideoHelper.getPlayTAG().equals("RecyclerView2List")) {
                    //当前播放的位置
                    int position = smallVideoHelper.getPlayPosition();
                    if (position >= firstVisibleItem && position <= lastVisibleItem) {
                        //回到可视范围时恢复正常窗口
                        if (smallVideoHelper.isSmall()) {
                            smallVideoHelper.smallVideoToNormal();
                        }
                    } else if (!smallVideoHelper.isSmall() && !smallVideoHelper.isFull()) {
                        //划出屏幕时显示小窗口
                        int size = CommonUtil.dip2px(getContext(), 150);
                        // The small window is a 150dp square, converted to pixels for the screen
                        // density.
                        smallVideoHelper.showSmallVideo(new Point(size, size), true, true);
                    }
                }
            }
        });
        // A second listener runs the same page < totalPage check through
        // EndlessRecyclerOnScrollListener; here the footer state is set before page is raised.
        recycler.addOnScrollListener(new EndlessRecyclerOnScrollListener() {

            @Override
            public void onLoadMore() {
                if (page<totalPage){
                    myPublishAdapter.setLoadState(1);
                    page++;
                    initData();
                }else{
                    myPublishAdapter.setLoadState(3);
                }
            }
        });
        // Later pages are appended; a first page replaces the list, so a page that a recreated
        // screen receives again is not shown twice.
        viewModel.getLiveData().observe(this, new Observer<MyPublishRsp>() {
            @Override
            public void onChanged(MyPublishRsp myPublishRsp) {
                // page comes from the response rather than the request, so it matches the page
                // actually loaded; totalPage bounds the later load-more checks.
                page = myPublishRsp.getData().getPage();
                totalPage = myPublishRsp.getData().getTotalPage();
                if (page == 1) {
                    mlist.clear();
                }
                mlist.addAll(myPublishRsp.getData().getList());
                myPublishAdapter.notifyDataSetChanged();
                // showEmpty runs after the list changes so the empty view matches the new size;
                // then the footer goes to state 2 and the refresh spinner stops.
                showEmpty();
                myPublishAdapter.setLoadState(2);
                swipRefresh.setRefreshing(false);
            }
        });
        viewModel.getDeleteHomeWork().observe(this, new Observer<DeleteHomeWorkRsp>() {
            @Override
            public void onChanged(DeleteHomeWorkRsp deleteHomeWorkRsp) {
                // Removes the row saved when the dialog was opened; none if it is no longer listed.
                mlist.remove(deleted);
                myPublishAdapter.notifyDataSetChanged();
            }
        });

    }

    private void initData() {
        // Asks for the current page, 10 rows per page, for the id stored in preferences under
        // Teacher_ID; the result comes back through getLiveData, not as a return value.
        viewModel.getPublishList(this, page, 0, SPUtils.getInstance().getString("Teacher_ID"),10);
    }

    @Override
    protected ViewModel initViewModel() {
        // The view model is scoped to this activity, so it and its LiveData survive a
        // configuration change and deliver the last value to the new observers.
        viewModel = ViewModelProviders.of(this).get(MyPublishViewModel.class);
        return viewModel;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the helper's player and then any video the manager still holds, so playback
        // stops when the screen closes.
        smallVideoHelper.releaseVideoPlayer();
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void showEmpty() {
        // The list shows when it has rows and the empty view shows otherwise; INVISIBLE keeps each
        // view's layout space.
        if (mlist.size()>0){
            swipRefresh.setVisibility(View.VISIBLE);
            empty.setVisibility(View.INVISIBLE);
        }else{
            swipRefresh.setVisibility(View.INVISIBLE);
            empty.setVisibility(View.VISIBLE);
        }
    }

}
