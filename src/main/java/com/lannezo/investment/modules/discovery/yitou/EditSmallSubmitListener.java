/*
 * Saves the single-line field picked by inputType (0 to 5) from ActYitouEditSmall into the draft
 * bean, writes the bean to storage and closes the screen. Empty input keeps the screen open, puts
 * focus on the field and shows the error prompt for that type. The draft file is the same one the
 * long-text and grid editors write, keyed by the app token, so all the editors update one shared
 * draft.
 */
package com.lannezo.investment.modules.discovery.yitou;

import android.view.View;

import com.lannezo.investment.abs.App;
import com.beltador.common.util.FileStorage;

class EditSmallSubmitListener implements View.OnClickListener {

    final ActYitouEditSmall editSmall;

    EditSmallSubmitListener(ActYitouEditSmall editSmall) {
        this.editSmall = editSmall;
    }

    @Override
    public void onClick(View v) {
        String value = editSmall.inputField.getText().toString();
        if (value.length() == 0) {
            editSmall.inputField.requestFocus();
            if (editSmall.inputType == 0) {
                editSmall.inputField.setError("请输入项目名称");
            } else if (editSmall.inputType == 1) {
                editSmall.inputField.setError("请输入微信号");
            } else if (editSmall.inputType == 2) {
                editSmall.inputField.setError("请输入上轮投资机构");
            } else if (editSmall.inputType == 3) {
                editSmall.inputField.setError("请输入项目标签1");
            } else if (editSmall.inputType == 4) {
                editSmall.inputField.setError("请输入项目标签2");
            } else if (editSmall.inputType == 5) {
                editSmall.inputField.setError("请输入项目标签3");
            }
            return;
        }

        // Types 3 to 5 are prompted as project tags 1 to 3 but stored in teamStrong, productStrong
        // and marketStrong. An inputType outside 0 to 5 changes no field, but the bean is still
        // written and the screen still closes.
        if (editSmall.yitouBean != null) {
            if (editSmall.inputType == 0) {
                editSmall.yitouBean.setProductName(value);
            } else if (editSmall.inputType == 1) {
                editSmall.yitouBean.setWeixin(value);
            } else if (editSmall.inputType == 2) {
                editSmall.yitouBean.setInvestVC(value);
            } else if (editSmall.inputType == 3) {
                editSmall.yitouBean.setTeamStrong(value);
            } else if (editSmall.inputType == 4) {
                editSmall.yitouBean.setProductStrong(value);
            } else if (editSmall.inputType == 5) {
                editSmall.yitouBean.setMarketStrong(value);
            }
        }

        FileStorage.writeObject(editSmall, editSmall.yitouBean, "file_current_yitou_bean" + App.getInstance().getToken());

        editSmall.finish();
    }
}
