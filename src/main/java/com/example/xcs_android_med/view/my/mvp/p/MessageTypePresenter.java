/*
 * Loads and updates message data for an MVP view, using streams from the MessageTypeModel
 * singleton. Every public method follows the same order: it asks the model for one request stream
 * and registers the subscription with the base presenter. onNext then stores the item in a field,
 * onError passes the error text to the view, and onComplete hands the stored item to the view only
 * when it is non-null. getClubData, getClearMessage and getSwitchStatus share the messageTypeBean
 * field and the searchSuccess callback, while the message list and the comment request use their
 * own fields and callbacks.
 */
package com.example.xcs_android_med.view.my.mvp.p;

import com.example.xcs_android_med.bases.BasePresenter;
import com.example.xcs_android_med.bases.BaseView;
import com.example.xcs_android_med.entity.newclubbean.CommentLikeCollBean;
import com.example.xcs_android_med.entity.oldentity.UpLoadBean;
import com.example.xcs_android_med.net.RxJavaUtil;
import com.example.xcs_android_med.view.my.mvp.b.MessageListBean;
import com.example.xcs_android_med.view.my.mvp.b.MessageTypeBean;
import com.example.xcs_android_med.view.my.mvp.c.MessageTypeContract;
import com.example.xcs_android_med.view.my.mvp.m.MessageTypeModel;

import io.reactivex.Observer;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

/**
 * Reaches its view only through BasePresenter's getMvpView, and hands every subscription to
 * BasePresenter's addDisposable.
 */
public class MessageTypePresenter extends BasePresenter<MessageTypeContract.MessageTypeView, BaseView> implements MessageTypeContract.MessageTypePresenter {
    private static final String TAG = "PoetryPresenter";
    /**
     * Source of every request stream in this presenter; set once in the constructor from the
     * model's own shared instance.
     */
    private MessageTypeModel mTestModel;

    /**
     * 初始化需要的model层
     */
    public MessageTypePresenter() {
        mTestModel = MessageTypeModel.getInstance();
    }


    /**
     * 创建单例对象
     */
    private static class Inner {
        /**
         * Holder class: the JVM initializes it, creating this instance, on the first getInstance
         * call, and class initialization runs once even when calls overlap.
         */
        private static final MessageTypePresenter instance = new MessageTypePresenter();
    }

    /**
     * 获取单例对象
     *
     * @return 返回一个static单例对象
     */
    public static MessageTypePresenter getInstance() {
        // Returns the holder-created instance; the public constructor can still build separate
        // presenters that do not share its result fields.
        return Inner.instance;
    }
    //===========================================华丽的分割线===============================================

    private MessageTypeBean messageTypeBean;

    @Override
    public void getClubData() {
        // Requests the message types with no arguments; the view hears nothing per item, only
        // through searchSuccess once the stream completes.
        RxJavaUtil.toSubscribe(mTestModel.getClubData(
        ).doOnSubscribe(new Consumer<io.reactivex.disposables.Disposable>() {
            @Override
            public void accept(io.reactivex.disposables.Disposable disposable) throws Exception
            {
                // Registering here, when the subscription starts, lets the base presenter dispose
                // the request later, which is why the Observer's own onSubscribe can stay empty.
                addDisposable(disposable);
            }

        })).subscribe(new Observer<MessageTypeBean>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {

            }

            @Override
            public void onNext(MessageTypeBean moneyBean) {
                 // Each item overwrites the field, so if the stream emits several only the last
                 // reaches the view.
                 messageTypeBean = moneyBean;

            }

            @Override
            public void onError(Throwable e) {
                // Only the error text is passed; a Throwable without a message passes null. Under
                // the Rx contract onComplete does not follow, so searchSuccess is skipped for this
                // request.
                getMvpView().onError(e.getMessage());

            }

            @Override
            public void onComplete() {
                // The field is not reset between calls and is also written by getClearMessage and
                // getSwitchStatus, so this reports whatever it holds at completion; it is null
                // only before any of the three has received an item.
                if (messageTypeBean != null) {
                    getMvpView().searchSuccess(messageTypeBean);
                }
            }
        });

    }

    /**
     * Loads a message list for typeId, handing timeOut to the model unchanged; the result reaches
     * the view through searchListSuccess after completion.
     */
    public void getMessageList(int typeId,int timeOut) {
        RxJavaUtil.toSubscribe(mTestModel.getMessageListData(
                typeId,timeOut
        ).doOnSubscribe(new Consumer<io.reactivex.disposables.Disposable>() {
            @Override
            public void accept(io.reactivex.disposables.Disposable disposable) throws Exception
            {
                addDisposable(disposable);
            }

        })).subscribe(new Observer<MessageListBean>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {

            }

            @Override
            public void onNext(MessageListBean listBean) {
                // Stored in messageListBean, declared below this method and written only here.
                messageListBean = listBean;

            }

            @Override
            public void onError(Throwable e) {
                getMvpView().onError(e.getMessage());

            }

            @Override
            public void onComplete() {
                if (messageListBean != null) {
                    getMvpView().searchListSuccess(messageListBean);
                }
            }
        });

    }
    /**
     * Keeps the last list between onNext and onComplete, and across calls, since nothing clears
     * it.
     */
    private MessageListBean messageListBean;

    /**
     * Written only by getClubCommentLikeCollData.
     */
    private CommentLikeCollBean commentLikeCollBean;

    /**
     * Clears messages for typeId, here a String unlike the int ids of the other requests. The
     * reply is read as a MessageTypeBean and reported through the same searchSuccess callback as
     * getClubData, so the view cannot tell from the callback which request finished.
     */
    public void getClearMessage(String typeId) {
        RxJavaUtil.toSubscribe(mTestModel.getClearMessageData(
                typeId
        ).doOnSubscribe(new Consumer<io.reactivex.disposables.Disposable>() {
            @Override
            public void accept(io.reactivex.disposables.Disposable disposable) throws Exception
            {
                addDisposable(disposable);
            }

        })).subscribe(new Observer<MessageTypeBean>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {

            }

            @Override
            public void onNext(MessageTypeBean moneyBean) {
                messageTypeBean = moneyBean;

            }

            @Override
            public void onError(Throwable e) {
                getMvpView().onError(e.getMessage());

            }

            @Override
            public void onComplete() {
                if (messageTypeBean != null) {
                    getMvpView().searchSuccess(messageTypeBean);
                }
            }
        });

    }

    /**
     * Sends typeId and status to the model. Like getClearMessage, it writes messageTypeBean and
     * reports through searchSuccess, so when these three methods overlap, each completion reports
     * the field's value at that moment.
     */
    public void getSwitchStatus(int typeId,int status) {
        RxJavaUtil.toSubscribe(mTestModel.getSwitchStatusData(
                typeId,status
        ).doOnSubscribe(new Consumer<io.reactivex.disposables.Disposable>() {
            @Override
            public void accept(io.reactivex.disposables.Disposable disposable) throws Exception
            {
                addDisposable(disposable);
            }

        })).subscribe(new Observer<MessageTypeBean>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {

            }

            @Override
            public void onNext(MessageTypeBean moneyBean) {
                messageTypeBean = moneyBean;

            }

            @Override
            public void onError(Throwable e) {
                getMvpView().onError(e.getMessage());

            }

            @Override
            public void onComplete() {
                if (messageTypeBean != null) {
                    getMvpView().searchSuccess(messageTypeBean);
                }
            }
        });

    }


    /**
     * Passes all five arguments to the model's getCommentLikeData without changing them. The reply
     * is a CommentLikeCollBean and reaches the view through searchCommentSuccess.
     */
    public void getClubCommentLikeCollData(int shareId, Long pid, String content, String atUserIds,ArrayList<UpLoadBean> list) {
        RxJavaUtil.toSubscribe(mTestModel.getCommentLikeData(
                shareId,pid,content,atUserIds,list
        ).doOnSubscribe(new Consumer<io.reactivex.disposables.Disposable>() {
            @Override
            public void accept(io.reactivex.disposables.Disposable disposable) throws Exception
            {
                addDisposable(disposable);
            }

        })).subscribe(new Observer<CommentLikeCollBean>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {

            }

            @Override
            public void onNext(CommentLikeCollBean moneyBean) {
                commentLikeCollBean = moneyBean;

            }

            @Override
            public void onError(Throwable e) {
                getMvpView().onError(e.getMessage());

            }

            @Override
            public void onComplete() {
                if (commentLikeCollBean!= null) {
                    getMvpView().searchCommentSuccess(commentLikeCollBean);
                }
            }
        });

    }
}
