/*
 * Defines the view, presenter and model interfaces for one screen. The presenter and the model
 * share the same four-argument getClubData signature, and the model's Observable emits
 * NewPersonalBean, which is the type the view's searchSuccess accepts.
 */
package com.example.xcs_android_med.contracts.newclubcontracts;

import com.example.xcs_android_med.bases.BaseView;
import com.example.xcs_android_med.entity.newclubbean.CommentLikeCollBean;
import com.example.xcs_android_med.entity.newclubbean.NewPersonalBean;

import io.reactivex.Observable;

import org.json.JSONException;

public interface NewPersonalContract {

    interface NewPersonalView extends BaseView {
        void searchSuccess(NewPersonalBean newPersonalBean);
        /**
         * No model method in this contract returns CommentLikeCollBean.
         */
        void searchLikeSuccess(CommentLikeCollBean commentLikeCollBean);
    }

    interface NewPersonalPresenter {
        void getClubData(String userId,int articleType,String keyWord,int page) throws JSONException;
    }

    interface NewPersonalModel {
        Observable<NewPersonalBean> getClubData(String userId,int articleType,String keyWord,int page) throws JSONException;
    }
}
