/*
 * Component contract for member injection of a SuperCupFragment instance.
 */
package ru.cydatra.android.presentation.view.tournaments.supercup;

public interface SuperCupFragment_GeneratedInjector {
  void injectSuperCupFragment(SuperCupFragment superCupFragment);
}
