package com.telvovel.opcart.commons.legacy.models.categories;

import org.parceler.Parcel;

/**
 * The page part ("page") of a category listing answer (see Data). Nothing reads its fields yet.
 */
@Parcel(Parcel.Serialization.BEAN)
public class Page {
}
