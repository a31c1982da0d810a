/*
 * Filter panel with three identical sections: fields, cities and rounds. Each section has a grid
 * of selectable items, a text view holding the selected codes as a comma-separated string, an
 * "all" checkbox, and a container whose click toggles that checkbox. Separate listener classes
 * read and write the package-private views below. Item clicks rebuild the text from the grid, and
 * checking "all" hides the grid and selects every item. The getters return the text views'
 * contents, so the texts, not the grids, hold the filter values.
 */
package com.lannezo.investment.utils.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannezo.investment.R;
import com.lannezo.investment.abs.ApiConfig;
import com.lannezo.investment.modules.reward.adapter.CityAdapter;
import com.lannezo.investment.modules.reward.adapter.FieldAdapter;
import com.beltador.common.util.TextUtil;

public class MultiFilterView extends FrameLayout {
    /**
     * These are package-private because the listener classes in this package reach into them.
     */
    TextView fieldsText;
    GridView fieldsGrid;
    CheckBox fieldsCheckBox;

    TextView citiesText;
    GridView citiesGrid;
    CheckBox citiesCheckBox;

    TextView roundsText;
    GridView roundsGrid;
    CheckBox roundsCheckBox;

    public MultiFilterView(Context context) {
        this(context, null);
    }

    public MultiFilterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout();
    }

    // 将选中的条目以逗号拼接
    final String joinCheckedItems(GridView gridView) {
        String code = "";
        SparseBooleanArray checked = gridView.getCheckedItemPositions();
        // With no checked-position array, the result stays an empty string.
        if (checked != null) {
            for (int i = 0; i < checked.size(); i++) {
                // Unchecked positions can remain in the array with value false, so each value is
                // tested.
                if (checked.valueAt(i)) {
                    // Keys are grid positions in ascending order, so codes follow grid order; each
                    // item is appended through its string form.
                    Object itemCode = gridView.getAdapter().getItem(checked.keyAt(i));
                    code += itemCode + ",";
                }
            }
            if (!TextUtils.isEmpty(code)) {
                // Strips the trailing comma: "A,C," becomes "A,C".
                code = code.substring(0, code.length() - 1);
            }
        }
        return code;
    }

    // "全部" picks every item of the grid, so the text holds every code.
    final void checkAll(GridView gridView, TextView textView) {
        // Needs an adapter. With zero items the loop does nothing and the text becomes empty.
        for (int i = 0; i < gridView.getAdapter().getCount(); i++) {
            gridView.setItemChecked(i, true);
        }
        textView.setText(joinCheckedItems(gridView));
    }

    private void inflateLayout() {
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.multi_filter_view, MultiFilterView.this, false);
        // bindViews runs only after the inflated layout is added, because findViewById searches
        // this view's children.
        addView(linearLayout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        bindViews();

    }

    private void selectItems(String codes, GridView gridView) {
        for (int i = 0; i < gridView.getAdapter().getCount(); i++) {
            // An item is checked when its string form appears anywhere in codes. Items that are
            // not found keep their current state; nothing is unchecked.
            if (codes.contains(gridView.getAdapter().getItem(i) + "")) {
                gridView.setItemChecked(i, true);
            }
        }

    }

    private void bindViews() {
        fieldsText = (TextView) findViewById(R.id.fields_text);
        fieldsGrid = (GridView) findViewById(R.id.fields_grid);
        FieldAdapter fieldAdapter = new FieldAdapter(getContext());
        fieldsGrid.setAdapter(fieldAdapter);
        fieldsGrid.setOnItemClickListener(new FieldsItemClickListener(MultiFilterView.this));
        fieldsCheckBox = (CheckBox) findViewById(R.id.fields_checkbox);
        fieldsCheckBox.setOnCheckedChangeListener(new FieldsCheckListener(MultiFilterView.this));
        findViewById(R.id.fields_container).setOnClickListener(new FieldsAllClickListener(MultiFilterView.this));


        citiesText = (TextView) findViewById(R.id.cities_text);
        citiesGrid = (GridView) findViewById(R.id.cities_grid);
        // Cities and rounds both use CityAdapter, each fed from its own ApiConfig list.
        CityAdapter cityAdapter = new CityAdapter(ApiConfig.cities);
        citiesGrid.setAdapter(cityAdapter);
        citiesGrid.setOnItemClickListener(new CitiesItemClickListener(MultiFilterView.this));
        citiesCheckBox = (CheckBox) findViewById(R.id.cities_checkbox);
        citiesCheckBox.setOnCheckedChangeListener(new CitiesCheckListener(MultiFilterView.this));
        findViewById(R.id.cities_container).setOnClickListener(new CitiesToggleClickListener(MultiFilterView.this));

        roundsText = (TextView) findViewById(R.id.rounds_text);
        roundsGrid = (GridView) findViewById(R.id.rounds_grid);
        CityAdapter roundAdapter = new CityAdapter(ApiConfig.rounds);
        roundsGrid.setAdapter(roundAdapter);
        roundsGrid.setOnItemClickListener(new RoundsItemClickListener(MultiFilterView.this));
        roundsCheckBox = (CheckBox) findViewById(R.id.rounds_checkbox);
        roundsCheckBox.setOnCheckedChangeListener(new RoundsCheckListener(MultiFilterView.this));
        findViewById(R.id.rounds_container).setOnClickListener(new RoundsToggleClickListener(MultiFilterView.this));
    }

    /**
     * Returns the displayed text, so it reflects the last item click, checkAll or setter call.
     */
    public String getCities() {
        return citiesText.getText().toString();
    }

    public String getFields() {
        return fieldsText.getText().toString();
    }

    public String getRounds() {
        return roundsText.getText().toString();
    }

    public void setCities(String cities) {
        // Null or empty input is ignored, leaving the previous text and selection in place.
        if (!TextUtil.isEmpty(cities)) {
            citiesText.setText(cities);
            selectItems(cities, citiesGrid);
        }
    }

    public void setFields(String fields) {
        if (!TextUtil.isEmpty(fields)) {
            fieldsText.setText(fields);
            selectItems(fields, fieldsGrid);
        }
    }


    public void setRounds(String rounds) {
        if (!TextUtil.isEmpty(rounds)) {
            roundsText.setText(rounds);
            selectItems(rounds, roundsGrid);
        }
    }



}
