/*
 * Searches the user's area for news by keyword and shows the results one page at a time. A tap on
 * search sets the keyword and asks for page 1. Scrolling to the end asks for the next page until
 * the server's total page count is reached. The news observer replaces the list on page 1 and
 * appends on later pages, toggles the empty view and updates the load-more footer.
 */
package com.obleno.zxzz.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.obleno.zxzz.R;
import com.obleno.zxzz.adapter.recycler.NewsHomeAdapter;
import com.obleno.zxzz.base.BaseActivity;
import com.obleno.zxzz.base.LoadMoreWrapper;
import com.obleno.zxzz.bean.request.NewsRequest;
import com.obleno.zxzz.bean.response.NewsResponse;
import com.obleno.zxzz.callback.EndlessRecyclerOnScrollListener;
import com.obleno.zxzz.viewmodel.FirstViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The home tab's search: the area's news whose title holds the keyword, a page at a time (the
 * notice search's layout); a row opens the news. An empty keyword is ignored.
 */
public class SearchActivity extends BaseActivity {
    private FirstViewModel viewModel;
    private final List<NewsResponse.ListBean> mNews = new ArrayList<>();
    /**
     * Holds the last response's page and is reset to 1 by each new search. totalPage stays 0 until
     * a response arrives, so scrolling before any search only sets the footer to its end state.
     */
    private int page = 1;
    private int totalPage;
    private String keyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gong_gao_search);
        EditText input = findViewById(R.id.editText3);
        RecyclerView recycler = findViewById(R.id.recycler);
        View empty = findViewById(R.id.empty);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        NewsHomeAdapter adapter = new NewsHomeAdapter(this, mNews);
        adapter.setOnItemClickListner(position -> startActivity(new Intent(this, NewsInfomationActivity.class)
                .putExtra("news_id", mNews.get(position).getNewsId())
                .putExtra("imgUrl", mNews.get(position).getCoverImage())));
        LoadMoreWrapper loadMoreWrapper = new LoadMoreWrapper(adapter);
        recycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recycler.setAdapter(loadMoreWrapper);
        viewModel.getNewsLiveData().observe(this, response -> {
            // The server's page and total drive paging; an answer for page 1 replaces the list,
            // and later pages are appended.
            page = response.getPage();
            totalPage = response.getTotalPage();
            if (page == 1) {
                mNews.clear();
            }
            mNews.addAll(response.getList());
            // The empty view shows only when nothing was found across all loaded pages.
            empty.setVisibility(mNews.isEmpty() ? View.VISIBLE : View.INVISIBLE);
            loadMoreWrapper.setLoadState(2);
        });
        findViewById(R.id.search).setOnClickListener(v -> {
            // Only an empty field is refused; a keyword of spaces passes, and it is sent
            // untrimmed.
            if (TextUtils.isEmpty(input.getText())) {
                return;
            }
            keyword = input.getText().toString();
            page = 1;
            load();
        });
        recycler.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // On page 2 of 3 this loads page 3; on page 3 of 3 it sets load state 3 and sends
                // no request.
                if (page < totalPage) {
                    loadMoreWrapper.setLoadState(1);
                    page++;
                    load();
                } else {
                    loadMoreWrapper.setLoadState(3);
                }
            }
        });
    }

    private void load() {
        // Pages hold 10 items. The area code is read from SPUtils "ereaCode" on each call, so a
        // changed area applies from the next page.
        viewModel.getNewsList(new NewsRequest(page, 10, keyword, SPUtils.getInstance().getString("ereaCode")));
    }

    @Override
    protected ViewModel initViewModel() {
        viewModel = ViewModelProviders.of(this).get(FirstViewModel.class);
        return viewModel;
    }
}
