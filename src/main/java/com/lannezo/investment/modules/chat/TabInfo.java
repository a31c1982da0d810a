package com.lannezo.investment.modules.chat;

import android.os.Bundle;

/**
 * Describes one pager tab: the fragment class and the arguments used to create it.
 */
final class TabInfo {
    private final String tag;
    final Class fragmentClass;
    final Bundle arguments;

    TabInfo( String tag, Class frgClass, Bundle extras ){
        this.tag = tag;
        fragmentClass = frgClass;
        arguments = extras;
    }
}
