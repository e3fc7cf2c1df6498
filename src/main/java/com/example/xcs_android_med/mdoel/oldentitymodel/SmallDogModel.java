/*
 * Serves three reads through one lazily created instance: course data by courseId, an id that
 * needs no arguments, and the next section by sectionId. None of them builds a JSON body; each
 * passes a string map, or nothing, to ApiService and returns its Observable unchanged.
 */
package com.example.xcs_android_med.mdoel.oldentitymodel;

import com.example.xcs_android_med.apiservice.ApiService;
import com.example.xcs_android_med.contracts.oldcontracts.SmallDogContract;
import com.example.xcs_android_med.entity.oldentity.SmallDogEntity;
import com.example.xcs_android_med.entity.oldentity.SmallDogIdEntity;
import com.example.xcs_android_med.entity.oldentity.XiaoBaiNextSectionEntity;
import com.example.xcs_android_med.net.RetrofitManager;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class SmallDogModel implements SmallDogContract.SmallDogModel {
    private SmallDogModel() {
    }

    public static SmallDogModel getInstance() {
        return Inner.instance;
    }

    private static class Inner {
        private static final SmallDogModel instance = new SmallDogModel();
    }

    /**
     * The map holds one entry, courseId. How it is encoded on the wire is set by the declaration
     * of ApiService.smallDog.
     */
    @Override
    public Observable<SmallDogEntity> getClubData(String courseId) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        Map<String,String > params=new HashMap<>();
        params.put("courseId",courseId);
        Observable<SmallDogEntity> smallDog = apiService.smallDog(params);
        return smallDog;
    }

    /**
     * Takes no input, so the request carries nothing from this side.
     */
    public Observable<SmallDogIdEntity> getDogIdData() {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);

        Observable<SmallDogIdEntity> smallDog = apiService.getDogId();
        return smallDog;
    }
    public  Observable<XiaoBaiNextSectionEntity> getNextSectionData(String sectionid)
    {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        Map<String,String > params=new HashMap<>();
        params.put("sectionId",sectionid);
        Observable<XiaoBaiNextSectionEntity> smallDog = apiService.nextSection(params);
        return smallDog;
    }
}
