/*
 * Carries no data beyond its three constants, whose ordinals run 0, 1 and 2 as declared.
 */
package com.telvovel.opcart.commons.domain.model.utilities;

/**
 * Whether this app version should be updated, in rising order: not at all, recommended
 * (deprecated version), required (prohibited version).
 */
public enum ApplicationUpdate {
    None,
    Recommended,
    Required
}
