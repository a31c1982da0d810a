/*
 * Lets the user pick the draft project's area, field or current funding round from a grid, with
 * the type passed to start choosing which. onCreate loads the shared draft, builds all three
 * adapters, attaches the one for the type and pre-checks entries equal to the stored value.
 * Submission is handed to GridChooseSubmitListener on the 完成 button. Single or multiple choice
 * mode comes from the start arguments.
 */
package com.lannezo.investment.modules.discovery.yitou;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;

import com.lannezo.investment.R;
import com.lannezo.investment.abs.App;
import com.lannezo.investment.abs.BaseActivity;
import com.lannezo.investment.modules.BackActivity;
import com.lannezo.investment.modules.discovery.model.Product;
import com.lannezo.investment.modules.reward.adapter.FieldAdapter;
import com.beltador.common.util.EmptyUtils;
import com.beltador.common.util.FileStorage;
import com.beltador.common.util.FileUtil;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 选择地区，领域，融资阶段
 */
public class ActYitouGridChoose extends BackActivity {

	boolean multiChoice;
	Product yitouBean;
	GridView gridView;
	YitouAreaAdapter areaAdapter;
	FieldAdapter fieldAdapter;
	InvestStageAdapter stageAdapter;
	int gridType = 0;
	
	public static void start(BaseActivity context, boolean isMulti, int type) {
		Intent intent = new Intent(context, ActYitouGridChoose.class);
		intent.putExtra("multi_choice", isMulti);
		intent.putExtra(".edit_yitou_grid_type", type);
		launch(context, intent);
	}
	
	/**
	 * Returns null for an empty string or for text that is not a JSON array, printing the parse
	 * error; a usable array comes only from well-formed input.
	 */
	private JSONArray parseArray(String string) {
		JSONArray array = null;
		if(!TextUtils.isEmpty(string)){
			try {
				array = new JSONArray(string);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return array;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.act_yitou_choose_grid);
		multiChoice = getIntent().getBooleanExtra("multi_choice", false);
		yitouBean = (Product) FileStorage.readObject(this, "file_current_yitou_bean" + App.getInstance().getToken());
		// A missing extra defaults to 0 (area); a type outside 0 to 2 attaches no adapter and only
		// shows the button.
		gridType = getIntent().getIntExtra(".edit_yitou_grid_type", 0); // 更新一次这个状态
		gridView = (GridView) findViewById(R.id.grid_yitou_grid);
		gridView.setChoiceMode(multiChoice ? GridView.CHOICE_MODE_MULTIPLE : GridView.CHOICE_MODE_SINGLE);
		areaAdapter = new YitouAreaAdapter(this);
		fieldAdapter = new FieldAdapter(this);
		stageAdapter = new InvestStageAdapter(this);
		// 地区
		if (gridType == 0) {
			setTitleText("地区");
			gridView.setAdapter(areaAdapter);
			// An empty stored value leaves nothing checked.
			String curret = yitouBean.getProductArea();
			if (EmptyUtils.isNotEmpty(curret)) {
				// Pre-selection relies on the asset array order matching the adapter positions: if
				// the stored area equals asset entry 3, grid position 3 is checked. Every equal
				// entry is checked, so a value listed twice checks both positions.
				JSONArray array = parseArray(FileUtil.readAssetAsString(this, "area.txt"));
				for (int i = 0; i < array.length(); i++) {
					if (curret.equals(array.optString(i))) {
						gridView.setItemChecked(i, true);
					}
				}
			}
		} else if (gridType == 1) {
			setTitleText("领域");
			gridView.setAdapter(fieldAdapter);
			String curret = yitouBean.getProductField();
			if (EmptyUtils.isNotEmpty(curret)) {
				JSONArray array = parseArray(FileUtil.readAssetAsString(this, "fields.txt"));
				for (int i = 0; i < array.length(); i++) {
					if (curret.equals(array.optString(i))) {
						gridView.setItemChecked(i, true);
					}
				}
			}
		} else if (gridType == 2) {
			setTitleText("当前融资轮次");
			gridView.setAdapter(stageAdapter);
			String curret = yitouBean.getInvestStage();
			if (EmptyUtils.isNotEmpty(curret)) {
				// Same index matching as for areas, here against invest_stage.txt and the stored
				// invest stage.
				JSONArray array = parseArray(FileUtil.readAssetAsString(this, "invest_stage.txt"));
				for (int i = 0; i < array.length(); i++) {
					if (curret.equals(array.optString(i))) {
						gridView.setItemChecked(i, true);
					}
				}
			}
		}
		rightTextButton.setText("完成");
		rightTextButton.setVisibility(View.VISIBLE);
		rightTextButton.setOnClickListener(new GridChooseSubmitListener(this));
	}
}
