package ru.cydatra.android.presentation.view.composition;

/**
 * Entry point through which the activity component fills this activity's injected fields; the
 * Hilt_ base casts its component to it.
 */
public interface CompositionManagerActivity_GeneratedInjector {
  void injectCompositionManagerActivity(
      CompositionManagerActivity compositionManagerActivity);
}
