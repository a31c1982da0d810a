/*
 * Binds a list of Product records to rows of product_list_item_simple_2, reusing inflated rows
 * through an OfflineMeetingViewHolder stored as the view tag. setItems replaces the whole list and
 * triggers a redraw. getView fills each row's text fields and picks between a short and a long
 * strengths line by total text length. It also shows a numeric badge whose source depends on mode.
 */
package com.lannezo.investment.modules.me.rsmeeting;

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

public class OfflineMeetingAdapter extends BaseAdapter {

    private BaseActivity activity;
    /**
     * The adapter's own copy of the records; setItems replaces its contents instead of keeping the
     * caller's list.
     */
    private List items = new ArrayList();

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getRecord(position);
    }

    @Override
    public long getItemId(int position) {
        // Rows have no stable ids; every position reports 0.
        return 0;
    }

    /**
     * 1 makes the badge show the meeting-person count; any other value, including the default 0,
     * shows the request count.
     */
    private int mode = 0;
    public void setMode(int mode)
    {
        this.mode =mode;
    }

    /**
     * Null is treated as an empty list.
     */
    public void setItems(List records){
        items.clear();
        if (records != null) {
            items.addAll(records);
        }
        notifyDataSetChanged();

    }

    /**
     * Throws if position is out of range; an element that is not a Product fails the cast.
     */
    public Product getRecord(int position){
        return (Product) items.get(position);
    }


    public OfflineMeetingAdapter(BaseActivity act){
        activity = act;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        OfflineMeetingViewHolder holder = null;
        // First use inflates the row and caches its views in the holder; recycled rows take the
        // holder from the tag and skip findViewById.
        if(convertView == null){
            holder = new OfflineMeetingViewHolder(this);
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_list_item_simple_2,parent,false);
            holder.productName = (TextView)convertView.findViewById(R.id.tv_product_name);
            holder.investVc = (TextView)convertView.findViewById(R.id.tv_invest_vc);
            holder.productField = (TextView)convertView.findViewById(R.id.tv_product_field);
            holder.investStage = (TextView)convertView.findViewById(R.id.tv_invest_stage);
            holder.productArea = (TextView)convertView.findViewById(R.id.tv_product_area);
            holder.productSlogan = (TextView)convertView.findViewById(R.id.tv_product_slogan);
            holder.teamStrong = (TextView)convertView.findViewById(R.id.tv_team_strong);
            holder.productStrong = (TextView)convertView.findViewById(R.id.tv_product_strong);
            holder.marketStrong = (TextView)convertView.findViewById(R.id.tv_market_strong);
            holder.marketStrongLong = (TextView)convertView.findViewById(R.id.tv_market_strong_long);
            holder.badge = (TextView)convertView.findViewById(R.id.tv_badge);
            convertView.setTag(holder);
        }else {
            holder = (OfflineMeetingViewHolder)convertView.getTag();
        }
        final Product product = getRecord(position);
        // For a null record the row is returned as is, with whatever a recycled view last
        // displayed.
        if(product != null) {
            holder.productName.setText(product.productName);
            holder.investVc.setText(product.investVC);
            holder.productField.setText(product.productField);
            holder.investStage.setText(product.investStage);
            holder.productArea.setText(product.productArea);
            holder.productSlogan.setText(product.productSlogan);
            holder.teamStrong.setText(product.teamStrong);
            holder.productStrong.setText(product.productStrong);
            holder.marketStrong.setText(product.marketStrong);
            // Both views get marketStrong; only one is made visible, chosen below.
            holder.marketStrongLong.setText(product.marketStrong);

            // Sums the lengths of the three strengths texts. For example, 8 + 6 + 6 = 20 exceeds
            // 19, so the long market view replaces the short one; a total of 19 or less keeps the
            // short one.
            int count = 0;
            if(EmptyUtils.isNotEmpty(product.teamStrong)){
                count+=product.teamStrong.length();
            }
            if(EmptyUtils.isNotEmpty(product.productStrong)){
                count+=product.productStrong.length();
            }
            if(EmptyUtils.isNotEmpty(product.marketStrong)){
                count+=product.marketStrong.length();
            }
            if(count>19) {
                holder.marketStrong.setVisibility(View.GONE);
                holder.marketStrongLong.setVisibility(View.VISIBLE);
            }else{
                holder.marketStrongLong.setVisibility(View.GONE);
                holder.marketStrong.setVisibility(View.VISIBLE);
            }

            // Each branch sets visibility both ways, so a recycled row never keeps a stale badge.
            if(this.mode == 1)
            {
                if(product.getMeetingPerson()>0) {
                    holder.badge.setVisibility(View.VISIBLE);
                    // Appending an empty string turns the int into text; passing the int directly
                    // would be read as a resource id.
                    holder.badge.setText(product.getMeetingPerson()+"");
                }else{
                    holder.badge.setVisibility(View.GONE);
                }
            }
            else{
                if(product.getRequestCount()>0) {
                    holder.badge.setVisibility(View.VISIBLE);
                    holder.badge.setText(product.getRequestCount()+"");
                }else{
                    holder.badge.setVisibility(View.GONE);
                }
            }
        }

        return convertView;
    }
}
