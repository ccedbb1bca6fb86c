/*
 * Static helpers over one private SharedPreferences file that holds tutorial flags, the saved
 * login and password, and the chosen language. Every write uses commit(), so it completes
 * synchronously before the method returns. The class cannot be instantiated; callers use the
 * companion functions directly.
 */
package ru.cydatra.android

import android.content.Context

import ru.cydatra.android.tutorial.Tutorial
import ru.cydatra.android.utils.LocaleUtil

class CydatraPreferences private constructor() {

    companion object {
        private const val SHARED_PREFERENCES_NAME = 
            "ru.cydatra.android.preferences.default"

        private const val PREFERENCE_KEY_TUTORIAL = 
            "ru.cydatra.android.preferences.key_tutorial"

        private const val PREFERENCE_KEY_LOGIN = 
            "ru.cydatra.android.preferences.key_login"

        private const val PREFERENCE_KEY_PASSWORD = 
            "ru.cydatra.android.preferences.key_password"

        private const val PREFERENCE_KEY_LANGUAGE = 
            "ru.cydatra.android.preferences.key_language"

        /**
         * Each Tutorial constant gets its own key: a constant named X maps to the tutorial key
         * followed by .X, so renaming a constant loses its stored flag.
         */
        private fun getTutorialKey(tutorial: Tutorial): String {
            return "$PREFERENCE_KEY_TUTORIAL." + tutorial.name
        }

        fun isTutorialShown(context: Context, tutorial: Tutorial): Boolean {
            val preferences = context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)
            // A tutorial that was never recorded counts as not shown.
            return preferences.getBoolean(getTutorialKey(tutorial), false)
        }

        fun resetTutorialShown(context: Context) {
            val preferences = context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)
            val editor = preferences.edit()
            // All flags are cleared in one editor and one commit, so the reset is applied
            // together.
            for (tutorial in Tutorial.values()) {
                editor.putBoolean(getTutorialKey(tutorial), false)
            }
            editor.commit()
        }

        fun getLogin(context: Context): String? {
            val preferences = context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)
            return preferences.getString(PREFERENCE_KEY_LOGIN, null)
        }

        fun getPassword(context: Context): String? {
            val preferences = context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)
            return preferences.getString(PREFERENCE_KEY_PASSWORD, null)
        }

        fun saveLoginPassword(context: Context, login: String?, password: String?) {
            val preferences = context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)
            // Login and password are written in the same commit; passing null for either removes
            // that entry, which the getters then read as null.
            preferences.edit()
                .putString(PREFERENCE_KEY_LOGIN, login)
                .putString(PREFERENCE_KEY_PASSWORD, password)
                .commit()
        }

        fun setTutorialShown(context: Context, tutorial: Tutorial, value: Boolean) {
            val preferences = context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)
            preferences.edit()
                .putBoolean(getTutorialKey(tutorial), value)
                .commit()
        }

        fun getLanguage(context: Context?): String {
            val preferences = context?.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)
            // With no stored value the default comes from LocaleUtil.getCustomDefaultLanguage(); a
            // null context gives an empty string.
            return preferences?.getString(PREFERENCE_KEY_LANGUAGE, LocaleUtil.getCustomDefaultLanguage()) ?: ""
        }

        fun setLanguage(context: Context, language: String) {
            val preferences = context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)
            preferences.edit()
                .putString(PREFERENCE_KEY_LANGUAGE, language)
                .commit()
        }
    }

    init {
        // Guards against instantiation; the private constructor already blocks it from outside.
        throw IllegalStateException("Utility class")
    }
}
