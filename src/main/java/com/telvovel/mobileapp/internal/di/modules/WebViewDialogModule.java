/*
 * Makes the web view dialog both the Fragment and the OpDialogFragment of its subcomponent, so
 * DialogModule's providers work on that dialog and its activity.
 */
package com.telvovel.mobileapp.internal.di.modules;

import androidx.fragment.app.Fragment;

import com.telvovel.mobileapp.internal.dialog.WebViewDialog;
import com.telvovel.mobileapp.internal.dialog.OpDialogFragment;

import dagger.Binds;
import dagger.Module;

@Module(includes = {DialogModule.class})
public abstract class WebViewDialogModule {

    @Binds
    abstract OpDialogFragment provideDialogFragment(WebViewDialog dialog);

    @Binds
    abstract Fragment provideFragment(WebViewDialog dialog);
}
