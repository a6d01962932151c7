/*
 * Lists the fragments the application graph can inject. For each abstract method, Dagger creates
 * an injector subcomponent for the return type and installs the named module in it. It then adds
 * that injector to the map used to dispatch injection by class. The methods are never called; only
 * their return types and annotations matter.
 */
package com.telvovel.mobileapp.internal.di.builder;

import com.telvovel.mobileapp.checkout.di.PayPayModule;
import com.telvovel.mobileapp.checkout.fragment.PayPalFragment;
import com.telvovel.mobileapp.internal.menu.di.MenuBrandsFragmentModule;
import com.telvovel.mobileapp.internal.menu.di.MenuCategoryFragmentModule;
import com.telvovel.mobileapp.internal.menu.di.MenuDepartmentsFragmentModule;
import com.telvovel.mobileapp.internal.menu.fragment.MenuBrandsFragment;
import com.telvovel.mobileapp.internal.menu.fragment.MenuCategoriesFragment;
import com.telvovel.mobileapp.internal.menu.fragment.MenuDepartmentsFragment;
import com.telvovel.mobileapp.qna.auth.di.QnAAuthorDetailsDialogModule;
import com.telvovel.mobileapp.qna.auth.fragment.QnAAuthorDetailsDialogFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class FragmentBuilder {

    @ContributesAndroidInjector(modules = MenuDepartmentsFragmentModule.class)
    abstract MenuDepartmentsFragment bindMenuDepartmentsFragment();

    @ContributesAndroidInjector(modules = MenuCategoryFragmentModule.class)
    abstract MenuCategoriesFragment bindMenuCategoriesFragment();

    @ContributesAndroidInjector(modules = MenuBrandsFragmentModule.class)
    abstract MenuBrandsFragment bindMenuBrandsFragment();

    @ContributesAndroidInjector(modules = PayPayModule.class)
    abstract PayPalFragment bindPayPalFragment();

    /**
     * Lookup goes by runtime class, so this entry serves only QnAAuthorDetailsDialogFragment
     * itself and not subclasses.
     */
    @ContributesAndroidInjector(modules = QnAAuthorDetailsDialogModule.class)
    abstract QnAAuthorDetailsDialogFragment bindQnAAuthorDetailsDialogFragment();
}
