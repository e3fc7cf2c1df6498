/*
 * Declares one request on both the presenter and the model: getClubData, with a plate id, text
 * content and a list of UpLoadBean images. It also declares one view callback, which takes the
 * CommentLikeCollBean that the model's Observable emits.
 */
package com.example.xcs_android_med.contracts.newclubcontracts;

import com.example.xcs_android_med.bases.BaseView;
import com.example.xcs_android_med.entity.newclubbean.CommentLikeCollBean;
import com.example.xcs_android_med.entity.oldentity.UpLoadBean;

import io.reactivex.Observable;

import java.util.ArrayList;

public interface NewClubUserPostsContract {

    interface NewClubUserPostsView extends BaseView {
        void searchSuccess(CommentLikeCollBean commentLikeCollBean);
    }

    interface NewClubUserPostsPresenter {
        void getClubData(Long plateId, String content, ArrayList<UpLoadBean> images);
    }

    interface NewClubUserPostsModel {
        Observable<CommentLikeCollBean> getClubData(Long plateId, String content, ArrayList<UpLoadBean> images);
    }
}
