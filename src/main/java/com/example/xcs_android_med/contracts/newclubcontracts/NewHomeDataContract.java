/*
 * Groups a view with five result callbacks on top of BaseView, a presenter with a parameterless
 * getClubData, and a model whose getClubData returns an Observable of the NewHomeDataBean that
 * searchSuccess takes.
 */
package com.example.xcs_android_med.contracts.newclubcontracts;

import com.example.xcs_android_med.bases.BaseView;
import com.example.xcs_android_med.entity.newclubbean.CommentLikeCollBean;
import com.example.xcs_android_med.entity.newclubbean.NewClubHotNewsBean;
import com.example.xcs_android_med.entity.newclubbean.NewHomeDataBean;
import com.example.xcs_android_med.entity.newclubbean.NewHomePopularUserBean;
import com.example.xcs_android_med.view.home.bean.LiveBean;

import io.reactivex.Observable;

public interface NewHomeDataContract {

    /**
     * Its callbacks match LiveDataContract's view one for one, yet the two interfaces are distinct
     * types and cannot stand in for each other.
     */
    interface NewHomeDataView extends BaseView {
        void searchSuccess(NewHomeDataBean newHomeDataBean);
        void searchPapularSuccess(NewHomePopularUserBean newHomePopularUserBean);
        void searchHotNewsSuccess(NewClubHotNewsBean newClubHotNewsBean);
        void searchAttendSuccess(CommentLikeCollBean commentLikeCollBean);
        void searchLiveListSuccess(LiveBean liveBean);
    }

    interface NewHomeDataPresenter {
        void getClubData();
    }

    interface NewHomeDataModel {
        Observable<NewHomeDataBean> getClubData();
    }
}
