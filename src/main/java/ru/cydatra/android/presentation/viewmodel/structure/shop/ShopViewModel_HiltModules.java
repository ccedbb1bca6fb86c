/*
 * Registers ShopViewModel with Hilt's view-model lookup. KeyModule adds the view model's fully
 * qualified name to a set of strings. BindsModule's abstract @Binds method places ShopViewModel
 * into a ViewModel map under the same string key.
 */
package ru.cydatra.android.presentation.viewmodel.structure.shop;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ShopViewModel_HiltModules {
  private ShopViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "ru.cydatra.android.presentation.viewmodel.structure.shop.ShopViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.cydatra.android.presentation.viewmodel.structure.shop.ShopViewModel")
    public abstract ViewModel binds(ShopViewModel vm);
  }
}
