// Stand-in for Firebase Cloud Messaging's component registrar: its factory hands out the stand-in FirebaseMessaging.
package com.google.firebase.messaging;

import config.ConfigArray;
import config.ConfigObject;

public final class FirebaseMessagingRegistrar {
    private FirebaseMessagingRegistrar() {
    }

    /** The messaging component, built for the container (the transport dependency is not needed). */
    public static FirebaseMessaging a(ConfigArray transportFactory, ConfigObject container) {
        return FirebaseMessaging.getInstance();
    }
}
