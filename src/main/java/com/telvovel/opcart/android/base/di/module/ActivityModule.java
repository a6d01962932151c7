/*
 * Dagger module built around one Context. It provides that context, an optional loading delegate,
 * and the manager implementations under their interface types. The delegate is taken from the
 * context once, in the constructor, so it exists only when the context itself implements
 * LoadingManager.LoadingDelegate.
 */
package com.telvovel.opcart.android.base.di.module;

import android.content.Context;

import androidx.annotation.Nullable;

import com.telvovel.opcart.android.base.manager.LoadingManager;
import com.telvovel.opcart.android.base.manager.PicturesManager;
import com.telvovel.opcart.android.base.manager.SubscriptionsManager;
import com.telvovel.opcart.android.base.manager.impl.LoadingManagerImpl;
import com.telvovel.opcart.android.base.manager.impl.PicturesManagerImpl;
import com.telvovel.opcart.android.base.manager.impl.SubscriptionsManagerImpl;

import dagger.Module;
import dagger.Provides;

@Module
@SuppressWarnings("unused")
public class ActivityModule {

    private final Context context;
    private LoadingManager.LoadingDelegate loadingDelegate;

    public ActivityModule(Context context) {
        this.context = context;
        if (context instanceof LoadingManager.LoadingDelegate) {
            this.loadingDelegate = ((LoadingManager.LoadingDelegate) context);
        }
    }

    @Provides
    public Context providesContext() {
        return context;
    }

    @Provides
    @Nullable
    public LoadingManager.LoadingDelegate providesLoadingDelegate() {
        return loadingDelegate;
    }

    /**
     * Dagger builds the implementation argument, and this method returns it unchanged as the
     * interface. There is no scope annotation here, so the lifetime of each instance depends on
     * the implementation's own binding.
     */
    @Provides
    public PicturesManager providePicturesManager(PicturesManagerImpl picturesManager) {
        return picturesManager;
    }

    @Provides
    public LoadingManager providesLoadingManager(LoadingManagerImpl loadingManager) {
        return loadingManager;
    }

    @Provides
    public SubscriptionsManager providesSubscriptionsManager(SubscriptionsManagerImpl subscriptionsManager) {
        return subscriptionsManager;
    }

}
