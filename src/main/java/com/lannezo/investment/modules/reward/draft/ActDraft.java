/*
 * Shows the account's saved drafts in a swipeable list, with pinned drafts moved to the top and an
 * empty view shown when there are none. onCreate builds the toolbar and list, attaches the
 * item-click handler, gives the adapter its pin and delete listeners, then calls loadDrafts.
 * loadDrafts refreshes the drafts from the account info, reorders them and hands them to
 * showDrafts. The pin, delete and undo listeners edit the drafts field by position and then
 * redraw, so the adapter's row order must match that list's order.
 */
package com.lannezo.investment.modules.reward.draft;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.example.swiplistview.SlideListView;
import com.lannezo.investment.R;
import com.lannezo.investment.abs.App;
import com.lannezo.investment.abs.SlidingFinishBaseActivity;
import com.beltador.common.database.Draft;

import java.util.ArrayList;
import java.util.List;

/**
 * 草稿箱
 */
public class ActDraft extends SlidingFinishBaseActivity {

    private View emptyView;
    private SlideListView listView;
    private DraftAdapter adapter;

    /**
     * Shared with the pin, delete and undo listeners, which index into it with adapter row
     * positions.
     */
    List drafts;

    PinListener pinListener = new DraftPinListener(this);
    DeleteListener deleteListener = new DraftDeleteListener(this);

    /**
     * Copies the list into the adapter and switches between the list and the empty view; a null or
     * empty list shows only the empty view.
     */
    void showDrafts(List drafts) {
        adapter.setDrafts(drafts);
        if (drafts == null || drafts.size() == 0) {
            listView.setVisibility(View.INVISIBLE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            listView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Reorders the list held in drafts in place so every pinned draft comes first, keeping
     * relative order in both groups: [A, B(pinned), C, D(pinned)] becomes [B, D, A, C].
     */
    final void loadDrafts() {
        // The reset comes first so that getDrafts returns the current stored drafts, for example
        // after a pin toggle has been written.
        App.getInstance().getAccountInfo().resetDrafts();
        drafts = App.getInstance().getAccountInfo().getDrafts();

        // 草稿箱置顶
        List tempList = new ArrayList<>();
        // The loop walks this copy because it removes pinned items from drafts itself, which would
        // shift the indexes of a list being iterated.
        tempList.addAll(drafts);

        List topList = new ArrayList<>();

        if (drafts != null && drafts.size() != 0) {
            listView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.INVISIBLE);

            for (int i = 0; i < tempList.size(); i++) {
                Draft item = (Draft) tempList.get(i);
                // A null pin flag counts as not pinned.
                if (item != null && item.getTop() != null && item.getTop()) {
                    topList.add(item);
                    drafts.remove(item);//去掉置顶项数据
                }
            }

            if (topList != null) {                      //将置顶项放到列表的顶端
                drafts.addAll(0, topList);
            }
            showDrafts(drafts);

        } else {
            listView.setVisibility(View.INVISIBLE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_reward_drafts);
        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("我的草稿");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        emptyView = findViewById(R.id.empty_view);
        listView = (SlideListView) findViewById(R.id.list_view);
        adapter = new DraftAdapter(this);

        listView.setOnItemClickListener(new DraftItemClickListener(this));
        adapter.setPinListener(pinListener);
        adapter.setDeleteListener(deleteListener);
        listView.setAdapter(adapter);
        // Runs after the adapter is attached, since loadDrafts and showDrafts set its data.
        loadDrafts();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                this.finish();
                break;
        }
        // Home closes the screen, and every item is still passed on to the superclass.
        return super.onOptionsItemSelected(item);
    }
}
