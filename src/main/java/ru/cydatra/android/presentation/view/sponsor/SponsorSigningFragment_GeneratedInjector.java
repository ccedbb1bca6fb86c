/*
 * Declares the one call that injects dependencies into a SponsorSigningFragment.
 */
package ru.cydatra.android.presentation.view.sponsor;

public interface SponsorSigningFragment_GeneratedInjector {
  void injectSponsorSigningFragment(SponsorSigningFragment sponsorSigningFragment);
}
