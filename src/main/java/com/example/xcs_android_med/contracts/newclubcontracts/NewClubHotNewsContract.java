/*
 * Groups a view with four result callbacks on top of BaseView, a presenter with five requests, and
 * a model. The model returns getClubData's result as an Observable of NewClubHotNewsBean, the type
 * searchSuccess takes.
 */
package com.example.xcs_android_med.contracts.newclubcontracts;

import com.example.xcs_android_med.bases.BaseView;
import com.example.xcs_android_med.entity.newclubbean.CommentLikeCollBean;
import com.example.xcs_android_med.entity.newclubbean.NewClubHotNewsBean;
import com.example.xcs_android_med.entity.newclubbean.NewClubQABean;
import com.example.xcs_android_med.entity.newclubbean.TopicDetailBean;

import io.reactivex.Observable;

public interface NewClubHotNewsContract {

    interface NewClubHotNewsView extends BaseView {
        void searchSuccess(NewClubHotNewsBean newClubHotNewsBean);
        void searchQaSuccess(NewClubQABean newClubQABean);
        void searchTopicDetailSuccess(TopicDetailBean topicDetailBean);
        void searchNewFollowSuccess(CommentLikeCollBean commentLikeCollBean);
    }

    interface NewClubHotNewsPresenter {
        void getClubData(String plateId, String categoryId, String articleId, int pageIndex, int flag);
        /**
         * Takes the same five parameters as getClubData.
         */
        void getClubQAData(String plateId, String categoryId, String articleId, int pageIndex, int flag);
        /**
         * articleId is a boxed Long. firstClick is an extra int that getClubTopicDetailData in
         * NewClubArticleDetailContract does not have.
         */
        void getClubTopicDetailData(Long articleId, int pageIndex, int flag, int firstClick);
        void getFollow(Long targetId);
        /**
         * commentImgs is a single String rather than a list of UpLoadBean.
         */
        void love(int flag, String articleId, String content, String commentImgs);
    }

    interface NewClubHotNewsModel {
        Observable<NewClubHotNewsBean> getClubData(String plateId, String categoryId, String articleId, int pageIndex, int flag);
    }
}
