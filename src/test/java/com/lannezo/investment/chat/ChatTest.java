/*
 * Shared fixtures for the chat tests, built on the inherited server and polling helpers. chatLogin
 * logs the chat client in and blocks until it reports a login. delivery seeds a delivery row and
 * opens its chat group on the stub server. The static helpers find views by text or type, find and
 * click list rows, and look up fragments. Rows are found through adapter-built views, so a row
 * need not be on screen.
 */
package com.lannezo.investment.chat;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.easemob.chat.EMChat;
import com.easemob.manager.DemoHelper;
import com.lannezo.investment.ScreenTest;
import com.lannezo.stubserver.ChatApi;

import org.json.JSONArray;
import org.json.JSONObject;


import java.util.ArrayList;

/**
 * Chat fixtures: users signed in to chat, deliveries with their chat group, views found by text.
 */
abstract class ChatTest extends ScreenTest {

    /** Signs the device's user in to chat, as ActFrame does, and waits until the conversations came. */
    static void chatLogin(String token) {
        DemoHelper.getInstance().login(token);
        waitFor(() -> EMChat.getInstance().isLoggedIn());
    }

    /** A delivery in FELLOW (or the given) state and its group: owner the organisation's manager, member the recommender. */
    JSONObject delivery(String status, String manager, String recommender) throws Exception {
        // Ids come from the store's counter: newId 7 gives delivery d7 and product pd7, so each
        // call makes distinct rows.
        String deliverId = "d" + server.store.newId();
        JSONObject product = new JSONObject().put("investProductId", "p" + deliverId).put("productName", "智能工厂")
                .put("recommendName", "智能工厂A轮").put("inField", "制造").put("city", "深圳").put("interestNum", 3)
                .put("isExamen", true);
        // The delivery row starts as a copy of product, parsed from its text so the puts that
        // follow do not alter product. It then gains the delivery id, the recommender and the
        // state.
        server.store.table("deliveries").put(deliverId, new JSONObject(product.toString())
                .put("deliverId", deliverId).put("expertId", recommender).put("state", status));
        // The group description holds the status, the product and a two-member roster: the manager
        // role for the owner and the investor role for the recommender.
        JSONObject description = new JSONObject().put("deliverId", deliverId).put("status", status).put("product", product)
                .put("members", new JSONArray()
                        .put(new JSONObject().put("id", manager).put("nickname", "王经理").put("role", "manager"))
                        .put(new JSONObject().put("id", recommender).put("nickname", "李专家").put("role", "investor")));
        // deliverId is added to the returned group so callers can reach the delivery row from the
        // group object.
        return ChatApi.openGroup(server.store, manager, recommender, description.toString()).put("deliverId", deliverId);
    }

    static <T extends View> T viewWithText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // A view matches when its text contains the search text, ignoring case, so a short text
        // can hit a longer one. The first match in traversal order is returned, or null.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        @SuppressWarnings("unchecked")
        T view = found.isEmpty() ? null : (T) found.get(0);
        return view;
    }

    /** The first view of the type under root, depth first. */
    static <T extends View> T viewOfType(View root, Class<T> type) {
        // The root itself is tested first, so a matching root wins over its children.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T view = viewOfType(((ViewGroup) root).getChildAt(i), type);
                if (null != view) {
                    return view;
                }
            }
        }
        return null;
    }

    /** The position of the row that shows the text. */
    static int row(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is built fresh from the adapter with no recycled view, so rows off screen
            // are found too. A text no row shows fails the test.
            if (null != viewWithText(list.getAdapter().getView(i, null, list), text)) {
                return i;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    static void tapRow(ListView list, String text) {
        int position = row(list, text);
        // The adapter-built view is passed with the position used as both position and id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    static <T extends Fragment> T fragment(android.support.v4.app.FragmentActivity activity, Class<T> type) {
        // Returns the first attached fragment of the type, or null when none is attached.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }
}
