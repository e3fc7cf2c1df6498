/*
 * Defines the view, presenter and model interfaces for a request keyed by a Long article id and an
 * int page index. The model's getClubData emits NewClubArticleDetailBean, which matches the view's
 * searchSuccess, and the presenter takes the same parameters as the model.
 */
package com.example.xcs_android_med.contracts.newclubcontracts;

import com.example.xcs_android_med.bases.BaseView;
import com.example.xcs_android_med.entity.newclubbean.CommentLikeCollBean;
import com.example.xcs_android_med.entity.newclubbean.NewClubArticleDetailBean;
import com.example.xcs_android_med.entity.newclubbean.NewClubCommentDetailBean;
import com.example.xcs_android_med.entity.newclubbean.NewClubHotNewsBean;
import com.example.xcs_android_med.entity.newclubbean.TopicDetailBean;

import io.reactivex.Observable;

import org.json.JSONException;

public interface NewPostTopicContract {

    interface NewClubArticleDetailView extends BaseView {
        void searchSuccess(NewClubArticleDetailBean newClubArticleDetailBean);
        /**
         * No model method in this contract returns the types taken by this callback or the three
         * after it.
         */
        void searchCommentsSuccess(NewClubCommentDetailBean newClubCommentDetailBean);
        void searchTopicSuccess(NewClubHotNewsBean newClubHotNewsBean);
        void searchTopicDetailSuccess(TopicDetailBean topicDetailBean);
        void searchCommentLikeCollSuccess(CommentLikeCollBean commentLikeCollBean);
    }

    interface NewClubArticleDetailPresenter {
        /**
         * articleId is a boxed Long, so a caller can pass null, and nothing declared here rules
         * that out.
         */
        void getClubData(Long articleId,int pageIndex) throws JSONException;
    }

    interface NewClubArticleDetailModel {
        Observable<NewClubArticleDetailBean> getClubData(Long articleId, int pageIndex) throws JSONException;
    }
}
