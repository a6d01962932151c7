package com.telvovel.opcart.android.test;

import com.google.gson.JsonObject;
import com.telvovel.opcart.commons.domain.exception.api.OpForbiddenException;
import com.telvovel.opcart.commons.domain.exception.api.OpUnauthorizedException;
import com.telvovel.opcart.commons.domain.model.catalog.Answer;
import com.telvovel.opcart.commons.domain.model.catalog.AnswersInfo;
import com.telvovel.opcart.commons.domain.model.catalog.Question;
import com.telvovel.opcart.commons.domain.model.catalog.QuestionsInfo;
import com.telvovel.opcart.commons.domain.model.communicationpreference.PersonalCoupon;
import com.telvovel.opcart.commons.domain.model.customer.CreditHistoryItem;
import com.telvovel.opcart.commons.domain.model.customer.communication.preference.Channel;
import com.telvovel.opcart.commons.domain.model.customer.communication.preference.Group;
import com.telvovel.opcart.commons.domain.model.customer.communication.preference.Option;
import com.telvovel.opcart.commons.domain.model.customer.communication.preference.Page;
import com.telvovel.opcart.commons.domain.model.customer.communication.preference.Preference;
import com.telvovel.opcart.commons.domain.model.customer.communication.preference.PreferenceDetails;
import com.telvovel.opcart.commons.domain.model.customer.communication.preference.Preferences;
import com.telvovel.opcart.commons.domain.model.customer.communication.preference.Section;
import com.telvovel.opcart.commons.domain.model.customer.communication.preference.Subscription;
import com.telvovel.opcart.commons.domain.model.customer.communication.preference.widget.DiscoveryWidget;
import com.telvovel.opcart.commons.domain.model.customer.communication.preference.widget.FrequencyWidget;
import com.telvovel.opcart.commons.domain.model.customer.communication.preference.widget.InterestsWidget;
import com.telvovel.opcart.commons.domain.model.customer.communication.preference.widget.Widget;
import com.telvovel.opcart.commons.domain.model.wishlist.Wishlist;
import com.telvovel.opcart.commons.legacy.models.banners.Banner;
import com.telvovel.opcart.commons.legacy.models.checkout.CheckoutSubmitObject;
import com.telvovel.opcart.commons.legacy.models.product.ReviewsStatistics;
import com.telvovel.opcart.commons.legacy.models.product.WishlistPurchase;
import com.telvovel.opcart.commons.legacy.models.rawmodels.Country;
import com.telvovel.opcart.commons.legacy.models.rawmodels.State;
import com.telvovel.opcart.commons.legacy.models.review.Author;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import retrofit.RetrofitError;

public class TestsHelper {
    public static List<Banner> getProductsListBanners() {
        List<Banner> bannerList = new ArrayList<>();
        // Double-brace initialization again. Each banner uses the same value for the desktop and
        // the mobile image.
        Banner banner1 = new Banner() {{
            setImage("some-image-1");
            setMobileImage("some-image-1");
            setMobileLink("some-banner-link-1");
        }};
        Banner banner2 = new Banner() {{
            setImage("some-image-2");
            setMobileImage("some-image-2");
            setMobileLink("some-banner-link-2");
        }};
        bannerList.add(banner1);
        bannerList.add(banner2);
        return bannerList;
    }

    public static ReviewsStatistics getReviewStatistics() {
        ReviewsStatistics statistics = new ReviewsStatistics();
        // The rating and the percentage carry long fractional parts, so any rounding or formatting
        // of them is exercised.
        statistics.setAverageRating(3.555555555);
        statistics.setTotalReviewCount(123456);
        statistics.setRecommendPercent(34.9999999999);
        // LinkedHashMap keeps the rating keys in insertion order, 1 to 5. The counts add up to the
        // total set above: 56 + 400 + 3000 + 20000 + 100000 = 123456.
        statistics.setReviewsCount(new LinkedHashMap<Integer, Integer>() {
            {
                put(1, 56);
                put(2, 400);
                put(3, 3000);
                put(4, 20_000);
                put(5, 100_000);
            }
        });
        return statistics;
    }

    public static QuestionsInfo getQuestions() {
        QuestionsInfo questionsInfo = new QuestionsInfo();
        // The questions count and the filtered count both match the three questions that
        // getQuestionsList builds.
        questionsInfo.setQuestionsCount(3);
        questionsInfo.setAnswersCount(48);
        questionsInfo.setFilteredItemsCount(3);
        questionsInfo.setAverageRating(3F);
        questionsInfo.setReviewCount(42);
        questionsInfo.setQuestions(getQuestionsList());
        return questionsInfo;
    }

    public static QuestionsInfo getQuestionsWithManufacturer() {
        QuestionsInfo questionsInfo = getQuestions();
        // Only the first two questions get a best answer, so index 1 is the last one usable here.
        // Its answer author was built as a non-expert, so this gives a manufacturer who is not
        // also an expert.
        questionsInfo.getQuestions().get(1).getBestAnswer().getAuthor().setManufacturer(true);

        return questionsInfo;
    }

    private static List<Question> getQuestionsList() {
        List<Question> list = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        // Calendar months start at 0, so month 11 is the last month of the year. Only year, month
        // and day are set, and the time of day comes from the current clock, so the hours and
        // minutes differ between runs.
        calendar.set(Calendar.YEAR, 2019);
        calendar.set(Calendar.MONTH, 11);
        calendar.set(Calendar.DATE, 7);

        for (int i = 0; i < 3; i++) {
            Date date = calendar.getTime();
            Question question = new Question();
            question.setUuid("some-random-question-uuid");
            question.setText("Question №" + (i + 1) + ": What is the Ultimate Question of Life, the Universe, and Everything?");
            question.setAddedAt(date);
            // Answer counts come out as 24, 1 and 0. Only the first two questions get a best
            // answer below, so the zero-count question has none.
            question.setAnswersCount(i < 2 ? (i == 0 ? 24 : 1) : 0);
            // Even indices ask for an expert author, but a question author is never marked expert,
            // so the questions differ only in membership.
            question.setAuthor(getQuestionAnswerAuthor(i % 2 == 0, true));

            if (i < 2) {
                question.setBestAnswer(getAnswer(i % 2 == 0, date));
            }

            // The date is read before this shift, so the first question keeps the starting date.
            // The next ones fall three months earlier each time, on months 11, 8 and 5 of the same
            // year.
            calendar.add(Calendar.MONTH, -3);
            list.add(question);
        }

        return list;
    }

    private static Answer getAnswer(boolean isExpert, Date questionAddedAt) {
        Answer answer = new Answer();
        answer.setUuid("some-random-answer-uuid");
        answer.setText("The answer to the Ultimate Question of Life, the Universe, and Everything is... *drum roll*... Wait for it... WAIT FOR IT!...<br/><br/>The answer is 42!");
        answer.setLikesCount(42);
        answer.setDislikesCount(42);
        answer.setAuthor(getQuestionAnswerAuthor(isExpert, false));

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(questionAddedAt);
        // An answer is always dated one day after the question it belongs to.
        calendar.add(Calendar.DATE, 1);
        answer.setAddedAt(calendar.getTime());
        return answer;
    }

    public static AnswersInfo getAnswersInfo() {
        AnswersInfo answersInfo = new AnswersInfo();
        ArrayList<Answer> answers = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            Answer answer = new Answer();
            answer.setUuid("some-random-answer-uuid" + i);
            answer.setText("The answer to the Ultimate Question of Life, the Universe, and Everything is...!" + i);
            answer.setLikesCount(42);
            answer.setDislikesCount(42);
            // With isExpert true and isQuestionAuthor set to i % 2 == 0, odd indices become
            // experts. Even indices become non-expert members with the question author's name and
            // state.
            answer.setAuthor(getQuestionAnswerAuthor(true, i % 2 == 0));

            Calendar calendar = Calendar.getInstance();
            // Each answer is dated one day after the current time, so it always lies in the future
            // relative to the run.
            calendar.setTime(new Date());
            calendar.add(Calendar.DATE, 1);
            answer.setAddedAt(calendar.getTime());

            answers.add(answer);
        }

        answersInfo.setAnswerList(answers);
        answersInfo.setAnswersCount(answers.size());
        answersInfo.setTotalAnswersCount(answers.size());
        answersInfo.setQuestionText("Question №2: What is the Ultimate Question of Life, the Universe, and Everything?");

        return answersInfo;
    }

    public static AnswersInfo getAnswersInfoWithManufacturer() {
        AnswersInfo answersInfo = getAnswersInfo();
        for (Answer answer : answersInfo.getAnswerList()) {
            // The even-indexed answers were built with the question-author flag, so they are
            // members but not experts. This marks those three of the five (indices 0, 2 and 4) as
            // manufacturers and leaves the two experts unchanged.
            if (!answer.getAuthor().isExpert()) {
                answer.getAuthor().setManufacturer(true);
            }
        }

        return answersInfo;
    }

    private static com.telvovel.opcart.commons.domain.model.catalog.Author getQuestionAnswerAuthor(boolean isExpert, boolean isQuestionAuthor) {
        com.telvovel.opcart.commons.domain.model.catalog.Author author = new com.telvovel.opcart.commons.domain.model.catalog.Author();
        author.setUuid("some-random-author-uuid");
        author.setName(isQuestionAuthor ? "Arthur Dent" : "Zaphod Beeblebrox");
        author.setState(isQuestionAuthor ? "NY" : "FL");
        author.setCountry("United States");
        author.setMember(isExpert);
        // A question author is never an expert, even when isExpert is true. Membership still
        // follows isExpert.
        author.setExpert(isExpert && !isQuestionAuthor);
        return author;
    }

    public static Author getReviewAuthor() {
        Author author = new Author();
        author.setFirstName("Vasiliy");
        author.setLastName("Pupkin");
        author.setState(new State("TX"));
        author.setCountry(Country.USA);
        author.setNickname("vpup");
        author.setUseRealName(true);

        return author;
    }

    public static CheckoutSubmitObject getCheckoutSubmitObject() {
        CheckoutSubmitObject checkoutSubmitObject = new CheckoutSubmitObject();
        checkoutSubmitObject.setOrder(getOrder());

        return checkoutSubmitObject;
    }

    public static Wishlist getWishlist() {
        Wishlist wishlist = new Wishlist();
        wishlist.setCustomerName("John");
        wishlist.setName("Test Wishlist");
        wishlist.setVariants(getVariants(10));
        wishlist.setPublic(true);
        wishlist.setShortUrl("https://shor.tu/rl");
        return wishlist;
    }

    public static Wishlist getWishlistPostItemRemove() {
        Wishlist wishlist = new Wishlist();
        wishlist.setName("Test Wishlist");
        // subList(1, 10) drops the first variant and leaves nine. It returns a view over the list
        // from getVariants, and it throws IndexOutOfBoundsException if that list has fewer than
        // ten items.
        wishlist.setVariants(getVariants(10).subList(1, 10));
        return wishlist;
    }


    private static List<WishlistPurchase> getWishlistPurchases() {
        List<WishlistPurchase> list = new ArrayList<>();
        WishlistPurchase wishlistPurchase1 = new WishlistPurchase();
        wishlistPurchase1.setImage("random-image");
        wishlistPurchase1.setTitle("Government Restriction");
        wishlistPurchase1.setMessage(" By adding to cart, I understand, acknowledge, and agree to the Export Policy. I am a U.S. Person, and I do not intend to export this product.");
        list.add(wishlistPurchase1);
        WishlistPurchase wishlistPurchase2 = new WishlistPurchase();
        wishlistPurchase2.setImage("random-image");
        wishlistPurchase2.setMessage("We apologize for the inconvenience, but at this time we are unable to export this product outside of the USA.");
        list.add(wishlistPurchase2);
        return list;
    }

    /**
     * Entries run newest first by creation time, with ids falling from 7 to 1. Use, void and
     * expiration entries have negative amounts and add entries positive ones. The adds total
     * 1822.78 and the deductions 1402.09, for a net of about 420.69.
     */
    public static List<CreditHistoryItem> getPromoCredits() {
        List<CreditHistoryItem> list = new ArrayList<>();
        CreditHistoryItem creditHistoryItem1 = new CreditHistoryItem();
        creditHistoryItem1.setCreatedAt("2019-12-21T15:14:10+0300");
        creditHistoryItem1.setId("7");
        // The first entry is the only one with null notes, and like the other non-add entries it
        // has no expiry.
        creditHistoryItem1.setNotes(null);
        creditHistoryItem1.setAmount(-612.64F);
        creditHistoryItem1.setTransactionType("use");
        creditHistoryItem1.setType("promo_credit");
        creditHistoryItem1.setSeOrderNumber("801-1009-888766");
        list.add(creditHistoryItem1);
        CreditHistoryItem creditHistoryItem2 = new CreditHistoryItem();
        creditHistoryItem2.setCreatedAt("2019-10-09T15:14:10+0300");
        creditHistoryItem2.setId("6");
        creditHistoryItem2.setNotes("Test OP Bucks 4");
        creditHistoryItem2.setAmount(33.33F);
        creditHistoryItem2.setTransactionType("add");
        creditHistoryItem2.setType("promo_credit");
        creditHistoryItem2.setExpiresAt("2022-10-09T00:00:00+0300");
        // Entries not tied to an order use "0" as the order number.
        creditHistoryItem2.setSeOrderNumber("0");
        list.add(creditHistoryItem2);
        CreditHistoryItem creditHistoryItem3 = new CreditHistoryItem();
        creditHistoryItem3.setCreatedAt("2019-10-08T15:14:10+0300");
        creditHistoryItem3.setId("5");
        // This void takes back exactly the 123.45 added by entry id 4.
        creditHistoryItem3.setNotes("Void Test OP Bucks 3");
        creditHistoryItem3.setAmount(-123.45F);
        creditHistoryItem3.setTransactionType("void");
        creditHistoryItem3.setType("promo_credit");
        creditHistoryItem3.setSeOrderNumber("0");
        list.add(creditHistoryItem3);
        CreditHistoryItem creditHistoryItem4 = new CreditHistoryItem();
        creditHistoryItem4.setCreatedAt("2019-10-07T15:14:10+0300");
        creditHistoryItem4.setId("4");
        creditHistoryItem4.setNotes("Test OP Bucks 3");
        creditHistoryItem4.setAmount(123.45F);
        creditHistoryItem4.setTransactionType("add");
        creditHistoryItem4.setType("promo_credit");
        creditHistoryItem4.setExpiresAt("2024-12-31T00:00:00+0300");
        creditHistoryItem4.setSeOrderNumber("0");
        list.add(creditHistoryItem4);
        // Through originId this expiration points at entry id 2. It cancels that entry's full
        // 666.0 under the same order number.
        CreditHistoryItem creditHistoryItem5 = new CreditHistoryItem();
        creditHistoryItem5.setCreatedAt("2019-10-07T15:14:10+0300");
        creditHistoryItem5.setId("3");
        creditHistoryItem5.setNotes("Expired: Test OP Bucks 2 For Order #666-666999-999");
        creditHistoryItem5.setAmount(-666.0F);
        creditHistoryItem5.setTransactionType("expiration");
        creditHistoryItem5.setType("promo_credit");
        creditHistoryItem5.setSeOrderNumber("666-666999-999");
        creditHistoryItem5.setOriginId("2");
        list.add(creditHistoryItem5);
        CreditHistoryItem creditHistoryItem6 = new CreditHistoryItem();
        creditHistoryItem6.setCreatedAt("2019-10-06T15:14:10+0300");
        creditHistoryItem6.setId("2");
        creditHistoryItem6.setNotes("Test OP Bucks 2 For Order #666-666999-999");
        creditHistoryItem6.setAmount(666.0F);
        creditHistoryItem6.setTransactionType("add");
        creditHistoryItem6.setType("promo_credit");
        creditHistoryItem6.setExpiresAt("2019-10-31T15:14:10+0300");
        creditHistoryItem6.setSeOrderNumber("666-666999-999");
        list.add(creditHistoryItem6);
        CreditHistoryItem creditHistoryItem7 = new CreditHistoryItem();
        creditHistoryItem7.setCreatedAt("2019-10-01T15:14:10+0300");
        creditHistoryItem7.setId("1");
        creditHistoryItem7.setNotes("Test OP Bucks 1 For Order #333-444555-888");
        creditHistoryItem7.setAmount(1000.0F);
        creditHistoryItem7.setTransactionType("add");
        creditHistoryItem7.setType("promo_credit");
        creditHistoryItem7.setExpiresAt("2021-12-07T15:14:10+0300");
        creditHistoryItem7.setSeOrderNumber("333-444555-888");
        list.add(creditHistoryItem7);
        return list;
    }

    /**
     * Built with double-brace initialization: each new X() {{ ... }} is an anonymous subclass
     * whose setters run in its instance initializer, after the constructor.
     */
    public static Preferences getCommPreferencesPage() {
        Preferences preferences = new Preferences() {{
            Page page = new Page() {{
                setDescription("Want to determine what type of messages you receive from us? More emails so you never miss a great offer? Less emails so you only receive what’s important? Managing your Communication Preferences lets us know how we can best inform you of what's happening at Telvovel while only contacting you about what you want!");
            }};
            setPage(page);
            // Sections come in the order Notifications, Promotional Emails, Interests & Discovery.
            // Arrays.asList returns a fixed-size list, so adding or removing sections later throws
            // UnsupportedOperationException.
            setSections(Arrays.asList(new Preference[]{
                new Preference() {{
                    setName("Notifications");
                    setDescription("After you take certain actions, we have relevant communication to share with you (for example - asking how we did after you receive your order). We promise to keep the communication to a minimum, but we hope you'll let us notify you of these opportunities!");
                    setSlug(Preference.Slug.NOTIFICATIONS);
                    setEnabled(true);
                    setShowHint(false);
                    setHint(null);
                }},
                TestsHelper.getPromotionalEmailsPreference(),
                TestsHelper.getInterestsAndDiscoveriesPreference(),
            }));
            // This subscription id and hash differ from the pair that getPromotionalEmails and
            // getInterestsAndDiscovery share.
            setSubscriptionId("12345");
            setSubscriptionHash("some-hash-123");
        }};
        return preferences;
    }

    public static Preference getInterestsAndDiscoveriesPreference() {
        Preference interestsAndDiscoveries = new Preference();
        interestsAndDiscoveries.setName("Interests & Discovery");
        // The description text is identical to the page description in getInterestsAndDiscovery.
        interestsAndDiscoveries.setDescription("Knowing your interests and preferred method of discovery helps us make sure our communication is relevant to you. You won’t receive additional messages by updating this section, it just helps us get to know you better!");
        interestsAndDiscoveries.setSlug(Preference.Slug.INTERESTS_AND_DISCOVERIES);
        interestsAndDiscoveries.setEnabled(false);
        interestsAndDiscoveries.setShowHint(false);
        interestsAndDiscoveries.setHint(null);
        return interestsAndDiscoveries;
    }

    public static Preference getPromotionalEmailsPreference() {
        Preference promotionalEmails = new Preference();
        promotionalEmails.setName("Promotional Emails");
        promotionalEmails.setDescription("When we have something great happening at TelvoVel, this is how we let you know. From amazing deals and coupons to expert advice and how-to content, we are happy to keep you informed based on your preferences!");
        promotionalEmails.setSlug(Preference.Slug.PROMOTIONAL_EMAILS);
        promotionalEmails.setEnabled(false);
        // This is the only one of the three sections that shows a hint.
        promotionalEmails.setShowHint(true);
        promotionalEmails.setHint("0 emails/week");
        return promotionalEmails;
    }

    public static PreferenceDetails getPromotionalEmails() {
        PreferenceDetails preferenceDetails = new PreferenceDetails() {
            {
                setPage(new Page() {
                    {
                        setName("Promotional Emails");
                    }
                });
                setSubscription(new Subscription() {
                    {
                        setId("20774188");
                        setHash("cf1f8754b64c0a45e2f0becb237aabf4");
                    }
                });
                setSections(getPromotionalEmailSections());
            }
        };

        return preferenceDetails;
    }

    public static PreferenceDetails getInterestsAndDiscovery() {
        PreferenceDetails preferencesDetails = new PreferenceDetails() {
            {
                setPage(new Page() {
                    {
                        setName("Interests & Discovery");
                        setDescription("Knowing your interests and preferred method of discovery helps us make sure our communication is relevant to you. You won’t receive additional messages by updating this section, it just helps us get to know you better!");
                    }
                });
                setSubscription(new Subscription() {
                    {
                        setId("20774188");
                        setHash("cf1f8754b64c0a45e2f0becb237aabf4");
                    }
                });
                setSections(getInterestsAndDiscoverySections());
            }
        };
        return preferencesDetails;
    }

    public static PersonalCoupon getPersonalCoupon() {
        PersonalCoupon personalCoupon = new PersonalCoupon();
        personalCoupon.setValid(true);
        personalCoupon.setMinimumAmount(50F);
        personalCoupon.setOfferValue("10.0");
        personalCoupon.setExpirationDate("2029-12-18T03:22:00-06:00");
        personalCoupon.setCode("PERSONALTEST");
        return personalCoupon;
    }

    /**
     * Unauthorized exception whose response says that two-factor authentication is required.
     */
    public static OpUnauthorizedException getUnauthorizedExceptionFor2FA() {
        OpUnauthorizedException exception = new OpUnauthorizedException();

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("customer_uuid", "uu123id");
        jsonObject.addProperty("tfa_required", true);

        exception.setJsonResponse(jsonObject);
        return exception;
    }

    public static OpForbiddenException getForbiddenExceptionFor2FA() {
        // An unexpected-kind Retrofit error carries no HTTP response or status. The wrapped
        // Throwable's message is the only text it holds.
        RetrofitError retrofitError = RetrofitError.unexpectedError(
            "some-url",
            new Throwable("The verification code does not match")
        );

        return new OpForbiddenException(retrofitError);
    }

    private static List<Section> getInterestsAndDiscoverySections() {
        return new ArrayList<Section>() {
            {
                add(new Section(
                    "Discovery",
                    "Understanding how you like to discover products, offers and opportunities will help us provide you the right information in our communication to you.",
                    getDiscoveryWidgets()
                ));
                add(new Section(
                    "Interests",
                    "Let us know about your hobbies and passions so that we can send curated messages that are geared towards you!",
                    getInterestsWidgets()
                ));
            }
        };
    }

    private static List<Section> getPromotionalEmailSections() {
        return new ArrayList<Section>() {{
            add(new Section(
                "Promotional Emails",
                "Understanding how you like to discover products, offers and opportunities will help us provide you the right information in our communication to you.",
                getPromotionalEmailWidgets()
            ));
        }};
    }

    private static List<Channel> getPromotionalEmailWidgets() {
        return new ArrayList<Channel>() {
            {
                // All three channel lists use the same channel id string.
                add(new Channel("e2b30d72", new ArrayList<Widget>() {
                    {
                        // One option has a null first argument and another an empty string, so
                        // both cases reach whatever reads that field.
                        add(new FrequencyWidget(new ArrayList<Option>() {{
                            add(new Option("Monday", "mon", null, true));
                            add(new Option(null, "two", null, false));
                            add(new Option("", "wed", null, true));
                        }}));
                    }
                }));
            }
        };
    }

    private static List<Channel> getDiscoveryWidgets() {
        return new ArrayList<Channel>() {
            {
                add(new Channel("e2b30d72", new ArrayList<Widget>() {
                    {
                        add(new DiscoveryWidget(new ArrayList<Option>() {{
                            add(new Option(
                                "Balanced",
                                "balanced",
                                "Recommendations and deals weigh equally for you, and you'd like to hear about both just as much.",
                                true)
                            );
                            add(new Option(
                                "Recommendations",
                                "content",
                                "You prefer to consider your gear purchases by learning what experts recommend, what customers are buying, or be reading an in-depth review of the product.",
                                false)
                            );
                            add(new Option(
                                "Deals",
                                "deals",
                                "You prefer to consider gear for purchase by hearing about the best deals, promotions, rebates, and other special offers available.",
                                false)
                            );
                        }}));
                    }
                }));
            }
        };
    }

    private static List<Channel> getInterestsWidgets() {
        return new ArrayList<Channel>() {
            {
                add(new Channel("e2b30d72", new ArrayList<Widget>() {
                    {
                        add(new InterestsWidget(getInterestsGroups()));
                    }
                }));
            }
        };
    }

    private static List<Group> getInterestsGroups() {
        return new ArrayList<Group>() {
            {
                add(new Group("Hunting", "hunting", true, new ArrayList<Option>() {{
                    add(new Option("Bow Hunting", "hunting.bow-hunting", null, true));
                    add(new Option("Bird Hunting", "hunting.bird-hunting", null, false));
                }}));
                add(new Group("Shooting", "shooting", true, new ArrayList<Option>() {{
                    add(new Option("Competition Shooting", "hunting.bow-hunting", null, false));
                    add(new Option("Long Range & Target Shooting", "shooting.long-range-target-shooting", null, false));
                    add(new Option("Defense & Tactical Shooting", "shooting.defense-tactical-shooting", null, false));
                }}));
                // These groups have no options. Collections.emptyList is immutable, so nothing can
                // be added to them.
                add(new Group("Ammunition", "ammunition", true, Collections.emptyList()));
                add(new Group(
                    "Reloading Supplies",
                    "reloading-supplies",
                    false,
                    Collections.emptyList()));
            }
        };
    }

    /**
     * Lines are separated by \n: name, street, city with state and postal code, then phone.
     */
    public static String getAmericanAddressInfo() {
        return "First Name Last Name\n100 Sample Street\nSpringfield IL, 60000\n1234567890";
    }

    /**
     * This address has an extra company line after the name, so it has five lines against four in
     * the American one.
     */
    public static String getCanadianAddressInfo() {
        return "Dude Man\nAwesome Corp.\n123 Kick-ass road\nMontreal QC, 987 654\n9876543210";
    }
}
