/*
 * Application subclass that stores itself in a static field during onCreate and lazily creates one
 * Volley RequestQueue. Every request added through it shares that queue and is tagged with the
 * class's simple name.
 */
package com.quavenor.bolum.belle_sebastien.application;

import android.content.Context;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import com.android.volley.toolbox.Volley;

import androidx.multidex.MultiDexApplication;

public final class MainApplication extends MultiDexApplication {

    public static final Companion companion = new Companion(null);

    private static final String TAG;
    private RequestQueue requestQueue;

    @Override
    protected void attachBaseContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "base");
        super.attachBaseContext(context);
        // Runs in attachBaseContext, which comes before onCreate.
        androidx.multidex.MultiDex.install(this);
    }

    public static final MainApplication getInstance() {

        // Returns null until onCreate has run.
        return instance;
    }

    private static MainApplication instance;

    private RequestQueue getRequestQueue() {
        // The queue is created on first use and then reused for every later request.
        if(requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        Intrinsics.checkNotNull(requestQueue);
        return requestQueue;
    }

    public final <T> void addToRequestQueue(Request<T> req) {
        Intrinsics.checkNotNullParameter(req, "req");
        // One shared tag lets Volley's tag-based cancel match every request added here.
        req.setTag(TAG);
        getRequestQueue().add(req);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    static {
        String str = MainApplication.class.getSimpleName();
        Intrinsics.checkNotNullExpressionValue(str, "MainApplication::class.java.simpleName");
        TAG = str;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Synchronizes on the Companion object but only delegates to the static getter.
         */
        public final synchronized MainApplication getInstance() {
            return MainApplication.getInstance();
        }
    }
}
