// Stands in for the chat SDK's chat manager: signs in, keeps the signed-in user's conversations and sends messages through the chat service.
package com.easemob.chat;

import android.os.Handler;
import android.os.Looper;

import com.easemob.EMCallBack;
import com.easemob.EMConnectionListener;
import com.easemob.EMEventListener;
import com.easemob.exceptions.EaseMobException;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Conversations are kept here and changed here first (send, read, remove, delete); the change then
 * goes to the service on one worker thread, in order. The service's copy comes back at sign-in and
 * at each asyncLoadAllConversations(). Callbacks run on the worker thread; listeners on the main one.
 */
public class EMChatManager {

    private static final EMChatManager instance = new EMChatManager();

    private final Hashtable<String, EMConversation> conversations = new Hashtable<>();
    final List<EMEventListener> eventListeners = new CopyOnWriteArrayList<>();
    final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private ThreadPoolExecutor worker;
    private Handler mainHandler;
    volatile String currentUser;
    private boolean connected;

    public static EMChatManager getInstance() {
        return instance;
    }

    synchronized void reset() {
        if (null != worker) {
            worker.shutdownNow();
        }
        worker = new ThreadPoolExecutor(1, 1, 10, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        worker.allowCoreThreadTimeOut(true);
        mainHandler = new Handler(Looper.getMainLooper());
        currentUser = null;
        connected = false;
        conversations.clear();
        eventListeners.clear();
        connectionListeners.clear();
    }

    public void login(String username, String password, EMCallBack callback) {
        worker.execute(new LoginTask(this, username, password, callback));
    }

    public void logout(EMCallBack callback) {
        worker.execute(new LogoutTask(this, callback));
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public Hashtable<String, EMConversation> getAllConversations() {
        return conversations;
    }

    /** The conversation with a user or group, made (empty) when there is none yet. */
    public EMConversation getConversation(String username, boolean isGroup) {
        synchronized (conversations) {
            EMConversation conversation = conversations.get(username);
            if (null == conversation) {
                conversation = new EMConversation(username, isGroup
                        ? EMConversation.EMConversationType.GroupChat : EMConversation.EMConversationType.Chat);
                conversations.put(username, conversation);
            }
            return conversation;
        }
    }

    public int getUnreadMsgsCount() {
        int count = 0;
        for (EMConversation conversation : new ArrayList<>(conversations.values())) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    /** Drops the conversation from this user's list; the service hides its messages so far. */
    public boolean deleteConversation(String username, boolean isGroup, boolean deleteMessages) {
        EMConversation conversation = conversations.remove(username);
        Map<String, String> params = params();
        params.put("id", username);
        params.put("deleteMessages", String.valueOf(deleteMessages));
        post("delete", params);
        return null != conversation;
    }

    /** Adds the message to its conversation and sends it; the callback hears how it went. */
    public void sendMessage(EMMessage message, EMCallBack callback) {
        getConversation(message.getTo(), message.getChatType() == EMMessage.ChatType.GroupChat).addMessage(message);
        worker.execute(new SendTask(this, message, callback));
    }

    /** Fetches the service's copy of the conversations (blocking: not on the main thread). */
    public void loadAllConversations() {
        // The SDK's loadAllConversations reads conversations from its local database into memory,
        // but this one calls the chat service over the network and may report a connection change.
        try {
            load();
            setConnected(true, 0);
        } catch (EaseMobException e) {
            if (e.getErrorCode() == ChatClient.ERROR_UNREACHABLE) {
                setConnected(false, e.getErrorCode());
            }
        }
    }

    public void asyncLoadAllConversations() {
        worker.execute(new SyncTask(this));
    }

    public void registerEventListener(EMEventListener listener) {
        eventListeners.add(listener);
    }

    public void unregisterEventListener(EMEventListener listener) {
        eventListeners.remove(listener);
    }

    public void addConnectionListener(EMConnectionListener listener) {
        connectionListeners.add(listener);
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    void load() throws EaseMobException {
        if (null != currentUser) {
            load(currentUser);
        }
    }

    /** Takes the service's copy of the user's conversations and groups. */
    void load(String user) throws EaseMobException {
        Map<String, String> params = new HashMap<>();
        params.put("user", user);
        JSONObject answer = ChatClient.call("conversations", params);
        if (changeQueued()) { // fetched before a change made here reached the service: fetch again after it
            asyncLoadAllConversations();
            return;
        }
        EMGroupManager.getInstance().loadGroups(answer.optJSONArray("groups"));
        JSONArray list = answer.optJSONArray("conversations");
        for (int i = 0; null != list && i < list.length(); i++) {
            JSONObject item = list.optJSONObject(i);
            List<EMMessage> messages = new ArrayList<>();
            JSONArray array = item.optJSONArray("messages");
            for (int j = 0; null != array && j < array.length(); j++) {
                messages.add(EMMessage.fromJson(array.optJSONObject(j), user));
            }
            getConversation(item.optString("id"), "groupchat".equals(item.optString("chatType")))
                    .merge(messages, item.optInt("unread"));
        }
        notifyChanged();
    }

    /** A change for the service, sent in turn on the worker thread. */
    void post(String name, Map<String, String> params) {
        worker.execute(new ServerCallTask(this, name, params));
    }

    private boolean changeQueued() {
        for (Runnable task : worker.getQueue()) {
            if (task instanceof ServerCallTask) {
                return true;
            }
        }
        return false;
    }

    Map<String, String> params() {
        Map<String, String> params = new HashMap<>();
        params.put("user", currentUser);
        return params;
    }

    void notifyChanged() {
        if (EMChat.getInstance().appInited) {
            mainHandler.post(new ListenerNotifyTask(this, ListenerNotifyTask.CHANGED, 0));
        }
    }

    synchronized void setConnected(boolean nowConnected, int error) {
        if (nowConnected != connected) {
            connected = nowConnected;
            mainHandler.post(new ListenerNotifyTask(this, nowConnected
                    ? ListenerNotifyTask.CONNECTED : ListenerNotifyTask.DISCONNECTED, error));
        }
    }

    synchronized void signedOut() {
        currentUser = null;
        connected = false;
        conversations.clear();
        EMGroupManager.getInstance().reset();
    }
}
