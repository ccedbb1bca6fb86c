/*
 * Supplies LoadMessagesUseCaseImpl objects to Dagger through the dagger.internal.Factory
 * interface. It is built from five providers: message and team repositories, message and
 * notification model parsers, and AppDispatchers. None of the providers is read until get() runs.
 * get() then resolves all five and hands them to newInstance, so building the factory itself costs
 * nothing. The constructor and create() both produce a factory; newInstance skips providers
 * entirely for callers that already hold the dependencies.
 */
package ru.cydatra.android.domain.usecase.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.core.network.AppDispatchers;
import ru.cydatra.android.domain.modelparser.MessageModelParser;
import ru.cydatra.android.domain.modelparser.NotificationModelParser;
import ru.cydatra.android.domain.repository.MessageRepository;
import ru.cydatra.android.domain.repository.TeamRepository;

public final class LoadMessagesUseCaseImpl_Factory implements Factory<LoadMessagesUseCaseImpl> {
  /**
   * The constructor stores the providers without null checks, so a null provider shows up only as
   * a NullPointerException on the first get().
   */
  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<TeamRepository> teamRepositoryProvider;

  private final Provider<MessageModelParser> messageModelParserProvider;

  private final Provider<NotificationModelParser> notificationModelParserProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public LoadMessagesUseCaseImpl_Factory(Provider<MessageRepository> messageRepositoryProvider,
      Provider<TeamRepository> teamRepositoryProvider,
      Provider<MessageModelParser> messageModelParserProvider,
      Provider<NotificationModelParser> notificationModelParserProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.teamRepositoryProvider = teamRepositoryProvider;
    this.messageModelParserProvider = messageModelParserProvider;
    this.notificationModelParserProvider = notificationModelParserProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public LoadMessagesUseCaseImpl get() {
    // Each call asks every provider again, in constructor order, and builds a fresh
    // LoadMessagesUseCaseImpl from whatever they return at that moment.
    return newInstance(messageRepositoryProvider.get(), teamRepositoryProvider.get(), messageModelParserProvider.get(), notificationModelParserProvider.get(), dispatchersProvider.get());
  }

  public static LoadMessagesUseCaseImpl_Factory create(
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<TeamRepository> teamRepositoryProvider,
      Provider<MessageModelParser> messageModelParserProvider,
      Provider<NotificationModelParser> notificationModelParserProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new LoadMessagesUseCaseImpl_Factory(messageRepositoryProvider, teamRepositoryProvider, messageModelParserProvider, notificationModelParserProvider, dispatchersProvider);
  }

  /**
   * The argument order must match the LoadMessagesUseCaseImpl constructor. If that constructor
   * gains, drops or reorders a parameter, this method, get(), the fields and create() must all
   * change with it.
   */
  public static LoadMessagesUseCaseImpl newInstance(MessageRepository messageRepository,
      TeamRepository teamRepository, MessageModelParser messageModelParser,
      NotificationModelParser notificationModelParser, AppDispatchers dispatchers) {
    return new LoadMessagesUseCaseImpl(messageRepository, teamRepository, messageModelParser, notificationModelParser, dispatchers);
  }
}
