/*
 * Tapping a person row asks the owning activity to confirm the appointment with the record's
 * offline id; the confirmation callback then sets RESULT_OK and refreshes the list.
 */
package com.lannezo.investment.modules.me.rsmeeting;

import android.view.View;
import android.widget.AdapterView;

import com.lannezo.investment.modules.me.model.PeopleRecord;

class PeopleItemClickListener implements AdapterView.OnItemClickListener {
    final ActMeYitouOfflinePeople owner;

    PeopleItemClickListener(ActMeYitouOfflinePeople owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PeopleRecord record = (PeopleRecord) parent.getItemAtPosition(position);
        // Null rows are ignored.
        if (record != null) {
            owner.confirmAppointment(record.getOfflineId());
        }
    }
}
