/*
 * Declares the view, presenter and model roles for the follow and fans screens. The flag and
 * customer id passed to the presenter reach the model, which returns the follow list; the view
 * also takes fans lists and follow results.
 */
package com.example.xcs_android_med.view.my.mvp.c;

import com.example.xcs_android_med.bases.BaseView;
import com.example.xcs_android_med.entity.newclubbean.CommentLikeCollBean;
import com.example.xcs_android_med.view.my.mvp.b.MyFansBean;
import com.example.xcs_android_med.view.my.mvp.b.MyFollowBean;

import io.reactivex.Observable;

import org.json.JSONException;

public interface MyFollowContract {
    interface MyFollowView extends BaseView{
        void searchSuccess(MyFollowBean myFollowBean);
        void searchFansSuccess(MyFansBean myFansBean);
        void searchCommentLikeCollSuccess(CommentLikeCollBean commentLikeCollBean);
    }

    interface MyFollowPresenter{
        /**
         * flag and customerId go into the request body unchanged.
         */
        void getClubData(int flag, String customerId) throws JSONException;
    }

    interface MyFollowModel{
        Observable<MyFollowBean> getClubData(int flag, String customerId) throws JSONException;
    }
}
