/*
 * Declares a paged request that takes a request type and a page size. The model returns an
 * Observable of MyPostEntity, and the same parameters pass unchanged from the presenter method to
 * the model method.
 */
package com.example.xcs_android_med.contracts.oldcontracts;

import com.example.xcs_android_med.bases.BaseView;
import com.example.xcs_android_med.entity.oldentity.ClubHomeDetailEntity;
import com.example.xcs_android_med.entity.oldentity.DeletePostEntity;
import com.example.xcs_android_med.entity.oldentity.MyPostEntity;

import io.reactivex.Observable;

import org.json.JSONException;

public interface MyPostContract {
    interface MyPostPresenter {
        void getClubData(Integer requestType, Integer pageSize);
    }

    /**
     * searchSuccess, searchEdSuccess and searchRjSuccess all take MyPostEntity, so the type alone
     * cannot tell which one a result belongs to. searchDeleteSuccess and searchMediaUrlSuccess
     * take types the model never emits.
     */
    interface MyPostView extends BaseView{
        void searchSuccess(MyPostEntity myPostEntity);
        void searchEdSuccess(MyPostEntity myPostEntity);
        void searchRjSuccess(MyPostEntity myPostEntity);
        void searchDeleteSuccess(DeletePostEntity myPostEntity);
        void searchMediaUrlSuccess(ClubHomeDetailEntity clubHomeDetailEntity);
    }

    interface MyPostModel  {
        Observable<MyPostEntity> getClubData(Integer requestType, Integer pageSize) throws JSONException;
    }
}
