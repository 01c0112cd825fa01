/*
 * Static helpers that each build one Android platform object (an audio focus request builder, a
 * crypto pattern, a route discovery preference builder, a playback error event builder, a
 * delegate-last class loader) by passing their arguments unchanged to its constructor. Callers
 * reach these framework classes only through this class, and the helpers share no state and need
 * no call order.
 */
package com.google.android.gms.common.util;

import android.media.AudioFocusRequest;
import android.media.MediaCodec;
import android.media.RouteDiscoveryPreference;
import android.media.metrics.PlaybackErrorEvent;

import dalvik.system.DelegateLastClassLoader;

import java.util.List;

public final class zzc$$ExternalSyntheticApiModelOutline0 {
    public static AudioFocusRequest.Builder m(int i) {
        return new AudioFocusRequest.Builder(i);
    }

    /**
     * i and i2 become the pattern's counts of encrypted blocks and skipped blocks, in that order.
     */
    public static MediaCodec.CryptoInfo.Pattern m(int i, int i2) {
        return new MediaCodec.CryptoInfo.Pattern(i, i2);
    }

    public static RouteDiscoveryPreference.Builder m(List list, boolean z) {
        return new RouteDiscoveryPreference.Builder(list, z);
    }

    public static PlaybackErrorEvent.Builder m() {
        return new PlaybackErrorEvent.Builder();
    }

    /**
     * str is the class path searched before the parent loader classLoader, following
     * DelegateLastClassLoader's delegate-last lookup order.
     */
    public static DelegateLastClassLoader m(String str, ClassLoader classLoader) {
        return new DelegateLastClassLoader(str, classLoader);
    }

    /**
     * This method and the two after it have empty bodies, so calling any of the three has no
     * effect.
     */
    public static void m_2() {
    }

    public static void m$1() {
    }

    public static void m$2() {
    }
}
