/*
 * Adds a sorting type and a list of nested Value entries to the parent facet, and writes both into
 * a parcel after the parent's own fields. Value is a Parcelable of its own, so the list is written
 * and read as a typed list. The numeric setters on Value take boxed Integers and turn null into 0,
 * so the getters always return a plain int.
 */
package com.telvovel.opcart.commons.domain.model.catalog;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A specification filter of a product listing (e.g. color): its values and how they are sorted
 * (sorting_type N, VA, P, VN or C).
 */
public class SpecificationFacet extends Facet {
    /**
     * Stored as the raw code string exactly as received.
     */
    private String sortingType;
    private List<Value> values;

    public SpecificationFacet() {
    }

    public String getSortingType() {
        return sortingType;
    }

    public void setSortingType(String sortingType) {
        this.sortingType = sortingType;
    }

    public List<Value> getValues() {
        return values;
    }

    public void setValues(List<Value> values) {
        this.values = values;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's fields must come first, because the parcel constructor calls super(in)
        // before it reads sortingType and values.
        super.writeToParcel(dest, flags);
        dest.writeString(sortingType);
        // A null list is written as a null marker, and createTypedArrayList turns it back into
        // null rather than an empty list.
        dest.writeTypedList(values);
    }

    protected SpecificationFacet(Parcel in) {
        // Must stay the first read, mirroring the write order in writeToParcel.
        super(in);
        sortingType = in.readString();
        // Each element is rebuilt through Value.CREATOR.
        values = in.createTypedArrayList(Value.CREATOR);
    }

    public static final Parcelable.Creator<SpecificationFacet> CREATOR = new Parcelable.Creator<SpecificationFacet>() {
        @Override
        public SpecificationFacet createFromParcel(Parcel source) {
            return new SpecificationFacet(source);
        }

        @Override
        public SpecificationFacet[] newArray(int size) {
            return new SpecificationFacet[size];
        }
    };

    /**
     * One value of a specification: its name, slug, link, product count, sort priority, unit of
     * measurement and, for numeric values, the minimum.
     */
    public static class Value implements Parcelable {
        private String name;
        private String slug;
        private String url;
        /**
         * Kept as primitives, so a count or priority that was never set reads as 0.
         */
        private int productCount;
        private int priority;
        private String unitOfMeasurement;
        private float minValue;

        public Value() {
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSlug() {
            return slug;
        }

        public void setSlug(String slug) {
            this.slug = slug;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getProductCount() {
            return productCount;
        }

        public void setProductCount(Integer productCount) {
            // A null from a JSON mapper or a caller becomes 0 instead of failing on unboxing; for
            // example, setProductCount(null) followed by getProductCount() returns 0.
            this.productCount = productCount == null ? 0 : productCount;
        }

        public int getPriority() {
            return priority;
        }

        public void setPriority(Integer priority) {
            // Follows the same null-to-0 rule as the product count.
            this.priority = priority == null ? 0 : priority;
        }

        public String getUnitOfMeasurement() {
            return unitOfMeasurement;
        }

        public void setUnitOfMeasurement(String unitOfMeasurement) {
            this.unitOfMeasurement = unitOfMeasurement;
        }

        public float getMinValue() {
            return minValue;
        }

        public void setMinValue(float minValue) {
            this.minValue = minValue;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The seven fields are written in one fixed order that the Value(Parcel) constructor
            // repeats field by field, so a new field must go at the same position in both.
            dest.writeString(name);
            dest.writeString(slug);
            dest.writeString(url);
            dest.writeInt(productCount);
            dest.writeInt(priority);
            dest.writeString(unitOfMeasurement);
            dest.writeFloat(minValue);
        }

        protected Value(Parcel in) {
            name = in.readString();
            slug = in.readString();
            url = in.readString();
            productCount = in.readInt();
            priority = in.readInt();
            unitOfMeasurement = in.readString();
            minValue = in.readFloat();
        }

        public static final Creator<Value> CREATOR = new Creator<Value>() {
            @Override
            public Value createFromParcel(Parcel source) {
                return new Value(source);
            }

            @Override
            public Value[] newArray(int size) {
                return new Value[size];
            }
        };
    }
}
