package com.telvovel.mobileapp.account.communication.preferences.child.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import butterknife.ButterKnife;

import com.telvovel.opcart.commons.domain.model.customer.communication.preference.widget.Widget;

/**
 * Base for preference widget views: it inflates one layout, binds the annotated fields of the
 * subclass, and keeps the widget model that its listeners report.
 */
public abstract class CommunicationPreferenceWidgetView<T extends Widget> {
    private final Context mContext;
    private final T mWidget;
    private final ViewGroup mView;

    /**
     * Initializes a communication preference widget view.
     *
     * @param context the context
     * @param widget  the widget
     * @param layout  the layout to inflate as the root view
     */
    CommunicationPreferenceWidgetView(Context context, T widget, @LayoutRes int layout) {
        mContext = context;
        mWidget = widget;

        // With a null parent, layout params from the XML root are not applied; callers set them
        // when the view is attached.
        mView = (ViewGroup) LayoutInflater.from(getContext())
                .inflate(layout, null);

        // Binding happens in the super constructor, so subclass constructors can use their
        // @BindView fields as soon as super returns.
        bind();
    }

    /**
     * Getter for mContext.
     *
     * @return the context
     */
    public Context getContext() {
        return mContext;
    }

    /**
     * Retrieves the views root view.
     *
     * @return the root view
     */
    public ViewGroup getView() {
        return mView;
    }

    /**
     * Gets the id of the widget view.
     *
     * @return the id
     */
    public int getId() {
        // Returns the id of the inflated root, which stays View.NO_ID unless the layout sets one.
        return getView().getId();
    }

    /**
     * Retrieves the view widget model.
     *
     * @return the widget
     */
    public T getWidget() {
        return mWidget;
    }

    /**
     * Bind the child views.
     */
    private void bind() {
        ButterKnife.bind(this, mView);
    }

    /**
     * Defines a way to receive the state change events from the widget views.
     */
    public interface OnWidgetStateChangeListener<T> {

        void changed(T data);

    }
}
