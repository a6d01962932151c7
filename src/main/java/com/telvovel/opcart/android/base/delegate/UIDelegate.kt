package com.telvovel.opcart.android.base.delegate

import androidx.lifecycle.LifecycleOwner

/**
 * Everything a UI part (a screen or a delegate working for one) can ask of its screen: loading,
 * errors, snackbars, the keyboard and the fragment manager. It is the lifecycle owner that
 * UIDelegate.observe observes with (a delegate working for a screen shares the screen's).
 */
interface UIDelegate : LoadingDelegate, ErrorDelegate, SnackBarDelegate, KeyboardDelegate, FragmentManagerDelegate,
    LifecycleOwner
