/*
 * Handles a tap on a delivery-record row according to which button of the detail screen's radio
 * group is checked. Two buttons open a project chat for the tapped record, passing its deliverId
 * and groupId plus detail.project. They differ only in the status label they send. Two other
 * buttons only show a fixed message, and any other id does nothing.
 */
package com.lannezo.investment.modules;

import android.view.View;
import android.widget.AdapterView;

import com.lannezo.investment.R;
import com.lannezo.investment.data.InvestStatus;
import com.lannezo.investment.modules.chat.ActChat;

/**
 * 聊天跳转监听
 */
class ChatItemClickListener implements AdapterView.OnItemClickListener {
    final ActProjectDetail detail;

    ChatItemClickListener(ActProjectDetail detail) {
        this.detail = detail;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getCheckedRadioButtonId returns -1 when nothing is checked, which falls to the default
        // branch.
        switch (detail.radioGroup.getCheckedRadioButtonId()) {
            case R.id
                    .rb_no_lookat://点击的是未查看
                detail.showMessage("对方尚未查看，暂时无法沟通。");
                break;
            // The position is looked up in recordAdapter, so the adapter must hold the rows
            // currently on screen.
            case R.id
                    .rb_lookat_wantless:
                ActChat.startProjectChat(detail, InvestStatus.FELLOW.getLabel(), detail.recordAdapter.getRecord(position).deliverId, false, detail.project, detail.recordAdapter.getRecord(position).groupId);
                break;
            case R.id
                    .rb_lookat_wantmore:
                ActChat.startProjectChat(detail, InvestStatus.SUCCESS.getLabel(), detail.recordAdapter.getRecord(position).deliverId, false, detail.project, detail.recordAdapter.getRecord(position).groupId);
                break;
            case R.id
                    .rb_lookat_lossinvest:
                detail.showMessage("对方无意向，无法进行沟通。");
                break;
            default:
                break;
        }
    }
}
