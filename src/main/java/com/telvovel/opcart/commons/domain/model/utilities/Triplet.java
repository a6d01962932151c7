/*
 * Groups three values in public final fields that cannot be reassigned; create lets the compiler
 * infer the three type arguments from its arguments.
 */
package com.telvovel.opcart.commons.domain.model.utilities;

/**
 * Three values together, like android.util.Pair for two.
 */
public class Triplet<F, S, T> {
    public final F first;
    public final S second;
    public final T third;

    public Triplet(F first, S second, T third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public static <F, S, T> Triplet<F, S, T> create(F first, S second, T third) {
        return new Triplet<>(first, second, third);
    }
}
