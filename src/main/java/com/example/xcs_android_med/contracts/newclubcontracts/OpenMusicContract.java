/*
 * Defines the view, presenter and model interfaces for a lesson detail request built from six
 * string arguments. The model's getClubData emits XiaoBaiLessonDetailEntity, which the view's
 * searchSuccess accepts, and the presenter takes the same six strings in the same order.
 */
package com.example.xcs_android_med.contracts.newclubcontracts;

import com.example.xcs_android_med.bases.BaseView;
import com.example.xcs_android_med.entity.oldentity.XiaoBaiLessonDetailEntity;
import com.example.xcs_android_med.entity.oldentity.XiaoBaiNextSectionEntity;
import com.example.xcs_android_med.view.learningcenter.bean.NewMusicListBean;

import io.reactivex.Observable;

import org.json.JSONException;

public interface OpenMusicContract {

    interface OpenMusicView extends BaseView {
        void searchSuccess(XiaoBaiLessonDetailEntity xiaoBaiLessonDetailEntity);
        void searchNextSectionSuccess(XiaoBaiNextSectionEntity xiaoBaiNextSectionEntity);
        void searchMusicListSuccess(NewMusicListBean newMusicListBean);
    }

    interface OpenMusicPresenter {
        /**
         * All six arguments are plain strings, so their order is the only thing that tells them
         * apart, and a swapped pair still compiles.
         */
        void getClubData(String mineId,String token, String course, String subject, String currentIndex, String coure_id) throws JSONException;
    }

    interface OpenMusicModel {
        Observable<XiaoBaiLessonDetailEntity> getClubData(String mineId,String token, String course, String subject, String currentIndex, String coure_id) throws JSONException;
    }
}
