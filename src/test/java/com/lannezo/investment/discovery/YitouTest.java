/*
 * Base for the discovery tests, adding two helpers on top of ScreenTest. project stores a project
 * record in the stub server's projects table and returns that same object, so later changes made
 * to it are what the server serves. field reads a private field by reflection, which is how the
 * tests reach listeners the app set on framework views.
 */
package com.lannezo.investment.discovery;

import com.lannezo.investment.ScreenTest;

import org.json.JSONObject;

import java.lang.reflect.Field;

/**
 * Discovery tests: projects on the stub server and the listeners the app set on its views.
 */
abstract class YitouTest extends ScreenTest {

    /** A project on the server; liveState -2 has no roadshow, else it has meeting "8" + id. */
    JSONObject project(String name, int liveState) throws Exception {
        // startTime is one day (86400000 ms) ahead. meetingId is empty for -2 and otherwise "8"
        // followed by the id; for example, id "3" gives "83".
        String id = server.store.newId();
        JSONObject project = new JSONObject().put("productId", id).put("productName", name)
                .put("productSlogan", name + "的口号").put("productArea", "北京").put("productField", "金融")
                .put("investStage", "A轮").put("investVC", "星桥资本").put("expertId", "9").put("expertName", "李雷")
                .put("state", 1).put("liveState", liveState).put("startTime", System.currentTimeMillis() + 86400000L)
                .put("meetingId", liveState == -2 ? "" : "8" + id);
        server.store.table("projects").put(id, project);
        return project;
    }

    /** A listener the app set, read from the view's field. */
    static Object field(Object owner, Class<?> type, String name) throws Exception {
        // Looks the field up on the given type, not on the owner's class, because such fields are
        // declared in a framework superclass (AbsListView, SwipeRefreshLayout) and
        // getDeclaredField does not search superclasses.
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
