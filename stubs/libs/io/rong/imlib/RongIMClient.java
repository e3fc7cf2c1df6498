// Stand-in for RongCloud IMLib's io.rong.imlib.RongIMClient (a cloud IM service): conversations and
// their messages are kept in memory; every callback is delivered on the main looper.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

public class RongIMClient {

    public enum ErrorCode {
        PARAMETER_ERROR
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode e);
    }

    private static final RongIMClient INSTANCE = new RongIMClient();

    /** Conversations by key "type:targetId", each with its messages in the order they were stored. */
    private final Map<String, Conversation> conversations = new LinkedHashMap<String, Conversation>();
    private final Map<String, List<Message>> messages = new LinkedHashMap<String, List<Message>>();
    private int lastMessageId;

    /** Not part of the SDK: run on the main looper after a message is sent or inserted, or group info changes (see the list fragment). */
    private static final List<Runnable> sConversationChangeListeners = new CopyOnWriteArrayList<Runnable>();

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /**
     * Not part of the SDK: the stand-in's way for IMKit's conversation list to learn that a message
     * was sent or inserted, so it can reload.
     */
    public static void addConversationChangeListener(Runnable listener) {
        sConversationChangeListeners.add(listener);
    }

    /** Not part of the SDK: undoes addConversationChangeListener. */
    public static void removeConversationChangeListener(Runnable listener) {
        sConversationChangeListeners.remove(listener);
    }

    /**
     * The conversations of the given types, newest first; only those whose latest message was sent
     * before timeStamp when timeStamp > 0; at most count of them. Each is a fresh copy.
     */
    public void getConversationListByPage(final ResultCallback<List<Conversation>> callback, long timeStamp, int count,
                                          Conversation.ConversationType... conversationTypes) {
        List<Conversation.ConversationType> types = conversationTypes == null
                ? Collections.<Conversation.ConversationType>emptyList() : Arrays.asList(conversationTypes);
        final List<Conversation> result = new ArrayList<Conversation>();
        synchronized (this) {
            for (Conversation c : conversations.values()) {
                if (types.contains(c.getConversationType()) && (timeStamp <= 0 || c.getSentTime() < timeStamp)) {
                    result.add(copyOf(c));
                }
            }
        }
        Collections.sort(result, new Comparator<Conversation>() {
            @Override
            public int compare(Conversation a, Conversation b) {
                return Long.compare(b.getSentTime(), a.getSentTime());
            }
        });
        while (result.size() > Math.max(count, 0)) {
            result.remove(result.size() - 1);
        }
        if (callback != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(result);
                }
            });
        }
    }

    /**
     * Messages of one conversation, newest first, at most count. oldestMessageId <= 0 starts from the
     * newest message; otherwise only messages older than that one are returned.
     */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count,
                                   final ResultCallback<List<Message>> callback) {
        final List<Message> result = new ArrayList<Message>();
        synchronized (this) {
            List<Message> stored = messages.get(key(type, targetId));
            if (stored != null) {
                List<Message> newestFirst = new ArrayList<Message>(stored);
                Collections.sort(newestFirst, new Comparator<Message>() {
                    @Override
                    public int compare(Message a, Message b) {
                        int byTime = Long.compare(b.getSentTime(), a.getSentTime());
                        return byTime != 0 ? byTime : Integer.compare(b.getMessageId(), a.getMessageId());
                    }
                });
                boolean taking = oldestMessageId <= 0;
                for (Message m : newestFirst) {
                    if (taking && result.size() < count) {
                        result.add(m);
                    }
                    if (m.getMessageId() == oldestMessageId) {
                        taking = true;
                    }
                }
            }
        }
        if (callback != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(result);
                }
            });
        }
    }

    /**
     * Stores an outgoing message (direction SEND, sent now) in its conversation, creating the
     * conversation if needed. pushContent and pushData are ignored.
     */
    public void sendMessage(final Message message, String pushContent, String pushData,
                            final IRongCallback.ISendMessageCallback callback) {
        if (message == null || message.getContent() == null || message.getConversationType() == null
                || TextUtils.isEmpty(message.getTargetId())) {
            if (callback != null) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(message, ErrorCode.PARAMETER_ERROR);
                    }
                });
            }
            return;
        }
        // Every well-formed message succeeds here; the SDK can still call onError after onAttached
        // when delivery fails.
        message.setMessageDirection(Message.MessageDirection.SEND);
        message.setSentTime(System.currentTimeMillis());
        store(message);
        if (callback != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onAttached(message);
                    callback.onSuccess(message);
                }
            });
        }
    }

    /** Stores a message as received from senderUserId (direction RECEIVE), creating the conversation if needed. */
    public void insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                                      Message.ReceivedStatus receivedStatus, MessageContent content, long sentTime,
                                      final ResultCallback<Message> callback) {
        if (type == null || TextUtils.isEmpty(targetId) || content == null) {
            if (callback != null) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(ErrorCode.PARAMETER_ERROR);
                    }
                });
            }
            return;
        }
        final Message message = Message.obtain(targetId, type, content);
        message.setSenderUserId(senderUserId);
        message.setReceivedStatus(receivedStatus);
        message.setMessageDirection(Message.MessageDirection.RECEIVE);
        message.setSentTime(sentTime);
        store(message);
        if (callback != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(message);
                }
            });
        }
    }

    private void store(Message message) {
        synchronized (this) {
            String key = key(message.getConversationType(), message.getTargetId());
            Conversation conversation = conversations.get(key);
            if (conversation == null) {
                conversation = Conversation.obtain(message.getConversationType(), message.getTargetId(), null);
                conversations.put(key, conversation);
                messages.put(key, new ArrayList<Message>());
            }
            message.setMessageId(++lastMessageId);
            messages.get(key).add(message);
            if (conversation.getLatestMessage() == null || message.getSentTime() >= conversation.getSentTime()) {
                conversation.setLatestMessage(message.getContent());
                conversation.setSentTime(message.getSentTime());
            }
        }
        notifyConversationChanged();
    }

    /** Not part of the SDK: runs the conversation change listeners on the main looper. */
    public static void notifyConversationChanged() {
        post(new Runnable() {
            @Override
            public void run() {
                for (Runnable listener : sConversationChangeListeners) {
                    listener.run();
                }
            }
        });
    }

    /** A new Handler each time, so a main looper replaced between tests is still the one used. */
    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static Conversation copyOf(Conversation c) {
        Conversation copy = Conversation.obtain(c.getConversationType(), c.getTargetId(), c.getConversationTitle());
        copy.setLatestMessage(c.getLatestMessage());
        copy.setSentTime(c.getSentTime());
        return copy;
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type + ":" + targetId;
    }
}
