/*
 * Provides one request with no arguments, ApiService.getTest, from a lazily created shared
 * instance.
 */
package com.example.xcs_android_med.mdoel.oldentitymodel;

import com.example.xcs_android_med.apiservice.ApiService;
import com.example.xcs_android_med.contracts.oldcontracts.TestContract;
import com.example.xcs_android_med.entity.oldentity.TestEntity;
import com.example.xcs_android_med.net.RetrofitManager;

import io.reactivex.Observable;

public class TestModel implements TestContract.TestModel {
    /**
     * Returns the service's Observable as is, with no operators added.
     */
    @Override
    public Observable<TestEntity> getTest() {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        return apiService.getTest();
    }

    private TestModel() {
    }

    public static TestModel getInstance() {
        return Inner.instance;
    }

    /**
     * Inner is loaded only when getInstance is first called, and that is when the single instance
     * is built.
     */
    private static class Inner {
        private static final TestModel instance = new TestModel();
    }
}
