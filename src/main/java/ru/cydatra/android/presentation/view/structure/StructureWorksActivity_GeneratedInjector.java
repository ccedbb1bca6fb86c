/*
 * Declares the one call that injects dependencies into a StructureWorksActivity.
 */
package ru.cydatra.android.presentation.view.structure;

public interface StructureWorksActivity_GeneratedInjector {
  void injectStructureWorksActivity(StructureWorksActivity structureWorksActivity);
}
