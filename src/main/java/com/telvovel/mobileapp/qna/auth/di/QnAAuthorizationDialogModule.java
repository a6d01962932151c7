/*
 * Binds QnAAuthorizationDialogFragment both as the OpDialogFragment and as the plain Fragment that
 * the included DialogModule's bindings ask for, so both resolve to this one dialog.
 */
package com.telvovel.mobileapp.qna.auth.di;

import androidx.fragment.app.Fragment;

import com.telvovel.mobileapp.qna.auth.fragment.QnAAuthorizationDialogFragment;
import com.telvovel.mobileapp.internal.di.modules.DialogModule;
import com.telvovel.mobileapp.internal.dialog.OpDialogFragment;

import dagger.Binds;
import dagger.Module;

/**
 * The graph of QnAAuthorizationDialogFragment: the shared dialog bindings, with this dialog as the fragment and the
 * progress dialog.
 */
@Module(includes = {DialogModule.class})
public abstract class QnAAuthorizationDialogModule {

    // @Binds adds no code: a request for OpDialogFragment simply gets the
    // QnAAuthorizationDialogFragment binding.
    @Binds
    abstract OpDialogFragment provideDialogFragment(QnAAuthorizationDialogFragment dialog);

    @Binds
    abstract Fragment provideFragment(QnAAuthorizationDialogFragment dialog);
}
