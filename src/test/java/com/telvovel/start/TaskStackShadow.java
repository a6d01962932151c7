/*
 * A Robolectric shadow of Instrumentation, enabled by StartHost's @Config, that turns a
 * multi-activity start into a single start of the last intent. Robolectric then records that start
 * like any other. Only execStartActivitiesAsUser is replaced; everything else comes from
 * ShadowInstrumentation.
 */
package com.telvovel.start;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInstrumentation;

/**
 * Stands in for the device's activity manager where Robolectric has none: a task stack started
 * from a context (TaskStackBuilder.startActivities, as the app does for cart links from outside)
 * is recorded like single starts, so the start helper and the start command follow it to the cart.
 */
@Implements(Instrumentation.class)
public class TaskStackShadow extends ShadowInstrumentation {

    @Implementation
    protected int execStartActivitiesAsUser(Context who, IBinder contextThread, IBinder token, Activity target,
            Intent[] intents, Bundle options, int userId) {
        // As on a device, only the top of the stack starts now; the screens under it start when
        // the user goes back to them.
        execStartActivities(who, contextThread, token, target, new Intent[] {intents[intents.length - 1]}, options);
        // Returns 0 whatever the forwarded start did; an empty intents array would throw just
        // above.
        return 0;
    }
}
