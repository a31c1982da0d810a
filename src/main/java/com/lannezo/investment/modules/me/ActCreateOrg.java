/*
 * Sets up the create-organisation form and wires its controls; the work happens in listeners that
 * hold this activity. The name, amount, description and selector fields are package-visible, so
 * CreateOrgClickListener can reach them when the submit button is clicked. The checkbox has its
 * own change listener, and CheckBoxToggleClickListener forwards a tap anywhere on its row to it.
 */
package com.lannezo.investment.modules.me;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.CheckBox;
import android.widget.EditText;

import com.lannezo.investment.R;
import com.lannezo.investment.abs.SlidingFinishBaseActivity;
import com.lannezo.investment.utils.widget.CustomEditText;
import com.lannezo.investment.utils.widget.MultiFilterView;

/**
 * 创建机构: name, reward amount, requirement description and the fields, cities and rounds sought,
 * sent for review.
 */
public class ActCreateOrg extends SlidingFinishBaseActivity {

    EditText orgName;
    EditText amount;
    CustomEditText description;
    MultiFilterView selector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_create_org);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setTitle("创建机构");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        orgName = (EditText) findViewById(R.id.create_org_name);
        amount = (EditText) findViewById(R.id.create_org_amount);
        description = (CustomEditText) findViewById(R.id.create_org_description);
        description.setHint("请输入需求描述");
        selector = (MultiFilterView) findViewById(R.id.create_org_selector);
        // The checkbox is kept as a local variable; only its two listeners hold it after onCreate.
        CheckBox toggle = (CheckBox) findViewById(R.id.create_org_toggle);
        toggle.setOnCheckedChangeListener(new CreateOrgToggleListener(this));
        findViewById(R.id.create_org_toggle_row).setOnClickListener(new CheckBoxToggleClickListener(this, toggle));
        findViewById(R.id.create_org_submit).setOnClickListener(new CreateOrgClickListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled above; it closes the screen, and other items
        // fall through to the base class.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
