/*
 * Declares a parameterless request whose model Observable emits FriendBean, the type that the
 * view's searchSuccess accepts. Both getClubData methods declare the checked JSONException, so
 * callers must catch or rethrow it.
 */
package com.example.xcs_android_med.contracts.oldcontracts;

import com.example.xcs_android_med.bases.BaseView;
import com.example.xcs_android_med.entity.oldentity.FriendBean;

import io.reactivex.Observable;

import org.json.JSONException;

public interface RyMyFriendListContract {
    interface RyMyFriendListPresenter {
        void getClubData() throws JSONException;
    }

    interface RyMyFriendListView extends BaseView{
        void searchSuccess(FriendBean friendBean);
    }

    interface RyMyFriendListModel  {
        Observable<FriendBean> getClubData() throws JSONException;
    }
}
