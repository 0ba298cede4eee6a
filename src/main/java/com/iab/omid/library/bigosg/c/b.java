/*
 * Tracks whether the screen is off and reports the foreground state. The shared instance comes
 * from a(), and its context field a must be set before b() registers a receiver for screen-off,
 * screen-on and user-present broadcasts. b() then sets c and pushes the current state once. After
 * that, each change of d makes d() send a "setState" value for every entry in
 * com.iab.omid.library.bigosg.c.a.a().a whose c.a reference is not null, and then the listener in
 * e gets c().
 */
package com.iab.omid.library.bigosg.c;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.iab.omid.library.bigosg.b.l;

import java.util.Collections;

public final class b {
    @SuppressLint("StaticFieldLeak")
    private static b f = new b();
    public Context a;
    public BroadcastReceiver b;
    public boolean c;
    public boolean d;
    public a e;

    private b() {
    }

    public static b a() {
        return f;
    }

    public final void b() {
        b = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // screen off counts as background, screen on or unlock as foreground
                boolean screenOff = "android.intent.action.SCREEN_OFF".equals(intent.getAction());
                // Only a change acts: screen-on followed by user-present sends nothing for the
                // second broadcast, since both leave d false.
                if (d != screenOff) {
                    d = screenOff;
                    if (c) {
                        d();
                        a listener = e;
                        if (listener != null) {
                            listener.a(c());
                        }
                    }
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.SCREEN_OFF");
        intentFilter.addAction("android.intent.action.SCREEN_ON");
        intentFilter.addAction("android.intent.action.USER_PRESENT");
        a.registerReceiver(b, intentFilter);
        c = true;
        d();
    }

    final void d() {
        // z is true when the screen is on, which maps to "foregrounded".
        boolean z = !d;
        for (l entry : Collections.unmodifiableCollection(com.iab.omid.library.bigosg.c.a.a().a)) {
            if (entry.c.a.get() != null) {
                com.iab.omid.library.bigosg.c.e.a().a(entry.c.c(), "setState", z ? "foregrounded" : "backgrounded");
            }
        }
    }

    public final boolean c() {
        return !d;
    }

    public interface a {
        void a(boolean z);
    }
}
