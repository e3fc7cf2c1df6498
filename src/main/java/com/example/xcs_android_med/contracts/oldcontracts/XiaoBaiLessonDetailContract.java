/*
 * Declares a six-argument request whose model Observable emits XiaoBaiLessonDetailEntity for the
 * view's searchSuccess.
 */
package com.example.xcs_android_med.contracts.oldcontracts;

import com.example.xcs_android_med.bases.BaseView;
import com.example.xcs_android_med.entity.oldentity.XiaoBaiLessonDetailEntity;
import com.example.xcs_android_med.entity.oldentity.XiaoBaiNextSectionEntity;
import com.example.xcs_android_med.view.learningcenter.bean.NewMusicListBean;

import io.reactivex.Observable;

import org.json.JSONException;

public interface XiaoBaiLessonDetailContract {
    interface XiaoBaiLessonDetailPresenter {
        /**
         * All six arguments are Strings, page and pageSize included, so callers pass paging
         * numbers as text. The argument order is identical to the model method's, and swapping two
         * Strings would still compile.
         */
        void getClubData(String courseId, String id, String page, String pageSize, String type, String subCourseId) throws JSONException;
    }

    interface XiaoBaiLessonDetailView extends BaseView{
        void searchSuccess(XiaoBaiLessonDetailEntity searchEntity);
        /**
         * This callback and searchMusicListSuccess take types the model here never emits.
         * NewMusicListBean comes from the view.learningcenter.bean package.
         */
        void searchNextSectionSuccess(XiaoBaiNextSectionEntity searchEntity);
        void searchMusicListSuccess(NewMusicListBean  searchEntity);
    }

    interface XiaoBaiLessonDetailModel  {
        Observable<XiaoBaiLessonDetailEntity> getClubData(String courseId, String id, String page, String pageSize, String type, String subCourseId) throws JSONException;
    }
}
