/*
 * Loads a student list through StudentListModel with an ArrayResultCallBack and publishes the
 * StudentListRsp through a lazily created LiveData. getStudentList starts loading; success
 * publishes, fail and error show the message, and onComplete calls finish.
 */
package com.obleno.zxzz.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.obleno.zxzz.bean.request.StudentListRequest;
import com.obleno.zxzz.bean.response.StudentListRsp;
import com.obleno.zxzz.callback.ArrayResultCallBack;
import com.obleno.zxzz.http.BaseViewModel;
import com.obleno.zxzz.model.StudentListModel;

public class StudentListViewModel extends BaseViewModel {

    private MutableLiveData<StudentListRsp> liveData;

    public StudentListViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<StudentListRsp> getLiveData(){
        if(liveData==null){
            liveData = new MutableLiveData<>();
        }
        return liveData;
    }

    public void setLiveData(StudentListRsp studentListRsp){
        getLiveData().setValue(studentListRsp);
    }

    /**
     * The request object is passed to the model as given, and each call makes a new model with no
     * lifecycle owner, so nothing here can cancel it.
     */
    public void getStudentList(StudentListRequest request){
        startLoading();
        new StudentListModel().getStudentLit(request, new ArrayResultCallBack<StudentListRsp>() {
            @Override
            public void onSuccess(StudentListRsp data) {
                finishWithResultOk();
                setLiveData(data);
            }

            @Override
            public void onFail(String msg) {
                showToast(msg);
            }

            @Override
            public void onError(String msg) {
                showToast(msg);
            }

            @Override
            public void onComplete() {
                finish();
            }
        });
    }
}
