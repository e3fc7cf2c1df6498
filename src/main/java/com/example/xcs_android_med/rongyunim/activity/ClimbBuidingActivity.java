/*
 * Builds the day-by-day floor index of a group's chat history. All group messages for the
 * "targetId" extra are fetched, reversed to oldest first, and numbered from 1. The numbers are
 * grouped under a month-and-day label in the order the days first appear. Each DateBean pairs a
 * label with its floor list. DateAdapter receives these beans with the month of the newest
 * message.
 */
package com.example.xcs_android_med.rongyunim.activity;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.rongyunim.adapter.DateAdapter;
import com.example.xcs_android_med.rongyunim.bean.DateBean;
import com.example.xcs_android_med.utils.oldutils.SetStausColorUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

/**
 * "Climbing the building" of a group ("targetId"): its messages are floors, 1 the oldest, listed
 * under the day they were sent; a floor opens the conversation there.
 */
public class ClimbBuidingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_climb_buiding);
        SetStausColorUtils.setAndroidNativeLightStatusBar(this, true);
        findViewById(R.id.rl_back).setOnClickListener(v -> finish());
        RecyclerView rv_days = findViewById(R.id.rv_days);
        rv_days.setLayoutManager(new LinearLayoutManager(this));
        // The same extra is read again by DateNumAdapter from this activity's intent when a floor
        // is tapped.
        String targetId = getIntent().getStringExtra("targetId");
        // The list is only filled in this callback; until then, and after an error, the
        // RecyclerView has no adapter.
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.GROUP, targetId, -1, Integer.MAX_VALUE,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> history) {
                        // The history arrives newest first; after reversing, index 0 is the oldest
                        // message, so floor i + 1 counts from the start and matches the position
                        // GroupConversationActivity shows.
                        Collections.reverse(history);
                        // The label has no year, so messages sent on the same month and day of
                        // different years share one entry.
                        SimpleDateFormat day = new SimpleDateFormat("M月d日", Locale.CHINA);
                        // LinkedHashMap keeps days in first-seen order. For example, messages sent
                        // on 3月1日, 3月1日 and 3月2日 give {3月1日: [1, 2], 3月2日: [3]}.
                        Map<String, List<Integer>> floors = new LinkedHashMap<>();
                        for (int i = 0; i < history.size(); i++) {
                            String date = day.format(history.get(i).getSentTime());
                            if (!floors.containsKey(date)) {
                                floors.put(date, new ArrayList<>());
                            }
                            floors.get(date).add(i + 1);
                        }
                        List<DateBean> days = new ArrayList<>();
                        for (Map.Entry<String, List<Integer>> e : floors.entrySet()) {
                            days.add(new DateBean(e.getKey(), e.getValue()));
                        }
                        // With no history, the current time supplies the month; otherwise the
                        // newest message's time does.
                        Calendar latest = Calendar.getInstance();
                        if (!history.isEmpty()) {
                            latest.setTimeInMillis(history.get(history.size() - 1).getSentTime());
                        }
                        // Calendar.MONTH is zero-based, so a March date gives 2 and the adapter
                        // receives 3.
                        rv_days.setAdapter(new DateAdapter(latest.get(Calendar.MONTH) + 1, days, ClimbBuidingActivity.this));
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                        Log.e("error", "onError: " + e);
                    }
                });
    }
}
