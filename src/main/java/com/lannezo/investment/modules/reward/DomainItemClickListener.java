/*
 * Handles a tap on a domain grid cell by writing that cell's field text into the form's domain
 * result label and then flipping the domain checkbox.
 */
package com.lannezo.investment.modules.reward;

import android.view.View;
import android.widget.AdapterView;

import com.lannezo.investment.modules.reward.adapter.FieldAdapter;

class DomainItemClickListener implements AdapterView.OnItemClickListener  {
    final RewardFormFragment form;
    final FieldAdapter adapter;

    DomainItemClickListener(RewardFormFragment f, FieldAdapter a) {
        form = f;
        adapter = a;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        form.domainResult.setText(adapter.getField(position));
        // toggle() always changes the checked state, so the listener registered on domainSwitch
        // runs after each pick.
        form.domainSwitch.toggle();
    }
}
