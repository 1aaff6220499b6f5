/*
 * Lets the user pick a district by drilling down three lists and hands the chosen district's code
 * and name back to the caller. The three lists are provinces, then the cities of the chosen
 * province, then the districts of the chosen city. Each column is backed by a field list that is
 * handed to its adapter; ViewModel LiveData results refill these lists in place and notify the
 * adapter. Loading cascades: the province result marks its first entry and requests cities, and
 * the city result marks its first entry and requests districts. So the one province request in
 * initData fills all three columns. ereaCode holds the tapped district and gates the confirm
 * button.
 */
package com.obleno.zxzz.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.obleno.uj_edcation.databinding.ActivitySelectAddressBinding;
import com.obleno.zxzz.R;
import com.obleno.zxzz.adapter.recycler.QuAdapter;
import com.obleno.zxzz.adapter.recycler.ShengAdapter;
import com.obleno.zxzz.adapter.recycler.ShiAdapter;
import com.obleno.zxzz.base.BaseActivity;
import com.obleno.zxzz.bean.response.QuBean;
import com.obleno.zxzz.bean.response.ShengBean;
import com.obleno.zxzz.bean.response.ShiBean;
import com.obleno.zxzz.viewmodel.AddressViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is itself the click listener for the back image, clear and confirm views that are
 * wired in initView.
 */
public class SelectAddressActivity extends BaseActivity implements View.OnClickListener {

    private ActivitySelectAddressBinding binding;
    private List<ShiBean.DataBean> shiList = new ArrayList<>();
    private ShengAdapter shengAdapter;
    private List<ShengBean.DataBean> shengList = new ArrayList<>();
    private List<QuBean.DataBean> quList = new ArrayList<>();
    private ShiAdapter shiAdapter;
    private QuAdapter quAdapter;
    /**
     * Code of the last tapped district. It is null until a district is tapped, and confirm treats
     * both null and "" as no choice.
     */
    private String ereaCode;
    /**
     * Name of the tapped district, returned beside ereaCode on confirm.
     */
    private String ereaName;
    private AddressViewModel addressViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySelectAddressBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Order matters here. initView creates the adapters that initListener attaches listeners
        // to, and initData runs last so the province result already has its observer in place.
        initView();
        initListener();
        initData();
    }

    @Override
    protected ViewModel initViewModel() {
        // Scoped to this activity, so the same ViewModel instance survives a configuration change.
        addressViewModel = ViewModelProviders.of(this).get(AddressViewModel.class);
        return addressViewModel;
    }

    private void initData() {
        // Only provinces are requested here; cities and districts follow from the observers in
        // initListener.
        addressViewModel.getSheng(this);
    }

    private void initListener() {
        //请求到市
        addressViewModel.getShiLiveData().observe(this, new Observer<ShiBean>() {
            @Override
            public void onChanged(ShiBean shiBean) {
                // The city list is refilled in place, keeping the same object that initView gave
                // to shiAdapter.
                shiList.clear();
                shiList.addAll(shiBean.getData());
                shiAdapter.notifyDataSetChanged();
                // With no cities, the method stops before reading position 0. No district request
                // is made, so the district column is emptied here.
                if (shiList.size() == 0) {
                    quList.clear();
                    quAdapter.notifyDataSetChanged();
                    return;
                }
                // The first city is marked and its districts are requested. For example, cities
                // [A, B] show A highlighted and A's districts in the third column.
                shiList.get(0).setSelect(true);
                addressViewModel.getQu(SelectAddressActivity.this, shiList.get(0).getCityCode());
            }
        });
        //请求到区
        addressViewModel.getQuLiveData().observe(this, new Observer<QuBean>() {
            @Override
            public void onChanged(QuBean quBean) {
                // No district is auto-selected here, so ereaCode stays unset until the user taps
                // one.
                quList.clear();
                quList.addAll(quBean.getData());
                quAdapter.notifyDataSetChanged();
            }
        });
        //请求到省
        addressViewModel.getShengLiveData().observe(this, new Observer<ShengBean>() {
            @Override
            public void onChanged(ShengBean shengBean) {
                // Refilled rather than appended, so a second delivery shows no province twice.
                shengList.clear();
                shengList.addAll(shengBean.getData());
                shengAdapter.notifyDataSetChanged();
                if (shengList.size() == 0) {
                    return;
                }
                // Like the city observer: marking the first province and fetching its cities in
                // turn fetches that city's districts.
                shengList.get(0).setSelect(true);
                addressViewModel.getShi(SelectAddressActivity.this, shengList.get(0).getProvinceCode());
            }
        });
        //省
        shengAdapter.setOnItemClickListener(new ShengAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // Single selection: every flag is cleared first, so only the tapped row stays
                // marked. Tapping position 2 after position 0 unmarks 0 and marks 2.
                for (ShengBean.DataBean shengBean : shengList) {
                    shengBean.setSelect(false);
                }
                shengList.get(pos).setSelect(true);
                shengAdapter.notifyDataSetChanged();
                // The district tapped before is no longer shown, so confirm waits for a new one.
                ereaCode = "";
                addressViewModel.getShi(SelectAddressActivity.this, shengList.get(pos).getProvinceCode());

            }
        });
        //市
        shiAdapter.setOnItemClickListener(new ShiAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // Same single-selection pattern for cities. The request that follows replaces
                // quList through the district observer.
                for (ShiBean.DataBean shiBean : shiList) {
                    shiBean.setSelect(false);
                }
                shiList.get(pos).setSelect(true);
                shiAdapter.notifyDataSetChanged();
                ereaCode = "";
                addressViewModel.getQu(SelectAddressActivity.this, shiList.get(pos).getCityCode());

            }
        });
        //区
        quAdapter.setOnItemClickListener(new QuAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // A district tap requests nothing further. It only marks the row and records the
                // values that confirm returns.
                for (QuBean.DataBean qu : quList) {
                    qu.setSelect(false);
                }
                quList.get(pos).setSelect(true);
                quAdapter.notifyDataSetChanged();
                ereaCode = quList.get(pos).getAreaCode();
                ereaName = quList.get(pos).getAreaName();
            }
        });
    }

    private void initView() {
        // The back image and the title text are looked up by id under the root rather than through
        // binding fields.
        binding.getRoot().findViewById(R.id.imageView2).setOnClickListener(this);
        TextView title = binding.getRoot().findViewById(R.id.textView6);
        title.setText("地址选择");
        binding.clear.setOnClickListener(this);
        binding.confirm.setOnClickListener(this);

        // Three vertical lists. Each adapter receives the field list that the matching observer
        // refills.
        binding.sheng.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        shengAdapter = new ShengAdapter(this, shengList);
        binding.sheng.setAdapter(shengAdapter);

        binding.shi.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        shiAdapter = new ShiAdapter(this, shiList);
        binding.shi.setAdapter(shiAdapter);

        binding.qu.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        quAdapter = new QuAdapter(this, quList);
        binding.qu.setAdapter(quAdapter);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageView2:
                finish();
                break;
            case R.id.confirm:
                // Confirm is refused while no district has been tapped, and again after clear or a
                // province or city tap sets the code to "".
                if (TextUtils.isEmpty(ereaCode)) {
                    ToastUtils.showShort("请选择地区");
                    return;
                }
                Intent intent = new Intent();
                // The caller must read the result under these exact keys, spelled as here.
                intent.putExtra("eareCode", ereaCode);
                intent.putExtra("ereaName", ereaName);
                // RESULT_OK is set only on this path. Leaving through the back image finishes
                // without a result, which the caller receives as RESULT_CANCELED.
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.clear:
                // Clear only unmarks rows in all three columns. Their contents stay, so the user
                // must tap a district again before confirming.
                ereaCode = "";
                for (ShengBean.DataBean shengBean : shengList) {
                    shengBean.setSelect(false);
                }
                shengAdapter.notifyDataSetChanged();
                for (ShiBean.DataBean shiBean : shiList) {
                    shiBean.setSelect(false);
                }
                shiAdapter.notifyDataSetChanged();
                for (QuBean.DataBean quDataBean : quList) {
                    quDataBean.setSelect(false);
                }
                quAdapter.notifyDataSetChanged();
                break;
        }
    }
}
