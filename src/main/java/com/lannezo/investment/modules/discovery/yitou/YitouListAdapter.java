/*
 * Binds products to rows of the product list, caching each row's views in a holder stored as the
 * view's tag. Besides the text fields, each row chooses between a short and a wide market-strength
 * view from the combined length of three strength texts. It also picks a badge and an info line
 * from the product's live state. Every toggled visibility is set again on each bind, so recycled
 * rows carry none of them over.
 */
package com.lannezo.investment.modules.discovery.yitou;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannezo.investment.R;
import com.lannezo.investment.abs.BaseActivity;
import com.lannezo.investment.modules.discovery.model.Product;
import com.lannezo.investment.utils.DateFormatUtils;
import com.beltador.common.util.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

public class YitouListAdapter extends BaseAdapter {
    private BaseActivity activity;

    public YitouListAdapter(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * setBeans copies into this list, so the adapter never holds the caller's list, and null
     * clears it.
     */
    private List beans = new ArrayList();

    public Product getBean(int position) {
        return (Product)beans.get(position);
    }

    public void setBeans(List list) {
        beans.clear();
        if (list != null) {
            beans.addAll(list);
        }
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return beans.size();
    }

    @Override
    public Object getItem(int position) {
        return getBean(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        YitouItemHolder holder;
        // Views are looked up once per inflated row and then reused from the tag.
        if (convertView == null) {
            holder = new YitouItemHolder(this);
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_yitou_list, parent, false);
            holder.name = (TextView)convertView.findViewById(R.id.item_rongzi);
            holder.vc = (TextView)convertView.findViewById(R.id.item_status);
            holder.field = (TextView)convertView.findViewById(R.id.item_field);
            holder.stage = (TextView)convertView.findViewById(R.id.item_vc_stage);
            holder.area = (TextView)convertView.findViewById(R.id.item_area);
            holder.slogan  = (TextView)convertView.findViewById(R.id.item_slogan);
            holder.teamStrong = (TextView)convertView.findViewById(R.id.item_team_strong);
            holder.productStrong = (TextView)convertView.findViewById(R.id.item_product_strong);
            holder.marketStrong = (TextView)convertView.findViewById(R.id.item_market_strong);
            holder.marketStrongLong = (TextView)convertView.findViewById(R.id.item_market_strong_long);
            holder.commentCount = (TextView)convertView.findViewById(R.id.comment_count);

            //直播的部分
            holder.liveInfo = (TextView)convertView.findViewById(R.id.time_number);
            holder.liveStatus = (ImageView)convertView.findViewById(R.id.status);

            convertView.setTag(holder);
        } else {
            holder = (YitouItemHolder)convertView.getTag();
        }
        final Product bean = getBean(position);
        if (bean != null) {
            holder.name.setText(bean.productName);
            holder.vc.setText(bean.investVC);
            holder.field.setText(bean.productField);
            holder.stage.setText(bean.investStage);
            holder.area.setText(bean.productArea);
            holder.slogan.setText(bean.productSlogan);
            holder.teamStrong.setText(bean.teamStrong);
            holder.productStrong.setText(bean.productStrong);
            holder.marketStrong.setText(bean.marketStrong);
            // The market text goes into both views. Only one of them is shown, chosen below.
            holder.marketStrongLong.setText(bean.marketStrong);

            holder.commentCount.setText(String.valueOf(bean.commentCount));

            // Sums the lengths of the non-empty strength texts; null ones add nothing. With
            // lengths 8, 7 and 5 the total is 20, which is above 19, so the wide view is shown.
            // With 6, 6 and 7 the total is 19, so the short view stays.
            int totalLen = 0;
            if (EmptyUtils.isNotEmpty(bean.teamStrong)) {
                totalLen = bean.teamStrong.length() + totalLen;
            }

            if (EmptyUtils.isNotEmpty(bean.productStrong)) {
                totalLen = bean.productStrong.length() + totalLen;
            }

            if (EmptyUtils.isNotEmpty(bean.marketStrong)) {
                totalLen = bean.marketStrong.length() + totalLen;
            }

            if (totalLen > 19) {
                holder.marketStrong.setVisibility(View.GONE);
                holder.marketStrongLong.setVisibility(View.VISIBLE);
            } else {
                holder.marketStrongLong.setVisibility(View.GONE);
                holder.marketStrong.setVisibility(View.VISIBLE);
            }

            // State -1 shows the start time. It adds the two-day badge only when the start lies
            // between now and 172800000 ms (2 × 24 × 3600 × 1000, or 48 hours) ahead. A past
            // start, or one further away, leaves the badge invisible.
            if(bean.getLiveState() == -1){
                holder.liveInfo.setText(DateFormatUtils.formatDateTime(bean.getStartTime()));
                holder.liveInfo.setVisibility(View.VISIBLE);

                Long now=System.currentTimeMillis();
                Long diff = bean.getStartTime()-now;

                // 两天内开始
                if(diff < 172800000L&&diff > 0){
                    holder.liveStatus.setImageResource(R.mipmap.pic_two_day);
                    holder.liveStatus.setVisibility(View.VISIBLE);
                }else{
                    holder.liveStatus.setVisibility(View.INVISIBLE);
                }

            }else if(bean.getLiveState() == 1){
                //进行中
                holder.liveStatus.setImageResource(R.mipmap.pic_living);
                // In this state the info line shows interestCount with a fixed suffix instead of a
                // time.
                holder.liveStatus.setVisibility(View.VISIBLE);
                holder.liveInfo.setText(bean.interestCount+"家机构有意向");
                holder.liveInfo.setVisibility(View.VISIBLE);
            }else if(bean.getLiveState() == 0){
                //显示预告
                holder.liveStatus.setImageResource(R.mipmap.pic_coming);
                holder.liveStatus.setVisibility(View.VISIBLE);
                holder.liveInfo.setText(DateFormatUtils.formatDateTime(bean.getStartTime()));
                holder.liveInfo.setVisibility(View.VISIBLE);
            } else {

                // Any other state removes the info line. It shows the hot badge only when the
                // product has a non-empty label; otherwise the badge keeps its space but is
                // invisible.
                holder.liveInfo.setVisibility(View.GONE);

                if(EmptyUtils.isNotEmpty(bean.getLabel())){
                    holder.liveStatus.setImageResource(R.mipmap.pic_hot);
                    holder.liveStatus.setVisibility(View.VISIBLE);
                }else{
                    holder.liveStatus.setVisibility(View.INVISIBLE);
                }
            }
        }
        return convertView;
    }
}
