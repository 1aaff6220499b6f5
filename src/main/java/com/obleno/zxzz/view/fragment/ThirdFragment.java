/*
 * Shows a vertical list of feature sections, each a title plus icon-labelled entries, chosen by an
 * identity code stored in shared preferences under "CURRENT_IDENTITY". onCreateView inflates the
 * layout, binds the RecyclerView and attaches a FeatureAdapter over the fragment's mlist. Each
 * onResume then rebuilds mlist from scratch for the current code and notifies the adapter. mlist
 * is the state shared between the menu builder and the adapter, and it outlives the view:
 * onDestroyView unbinds the views while the list field stays. A ViewModel scoped to the fragment
 * is created through initViewModel for the base class.
 */
package com.obleno.zxzz.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.obleno.zxzz.R;
import com.obleno.zxzz.adapter.recycler.FeatureAdapter;
import com.obleno.zxzz.base.BaseFragment;
import com.obleno.zxzz.bean.FeatureBean;
import com.obleno.zxzz.viewmodel.ThirdViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no arguments or saved state of its own; the whole menu is derived on each resume from the
 * stored preference value alone.
 */
public class ThirdFragment extends BaseFragment {

    /**
     * Assigned in initViewModel, and the same instance is handed back to the base class from
     * there.
     */
    private ThirdViewModel mViewModel;
    /**
     * Result of ButterKnife.bind in onCreateView, released in onDestroyView; each new view
     * replaces it with a fresh binding.
     */
    private Unbinder unbinder;
    /**
     * Not private because ButterKnife assigns it from generated code in the same package; it is
     * null before bind and after unbind.
     */
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    /**
     * One FeatureBean per section, in display order. Created once per fragment instance and
     * cleared and refilled rather than reassigned, so the reference given to the adapter at
     * construction is the list that initView edits.
     */
    private List<FeatureBean> mlist = new ArrayList<>();
    /**
     * Recreated on every onCreateView over the same mlist, so a new view gets a new adapter but
     * keeps the list.
     */
    private FeatureAdapter featureAdapter;

    /**
     * Returns a fresh fragment with no arguments Bundle; nothing is configured here because the
     * menu is chosen later from preferences.
     */
    public static ThirdFragment newInstance() {
        return new ThirdFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; passing container still lets the layout root's params apply.
        View root = inflater.inflate(R.layout.third_fragment, container, false);

        // Must run before the RecyclerView is configured below, since recyclerView stays null
        // until ButterKnife binds it from root.
        unbinder = ButterKnife.bind(this,root);

        // Vertical and not reversed, so sections appear top to bottom in the order initView adds
        // them to mlist.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // If the view is being recreated, mlist may still hold the sections from the previous
        // view; onResume rebuilds it right after, so that content is shown only briefly.
        featureAdapter = new FeatureAdapter(getContext(), mlist);
        recyclerView.setAdapter(featureAdapter);


        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilding on every resume picks up an identity changed elsewhere when the user comes
        // back. onCreateView has already run by the time onResume is called, so featureAdapter is
        // set here.
        initView();
    }

    private void initView(){
        // The switch below compares this value with string literals, so a null here would throw
        // NullPointerException. Any value not listed, for example "10", reaches default and leaves
        // mlist empty.
        String currentIdentity = SPUtils.getInstance().getString("CURRENT_IDENTITY");

        // Without this, every resume would append a second copy of each section, since the same
        // list instance survives between resumes.
        mlist.clear();
        // Build the feature menu for the stored identity code
        switch (currentIdentity){
            // Codes "1" and "9" get two sections with one entry each. This case is not braced, so
            // featureBean, firstList, bean and secondList stay in scope to the end of the switch,
            // and no later case may declare those names.
            case "1":
            case "9":
                FeatureBean featureBean = new FeatureBean();
                featureBean.setTitle("学校管理");

                List<FeatureBean.SecondBean> firstList = new ArrayList<>();
                firstList.add(new FeatureBean.SecondBean(R.mipmap.xuke,"巡课"));
                featureBean.setList(firstList);

                mlist.add(featureBean);

                FeatureBean bean = new FeatureBean();
                bean.setTitle("科教局管理");
                List<FeatureBean.SecondBean> secondList = new ArrayList<>();
                secondList.add(new FeatureBean.SecondBean(R.mipmap.jiaoyuju_zuzhi_tongzhi,"科教局通知"));
                bean.setList(secondList);
                mlist.add(bean);
                break;

            // Three sections: training with 3 entries, school with 1 and bureau notices with 1,
            // giving 5 entries in all; the last two sections repeat what "1" and "9" build.
            case "2": {
                FeatureBean trainingBean = new FeatureBean();
                trainingBean.setTitle("培训管理");

                List<FeatureBean.SecondBean> trainingList = new ArrayList<>();
                trainingList.add(new FeatureBean.SecondBean(R.mipmap.peixun,"培训项目"));
                trainingList.add(new FeatureBean.SecondBean(R.mipmap.qiandao,"我的签到"));
                trainingList.add(new FeatureBean.SecondBean(R.mipmap.wodepinglun,"我的评论"));

                trainingBean.setList(trainingList);
                mlist.add(trainingBean);

                FeatureBean schoolBean = new FeatureBean();
                schoolBean.setTitle("学校管理");

                List<FeatureBean.SecondBean> schoolList = new ArrayList<>();
                schoolList.add(new FeatureBean.SecondBean(R.mipmap.xuke,"巡课"));

                schoolBean.setList(schoolList);

                mlist.add(schoolBean);

                FeatureBean bureauBean = new FeatureBean();
                bureauBean.setTitle("科教局管理");
                List<FeatureBean.SecondBean> bureauList = new ArrayList<>();
                bureauList.add(new FeatureBean.SecondBean(R.mipmap.jiaoyuju_zuzhi_tongzhi,"科教局通知"));
                bureauBean.setList(bureauList);
                mlist.add(bureauBean);
                break;
            }

            // Braces give this case its own scope, so names such as trainingBean and trainingList can
            // be reused in the following cases.
            case "3":
            // The first two sections match case "2", but the third is 学生管理 with the single 退换班审批
            // entry instead of the bureau section, again 5 entries in 3 sections.
            case "4": {
                FeatureBean trainingBean = new FeatureBean();
                trainingBean.setTitle("培训管理");

                List<FeatureBean.SecondBean> trainingList = new ArrayList<>();
                trainingList.add(new FeatureBean.SecondBean(R.mipmap.peixun,"培训项目"));
                trainingList.add(new FeatureBean.SecondBean(R.mipmap.qiandao,"我的签到"));
                trainingList.add(new FeatureBean.SecondBean(R.mipmap.wodepinglun,"我的评论"));

                trainingBean.setList(trainingList);
                mlist.add(trainingBean);

                FeatureBean schoolBean = new FeatureBean();
                schoolBean.setTitle("学校管理");

                List<FeatureBean.SecondBean> schoolList = new ArrayList<>();
                schoolList.add(new FeatureBean.SecondBean(R.mipmap.xuke,"巡课"));

                schoolBean.setList(schoolList);

                mlist.add(schoolBean);

                FeatureBean studentBean = new FeatureBean();
                studentBean.setTitle("学生管理");
                List<FeatureBean.SecondBean> studentList = new ArrayList<>();
                studentList.add(new FeatureBean.SecondBean(R.mipmap.icon_thbsp,"退换班审批"));
                studentBean.setList(studentList);
                mlist.add(studentBean);
                break;
            }

            // Seven sections in this order: training 3, school 1, staff 5, student 2, class 2,
            // academic 1, notice 1, so 3+1+5+2+2+1+1 = 15 entries.
            case "5": {
                FeatureBean trainingBean = new FeatureBean();
                trainingBean.setTitle("培训管理");

                List<FeatureBean.SecondBean> trainingList = new ArrayList<>();
                trainingList.add(new FeatureBean.SecondBean(R.mipmap.peixun,"培训项目"));
                trainingList.add(new FeatureBean.SecondBean(R.mipmap.qiandao,"我的签到"));
                trainingList.add(new FeatureBean.SecondBean(R.mipmap.wodepinglun,"我的评论"));

                trainingBean.setList(trainingList);
                mlist.add(trainingBean);

                FeatureBean schoolBean = new FeatureBean();
                schoolBean.setTitle("学校管理");

                List<FeatureBean.SecondBean> schoolList = new ArrayList<>();
                schoolList.add(new FeatureBean.SecondBean(R.mipmap.xuke,"巡课"));

                schoolBean.setList(schoolList);

                mlist.add(schoolBean);

                FeatureBean staffBean = new FeatureBean();
                staffBean.setTitle("教职工管理");
                List<FeatureBean.SecondBean> staffList = new ArrayList<>();
                staffList.add(new FeatureBean.SecondBean(R.mipmap.jiaoshi_kaoqin,"教职工考勤"));
                staffList.add(new FeatureBean.SecondBean(R.mipmap.buka_shenqing,"补卡申请"));
                staffList.add(new FeatureBean.SecondBean(R.mipmap.buka_shenpi,"补卡审批"));
                staffList.add(new FeatureBean.SecondBean(R.mipmap.jiaoshi_qingjia,"教职工请假"));
                staffList.add(new FeatureBean.SecondBean(R.mipmap.shenpi,"请假审批"));
                staffBean.setList(staffList);
                mlist.add(staffBean);

                FeatureBean studentBean = new FeatureBean();
                studentBean.setTitle("学生管理");
                List<FeatureBean.SecondBean> studentList = new ArrayList<>();
                studentList.add(new FeatureBean.SecondBean(R.mipmap.xuesheng_kaoqin,"学生考勤"));
                studentList.add(new FeatureBean.SecondBean(R.mipmap.icon_thbsp,"退换班审批"));
                studentBean.setList(studentList);
                mlist.add(studentBean);

                FeatureBean classBean = new FeatureBean();
                classBean.setTitle("班级管理");
                List<FeatureBean.SecondBean> classList = new ArrayList<>();
                classList.add(new FeatureBean.SecondBean(R.mipmap.banji_kecheng_guanli,"班级课程管理"));
                classList.add(new FeatureBean.SecondBean(R.mipmap.tiaoke_tongzhi,"调课通知"));
                classBean.setList(classList);
                mlist.add(classBean);

                FeatureBean academicBean = new FeatureBean();
                academicBean.setTitle("教务管理");
                List<FeatureBean.SecondBean> academicList = new ArrayList<>();
                academicList.add(new FeatureBean.SecondBean(R.mipmap.icon_ksgl,"考试管理"));
                academicBean.setList(academicList);
                mlist.add(academicBean);

                FeatureBean noticeBean = new FeatureBean();
                noticeBean.setTitle("组织通知");
                List<FeatureBean.SecondBean> noticeList = new ArrayList<>();
                noticeList.add(new FeatureBean.SecondBean(R.mipmap.zuzhi_tongzhi,"组织通知"));
                noticeBean.setList(noticeList);
                mlist.add(noticeBean);

                break;
            }
            // Same seven sections as "5"; only the student section differs, gaining 评论学生 after
            // 退换班审批, which makes 3 student entries and 16 in total.
            case "6": {
                FeatureBean trainingBean = new FeatureBean();
                trainingBean.setTitle("培训管理");

                List<FeatureBean.SecondBean> trainingList = new ArrayList<>();
                trainingList.add(new FeatureBean.SecondBean(R.mipmap.peixun,"培训项目"));
                trainingList.add(new FeatureBean.SecondBean(R.mipmap.qiandao,"我的签到"));
                trainingList.add(new FeatureBean.SecondBean(R.mipmap.wodepinglun,"我的评论"));

                trainingBean.setList(trainingList);
                mlist.add(trainingBean);

                FeatureBean schoolBean = new FeatureBean();
                schoolBean.setTitle("学校管理");

                List<FeatureBean.SecondBean> schoolList = new ArrayList<>();
                schoolList.add(new FeatureBean.SecondBean(R.mipmap.xuke,"巡课"));

                schoolBean.setList(schoolList);

                mlist.add(schoolBean);

                FeatureBean staffBean = new FeatureBean();
                staffBean.setTitle("教职工管理");
                List<FeatureBean.SecondBean> staffList = new ArrayList<>();
                staffList.add(new FeatureBean.SecondBean(R.mipmap.jiaoshi_kaoqin,"教职工考勤"));
                staffList.add(new FeatureBean.SecondBean(R.mipmap.buka_shenqing,"补卡申请"));
                staffList.add(new FeatureBean.SecondBean(R.mipmap.buka_shenpi,"补卡审批"));
                staffList.add(new FeatureBean.SecondBean(R.mipmap.jiaoshi_qingjia,"教职工请假"));
                staffList.add(new FeatureBean.SecondBean(R.mipmap.shenpi,"请假审批"));
                staffBean.setList(staffList);
                mlist.add(staffBean);

                FeatureBean studentBean = new FeatureBean();
                studentBean.setTitle("学生管理");
                List<FeatureBean.SecondBean> studentList = new ArrayList<>();
                studentList.add(new FeatureBean.SecondBean(R.mipmap.xuesheng_kaoqin,"学生考勤"));
                studentList.add(new FeatureBean.SecondBean(R.mipmap.icon_thbsp,"退换班审批"));
                studentList.add(new FeatureBean.SecondBean(R.mipmap.pinglunxuesheng,"评论学生"));
                studentBean.setList(studentList);
                mlist.add(studentBean);

                FeatureBean classBean = new FeatureBean();
                classBean.setTitle("班级管理");
                List<FeatureBean.SecondBean> classList = new ArrayList<>();
                classList.add(new FeatureBean.SecondBean(R.mipmap.banji_kecheng_guanli,"班级课程管理"));
                classList.add(new FeatureBean.SecondBean(R.mipmap.tiaoke_tongzhi,"调课通知"));
                classBean.setList(classList);
                mlist.add(classBean);

                FeatureBean academicBean = new FeatureBean();
                academicBean.setTitle("教务管理");
                List<FeatureBean.SecondBean> academicList = new ArrayList<>();
                academicList.add(new FeatureBean.SecondBean(R.mipmap.icon_ksgl,"考试管理"));
                academicBean.setList(academicList);
                mlist.add(academicBean);

                FeatureBean noticeBean = new FeatureBean();
                noticeBean.setTitle("组织通知");
                List<FeatureBean.SecondBean> noticeList = new ArrayList<>();
                noticeList.add(new FeatureBean.SecondBean(R.mipmap.zuzhi_tongzhi,"组织通知"));
                noticeBean.setList(noticeList);
                mlist.add(noticeBean);

                break;
            }
            // Matches "6" except that the student section carries three more entries.
            case "7": {
                FeatureBean trainingBean = new FeatureBean();
                trainingBean.setTitle("培训管理");

                List<FeatureBean.SecondBean> trainingList = new ArrayList<>();
                trainingList.add(new FeatureBean.SecondBean(R.mipmap.peixun,"培训项目"));
                trainingList.add(new FeatureBean.SecondBean(R.mipmap.qiandao,"我的签到"));
                trainingList.add(new FeatureBean.SecondBean(R.mipmap.wodepinglun,"我的评论"));

                trainingBean.setList(trainingList);
                mlist.add(trainingBean);

                FeatureBean schoolBean = new FeatureBean();
                schoolBean.setTitle("学校管理");

                List<FeatureBean.SecondBean> schoolList = new ArrayList<>();
                schoolList.add(new FeatureBean.SecondBean(R.mipmap.xuke,"巡课"));

                schoolBean.setList(schoolList);

                mlist.add(schoolBean);

                FeatureBean staffBean = new FeatureBean();
                staffBean.setTitle("教职工管理");
                List<FeatureBean.SecondBean> staffList = new ArrayList<>();
                staffList.add(new FeatureBean.SecondBean(R.mipmap.jiaoshi_kaoqin,"教职工考勤"));
                staffList.add(new FeatureBean.SecondBean(R.mipmap.buka_shenqing,"补卡申请"));
                staffList.add(new FeatureBean.SecondBean(R.mipmap.buka_shenpi,"补卡审批"));
                staffList.add(new FeatureBean.SecondBean(R.mipmap.jiaoshi_qingjia,"教职工请假"));
                staffList.add(new FeatureBean.SecondBean(R.mipmap.shenpi,"请假审批"));
                staffBean.setList(staffList);
                mlist.add(staffBean);

                // Six entries here, so code "7" shows 3+1+5+6+2+1+1 = 19 entries in seven
                // sections; 退换班审批 and 评论学生 keep the same relative order as in "6".
                FeatureBean studentBean = new FeatureBean();
                studentBean.setTitle("学生管理");
                List<FeatureBean.SecondBean> studentList = new ArrayList<>();
                studentList.add(new FeatureBean.SecondBean(R.mipmap.xuesheng_kaoqin,"学生考勤"));
                studentList.add(new FeatureBean.SecondBean(R.mipmap.caiji,"照片采集"));
                studentList.add(new FeatureBean.SecondBean(R.mipmap.shenpi_xuesheng,"学生请假审批"));
                studentList.add(new FeatureBean.SecondBean(R.mipmap.jiazhang_renzheng,"家长身份认证"));
                studentList.add(new FeatureBean.SecondBean(R.mipmap.icon_thbsp,"退换班审批"));
                studentList.add(new FeatureBean.SecondBean(R.mipmap.pinglunxuesheng,"评论学生"));
                studentBean.setList(studentList);
                mlist.add(studentBean);

                FeatureBean classBean = new FeatureBean();
                classBean.setTitle("班级管理");
                List<FeatureBean.SecondBean> classList = new ArrayList<>();
                classList.add(new FeatureBean.SecondBean(R.mipmap.banji_kecheng_guanli,"班级课程管理"));
                classList.add(new FeatureBean.SecondBean(R.mipmap.tiaoke_tongzhi,"调课通知"));
                classBean.setList(classList);
                mlist.add(classBean);

                FeatureBean academicBean = new FeatureBean();
                academicBean.setTitle("教务管理");
                List<FeatureBean.SecondBean> academicList = new ArrayList<>();
                academicList.add(new FeatureBean.SecondBean(R.mipmap.icon_ksgl,"考试管理"));
                academicBean.setList(academicList);
                mlist.add(academicBean);

                FeatureBean noticeBean = new FeatureBean();
                noticeBean.setTitle("组织通知");
                List<FeatureBean.SecondBean> noticeList = new ArrayList<>();
                noticeList.add(new FeatureBean.SecondBean(R.mipmap.zuzhi_tongzhi,"组织通知"));
                noticeBean.setList(noticeList);
                mlist.add(noticeBean);

                break;
            }
            // Not braced, so schoolBean, schoolList, studentBean, studentList, noticeBean and
            // noticeList are declared at switch scope. This compiles only because the earlier
            // cases that use these names wrap them in braces and come before this point, where the
            // names are not yet in scope; any case added after this one must avoid these names,
            // braced or not.
            case "8":
                FeatureBean schoolBean = new FeatureBean();
                schoolBean.setTitle("学校管理");

                List<FeatureBean.SecondBean> schoolList = new ArrayList<>();
                schoolList.add(new FeatureBean.SecondBean(R.mipmap.xuke,"巡课"));

                schoolBean.setList(schoolList);
                mlist.add(schoolBean);
                // Five student entries; the 退换班审批 and 考试管理 icons from other cases are reused here
                // for 换班申请 and 考试管理.
                FeatureBean studentBean = new FeatureBean();
                studentBean.setTitle("学生管理");
                List<FeatureBean.SecondBean> studentList = new ArrayList<>();
                studentList.add(new FeatureBean.SecondBean(R.mipmap.xuesheng_qinjia,"学生请假"));
                studentList.add(new FeatureBean.SecondBean(R.mipmap.jiaofei_guanli,"缴费管理"));
                studentList.add(new FeatureBean.SecondBean(R.mipmap.tuiban,"退班申请"));
                studentList.add(new FeatureBean.SecondBean(R.mipmap.icon_thbsp,"换班申请"));
                studentList.add(new FeatureBean.SecondBean(R.mipmap.icon_ksgl,"考试管理"));
                studentBean.setList(studentList);
                mlist.add(studentBean);
                // This section reuses the 组织通知 title and holds the same two entries that cases "5"
                // to "7" list under 班级管理. Code "8" ends with 3 sections and 1+5+2 = 8 entries.
                FeatureBean noticeBean = new FeatureBean();
                noticeBean.setTitle("组织通知");
                List<FeatureBean.SecondBean> noticeList = new ArrayList<>();
                noticeList.add(new FeatureBean.SecondBean(R.mipmap.banji_kecheng_guanli,"班级课程管理"));
                noticeList.add(new FeatureBean.SecondBean(R.mipmap.tiaoke_tongzhi,"调课通知"));
                noticeBean.setList(noticeList);
                mlist.add(noticeBean);
            // Case "8" has no break and falls into default, which only breaks, so control leaves
            // the switch just as it would with a break.
            default:
                break;
        }
        // Runs on every path, default included, so an unmatched code also clears whatever sections
        // were shown before.
        featureAdapter.notifyDataSetChanged();

    }

    @Override
    protected ViewModel initViewModel() {
        // ViewModelProviders.of(this) scopes the instance to this fragment, so it survives
        // configuration changes and is cleared when the fragment is finally destroyed.
        mViewModel = ViewModelProviders.of(this).get(ThirdViewModel.class);
        return mViewModel;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound recyclerView field. mlist and featureAdapter remain as
        // fields, and the next onCreateView binds again and builds a new adapter over the same
        // list.
        unbinder.unbind();
    }
}
