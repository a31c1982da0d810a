/*
 * Declares the callback through which list rows report an agree or reject tap.
 */
package com.lannezo.investment.modules.me.rsrequest;

import com.lannezo.investment.modules.me.model.PeopleRecord;

public interface PeopleActionListener {

    void onAction(PeopleRecord request, int action);

}
