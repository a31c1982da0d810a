/*
 * Updates the like count shown on ActTucaoDetail's like box when it is toggled, and sends a like
 * to the server only when the box becomes checked.
 */
package com.lannezo.investment.modules.discovery;

import android.app.Activity;
import android.widget.CompoundButton;

import com.lannezo.investment.abs.ApiClient;

class LikeCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final ActTucaoDetail activity;

    LikeCheckedListener(ActTucaoDetail activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // ignore changes while the initial like state is being applied
        if (!this.activity.suppressLikeEvent) {
            String countText = this.activity.likeBox.getText().toString();
            int count = 0;
            try {
                // Text that is not a number, such as the label shown at zero, counts as 0.
                count = Integer.parseInt(countText);
            } catch (NumberFormatException e) {
            }
            // For example, "3" checked gives 4, and "1" unchecked gives 0, which shows the label
            // instead of a number.
            count = isChecked ? count + 1 : count - 1;
            String str = "" + count;
            if (count == 0) {
                str = "赞";
            }
            this.activity.likeBox.setText(str);
            if (isChecked) {
                // Unchecking sends no request, and RESULT_OK tells the opener the like state
                // changed.
                ApiClient.zanComment(this.activity.tucao.commentId, null);
                this.activity.setResult(Activity.RESULT_OK);
            }
        }
    }
}
