package com.easemob.manager;

import com.easemob.EMCallBack;

class LogoutDoneTask implements Runnable {
    final EMCallBack callback;

    LogoutDoneTask(EMCallBack callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onSuccess();
    }
}
