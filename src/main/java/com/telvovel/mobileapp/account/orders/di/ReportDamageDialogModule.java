package com.telvovel.mobileapp.account.orders.di;

import androidx.fragment.app.Fragment;

import com.telvovel.mobileapp.account.orders.dialog.ReportDamageDialog;
import com.telvovel.mobileapp.internal.di.modules.DialogModule;

import dagger.Binds;
import dagger.Module;

/**
 * Gives the {@link ReportDamageDialog} the dialog graph (navigation, loading, pictures...) of DialogModule.
 */
@Module(includes = {DialogModule.class})
public abstract class ReportDamageDialogModule {

    @Binds
    abstract Fragment provideFragment(ReportDamageDialog dialog);
}
