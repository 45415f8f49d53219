package app.di;

import components.ComponentBinding;
import components.ProviderBinding;

import app.calendar.eventsheet.EventSheetBinder;

import holders.AppHolder;

import inject.FragmentInjector;

import maps.HolderMap;
import maps.TaggedHolder;

import markers.ComponentMarker;

import providers.MapProvider;

import app.calendar.passcode.PasscodeBinder;

import widget.WidgetBinder;

public final class FlagsModule implements dagger.hilt.internal.GeneratedComponent, dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, WidgetBinder, EventSheetBinder, PasscodeBinder, FragmentInjector, ComponentBinding, ProviderBinding, ComponentMarker {
    public final FlagsModule self;
    public final AppComponent component;
    public final SubComponent dependency;

    /**
     * Maps each listed class name to {@code true} and wraps that map together with this module's components.
     */
    public final AppHolder createFeatureFlags() {
        // The size given here equals the seventeen put calls below.
        TaggedHolder builder = HolderMap.create(17);
        // Every key maps to true, and each key is used exactly as written.
        builder.put("jm.p", true);
        builder.put("gm.m", true);
        builder.put("vm.b", true);
        builder.put("cm.l", true);
        builder.put("pm.r", true);
        builder.put("am.b0", true);
        builder.put("tm.h", true);
        builder.put("fm.t", true);
        builder.put("gm.f0", true);
        builder.put("dm.g", true);
        builder.put("sm.i", true);
        builder.put("um.j", true);
        builder.put("em.v", true);
        builder.put("hm.i", true);
        builder.put("im.k", true);
        builder.put("lm.g", true);
        builder.put("am.h0", true);
        HolderMap map = builder.buildResult(true);
        // The flag map is wrapped with a second holder built from this module's app component and
        // dependency.
        return new AppHolder(
            new MapProvider((HolderMap) map),
            new AppHolder(this.component, this.dependency, false, 15),
            false,
            14
        );
    }

    /** Hilt's fragment component builder: each fragment of the activity gets its ConfigBuilderModule. */
    @Override
    public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
        return new dagger.hilt.android.internal.builders.FragmentComponentBuilder() {
            @Override
            public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragment(androidx.fragment.app.Fragment fragment) {
                return this;
            }

            @Override
            public dagger.hilt.android.components.FragmentComponent build() {
                return new ConfigBuilderModule(component, dependency, FlagsModule.this);
            }
        };
    }

    public FlagsModule(AppComponent component, SubComponent dependency) {
        // self always refers to this same instance.
        this.self = this;
        this.component = component;
        this.dependency = dependency;
    }
}
