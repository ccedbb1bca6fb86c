/*
 * Declares the single method through which a FederationCommentsActivity receives its injected
 * fields.
 */
package ru.cydatra.android.presentation.view.federation;

public interface FederationCommentsActivity_GeneratedInjector {
  void injectFederationCommentsActivity(FederationCommentsActivity federationCommentsActivity);
}
