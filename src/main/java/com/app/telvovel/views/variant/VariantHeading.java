/*
 * Builds the heading bar above a variant list from an inflated layout and turns its clicks and
 * typing into Rx streams for the code that hosts it. Clicks arrive through the ButterKnife
 * binding, which calls the package-private handlers; each handler updates the views and pushes an
 * event into one of five PublishSubjects, exposed read-only through the on...() methods. Typed
 * text flows from the edit field through a 400 ms debounce into the query subject; that
 * subscription is dropped on detach and rebuilt on attach. Setters let the host show or hide the
 * filter and size chart controls and reflect filter state.
 */
package com.app.telvovel.views.variant;

import android.content.Context;
import android.os.Parcelable;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.telvovel.R;
import com.app.telvovel.views.textviews.AwesomeEditView;
import com.evernote.android.state.StateSaver;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.telvovel.opcart.commons.domain.repository.OpAnalyticsRepository;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

/**
 * Custom view for the heading of a variant list
 * Contains filtering/search buttons and the search field
 */

public class VariantHeading extends FrameLayout {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.fl_filter_parent)
    FrameLayout fl_filter_parent;
    @BindView(R.id.filter_icon)
    ImageView mFilterIcon;
    @BindView(R.id.vs_switch)
    ViewSwitcher vs_switch;

    @BindView(R.id.iv_search_button)
    ImageView iv_search_button;
    @BindView(R.id.ev_search_query)
    AwesomeEditView ev_search_query;

    @BindView(R.id.tv_size_chart)
    TextView mSizeChart;

    @Inject
    OpAnalyticsRepository analyticsRepository;

    /**
     * Each subject delivers only events emitted after a listener subscribes; nothing is replayed,
     * so a listener that subscribes late misses earlier clicks.
     */
    private final PublishSubject<Boolean> onModeChangeSubject = PublishSubject.create();
    private final PublishSubject<Boolean> onSearchPressedSubject = PublishSubject.create();
    private final PublishSubject<Void> onFilterPressedSubject = PublishSubject.create();
    private final PublishSubject<CharSequence> onQuerySearchSubject = PublishSubject.create();
    private Subscription querySubscription;
    private final PublishSubject<Boolean> onSizeChartSubject = PublishSubject.create();

    public VariantHeading(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflating
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent and then added as the single child, so the layout root is
        // nested inside this FrameLayout; binding against view means ids are looked up inside that
        // inflated tree.
        View view = inflater.inflate(R.layout.variant_header, null);
        ButterKnife.bind(this, view);
        addView(view);
        // A timed debounce runs on RxJava's computation scheduler, so query events reach the
        // subject off the main thread. Example: typing "s", "h", "o" within 400 ms yields one
        // event "sho" 400 ms after the last key.
        querySubscription = RxTextView.textChanges(ev_search_query.getEditText())
                .debounce(400L, TimeUnit.MILLISECONDS)
                .subscribe(onQuerySearchSubject);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // On the first attach the constructor's subscription is still live and is kept; only a
        // subscription cancelled by an earlier detach is replaced.
        if (querySubscription == null || querySubscription.isUnsubscribed()) {
            querySubscription = RxTextView.textChanges(ev_search_query.getEditText())
                    .debounce(400L, TimeUnit.MILLISECONDS)
                    .subscribe(onQuerySearchSubject);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The subscription is made in the constructor and recreated in onAttachedToWindow, so
        // query events resume after the view is detached and reattached.
        if (querySubscription != null && !querySubscription.isUnsubscribed()) {
            querySubscription.unsubscribe();
        }
    }

    @OnClick(R.id.iv_search_button)
    void searchButtonToggle() {
        // Both flags are read before the visibility changes, so they describe the state before
        // this click.
        boolean openingSearch = ev_search_query.getVisibility() != VISIBLE;
        boolean emptyQuery = getSearchQuery().isEmpty();

        ev_search_query.setVisibility(openingSearch ? VISIBLE : GONE);
        // change color
        boolean hasSearch = openingSearch || !emptyQuery;
        iv_search_button.setImageResource(
                hasSearch ? R.drawable.search_icon_white : R.drawable.search_icon);
        iv_search_button.setBackgroundColor(ContextCompat.getColor(getContext(),
                hasSearch ? R.color.light_blue : R.color.main_white));

        // notify
        onSearchPressedSubject.onNext(openingSearch);
    }

    @OnClick(R.id.fl_filter_parent)
    void filterToggleClicked() {
        // The stream is typed Void, so each event carries null as its value.
        onFilterPressedSubject.onNext(null);
    }

    @OnClick(R.id.ll_switch_parent)
    void toggleSwitchClicked() {
        // showNext advances to the next child and wraps round after the last; the emitted value is
        // true only while the child at index 1 is showing.
        vs_switch.showNext();
        onModeChangeSubject.onNext(vs_switch.indexOfChild(vs_switch.getCurrentView()) == 1);
    }

    @OnClick(R.id.tv_size_chart)
    void sizeChartClicked() {
        onSizeChartSubject.onNext(true);
    }

    // ------------------------>> Getters / Setters <<--------------------

    public void setFilterVisible(boolean filterVisible) {
        fl_filter_parent.setVisibility(filterVisible ? VISIBLE : GONE);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // Wraps the parent state with StateSaver; onRestoreInstanceState must unwrap it the same
        // way before handing it to the superclass.
        return StateSaver.saveInstanceState(this, super.onSaveInstanceState());
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(StateSaver.restoreInstanceState(this, state));
    }

    public void setFiltered(boolean isFiltered) {
        // Filtered state shows the white icon on a blue-bordered background and tints the
        // container light blue; unfiltered clears the icon background and restores the plain icon
        // on white.
        mFilterIcon.setBackground(isFiltered
                ? ContextCompat.getDrawable(getContext(), R.drawable.border_gray_solid_blue)
                : null);
        mFilterIcon.setImageResource(isFiltered ? R.drawable.filter_icon_white : R.drawable.filter_icon);
        fl_filter_parent.setBackgroundColor(ContextCompat.getColor(getContext(),
                isFiltered ? R.color.light_blue : R.color.main_white));
    }

    /**
     * Setting the title, parsed as HTML
     */
    public void setTitle(String title) {
        mTitle.setText(Html.fromHtml(title));
    }

    /**
     * @return the search edit text
     */
    public EditText getSearchEditView() {
        return ev_search_query.getEditText();
    }

    public String getSearchQuery() {
        // Trimmed, so a field holding only spaces counts as an empty query in searchButtonToggle.
        return ev_search_query.getEditText().getText().toString().trim();
    }

    /**
     * An observable that is called when the user switches modes
     *
     * @return the observable
     */
    public Observable<Boolean> onModeChange() {
        return onModeChangeSubject.asObservable();
    }

    /**
     * An observable that is called when the {@code iv_search_button} changed state
     *
     * @return the observable which returns true only if the search field was opened
     */
    public Observable<Boolean> onSearchPressed() {
        return onSearchPressedSubject.asObservable();
    }

    public Observable<Void> onFilterClicked() {
        return onFilterPressedSubject.asObservable();
    }

    public Observable<CharSequence> onQuerySearch() {
        // Moves the debounced events, which arrive on a background scheduler, to the main thread
        // so subscribers can update views.
        return onQuerySearchSubject.asObservable().observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * @return the search 'button'
     */
    public View getSearchButton() {
        return iv_search_button;
    }

    public Observable<Boolean> onSizeChartClicked() {
        return onSizeChartSubject.asObservable();
    }

    public void setSizeChartVisible(Boolean visible){
        // The Boolean is unboxed here, so passing null throws NullPointerException.
        mSizeChart.setVisibility(visible ? VISIBLE : GONE);
    }
}
