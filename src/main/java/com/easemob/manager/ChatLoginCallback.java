/*
 * The callback DemoHelper passes to the chat login. It sets isSyncingGroupsWithServer before
 * starting GroupSyncThread, so the flag is already set while the thread runs.
 */
package com.easemob.manager;

import com.easemob.EMCallBack;

/**
 * Starts the group sync once the chat sign-in succeeded; a failed sign-in leaves chat signed out.
 */
class ChatLoginCallback implements EMCallBack {
    final DemoHelper demoHelper;

    ChatLoginCallback(DemoHelper demoHelper) {
        this.demoHelper = demoHelper;
    }

    @Override
    public void onSuccess() {
        demoHelper.isSyncingGroupsWithServer = true;
        new GroupSyncThread(demoHelper).start();
    }

    @Override
    public void onError(int code, String message) {
    }

    @Override
    public void onProgress(int progress, String status) {
    }
}
