/*
 * Lets the user write a short post with optional photos and publish it. The save menu item
 * validates the text, shows loading, and either publishes the Comment at once through submitTucao
 * or first fetches an upload token, handing UploadTokenCallback the same Comment and an images
 * array. A picker result under request code 10001 appends photo paths to selectedPhotos, which the
 * LocalPhotoGridView displays. The listener and callback classes are given the activity itself and
 * reach its fields through it.
 */
package com.lannezo.investment.modules.discovery;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lannezo.investment.R;
import com.lannezo.investment.abs.ApiClient;
import com.lannezo.investment.abs.SlidingFinishBaseActivity;
import com.lannezo.investment.modules.discovery.model.Comment;
import com.lannezo.investment.modules.reward.widget.LocalPhotoGridView;
import com.beltador.common.util.DisplayUtil;
import com.beltador.common.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class ActAddTucao extends SlidingFinishBaseActivity {

    private EditText contentInput;
    TextView tipView;

    ActAddTucao self;
    LocalPhotoGridView photoGrid;
    /**
     * Paths of chosen photos; onActivityResult only appends to it, so repeated picks accumulate.
     */
    List<String> selectedPhotos = new ArrayList<>();

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // self is read by callbacks such as UploadTokenCallback through activity.self.
        self = this;
        setContentView(R.layout.activity_add_tucao);
        initViews();

    }


    private void initViews() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("吐槽/爆料");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        contentInput = (EditText) findViewById(R.id.input_content);
        tipView = (TextView) findViewById(R.id.input_tip_text);
        photoGrid = (LocalPhotoGridView) findViewById(R.id.photo_grid);
        photoGrid.configure(this, 4, DisplayUtil.dp2px(this, 70));
        contentInput.addTextChangedListener(new ContentTextWatcher(this));
        photoGrid.setOnItemClickListener(new ImageGridClickListener(this));


        View addPhotoButton = findViewById(R.id.add_photo_btn);
        addPhotoButton.setOnClickListener(new AddImageClickListener(this));
    }


    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.menu_save) {
            // Validation returns false before loading starts: empty text is refused, and length is
            // counted in Java chars, so 140 passes and 141 is refused with a toast.
            if (TextUtil.isEmpty(contentInput)) {
                showToast("没有吐槽内容哦");
                return false;
            }
            if (contentInput.getText().toString().length() > 140) {
                showToast("吐槽太多啦，字数超限");
                return false;
            }

            // Loading is raised before either request and is not hidden in this method.
            self.showLoading();
            Comment tucao = new Comment();
            tucao.content = contentInput.getText().toString();
            // With photos the post goes to UploadTokenCallback together with an images array that
            // starts empty.
            if (selectedPhotos == null || selectedPhotos.size() == 0) {
                submitTucao(tucao);
            } else {
                JSONArray images = new JSONArray();
                ApiClient.getToken(new UploadTokenCallback(this, images, tucao));
            }
        }
        // A valid save still falls through to super.onOptionsItemSelected.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Called directly when no photos are selected; AddTucaoCallback receives the publish result.
     */
    void submitTucao(Comment tucao) {
        ApiClient.publishComment(tucao, new AddTucaoCallback(this));
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 10001) {
                // A null list still refreshes the grid with the current selection; paths already
                // picked before are not filtered out.
                ArrayList<String> list = data.getStringArrayListExtra("select_result");
                if (list != null) {
                    selectedPhotos.addAll(list);
                }
                photoGrid.setPhotos(selectedPhotos);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
