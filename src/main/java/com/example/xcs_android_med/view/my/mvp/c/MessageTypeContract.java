/*
 * Declares the view, presenter and model roles for the message screens. The model returns the
 * message types as an Observable, and the view takes the type list, a message page, or a comment
 * or like result.
 */
package com.example.xcs_android_med.view.my.mvp.c;

import com.example.xcs_android_med.bases.BaseView;
import com.example.xcs_android_med.entity.newclubbean.CommentLikeCollBean;
import com.example.xcs_android_med.view.my.mvp.b.MessageListBean;
import com.example.xcs_android_med.view.my.mvp.b.MessageTypeBean;

import io.reactivex.Observable;

import org.json.JSONException;

public interface MessageTypeContract {
    interface MessageTypeView extends BaseView{
        void searchSuccess(MessageTypeBean messageTypeBean);
        void searchListSuccess(MessageListBean messageListBean);
        void searchCommentSuccess(CommentLikeCollBean commentLikeCollBean);
    }

    interface MessageTypePresenter{
        /**
         * May throw JSONException because implementations may build a JSON request body.
         */
        void getClubData() throws JSONException;
    }

    interface MessageTypeModel{
        Observable<MessageTypeBean> getClubData() throws JSONException;
    }
}
