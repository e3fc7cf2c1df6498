/*
 * Groups the presenter, view and model interfaces for one screen. The presenter and the model each
 * expose a single parameterless getClubData, and the model's Observable emits MyAndIntegalEntity.
 * The view has six success callbacks, and five of them take types that no model method in this
 * contract returns.
 */
package com.example.xcs_android_med.contracts.oldcontracts;

import com.example.xcs_android_med.bases.BaseView;
import com.example.xcs_android_med.entity.oldentity.JurisdictionEntity;
import com.example.xcs_android_med.entity.oldentity.MyAndIntegalEntity;
import com.example.xcs_android_med.entity.oldentity.MyMessageCountEntity;
import com.example.xcs_android_med.entity.oldentity.TokenCheckEntity;
import com.example.xcs_android_med.entity.oldentity.WXLoginEntity;
import com.example.xcs_android_med.entity.oldentity.YesOrNoAddIntegralEntity;

import io.reactivex.Observable;

public interface MyAndIntegralContract {
    interface MyAndIntegralPresenter {
        void getClubData();
    }

    interface MyAndIntegralView extends BaseView{
        /**
         * Its parameter type matches the element type of the model's getClubData Observable.
         */
        void searchSuccess(MyAndIntegalEntity SearchEntity);
        void searchInSuccess(YesOrNoAddIntegralEntity YesEntity);
        void searchJuriSuccess(JurisdictionEntity jurisdictionEntity);

        void MyWxLoginSuccess(WXLoginEntity myAchievmentEntity);

        void MyWxTokenSuccess(TokenCheckEntity tokenCheckEntity);

        void MyMessageCountSuccess(MyMessageCountEntity myMessageCountEntity);

    }

    interface MyAndIntegralModel  {
        /**
         * The return type is fixed to MyAndIntegalEntity, so any other result type needs its own
         * model method.
         */
        Observable<MyAndIntegalEntity> getClubData() ;
    }

}
