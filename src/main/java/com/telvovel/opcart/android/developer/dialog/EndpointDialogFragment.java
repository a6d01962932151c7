/*
 * Lets a developer type a new endpoint URL in a small rounded dialog and save it: tapping add runs
 * validation, then saves the trimmed text through the repository and, once the save emits,
 * publishes an event to onEndpointAdded subscribers and dismisses. Cancel only dismisses. On each
 * resume a one-shot layout listener resizes the dialog window to a capped width.
 */
package com.telvovel.opcart.android.developer.dialog;

import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvovel.opcart.android.R;
import com.telvovel.opcart.commons.domain.repository.OpEndpointRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.subjects.PublishSubject;

public class EndpointDialogFragment extends ProtectedDialogFragment {

    public static final String TAG = "EndpointDialogFragment";

    @BindView(R.id.et_endpoint)
    EditText endpointEditText;

    @Inject
    OpEndpointRepository endpointRepository;

    /**
     * A PublishSubject replays nothing, so only observers subscribed before the save emits see the
     * event.
     */
    private final PublishSubject<Void> onEndpointAddedSubject = PublishSubject.create();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.op_dialog_endpoint, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final GradientDrawable bg = new GradientDrawable();
        bg.setColor(getContext().getResources().getColor(R.color.op_color_white));
        // GradientDrawable takes the radius in pixels, so the corners are 8 px whatever the screen
        // density.
        bg.setCornerRadius(8f);
        view.setBackground(bg);
    }

    @Override
    public void onResume() {
        super.onResume();
        ensurePreferredSize();
    }

    @OnClick(R.id.btn_add)
    void onOkClick() {
        if (validate()) {
            // The event and the dismissal run in the result callback given to subscribe, so they
            // happen only after the repository's save emits; the emitted list itself is ignored.
            subscribe(endpointRepository.save(endpointEditText.getText().toString().trim()), list -> {
                onEndpointAddedSubject.onNext(null);
                dismiss();
            });
        }
    }

    @OnClick(R.id.btn_cancel)
    void onCancelClick() {
        dismiss();
    }

    private boolean validate() {
        final String endpoint = endpointEditText.getText().toString();
        if (endpoint.isEmpty()) {
            final Toast toast = Toast.makeText(getContext(), "Unable to save empty text", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return false;
        }

        if (!endpoint.startsWith("https://")) {
            final Toast toast = Toast.makeText(getContext(), "Endpoint must start with https://", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return false;
        }

        if (!endpoint.endsWith("/")) {
            final Toast toast = Toast.makeText(getContext(), "Endpoint must end with /", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return false;
        }

        return true;
    }

    public Observable<Void> onEndpointAdded() {
        return onEndpointAddedSubject.asObservable();
    }

    /**
     * Width is 400dp in pixels, capped at screen width minus 100 px: on a 1080 px screen at
     * density 3.0, 400dp is 1200 px, so the width is min(980, 1200) = 980. Height stays
     * WRAP_CONTENT, which rect.height() returns unchanged because top is 0.
     */
    public Rect dialogPreferredSize() {
        Rect rect = new Rect(0, 0, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

        if (getDialog().getWindow() != null) {
            final int maxWidthPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 400, getResources().getDisplayMetrics());
            final int actualMaxWidthPx = Math.min(getResources().getDisplayMetrics().widthPixels - 100, maxWidthPx);
            rect = new Rect(0, 0, actualMaxWidthPx, WindowManager.LayoutParams.WRAP_CONTENT);
        }

        return rect;
    }

    private void ensurePreferredSize() {
        if (getView() == null) {
            return;
        }

        getView().getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // If the dialog or its window is missing, the listener stays registered
                        // and retries on the next layout pass; it removes itself only after a
                        // successful resize.
                        if (getDialog() == null || getDialog().getWindow() == null) return;
                        final Rect rect = dialogPreferredSize();
                        getDialog().getWindow().setLayout(rect.width(), rect.height());
                        getView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
        );
    }
}
