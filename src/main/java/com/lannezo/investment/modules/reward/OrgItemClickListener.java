package com.lannezo.investment.modules.reward;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lannezo.investment.abs.SlidingFinishBaseActivity;
import com.lannezo.investment.modules.reward.adapter.FieldAdapter;
import com.lannezo.investment.modules.reward.widget.OrgGridAdapter;

import java.io.Serializable;

/**
 * Item click listener for organizations
 */

class OrgItemClickListener implements AdapterView.OnItemClickListener {
    final RewardFormFragment controller;

    OrgItemClickListener(RewardFormFragment controller) {
        this.controller = controller;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The cast assumes the grid is backed by an OrgGridAdapter; any other adapter throws
        // ClassCastException.
        OrgGridAdapter adapter = (OrgGridAdapter) adapterView.getAdapter();

        // While hasCollection is true, clicks on the grid do nothing.
        if (!controller.hasCollection) {
            // The last cell opens the selector, and every other cell removes the organization at
            // its position.
            if (position == adapter.getCount() - 1) {
                if (controller.domainGridView.getCheckedItemPosition() == -1) {
                    controller.context.showToast("请选择要推荐的领域");
                } else {
                    Intent intent = new Intent(controller.context, ActOrganizationSelector.class);
                    // This cast throws unless the list implementation is Serializable.
                    intent.putExtra("extra_intent_organizations",
                            (Serializable) controller.organizations);
                    // A field must already be chosen because it is passed to the selector.
                    intent.putExtra("extra_intent_field",
                            ((FieldAdapter) controller.domainGridView.getAdapter())
                                    .getField(controller.domainGridView.getCheckedItemPosition()));
                    SlidingFinishBaseActivity.startForResult(controller.context,
                            intent,
                            10003);
                }
            } else {
                // The position indexes organizations directly, so the grid must list them in the
                // same order.
                controller.organizations.remove(position);
                controller.collectionGridView.setItems(controller.organizations,
                        !controller.hasCollection);
            }
        }
    }
}
