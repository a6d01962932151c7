/*
 * Registers the injector for MenuCategoriesFragment. The factory of a subcomponent that installs
 * MenuCategoryFragmentModule is bound into the dagger.android injector map under the fragment's
 * class, so a dispatching injector can find it.
 */
package com.telvovel.mobileapp.internal.di.builder;

import com.telvovel.mobileapp.internal.menu.di.MenuCategoryFragmentModule;
import com.telvovel.mobileapp.internal.menu.fragment.MenuCategoriesFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_BindMenuCategoriesFragment.MenuCategoriesFragmentSubcomponent.class)
public abstract class FragmentBuilder_BindMenuCategoriesFragment {
    private FragmentBuilder_BindMenuCategoriesFragment() {
    }

    /**
     * Only an object whose runtime class is MenuCategoriesFragment matches this key.
     */
    @Binds
    @IntoMap
    @ClassKey(MenuCategoriesFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MenuCategoriesFragmentSubcomponent.Factory builder);

    /**
     * Unscoped, so any scoped binding in MenuCategoryFragmentModule fails the build; each
     * injection gets fresh objects.
     */
    @Subcomponent(modules = MenuCategoryFragmentModule.class)
    public interface MenuCategoriesFragmentSubcomponent extends AndroidInjector<MenuCategoriesFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MenuCategoriesFragment> {
        }
    }
}
