/*
 * Holds the app and device details attached to crash reports, with hand-written equality, hashing
 * and text output instead of a data class. All three methods also read the OS release from
 * android.os.Build at call time instead of storing it, and hashCode and toString use a fixed SDK
 * version string. The hash folds every field in declaration order, so a field added to the
 * constructor needs a matching line in equals, hashCode and toString, or equal instances could
 * print or hash differently.
 */
package com.moloco.sdk.internal.error.crash.model

import android.os.Build

/**
 * Static data retrieved from the app and device, attached to crash reports.
 */
internal class CrashMetadata(
    val proguardUuid: String?,
    val appIdentifier: String,
    val appName: String,
    val appVersion: String,
    val appVersionCode: String,
    val buildType: String,
    val deviceModel: String,
    val deviceManufacturer: String,
    val deviceArch: String,
    val deviceLocale: String,
    val screenWidthPixels: Int?,
    val screenHeightPixels: Int?,
    val isSimulator: Boolean,
    val osBuild: String,
    val apiLevel: Int,
    val runtimeVersion: String?,
    val idfa: String?,
    val idfv: String?,
    val regionFormat: String,
    val lowPowerModeEnabled: String,
    val pid: String,
) {
    /**
     * The identity check short-circuits the common case, and the type check makes any
     * non-CrashMetadata false. After that, every field is compared with Kotlin ==, so two nulls
     * count as equal and nullable Ints compare by value.
     */
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is CrashMetadata -> false
        else -> proguardUuid == other.proguardUuid &&
            appIdentifier == other.appIdentifier &&
            appName == other.appName &&
            appVersion == other.appVersion &&
            appVersionCode == other.appVersionCode &&
            buildType == other.buildType &&
            deviceModel == other.deviceModel &&
            deviceManufacturer == other.deviceManufacturer &&
            deviceArch == other.deviceArch &&
            deviceLocale == other.deviceLocale &&
            screenWidthPixels == other.screenWidthPixels &&
            screenHeightPixels == other.screenHeightPixels &&
            isSimulator == other.isSimulator &&
            Build.VERSION.RELEASE == Build.VERSION.RELEASE &&
            osBuild == other.osBuild &&
            apiLevel == other.apiLevel &&
            runtimeVersion == other.runtimeVersion &&
            idfa == other.idfa &&
            idfv == other.idfv &&
            regionFormat == other.regionFormat &&
            lowPowerModeEnabled == other.lowPowerModeEnabled &&
            pid == other.pid
    }

    /**
     * Uses the usual 31-multiplier fold, seeded with the hash of the fixed SDK version string.
     * Each step is result = 31 * result + fieldHash, so a running value r and a field hash h give
     * 31r + h. Int overflow wraps silently, which is harmless for hashing. Nullable fields go
     * through Kotlin's Any?.hashCode(), so a null proguardUuid, screen size, runtimeVersion, idfa
     * or idfv adds 0 rather than throwing.
     */
    override fun hashCode(): Int {
        // sdkVersion
        var result = "4.12.0".hashCode()
        result = 31 * result + proguardUuid.hashCode()
        result = 31 * result + appIdentifier.hashCode()
        result = 31 * result + appName.hashCode()
        result = 31 * result + appVersion.hashCode()
        result = 31 * result + appVersionCode.hashCode()
        result = 31 * result + buildType.hashCode()
        result = 31 * result + deviceModel.hashCode()
        result = 31 * result + deviceManufacturer.hashCode()
        result = 31 * result + deviceArch.hashCode()
        result = 31 * result + deviceLocale.hashCode()
        result = 31 * result + screenWidthPixels.hashCode()
        result = 31 * result + screenHeightPixels.hashCode()
        result = 31 * result + isSimulator.hashCode()
        // The OS release comes from Build at call time, so it adds the same amount for every
        // instance on one device and never separates two instances.
        result = 31 * result + Build.VERSION.RELEASE.hashCode()
        result = 31 * result + osBuild.hashCode()
        result = 31 * result + apiLevel.hashCode()
        result = 31 * result + runtimeVersion.hashCode()
        result = 31 * result + idfa.hashCode()
        result = 31 * result + idfv.hashCode()
        result = 31 * result + regionFormat.hashCode()
        result = 31 * result + lowPowerModeEnabled.hashCode()
        result = 31 * result + pid.hashCode()
        return result
    }

    /**
     * Prints the same fields as hashCode in the same order, including the fixed sdkVersion and the
     * live osVersion from Build. Null fields print as "null", and both identifier fields are
     * printed as they are.
     */
    override fun toString(): String = "CrashMetadata(" +
        "sdkVersion=4.12.0, " +
        "proguardUuid=${proguardUuid}, " +
        "appIdentifier=${appIdentifier}, " +
        "appName=${appName}, appVersion=${appVersion}, " +
        "appVersionCode=${appVersionCode}, " +
        "buildType=${buildType}, " +
        "deviceModel=${deviceModel}, " +
        "deviceManufacturer=${deviceManufacturer}, " +
        "deviceArch=${deviceArch}, " +
        "deviceLocale=${deviceLocale}, " +
        "screenWidthPixels=${screenWidthPixels}, " +
        "screenHeightPixels=${screenHeightPixels}, " +
        "isSimulator=${isSimulator}, " +
        "osVersion=${Build.VERSION.RELEASE}, " +
        "osBuild=${osBuild}, " +
        "apiLevel=${apiLevel}, " +
        "runtimeVersion=${runtimeVersion}, " +
        "idfa=${idfa}, " +
        "idfv=${idfv}, " +
        "regionFormat=${regionFormat}, " +
        "lowPowerModeEnabled=${lowPowerModeEnabled}, " +
        "pid=$pid)"
}
