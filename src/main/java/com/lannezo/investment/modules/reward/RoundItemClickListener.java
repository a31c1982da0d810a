/*
 * Handles a tap on a round grid cell by writing the cell's label, read through
 * CityAdapter.getCity, into the round result label, then flipping the round switch.
 */
package com.lannezo.investment.modules.reward;

import android.view.View;
import android.widget.AdapterView;

import com.lannezo.investment.modules.reward.adapter.CityAdapter;

class RoundItemClickListener implements AdapterView.OnItemClickListener {
    final RewardFormFragment form;
    final CityAdapter adapter;

    RoundItemClickListener(RewardFormFragment f, CityAdapter a) {
        form = f;
        adapter = a;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        form.roundResult.setText(adapter.getCity(position));
        // The flip runs RoundGridVisibilityListener, which hides or shows the grid.
        form.roundSwitch.toggle();
    }
}
