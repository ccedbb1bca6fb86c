/*
 * Declares the one call that injects dependencies into a StaffListMarketFragment.
 */
package ru.cydatra.android.presentation.view.staff;

public interface StaffListMarketFragment_GeneratedInjector {
  void injectStaffListMarketFragment(StaffListMarketFragment staffListMarketFragment);
}
