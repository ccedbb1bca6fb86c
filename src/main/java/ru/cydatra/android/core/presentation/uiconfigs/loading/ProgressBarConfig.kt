/*
 * Carries no data; LoadingConfig's default returns a fresh instance of it.
 */
package ru.cydatra.android.core.presentation.uiconfigs.loading

class ProgressBarConfig : LoadingConfig
