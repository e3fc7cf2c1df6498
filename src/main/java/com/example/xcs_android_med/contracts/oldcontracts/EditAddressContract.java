/*
 * Defines the view, presenter and model interfaces for a request with no arguments; the model
 * emits EditAddressEntity to the view's searchSuccess.
 */
package com.example.xcs_android_med.contracts.oldcontracts;

import com.example.xcs_android_med.bases.BaseView;
import com.example.xcs_android_med.entity.oldentity.EditAddressEntity;

import io.reactivex.Observable;

public interface EditAddressContract {

    interface  EditAddressView extends BaseView {
        void searchSuccess(EditAddressEntity editAddressEntity);


    }

    /**
     * The public modifier changes nothing here, because members of an interface are implicitly
     * public.
     */
    public interface  EditAddressPresenter {
        void getClubData();
    }

    public interface  EditAddressModel {
         Observable<EditAddressEntity> getClubData();

    }
}
