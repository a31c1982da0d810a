/*
 * Supplies field names read once from the fields.txt asset, which must hold a JSON array, and
 * shows each one as a single text row. A missing, empty or unparsable asset leaves fields null, so
 * getCount reports no rows.
 */
package com.lannezo.investment.modules.reward.adapter;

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

public class FieldAdapter
    extends BaseAdapter {
    private JSONArray fields;

    public FieldAdapter(Context context) {
        fields = parseArray(FileUtil.readAssetAsString(context, "fields.txt"));
    }

    private JSONArray parseArray(String jsonString) {
        JSONArray array = null;
        // Empty input skips parsing; a JSONException is printed and null is returned.
        if (!TextUtils.isEmpty(jsonString)) {
            try {
                array = new JSONArray(jsonString);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return array;
    }

    public String getField(int position) {
        // optString returns an empty string for an index past the end, but fields must be
        // non-null. Rows are only requested below getCount.
        return fields.optString(position);
    }

    @Override
    public int getCount() {
        return fields == null ? 0 : fields.length();
    }

    @Override
    public Object getItem(int position) {
        return getField(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports the same id, 0.
        return 0L;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled: a new view is inflated only when none is passed in.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_name_only
                , parent, false);
        }
        TextView nameView = (TextView) convertView.findViewById(R.id.name);
        nameView.setText(getField(position));
        return convertView;
    }
}
