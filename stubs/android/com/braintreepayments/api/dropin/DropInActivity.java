/*
 * Stand-in for Braintree Drop-in's payment screen (Braintree payments are a service not rebuilt
 * here): no card form runs, so it ends at once as a buyer's cancel does (RESULT_CANCELED, no
 * DropInResult), and nothing is paid.
 */
package com.braintreepayments.api.dropin;

import android.app.Activity;
import android.os.Bundle;

public class DropInActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
