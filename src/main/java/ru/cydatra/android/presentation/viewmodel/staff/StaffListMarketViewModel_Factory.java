/*
 * Supplies StaffListMarketViewModel instances to Dagger from three providers: the staff
 * repository, the staff list model parser and the staff market loading use case. The constructor
 * and the static create method only store the providers. Each get call resolves all three and
 * passes them to newInstance, which invokes the view model's constructor.
 */
package ru.cydatra.android.presentation.viewmodel.staff;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.domain.modelparser.StaffListModelParser;
import ru.cydatra.android.domain.repository.StaffRepository;
import ru.cydatra.android.domain.usecase.LoadStaffMarketUseCase;

public final class StaffListMarketViewModel_Factory implements Factory<StaffListMarketViewModel> {
  private final Provider<StaffRepository> staffRepositoryProvider;

  private final Provider<StaffListModelParser> staffListModelParserProvider;

  private final Provider<LoadStaffMarketUseCase> loadStaffMarketUseCaseProvider;

  /**
   * Stores providers rather than values, so resolution waits until a view model is requested
   * through get.
   */
  public StaffListMarketViewModel_Factory(Provider<StaffRepository> staffRepositoryProvider,
      Provider<StaffListModelParser> staffListModelParserProvider,
      Provider<LoadStaffMarketUseCase> loadStaffMarketUseCaseProvider) {
    this.staffRepositoryProvider = staffRepositoryProvider;
    this.staffListModelParserProvider = staffListModelParserProvider;
    this.loadStaffMarketUseCaseProvider = loadStaffMarketUseCaseProvider;
  }

  @Override
  public StaffListMarketViewModel get() {
    // Builds a new view model on every call. The argument order repository, parser, use case must
    // match the StaffListMarketViewModel constructor.
    return newInstance(staffRepositoryProvider.get(), staffListModelParserProvider.get(), loadStaffMarketUseCaseProvider.get());
  }

  public static StaffListMarketViewModel_Factory create(
      Provider<StaffRepository> staffRepositoryProvider,
      Provider<StaffListModelParser> staffListModelParserProvider,
      Provider<LoadStaffMarketUseCase> loadStaffMarketUseCaseProvider) {
    return new StaffListMarketViewModel_Factory(staffRepositoryProvider, staffListModelParserProvider, loadStaffMarketUseCaseProvider);
  }

  /**
   * Static entry point for callers that already hold the three dependencies and need no provider
   * lookups.
   */
  public static StaffListMarketViewModel newInstance(StaffRepository staffRepository,
      StaffListModelParser staffListModelParser, LoadStaffMarketUseCase lsmuc) {
    return new StaffListMarketViewModel(staffRepository, staffListModelParser, lsmuc);
  }
}
