/*
 * Reads a ParcelableRequest from the layout CommonUtils writes: an outer length, then id, length
 * and value fields up to that end. Fields may come in any order, and a missing field leaves its
 * value null.
 */
package ads.internal.cache;

import ads.common.internal.CommonUtils;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads what ParcelableRequest.writeToParcel writes: id 2 is the payload, id 3 the tag, and any
 * other field is skipped by its length.
 */
public final class ParcelableRequestCreator implements Parcelable.Creator<ParcelableRequest> {
    public final ParcelableRequest createFromParcel(Parcel parcel) {
        RequestPayload payload = null;
        String tag = null;
        int end = CommonUtils.readEnd(parcel);
        while (parcel.dataPosition() < end) {
            int id = parcel.readInt();
            // Each field's own end lets the loop skip an unknown id, or the rest of a field whose
            // reader stopped early.
            int fieldEnd = CommonUtils.readEnd(parcel);
            if (id == 2) {
                payload = RequestPayload.CREATOR.createFromParcel(parcel);
            } else if (id == 3) {
                tag = parcel.readString();
            }
            parcel.setDataPosition(fieldEnd);
        }
        // Leaves the parcel just past the request, so the caller reads whatever was written after
        // it.
        parcel.setDataPosition(end);
        return new ParcelableRequest(payload, tag);
    }

    public final ParcelableRequest[] newArray(int size) {
        return new ParcelableRequest[size];
    }
}
