/*
 * Inflates a row layout with this ViewGroup as parent so its layout params apply, leaving the row
 * unattached by default.
 */
@file:JvmName("BaseAdapterKtKt")

package com.telvovel.opcart.android.base.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes

fun ViewGroup.inflateRow(@LayoutRes layoutId: Int, attachToRoot: Boolean = false): View =
    LayoutInflater.from(context).inflate(layoutId, this, attachToRoot)
