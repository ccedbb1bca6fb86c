/*
 * Declares the single method through which a FederationInfoFragment receives its injected fields.
 */
package ru.cydatra.android.presentation.view.federation;

public interface FederationInfoFragment_GeneratedInjector {
  void injectFederationInfoFragment(FederationInfoFragment federationInfoFragment);
}
