package com.weltavik.zingbus.activityV2;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.weltavik.zingbus.di.ApiModule;
import com.weltavik.zingbus.repository.NetworkRepository_Factory;
import com.weltavik.zingbus.viewmodels.BoardingDropViewModel_Factory;

/**
 * Base class of BoardingDropActivityV2, standing where Hilt's generated base would be. The app
 * builds no Hilt component, so the view model factory is built here by hand from the same pieces
 * Dagger would use: ApiModule's Retrofit ApiInterface, NetworkRepository and BoardingDropViewModel.
 */
public abstract class Hilt_BoardingDropActivityV2 extends AppCompatActivity {

  @NonNull
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ApiModule module = new ApiModule();
    return new ViewModelProvider.Factory() {
      @NonNull
      @Override
      public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        return modelClass.cast(BoardingDropViewModel_Factory.newInstance(NetworkRepository_Factory.newInstance(
            module.provideApiService(module.provideRetrofit(module.provideGson(),
                module.provideOkhttpClient(module.provideCache(getApplication())))))));
      }
    };
  }
}
