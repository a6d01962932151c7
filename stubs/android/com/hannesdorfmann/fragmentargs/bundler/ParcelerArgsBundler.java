// Stand-in for FragmentArgs' com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler (its
// bundler-parceler artifact is not served by the registry): puts an argument into the Bundle
// wrapped by Parceler (org.parceler.Parcels) and unwraps it on the way back.
package com.hannesdorfmann.fragmentargs.bundler;

import android.os.Bundle;

import org.parceler.Parcels;

public class ParcelerArgsBundler implements ArgsBundler<Object> {

    @Override
    public void put(String key, Object value, Bundle bundle) {
        bundle.putParcelable(key, Parcels.wrap(value));
    }

    @Override
    public <V> V get(String key, Bundle bundle) {
        return Parcels.unwrap(bundle.getParcelable(key));
    }
}
