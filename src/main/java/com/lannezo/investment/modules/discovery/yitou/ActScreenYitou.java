/*
 * Filter screen with three grids, for area, field and investment stage, each in single or multiple
 * choice as the caller asks. start packs the choice modes and the three earlier selection strings
 * into the intent. onCreate sets up the grids and re-checks items whose text appears in those
 * strings. The next menu action reads the checked items back, joins multi-choice picks with commas
 * and returns the three strings with RESULT_OK; the home action finishes without setting a result.
 */
package com.lannezo.investment.modules.discovery.yitou;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.GridView;

import com.lannezo.investment.R;
import com.lannezo.investment.abs.BaseActivity;
import com.lannezo.investment.abs.SlidingFinishBaseActivity;
import com.lannezo.investment.modules.reward.adapter.FieldAdapter;
import com.beltador.common.util.TextUtil;

public class ActScreenYitou extends SlidingFinishBaseActivity {

    /**
     * Choice-mode flags from the intent; each is false, meaning single choice, when the caller
     * leaves it out.
     */
    private boolean multiCity = false;
    private boolean multiField = false;
    private boolean multiRound = false;

    /**
     * Earlier selections as passed in, used only to restore checks; each is null when its extra is
     * missing.
     */
    private String area;
    private String fields;
    private String stage;

    private GridView cityGrid;
    private GridView fieldGrid;
    private GridView roundGrid;

    private YitouAreaAdapter cityAdapter;
    private FieldAdapter fieldAdapter;
    private InvestStageAdapter roundAdapter;

    /**
     * input must hold at least three strings, in the order area, fields, stage; fewer throws
     * ArrayIndexOutOfBoundsException. The stage key is the same string that ActAddYitou uses for
     * its mode.
     */
    public static void start(BaseActivity context, boolean multiCity, boolean multiField, boolean multiRound, int requestCode, String... input) {
        Intent starter = new Intent(context, ActScreenYitou.class);
        starter.putExtra("multi_choice_city", multiCity);
        starter.putExtra("multi_choice_field", multiField);
        starter.putExtra("multi_choice_round", multiRound);
        starter.putExtra(".screen_yitou_area", input[0]);
        starter.putExtra(".screen_yitou_fields", input[1]);
        starter.putExtra(".screen_yitou_stage", input[2]);
        startForResult(context, starter, requestCode);
    }

    /**
     * Matches by substring of each item's string form. With a saved value of "AB,C" and items "A",
     * "AB" and "C", all three are checked, because "A" also occurs inside "AB". In single-choice
     * mode each later setItemChecked clears the earlier one, so the last match stays checked.
     */
    private void selectItems(String selectedString, GridView gridView) {
        for (int i = 0; i < gridView.getAdapter().getCount(); i++) {
            if (selectedString.contains("" + gridView.getAdapter().getItem(i))) {
                gridView.setItemChecked(i, true);
            }
        }
    }

    /**
     * Must run after the adapters are set, because selectItems walks each adapter's items; an
     * empty saved string leaves its grid unchecked.
     */
    private void restoreSelections() {
        if (!TextUtil.isEmpty(area)) {
            selectItems(area, cityGrid);
        }

        if (!TextUtil.isEmpty(fields)) {
            selectItems(fields, fieldGrid);
        }

        if (!TextUtil.isEmpty(stage)) {
            selectItems(stage, roundGrid);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_screen_yitou);

        multiCity = getIntent().getBooleanExtra("multi_choice_city", false);
        multiField = getIntent().getBooleanExtra("multi_choice_field", false);
        multiRound = getIntent().getBooleanExtra("multi_choice_round", false);
        area = getIntent().getStringExtra(".screen_yitou_area");
        fields = getIntent().getStringExtra(".screen_yitou_fields");
        stage = getIntent().getStringExtra(".screen_yitou_stage");

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("筛选");
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        cityGrid = (GridView) findViewById(R.id.city_grid);
        // Choice modes are set before the adapters and the restored checks, so restoring follows
        // the requested mode.
        cityGrid.setChoiceMode(multiCity ? GridView.CHOICE_MODE_MULTIPLE : GridView.CHOICE_MODE_SINGLE);
        fieldGrid = (GridView) findViewById(R.id.field_grid);
        fieldGrid.setChoiceMode(multiField ? GridView.CHOICE_MODE_MULTIPLE : GridView.CHOICE_MODE_SINGLE);
        roundGrid = (GridView) findViewById(R.id.round_grid);
        roundGrid.setChoiceMode(multiRound ? GridView.CHOICE_MODE_MULTIPLE : GridView.CHOICE_MODE_SINGLE);

        cityAdapter = new YitouAreaAdapter(this);
        cityGrid.setAdapter(cityAdapter);
        fieldAdapter = new FieldAdapter(this);
        fieldGrid.setAdapter(fieldAdapter);
        roundAdapter = new InvestStageAdapter(this);
        roundGrid.setAdapter(roundAdapter);

        restoreSelections();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_common_next, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_common_next:
                String cityStr = "";
                if (!multiCity) {
                    int position = cityGrid.getCheckedItemPosition();
                    // In single mode a missing pick shows a toast and breaks out of the switch, so
                    // no result is set and the screen stays open; the grids after this one are not
                    // read.
                    if (position == -1) {
                        showToast("请选择地区");
                        break;
                    } else {
                        cityStr = cityAdapter.getArea(position);
                    }
                } else {
                    // Multiple mode accepts no pick at all and returns an empty string. valueAt is
                    // tested because the array can keep entries for items that were checked and
                    // then unchecked.
                    SparseBooleanArray positions = cityGrid.getCheckedItemPositions();
                    if (positions != null) {
                        for (int i = 0; i < positions.size(); i++) {
                            if (positions.valueAt(i)) {
                                cityStr = cityStr + cityAdapter.getArea(positions.keyAt(i)) + ",";
                            }
                        }
                        if (!TextUtils.isEmpty(cityStr)) {
                            // Drops the trailing comma: areas X and Y checked build "X,Y," and
                            // this turns it into "X,Y".
                            cityStr = cityStr.substring(0, cityStr.length() - 1);
                        }
                    }
                }

                // Same rule as the area grid: single choice needs a pick, and multiple choice
                // joins the picks with commas.
                String fieldStr = "";
                if (!multiField) {
                    int position = fieldGrid.getCheckedItemPosition();
                    if (position == -1) {
                        showToast("请选择领域");
                        break;
                    } else {
                        fieldStr = fieldAdapter.getField(position);
                    }
                } else {
                    SparseBooleanArray positions = fieldGrid.getCheckedItemPositions();
                    if (positions != null) {
                        for (int i = 0; i < positions.size(); i++) {
                            if (positions.valueAt(i)) {
                                fieldStr = fieldStr + fieldAdapter.getField(positions.keyAt(i)) + ",";
                            }
                        }
                        if (!TextUtils.isEmpty(fieldStr)) {
                            fieldStr = fieldStr.substring(0, fieldStr.length() - 1);
                        }
                    }
                }

                // Stage follows the same rule, reading its values through roundAdapter.getStage.
                String roundStr = "";
                if (!multiRound) {
                    int position = roundGrid.getCheckedItemPosition();
                    if (position == -1) {
                        showToast("请选择轮次");
                        break;
                    } else {
                        roundStr = roundAdapter.getStage(position);
                    }
                } else {
                    SparseBooleanArray positions = roundGrid.getCheckedItemPositions();
                    if (positions != null) {
                        for (int i = 0; i < positions.size(); i++) {
                            if (positions.valueAt(i)) {
                                roundStr = roundStr + roundAdapter.getStage(positions.keyAt(i)) + ",";
                            }
                        }
                        if (!TextUtils.isEmpty(roundStr)) {
                            roundStr = roundStr.substring(0, roundStr.length() - 1);
                        }
                    }
                }

                // The result uses the same three keys that start writes into the request intent.
                Intent data = new Intent();
                data.putExtra(".screen_yitou_area", cityStr);
                data.putExtra(".screen_yitou_fields", fieldStr);
                data.putExtra(".screen_yitou_stage", roundStr);
                setResult(RESULT_OK, data);
                finish();
                break;

            // Finishing without setResult leaves the result as RESULT_CANCELED.
            case android.R.id.home:
                finish();
                break;
        }

        // Reached after every case, including the blocked single-choice paths, so the superclass
        // still receives the item.
        return super.onOptionsItemSelected(item);
    }
}
