/*
 * Defines the view, presenter and model interfaces for a request with no arguments; the model
 * emits ConductFinancialTransactionsEntity to searchSuccess.
 */
package com.example.xcs_android_med.contracts.oldcontracts;

import com.example.xcs_android_med.bases.BaseView;
import com.example.xcs_android_med.entity.oldentity.ConductFinancialTransactionsEntity;
import com.example.xcs_android_med.entity.oldentity.IndexEntity;

import io.reactivex.Observable;

import org.json.JSONException;

public interface FinanceContract {

    interface  FinanceView extends BaseView {
        void searchSuccess(ConductFinancialTransactionsEntity conductFinancialTransactionsEntity);
        /**
         * No model method in this contract returns IndexEntity.
         */
        void searchIndexSuccess(IndexEntity indexEntity);
    }

     interface  FinancePresenter {
        void getClubData() throws JSONException;

    }

     interface  FinanceModel {
         /**
          * The JSONException is thrown by the method itself before the Observable exists, rather
          * than being delivered through the stream's error path.
          */
         Observable<ConductFinancialTransactionsEntity> getClubData() throws JSONException;

    }
}
