/*
 * Two Dagger modules register BoardingDropViewModel: one binds it into a ViewModel map, and the
 * other adds the same name string to a set.
 */
package com.weltavik.zingbus.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BoardingDropViewModel_HiltModules {
  private BoardingDropViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.weltavik.zingbus.viewmodels.BoardingDropViewModel")
    public abstract ViewModel binds(BoardingDropViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.weltavik.zingbus.viewmodels.BoardingDropViewModel";
    }
  }
}
