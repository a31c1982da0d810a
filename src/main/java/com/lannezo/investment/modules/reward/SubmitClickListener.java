/*
 * Checks the form in a fixed order and stops at the first failure with a toast: name, the four
 * choice grids, the three text inputs, then organizations. On success it shows loading and saves a
 * draft if the save switch is checked. It then either submits at once or, when photos are
 * selected, requests an upload token through UploadTokenCallback. In that case QiniuUploadHandler
 * calls submit once every upload has returned a key.
 */
package com.lannezo.investment.modules.reward;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;

import com.lannezo.investment.R;
import com.lannezo.investment.abs.ApiClient;
import com.beltador.common.util.TextUtil;

class SubmitClickListener implements View.OnClickListener {
    final RewardFormFragment form;

    SubmitClickListener(RewardFormFragment fragment) {
        form = fragment;
    }

    @Override
    public void onClick(View v) {
        if (TextUtil.isEmpty(form.nameInput)) {
            form.context.showToast("请输入项目名称");
            return;
        }
        // INVALID_POSITION means no cell is checked; resetForm clears these checks and draft
        // loading sets them again.
        if (form.dueDiligenceGridView.getCheckedItemPosition() == GridView.INVALID_POSITION) {
            form.context.showToast("请选择是否尽调");
            return;
        }

        if (form.domainGridView.getCheckedItemPosition() == GridView.INVALID_POSITION) {
            form.context.showToast("请选择领域");
            return;
        }

        if (form.cityGridView.getCheckedItemPosition() == GridView.INVALID_POSITION) {
            form.context.showToast("请选择城市");
            return;
        }

        if (form.roundGridView.getCheckedItemPosition() == GridView.INVALID_POSITION) {
            form.context.showToast("请选择轮次");
            return;
        }

        if (TextUtils.isEmpty(form.reasonInput.getText().toString())) {
            form.context.showToast("请输入推荐理由");
            return;
        }

        if (TextUtils.isEmpty(form.teamIntroInput.getText().toString())) {
            form.context.showToast("请输入团队介绍");
            return;
        }

        if (TextUtils.isEmpty(form.productProgressInput.getText().toString())) {
            form.context.showToast("请输入产品进展");
            return;
        }

        // Only checked without a preset record, and only for clicks whose view is the submit
        // button itself.
        if (!form.hasCollection && ((form.organizations == null || form.organizations.isEmpty())) && v.getId() == R.id.id_submit_button) {
            form.context.showToast("请选择机构");
            return;
        }

        // The draft is saved before any upload, so its images field holds qiniuKeys as they stand
        // before this submit.
        form.context.showLoading();
        CheckBox saveDraftCheck = (CheckBox) form.contentView.findViewById(R.id.id_merge_switch);
        if (saveDraftCheck.isChecked())
            form.saveDraft();

        // Same null-or-empty test that PhotoItemClickListener uses to decide between picking and
        // removing.
        if (form.selectedPhotos == null || form.selectedPhotos.size() == 0) {
            form.submit();
        } else {
            ApiClient.getToken(new UploadTokenCallback(this));
        }
    }
}
