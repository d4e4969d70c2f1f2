/*
 * Dagger factory that returns KeyModule's class-name string through one shared instance.
 */
package com.weltavik.zingbus.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BoardingDropViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BoardingDropViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is only initialised on the first create call, so the single instance is
    // built lazily and safely across threads.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module's method ever returns null.
    return Preconditions.checkNotNullFromProvides(BoardingDropViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final BoardingDropViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BoardingDropViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
