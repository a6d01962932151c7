/* Stand-in for the Facebook SDK's FacebookCallback: the result of a stand-in sign-in. */
package com.facebook;

public interface FacebookCallback<RESULT> {

    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
