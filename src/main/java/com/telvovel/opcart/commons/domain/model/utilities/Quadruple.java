/*
 * Groups four values in public final fields that cannot be reassigned; create lets the compiler
 * infer the four type arguments from its arguments.
 */
package com.telvovel.opcart.commons.domain.model.utilities;

/**
 * Four values together, like android.util.Pair for two.
 */
public class Quadruple<F, S, T, U> {
    public final F first;
    public final S second;
    public final T third;
    public final U fourth;

    public Quadruple(F first, S second, T third, U fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    public static <F, S, T, U> Quadruple<F, S, T, U> create(F first, S second, T third, U fourth) {
        return new Quadruple<>(first, second, third, fourth);
    }
}
