/*
 * Abstract help panel that fills in support contact details and working hours from the remote
 * configuration and starts the phone, browser or email action the user taps. setContentView loads
 * the layout and then takes the config, either from the repository at once or, when that copy is
 * empty, through an observed fetch that can answer later. handleRemoteConfig stores the live chat
 * link, shows the international number and, when working hours exist, setupTimeStuff writes the
 * three day ranges and decides whether the "available now" row and the live chat entries are
 * visible. The click handlers read mLiveChatLink and the shown international number.
 */
package com.telvovel.mobileapp.cart.fragment;

import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.telvovel.R;
import com.telvovel.mobileapp.internal.dialog.OpDialogFragment;
import com.telvovel.opcart.commons.domain.model.config.RemoteConfig;
import com.telvovel.opcart.commons.domain.model.config.WorkingHours;
import com.telvovel.opcart.commons.domain.repository.OpCheckoutRepository;
import com.telvovel.opcart.commons.domain.repository.OpUtilityRepository;
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository;
import com.telvovel.opcart.commons.legacy.utility.OpDateUtils;
import com.telvovel.opcart.commons.utility.SpanUtil;

import java.util.Calendar;

import javax.inject.Inject;

abstract public class WantHelpDialogFragment extends OpDialogFragment {

    @Inject
    OpCheckoutRepository mCheckoutRepository;

    @Inject
    ConfigurationRepository mConfigurationRepository;

    @Inject
    OpUtilityRepository utilityRepository;

    @BindView(R.id.tv_international_number)
    TextView mInternationalNumber;

    @BindView(R.id.ll_available_now)
    View mAvailableNow;

    @BindView(R.id.tv_live_chat)
    TextView mLiveChatTitle;

    @BindView(R.id.ll_live_chat)
    View mLiveChatView;

    @BindView(R.id.tv_mon_fri_time)
    TextView mMonFriTime;

    @BindView(R.id.tv_sat_time)
    TextView mSatTime;

    @BindView(R.id.tv_sun_time)
    TextView mSunTime;

    private String mLiveChatLink;

    @Override
    public void setContentView(int id) {
        // The base call runs before any config is applied, because handleRemoteConfig writes
        // mInternationalNumber without a null check and so needs the views in place.
        super.setContentView(id);
        //noinspection ConstantConditions
        RemoteConfig remoteConfig = mConfigurationRepository.config();
        // An empty cached config triggers a fetch whose result is delivered through observe with
        // this fragment as owner, so the views may be filled some time after this method has
        // returned.
        if (remoteConfig.isEmpty()) {
            mConfigurationRepository.fetch().observe(this, this::handleRemoteConfig);
        } else {
            handleRemoteConfig(remoteConfig);
        }
    }

    private void handleRemoteConfig(RemoteConfig remoteConfig) {
        // The link is stored before setupTimeStuff runs, because that method reads it to decide
        // whether live chat may be shown.
        mLiveChatLink = remoteConfig.getLiveChatLink();
        mInternationalNumber.setText(remoteConfig.getInternationalNumber());
        // Without working hours the three time labels keep their layout text and no visibility is
        // changed.
        if (remoteConfig.getWorkingHours() != null) {
            setupTimeStuff(remoteConfig.getWorkingHours());
        }
    }

    /**
     * Reuses one Calendar for all six times, so every formatted value keeps today's date and the
     * current minutes and seconds, and only the hour comes from workingHours.
     */
    private void setupTimeStuff(WorkingHours workingHours) {
        // only the hour of day is changed before each formatted time is taken
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, workingHours.getWeekdaysFrom());
        String from = OpDateUtils.getHours(calendar.getTime());

        calendar.set(Calendar.HOUR_OF_DAY, workingHours.getWeekdaysTo());
        String to = OpDateUtils.getHours(calendar.getTime());

        // Weekday text is "<from> - <to>", each side being OpDateUtils.getHours of the calendar
        // set to that hour.
        String monFri = from + " - " + to;
        if (mMonFriTime != null) {
            mMonFriTime.setText(monFri);
        }

        calendar.set(Calendar.HOUR_OF_DAY, workingHours.getSaturdayFrom());
        String satFrom = OpDateUtils.getHours(calendar.getTime());

        calendar.set(Calendar.HOUR_OF_DAY, workingHours.getSaturdayTo());
        String satTo = OpDateUtils.getHours(calendar.getTime());

        String comment = workingHours.getSaturdayComment();
        String satText = satFrom + " - " + satTo;
        // A non-empty Saturday comment is appended after a space and only that part is colored
        // middle gray; an empty or null comment leaves the plain "<from> - <to>" text.
        if (!TextUtils.isEmpty(comment)) {
            SpannableString spannableString = new SpannableString(satText + " " + comment);
            SpanUtil.colorize(spannableString, comment, getResources().getColor(R.color.middle_gray));
            if (mSatTime != null) {
                mSatTime.setText(spannableString);
            }
        } else {
            if (mSatTime != null) {
                mSatTime.setText(satText);
            }
        }

        calendar.set(Calendar.HOUR_OF_DAY, workingHours.getSundayFrom());
        String sunFrom = OpDateUtils.getHours(calendar.getTime());

        calendar.set(Calendar.HOUR_OF_DAY, workingHours.getSundayTo());
        String sunTo = OpDateUtils.getHours(calendar.getTime());

        // The comment variable is reused for Sunday, which follows the same plain or colored rule
        // as Saturday.
        comment = workingHours.getSundayComment();
        String sunText = sunFrom + " - " + sunTo;
        if (!TextUtils.isEmpty(comment)) {
            SpannableString spannableString = new SpannableString(sunText + " " + comment);
            SpanUtil.colorize(spannableString, comment, getResources().getColor(R.color.middle_gray));
            if (mSunTime != null) {
                mSunTime.setText(spannableString);
            }
        } else {
            if (mSunTime != null) {
                mSunTime.setText(sunText);
            }
        }

        // One working-time check drives both the "available now" row and, combined with the link
        // below, the live chat entries.
        boolean showChat = utilityRepository.isNowInChicagoWorkTime(workingHours);
        if (mAvailableNow != null) {
            mAvailableNow.setVisibility(showChat ? View.VISIBLE : View.GONE);
        }

        // Live chat needs both a non-empty link and current working time; for example, inside
        // working hours with an empty link the "available now" row shows while the chat title and
        // row are hidden.
        showChat = !TextUtils.isEmpty(mLiveChatLink) && showChat;
        if (mLiveChatTitle != null) {
            mLiveChatTitle.setVisibility(showChat ? View.VISIBLE : View.GONE);
        }
        if (mLiveChatView != null) {
            mLiveChatView.setVisibility(showChat ? View.VISIBLE : View.GONE);
        }
    }

    @OnClick(R.id.ll_toll_free_number)
    public void onTollFree() {
        // ACTION_DIAL opens the dialer with the toll number from string resources filled in and
        // does not place the call.
        Uri number = Uri.parse("tel:" + getString(R.string.toll_num));
        startActivity(new Intent(Intent.ACTION_DIAL, number));
    }

    @OnClick(R.id.ll_international_number)
    public void onInternational() {
        // Dials whatever the label shows, so before any config arrives this is the layout's own
        // text.
        Uri number = Uri.parse("tel:" + mInternationalNumber.getText());
        startActivity(new Intent(Intent.ACTION_DIAL, number));
    }

    @OnClick(R.id.ll_live_chat)
    public void onLiveChat() {
        // Opens the link stored by handleRemoteConfig in whatever app handles ACTION_VIEW for it.
        Uri url = Uri.parse(mLiveChatLink);
        startActivity(new Intent(Intent.ACTION_VIEW, url));
    }

    @OnClick(R.id.ll_email_us)
    public void onEmailUs() {
        // On success the email body carries the cart code and a shared-cart link built from it; on
        // error the same address is opened with no body, so the user can write in either way.
        mCheckoutRepository.getCartCode().subscribe(cartCode -> {
            Uri emailTo = Uri.parse("mailto:" + getString(R.string.optics_email));
            Intent intent = new Intent(Intent.ACTION_SENDTO, emailTo);
            intent.putExtra(Intent.EXTRA_TEXT, "Shared Cart code: " + cartCode
                    + "\nShared cart link: https://www.shop.example/checkout/cart?shareCartCode=" + cartCode + "\n\n");
            startActivity(intent);
        }, throwable -> {
            Uri emailTo = Uri.parse("mailto:" + getString(R.string.optics_email));
            startActivity(new Intent(Intent.ACTION_SENDTO, emailTo));
        });
    }
}
