/*
 * An empty Parcelable: writeToParcel writes nothing and CREATOR reads nothing, so its field inside
 * a ParcelableRequest has length 0.
 */
package ads.internal.cache;

import ads.common.internal.parcel.AbstractParcelable;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The payload of a ParcelableRequest; it has no fields of its own.
 */
public final class RequestPayload extends AbstractParcelable {
    public static final Parcelable.Creator<RequestPayload> CREATOR = new Parcelable.Creator<RequestPayload>() {
        public RequestPayload createFromParcel(Parcel parcel) {
            return new RequestPayload();
        }

        public RequestPayload[] newArray(int size) {
            return new RequestPayload[size];
        }
    };

    /**
     * Writing nothing is what lets createFromParcel return a new instance without reading; the
     * enclosing field's end still moves the reader past it.
     */
    public final void writeToParcel(Parcel parcel, int flags) {
    }
}
