/*
 * Registers the injector for MenuBrandsFragment. A subcomponent factory that installs
 * MenuBrandsFragmentModule is bound into the dagger.android injector map under the fragment's
 * class, where a dispatching injector looks it up.
 */
package com.telvovel.mobileapp.internal.di.builder;

import com.telvovel.mobileapp.internal.menu.di.MenuBrandsFragmentModule;
import com.telvovel.mobileapp.internal.menu.fragment.MenuBrandsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_BindMenuBrandsFragment.MenuBrandsFragmentSubcomponent.class)
public abstract class FragmentBuilder_BindMenuBrandsFragment {
    private FragmentBuilder_BindMenuBrandsFragment() {
    }

    /**
     * Matching is by exact runtime class, so a MenuBrandsFragment subclass finds no factory here.
     */
    @Binds
    @IntoMap
    @ClassKey(MenuBrandsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MenuBrandsFragmentSubcomponent.Factory builder);

    /**
     * No scope is declared, so Dagger rejects any scoped binding in MenuBrandsFragmentModule.
     */
    @Subcomponent(modules = MenuBrandsFragmentModule.class)
    public interface MenuBrandsFragmentSubcomponent extends AndroidInjector<MenuBrandsFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MenuBrandsFragment> {
        }
    }
}
