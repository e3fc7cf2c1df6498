/*
 * Loads six kinds of club and live data through LiveDataModel and forwards each result to the
 * attached view. Each request method follows the same pattern. Its Disposable is passed to
 * addDisposable when the subscription starts, and onNext stores the result in a field. onComplete
 * hands that field to the matching view callback if the field and the view are both non-null.
 * Errors send the throwable's message to the view's onError.
 */
package com.example.xcs_android_med.presenter.newclubpresenter;

import android.util.Log;

import com.example.xcs_android_med.bases.BasePresenter;
import com.example.xcs_android_med.bases.BaseView;
import com.example.xcs_android_med.contracts.newclubcontracts.LiveDataContract;
import com.example.xcs_android_med.entity.newclubbean.CommentLikeCollBean;
import com.example.xcs_android_med.entity.newclubbean.NewClubHotNewsBean;
import com.example.xcs_android_med.entity.newclubbean.NewHomeDataBean;
import com.example.xcs_android_med.entity.newclubbean.NewHomePopularUserBean;
import com.example.xcs_android_med.mdoel.newclubmodel.LiveDataModel;
import com.example.xcs_android_med.net.RxJavaUtil;
import com.example.xcs_android_med.view.home.bean.LiveBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class LiveDataPresenter extends BasePresenter<LiveDataContract.NewHomeDataView,
        BaseView> implements LiveDataContract.NewHomeDataPresenter {
    /**
     * Shared model instance, taken in the constructor.
     */
    private LiveDataModel mTestModel;
    private static final String TAG = "PoetryPresenter";
    /**
     * The result fields keep the last value received and are never reset. A later call that
     * completes without emitting an item therefore reports the earlier value again.
     */
    private NewHomeDataBean mPoetryEntity;
    /**
     * Written by both getAttendData and love, which both report through searchAttendSuccess.
     */
    private CommentLikeCollBean commentLikeCollBean;
    private NewClubHotNewsBean newClubHotNewsBean;
    private NewHomePopularUserBean newHomePopularUserBean;
    private LiveBean liveBean;


    /**
     * The constructor is also public, so instances made with new keep their own result fields
     * apart from this shared one.
     */
    public static LiveDataPresenter getInstance() {
        return LiveDataPresenter.Inner.instance;
    }

    private static class Inner {
        private static final LiveDataPresenter instance = new LiveDataPresenter();
    }

    public LiveDataPresenter() {
        mTestModel = LiveDataModel.getInstance();
    }

    @Override
    public void getClubData() {
        // The Disposable reaches addDisposable as soon as subscription begins, before any result
        // arrives.
        RxJavaUtil.toSubscribe(mTestModel.getClubData().doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                addDisposable(disposable);
            }
        })).subscribe(new Observer<NewHomeDataBean>() {
            // Left empty because the Disposable was already registered through doOnSubscribe.
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(NewHomeDataBean entity) {
                mPoetryEntity = entity;
            }

            @Override
            public void onError(Throwable throwable) {
                // The view receives only the message text; the debug log under TAG also records
                // it.
                getMvpView().onError(throwable.getMessage());
                Log.d(TAG, "onError: " + throwable.getMessage());
            }

            @Override
            public void onComplete() {
                // Reports only when a result exists and a view is attached. A completion without
                // an item passes on the result from an earlier call, if there was one.
                if (mPoetryEntity != null && getMvpView() != null) {
                    getMvpView().searchSuccess(mPoetryEntity);
                }
            }
        });
    }

    public void getHomePopularData(int pageIndex){
        // pageIndex is passed to the model unchanged.
        RxJavaUtil.toSubscribe(mTestModel.getHomePalularData(pageIndex).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                addDisposable(disposable);
            }
        })).subscribe(new Observer<NewHomePopularUserBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(NewHomePopularUserBean newHomePopularUserBean) {
                LiveDataPresenter.this.newHomePopularUserBean = newHomePopularUserBean;
            }

            @Override
            public void onError(Throwable throwable) {
                getMvpView().onError(throwable.getMessage());
                Log.d(TAG, "onError: " + throwable.getMessage());

            }

            @Override
            public void onComplete() {
                // Goes to searchPapularSuccess under the same non-null conditions.
                if (newHomePopularUserBean != null && getMvpView() != null) {
                    getMvpView().searchPapularSuccess(newHomePopularUserBean);
                }
            }
        });
    }

    public void getNewHotNewsData(int pageIndex,int type){
        // Both pageIndex and type are passed to the model; the type decides nothing here.
        RxJavaUtil.toSubscribe(mTestModel.getHomeHotNewsData(pageIndex, type).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                addDisposable(disposable);
            }
        })).subscribe(new Observer<NewClubHotNewsBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(NewClubHotNewsBean newClubHotNewsBean) {
                LiveDataPresenter.this.newClubHotNewsBean = newClubHotNewsBean;
            }

            @Override
            public void onError(Throwable throwable) {
                getMvpView().onError(throwable.getMessage());
                Log.d(TAG, "onError: " + throwable.getMessage());

            }

            @Override
            public void onComplete() {
                // Goes to searchHotNewsSuccess when a result exists and a view is attached.
                if (newClubHotNewsBean != null && getMvpView() != null) {
                    getMvpView().searchHotNewsSuccess(newClubHotNewsBean);
                }
            }
        });
    }

    public void getAttendData(Long bid){
        // The result lands in commentLikeCollBean, shared with love.
        RxJavaUtil.toSubscribe(mTestModel.getAttendData(bid).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                addDisposable(disposable);
            }
        })).subscribe(new Observer<CommentLikeCollBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CommentLikeCollBean commentLikeCollBean) {
                LiveDataPresenter.this.commentLikeCollBean = commentLikeCollBean;
            }

            @Override
            public void onError(Throwable throwable) {
                getMvpView().onError(throwable.getMessage());
                Log.d(TAG, "onError: " + throwable.getMessage());

            }

            @Override
            public void onComplete() {
                // Reports through searchAttendSuccess, the same callback love uses.
                if (commentLikeCollBean != null && getMvpView() != null) {
                    getMvpView().searchAttendSuccess(commentLikeCollBean);
                }
            }
        });
    }

    /**
     * The view cannot tell this result from getAttendData's by callback, because both use
     * searchAttendSuccess with the same field.
     */
    public void love(int likeType, String thirdId){
            RxJavaUtil.toSubscribe(mTestModel.getLoveData(likeType, thirdId).doOnSubscribe(new Consumer<Disposable>() {
                @Override
                public void accept(Disposable disposable) throws Exception {
                    addDisposable(disposable);
               }
            })).subscribe(new Observer<CommentLikeCollBean>() {
               @Override
                public void onSubscribe(Disposable d) {

            }

             @Override
             public void onNext(CommentLikeCollBean collBean) {
                  LiveDataPresenter.this.commentLikeCollBean = collBean;
            }

             @Override
             public void onError(Throwable throwable) {
                  getMvpView().onError(throwable.getMessage());
                  Log.d(TAG, "onError: " + throwable.getMessage());

            }

            @Override
            public void onComplete() {
                  if (commentLikeCollBean != null && getMvpView() != null) {
                  getMvpView().searchAttendSuccess(commentLikeCollBean);
             }
            }
          });
    }

    public void getliveList(int page,int pageSize){
            // If the model sends pageSize inside a JSON object body, RetrofitManager's interceptor
            // overwrites it with 20.
            RxJavaUtil.toSubscribe(mTestModel.getLiveListData(page, pageSize).doOnSubscribe(new Consumer<Disposable>() {
                @Override
                public void accept(Disposable disposable) throws Exception {
                    addDisposable(disposable);
                }
            })).subscribe(new Observer<LiveBean>() {
               @Override
              public void onSubscribe(Disposable d) {

             }

           @Override
          public void onNext(LiveBean Bean) {
           LiveDataPresenter.this.liveBean = Bean;
          }

           @Override
           public void onError(Throwable throwable) {
            // Unlike the other handlers, this one writes nothing to the debug log.
            getMvpView().onError(throwable.getMessage());
           }

          @Override
          public void onComplete() {
         // Goes to searchLiveListSuccess when a live list has arrived and a view is attached.
         if (liveBean != null && getMvpView() != null) {
        getMvpView().searchLiveListSuccess(liveBean);
    }
}
});
    }

}
