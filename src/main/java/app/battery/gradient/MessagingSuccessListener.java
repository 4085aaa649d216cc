/*
 * Holds one untyped target that get reads as a cache type and onSuccess reads as the messaging
 * instance. On success, a non-null cloud message has its delivery logged, and then a follow-up
 * call is made on the messaging instance. A null result does nothing beyond the casts.
 */
package app.battery.gradient;

import com.google.android.gms.cloudmessaging.CloudMessage;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;

import common.Callback;

import io.bidmachine.protobuf.rendering.Rendering;

import messaging.DeliveryLogger;

public final class MessagingSuccessListener implements Callback, OnSuccessListener {

    public final Object target;

    public MessagingSuccessListener(Object target) {
        this.target = target;
    }

    @Override
    public Object get() {
        return "Unsupported CacheType - " + ((Rendering.CacheType) target).name();
    }

    @Override
    public void onSuccess(Object o) {
        FirebaseMessaging messaging = (FirebaseMessaging) target;
        CloudMessage cloudMessage = (CloudMessage) o;
        com.google.firebase.messaging.a_2 shared = FirebaseMessaging.m;
        // Dereferencing the instance here throws NullPointerException when target is null, even if
        // the message itself is null.
        messaging.getClass();
        if (cloudMessage != null) {
            DeliveryLogger.logDelivery(cloudMessage.f);
            messaging.f();
        }
    }
}
