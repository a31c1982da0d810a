/*
 * Feeds a swipeable product list whose rows have a front layout and a right-hand back layout with
 * top and delete buttons. The shown order lives in displayList, which setData and setPinnedAndData
 * rebuild as pinnedList followed by dataList, then move the remembered top product to index 0.
 * removeItem and moveToTop edit displayList alone. Button clicks are forwarded to the front and
 * right listeners set by the owner.
 */
package com.lannezo.investment.modules.discovery.yitou;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.example.swiplistview.SlideBaseAdapter;
import com.lannezo.investment.R;
import com.lannezo.investment.modules.discovery.model.Product;
import com.beltador.common.util.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

public class YitouSlideAdapter extends SlideBaseAdapter {
    /**
     * moveToTop remembers this product even if it is absent from the list, and every later rebuild
     * moves it to the head. It is matched with equals through indexOf.
     */
    private Product topBean;
    private List displayList = new ArrayList();// displayList展示的是pinnedList和dataList的集合
    private List pinnedList = new ArrayList();
    private List dataList = new ArrayList();
    private Context context;

    YitouFrontActionListener frontListener;
    public void setFrontListener(YitouFrontActionListener listener) {
        this.frontListener = listener;
    }
    YitouRightActionListener rightListener;
    public void setRightListener(YitouRightActionListener listener) {
        this.rightListener = listener;
    }

    public YitouSlideAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Only displayList changes, so a later setData or setPinnedAndData rebuilds from pinnedList
     * and dataList, and the removed product returns if it is still in them. A position at or past
     * the end is ignored.
     */
    public void removeItem(int position) {
        if (displayList != null && displayList.size() > position) {
            displayList.remove(position);
            notifyDataSetChanged();
        }
    }

    /**
     * A null bean clears topBean, so later rebuilds stop reordering. A non-null bean that is not
     * shown yet is still remembered and moved up once a rebuild includes it. With A, B, C shown,
     * moveToTop(C) gives C, A, B.
     */
    public void moveToTop(Product bean) {
        topBean = bean;
        if (topBean != null) {
            if (displayList != null) {
                int index = displayList.indexOf(bean);
                if (index != -1) {
                    displayList.remove(index);
                    displayList.add(0, bean);
                    this.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Rebuild order matters: pinned products come first, then data, and then the top product is
     * pulled from wherever it landed to index 0.
     */
    public void setData(List list) {
        dataList.clear();
        displayList.clear();
        if(list != null) {
            dataList.addAll(list);
        }
        displayList.addAll(pinnedList);
        displayList.addAll(dataList);

        if (topBean != null) {
            if (displayList != null) {
                int index = displayList.indexOf(topBean);
                if (index != -1) {
                    displayList.remove(index);
                    displayList.add(0, topBean);
                }
            }
        }
        notifyDataSetChanged();
    }

    public Product getBean(int position) {
        return (Product)displayList.get(position);
    }

    /**
     * Unlike setPinnedAndData, this neither rebuilds displayList nor notifies. The new pinned
     * items appear only at the next setData.
     */
    public void setPinnedData(List list) {
        pinnedList.clear();
        if(list != null) {
            pinnedList.addAll(list);
        }
    }

    /**
     * Does the same rebuild as setData, but replaces the pinned part and keeps the current
     * dataList.
     */
    public void setPinnedAndData(List list) {
        pinnedList.clear();
        displayList.clear();
        if(list != null) {
            pinnedList.addAll(list);
        }
        displayList.addAll(pinnedList);
        displayList.addAll(dataList);
        if (topBean != null) {
            if (displayList != null) {
                int index = displayList.indexOf(topBean);
                if (index != -1) {
                    displayList.remove(index);
                    displayList.add(0, topBean);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return displayList.size();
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
    public int getFrontViewId(int position) {
        return R.layout.item_yitou_slide_front;
    }

    @Override
    public int getLeftBackViewId(int position) {
        return 0;
    }

    @Override
    public int getRightBackViewId(int position) {
        return R.layout.item_yitou_slide_back;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final YitouSlideHolder holder;
        if (convertView == null) {
            holder = new YitouSlideHolder(this);
            convertView = createConvertView(position);
            holder.name = (TextView)convertView.findViewById(R.id.product_name);
            holder.status = (TextView)convertView.findViewById(R.id.product_status);
            holder.field = (TextView)convertView.findViewById(R.id.product_field);
            holder.stage = (TextView)convertView.findViewById(R.id.product_vc_stage);
            holder.area = (TextView)convertView.findViewById(R.id.product_area);
            holder.slogan = (TextView)convertView.findViewById(R.id.product_slogan);
            holder.topButton = (Button)convertView.findViewById(R.id.edit_front);
            holder.deleteButton = (Button)convertView.findViewById(R.id.delete_yitou);
            convertView.setTag(holder);
        } else {
            holder = (YitouSlideHolder) convertView.getTag();
        }

        final Product bean = getBean(position);
        if (bean != null) {
            holder.name.setText(bean.productName);

            // Separators depend on which later parts exist: field gets a slash if stage or area is
            // non-empty, and stage gets one only if area also follows. With field AI, an empty
            // stage and area Shanghai, the row reads AI/Shanghai. With all three set it reads
            // AI/Seed/Shanghai.
            if (!EmptyUtils.isNotEmpty(bean.investStage) && !EmptyUtils.isNotEmpty(bean.productArea)) {
                holder.field.setText(bean.productField);
            } else {
                holder.field.setText(bean.productField + "/");
            }

            if (EmptyUtils.isNotEmpty(bean.investStage) && EmptyUtils.isNotEmpty(bean.productArea)) {
                holder.stage.setText(bean.investStage + "/");
            } else {
                holder.stage.setText(bean.investStage);
            }

            holder.area.setText(bean.productArea);
            holder.slogan.setText(bean.productSlogan);

            // Only state 1 gets orange text on the callout background. States -1, 0 and 2 and any
            // unknown value use gray text on the red shape, and unknown values reuse the label of
            // state 0.
            if (bean.state == -1) {
                holder.status.setText("审核未通过");
                holder.status.setTextColor(context.getResources().getColor(R.color.xishu_gray));
                holder.status.setBackgroundResource(R.drawable.shape_of_yitou_dashang_red);
            } else if (bean.state == 1) {
                holder.status.setText("成功上线");
                holder.status.setTextColor(context.getResources().getColor(R.color.xishu_orange));
                holder.status.setBackgroundResource(R.drawable.shape_of_callout_bg);
            } else if(bean.state == 0) {
                holder.status.setText("未提交审核");
                holder.status.setTextColor(context.getResources().getColor(R.color.xishu_gray));
                holder.status.setBackgroundResource(R.drawable.shape_of_yitou_dashang_red);
            } else if (bean.state == 2) {
                holder.status.setText("待审核");
                holder.status.setTextColor(context.getResources().getColor(R.color.xishu_gray));
                holder.status.setBackgroundResource(R.drawable.shape_of_yitou_dashang_red);
            } else {
                holder.status.setText("未提交审核");
                holder.status.setTextColor(context.getResources().getColor(R.color.xishu_gray));
                holder.status.setBackgroundResource(R.drawable.shape_of_yitou_dashang_red);
            }

            // Listeners are replaced on every bind, so a recycled row's buttons report the product
            // and position it now shows.
            holder.topButton.setOnClickListener(new YitouFrontClickListener(this, bean, position));
            holder.deleteButton.setOnClickListener(new YitouRightClickListener(this, bean, position));
        }
        return convertView;
    }

}
