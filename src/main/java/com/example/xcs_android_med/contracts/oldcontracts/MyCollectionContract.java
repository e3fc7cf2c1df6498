/*
 * Pairs two presenter requests with two model methods that take the same parameters. getClubData
 * by an Integer id yields MyCollectionEntity, which goes to searchSuccess, and getMyOrder by a
 * request type yields MyOrderEntity, which goes to MyOrderSuccess.
 */
package com.example.xcs_android_med.contracts.oldcontracts;

import com.example.xcs_android_med.bases.BaseView;
import com.example.xcs_android_med.entity.oldentity.MyCollectionEntity;
import com.example.xcs_android_med.entity.oldentity.MyOrderEntity;

import io.reactivex.Observable;

import org.json.JSONException;

public interface MyCollectionContract {
    interface MyCollectionPresenter {
        void getClubData(Integer id);
        void getMyOrder(Integer requestType);
    }

    interface MyCollectionView extends BaseView {
        void searchSuccess(MyCollectionEntity myCollectionEntity);
        void MyOrderSuccess(MyOrderEntity myOrderEntity);
    }

    interface MyCollectionModel  {
        /**
         * Declares the checked JSONException, so callers must catch or rethrow it; getMyOrder
         * below declares none.
         */
        Observable<MyCollectionEntity> getClubData(Integer id) throws JSONException;
        Observable<MyOrderEntity> getMyOrder(Integer requestType);
    }
}
