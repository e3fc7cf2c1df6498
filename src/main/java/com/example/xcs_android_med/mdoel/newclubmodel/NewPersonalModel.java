/*
 * Builds the requests behind a club user's personal page and returns ApiService's Observable for
 * each without subscribing to it. Most methods put their arguments into a JSONObject and wrap its
 * text as an application/json body, while the delete call passes a map instead. The one instance
 * keeps no fields, so the calls share no state and can run in any order.
 */
package com.example.xcs_android_med.mdoel.newclubmodel;

import com.example.xcs_android_med.apiservice.ApiService;
import com.example.xcs_android_med.contracts.newclubcontracts.NewPersonalContract;
import com.example.xcs_android_med.entity.newclubbean.CommentLikeCollBean;
import com.example.xcs_android_med.entity.newclubbean.NewPersonalBean;
import com.example.xcs_android_med.net.RetrofitManager;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.FormBody;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class NewPersonalModel implements NewPersonalContract.NewPersonalModel {
    private NewPersonalModel() {
    }

    public static NewPersonalModel getInstance() {
        return Inner.instance;
    }

    /**
     * The JVM loads this holder only on the first getInstance call, so the single instance is
     * created lazily and without explicit locking.
     */
    private static class Inner {
        private static final NewPersonalModel instance = new NewPersonalModel();
    }

    @Override
    public Observable<NewPersonalBean> getClubData(String pageIndex, int plateId, String targetId, int showUserPublishType) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject object = new JSONObject();
        // If a put fails, the stack trace is printed and the request is still built from whatever
        // keys were added before the failure.
        try {
            object.put("pageIndex", plateId);
            object.put("plateId", pageIndex);
            object.put("customerId", targetId);
            object.put("showUserPublishType", showUserPublishType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // FormBody.create resolves to RequestBody's static factory, so the body is the raw JSON
        // text, not form-encoded fields.
        return apiService.newGetPersonalData(FormBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString()));
    }


    public Observable<CommentLikeCollBean> getClubLikeData(int flag, Long articleId, Object parentId, Object content, Object images) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject object = new JSONObject();
        try {
            object.put("flag", flag);
            object.put("articleId", articleId);
            // org.json removes a key whose value is null, so a null articleId or parentId leaves
            // that key out of the body.
            object.put("parentId", parentId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return apiService.newGetCommentLikeColl(FormBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString()));
    }

    public Observable<CommentLikeCollBean> getClubDeleteData(Long id) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        // A one-entry map keyed "id" is passed instead of a JSON body, and its wire form depends
        // on how deleteArticle is declared.
        HashMap<String, Long> map = new HashMap<>();
        map.put("id", id);
        return apiService.deleteArticle(map);
    }


    public Observable<CommentLikeCollBean> getClubAttendData(String targetId) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject object = new JSONObject();
        try {
            object.put("targetId", targetId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return apiService.newFollow(FormBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString()));

    }
}
