/*
 * Builds the profile screen from a view binding. It shows the user's avatar, name and verification
 * state, and opens other screens from its entries. onCreateView sets which entries are visible
 * from the stored identity, wires the click handlers and the user observer, then asks the view
 * model for the user. The answer comes back through getUserLiveData and fills the header. The
 * fragment relies on mViewModel being assigned by initViewModel before onCreateView runs. ChangeSF
 * and onRefresh let callers redo the identity layout or the user fetch without rebuilding the
 * view.
 */
package com.obleno.zxzz.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.obleno.uj_edcation.databinding.FourFragmentBinding;
import com.obleno.zxzz.R;
import com.obleno.zxzz.base.BaseFragment;
import com.obleno.zxzz.bean.response.UserDetialResponse;
import com.obleno.zxzz.view.activity.AccountActivity;
import com.obleno.zxzz.view.activity.AttentionActivity;
import com.obleno.zxzz.view.activity.ChildrenActivity;
import com.obleno.zxzz.view.activity.FassActivity;
import com.obleno.zxzz.view.activity.ImprovePersonalInfomationActivity;
import com.obleno.zxzz.view.activity.MessageListActivity;
import com.obleno.zxzz.view.activity.MyPublishActivity;
import com.obleno.zxzz.view.activity.ProtocolActivity;
import com.obleno.zxzz.view.activity.SelectShenFenActivity;
import com.obleno.zxzz.viewmodel.FourViewModel;

import java.util.Objects;

/**
 * 我的界面
 *
 */
public class FourFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Set in onCreateView; every handler below reaches its views through it.
     */
    private FourFragmentBinding binding;
    private FourViewModel mViewModel;
    /**
     * Intent extra key under which the loaded user object is passed to the personal information
     * screen.
     */
    public static final String USER_INFO = "user_info";

    public static FourFragment newInstance() {
        return new FourFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates with no parent, so the root is returned unattached for the framework to add.
        binding = FourFragmentBinding.inflate(getLayoutInflater());
        initView();
        initListener();
        // Comes after initListener, so the observer is in place when the user info arrives.
        getData();
        return binding.getRoot();
    }

    private void getData(){
        mViewModel.getUserInfo();
    }
    private void initListener() {
        binding.constraintLayout3.setOnClickListener(this);
        binding.zhanghao.setOnClickListener(this);
        binding.constraintLayout2.setOnClickListener(this);
        binding.imageView13.setOnClickListener(this);
        binding.textView25.setOnClickListener(this);
        binding.textView26.setOnClickListener(this);
        binding.imageView14.setOnClickListener(this);
        binding.linearLayout6.setOnClickListener(this);
        binding.linearLayout4.setOnClickListener(this);
        binding.linearLayout5.setOnClickListener(this);
        binding.constraintLayout4.setOnClickListener(this);
        binding.textView14.setOnClickListener(this);
        binding.textView15.setOnClickListener(this);

        // Observes with the fragment as owner; each new user value redraws the avatar, name and
        // status line.
        mViewModel.getUserLiveData().observe(this, new Observer<UserDetialResponse>() {
            @Override
            public void onChanged(UserDetialResponse userDetialResponse) {
                // Loads the head image and shows the avatar placeholder while it loads.
                Glide.with(Objects.requireNonNull(getContext()))
                        .load(userDetialResponse.getHeadImage())
                        .placeholder(R.mipmap.avatar)
                        .into(binding.imageView13);
                binding.textView25.setText(userDetialResponse.getUserName());
                // A know state of 0 shows an orange prompt to complete personal information, and 1
                // shows a grey completed text; any other value leaves textView26 as it was.
                if (userDetialResponse.getKnowState() == 0){
                    binding.textView26.setTextColor(getResources().getColor(R.color.oriange));
                    binding.textView26.setText("请完善个人信息");
                }else if (1 == userDetialResponse.getKnowState()){
                    binding.textView26.setTextColor(getResources().getColor(R.color.s99));
                    binding.textView26.setText("已完成认证");
                }
            }
        });
    }

    private void initView() {
        // Identity codes are stored as strings in shared preferences. "8" alone shows
        // constraintLayout3, which opens the children screen, and "6" or "7" shows linearLayout4,
        // which opens the publish list; for example "7" hides the first and shows the second.
        String currentIdentity = SPUtils.getInstance().getString("CURRENT_IDENTITY");
        if (!"8".equals(currentIdentity)) {
            binding.constraintLayout3.setVisibility(View.GONE);
        } else {
            binding.constraintLayout3.setVisibility(View.VISIBLE);
        }
        if ("6".equals(currentIdentity) || "7".equals(currentIdentity)) {
            binding.linearLayout4.setVisibility(View.VISIBLE);
        } else {
            binding.linearLayout4.setVisibility(View.GONE);
        }
        // The label reads the stored identity name and is refreshed whenever initView runs again.
        binding.shenfen.setText("当前身份：" + SPUtils.getInstance().getString("IDENTITY_NAME"));
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view id; ids not listed do nothing.
        switch (v.getId()) {
            case R.id.constraintLayout4:
                startActivity(new Intent(getContext(), SelectShenFenActivity.class));
                break;
            case R.id.linearLayout5:
                // Identity "8" is refused here with a toast and no navigation.
                if (SPUtils.getInstance().getString("CURRENT_IDENTITY").equals("8")){
                    ToastUtils.showLong("家长不具备该功能");
                    return;
                }
                startActivity(new Intent(getContext(), FassActivity.class));
                break;
            case R.id.textView14:
                Intent agreementIntent = new Intent(getContext(),ProtocolActivity.class);
                agreementIntent.putExtra("title",getResources().getString(R.string.yonghuxieyi));
                startActivity(agreementIntent);
                break;
            case R.id.textView15:
                Intent policyIntent = new Intent(getContext(),ProtocolActivity.class);
                policyIntent.putExtra("title",getResources().getString(R.string.yonghuzhengce));
                startActivity(policyIntent);
                break;
            case R.id.linearLayout6:
                startActivity(new Intent(getContext(), AttentionActivity.class));
                break;
            case R.id.constraintLayout3:
                startActivity(new Intent(getContext(), ChildrenActivity.class));
                break;
            case R.id.linearLayout4:
                startActivity(new Intent(getContext(), MyPublishActivity.class));
                break;
            case R.id.zhanghao:
                startActivity(new Intent(getContext(), AccountActivity.class));
                // Posts the phone only when a user has loaded. The post is sticky, so a subscriber
                // that registers after the account screen starts still receives it.
                if(mViewModel.getUserLiveData().getValue() != null){
                    BusUtils.postSticky("PHONE",Objects.requireNonNull(mViewModel.getUserLiveData().getValue()).getUserPhone());
                }
                break;
            case R.id.constraintLayout2:
                startActivity(new Intent(getContext(), MessageListActivity.class));
                break;
            // Any of the four header views opens the personal information screen with the current
            // user value; the extra is null if no user has loaded yet.
            case R.id.imageView13:
            case R.id.textView25:
            case R.id.textView26:
            case R.id.imageView14:
                startActivity(new Intent(getContext(), ImprovePersonalInfomationActivity.class)
                        .putExtra(USER_INFO,mViewModel.getUserLiveData().getValue()));
                break;
        }
    }

    @Override
    protected ViewModel initViewModel() {
        // Scoped to this fragment, so the view model and its user data outlive view recreation but
        // not the fragment.
        mViewModel = ViewModelProviders.of(this).get(FourViewModel.class);
        return mViewModel;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers for bus events each time the fragment starts; unregistering happens when the
        // view is destroyed.
        BusUtils.register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusUtils.unregister(this);
    }

    /**
     * Re-applies the identity-dependent visibility and label after the stored identity changes.
     */
    public void ChangeSF(){
        initView();
    }

    /**
     * Fetches the user again; the result updates the header through the observer.
     */
    public void onRefresh(){
        getData();
    }
}
