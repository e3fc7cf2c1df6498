/*
 * Declares a view whose name and five callbacks match NewClubArticleDetailContract's view, and a
 * presenter limited to getClubData. It has no model interface.
 */
package com.example.xcs_android_med.contracts.newclubcontracts;

import com.example.xcs_android_med.bases.BaseView;
import com.example.xcs_android_med.entity.newclubbean.CommentLikeCollBean;
import com.example.xcs_android_med.entity.newclubbean.NewClubArticleDetailBean;
import com.example.xcs_android_med.entity.newclubbean.NewClubCommentDetailBean;
import com.example.xcs_android_med.entity.newclubbean.NewClubHotNewsBean;
import com.example.xcs_android_med.entity.newclubbean.TopicDetailBean;

public interface NewClubQuestionDetailContract {

    /**
     * Has the same simple name as the view in NewClubArticleDetailContract, so code that imports
     * both must qualify it with the outer interface.
     */
    interface NewClubArticleDetailView extends BaseView {
        void searchSuccess(NewClubArticleDetailBean newClubArticleDetailBean);
        void searchCommentsSuccess(NewClubCommentDetailBean newClubCommentDetailBean);
        void searchTopicSuccess(NewClubHotNewsBean newClubHotNewsBean);
        void searchTopicDetailSuccess(TopicDetailBean topicDetailBean);
        void searchCommentLikeCollSuccess(CommentLikeCollBean commentLikeCollBean);
    }

    interface NewClubArticleDetailPresenter {
        void getClubData(Long articleId, int pageIndex);
    }
}
