/*
 * Creates ScheduleViewModel objects, which need no dependencies. create() returns one lazily built
 * factory from InstanceHolder, and each get() builds a new view model.
 */
package ru.cydatra.android.presentation.viewmodel.match;

import dagger.internal.Factory;

public final class ScheduleViewModel_Factory implements Factory<ScheduleViewModel> {
  @Override
  public ScheduleViewModel get() {
    return newInstance();
  }

  public static ScheduleViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ScheduleViewModel newInstance() {
    return new ScheduleViewModel();
  }

  private static final class InstanceHolder {
    private static final ScheduleViewModel_Factory INSTANCE = new ScheduleViewModel_Factory();
  }
}
