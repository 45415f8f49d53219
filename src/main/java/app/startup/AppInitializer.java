/*
 * Runs the startup components named in a metadata Bundle, each one after its dependencies, and
 * keeps one created object per component class. The shared instance is built once under LOCK.
 * discoverComponents fills discoveredComponents and walks it through initializeComponent.
 * initializeComponent caches results in initializedComponents and uses a per-walk set of
 * in-progress classes to detect cycles.
 */
package app.startup;

import ads_mobile_sdk.i4_2;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import com.fenbevik.minimal.calendar.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import androidx.startup.Initializer;

public final class AppInitializer {
    public static final Object LOCK = new Object();
    public static volatile AppInitializer instance;
    public final Context context;
    public final HashSet discoveredComponents;
    public final HashMap initializedComponents;

    public AppInitializer(Context context) {
        this.context = context.getApplicationContext();
        this.discoveredComponents = new HashSet();
        this.initializedComponents = new HashMap();
    }

    public static AppInitializer getInstance(Context context) {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    public final void discoverComponents(Bundle bundle) {
        String stringValue = context.getString(R.string.androidx_startup);
        if (bundle == null) {
            return;
        }
        try {
            HashSet hashSet = new HashSet();
            for (String str : bundle.keySet()) {
                // Only keys whose string value equals the resource string are treated as class
                // names; a class that is not an Initializer is skipped, and a missing class
                // surfaces as i4_2 wrapping ClassNotFoundException.
                if (stringValue.equals(bundle.getString(str, null))) {
                    Class<?> clsForName = Class.forName(str);
                    if (Initializer.class.isAssignableFrom(clsForName)) {
                        this.discoveredComponents.add(clsForName);
                    }
                }
            }
            Iterator it = this.discoveredComponents.iterator();
            while (it.hasNext()) {
                initializeComponent((Class) it.next(), hashSet);
            }
        } catch (ClassNotFoundException e) {
            throw new i4_2(e);
        }
    }

    public final Object initializeComponent(Class cls, HashSet hashSet) {
        boolean isTracing = androidx.tracing.Trace.isEnabled();
        try {
            if (isTracing) {
                Trace.beginSection(cls.getSimpleName());
            }
            // Cycle example: A depends on B and B depends on A. A enters the set, then B enters
            // it, then B asks for A, which is still in the set. When this is raised from a nested
            // dependency, it is caught below and rethrown wrapped in i4_2.
            if (hashSet.contains(cls)) {
                throw new IllegalStateException("Cannot initialize " + cls.getName() + ". Cycle detected.");
            }
            HashMap hashMap = this.initializedComponents;
            if (!hashMap.containsKey(cls)) {
                hashSet.add(cls);
                try {
                    // Needs a no-argument constructor; a failure here, in a dependency or in
                    // create is rethrown wrapped in i4_2.
                    Initializer component = (Initializer) cls.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
                    List listA = component.dependencies();
                    if (!listA.isEmpty()) {
                        for (Class cls2 : (List<Class>) listA) {
                            if (!hashMap.containsKey(cls2)) {
                                initializeComponent(cls2, hashSet);
                            }
                        }
                    }
                    Object objB = component.create(this.context);
                    // The class leaves the in-progress set only after create succeeds, and its
                    // result is cached so later requests return it without creating it again.
                    hashSet.remove(cls);
                    hashMap.put(cls, objB);
                    return objB;
                } catch (Throwable th) {
                    throw new i4_2(th);
                }
            }
            return hashMap.get(cls);
        } finally {
            Trace.endSection();
        }
    }
}
