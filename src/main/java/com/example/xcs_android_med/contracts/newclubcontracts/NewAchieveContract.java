/*
 * Groups a view, a presenter and a model interface. The view adds five result callbacks to
 * BaseView, the presenter declares four requests, and the model exposes getClubData as an
 * Observable.
 */
package com.example.xcs_android_med.contracts.newclubcontracts;

import com.example.xcs_android_med.bases.BaseView;
import com.example.xcs_android_med.entity.newclubbean.MyBiYeZhengBean;
import com.example.xcs_android_med.entity.newclubbean.MyHeTongBean;
import com.example.xcs_android_med.entity.newclubbean.NewAChievementBean;
import com.example.xcs_android_med.entity.newclubbean.NewAchieveListBean;
import com.example.xcs_android_med.entity.newclubbean.NewMyClassBean;

import io.reactivex.Observable;

public interface NewAchieveContract {

    interface NewAchieveView extends BaseView {
        void searchSuccess(NewAChievementBean newAChievementBean);
        void searchAchieveSuccess(NewAchieveListBean newAchieveListBean);
        void searchBiYeSuccess(MyBiYeZhengBean myBiYeZhengBean);
        void searchMyClassSuccess(NewMyClassBean newMyClassBean);
        void searchMyHeTongSuccess(MyHeTongBean myHeTongBean);
    }

    interface NewAchievePresenter {
        void getClubData();
        /**
         * courseId is a boxed Long, so it may be null.
         */
        void getAchieveListData(Long courseId);
        void getBiYeZhengData();
        void getMyClass();
    }

    interface NewAchieveModel {
        /**
         * Emits NewAChievementBean, the type NewAchieveView.searchSuccess accepts.
         */
        Observable<NewAChievementBean> getClubData();
    }
}
