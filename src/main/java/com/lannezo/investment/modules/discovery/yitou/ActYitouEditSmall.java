/*
 * Edits one short text field of the draft project, chosen by the integer type passed to start.
 * onCreate reads the type, sets the title and loads the draft Product stored under a key ending in
 * the account token. setupViews then caps the length, fills in the current value and wires the
 * text watcher and the 完成 submit listener. ActYitouGridChoose reads the same key, so both screens
 * work on one shared stored draft.
 */
package com.lannezo.investment.modules.discovery.yitou;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lannezo.investment.R;
import com.lannezo.investment.abs.App;
import com.lannezo.investment.abs.BaseActivity;
import com.lannezo.investment.modules.BackActivity;
import com.lannezo.investment.modules.discovery.model.Product;
import com.beltador.common.util.EmptyUtils;
import com.beltador.common.util.FileStorage;

/**
 * 对某个条目的文本修改
 */
public class ActYitouEditSmall extends BackActivity {

	int inputType;
	EditText inputField;
	TextView limitView;
	Product yitouBean;
	TextWatcher textWatcher = new EditSmallTextWatcher(this);

	/**
	 * The type selects the title, the length cap and which Product getter fills the field; types 0
	 * to 5 are handled.
	 */
	public static void start(BaseActivity context, int editType) {
		Intent intent = new Intent(context, ActYitouEditSmall.class);
		intent.putExtra(".edit_text_small_type", editType);
		launch(context, intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.act_yitou_edit_text_line);
		// A missing extra defaults to 0; a type outside 0 to 5 sets no title.
		this.inputType = getIntent().getIntExtra(".edit_text_small_type", 0);
		if (inputType == 0) {
			setTitleText("项目名称");
		} else if (inputType == 1) {
			setTitleText("您的微信号");
		} else if (inputType == 2) {
			setTitleText("上轮投资机构");
		} else if (inputType == 3) {
			setTitleText("项目标签1");
		} else if (inputType == 4) {
			setTitleText("项目标签2");
		} else if (inputType == 5) {
			setTitleText("项目标签3");
		}
		yitouBean = (Product) FileStorage.readObject(this, "file_current_yitou_bean" + App.getInstance().getToken());
		setupViews();
	}

	private void setupViews() {
		inputField = (EditText) findViewById(R.id.edit_yitou_small_content);
		inputField.addTextChangedListener(textWatcher);
		rightTextButton.setText("完成");
		rightTextButton.setVisibility(View.VISIBLE);
		limitView = (TextView) findViewById(R.id.txt_yitou_small_num);
		// limitView shows the same number the LengthFilter enforces: type 1 allows 20, type 2
		// allows 10, and every other type, unknown ones included, allows 8.
		if (inputType == 1) {
			limitView.setText("20");
			inputField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
		} else if (inputType == 2) {
			limitView.setText("10");
			inputField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
		} else {
			limitView.setText("8");
			inputField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
		}
		rightTextButton.setOnClickListener(new EditSmallSubmitListener(this));
		
		// Without a stored draft the field starts empty; a type outside 0 to 5 also leaves it
		// empty.
		if (yitouBean != null) {
			if (inputType == 0) {
				inputField.setText(yitouBean.getProductName());
			} else if(inputType == 1) {
				String s = yitouBean.getWeixin();
				if (EmptyUtils.isNotEmpty(s)) {
					// 微信号以两层 Base64 保存，中间夹带固定标记
					try {
						String inner = new String(Base64.decode(s.getBytes(), Base64.DEFAULT));
						inner = inner.replace("0.!a", "");
						String real = new String(Base64.decode(inner.getBytes(), Base64.DEFAULT));
						inputField.setText(real);
					} catch (Exception e) {
						inputField.setText(s);
					}
				}
			} else if(inputType == 2) {
				inputField.setText(yitouBean.getInvestVC());
			} else if(inputType == 3) {
				inputField.setText(yitouBean.getTeamStrong());
			} else if(inputType == 4) {
				inputField.setText(yitouBean.getProductStrong());
			} else if(inputType == 5) {
				inputField.setText(yitouBean.getMarketStrong());
			}
		}
	}
}
