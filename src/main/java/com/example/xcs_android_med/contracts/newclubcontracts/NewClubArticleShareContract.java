/*
 * Groups a view interface, whose five result callbacks match NewClubArticleDetailContract's view,
 * and a presenter interface with three requests. It declares no model interface.
 */
package com.example.xcs_android_med.contracts.newclubcontracts;

import com.example.xcs_android_med.bases.BaseView;
import com.example.xcs_android_med.entity.newclubbean.CommentLikeCollBean;
import com.example.xcs_android_med.entity.newclubbean.NewClubArticleDetailBean;
import com.example.xcs_android_med.entity.newclubbean.NewClubCommentDetailBean;
import com.example.xcs_android_med.entity.newclubbean.NewClubHotNewsBean;
import com.example.xcs_android_med.entity.newclubbean.TopicDetailBean;
import com.example.xcs_android_med.entity.oldentity.UpLoadBean;

import java.util.ArrayList;

public interface NewClubArticleShareContract {

    /**
     * Extends BaseView, so implementers also supply the progress and error callbacks.
     */
    interface NewClubArticleShareView extends BaseView {
        void searchSuccess(NewClubArticleDetailBean newClubArticleDetailBean);
        void searchCommentsSuccess(NewClubCommentDetailBean newClubCommentDetailBean);
        void searchTopicSuccess(NewClubHotNewsBean newClubHotNewsBean);
        void searchTopicDetailSuccess(TopicDetailBean topicDetailBean);
        void searchCommentLikeCollSuccess(CommentLikeCollBean commentLikeCollBean);
    }

    interface NewClubArticleSharePresenter {
        /**
         * plateId and pageIndex are primitives, so neither can be null.
         */
        void getClubTopicData(long plateId, int pageIndex);
        /**
         * Has the same parameter list as the detail contract's getClubCommentLikeCollData; the
         * images come as a concrete ArrayList of UpLoadBean.
         */
        void getClubCommentLikeCollData(int flag, Long articleId, String parentId, String content, ArrayList<UpLoadBean> images);
        void articleFollow(Long targetId);
    }
}
