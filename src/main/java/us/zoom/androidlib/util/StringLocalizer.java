package us.zoom.androidlib.util;

import java.util.Locale;

/**
 * Interface to lookup localized strings for a specific string key and locale.
 *
 */
public interface StringLocalizer {
    /**
     * Lookup a localized string.
     * @param stringKey the key of the string
     * @param locale the locale to use
     * @return the localized string with the specified key and locale
     */
    public String localize(String stringKey, Locale locale);
    
}
