package com.google.firebase.crashlytics;

import android.util.Log;

/**
 * A small stand-in for Firebase Crashlytics, which Maven Central does not serve. It has only the
 * members the app calls and sends nothing anywhere: a recorded exception is written to the log.
 */
public class FirebaseCrashlytics {

    private static final String TAG = "FirebaseCrashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    /**
     * Unlike Crashlytics, this never needs an initialized default FirebaseApp.
     */
    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        Log.w(TAG, "non-fatal exception", throwable);
    }
}
