/*
 * Declares the one call that injects dependencies into a SponsorSigningActivity.
 */
package ru.cydatra.android.presentation.view.sponsor;

public interface SponsorSigningActivity_GeneratedInjector {
  void injectSponsorSigningActivity(SponsorSigningActivity sponsorSigningActivity);
}
