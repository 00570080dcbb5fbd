/*
 * Fixes describeContents at 0 for every subclass, which means the contents hold no file
 * descriptors.
 */
package ads.common.internal.parcel;

import android.os.Parcelable;

/**
 * A Parcelable with no special contents.
 */
public abstract class AbstractParcelable implements Parcelable {
    public final int describeContents() {
        return 0;
    }
}
