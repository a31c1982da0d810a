package com.lannezo.investment.modules.reward.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lannezo.investment.R;

/**
 * Lists the given names (cities or rounds), one per row.
 */
public class CityAdapter extends BaseAdapter {
    private String[] cities;

    public CityAdapter(String[] cities) {
        this.cities = cities;
    }

    public String getCity(int position) {
        return cities[position];
    }

    @Override
    public int getCount() {
        return cities.length;
    }

    @Override
    public Object getItem(int position) {
        return getCity(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_name_only, parent, false);
        }
        TextView nameView = (TextView) convertView.findViewById(R.id.name);
        nameView.setText(getCity(position));
        return convertView;
    }
}
