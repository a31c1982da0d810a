/*
 * Validates the create-organisation form on ActCreateOrg and, if it passes, submits it through
 * ApiClient.addVc, with CreateOrgSubmitCallback handling the reply. Only the first failed check is
 * shown, and the amount must also parse as a float before any request is built.
 */
package com.lannezo.investment.modules.me;

import android.view.View;

import com.lannezo.investment.abs.ApiClient;
import com.lannezo.investment.modules.me.model.CreateOrgRequest;
import com.beltador.common.util.TextUtil;

class CreateOrgClickListener implements View.OnClickListener {
    final ActCreateOrg createOrg;

    CreateOrgClickListener(ActCreateOrg activity) {
        this.createOrg = activity;
    }

    @Override
    public void onClick(View v) {
        // Stays empty unless a check below fails. Because of the else-if chain only the first
        // missing field is reported, so a missing name hides a missing city.
        String errorMsg = "";
        if (TextUtil.isEmpty(createOrg.orgName)) {
            errorMsg = "请输入机构名";
        } else if (TextUtil.isEmpty(this.createOrg.amount)) {
            errorMsg = "请输入悬赏金额";
        } else if (TextUtil.isEmpty(this.createOrg.description.getText().toString())) {
            errorMsg = "请输入需求描述";
        } else if (this.createOrg.description.isOverLength()) {
            errorMsg = "需求描述字数超限";
        } else if (TextUtil.isEmpty(this.createOrg.selector.getFields())) {
            errorMsg = "请选择领域";
        } else if (TextUtil.isEmpty(this.createOrg.selector.getCities())) {
            errorMsg = "请选择城市";
        } else if (TextUtil.isEmpty(this.createOrg.selector.getRounds())) {
            errorMsg = "请选择轮次";
        }
        if (!TextUtil.isEmpty(errorMsg)) {
            this.createOrg.showMessage(errorMsg);
            return;
        }
        String amt = this.createOrg.amount.getText().toString();
        float amount = 0;
        try {
            // Text such as 12abc throws NumberFormatException, and the submit stops with an amount
            // error.
            amount = Float.valueOf(amt);
        } catch (NumberFormatException nfe) {
            this.createOrg.showMessage("输入金额有误");
            return;
        }
        CreateOrgRequest request = new CreateOrgRequest();
        request.orgName = this.createOrg.orgName.getText().toString();
        request.amount = amount;
        request.fields = this.createOrg.selector.getFields();
        request.cities = this.createOrg.selector.getCities();
        request.rounds = this.createOrg.selector.getRounds();
        request.description = this.createOrg.description.getText().toString();
        // Shown only after all validation, so an early return never leaves the indicator on;
        // CreateOrgSubmitCallback hides it.
        this.createOrg.showProgress();
        ApiClient.addVc(request, new CreateOrgSubmitCallback(this));
    }
}
