/*
 * Holds the rows of an order-import list and shows them with VariantViewHolder rows; each row is
 * an order number with a check state, a post code and error flags. Callers add order numbers, then
 * read the checked number-to-post-code map from getOrders. They report results with
 * highlightUnimported, hasEmptyPostalCode or highlightAllCheckedFields, each of which sets flags
 * on ImportItem objects and redraws the list. setItem reads those flags back when a row is bound.
 * Rows find their item by the order-number text shown on the check box, so order numbers act as
 * keys.
 */
package com.telvovel.mobileapp.account.orders.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import com.app.telvovel.R;
import com.app.telvovel.views.textviews.AwesomeEditView;
import com.telvovel.opcart.android.base.adapter.BaseAdapter;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ImportOrdersAdapter extends BaseAdapter<ImportOrdersAdapter.ImportItem, BaseAdapter.ViewHolder> {
    private final Context mContext;
    /**
     * Once highlightUnimported sets this, it stays true. Every later bind of an item not marked
     * imported then shows the verify error ahead of any post-code error.
     */
    private boolean mHighlightUnimported = false;

    public class ImportItem {
        public boolean checked;
        public boolean imported;
        public String postCode;
        public String orderNumber;
        public boolean showError;
    }

    public ImportOrdersAdapter(Context context) {
        super(new LinkedList<>());

        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VariantViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.import_orders_row, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseAdapter.ViewHolder holder, int position) {
        VariantViewHolder viewHolder = ((VariantViewHolder) holder);

        viewHolder.setItem(get(position));
    }

    public Context getContext() {
        return mContext;
    }

    public void add(String orderNumber) {
        ImportItem item = new ImportItem();

        item.orderNumber = orderNumber;
        // New rows start checked, so getOrders includes them until the user unchecks them.
        item.checked = true;

        getItems().add(item);

        notifyDataSetChanged();
    }

    /**
     * Keys are order numbers. If two checked items share a number, the later item's post code
     * wins. Values may be null when no post code was typed.
     */
    public Map<String, String> getOrders() {
        Map<String, String> orders = new HashMap<>();

        for (ImportItem item : getItems()) {
            if (item.checked) {
                orders.put(item.orderNumber, item.postCode);
            }
        }

        return orders;
    }

    /**
     * Marks the items whose number appears in importedList. The rest keep imported false and show
     * the verify error when next bound. A null list still sets the highlight flag.
     */
    public void highlightUnimported(List<String> importedList) {
        if (importedList != null && getItemCount() > 0) {
            for (String importedOrder : importedList) {
                for (ImportItem item : getItems()) {
                    if (item.orderNumber.equals(importedOrder)) {
                        item.imported = true;
                    }
                }
            }
        }

        mHighlightUnimported = true;

        notifyDataSetChanged();
    }

    /**
     * Linear search that returns the first item with this number, or null when none matches.
     */
    public ImportItem getItem(String orderNumber) {
        if (getItemCount() > 0) {
            for (ImportItem item : getItems()) {
                if (item.orderNumber.equals(orderNumber)) {
                    return item;
                }
            }
        }

        return null;
    }

    /**
     * Flags each checked item whose post code is null or empty, so its next bind shows the zip
     * prompt. Returns true if any such item was found.
     */
    public boolean hasEmptyPostalCode() {
        boolean hasEmpty = false;

        for (ImportItem item : getItems()) {
            if (item.checked && TextUtils.isEmpty(item.postCode)) {
                item.showError = true;
                hasEmpty = true;
            }
        }

        if (hasEmpty) {
            notifyDataSetChanged();
        }

        return hasEmpty;
    }

    public void highlightAllCheckedFields() {
        for (ImportItem item : getItems()) {
            if (item.checked) {
                item.showError = true;
            }
        }

        notifyDataSetChanged();
    }

    public void removeImportedOrders() {
        // Walks from the end so that removing index i does not shift the indices still to be
        // visited.
        for (int i = getItems().size() - 1; i >= 0; i--) {
            if (get(i).imported) {
                getItems().remove(i);
            }
        }

        notifyDataSetChanged();
    }

    class VariantViewHolder extends ViewHolder {
        @BindView(R.id.check_box)
        CheckBox mCheckBox;
        @BindView(R.id.ev_post_code)
        AwesomeEditView mPostCode;

        public VariantViewHolder(View itemView) {
            super(itemView);

            mPostCode.setFocusHackEnabled(true);

            // Each text change is copied into the item whose number the check box currently shows,
            // found through getItem.
            mPostCode.addTextListener(text -> {
                String orderNumber = mCheckBox.getText().toString();

                ImportItem item = getItem(orderNumber);

                item.postCode = text;
            });
        }

        @OnCheckedChanged(R.id.check_box)
        void checked(CompoundButton buttonView, boolean isChecked) {
            String orderNumber = buttonView.getText().toString();

            ImportItem item = getItem(orderNumber);

            if (item != null) {
                item.checked = isChecked;
            }
        }

        public void showImportError() {
            if (mCheckBox.isChecked()) {
                mPostCode.showCustomError(mContext.getString(R.string.could_not_verify));
            }
        }

        public void setItem(ImportItem item) {
            mCheckBox.setText(item.orderNumber);

            mCheckBox.setChecked(item.checked);

            mPostCode.setText(item.postCode != null ? item.postCode : "");

            // showError is one-shot: it is cleared once shown, so a later rebind repeats the error
            // only if a check sets the flag again.
            if (mHighlightUnimported && !item.imported) {
                showImportError();
            } else if (item.showError && TextUtils.isEmpty(item.postCode)) {
                mPostCode.showCustomError(mContext.getString(R.string.input_zip));

                item.showError = false;
            } else if (item.showError) {
                mPostCode.showErrorWithoutMessage();

                item.showError = false;
            }
        }
    }
}
