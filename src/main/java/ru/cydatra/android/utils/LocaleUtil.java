/*
 * Switches the app between Russian and English by setting both the JVM default locale and the
 * resource configuration, and reports the current default as one of the same two codes.
 */
package ru.cydatra.android.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

import java.util.Locale;

public class LocaleUtil {
    private LocaleUtil() {
        throw new IllegalStateException("Utility class");
    }

    public static void setLocale(Context context, String language) {
        String languageCode;
        // Only the exact "RU" selects Russian; "ru" and any other code fall to English, and a null
        // language throws from the string switch.
        switch (language) {
            case "RU"           : languageCode = "ru";
                            break;
            default             : languageCode = "en";
        }

        Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        Configuration configuration = context.getResources().getConfiguration();
        configuration.locale = locale;
        context.getResources().updateConfiguration(configuration, displayMetrics);
    }

    public static String getCustomDefaultLanguage() {
        return Locale.getDefault().getLanguage().equalsIgnoreCase("RU") ? "RU" : "EN";
    }
}
