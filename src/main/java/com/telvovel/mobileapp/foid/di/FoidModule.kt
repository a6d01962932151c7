/*
 * Dagger module for the firearm owner ID upload dialog: it includes DialogModule, exposes the
 * dialog as the Fragment, and builds an ImagePicker bound to it.
 */
package com.telvovel.mobileapp.foid.di

import androidx.fragment.app.Fragment
import com.telvovel.mobileapp.foid.dialog.UploadFirearmOwnerIdDialog
import com.telvovel.mobileapp.internal.di.modules.DialogModule
import com.telvovel.mobileapp.internal.utils.ImagePicker
import com.telvovel.mobileapp.internal.utils.ImagePickerImpl
import dagger.Module
import dagger.Provides

@Module(includes = [DialogModule::class])
class FoidModule {

    @Provides
    fun providesFragment(dialog: UploadFirearmOwnerIdDialog): Fragment = dialog

    /**
     * The picker launches from the upload dialog and loads the picked images in its view's scope.
     */
    @Provides
    fun providesImagePicker(dialog: UploadFirearmOwnerIdDialog): ImagePicker =
        ImagePickerImpl(dialog.requireContext(), dialog)
}
