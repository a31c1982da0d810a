/*
 * Confirms a single choice from the grid in ActYitouGridChoose. gridType 0, 1 and 2 pick an area,
 * a field or a financing stage, which is looked up by position in the matching adapter and stored
 * in the shared draft bean. The bean is then written to the token-keyed draft file before the
 * screen closes.
 */
package com.lannezo.investment.modules.discovery.yitou;

import android.view.View;
import android.widget.AdapterView;

import com.lannezo.investment.abs.App;
import com.beltador.common.util.FileStorage;

class GridChooseSubmitListener implements View.OnClickListener {

    final ActYitouGridChoose choose;

    GridChooseSubmitListener(ActYitouGridChoose choose) {
        this.choose = choose;
    }

    @Override
    public void onClick(View v) {
        // In multiChoice mode this listener does nothing, since getCheckedItemPosition only
        // reports a single checked row.
        if (choose.multiChoice) return;

        int position = choose.gridView.getCheckedItemPosition();

        if (position == AdapterView.INVALID_POSITION) {
            if (choose.gridType == 0) {
                choose.showMessage("请选择地区");
            } else if (choose.gridType == 1) {
                choose.showMessage("请选择领域");
            } else if (choose.gridType == 2) {
                choose.showMessage("请选择当前融资轮次");
            }
            return;
        }

        // With no draft bean, nothing is saved and the screen stays open.
        if (choose.yitouBean != null) {
            if (choose.gridType == 0) {
                String area = choose.areaAdapter.getArea(position);
                choose.yitouBean.setProductArea(area);
            } else if (choose.gridType == 1) {
                String field = choose.fieldAdapter.getField(position);
                choose.yitouBean.setProductField(field);
            } else if (choose.gridType == 2) {
                String stage = choose.stageAdapter.getStage(position);
                choose.yitouBean.setInvestStage(stage);
            }
            FileStorage.writeObject(choose, choose.yitouBean, "file_current_yitou_bean" + App.getInstance().getToken());

            choose.finish();
        }
    }
}
