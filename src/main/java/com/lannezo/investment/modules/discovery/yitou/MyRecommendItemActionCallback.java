/*
 * Handles the right-side action on a row of ActYitouMyRecommend. Entries whose productId is "-1"
 * exist only in the local list file, so they are deleted on the device alone. Entries with state 1
 * are not deleted here and only show a toast, and all others go to recommend.deleteItem.
 */
package com.lannezo.investment.modules.discovery.yitou;

import com.lannezo.investment.abs.App;
import com.lannezo.investment.modules.discovery.model.Product;
import com.lannezo.investment.utils.ToastUtils;
import com.beltador.common.util.FileStorage;

import java.util.List;

class MyRecommendItemActionCallback implements YitouRightActionListener {

    final ActYitouMyRecommend recommend;

    MyRecommendItemActionCallback(ActYitouMyRecommend recommend) {
        this.recommend = recommend;
    }

    @Override
    public void onRightClick(Product product, int position) {

        if (product == null || position < 0) return;

        if ("-1".equals(product.getProductId())) {
            if (position == 0) {
                FileStorage.deleteFile(recommend, "my_yitou_top_position_bean" + App.getInstance().getToken());
            }
            // The local list is read, the product is removed from it by equals, and the list is
            // written back and given to the adapter as pinned data before the row itself is
            // removed.
            List<Product> productLocal = (List<Product>)FileStorage.readObject(recommend, "file_my_yitou_list_local" + App.getInstance().getToken());
            if (productLocal != null && productLocal.size() != 0) {
                productLocal.remove(product);
                FileStorage.writeObject(recommend, productLocal, "file_my_yitou_list_local" + App.getInstance().getToken());
                recommend.adapter.setPinnedData(productLocal);
            }
            recommend.adapter.removeItem(position);
            ToastUtils.showToast("删除成功");
        } else if (product.getState() == 1){
            ToastUtils.showToast("请联系示例平台工作人员进行变更和删除");
            return;
        } else {
            recommend.deleteItem(product, position);
        }
    }
}
