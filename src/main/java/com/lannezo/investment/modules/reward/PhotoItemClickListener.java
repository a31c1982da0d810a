/*
 * Handles taps in the photo grid. With no photos held, or on the last cell while fewer than nine
 * are held, it opens the multi-image picker, capped at the slots left. Any other tap removes the
 * photo at that position and redraws the grid. The picker is started with request code 10001,
 * which RewardFormFragment.onActivityResult reads as picked photo paths.
 */
package com.lannezo.investment.modules.reward;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

class PhotoItemClickListener implements AdapterView.OnItemClickListener  {
    final RewardFormFragment form;

    PhotoItemClickListener(RewardFormFragment f) {
        form = f;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (form.selectedPhotos == null || form.selectedPhotos.size() == 0) {
            // Here the list is null or empty, so this always yields 9.
            int maxCount = form.selectedPhotos == null ? 9 : 9 - form.selectedPhotos.size();
            Intent chooseIntent = new Intent(form.context, MultiImageSelectorActivity.class);
            chooseIntent.putExtra("show_camera", true);
            // 最大可选择图片数量
            chooseIntent.putExtra("max_select_count", maxCount);
            // 选择模式
            chooseIntent.putExtra("select_count_mode", 1);
            form.context.startActivityForResult(chooseIntent, 10001);
        } else {
            // A tap on the last cell opens the picker unless nine photos are held; e.g. with 3
            // photos held, the picker allows 9 - 3 = 6 more.
            if (position == parent.getAdapter().getCount() - 1 && form.selectedPhotos.size() != 9) {
                int maxCount = form.selectedPhotos == null ? 9 : 9 - form.selectedPhotos.size();
                Intent chooseIntent = new Intent(form.context, MultiImageSelectorActivity.class);
                chooseIntent.putExtra("show_camera", true);
                // 最大可选择图片数量
                chooseIntent.putExtra("max_select_count", maxCount);
                // 选择模式
                chooseIntent.putExtra("select_count_mode", 1);
                form.context.startActivityForResult(chooseIntent, 10001);
            } else {
                // Removal is by index, so grid positions must line up with the order of
                // selectedPhotos; the grid is then redrawn from that same list.
                form.selectedPhotos.remove(position);
                form.photoGridView.setPhotos(form.selectedPhotos);
            }
        }
    }
}
