/*
 * Declares a parameterless getTest whose model emits TestEntity. The view's searchSuccess takes a
 * String, so the two types differ and the value must become text before it reaches the view.
 */
package com.example.xcs_android_med.contracts.oldcontracts;

import com.example.xcs_android_med.bases.BaseView;
import com.example.xcs_android_med.entity.oldentity.TestEntity;

import io.reactivex.Observable;

public interface TestContract {
    interface TestPresenter {
        void getTest();
    }

    interface TestView extends BaseView{
        void searchSuccess(String testEntity);
    }

    interface TestModel  {
        Observable<TestEntity> getTest();
    }
}
