/*
 * Binds QnAReportDialog both as the OpDialogFragment and as the plain Fragment that the included
 * DialogModule's bindings ask for, so both resolve to this one dialog.
 */
package com.telvovel.mobileapp.qna.questions.di;

import androidx.fragment.app.Fragment;

import com.telvovel.mobileapp.qna.questions.fragment.QnAReportDialog;
import com.telvovel.mobileapp.internal.di.modules.DialogModule;
import com.telvovel.mobileapp.internal.dialog.OpDialogFragment;

import dagger.Binds;
import dagger.Module;

/**
 * The graph of QnAReportDialog: the shared dialog bindings, with this dialog as the fragment and the
 * progress dialog.
 */
@Module(includes = {DialogModule.class})
public abstract class QnADialogsModule {

    @Binds
    abstract OpDialogFragment provideDialogFragment(QnAReportDialog dialog);

    @Binds
    abstract Fragment provideFragment(QnAReportDialog dialog);
}
