package ru.cydatra.android;

import static org.junit.Assert.assertEquals;

import android.content.Context;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.cydatra.android.utils.LocaleUtil;

/** SE1: the app switches its texts between English and Russian at run time. */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest {
    @Test
    public void switchesBetweenEnglishAndRussian() {
        Context context = RuntimeEnvironment.getApplication();
        LocaleUtil.setLocale(context, "RU");
        assertEquals("RU", LocaleUtil.getCustomDefaultLanguage());
        assertEquals("О приложении", context.getString(R.string.about_app));
        LocaleUtil.setLocale(context, "EN");
        assertEquals("EN", LocaleUtil.getCustomDefaultLanguage());
        assertEquals("About app", context.getString(R.string.about_app));
    }
}
