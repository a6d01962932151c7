/*
 * Registers the injector for MenuDepartmentsFragment. The factory of a subcomponent that installs
 * MenuDepartmentsFragmentModule is bound into the dagger.android injector map under the fragment's
 * class, so a dispatching injector can locate it.
 */
package com.telvovel.mobileapp.internal.di.builder;

import com.telvovel.mobileapp.internal.menu.di.MenuDepartmentsFragmentModule;
import com.telvovel.mobileapp.internal.menu.fragment.MenuDepartmentsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_BindMenuDepartmentsFragment.MenuDepartmentsFragmentSubcomponent.class)
public abstract class FragmentBuilder_BindMenuDepartmentsFragment {
    private FragmentBuilder_BindMenuDepartmentsFragment() {
    }

    /**
     * Only an object whose runtime class is exactly MenuDepartmentsFragment matches this key.
     */
    @Binds
    @IntoMap
    @ClassKey(MenuDepartmentsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MenuDepartmentsFragmentSubcomponent.Factory builder);

    /**
     * With no scope, a scoped binding in MenuDepartmentsFragmentModule is rejected; each injection
     * builds new unscoped objects.
     */
    @Subcomponent(modules = MenuDepartmentsFragmentModule.class)
    public interface MenuDepartmentsFragmentSubcomponent extends AndroidInjector<MenuDepartmentsFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MenuDepartmentsFragment> {
        }
    }
}
