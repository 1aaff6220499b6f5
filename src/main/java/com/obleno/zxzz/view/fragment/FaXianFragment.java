/*
 * A vertical feed of posts that loads more pages as you scroll, refreshes on a pull gesture, plays
 * videos inline and lets you follow a post's publisher. onCreateView binds the views, then
 * initView builds the adapter and one shared GSYVideoHelper, then initListener wires the refresh,
 * scroll and click handlers and the two LiveData observers, and then getData asks for the first
 * page. Each page response is appended to mList, which the adapter also renders. Scrolling tracks
 * the visible range, so a playing video that leaves the screen moves into a floating small window
 * and returns when its row is visible again. A follow tap saves the publisher and their follow
 * state, and the follow response uses these to flip the state on that publisher's rows.
 */
package com.obleno.zxzz.view.fragment;

import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obleno.zxzz.R;
import com.obleno.zxzz.adapter.recycler.JiaoLiuFaxianAdapter;
import com.obleno.zxzz.base.BaseFragment;
import com.obleno.zxzz.bean.request.JiaoLiuHomeRequest;
import com.obleno.zxzz.bean.response.GuanzhuRsp;
import com.obleno.zxzz.bean.response.JiaoLiuHomeRsp;
import com.obleno.zxzz.view.activity.MainActivity;
import com.obleno.zxzz.viewmodel.GuanZhuViewModel;
import com.obleno.zxzz.viewmodel.JiaoLiuViewModel;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.GSYVideoHelper;
import com.shuyu.gsyvideoplayer.video.NormalGSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

public class FaXianFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.swipRefresh)
    SwipeRefreshLayout swipRefresh;

    private LinearLayoutManager linearLayoutManager;
    private JiaoLiuFaxianAdapter faXianAdapter;
    /**
     * Handed to the adapter and changed in place; every change is followed by notifyDataSetChanged
     * so the rows match the list.
     */
    private List<JiaoLiuHomeRsp.ListBean> mList = new ArrayList<>();
    /**
     * Current page number. Load-more raises it, refresh resets it to 1, and each response
     * overwrites it with the page the server reports.
     */
    private int page = 1;
    /**
     * Page count reported by the last response; load-more stops asking once page reaches it.
     */
    private int totalPage;
    @BindView(R.id.empty)
    LinearLayout empty;
    private String focusUserId;
    private int focusState;
    private GuanZhuViewModel guanZhuViewModel;
    /**
     * Returned from initViewModelList and filled by it, holding both view models.
     */
    private List<ViewModel> viewModels = new ArrayList<>();

    public FaXianFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment FaXianFragment.
     */
    public static FaXianFragment newInstance(String param1, String param2) {
        FaXianFragment fragment = new FaXianFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected List<ViewModel> initViewModelList() {
        // Both view models are scoped to this fragment, and initListener's observers and getData
        // depend on them being set here.
        guanZhuViewModel = ViewModelProviders.of(this).get(GuanZhuViewModel.class);
        jiaoLiuViewModel = ViewModelProviders.of(this).get(JiaoLiuViewModel.class);
        viewModels.add(guanZhuViewModel);
        viewModels.add(jiaoLiuViewModel);
        return viewModels;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    private JiaoLiuViewModel jiaoLiuViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_fa_xian, container, false);
        // Fills recycler, swipRefresh and empty through the generated binding; initView
        // dereferences recycler, so this has to come first.
        ButterKnife.bind(this, view);
        // initView must run before initListener, because the listeners use faXianAdapter and
        // smallVideoHelper.
        initView();
        initListener();
        // Requests page 1 as page still holds its initial value; the result arrives in the JiaoLiu
        // observer.
        getData();
        return view;
    }

    private void initView() {
        linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recycler.setLayoutManager(linearLayoutManager);
        faXianAdapter = new JiaoLiuFaxianAdapter(getContext(), mList);
        recycler.setAdapter(faXianAdapter);

        // A single player instance is shared by all rows, so only one video plays at a time. The
        // cast requires the host activity to be MainActivity, which supplies the container used
        // for full screen.
        smallVideoHelper = new GSYVideoHelper(getContext(), new NormalGSYVideoPlayer(getContext()));
        //配置
        smallVideoHelper.setFullViewContainer(((MainActivity)getActivity()).getVideoContent());
        // One builder holds the playback options and is passed to both the helper and the adapter,
        // so every row plays with the same settings.
        gsySmallVideoHelperBuilder = new GSYVideoHelper.GSYVideoHelperBuilder();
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
                        //大于0说明有播放,//对应的播放列表TAG
                        if (smallVideoHelper.getPlayPosition() >= 0f&& smallVideoHelper.getPlayTAG().equals("RecyclerView2List")) {
                            //当前播放的位置>
                            int position = smallVideoHelper.getPlayPosition();
                                //当前项不可见
                                if (position < firstVisibleItem || position > lastVisibleItem) {
                                    smallVideoHelper.releaseVideoPlayer();
                                    faXianAdapter.notifyDataSetChanged();
                                }
                        }
                    }
                });
        smallVideoHelper.setGsyVideoOptionBuilder(gsySmallVideoHelperBuilder);
        // The adapter gets the same helper and builder so that rows start playback through this
        // shared player.
        faXianAdapter.setVideoHelper(smallVideoHelper, gsySmallVideoHelperBuilder);

    }

    private void initListener() {
        swipRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets to page 1 and clears before requesting, because the observer only appends
                // and would otherwise add the reloaded rows after the old ones.
                page = 1;
                mList.clear();
                faXianAdapter.notifyDataSetChanged();
                getData();
            }
        });

        jiaoLiuViewModel.getLiveData().observe(getViewLifecycleOwner(), new Observer<JiaoLiuHomeRsp>() {
            @Override
            public void onChanged(JiaoLiuHomeRsp jiaoLiuHomeRsp) {
                // Page and total come from the response. For example, page 2 of 4 lets two more
                // load-more requests go out.
                page = jiaoLiuHomeRsp.getPage();
                totalPage = jiaoLiuHomeRsp.getTotalPage();
                mList.addAll(jiaoLiuHomeRsp.getList());
                faXianAdapter.notifyDataSetChanged();
                showEmpty();
                swipRefresh.setRefreshing(false);
                // Sets load state 2 once the rows are shown.
                faXianAdapter.setLoadState(2);
            }
        });

        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Loads more only when scrolling has stopped with the last adapter item fully
                // visible. For example, with 10 rows and row 9 fully visible, page 1 of 3 becomes
                // 2 and a request goes out, while page 3 of 3 only sets load state 3.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1) {
                    if (page < totalPage) {
                        page++;
                        faXianAdapter.setLoadState(1);
                        getData();
                    } else {
                        faXianAdapter.setLoadState(3);
                    }

                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Stores the visible range, which is also read by onQuitSmallWidget.
                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                Debuger.printfLog("firstVisibleItem " + firstVisibleItem + " lastVisibleItem " + lastVisibleItem);

                //大于0说明有播放
                if (smallVideoHelper.getPlayPosition() >= 0f&& smallVideoHelper.getPlayTAG().equals("RecyclerView2List")) {
                    //当前播放的位置
                    int position = smallVideoHelper.getPlayPosition();
                    //不可视的是时候
                    if ((position < firstVisibleItem || position > lastVisibleItem)) {
                        //如果是小窗口就不需要处理
                        if (!smallVideoHelper.isSmall() && !smallVideoHelper.isFull()) {
                            //小窗口移动
                            int size = CommonUtil.dip2px(getContext(), 150);
                            smallVideoHelper.showSmallVideo(new Point(size, size), true, true);
                        }
                    } else {
                        if (smallVideoHelper.isSmall()) {
                            smallVideoHelper.smallVideoToNormal();
                        }

                    }

                }
            }
        });


        faXianAdapter.setOnGuanZhuClick(new JiaoLiuFaxianAdapter.OnGuanZhuClickListener() {
            @Override
            public void guanzhuClick(int position) {
                // If the logged-in user's stored id matches the row's publisher, only a toast is
                // shown and no follow request is sent.
                if (SPUtils.getInstance().getString("Teacher_ID").equals(mList.get(position).getPublishUserId())){
                    ToastUtils.showLong("不能关注自己");
                }else {
                    // Remembers the tapped row's publisher and follow state for the follow response,
                    // which may come after a refresh has emptied or reloaded the list.
                    focusUserId = mList.get(position).getPublishUserId();
                    focusState = mList.get(position).getIsFocus();
                    guanZhuViewModel.Guanzhu(FaXianFragment.this, mList.get(position).getPublishUserId());
                }

            }
        });

        guanZhuViewModel.getLiveData().observe(getViewLifecycleOwner(), new Observer<GuanzhuRsp>() {
            @Override
            public void onChanged(GuanzhuRsp guanzhuRsp) {
                // Flips isFocus on every row of the same publisher, because one follow applies to
                // all their posts, unless a refresh has meanwhile reloaded the row with the new
                // state. Values other than 0 or 1 are left unchanged.
                String userId = focusUserId;
                // Rows match only when both publisher and the stored follow state agree, so a row
                // already reloaded with the new state is not flipped back.
                for (JiaoLiuHomeRsp.ListBean listBean : mList) {
                    if (userId.equals(listBean.getPublishUserId()) && listBean.getIsFocus() == focusState) {
                        if (listBean.getIsFocus() == 0) {
                            listBean.setIsFocus(1);
                        }else if (listBean.getIsFocus() == 1){
                            listBean.setIsFocus(0);
                        }
                    }
                }
                faXianAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses and resumes the global video manager along with the fragment, so playback stops
        // while it is hidden.
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume(false);
    }
    /**
     * Both are 0 until the first onScrolled call fills them.
     */
    private int firstVisibleItem, lastVisibleItem;
    private GSYVideoHelper smallVideoHelper;

    private GSYVideoHelper.GSYVideoHelperBuilder gsySmallVideoHelperBuilder;

    private void getData() {
        // Requests the page currently held in page; the rows arrive through the JiaoLiu LiveData
        // observer, not as a return value.
        jiaoLiuViewModel.getJiaoLiu(this, new JiaoLiuHomeRequest(1, page, 10));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the helper's player and then every video the manager still holds, once the
        // fragment is destroyed.
        smallVideoHelper.releaseVideoPlayer();
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void showEmpty() {
        // Shows the list when mList has rows and the empty layout when it has none. Invisible
        // rather than gone keeps the layout's space.
        if (mList.size() > 0) {
            swipRefresh.setVisibility(View.VISIBLE);
            empty.setVisibility(View.INVISIBLE);
        } else {
            swipRefresh.setVisibility(View.INVISIBLE);
            empty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected ViewModel initViewModel() {
        // No single view model is returned here; both are created in initViewModelList.
        return null;
    }
}
