/*
 * Declares the answers activity's injection graph on top of ActivityModule. Each listed fragment
 * gets a generated subcomponent, and the activity serves as the activity-scoped context. Any
 * request for OpQnARepository is met by OpQnARepositoryImpl.
 */
package com.telvovel.mobileapp.qna.answers.di;

import android.content.Context;

import com.telvovel.mobileapp.internal.di.modules.ActivityModule;
import com.telvovel.mobileapp.qna.answers.activity.AnswersListActivity;
import com.telvovel.mobileapp.qna.answers.fragment.AnswersFragment;
import com.telvovel.mobileapp.qna.questions.fragment.QnASuccessFragment;
import com.telvovel.mobileapp.qna.questions.fragment.QuestionsListPictureFragment;
import com.telvovel.opcart.android.base.di.qualifier.ActivityContext;
import com.telvovel.opcart.android.base.di.scope.PerActivity;
import com.telvovel.opcart.commons.data.repository.OpQnARepositoryImpl;
import com.telvovel.opcart.commons.domain.repository.OpQnARepository;

import dagger.Binds;
import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * The answers screen's graph: its fragments, the activity as its context and the Q&A repository.
 */
@Module(includes = ActivityModule.class)
public abstract class AnswersListModule {

    /**
     * Each ContributesAndroidInjector method generates a subcomponent that injects its fragment
     * type.
     */
    @ContributesAndroidInjector
    abstract AnswersFragment bindAnswersFragment();

    @ContributesAndroidInjector
    abstract QuestionsListPictureFragment bindQuestionsListPictureFragment();

    @ContributesAndroidInjector
    abstract QnASuccessFragment bindQnASuccessFragment();

    @ActivityContext
    @PerActivity
    @Binds
    abstract Context provideContext(AnswersListActivity activity);

    /**
     * This binding carries no scope annotation, so any sharing of the repository depends on
     * OpQnARepositoryImpl's own scoping.
     */
    @Binds
    abstract OpQnARepository providesOpQnARepository(OpQnARepositoryImpl opQnARepository);
}
