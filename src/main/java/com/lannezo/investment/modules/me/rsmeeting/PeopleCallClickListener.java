/*
 * Click handler that dials the phone number of the person it was built with, using the adapter's
 * context; each bound row gets its own instance.
 */
package com.lannezo.investment.modules.me.rsmeeting;

import android.view.View;

import com.lannezo.investment.modules.me.model.PeopleRecord;
import com.lannezo.investment.utils.SystemUtils;

class PeopleCallClickListener implements View.OnClickListener {
    final PeopleAdapter adapter;
    final PeopleRecord person;

    PeopleCallClickListener(PeopleAdapter adapter, PeopleRecord person) {
        this.adapter = adapter;
        this.person = person;
    }

    @Override
    public void onClick(View v) {
        SystemUtils.dialPhone(adapter.context, person.phone);
    }
}
