/*
 * Supplies a grid of investment-stage labels read once, at construction, from the bundled asset
 * invest_stage.txt, which must hold a JSON array. Each array element becomes one cell showing its
 * string value, and the list never changes afterwards.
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

public class InvestStageAdapter extends BaseAdapter {
    private JSONArray stages;

    public InvestStageAdapter(Context context) {
        String json = FileUtil.readAssetAsString(context, "invest_stage.txt");
        stages = parseStages(json);
    }

    /**
     * Returns null when the asset text is empty or is not valid JSON. The parse error is only
     * printed, so the adapter simply shows no cells.
     */
    private JSONArray parseStages(String json) {
        JSONArray stages = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                stages = new JSONArray(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return stages;
    }

    /**
     * optString yields an empty string instead of throwing for an index past the end or a null
     * element.
     */
    public String getStage(int position) {
        return stages.optString(position);
    }

    @Override
    public int getCount() {
        // A null array from a failed parse counts as zero items, so getView is never asked for a
        // cell.
        return stages == null ? 0 : stages.length();
    }

    @Override
    public Object getItem(int position) {
        return getStage(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_actgridchoose_grid, parent, false);
        }
        TextView content = (TextView)convertView.findViewById(R.id.grid_content);
        content.setText(getStage(position));
        return convertView;
    }
}
