/*
 * Holds a customer profile as a plain bean marked for Parceler: identity, names, email and its
 * validation state, birthday, timezone, credit balances and a security question.
 * Customer$$Parcelable in the same package reads and writes the package-private fields directly,
 * in a fixed order. The email status methods combine mEmailStatus with the pending newEmail to
 * decide whether the address counts as validated. isEmailEditable and isEmpty each derive a flag
 * from single fields.
 */
package com.telvovel.opcart.commons.legacy.models.customer;

import android.text.TextUtils;

import com.telvovel.opcart.commons.legacy.models.rawmodels.Timezone;

import org.parceler.Parcel;

@Parcel
public class Customer {

    public @interface Gender { }
    public static final String GENDER_FEMALE = "female";
    public static final String GENDER_MALE = "male";
    public static final String GENDER_RATHER_NOT_SAY = "";

    /**
     * Fields stay package-private so the parcel wrapper can reach them. Any field added here must
     * also be written and read there, in matching order, or its value is lost across a parcel.
     */
    String provider;
    String providerId;
    String uuid;
    String firstName;
    String lastName;
    String fullName;
    String email;

    String newEmail;

    String birthday;
    Timezone timezone;
    Integer timezoneId;

    boolean hasSecurityAnswer;

    /**
     * The credit amounts are strings; nothing in this class parses or adds them.
     */
    String promotionCredits;

    String storeCredits;
    String totalCredits;

    EmailStatus mEmailStatus;

    String securityQuestion;


    /**
     * The wrapper parcels these constants by name, so renaming one breaks reading parcels written
     * earlier. lookup matches on the numeric status instead.
     */
    @Parcel
    public enum EmailStatus {
        Unknown(-1),
        Unvalidated(0),
        FacebookInProgress(1),
        Validated(2),
        Disabled(3);

        private int status;

        EmailStatus() {
        }

        EmailStatus(int status) {
            this.status = status;
        }

        /**
         * Maps a numeric code to its constant by scanning values(): lookup(2) gives Validated.
         * Null, or a code with no match such as 7, gives Unknown rather than throwing. The
         * comparison unboxes status, so the null check must come first.
         */
        public static EmailStatus lookup(Integer status) {
            if (status == null)
                return Unknown;

            for (EmailStatus emailStatus : values()) {
                if (emailStatus.status == status)
                    return emailStatus;
            }
            return Unknown;
        }
    }

    /**
     * Compares the provider with the literal facebook, case-sensitively; a null provider gives
     * false.
     */
    public boolean isProviderIsFacebook() {
        return provider != null && "facebook".equals(provider);
    }

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public String getProviderId() {
        return providerId;
    }

    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getNewEmail() {
        return newEmail;
    }

    public void setNewEmail(String newEmail) {
        this.newEmail = newEmail;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public Timezone getTimezone() {
        return timezone;
    }

    public void setTimezone(Timezone timezone) {
        this.timezone = timezone;
    }

    public Integer getTimezoneId() {
        return timezoneId;
    }

    public void setTimezoneId(Integer timezoneId) {
        this.timezoneId = timezoneId;
    }

    public boolean isHasSecurityAnswer() {
        return hasSecurityAnswer;
    }

    public void setHasSecurityAnswer(boolean hasSecurityAnswer) {
        this.hasSecurityAnswer = hasSecurityAnswer;
    }

    public String getStoreCredits() {
        return storeCredits;
    }

    public void setStoreCredits(String storeCredits) {
        this.storeCredits = storeCredits;
    }

    public String getTotalCredits() {
        return totalCredits;
    }

    public void setTotalCredits(String totalCredits) {
        this.totalCredits = totalCredits;
    }

    public String getPromotionCredits() {
        return promotionCredits;
    }

    public void setPromotionCredits(String promotionCredits) {
        this.promotionCredits = promotionCredits;
    }

    public String getSecurityQuestion() {
        return securityQuestion;
    }

    public void setSecurityQuestion(String securityQuestion) {
        this.securityQuestion = securityQuestion;
    }

    public EmailStatus getEmailStatus() {
        return mEmailStatus;
    }

    public void setEmailStatus(EmailStatus emailStatus) {
        mEmailStatus = emailStatus;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * This is a plain negation, so every status other than Unvalidated counts as validated when no
     * differing newEmail is pending. That includes Unknown and Disabled.
     */
    public boolean isEmailValidated() {
        return !isEmailUnvalidated();
    }
    /**
     * True when the status is Unvalidated, or when a pending newEmail differs from email. For
     * example, email old and newEmail new make it true even with status Validated; when the two
     * are equal, only the status decides.
     */
    public boolean isEmailUnvalidated() {
        return mEmailStatus == EmailStatus.Unvalidated || (newEmail != null && !newEmail.equals(email));
    }

    /**
     * Allow editing email if providerId is null.
     */
    public boolean isEmailEditable() {
        return providerId == null;
    }

    /**
     * Checks only the first and last names, and is true when both are null or empty. fullName,
     * email and uuid are ignored, so a customer with only an email counts as empty.
     */
    public boolean isEmpty() { return TextUtils.isEmpty(firstName) && TextUtils.isEmpty(lastName); }

    @Override
    public String toString() {
        // Lists every field, including the email addresses and the security question.
        return "Customer{" +
                "provider='" + provider + '\'' +
                ", providerId='" + providerId + '\'' +
                ", uuid='" + uuid + '\'' +
                ", firstName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", fullName='" + fullName + '\'' +
                ", email='" + email + '\'' +
                ", newEmail='" + newEmail + '\'' +
                ", birthday='" + birthday + '\'' +
                ", timezone=" + timezone +
                ", timezoneId=" + timezoneId +
                ", hasSecurityAnswer=" + hasSecurityAnswer +
                ", promotionCredits='" + promotionCredits + '\'' +
                ", storeCredits='" + storeCredits + '\'' +
                ", totalCredits='" + totalCredits + '\'' +
                ", mEmailStatus=" + mEmailStatus +
                ", securityQuestion='" + securityQuestion + '\'' +
                '}';
    }
}
