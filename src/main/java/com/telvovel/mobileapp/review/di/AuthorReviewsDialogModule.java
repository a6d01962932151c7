/*
 * Lets code in the dialog's graph ask for the dialog as an OpDialogFragment or as a plain
 * Fragment, along with what DialogModule adds.
 */
package com.telvovel.mobileapp.review.di;

import androidx.fragment.app.Fragment;

import com.telvovel.mobileapp.review.list.dialog.ReportAbuseDialogFragment;
import com.telvovel.mobileapp.internal.di.modules.DialogModule;
import com.telvovel.mobileapp.internal.dialog.OpDialogFragment;

import dagger.Binds;
import dagger.Module;

/**
 * The graph of ReportAbuseDialogFragment: the shared dialog bindings, with this dialog as the fragment and the
 * progress dialog.
 */
@Module(includes = {DialogModule.class})
public abstract class AuthorReviewsDialogModule {

    // A @Binds method has no body: a request for OpDialogFragment gets the injected
    // ReportAbuseDialogFragment instance itself.
    @Binds
    abstract OpDialogFragment provideDialogFragment(ReportAbuseDialogFragment dialog);

    @Binds
    abstract Fragment provideFragment(ReportAbuseDialogFragment dialog);
}
