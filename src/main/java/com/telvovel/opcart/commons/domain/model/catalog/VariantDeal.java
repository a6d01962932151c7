/*
 * Holds deal data for a product variant: display strings, colors, a coupon code, a type and a list
 * of parameters, each with a key, text, URL and its own type. Both classes are plain beans marked
 * for Parceler BEAN serialization, so the companion Parcelable classes copy them only through the
 * no-arg constructors, getters and setters. The two Type enums map string codes to constants
 * through lookup and fall back to Undefined when nothing matches. VariantDeal.Type also pairs each
 * constant with a drawable resource.
 */
package com.telvovel.opcart.commons.domain.model.catalog;

import com.telvovel.opcart.commons.R;

import java.util.EnumSet;
import java.util.List;
import java.util.Objects;

import org.parceler.Parcel;

/**
 * In BEAN mode properties travel through accessor pairs, and the Parcelable class here calls each
 * getter and setter by name. Renaming or dropping one breaks that class.
 */
@Parcel(Parcel.Serialization.BEAN)
public class VariantDeal {

    private String badgeColor;
    private String mBadge;
    private String mDescription;
    private String mCouponCode;
    private String mHeader;
    /**
     * May be null; parceling keeps null apart from an empty list.
     */
    private List<Parameter> mParameters;
    private String mText;
    /**
     * null is a separate state from Undefined, and the parcel round trip preserves it.
     */
    private Type mType;
    private String textColor;
    /**
     * Reading from a Parcel first builds an empty instance with this constructor, then fills it
     * through the setters.
     */
    public VariantDeal(){}

    public Type getType() {
        return mType;
    }

    public void setType(Type type) {
        mType = type;
    }

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        mText = text;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public String getHeader() {
        return mHeader;
    }

    public void setHeader(String header) {
        mHeader = header;
    }

    public String getBadge() {
        return mBadge;
    }

    public void setBadge(String badge) {
        mBadge = badge;
    }

    public List<Parameter> getParameters() {
        return mParameters;
    }

    public void setParameters(List<Parameter> parameters) {
        mParameters = parameters;
    }

    public String getCouponCode() {
        return mCouponCode;
    }

    public void setCouponCode(String couponCode) {
        mCouponCode = couponCode;
    }


    public String getBadgeColor() {
        return badgeColor;
    }

    public void setBadgeColor(String badgeColor) {
        this.badgeColor = badgeColor;
    }

    public String getTextColor() {return textColor;}

    public void setTextColor(String textColor) {this.textColor = textColor;}

    @Override
    public String toString() {
        // Prints only type, text, parameters and coupon code; colors, badge, header and
        // description are left out.
        return "VariantDeal{" +
                "mType='" + mType + '\'' +
                ", mText='" + mText + '\'' +
                ", mParameters=" + mParameters +
                ", mCouponCode='" + mCouponCode + '\'' +
                '}';
    }

    /**
     * The same BEAN rules apply: the nested Parcelable class builds it with the no-arg constructor
     * and fills it through the setters.
     */
    @Parcel(Parcel.Serialization.BEAN)
    public static class Parameter {
        private String mParameterKey;
        private Type mType;
        private String mUrl;
        private String mText;

        public Parameter() {}

        public String getParameterKey() {
            return mParameterKey;
        }

        public void setParameterKey(String parameterKey) {
            mParameterKey = parameterKey;
        }

        public Type getType() {
            return mType;
        }

        public void setType(Type type) {
            mType = type;
        }

        public String getUrl() {
            return mUrl;
        }

        public void setUrl(String url) {
            mUrl = url;
        }

        public String getText() {
            return mText;
        }

        public void setText(String text) {
            mText = text;
        }

        @Override
        public String toString() {
            return "Parameter{" +
                    "mParameterKey='" + mParameterKey + '\'' +
                    ", mType='" + mType + '\'' +
                    ", mUrl='" + mUrl + '\'' +
                    ", mText='" + mText + '\'' +
                    '}';
        }

        /**
         * Parameter kinds, each keyed by a string code. Undefined carries a null code.
         */
        public enum Type {
            Link("link"),
            CouponCode("coupon_code"),
            Text("text"),
            Undefined(null);

            public final String type;
            Type(String type) {
                this.type = type;
            }

            /**
             * Linear search using Objects.equals, and it never returns null. lookup("coupon_code")
             * gives CouponCode, lookup(null) matches Undefined's null code, and an unknown or
             * differently cased string such as "Link" also falls to Undefined.
             */
            public static Type lookup(String type) {
                for (Type t : EnumSet.allOf(VariantDeal.Parameter.Type.class)) {
                    if (Objects.equals(type, t.type)) return t;
                }
                return Undefined;
            }

        }
    }

    /**
     * Deal kinds, each with a string code and a drawable. KillerDeal and Undefined share the
     * transparent drawable.
     */
    public enum Type {
        KillerDeal("killer_deal", R.drawable.transparent),
        MailInRebate("mail_in_rebate", R.drawable.ic_mail_in_rebate),
        Outlet("outlet", R.drawable.ic_outlet),
        Shed("shed", R.drawable.ic_shed),
        Coupon("coupon", R.drawable.ic_coupon_off),
        FreeGift("free_gift", R.drawable.ic_free_gift),
        Sale("sale", R.drawable.ic_on_sale),
        BestRated("best_rated", R.drawable.ic_best_rated),
        New("new", R.drawable.ic_new),
        /**
         * The code "second_day_air" differs from the constant name, so lookup by code and
         * Enum.valueOf by name are not interchangeable.
         */
        TwoDayAir("second_day_air", R.drawable.ic_express_shipping),
        Marketing("marketing", R.drawable.ic_seasonal_promo),
        Clearance("clearance", R.drawable.ic_clearance),
        InstantRebate("instant_rebate", R.drawable.ic_instant_rebate),
        ExtraCashback("extra_cashback", R.drawable.ic_extra_cashback),
        FinalSale("final_sale", R.drawable.ic_final_sale),
        HazMat("haz_mat", R.drawable.haz_mat),
        Undefined(null, R.drawable.transparent);

        public final String value;
        /**
         * Android drawable resource id taken from R.
         */
        public final int drawable;

        Type(String value, int drawable) {
            this.value = value;
            this.drawable = drawable;
        }

        /**
         * The same search as Parameter.Type.lookup. lookup("sale") gives Sale, while "SALE", null
         * or any unlisted code gives Undefined.
         */
        public static Type lookup(String type) {

            for (Type t : EnumSet.allOf(Type.class)) {
                if (Objects.equals(type, t.value)) return t;
            }
            return Undefined;
        }
    }
}
