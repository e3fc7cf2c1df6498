/*
 * Requests the reading-related lists of the club section: recently read articles, collected items,
 * orders, and one comment or collect action. Each method puts its arguments into a JSONObject and
 * passes the text to ApiService as an application/json body, returning the Observable without
 * subscribing. The singleton is created lazily through a holder class and has no fields, so the
 * calls share nothing and need no order.
 */
package com.example.xcs_android_med.mdoel.newclubmodel;

import com.example.xcs_android_med.apiservice.ApiService;
import com.example.xcs_android_med.contracts.newclubcontracts.NewRecentReadingContract;
import com.example.xcs_android_med.entity.newclubbean.CommentLikeCollBean;
import com.example.xcs_android_med.entity.newclubbean.NewCollectBean;
import com.example.xcs_android_med.entity.newclubbean.NewOrderBean;
import com.example.xcs_android_med.entity.newclubbean.RecentReadingBean;
import com.example.xcs_android_med.net.RetrofitManager;

import io.reactivex.Observable;

import java.util.ArrayList;

import okhttp3.FormBody;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class NewRecentReadingModel implements NewRecentReadingContract.NewRecentReadingModel {
    private NewRecentReadingModel() {
    }

    public static NewRecentReadingModel getInstance() {
        return Inner.instance;
    }

    private static class Inner {
        private static final NewRecentReadingModel instance = new NewRecentReadingModel();
    }

    @Override
    public Observable<RecentReadingBean> getClubData(int pageIndex) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject object = new JSONObject();
        try {
            // A single int key is all this body carries, e.g. page 3 gives {"pageIndex":3}.
            object.put("pageIndex", pageIndex);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return apiService.newRecentData(FormBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString()));
    }

    public Observable<NewCollectBean> getCollectData(Long plateId, String targetId, int pageIndex, int flag) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject object = new JSONObject();
        // With flag 3, only articleId and flag reach the JSON. org.json removes keys put with
        // null, so content and commentImgs are absent, and targetId and pageIndex are not sent.
        // Example: flag 3 with plateId 42 gives {"articleId":42,"flag":3}.
        if (flag == 3) {
            try {
                object.put("articleId", plateId);
                object.put("flag", flag);
                object.put("content", null);
                object.put("commentImgs", null);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // Any other flag requests a list page: plateId, categoryId taken from targetId,
            // pageIndex and flag. For example, plateId 5, targetId "2", page 1 and flag 1 give
            // {"plateId":5,"categoryId":"2","pageIndex":1,"flag":1}. A null plateId or targetId
            // drops that key.
            try {
                object.put("plateId", plateId);
                object.put("categoryId", targetId);
                object.put("pageIndex", pageIndex);
                object.put("flag", flag);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return apiService.newCollectData(FormBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString()));
    }

    public Observable<NewOrderBean> getOrderData(int plateId, int pageIndex) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject object = new JSONObject();
        try {
            object.put("flag", plateId);
            object.put("pageIndex", pageIndex);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return apiService.newOrderData(FormBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString()));
    }

    /**
     * This uses the same newGetCommentLikeColl endpoint as the comment and like calls in the other
     * club models.
     */
    public Observable<CommentLikeCollBean> getCollData(Long plateId, int pageIndex, String targetId, ArrayList<String> introductList) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject object = new JSONObject();
        try {
            object.put("flag", pageIndex);
            object.put("articleId", plateId);
            object.put("content", targetId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return apiService.newGetCommentLikeColl(FormBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString()));
    }

}
