/*
 * Declares the one call that injects dependencies into a StructureInfoActivity.
 */
package ru.cydatra.android.presentation.view.structure;

public interface StructureInfoActivity_GeneratedInjector {
  void injectStructureInfoActivity(StructureInfoActivity structureInfoActivity);
}
