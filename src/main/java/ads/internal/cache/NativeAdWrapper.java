/*
 * Adapts a native ad source and its adapter to the NativeAdBase shape. The content getters pass
 * straight through to the source. Destroy, adapter info and the adapter wrapper go to the adapter
 * instead. Mute reasons are only exposed through the isMuteEnabled gate.
 */
package ads.internal.cache;

import ads.wrapper.ValueWrapper;
import ads.wrapper.Wrapper;
import java.util.Collections;
import java.util.List;

public final class NativeAdWrapper extends NativeAdBase {
    public final AdAdapter adapter;
    public final String adUnitId;
    public final NativeAdSource nativeAdSource;

    public NativeAdWrapper(String adUnitId, AdAdapter adAdapter, NativeAdSource source) {
        this.adUnitId = adUnitId;
        this.adapter = adAdapter;
        this.nativeAdSource = source;
    }

    public final boolean isMuteEnabled() {
        // Returns true only when the source reports at least one mute reason and also has a mute
        // listener. If either is missing, the result is false.
        return !this.nativeAdSource.getMuteReasons().isEmpty() && this.nativeAdSource.getMuteListener() != null;
    }

    public final AttributionInfo getAttribution() {
        return this.nativeAdSource.getAttribution();
    }

    public final VideoPlayback getVideoController() {
        return this.nativeAdSource.getVideoPlayback();
    }

    public final List getImages() {
        return this.nativeAdSource.getImages();
    }

    /**
     * Returns an empty list unless isMuteEnabled holds, so reasons are never exposed without a mute
     * listener.
     */
    public final List getMuteReasons() {
        // When mute is enabled, the source's getMuteReasons is called twice: once inside
        // isMuteEnabled and once here.
        return isMuteEnabled() ? this.nativeAdSource.getMuteReasons() : Collections.emptyList();
    }

    public final double getStarRating() {
        return this.nativeAdSource.getStarRating();
    }

    public final String getCallToAction() {
        return this.nativeAdSource.getCallToAction();
    }

    public final String getAdvertiser() {
        return this.nativeAdSource.getAdvertiser();
    }

    public final String getStore() {
        return this.nativeAdSource.getStore();
    }

    public final String getBody() {
        return this.nativeAdSource.getBody();
    }

    public final AdImage getIcon() {
        return this.nativeAdSource.getIcon();
    }

    public final Wrapper getMediaContent() {
        return this.nativeAdSource.getMediaContent();
    }

    public final void destroy() {
        // Releases only the adapter and leaves the native ad source untouched.
        this.adapter.release();
    }

    public final AdapterInfo getAdapterInfo() {
        return this.adapter.getInfo();
    }

    public final Wrapper getAdapterWrapper() {
        // Wraps the adapter object itself in a new ValueWrapper on every call.
        return new ValueWrapper<>(this.adapter);
    }

    public final String getPrice() {
        return this.nativeAdSource.getPrice();
    }

    public final String getHeadline() {
        return this.nativeAdSource.getHeadline();
    }
}
