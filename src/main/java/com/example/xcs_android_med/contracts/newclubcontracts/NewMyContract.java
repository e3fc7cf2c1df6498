package com.example.xcs_android_med.contracts.newclubcontracts;

import com.example.xcs_android_med.bases.BaseView;
import com.example.xcs_android_med.entity.newclubbean.NewMyBean;

import io.reactivex.Observable;

public interface NewMyContract {

    interface NewMyView extends BaseView {
        void searchSuccess(NewMyBean newMyBean);
    }

    interface NewMyPresenter {
        /**
         * appType, system and versionNumber pass from presenter to model under the same signature.
         */
        void getClubData(int appType, int system, String versionNumber);
    }

    interface NewMyModel {
        Observable<NewMyBean> getClubData(int appType, int system, String versionNumber);
    }
}
