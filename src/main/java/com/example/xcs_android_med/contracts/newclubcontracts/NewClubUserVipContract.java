/*
 * Declares a parameterless getClubData on the presenter and the model, and one view callback
 * taking the CommentLikeCollBean that the model's Observable emits.
 */
package com.example.xcs_android_med.contracts.newclubcontracts;

import com.example.xcs_android_med.bases.BaseView;
import com.example.xcs_android_med.entity.newclubbean.CommentLikeCollBean;

import io.reactivex.Observable;

public interface NewClubUserVipContract {

    interface NewClubUserVipView extends BaseView {
        void searchCommentsSuccess(CommentLikeCollBean commentLikeCollBean);
    }

    interface NewClubUserVipPresenter {
        void getClubData();
    }

    interface NewClubUserVipModel {
        Observable<CommentLikeCollBean> getClubData();
    }
}
