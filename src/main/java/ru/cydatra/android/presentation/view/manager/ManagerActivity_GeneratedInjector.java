/*
 * Declares the single method through which a ManagerActivity receives its injected fields.
 */
package ru.cydatra.android.presentation.view.manager;

public interface ManagerActivity_GeneratedInjector {
  void injectManagerActivity(ManagerActivity managerActivity);
}
