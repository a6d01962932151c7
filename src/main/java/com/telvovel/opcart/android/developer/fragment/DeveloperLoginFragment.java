/*
 * Gates the developer tools behind a password: when an editor action fires on the password field,
 * the text is MD5-hashed through the injected Encryption and compared with a stored hash. A match
 * hides the keyboard and emits true to onAccessGranted subscribers; a mismatch clears the field
 * and plays a shake animation.
 */
package com.telvovel.opcart.android.developer.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.BindView;

import com.telvovel.opcart.android.R;
import com.telvovel.opcart.commons.encrypt.Encryption;

import javax.inject.Inject;

import rx.Observable;
import rx.subjects.PublishSubject;

public class DeveloperLoginFragment extends ProtectedFragment {

    public static final String TAG = "DeveloperLoginFragment";

    private static final String PASSWORD_HASH = "2b8fcc629e577654a308071fc17d3ab2";

    private final PublishSubject<Boolean> onAccessGrantedSubject = PublishSubject.create();

    @Inject
    Encryption encryption;

    @BindView(R.id.tv_password)
    EditText password;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.op_fragment_developer_login, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // login runs for every editor action, but the event is reported as consumed only for
        // IME_ACTION_GO, so other actions also get their default handling.
        password.setOnEditorActionListener((v, actionId, event) -> {
            login();
            return actionId == EditorInfo.IME_ACTION_GO;
        });
    }

    private void login() {
        if (!validate()) {
            password.setText("");
            password.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake));
            return;
        }

        hideKeyboard();
        // Only true is ever sent; a failed attempt emits nothing, so subscribers never see a wrong
        // password.
        onAccessGrantedSubject.onNext(true);
    }

    private void hideKeyboard() {
        if (getActivity() == null) {
            return;
        }
        if (getActivity().getCurrentFocus() != null) {
            InputMethodManager imm =
                    (InputMethodManager) getActivity().getSystemService(
                            Activity.INPUT_METHOD_SERVICE);
            // The keyboard is closed against the window token of whichever view has focus; with no
            // focused view, nothing is done.
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        }
    }

    private boolean validate() {
        return password.getText() != null && encryption.md5(password.getText().toString()).equals(PASSWORD_HASH);
    }

    public Observable<Boolean> onAccessGranted() {
        return onAccessGrantedSubject.asObservable();
    }
}
