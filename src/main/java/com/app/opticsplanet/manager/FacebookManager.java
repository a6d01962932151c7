/*
 * Runs the Facebook sign-in flows for one activity. A prepare method registers a fresh login
 * callback, and the host activity forwards its results through onActivityResult. A successful
 * login stores the access token and either asks the customer repository to log in or opens the
 * link-accounts popup. Server response codes then choose the next step: a password-registration
 * popup, the link popup, or a current-password prompt that retries the link. The token, the
 * bind-order flag and the listener are fields shared by every step, and most outcomes end as a
 * true or false call to the listener if one is set.
 */
package com.app.opticsplanet.manager;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.app.telvovel.R;
import com.app.opticsplanet.views.messages.DialogMessage;
import com.app.telvovel.views.textviews.AwesomeEditView;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.telvovel.mobileapp.internal.activity.OpBaseActivityKt;
import com.telvovel.mobileapp.internal.activity.OpProgressActivity;
import com.telvovel.opcart.android.base.activity.BaseActivity;
import com.telvovel.opcart.android.base.activity.BaseActivityKt;
import com.telvovel.opcart.android.base.activity.ProgressActivity;
import com.telvovel.opcart.android.base.di.qualifier.ActivityContext;
import com.telvovel.opcart.commons.domain.datastore.sharedprefs.SharedPrefsDataStore;
import com.telvovel.opcart.commons.domain.repository.OpAnalyticsRepository;
import com.telvovel.opcart.commons.domain.repository.OpCustomerRepository;

import javax.inject.Inject;

import rx.functions.Action0;

public class FacebookManager {

	/**
	 * The injector fills these fields after the constructor runs. The login callbacks and
	 * repository requests below read them, so the prepare methods need a fully injected instance.
	 */
	@Inject
	OpCustomerRepository customerRepository;

	@Inject
	OpAnalyticsRepository analyticsRepository;

	@Inject
	SharedPrefsDataStore sharedPrefsDataStore;

	private final BaseActivity mActivity;

	/**
	 * A new one is created by each prepare call. It stays null until the first call, so
	 * onActivityResult ignores results that arrive before any flow was prepared.
	 */
	private CallbackManager mCallbackManager;

	private OnFacebookListener mOnFacebookListener;

	/**
	 * This is set either by setAccessToken or by a successful login callback. Every repository
	 * request below sends it unchanged.
	 */
	private String mAccessToken;

	/**
	 * It is passed, never changed here, as the last argument of each loginFacebook request.
	 */
	private boolean mBindOrder;

	@Inject
	FacebookManager(@ActivityContext Context activity) {
		// The cast means the injected activity context has to be a BaseActivity, or construction
		// fails with a ClassCastException.
		this.mActivity = (BaseActivity) activity;
	}

	/**
	 * The host activity must forward its results here so that the Facebook SDK can deliver the
	 * login outcome to the callback registered by the last prepare call.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (mCallbackManager != null) {
			mCallbackManager.onActivityResult(requestCode, resultCode, data);
		}
	}

	public void setAccessToken(String token) {
		this.mAccessToken = token;
	}

	public void setOnFacebookListener(OnFacebookListener listener) {
		mOnFacebookListener = listener;
	}

	public OnFacebookListener getOnFacebookListener() {
		return mOnFacebookListener;
	}

	public boolean getBindOrder() {
		return mBindOrder;
	}

	public void setBindOrder(boolean mBindOrder) {
		this.mBindOrder = mBindOrder;
	}

	public void prepareLoginRegisterFacebook() {
		// LoginManager is a process-wide singleton. Unregistering the previous manager stops a
		// callback from an earlier prepare call, of either kind, from also firing on the next
		// login.
		if (mCallbackManager != null) {
			LoginManager.getInstance().unregisterCallback(mCallbackManager);
		}
		mCallbackManager = CallbackManager.Factory.create();

		LoginManager.getInstance().registerCallback(mCallbackManager,
				new FacebookCallback<LoginResult>() {
					@Override
					public void onSuccess(LoginResult loginResult) {
						analyticsRepository.sendGoogleAnalyticsEvent("Login",
								"Facebook login", "Successful");
						// The token is kept in the shared field because onTokenFromFb, the link
						// popup and the password retry all read it from there rather than taking
						// it as an argument.
						mAccessToken = loginResult
								.getAccessToken().getToken();

						if (mActivity instanceof ProgressActivity) {
							((ProgressActivity) mActivity).setActivityInForeground();
						}
						onTokenFromFb();
					}

					@Override
					public void onCancel() {
						analyticsRepository.sendGoogleAnalyticsEvent("Login",
								"Facebook login", "Cancelled");

						if (mActivity instanceof ProgressActivity) {
							((ProgressActivity) mActivity).setActivityInForeground();
						}

						// A cancelled login makes no request and reports false straight away.
						if (mOnFacebookListener != null) {
							mOnFacebookListener.onFacebook(false);
						}
					}

					@Override
					public void onError(FacebookException error) {
						analyticsRepository.sendGoogleAnalyticsEvent("Login",
								"Facebook login", "Failed", error);

						// ProgressActivity hosts route the error through
						// OpProgressActivity.handleError, so they are cast to that type as well.
						// Other hosts show the error through the activity's own showError.
						if (mActivity instanceof ProgressActivity) {
							((ProgressActivity) mActivity).setActivityInForeground();

							((OpProgressActivity) mActivity)
									.handleError(new Throwable(error.getMessage()));
						} else {
							mActivity.showError(new Throwable(error.getMessage()));
						}
						if (mOnFacebookListener != null) {
							mOnFacebookListener.onFacebook(false);
						}
					}
				});
	}

	/**
	 * The callbacks match prepareLoginRegisterFacebook, except that success opens the link popup
	 * directly. The login request and its 200/201/202 choice are skipped.
	 */
	public void prepareLinkFacebook() {
		if (mCallbackManager != null) {
			LoginManager.getInstance().unregisterCallback(mCallbackManager);
		}
		mCallbackManager = CallbackManager.Factory.create();

		LoginManager.getInstance().registerCallback(mCallbackManager,
				new FacebookCallback<LoginResult>() {
					@Override
					public void onSuccess(LoginResult loginResult) {
						analyticsRepository.sendGoogleAnalyticsEvent("Login",
								"Facebook login", "Successful");
						mAccessToken = loginResult
								.getAccessToken().getToken();

						if (mActivity instanceof ProgressActivity) {
							((ProgressActivity) mActivity).setActivityInForeground();
						}

						linkAccounts();
					}

					@Override
					public void onCancel() {
						analyticsRepository.sendGoogleAnalyticsEvent("Login",
								"Facebook login", "Cancelled");

						if (mActivity instanceof ProgressActivity) {
							((ProgressActivity) mActivity).setActivityInForeground();
						}

						if (mOnFacebookListener != null) {
							mOnFacebookListener.onFacebook(false);
						}
					}

					@Override
					public void onError(FacebookException error) {
						analyticsRepository.sendGoogleAnalyticsEvent("Login",
								"Facebook login", "Failed", error);

						if (mActivity instanceof ProgressActivity) {
							((ProgressActivity) mActivity).setActivityInForeground();

							((OpProgressActivity) mActivity)
									.handleError(new Throwable(error.getMessage()));
						}

						if (mOnFacebookListener != null) {
							mOnFacebookListener.onFacebook(false);
						}
					}
				});
	}

	// Response codes: 200 logged in, 201 registration needed, 202 account linking needed
	private void onTokenFromFb() {
		// Both branches send the same request. A ProgressActivity hands the observable to its
		// execute helper. A BaseActivityKt subscribes directly and hides the loading indicator
		// through OpBaseActivityKt once the stream completes. Request errors go to the activity's
		// showError, not to the listener.
		if (mActivity instanceof ProgressActivity) {
			((ProgressActivity) mActivity).execute(
					customerRepository.loginFacebook(
							mAccessToken, false, true, mBindOrder),
					response -> {
						// For example, code 201 logs the registration event and opens the password
						// popup, code 202 opens the link popup, and any code without a case, such
						// as 400, reports false.
						switch (response.getCode()) {
							case 200:
								if (mOnFacebookListener != null) {
									mOnFacebookListener.onFacebook(true);
								}
								break;
							case 201:
								analyticsRepository.sendGoogleAnalyticsEvent("Registration",
										"Completed", "Using facebook");
								registerInWebsite();
								break;
							case 202:
								analyticsRepository.sendGoogleAnalyticsEvent("Registration",
										"Completed", "Facebook account linking");
								linkAccounts();
								break;
							default:
								if (mOnFacebookListener != null) {
									mOnFacebookListener.onFacebook(false);
								}
						}
					}, mActivity::showError);

		} else if (mActivity instanceof BaseActivityKt) {
			customerRepository.loginFacebook(
					mAccessToken, false, true, mBindOrder)
					.doOnCompleted(() -> ((OpBaseActivityKt) mActivity).showLoading(false))
					.subscribe(response -> {
						switch (response.getCode()) {
							case 200:
								if (mOnFacebookListener != null) {
									mOnFacebookListener.onFacebook(true);
								}
								break;
							case 201:
								analyticsRepository.sendGoogleAnalyticsEvent("Registration",
										"Completed", "Using facebook");
								registerInWebsite();
								break;
							case 202:
								analyticsRepository.sendGoogleAnalyticsEvent("Registration",
										"Completed", "Facebook account linking");
								linkAccounts();
								break;
							default:
								if (mOnFacebookListener != null) {
									mOnFacebookListener.onFacebook(false);
								}
						}
					}, mActivity::showError);
		}
	}

	/**
	 * The popup layout is inflated without a parent and shown through DialogMessage. The
	 * create-account click validates the input and then sends the registration. Only a successful
	 * registration closes the popup and shows a success message.
	 */
	private void registerInWebsite() {
		View view = LayoutInflater.from(mActivity).inflate(R.layout.register_layout_for_facebook, null);

		AwesomeEditView repeatPassword = view.findViewById(R.id.password_repeat);

		AwesomeEditView password = view.findViewById(R.id.password);

		DialogMessage dialogMessage = new DialogMessage();

		View createAccount = view.findViewById(R.id.create_account);

		createAccount.setOnClickListener(view1 -> {
			// The first field is checked for validity before the two fields are compared. A
			// mismatch message therefore appears only once the first password passes its own
			// check.
			if (!password.isValid()) {
				password.showError();
			} else if (!password.toString().equals(repeatPassword.toString())) {
				repeatPassword.showCustomError(mActivity.getString(R.string.not_equal_pass));
			} else {
				// Both values are sent to the server. A non-200 reply reports false but leaves
				// this popup open, so the user can press the button again, and the listener may
				// later receive true.
				register(mAccessToken, password.toString(),
						repeatPassword.toString(), () -> {
							dialogMessage.dismissPopUpWithCustomLayout();
							dialogMessage.showSuccess(mActivity, mActivity.getString(R.string.success));
						});
			}
		});

		dialogMessage.showPopUpWithCustomLayout(view);
	}

	/**
	 * onSuccess runs only on 200, when the listener gets true. Any other code gives the listener
	 * false.
	 */
	private void register(String token, String password, String passwordRepeat, Action0 onSuccess) {
		if (mActivity instanceof ProgressActivity) {
			((ProgressActivity) mActivity).execute(
					customerRepository.registerWithFacebook(
							token, password, passwordRepeat, false), response -> {
						// The success action runs after the listener is told true. Here it closes
						// the popup before the success message is shown.
						if (response.getCode() == 200) {
							if (mOnFacebookListener != null) {
								mOnFacebookListener.onFacebook(true);
							}
							onSuccess.call();
						} else if (mOnFacebookListener != null) {
							mOnFacebookListener.onFacebook(false);
						}
					});
		} else if (mActivity instanceof BaseActivityKt) {
			customerRepository
					.registerWithFacebook(token, password, passwordRepeat, false)
					.doOnCompleted(() -> ((OpBaseActivityKt) mActivity).showLoading(false))
					.subscribe(response -> {
						if (response.getCode() == 200) {
							if (mOnFacebookListener != null) {
								mOnFacebookListener.onFacebook(true);
							}
							onSuccess.call();
						} else if (mOnFacebookListener != null) {
							mOnFacebookListener.onFacebook(false);
						}
					}, mActivity::showError);
		}
	}

	/**
	 * The link popup offers two exits and one action. Both dismiss handlers given to the popup,
	 * and the close cross, report false. The link button takes one of two routes, depending on
	 * whether the customer is already logged in to the app.
	 */
	private void linkAccounts() {
		View rootView = LayoutInflater.from(mActivity).inflate(R.layout.link_fb_with_op_layout, null);

		View linkView = rootView.findViewById(R.id.link);

		DialogMessage linkDialog = new DialogMessage();

		linkDialog.showPopUpWithCustomLayout(rootView,
				dialog -> {
					dialog.dismiss();

					if (mOnFacebookListener != null) {
						mOnFacebookListener.onFacebook(false);
					}
				},
				dialog -> {
					dialog.dismiss();

					if (mOnFacebookListener != null) {
						mOnFacebookListener.onFacebook(false);
					}
				});

		// A logged-in customer links directly. Otherwise the login request is sent again,
		// differing from onTokenFromFb only in its second argument, true here. Code 202 then asks
		// for the current password, and 200 counts as success.
		linkView.setOnClickListener(v -> {
			if (mActivity.isCustomerLoggedIn()) {
				link(linkDialog);
			} else {
				if (mActivity instanceof ProgressActivity) {
					((ProgressActivity) mActivity).execute(
							customerRepository.loginFacebook(mAccessToken, true, true, mBindOrder),
							response -> {
								switch (response.getCode()) {

									case 202:
										showPassDialog();
										break;
									// In the ProgressActivity branch a 200 also shows a success
									// message through OpProgressActivity. The BaseActivityKt
									// branch at 375 only notifies the listener.
									case 200:
										((OpProgressActivity) mActivity).showSuccess(null);

										if (mOnFacebookListener != null) {
											mOnFacebookListener.onFacebook(true);
										}
										break;
									default:
										if (mOnFacebookListener != null) {
											mOnFacebookListener.onFacebook(false);
										}
								}
							});
				} else if (mActivity instanceof BaseActivityKt) {
					customerRepository
							.loginFacebook(mAccessToken, true, true, mBindOrder)
							.doOnCompleted(() -> ((OpBaseActivityKt) mActivity).showLoading(false))
							.subscribe(response -> {
								switch (response.getCode()) {

									case 202:
										showPassDialog();
										break;
									case 200:

										if (mOnFacebookListener != null) {
											mOnFacebookListener.onFacebook(true);
										}
										break;
									default:
										if (mOnFacebookListener != null) {
											mOnFacebookListener.onFacebook(false);
										}
								}
							}, mActivity::showError);
				}
			}
		});

		View closeCross = rootView.findViewById(R.id.close_cross);

		closeCross.setOnClickListener(v -> {
			linkDialog.dismissPopUpWithCustomLayout();
			if (mOnFacebookListener != null) {
				mOnFacebookListener.onFacebook(false);
			}
		});
	}

	/**
	 * The first link attempt sends false and an empty password. Code 200 closes the popup passed
	 * in and reports true. Code 202 keeps the popup open and asks for the current password, which
	 * showPassDialog then sends with the flag set to true.
	 */
	private void link(DialogMessage toDismiss) {
		if (mActivity instanceof ProgressActivity) {
			((ProgressActivity) mActivity).execute(
					customerRepository.linkFacebook(mAccessToken, false, ""),
					response -> {
						switch (response.getCode()) {
							// Only the ProgressActivity branch shows a success message after
							// closing the popup. Both branches then report true.
							case 200:
								toDismiss.dismissPopUpWithCustomLayout();
								((OpProgressActivity) mActivity).showSuccess(null);

								if (mOnFacebookListener != null) {
									mOnFacebookListener.onFacebook(true);
								}
								break;
							case 202:
								showPassDialog();
								break;
							default:
						}
					});
		} else if (mActivity instanceof BaseActivityKt) {
			customerRepository
					.linkFacebook(mAccessToken, false, "")
					.doOnCompleted(() -> ((OpBaseActivityKt) mActivity).showLoading(false))
					.subscribe(response -> {
						switch (response.getCode()) {
							case 200:
								toDismiss.dismissPopUpWithCustomLayout();

								if (mOnFacebookListener != null) {
									mOnFacebookListener.onFacebook(true);
								}
								break;
							case 202:
								showPassDialog();
								break;
							default:
						}
					}, mActivity::showError);
		}
	}

	/**
	 * Retries linking with the password the user entered. Only code 200 counts as success.
	 */
	private void showPassDialog() {
		// The entered password goes to linkFacebook with the flag set to true. Cancelling the
		// prompt reports false. The shared-preferences store is handed to the dialog helper
		// together with the listener.
		DialogMessage.showCurrentPasswordDialog(mActivity, new DialogMessage.OnPasswordEnteredListener() {
			@Override
			public void onPasswordEntered(String password) {
				if (mActivity instanceof ProgressActivity) {
					((ProgressActivity) mActivity).execute(
							customerRepository.linkFacebook(mAccessToken, true, password),
							response -> {
								if (response.getCode() == 200) {
									((OpProgressActivity) mActivity).showSuccess(null);

									if (mOnFacebookListener != null) {
										mOnFacebookListener.onFacebook(true);
									}
								} else if (mOnFacebookListener != null) {
									mOnFacebookListener.onFacebook(false);
								}
							});
				} else if (mActivity instanceof BaseActivityKt) {
					customerRepository
							.linkFacebook(mAccessToken, true, password)
							.subscribe(response -> {
								if (mOnFacebookListener != null) {
									// The BaseActivityKt branch turns the code straight into the
									// listener's argument. For example, 200 gives true, and 202 or
									// any other code gives false. Unlike the ProgressActivity
									// branch, it shows no success message.
									mOnFacebookListener.onFacebook(response.getCode() == 200);
								}
							}, mActivity::showError);
				}
			}

			@Override
			public void onCancel() {
				if (mOnFacebookListener != null) {
					mOnFacebookListener.onFacebook(false);
				}
			}
		}, sharedPrefsDataStore);
	}

	/**
	 * Callers implement this to learn how a flow ended. One flow can call it more than once: a
	 * failed registration reports false while the password popup stays open, and a later attempt
	 * can report true.
	 */
	public interface OnFacebookListener {
		void onFacebook(boolean successfully);
	}
}
