/*
 * Holds static helpers shared by the ads.* classes: a warning logger, a null check, a
 * length-prefixed parcel layout and a builder that turns a pending result into a pending service.
 * beginHeader reserves an int, and finishHeader must later be called with the position it returned
 * to fill that int in. readEnd turns the stored length back into an end position, which lets
 * readers skip fields they don't know. writeParcelable and writeString wrap each field in that
 * same pair. buildService chains its work onto a PendingValue and runs it on the executor it is
 * given.
 */
package ads.common.internal;

import ads.internal.cache.PendingValue;
import ads.internal.cache.ScheduledItem;
import ads.internal.cache.ScheduledSource;
import ads.internal.cache.ServiceClient;
import ads.internal.cache.ServiceMonitor;
import ads.internal.cache.ServiceResult;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

/**
 * Logging, null checks, the parcel layout and the service builder that the ads.* classes share.
 * In a parcel a header is the byte length of what follows it, and each field is its id, then its
 * byte length, then its value.
 */
public final class CommonUtils {
    private static final String TAG = "Ads";

    private CommonUtils() {
    }

    public static void logMessage(String message) {
        Log.w(TAG, message);
    }

    /**
     * Returns value unchanged when it is not null; otherwise it throws with
     * String.valueOf(message), so a null message gives the text "null".
     */
    public static <T> T checkNotNull(T value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }

    /**
     * Writes a length to be filled in by finishHeader and returns where it stands.
     */
    public static int beginHeader(Parcel parcel) {
        int header = parcel.dataPosition();
        parcel.writeInt(0);
        return header;
    }

    /**
     * Fills in the int at header with the number of bytes written after it, not counting the int
     * itself. For example, with a header at 20, 12 bytes of field and an end of 36, it stores 36 -
     * 20 - 4 = 12. It then moves the write position back to end so writing can go on.
     */
    public static void finishHeader(Parcel parcel, int header) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(header);
        parcel.writeInt(end - header - Integer.BYTES);
        parcel.setDataPosition(end);
    }

    /**
     * Reads a length written by beginHeader and finishHeader and returns where what it measures
     * ends.
     */
    public static int readEnd(Parcel parcel) {
        int length = parcel.readInt();
        // Reading the int moves the position past it, so the end is counted from just after the
        // length, the same way finishHeader measured it: a length of 12 read at 20 gives 24 + 12 =
        // 36.
        return parcel.dataPosition() + length;
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags, boolean writeNull) {
        // When writeNull is false, a null value writes nothing, not even its id, so a reader keeps
        // its default for that field. When writeNull is true, the id and a zero-length field are
        // written.
        if (value == null && !writeNull) {
            return;
        }
        parcel.writeInt(id);
        int header = beginHeader(parcel);
        if (value != null) {
            value.writeToParcel(parcel, flags);
        }
        finishHeader(parcel, header);
    }

    public static void writeString(Parcel parcel, int id, String value, boolean writeNull) {
        if (value == null && !writeNull) {
            return;
        }
        parcel.writeInt(id);
        int header = beginHeader(parcel);
        // Parcel.writeString also writes null, so a null value written with writeNull reads back
        // as null through Parcel.readString.
        parcel.writeString(value);
        finishHeader(parcel, header);
    }

    /**
     * Once result completes, the client makes the value of it on schedule, the monitor is told of
     * the answer, and the returned value completes with it.
     */
    public static PendingValue buildService(ServiceClient client, PendingValue<ServiceResult> result, ServiceMonitor monitor, ScheduledSource<ScheduledItem> schedule) {
        PendingValue<Object> service = new PendingValue<>();
        // Runs on schedule whether result succeeds or fails; a failure is passed straight to
        // service without calling the client or the monitor.
        result.whenCompleteAsync((value, failure) -> {
            if (failure != null) {
                service.completeExceptionally(failure);
                return;
            }
            try {
                Object answer = client.make(value);
                // The monitor is told before service completes, so anything waiting on service
                // sees the monitor already told. A RuntimeException from make or onAnswer fails
                // service instead of escaping the callback.
                monitor.onAnswer(answer);
                service.complete(answer);
            } catch (RuntimeException e) {
                service.completeExceptionally(e);
            }
        }, schedule);
        return service;
    }
}
