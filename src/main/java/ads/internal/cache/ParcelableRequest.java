/*
 * Carries a request payload and a tag string as a Parcelable, writing both fields inside a size
 * header. Reading is handled by ParcelableRequestCreator through CREATOR.
 */
package ads.internal.cache;

import ads.common.internal.CommonUtils;
import ads.common.internal.parcel.AbstractParcelable;
import android.os.Parcel;
import android.os.Parcelable;

@Retained
public final class ParcelableRequest extends AbstractParcelable {
    public static final Parcelable.Creator<ParcelableRequest> CREATOR = new ParcelableRequestCreator();
    public final RequestPayload payload;
    public final String tag;

    public ParcelableRequest(RequestPayload requestPayload, String tag) {
        this.payload = requestPayload;
        this.tag = tag;
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        // The payload goes under field id 2 and the tag under field id 3. finishHeader runs after
        // both writes so that the header covers them.
        int header = CommonUtils.beginHeader(parcel);
        CommonUtils.writeParcelable(parcel, 2, this.payload, flags, false);
        CommonUtils.writeString(parcel, 3, this.tag, false);
        CommonUtils.finishHeader(parcel, header);
    }
}
