/*
 * Provides the @ActivityContext Context for PayPalFragment's graph as the activity hosting that
 * fragment, alongside ActivityModule's bindings.
 */
package com.telvovel.mobileapp.checkout.di;

import android.content.Context;

import com.telvovel.mobileapp.checkout.fragment.PayPalFragment;
import com.telvovel.mobileapp.internal.di.modules.ActivityModule;
import com.telvovel.opcart.android.base.di.qualifier.ActivityContext;

import dagger.Provides;

@dagger.Module(includes = ActivityModule.class)
public abstract class PayPayModule {

    @ActivityContext
    @Provides
    static Context provideContext(PayPalFragment payPalFragment) {
        // getActivity() returns null while the fragment is detached, so this must run after
        // attachment.
        return payPalFragment.getActivity();
    }

}
