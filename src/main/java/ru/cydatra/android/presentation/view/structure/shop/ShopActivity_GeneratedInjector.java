/*
 * Cast target for the component Hilt_ShopActivity.inject uses to inject a ShopActivity.
 */
package ru.cydatra.android.presentation.view.structure.shop;

public interface ShopActivity_GeneratedInjector {
  void injectShopActivity(ShopActivity shopActivity);
}
