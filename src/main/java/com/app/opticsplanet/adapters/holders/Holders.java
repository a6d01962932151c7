/*
 * A reusable RecyclerView view holder that looks up a fixed set of optional child views by id in
 * whatever item layout it is given and wires click handling for the ones present. Each found
 * control is routed through a listener field to an empty public hook method, so a subclass
 * overrides only the hooks for controls its layout actually has. Item-wide clicks, and clicks on
 * the radio adapter container, go to onClick, with the clickable area chosen by getContainer. All
 * lookups and wiring happen once in the constructor, so hooks fire only for views found at
 * construction time.
 */
package com.app.opticsplanet.adapters.holders;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.telvovel.R;
import com.app.telvovel.views.FlagView;
import com.app.telvovel.views.StarRating;
import com.app.telvovel.views.SvgImageView;
import com.app.opticsplanet.views.selection.CheckboxRow;
import com.app.opticsplanet.views.selection.RadioRow;
import com.telvovel.opcart.android.base.view.loadingimageview.LoadingImageView;

import rx.functions.Action1;

/**
 * Serves only as a namespace for the nested holder class and holds no state of its own.
 */
public class Holders {

    public static class TextImageHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Each listener is a per-holder field whose lambda calls an overridable hook at click
         * time, so a subclass override is reached even though wiring happens in this base
         * constructor.
         */
        private final View.OnClickListener jumpToListener = v -> onJumpTo();
        private final View.OnClickListener autoCompleteListener = v -> onAutoComplete();
        private final View.OnClickListener editListener = v -> onEdit();
        /**
         * The single-star view's click is routed to onBonus through this listener.
         */
        private final View.OnClickListener additionalListener = v -> onBonus();
        private final View.OnClickListener saveForLaterListener = v -> onSaveForLater();
        private final View.OnClickListener undoListener = v -> onUndo();
        private final View.OnClickListener clearListener = v -> onClear();
        private final View.OnClickListener deleteListener = v -> onDelete();
        private final View.OnClickListener viewAllListener = v -> onViewAll();
        /**
         * These Action1 callbacks receive the clicked row but ignore it. They are registered
         * through the rows' own onCheckBoxRowClicked and onRadioRowClicked methods rather than
         * setOnClickListener.
         */
        public final Action1<CheckboxRow> checkboxRowListener = v -> onCheckBoxRowClicked();
        public final Action1<RadioRow> radioRowListener = v -> onRadioBoxRowClicked();


        public LoadingImageView image;
        public SvgImageView svgImage;
        public LinearLayout specsHolder;
        public View container;
        public FrameLayout radioAdapterContainer;
        public View madeInUSAImage;
        public TextView text;
        public TextView timer;
        public TextView models;
        public StarRating star;
        public SvgImageView oneStar;
        public View delete;
        public View saveForLater;
        public View undo;
        public View edit;
        public View clear;
        public SvgImageView jumpTo;
        public SvgImageView autoComplete;
        public CheckboxRow checkboxRow;
        public RadioRow radioRow;
        public FlagView flag;
        public TextView viewAll;
        public View video;

        public TextView price;
        public TextView oldPrice;
        public TextView save;

        /**
         * Any view field stays null when the inflated layout lacks that id, since findViewById
         * returns null for a missing id. Every wiring step below therefore checks for null before
         * attaching a listener.
         */
        public TextImageHolder(View itemView) {
            super(itemView);

            container = itemView.findViewById(R.id.container);
            radioAdapterContainer = itemView.findViewById(R.id.radio_adapter_container);
            image = itemView.findViewById(R.id.image);
            madeInUSAImage = itemView.findViewById(R.id.made_in_usa);
            svgImage = itemView.findViewById(R.id.svgimage);
            video = itemView.findViewById(R.id.video);
            text = itemView.findViewById(R.id.text);
            star = itemView.findViewById(R.id.star);
            oneStar = itemView.findViewById(R.id.one_star);
            oldPrice = itemView.findViewById(R.id.oldPrice);
            save = itemView.findViewById(R.id.save);
            price = itemView.findViewById(R.id.price);

            timer = itemView.findViewById(R.id.timer);
            models = itemView.findViewById(R.id.models);
            delete = itemView.findViewById(R.id.delete);
            saveForLater = itemView.findViewById(R.id.save_for_later);
            undo = itemView.findViewById(R.id.undo);
            edit = itemView.findViewById(R.id.edit);
            clear = itemView.findViewById(R.id.clear);
            jumpTo = itemView.findViewById(R.id.jump_to);
            autoComplete = itemView.findViewById(R.id.autocomplete);
            checkboxRow = itemView.findViewById(R.id.checkbox_row);
            radioRow = itemView.findViewById(R.id.radio_row);
            flag = itemView.findViewById(R.id.flag);
            viewAll = itemView.findViewById(R.id.view_all);
            specsHolder = itemView.findViewById(R.id.top_specs_holder);

            if (jumpTo != null) {
                jumpTo.setOnClickListener(jumpToListener);
            }
            if (viewAll != null) {
                viewAll.setOnClickListener(viewAllListener);
            }
            if (autoComplete != null) {
                autoComplete.setOnClickListener(autoCompleteListener);
            }

            if (oneStar != null) {
                oneStar.setOnClickListener(additionalListener);
            }

            if (delete != null) {
                delete.setOnClickListener(deleteListener);
            }

            if (saveForLater != null) {
                saveForLater.setOnClickListener(saveForLaterListener);
            }

            if (undo != null) {
                undo.setOnClickListener(undoListener);
            }
            if (clear != null) {
                clear.setOnClickListener(clearListener);
            }
            if (edit != null) {
                edit.setOnClickListener(editListener);
            }
            if (checkboxRow != null) {
                checkboxRow.onCheckBoxRowClicked(checkboxRowListener);
            }
            if (radioRow != null) {
                radioRow.onRadioRowClicked(radioRowListener);
            }
            // The radio adapter container and the item container share this holder's onClick, so
            // an override must inspect its argument to tell the two apart.
            if (radioAdapterContainer != null) {
                radioAdapterContainer.setOnClickListener(this);
            }
            // The item-wide click is attached only when a text or image view exists; a layout with
            // a container but neither of those gets no item click. When text is present,
            // getContainer cannot return null, because it yields either the container or the
            // text's parent.
            if (text != null) {
                getContainer().setOnClickListener(this);
            } else if (image != null) {
                getContainer().setOnClickListener(this);
            }

        }

        /**
         * Picks the clickable area in priority order: the explicit container, then the text view's
         * parent, then the image view's parent, otherwise null. For example, a layout with an
         * image but no container and no text returns the image's parent.
         */
        public View getContainer() {
            if (container != null) {
                return container;
            } else if (text != null) {
                return (View) text.getParent();
            } else if (image != null) {
                return (View) image.getParent();
            }
            return null;
        }

        /**
         * Left empty so a subclass can react to item and radio-container clicks; without an
         * override those clicks are consumed silently.
         */
        @Override
        public void onClick(View v) {

        }

        /**
         * This and the hooks below are empty defaults, so a control whose hook is not overridden
         * still receives a listener but its clicks do nothing.
         */
        public void onJumpTo() {

        }

        public void onViewAll() {

        }


        public void onAutoComplete() {

        }

        public void onBonus() {
        }

        public void onSaveForLater() {
        }

        public void onUndo() {
        }

        public void onClear() {
        }

        public void onDelete() {
        }

        public void onEdit() {
        }

        /**
         * Called for any checkbox row click regardless of which row or its new state, because the
         * registered Action1 discards its argument.
         */
        public void onCheckBoxRowClicked() {

        }

        /**
         * Same contract as the checkbox hook, but for the radio row wired through
         * radioRowListener.
         */
        public void onRadioBoxRowClicked() {

        }
    }

}
