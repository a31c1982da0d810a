/*
 * A null-or-zero-length test. Unlike TextUtil.isEmpty, spaces count as content here.
 */
package com.beltador.common.util;

public class StringUtil {

    public static boolean isEmpty(String text) {
        return null == text || text.length() == 0;
    }
}
