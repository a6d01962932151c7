/*
 * Parceler-ready holder of a State list. The list starts empty, so getStates returns null only
 * after setStates(null).
 */
package com.telvovel.opcart.commons.legacy.models.rawmodels;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

/**
 * A list of states (or provinces).
 */
@Parcel
public class States {

    List<State> states = new ArrayList<>();

    public States() {
    }

    public List<State> getStates() {
        return states;
    }

    public void setStates(List<State> states) {
        this.states = states;
    }
}
