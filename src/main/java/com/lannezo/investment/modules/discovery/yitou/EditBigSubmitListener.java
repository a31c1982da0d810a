package com.lannezo.investment.modules.discovery.yitou;

import android.view.View;

import com.lannezo.investment.abs.App;
import com.beltador.common.util.FileStorage;

/**
 * Saves the long-text field chosen by editType (0 to 4) into the draft bean, stores the bean and
 * closes the screen.
 */
class EditBigSubmitListener implements View.OnClickListener {

    final ActYitouEditBig editBig;

    EditBigSubmitListener(ActYitouEditBig editBig) {
        this.editBig = editBig;
    }

    @Override
    public void onClick(View v) {
        String value = editBig.editText.getText().toString();
        // Empty input keeps the screen open, puts focus on the field and shows the prompt for its
        // editType. Nothing is saved.
        if (value.length() == 0) {
            editBig.editText.requestFocus();
            if (editBig.editType == 0) {
                editBig.editText.setError("请输入产品口号");
            } else if (editBig.editType == 1) {
                editBig.editText.setError("请输入产品提供哪些服务");
            } else if (editBig.editType == 2) {
                editBig.editText.setError("请输入如何解决用户痛点");
            } else if (editBig.editType == 3) {
                editBig.editText.setError("请输入产品有哪些优势");
            } else if (editBig.editType == 4) {
                editBig.editText.setError("请输入目前取得了哪些成绩");
            }
            return;
        }

        if (editBig.yitouBean != null) {
            if (editBig.editType == 0) {
                editBig.yitouBean.setProductSlogan(value);
            } else if (editBig.editType == 1) {
                editBig.yitouBean.setAnswer1(value);
            } else if (editBig.editType == 2) {
                editBig.yitouBean.setAnswer2(value);
            } else if (editBig.editType == 3) {
                editBig.yitouBean.setAnswer3(value);
            } else if (editBig.editType == 4) {
                editBig.yitouBean.setAnswer4(value);
            }
        }

        // The draft file name ends with the login token, so each account keeps its own draft.
        FileStorage.writeObject(editBig, editBig.yitouBean, "file_current_yitou_bean" + App.getInstance().getToken());

        editBig.finish();
    }
}
