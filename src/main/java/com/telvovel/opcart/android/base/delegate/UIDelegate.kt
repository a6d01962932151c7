package com.telvovel.opcart.android.base.delegate

/**
 * Everything a UI part (a screen or a delegate working for one) can ask of its screen: loading,
 * errors, snackbars, the keyboard and the fragment manager.
 */
interface UIDelegate : LoadingDelegate, ErrorDelegate, SnackBarDelegate, KeyboardDelegate, FragmentManagerDelegate
