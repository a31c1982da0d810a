/*
 * Handles a tap in the city grid: writes the chosen city into the form's cityResult and flips the
 * city switch.
 */
package com.lannezo.investment.modules.reward;

import android.view.View;
import android.widget.AdapterView;

import com.lannezo.investment.modules.reward.adapter.CityAdapter;

/**
 * Item click listener for the city picker
 */

class CityItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * The form that owns cityResult and citySwitch.
     */
    final RewardFormFragment controller;
    /**
     * Turns a tapped position into a city name.
     */
    final CityAdapter adapter;

    CityItemClickListener(RewardFormFragment controller, CityAdapter adapter) {
        this.controller = controller;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The position indexes the CityAdapter passed in, so that adapter must be the grid's own for
        // the label to match.
        controller.cityResult.setText(adapter.getCity(position));
        // Flipping the check box collapses the city grid when CityGridVisibilityListener is
        // attached.
        controller.citySwitch.toggle();
    }
}
