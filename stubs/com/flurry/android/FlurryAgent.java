package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Flurry analytics agent, which can't be had here. It sends nothing anywhere:
 * it keeps the open session and writes each event to the log and to {@link #events}.
 */
public final class FlurryAgent {
    public static final List<String> events = new ArrayList<String>();
    private static Context session;

    private FlurryAgent() {
    }

    public static void onStartSession(Context context, String apiKey) {
        session = context;
    }

    public static void onEndSession(Context context) {
        if (session == context) {
            session = null;
        }
    }

    /**
     * Only logged and listed here, while the Flurry agent sends the event to its service.
     */
    public static void onEvent(String eventId, Map<String, String> parameters) {
        Log.i("FlurryAgent", eventId);
        events.add(eventId);
    }
}
