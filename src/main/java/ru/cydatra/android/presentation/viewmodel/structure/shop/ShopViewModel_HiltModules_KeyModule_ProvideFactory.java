/*
 * Supplies, as a Factory<String>, the string that ShopViewModel_HiltModules.KeyModule.provide
 * returns. Both the instance method and the static one yield that same value.
 */
package ru.cydatra.android.presentation.viewmodel.structure.shop;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShopViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    // get adds nothing to the static provide, so holders of the factory and direct callers of
    // provide receive the same key.
    return provide();
  }

  public static ShopViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory holds no state, so a single lazily created instance is reused.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the key were null rather than inserting null into the set.
    return Preconditions.checkNotNullFromProvides(ShopViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ShopViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShopViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
