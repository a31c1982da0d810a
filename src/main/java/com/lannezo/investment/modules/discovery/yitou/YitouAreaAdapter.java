/*
 * Backs a grid of area names read from the area.txt asset as a JSON array of strings, one row per
 * element, each shown in the yitou_grid_multi_item layout. The array is parsed once in the
 * constructor and is not changed afterwards.
 */
package com.lannezo.investment.modules.discovery.yitou;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lannezo.investment.R;
import com.beltador.common.util.FileUtil;

import org.json.JSONArray;
import org.json.JSONException;

public class YitouAreaAdapter extends BaseAdapter {

    private JSONArray areas;

    public YitouAreaAdapter(Context context) {
        areas = parseAreas(FileUtil.readAssetAsString(context, "area.txt"));
    }


    /**
     * An empty file or invalid JSON leaves the array null, so getCount reports 0 and the grid
     * stays empty.
     */
    private JSONArray parseAreas(String file) {
        JSONArray array = null;
        if (!TextUtils.isEmpty(file)) {
            try {
                array = new JSONArray(file);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return array;
    }

    public String getArea(int position) {
        // optString returns an empty string for an index past the end instead of throwing.
        return areas.optString(position);
    }

    @Override
    public int getCount() {
        return areas == null ? 0 : areas.length();
    }

    @Override
    public Object getItem(int position) {
        return getArea(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.yitou_grid_multi_item, parent, false);
        }

        ((TextView)convertView.findViewById(R.id.item_name)).setText(getArea(position));
        return convertView;
    }
}
