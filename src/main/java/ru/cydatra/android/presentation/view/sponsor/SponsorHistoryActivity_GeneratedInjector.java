/*
 * Declares the one call that injects dependencies into a SponsorHistoryActivity.
 */
package ru.cydatra.android.presentation.view.sponsor;

public interface SponsorHistoryActivity_GeneratedInjector {
  void injectSponsorHistoryActivity(SponsorHistoryActivity sponsorHistoryActivity);
}
