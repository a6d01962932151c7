/*
 * Binds QnAAuthorDetailsDialogFragment both as the OpDialogFragment and as the plain Fragment that
 * the included DialogModule's bindings ask for, so both resolve to this one dialog.
 */
package com.telvovel.mobileapp.qna.auth.di;

import androidx.fragment.app.Fragment;

import com.telvovel.mobileapp.qna.auth.fragment.QnAAuthorDetailsDialogFragment;
import com.telvovel.mobileapp.internal.di.modules.DialogModule;
import com.telvovel.mobileapp.internal.dialog.OpDialogFragment;

import dagger.Binds;
import dagger.Module;

/**
 * The graph of QnAAuthorDetailsDialogFragment: the shared dialog bindings, with this dialog as the fragment and the
 * progress dialog.
 */
@Module(includes = {DialogModule.class})
public abstract class QnAAuthorDetailsDialogModule {

    // @Binds adds no code: a request for OpDialogFragment simply gets the
    // QnAAuthorDetailsDialogFragment binding.
    @Binds
    abstract OpDialogFragment provideDialogFragment(QnAAuthorDetailsDialogFragment dialog);

    @Binds
    abstract Fragment provideFragment(QnAAuthorDetailsDialogFragment dialog);
}
