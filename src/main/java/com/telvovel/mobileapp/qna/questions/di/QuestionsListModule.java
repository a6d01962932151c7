/*
 * Declares what the questions activity's graph provides: injectors for its four fragments, the
 * activity bound as the @ActivityContext Context, and the concrete Q&A repository behind the
 * OpQnARepository interface.
 */
package com.telvovel.mobileapp.qna.questions.di;

import android.content.Context;

import com.telvovel.mobileapp.internal.di.modules.ActivityModule;
import com.telvovel.mobileapp.qna.questions.activity.QuestionsListActivity;
import com.telvovel.mobileapp.qna.questions.fragment.AskQuestionFragment;
import com.telvovel.mobileapp.qna.questions.fragment.QnASuccessFragment;
import com.telvovel.mobileapp.qna.questions.fragment.QuestionsListFragment;
import com.telvovel.mobileapp.qna.questions.fragment.QuestionsListPictureFragment;
import com.telvovel.opcart.android.base.di.qualifier.ActivityContext;
import com.telvovel.opcart.android.base.di.scope.PerActivity;
import com.telvovel.opcart.commons.data.repository.OpQnARepositoryImpl;
import com.telvovel.opcart.commons.domain.repository.OpQnARepository;

import dagger.Binds;
import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * The questions screen's graph: its fragments, the activity as its context and the Q&A
 * repository.
 */
@Module(includes = ActivityModule.class)
public abstract class QuestionsListModule {

    @ContributesAndroidInjector
    abstract QuestionsListFragment bindQuestionsListFragment();

    @ContributesAndroidInjector
    abstract AskQuestionFragment bindAskQuestionFragment();

    @ContributesAndroidInjector
    abstract QuestionsListPictureFragment bindQuestionsListPictureFragment();

    @ContributesAndroidInjector
    abstract QnASuccessFragment bindQnASuccessFragment();

    @ActivityContext
    @PerActivity
    @Binds
    abstract Context provideContext(QuestionsListActivity activity);

    /**
     * Anything in this graph that asks for OpQnARepository gets OpQnARepositoryImpl.
     */
    @Binds
    abstract OpQnARepository providesOpQnARepository(OpQnARepositoryImpl opQnARepository);
}
