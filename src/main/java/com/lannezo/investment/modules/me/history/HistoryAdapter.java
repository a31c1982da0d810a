/*
 * List adapter for named-project history rows. It keeps a private copy of the Product list given
 * to setItems and recycles rows through a ViewHolder stored as the view tag. It binds text fields
 * plus a cash-state area that shows either an apply button or a colored status label. The activity
 * is held to resolve those colors.
 */
package com.lannezo.investment.modules.me.history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lannezo.investment.R;
import com.lannezo.investment.abs.BaseActivity;
import com.lannezo.investment.modules.discovery.model.Product;
import com.beltador.common.util.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

// 历史项目
public class HistoryAdapter extends BaseAdapter{
    private BaseActivity activity;
    /**
     * setItems copies into this list, so the caller's list is not shared with the adapter.
     */
    private List items = new ArrayList();

    /**
     * Set through setItemListener and package-visible, so classes in the package that get this
     * adapter can reach it.
     */
    HistoryItemSelectListener itemListener;

    public HistoryAdapter(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Casts each entry to Product, so the list must hold only Products or binding throws
     * ClassCastException.
     */
    public Product getItemAt(int position) {
        return (Product) items.get(position);
    }

    public void setItemListener(HistoryItemSelectListener itemListener) {
        this.itemListener = itemListener;
    }

    public void setItems(List items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        // Runs for a null or empty input too, so the ListView redraws with zero rows.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // First use of a row inflates the layout and caches all twelve TextViews in the holder;
        // reused rows take the holder back from their tag.
        if (convertView == null) {
            holder = new ViewHolder(this);
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.listview_history_project_item, parent, false);
            holder.nameView = (TextView) convertView.findViewById(R.id.project_name);
            holder.investVCView = (TextView) convertView.findViewById(R.id.invest_investerAmount);
            holder.fieldView = (TextView) convertView.findViewById(R.id.tv_project_field);
            holder.investStageView = (TextView) convertView.findViewById(R.id.tv_invest_stage);
            holder.areaView = (TextView) convertView.findViewById(R.id.tv_invest_area);
            holder.sloganView = (TextView) convertView.findViewById(R.id.invest_slogan);
            holder.teamStrongView = (TextView) convertView.findViewById(R.id.invest_product_team_strong);
            holder.productStrongView = (TextView) convertView.findViewById(R.id.invest_product_strong);
            holder.marketStrongView = (TextView) convertView.findViewById(R.id.invest_product_market_strong);
            holder.strongsView = (TextView) convertView.findViewById(R.id.invest_product_strongs);
            holder.applyButton = (TextView) convertView.findViewById(R.id.apply_button);
            holder.statusView = (TextView) convertView.findViewById(R.id.status);
            convertView.setTag(holder);
        }
        else {
            holder = (ViewHolder) convertView.getTag();
        }

        Product product = getItemAt(position);
        // Binding is skipped for a null product.
        if (product != null) {
            holder.nameView.setText(product.productName);//项目名称

            holder.investVCView.setText(product.investVC);//投资机构名称

            holder.fieldView.setText(product.productField);//项目领域

            holder.investStageView.setText(product.investStage);//项目阶段

            holder.areaView.setText(product.productArea);//项目地区

            holder.sloganView.setText(product.productSlogan);//项目口号

            holder.teamStrongView.setText(product.teamStrong);//团队实力

            holder.productStrongView.setText(product.productStrong);//产品实力

            holder.marketStrongView.setText(product.marketStrong);//市场实力
            holder.strongsView.setText(product.marketStrong);


            // The combined length of the three strength texts picks the layout, with empty texts
            // counting 0. For example, 6 + 8 + 7 = 21 exceeds 19, so marketStrongView is hidden
            // and strongsView shown; a total of 19 or less shows marketStrongView instead.
            int length = 0;
            if (EmptyUtils.isNotEmpty(product.teamStrong)) {
                length += product.teamStrong.length();
            }
            if (EmptyUtils.isNotEmpty(product.productStrong)) {
                length += product.productStrong.length();
            }
            if (EmptyUtils.isNotEmpty(product.marketStrong)) {
                length += product.marketStrong.length();
            }

            if (length > 19) {
                holder.marketStrongView.setVisibility(View.GONE);
                holder.strongsView.setVisibility(View.VISIBLE);
            } else {
                holder.strongsView.setVisibility(View.GONE);
                holder.marketStrongView.setVisibility(View.VISIBLE);
            }

            // 申请
            if (product.cashState == -1) {
                // cashState -1 shows the apply button; 0 and 1 hide it and show a green or a red
                // status label.
                holder.statusView.setVisibility(View.GONE);
                holder.applyButton.setVisibility(View.VISIBLE);
                // A new listener is attached on each bind, replacing the one left from the row's
                // previous product.
                holder.applyButton.setOnClickListener(new HistoryApplyClickListener(this, product));
            }
            else if (product.cashState == 0) {
                holder.statusView.setText("催款中");
                // Colors come from the held activity's resources.
                holder.statusView.setTextColor(activity.getResources().getColor(R.color.light_green));
                holder.statusView.setVisibility(View.VISIBLE);
                holder.applyButton.setVisibility(View.GONE);
            }
            else if (product.cashState == 1) {
                holder.statusView.setText("已成功融到下一轮");
                holder.statusView.setTextColor(activity.getResources().getColor(R.color.red_bg));
                holder.statusView.setVisibility(View.VISIBLE);
                holder.applyButton.setVisibility(View.GONE);
            }
        }
        return convertView;
    }
}
