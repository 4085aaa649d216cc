// Stand-in for Firebase Cloud Messaging's token store (shrunk name): the stand-in keeps its token in FirebaseMessaging's preferences, so the store holds nothing.
package com.google.firebase.messaging;

public final class a_2 {
}
