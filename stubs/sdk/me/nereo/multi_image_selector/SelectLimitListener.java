// Stands in for the MultiImageSelector library's selection limit: unchecks a row past max_select_count.
package me.nereo.multi_image_selector;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

class SelectLimitListener implements AdapterView.OnItemClickListener {
    final MultiImageSelectorActivity activity;

    SelectLimitListener(MultiImageSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (activity.listView.getCheckedItemCount() > activity.maxCount) {
            activity.listView.setItemChecked(position, false);
            Toast.makeText(activity, "最多选择" + activity.maxCount + "张图片", Toast.LENGTH_SHORT).show();
        }
    }
}
