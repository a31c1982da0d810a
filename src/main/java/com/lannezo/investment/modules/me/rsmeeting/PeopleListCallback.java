/*
 * Handles the people-list reply. On success it replaces the activity's shared people list with the
 * parsed records, redisplays it and hides loading. A failed result or a null parse goes to
 * onError, which hides loading and shows the previous list.
 */
package com.lannezo.investment.modules.me.rsmeeting;

import com.lannezo.investment.abs.ApiCallback;
import com.lannezo.investment.abs.ApiResult;
import com.lannezo.investment.modules.me.model.PeopleRecord;

import java.util.List;

class PeopleListCallback implements ApiCallback {
    final ActMeYitouOfflinePeople owner;

    PeopleListCallback(ActMeYitouOfflinePeople owner) {
        this.owner = owner;
    }

    @Override
    public void onError(String message) {
        // The error message is not shown to the user.
        owner.hideLoading();
        owner.showPeople(owner.people);
    }

    @Override
    public void onResponse(String response) {
        ApiResult result = ApiResult.parse(response);
        if (result.success) {
            List records = PeopleRecord.parseList(result.data);
            if (records == null) {
                onError("没有数据");
                return;
            }
            owner.people.clear();
            owner.people.addAll(records);
            owner.showPeople(owner.people);
            owner.hideLoading();

        } else {
            onError(result.errorMessage);
        }
    }
}
