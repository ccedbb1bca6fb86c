/*
 * Declares the one call that injects dependencies into a StaffInfoActivity.
 */
package ru.cydatra.android.presentation.view.staff;

public interface StaffInfoActivity_GeneratedInjector {
  void injectStaffInfoActivity(StaffInfoActivity staffInfoActivity);
}
