/*
 * Builds IndividualTaskMasterViewModel, which needs no dependencies. The factory holds no state,
 * so one shared instance reached through create() serves every request, while each get() still
 * returns a new view model.
 */
package ru.cydatra.android.presentation.viewmodel.composition;

import dagger.internal.Factory;

public final class IndividualTaskMasterViewModel_Factory implements Factory<IndividualTaskMasterViewModel> {
  @Override
  public IndividualTaskMasterViewModel get() {
    return newInstance();
  }

  public static IndividualTaskMasterViewModel_Factory create() {
    // The holder class creates the single instance lazily, the first time create() runs.
    return InstanceHolder.INSTANCE;
  }

  public static IndividualTaskMasterViewModel newInstance() {
    return new IndividualTaskMasterViewModel();
  }

  private static final class InstanceHolder {
    private static final IndividualTaskMasterViewModel_Factory INSTANCE = new IndividualTaskMasterViewModel_Factory();
  }
}
