/*
 * Turns epoch-millisecond timestamps and 14-character compact time strings into short month/day
 * hour:minute labels. The two timestamp methods pick a pattern from the month and take a
 * SimpleDateFormat from a static per-pattern cache. Each pattern's formatter is created once and
 * then reused by every later call.
 */
package com.lannezo.investment.utils;

import com.beltador.common.util.TextUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class DateFormatUtils {

    private static Map formatCache = new HashMap();

    public static String formatDateTime(Long timestamp) {
        String string = null;
        if (timestamp != null) {
            Date date = new Date(timestamp);
            if (date != null) {
                // Months 1 to 9 use "M", so no leading zero is printed: month 3, day 5 at 14:07
                // gives "3/05 14:07". The month is read in local time.
                String pattern = (date.getMonth()+1) < 10 ? "M/dd HH:mm" : "MM/dd HH:mm";
                SimpleDateFormat format = obtainFormat(pattern);
                string = format.format(date);
            }
        }
        return string;
    }


    // yyyyMMddHHmmss -> MM-dd HH:mm
    public static String formatCompactDateTime(String timeCompact){
        // Null, empty, or any length other than 14 returns an empty string. The characters are not
        // checked to be digits.
        if (!TextUtil.isEmpty(timeCompact) && timeCompact.length() == 14){
            StringBuilder sb = new StringBuilder();
            // Indices 4-5 give the month, 6-7 the day, 8-9 the hour and 10-11 the minute; the year
            // and seconds are dropped.
            sb.append(timeCompact.substring(4,6)).append("-").append(timeCompact.substring(6,8))
              .append(" ").append(timeCompact.substring(8,10)).append(":").append(timeCompact.substring(10,12));
            return sb.toString();
        }
        return "";
    }

    public static String formatTimestamp(Long timestamp) {
        String string = null;
        if (timestamp != null) {
            Date date = new Date(timestamp);
            if (date != null) {
                String pattern = (date.getMonth()+1) < 10 ? "M/dd HH:mm" : "MM/dd HH:mm";
                SimpleDateFormat format = obtainFormat(pattern);
                string = format.format(date);
            }
        }
        return string;
    }

    private static SimpleDateFormat obtainFormat(String pattern) {
        // The map is filled lazily and never cleared, so callers share one formatter per pattern.
        SimpleDateFormat format = (SimpleDateFormat)formatCache.get(pattern);
        if (format == null) {
            format = new SimpleDateFormat(pattern);
            formatCache.put(pattern, format);
        }
        return format;
    }

}
