package com.obleno.zxzz.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.obleno.zxzz.bean.request.ClassCourseDetialRQ;
import com.obleno.zxzz.bean.request.ClassCourseRequest;
import com.obleno.zxzz.bean.request.ClassCourseWeekRequest;
import com.obleno.zxzz.bean.response.ClassCourseDetialRp;
import com.obleno.zxzz.bean.response.ClassCourseResponse;
import com.obleno.zxzz.callback.MVPCallBack;
import com.obleno.zxzz.http.BaseViewModel;
import com.obleno.zxzz.model.ClassCourseDetialModel;
import com.obleno.zxzz.model.ClassCourselModel;
import com.obleno.zxzz.model.ClassCourseByWeekModel;

/**
 * Holds list results in liveData and a single course detail in classCourseDetialLiveData.
 */
public class ClassCourseViewModel extends BaseViewModel {
    private MutableLiveData<ClassCourseResponse> liveData;
    private MutableLiveData<ClassCourseDetialRp> classCourseDetialLiveData;
    public ClassCourseViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Created on first use; getClassCourse and getClassCourseByWeek both publish here.
     */
    public MutableLiveData<ClassCourseResponse> getLiveData() {
        if (liveData == null) {
            liveData = new MutableLiveData<>();
        }
        return liveData;
    }

    public void setLiveData(ClassCourseResponse liveData) {
        getLiveData().setValue(liveData);
    }

    /**
     * Created on first use, separately from the list LiveData.
     */
    public MutableLiveData<ClassCourseDetialRp> getClassCourseDetialLiveData() {
        if (classCourseDetialLiveData == null) {
            classCourseDetialLiveData = new MutableLiveData<>();
        }
        return classCourseDetialLiveData;
    }

    public void setClassCourseDetialLiveData(ClassCourseDetialRp classCourseDetialLiveData) {
        getClassCourseDetialLiveData().setValue(classCourseDetialLiveData);
    }

    /**
     * Same flow as getClassCourse, but it goes through ClassCourseByWeekModel with a
     * ClassCourseWeekRequest. Both write to liveData, so an observer cannot tell which loader
     * produced a value.
     */
    public void getClassCourseByWeek(ClassCourseWeekRequest request) {
        startLoading();
        new ClassCourseByWeekModel().getClassCourse(request, new MVPCallBack<ClassCourseResponse>() {
            @Override
            public void onSuccess(ClassCourseResponse data) {
                finishWithResultOk();
                setLiveData(data);
            }

            @Override
            public void onFail(String failMessage) {
                showToast(failMessage);
            }

            @Override
            public void onError(String error) {
                showToast(error);
            }

            @Override
            public void onComplete() {
                // finish runs only here; onFail and onError leave loading to this callback.
                finish();
            }
        });
    }

    /**
     * Loads the course list through ClassCourselModel and publishes it to the shared liveData.
     */
    public void getClassCourse(ClassCourseRequest request) {
        startLoading();
        new ClassCourselModel().getClassCourse(request, new MVPCallBack<ClassCourseResponse>() {
            @Override
            public void onSuccess(ClassCourseResponse data) {
                finishWithResultOk();
                setLiveData(data);
            }

            @Override
            public void onFail(String failMessage) {
                showToast(failMessage);
            }

            @Override
            public void onError(String error) {
                showToast(error);
            }

            @Override
            public void onComplete() {
                finish();
            }
        });
    }

    /**
     * Detail results go to classCourseDetialLiveData, so they never replace the list in liveData.
     */
    public void getClassCourseDetil(ClassCourseDetialRQ request) {
        startLoading();
        new ClassCourseDetialModel().getClassCourseDetial(request, new MVPCallBack<ClassCourseDetialRp>() {
            @Override
            public void onSuccess(ClassCourseDetialRp data) {
                finishWithResultOk();
                // Only onSuccess publishes; failures show a message and keep the last detail.
                setClassCourseDetialLiveData(data);
            }

            @Override
            public void onFail(String failMessage) {
                showToast(failMessage);
            }

            @Override
            public void onError(String error) {
                showToast(error);
            }

            @Override
            public void onComplete() {
                finish();
            }
        });
    }
}
