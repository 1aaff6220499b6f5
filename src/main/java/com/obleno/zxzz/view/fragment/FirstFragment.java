/*
 * Home screen that shows an area-filtered news list with pull-to-refresh and endless loading, the
 * two latest announcements, shortcut buttons and an area picker. onCreateView inflates the data
 * binding, then init sets up the list, its LoadMoreWrapper and the scroll handlers, and then
 * getData reads the saved area, registers the news and announcement observers and requests both
 * when an area is saved. Click listeners are attached later in onActivityCreated. Picking an area
 * in SelectAddressActivity or calling onUpdataLocation saves or reads the area in preferences and
 * reloads announcements and news from page 1, and the news observer clears the list whenever page
 * 1 arrives.
 */
package com.obleno.zxzz.view.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.obleno.uj_edcation.databinding.FirstFragmentBinding;
import com.obleno.zxzz.R;
import com.obleno.zxzz.adapter.recycler.NewsHomeAdapter;
import com.obleno.zxzz.base.BaseFragment;
import com.obleno.zxzz.base.LoadMoreWrapper;
import com.obleno.zxzz.bean.request.NewsRequest;
import com.obleno.zxzz.bean.response.LastGongGaoRsp;
import com.obleno.zxzz.bean.response.NewsResponse;
import com.obleno.zxzz.callback.EndlessRecyclerOnScrollListener;
import com.obleno.zxzz.view.activity.ActivListActivity;
import com.obleno.zxzz.view.activity.ActiveInfoActivity;
import com.obleno.zxzz.view.activity.GongGaoListActivity;
import com.obleno.zxzz.view.activity.NewsInfomationActivity;
import com.obleno.zxzz.view.activity.SearchActivity;
import com.obleno.zxzz.view.activity.SelectAddressActivity;
import com.obleno.zxzz.viewmodel.FirstViewModel;

import java.util.ArrayList;
import java.util.List;

public class FirstFragment extends BaseFragment implements View.OnClickListener {

    private FirstViewModel mViewModel;
    private FirstFragmentBinding binding;
    /**
     * Page of news last received. It is reset to 1 on refresh and overwritten from each response,
     * and load-more compares it against totalPage.
     */
    private int page = 1;
    private int totalPage;
    private NewsHomeAdapter newsHomeAdapter;
    private List<NewsResponse.ListBean> mNews = new ArrayList<>();
    /**
     * Wraps newsHomeAdapter to add the load-more footer and is what the RecyclerView actually gets
     * as its adapter.
     */
    private LoadMoreWrapper loadMoreWrapper;
    /**
     * Area code included in every news request; it comes from the "ereaCode" preference or from
     * the area picker's result.
     */
    private String ereaCode;
    private LinearLayout empty;
    /**
     * Request code that marks the SelectAddressActivity result in onActivityResult.
     */
    public static final int REQUEST_CODE = 122;


    public static FirstFragment newInstance() {
        return new FirstFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FirstFragmentBinding.inflate(getLayoutInflater());
        empty = binding.getRoot().findViewById(R.id.empty);
        init();
        getData();
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setListener();
    }

    private void init() {
        binding.swipRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears the list first so the page 1 response replaces the old rows rather than
                // being appended.
                mNews.clear();
                newsHomeAdapter.notifyDataSetChanged();
                page = 1;
                mViewModel.getNewsList(new NewsRequest(page, 10, "", ereaCode));
            }
        });

        binding.RecyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // For example, page 2 of totalPage 5 sets load state 1 and requests page 3; page 5
                // of 5 only sets state 3.
                if (page < totalPage) {
                    loadMoreWrapper.setLoadState(1);
                    page++;
                    mViewModel.getNewsList(new NewsRequest(page, 10, "", ereaCode));
                } else {
                    loadMoreWrapper.setLoadState(3);
                }
            }
        });

        binding.RecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        newsHomeAdapter = new NewsHomeAdapter(getContext(), mNews);
        loadMoreWrapper = new LoadMoreWrapper(newsHomeAdapter);
        newsHomeAdapter.setOnItemClickListner(new NewsHomeAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                // Passes the tapped item's news id and cover image to the detail screen. The
                // position indexes mNews directly.
                startActivity(new Intent(getContext(), NewsInfomationActivity.class)
                        .putExtra("news_id", mNews.get(position).getNewsId())
                        .putExtra("imgUrl", mNews.get(position).getCoverImage())
                );
            }
        });
        binding.RecyclerView.setAdapter(loadMoreWrapper);
    }

    private void setListener() {
        // Called from onActivityCreated, which runs after onCreateView, so the bound views already
        // exist.
        binding.active2.setOnClickListener(this);
        binding.active1.setOnClickListener(this);
        binding.gonggaoList.setOnClickListener(this);
        binding.search.setOnClickListener(this);
        binding.address.setOnClickListener(this);
    }


    private void getData() {
        ereaCode = SPUtils.getInstance().getString("ereaCode");
        String name = SPUtils.getInstance().getString("areaName");
        // The observer clears mNews whenever page 1 comes back, so an area change or first load
        // replaces the list. Later pages are appended.
        mViewModel.getNewsLiveData().observe(getViewLifecycleOwner(), new Observer<NewsResponse>() {
            @Override
            public void onChanged(NewsResponse newsResponse) {
                page = newsResponse.getPage();
                totalPage = newsResponse.getTotalPage();
                if (page == 1){
                    mNews.clear();
                }
                mNews.addAll(newsResponse.getList());
                newsHomeAdapter.notifyDataSetChanged();
                showEmpty();
                binding.swipRefresh.setRefreshing(false);
                loadMoreWrapper.setLoadState(2);
            }
        });

        // News and announcements are only requested when an area code is saved; otherwise the list
        // stays empty until an area is picked.
        if (!TextUtils.isEmpty(ereaCode)) {
            mViewModel.getLast(this, ereaCode);
            binding.addressText.setText(name);
            mViewModel.getNewsList(new NewsRequest(1, 10, "", ereaCode));
        }

        mViewModel.getLastLiveData().observe(getViewLifecycleOwner(), new Observer<LastGongGaoRsp>() {
            @Override
            public void onChanged(LastGongGaoRsp lastGongGaoRsp) {
                // Fills the two announcement lines from the first two entries and blanks any line
                // whose entry is missing, so no stale text remains. For example, one entry leaves
                // gonggao2 empty.
                if (lastGongGaoRsp.getData() != null && lastGongGaoRsp.getData().size() > 0) {
                    binding.gonggao1.setText(lastGongGaoRsp.getData().get(0));
                }else {
                    binding.gonggao1.setText("");
                }
                if (lastGongGaoRsp.getData() != null && lastGongGaoRsp.getData().size() > 1) {
                    binding.gonggao2.setText(lastGongGaoRsp.getData().get(1));
                }else {
                    binding.gonggao2.setText("");
                }
            }
        });

        // Without location permission, only a dialog asking the user to enable it is shown; no
        // permission request is made here.
        if (!PermissionUtils.isGranted(PermissionConstants.LOCATION)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle("提示");
            builder.setMessage("请在设置中打开定位");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.active_1:
                startActivity(new Intent(getContext(), ActiveInfoActivity.class));
                break;
            case R.id.active_2:
                startActivity(new Intent(getContext(), ActivListActivity.class));
                break;
            case R.id.gonggao_list:
                startActivity(new Intent(getContext(), GongGaoListActivity.class));
                break;
            case R.id.search:
                startActivity(new Intent(getContext(), SearchActivity.class));
                break;
            case R.id.address:
                // Started for a result so onActivityResult can pick up the chosen area.
                startActivityForResult(new Intent(getContext(), SelectAddressActivity.class),REQUEST_CODE);
                break;
        }
    }

    @Override
    protected ViewModel initViewModel() {
        mViewModel = ViewModelProviders.of(this).get(FirstViewModel.class);
        return mViewModel;
    }

    @Override
    public void showEmpty(){
        // Stops the refresh spinner, then shows the list or the empty view depending on whether
        // mNews has rows.
        binding.swipRefresh.setRefreshing(false);
        if (mNews.size() > 0) {
            empty.setVisibility(View.INVISIBLE);
            binding.RecyclerView.setVisibility(View.VISIBLE);
        } else {
            empty.setVisibility(View.VISIBLE);
            binding.RecyclerView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE){
            if (data != null){
                // The result extras are "eareCode" and "ereaName", which differ from the
                // preference keys "ereaCode" and "areaName" the values are saved under.
                ereaCode = data.getStringExtra("eareCode");
                String name = data.getStringExtra("ereaName");
                SPUtils.getInstance().put("ereaCode",ereaCode);
                SPUtils.getInstance().put("areaName",name);
                binding.addressText.setText(name);
                mViewModel.getLast(this, ereaCode);
                mViewModel.getNewsList(new NewsRequest(1, 10, "", ereaCode));
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Bus registration spans onStart to onStop, so bus calls reach this fragment only while it
        // is started.
        BusUtils.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        BusUtils.unregister(this);
    }

    /**
     * Reloads the area from preferences and requests announcements plus the first page of its news.
     */
    public void onUpdataLocation(){
        // Unlike getData, this requests even when the saved code is empty.
        ereaCode = SPUtils.getInstance().getString("ereaCode");
        String name = SPUtils.getInstance().getString("areaName");
        binding.addressText.setText(name);
        mViewModel.getLast(this, ereaCode);
        mViewModel.getNewsList(new NewsRequest(1, 10, "", ereaCode));
    }
}
