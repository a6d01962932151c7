// Stand-in for FragmentArgs' com.hannesdorfmann.fragmentargs.annotation.FragmentArg (no served
// FragmentArgs jar holds it; 3.0.2 has @Arg): marks a fragment field filled from the fragment's
// arguments by its hand-written *Builder, optionally through a custom ArgsBundler.
package com.hannesdorfmann.fragmentargs.annotation;

import com.hannesdorfmann.fragmentargs.bundler.ArgsBundler;
import com.hannesdorfmann.fragmentargs.bundler.NoneArgsBundler;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.CLASS)
@Documented
public @interface FragmentArg {

    Class<? extends ArgsBundler> bundler() default NoneArgsBundler.class;
}
