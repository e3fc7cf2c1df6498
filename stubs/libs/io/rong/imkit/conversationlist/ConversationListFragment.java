// Stand-in for RongCloud IMKit's io.rong.imkit.conversationlist.ConversationListFragment: lists the
// in-memory conversations (built in code: stubs ship no resources) and reloads when they change.
package io.rong.imkit.conversationlist;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.config.ConversationListBehaviorListener;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

/**
 * The fragment registers its reload runnable with RongIMClient in onResume and removes it in
 * onPause, so only a visible list reloads on change. Each load asks for every conversation type
 * with no time bound and no count limit, drops the result once the view is gone, and rebuilds the
 * list. Rows show the title, or the target id if the title is empty. A click goes first to the
 * configured behaviour listener and opens the registered conversation activity unless the listener
 * returns true.
 */
public class ConversationListFragment extends Fragment {

    private final List<Conversation> conversations = new ArrayList<Conversation>();
    private final Adapter adapter = new Adapter();
    private final Runnable reload = new Runnable() {
        @Override
        public void run() {
            load();
        }
    };

    public ConversationListFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    @Override
    public void onResume() {
        super.onResume();
        RongIMClient.addConversationChangeListener(reload);
        load();
    }

    @Override
    public void onPause() {
        RongIMClient.removeConversationChangeListener(reload);
        super.onPause();
    }

    private void load() {
        RongIMClient.getInstance().getConversationListByPage(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> result) {
                if (getView() == null) {
                    return;
                }
                conversations.clear();
                for (Conversation conversation : result) {
                    // Fills in the title from the group/user info cache, as the SDK's list does.
                    conversations.add(new BaseUiConversation(conversation).mCore);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
            }
        }, 0, Integer.MAX_VALUE, Conversation.ConversationType.values());
    }

    private static String latestText(Conversation conversation) {
        MessageContent content = conversation.getLatestMessage();
        return content instanceof TextMessage ? ((TextMessage) content).getContent() : "";
    }

    private static final class Row extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView latest;

        Row(LinearLayout view, TextView title, TextView latest) {
            super(view);
            this.title = title;
            this.latest = latest;
        }
    }

    private final class Adapter extends RecyclerView.Adapter<Row> {
        @NonNull
        @Override
        public Row onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.VERTICAL);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
            row.setPadding(padding, padding, padding, padding);
            TextView title = new TextView(context);
            TextView latest = new TextView(context);
            row.addView(title);
            row.addView(latest);
            return new Row(row, title, latest);
        }

        @Override
        public void onBindViewHolder(@NonNull Row holder, int position) {
            final Conversation conversation = conversations.get(position);
            String title = conversation.getConversationTitle();
            holder.title.setText(TextUtils.isEmpty(title) ? conversation.getTargetId() : title);
            holder.latest.setText(latestText(conversation));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ConversationListBehaviorListener listener = RongConfigCenter.conversationListConfig().getListener();
                    if (listener == null
                            || !listener.onConversationClick(view.getContext(), view, new BaseUiConversation(conversation))) {
                        RouteUtils.routeToConversationActivity(view.getContext(), conversation.getConversationType(),
                                conversation.getTargetId(), null);
                    }
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    ConversationListBehaviorListener listener = RongConfigCenter.conversationListConfig().getListener();
                    return listener != null
                            && listener.onConversationLongClick(view.getContext(), view, new BaseUiConversation(conversation));
                }
            });
        }

        @Override
        public int getItemCount() {
            return conversations.size();
        }
    }
}
