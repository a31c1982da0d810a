/*
 * Routes taps on the add-project screen: three rows open their editors and the action button
 * publishes. Publishing checks basicDone, answerDone and strongDone in that order and toasts for
 * the first one still 0, so only one message shows per tap.
 */
package com.lannezo.investment.modules.discovery.yitou;

import android.view.View;

import com.lannezo.investment.R;
import com.lannezo.investment.utils.ToastUtils;

class ActAddYitouClickListener implements View.OnClickListener {

	final ActAddYitou activity;
	
	ActAddYitouClickListener(ActAddYitou context) {
		this.activity = context;
	}
	
	// 点击事件
	@Override
	public void onClick(View v) {
		switch(v.getId()){
			// 编辑项目基本信息
			case R.id.layout_basic_row:
				ActAddYitouBasic.start(activity);
				break;
			// 编辑产品答疑
			case R.id.layout_answer_row:
				ActAddYitouAnswer.start(activity);
				break;
			// 编辑项目亮点
			case R.id.layout_strong_row:
				ActAddYitouStrong.start(activity);
				break;
			// 发布并推荐项目
			case R.id.back_action_button:
				if (activity.basicDone == 0) {
					ToastUtils.showToast("请先完善基本信息");
				} else if (activity.answerDone == 0) {
					ToastUtils.showToast("请先完善产品答疑");
				} else if (activity.strongDone == 0) {
					ToastUtils.showToast("请先完善项目亮点");
				} else {
					// Updates only in mode 1 for an item whose productId is not "-1"; e.g. mode 1
					// with productId "-1" falls through to uploadBean.
					if(activity.mode == 1 && !"-1".equals(activity.yitouBean.getProductId())) {
						activity.updateBean(activity.yitouBean);
					} else {
						activity.uploadBean(activity.yitouBean);
					}
				}
				break;
		}
	}
}
