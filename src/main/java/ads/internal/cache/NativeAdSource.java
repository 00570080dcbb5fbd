/*
 * Supplies the content a native ad wrapper hands out unchanged. In the tests, the wrapper returns
 * mute reasons only while getMuteListener is non-null and the list is not empty; otherwise it
 * returns an empty list.
 */
package ads.internal.cache;

import ads.wrapper.Wrapper;
import java.util.List;

/**
 * The content a NativeAdWrapper passes through.
 */
public interface NativeAdSource {
    List getMuteReasons();

    Object getMuteListener();

    AttributionInfo getAttribution();

    VideoPlayback getVideoPlayback();

    List getImages();

    double getStarRating();

    String getCallToAction();

    String getAdvertiser();

    String getStore();

    String getBody();

    AdImage getIcon();

    Wrapper getMediaContent();

    String getPrice();

    String getHeadline();
}
