/*
 * Searches announcements one page at a time and opens the one tapped. getData sends a
 * GongGaoRequest with the current page, a page size of 10, searchText and the stored area code.
 * The observer takes page and total from the response, appends the results to mlist, refreshes the
 * LoadMoreWrapper and switches between the list and the empty view. A new search clears mlist and
 * resets page to 1, and scrolling to the end asks for the next page while page is below total.
 * Tapping an item posts it as a sticky event and starts the detail screen, which receives it.
 */
package com.obleno.zxzz.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.SPUtils;
import com.obleno.zxzz.R;
import com.obleno.zxzz.adapter.recycler.GongGaoSearchAdapter;
import com.obleno.zxzz.base.BaseActivity;
import com.obleno.zxzz.base.LoadMoreWrapper;
import com.obleno.zxzz.bean.request.GongGaoRequest;
import com.obleno.zxzz.bean.response.GongGaoListResponse;
import com.obleno.zxzz.callback.EndlessRecyclerOnScrollListener;
import com.obleno.zxzz.viewmodel.NewsViewModel;

import java.util.ArrayList;
import java.util.List;

public class  GongGaoSearchActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.editText3)
    EditText editText3;
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.empty)
    LinearLayout empty;
    /**
     * Tag shared with GongGaoDetialActivity's bus receiver; both sides must use the same string.
     */
    public static final String GONG_GAO_DATA = "GONG_GAO_DATA";
    private NewsViewModel newsViewModel;
    /**
     * One-based page number sent with each request; replaced by the page the response reports.
     */
    private int page = 1;
    /**
     * Total page count from the last response; it bounds onLoadMore.
     */
    private int total;
    private LoadMoreWrapper loadMoreWrapper;
    private GongGaoSearchAdapter gongGaoSearchAdapter;
    /**
     * The same list object is given to the adapter, so clear and addAll here change what the list
     * shows.
     */
    private List<GongGaoListResponse.ListBean> mlist = new ArrayList<>();
    private String searchText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_gong_gao_search);
        ButterKnife.bind(this);
        initView();
        initListener();
        getData();
    }

    private void initView() {
        recycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        gongGaoSearchAdapter = new GongGaoSearchAdapter(this,mlist);
        loadMoreWrapper = new LoadMoreWrapper(gongGaoSearchAdapter);
        recycler.setAdapter(loadMoreWrapper);
    }

    private void initListener() {
        newsViewModel.getGongGaoLiveData().observe(this, new Observer<GongGaoListResponse>() {
            @Override
            public void onChanged(GongGaoListResponse gongGaoListResponse) {
                // The page from the response replaces the local counter, so the next onLoadMore
                // increments from what the server returned.
                page = gongGaoListResponse.getPage();
                total = gongGaoListResponse.getTotalPage();
                // Results are appended, so a new search has to clear mlist first or old results
                // would stay above the new ones.
                mlist.addAll(gongGaoListResponse.getList());
                loadMoreWrapper.notifyDataSetChanged();
                if(mlist.size()>0){
                    recycler.setVisibility(View.VISIBLE);
                    empty.setVisibility(View.INVISIBLE);
                }else {
                    recycler.setVisibility(View.INVISIBLE);
                    empty.setVisibility(View.VISIBLE);
                }
                loadMoreWrapper.setLoadState(2);
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text = editText3.getText().toString();
                // Empty input is ignored, so the previous results and searchText are kept.
                if(TextUtils.isEmpty(text)){
                    return;
                }
                mlist.clear();
                // Resetting page before getData makes a new search start at the first page.
                page = 1;
                searchText=text;
                getData();
            }
        });
        gongGaoSearchAdapter.setOnItemClickListener(new GongGaoSearchAdapter.ItemClickListener() {
            @Override
            public void ItemClick(int position) {
                // Posted sticky so the detail screen receives it once it registers in onStart.
                // position indexes mlist.
                BusUtils.postSticky(GONG_GAO_DATA, mlist.get(position));
                startActivity(new Intent(getContext(), GongGaoDetialActivity.class));
            }
        });
        recycler.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // With page 2 and total 3, page becomes 3 and is requested; with page 3 and total
                // 3, nothing is requested and the wrapper gets state 3.
                if (page < total) {
                    page++;
                    loadMoreWrapper.setLoadState(1);
                    getData();
                } else {
                    loadMoreWrapper.setLoadState(3);
                }
            }
        });
    }

    private void getData() {
        // The area code is read again from SPUtils on each request.
        String ereaCode = SPUtils.getInstance().getString("ereaCode");
        // The first request, made from onCreate, has a null searchText because no search has been
        // typed yet.
        newsViewModel.getGongGaoList(new GongGaoRequest("", page, 10, searchText, ereaCode));
    }

    @Override
    protected ViewModel initViewModel() {
        // Assigns newsViewModel, which initListener and getData use in onCreate.
        newsViewModel = ViewModelProviders.of(this).get(NewsViewModel.class);
        return newsViewModel;
    }
}
