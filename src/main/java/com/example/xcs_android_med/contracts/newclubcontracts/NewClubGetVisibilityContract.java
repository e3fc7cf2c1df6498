/*
 * Groups a view with four result callbacks on top of BaseView, a presenter with four requests, and
 * a model whose getClubData returns an Observable of the bean searchSuccess takes.
 */
package com.example.xcs_android_med.contracts.newclubcontracts;

import com.example.xcs_android_med.bases.BaseView;
import com.example.xcs_android_med.entity.newclubbean.CommentLikeCollBean;
import com.example.xcs_android_med.entity.newclubbean.NewClubGetVisibilityBean;
import com.example.xcs_android_med.entity.newclubbean.NewClubHotNewsBean;
import com.example.xcs_android_med.entity.newclubbean.NewClubMiddleBean;

import io.reactivex.Observable;

public interface NewClubGetVisibilityContract {

    interface NewClubVisibilityView extends BaseView {
        void searchSuccess(NewClubGetVisibilityBean newClubGetVisibilityBean);
        void searchMiddleSuccess(NewClubMiddleBean newClubMiddleBean);
        void searchHotSuccess(NewClubHotNewsBean newClubHotNewsBean);
        void searchAttendSuccess(CommentLikeCollBean commentLikeCollBean);
    }

    interface NewClubGetVisibilityPresenter {
        void getClubData();
        void getMiddleData(int pageIndex);
        /**
         * Has the same parameter list as NewClubHotNewsContract's getClubData.
         */
        void getHotNews(String plateId, String categoryId, String articleId, int pageIndex, int flag);
        /**
         * articleId is a String here, while other contracts take article ids as Long.
         */
        void love(int flag, String articleId);
    }

    interface NewClubGetVisibilityModel {
        Observable<NewClubGetVisibilityBean> getClubData();
    }
}
