/*
 * Exercises the ads.internal.cache classes and CommonUtils on Robolectric, which provides Parcel
 * and the log shadow. Each test builds its collaborators from lambdas and anonymous classes,
 * records the calls they receive in lists and checks both the values and their order.
 */
package ads.internal.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import ads.common.internal.CommonUtils;
import ads.wrapper.ValueWrapper;
import android.os.Parcel;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsLibraryTest {

    // ExceptionReportingHandler

    @Test
    public void handlerReportsThenDelegatesEvenWhenReportingFails() {
        // seen records report and delegate calls in order, so each case checks both what ran and
        // in which order.
        List<String> seen = new ArrayList<>();
        RuntimeException crash = new RuntimeException("crash");
        Thread.UncaughtExceptionHandler delegate = (thread, th) -> seen.add("delegate " + th.getMessage());

        new ExceptionReportingHandler(th -> seen.add("report " + th.getMessage()), delegate)
                .uncaughtException(Thread.currentThread(), crash);
        assertEquals(List.of("report crash", "delegate crash"), seen);

        seen.clear();
        // A reporter that throws must not stop the delegate; the handler logs a message instead,
        // which is checked as the latest log entry.
        new ExceptionReportingHandler(th -> { throw new IllegalStateException(); }, delegate)
                .uncaughtException(Thread.currentThread(), crash);
        assertEquals(List.of("delegate crash"), seen);
        assertEquals("AdMob exception reporter failed reporting the exception.", ShadowLog.getLogs().get(ShadowLog.getLogs().size() - 1).msg);

        seen.clear();
        // With a null delegate only the report happens, and nothing is thrown.
        new ExceptionReportingHandler(th -> seen.add("report " + th.getMessage()), null)
                .uncaughtException(Thread.currentThread(), crash);
        assertEquals(List.of("report crash"), seen);
    }

    // ClickToggleListener

    @Test
    public void eachClickTogglesWithTrue() {
        List<Boolean> toggles = new ArrayList<>();
        // toggles::add acts as the ToggleTarget and records each onToggle value.
        ClickToggleListener listener = new ClickToggleListener(toggles::add);
        listener.onClick(null);
        listener.onClick(null);
        // Two clicks both pass true, so the listener does not send an alternating state.
        assertEquals(List.of(true, true), toggles);
    }

    // NativeAdWrapper

    private static NativeAdSource source(Map<String, Object> content) {
        // A dynamic proxy answers each NativeAdSource getter with the map entry stored under its
        // method name. The map is read on every call, so content can change after the wrapper is
        // built; a missing entry gives null.
        return (NativeAdSource) Proxy.newProxyInstance(NativeAdSource.class.getClassLoader(),
                new Class<?>[] {NativeAdSource.class}, (proxy, method, args) -> content.get(method.getName()));
    }

    @Test
    public void nativeAdWrapperPassesContentAndGivesTheAdapterItsCalls() {
        Map<String, Object> content = new HashMap<>();
        String[] texts = {"getHeadline", "getBody", "getCallToAction", "getAdvertiser", "getStore", "getPrice"};
        // Each text getter returns its own name plus " text", so a wrapper that mixes up two
        // getters fails with a readable message.
        for (String getter : texts) content.put(getter, getter + " text");
        content.put("getStarRating", 4.5);
        content.put("getImages", List.of(new AdImage() {}));
        content.put("getIcon", new AdImage() {});
        content.put("getAttribution", new AttributionInfo() {});
        content.put("getVideoPlayback", new VideoPlayback() {});
        content.put("getMediaContent", new ValueWrapper<>("media"));
        content.put("getMuteReasons", List.of("too many ads"));
        AdapterInfo info = new AdapterInfo() {};
        int[] released = {0};
        AdAdapter adapter = new AdAdapter() {
            public void release() { released[0]++; }
            public AdapterInfo getInfo() { return info; }
        };
        NativeAdWrapper ad = new NativeAdWrapper("unit", adapter, source(content));

        assertEquals("getHeadline text", ad.getHeadline());
        assertEquals("getBody text", ad.getBody());
        assertEquals("getCallToAction text", ad.getCallToAction());
        assertEquals("getAdvertiser text", ad.getAdvertiser());
        assertEquals("getStore text", ad.getStore());
        assertEquals("getPrice text", ad.getPrice());
        assertEquals(4.5, ad.getStarRating(), 0);
        // assertSame checks that objects pass through the wrapper as the same instances.
        assertSame(content.get("getImages"), ad.getImages());
        assertSame(content.get("getIcon"), ad.getIcon());
        assertSame(content.get("getAttribution"), ad.getAttribution());
        // The wrapper's getVideoController returns what the source's getVideoPlayback gives.
        assertSame(content.get("getVideoPlayback"), ad.getVideoController());
        assertSame(content.get("getMediaContent"), ad.getMediaContent());

        // Mute reasons only with a mute listener.
        assertEquals(Collections.emptyList(), ad.getMuteReasons());
        // Adding the mute listener after the first call works because the proxy reads the map on
        // each call.
        content.put("getMuteListener", new Object());
        assertEquals(List.of("too many ads"), ad.getMuteReasons());
        content.put("getMuteReasons", List.of());
        assertEquals(Collections.emptyList(), ad.getMuteReasons());

        assertSame(info, ad.getAdapterInfo());
        // destroy releases the adapter exactly once.
        ad.destroy();
        assertEquals(1, released[0]);
        ValueWrapper<?> wrapped = (ValueWrapper<?>) ad.getAdapterWrapper();
        assertSame(adapter, wrapped.value);
        // Each getAdapterWrapper call makes a new wrapper around the same adapter.
        assertNotSame(wrapped, ad.getAdapterWrapper());
    }

    // ParcelableRequest

    private static ParcelableRequest roundTrip(ParcelableRequest request) {
        // A marker string written after the request checks that reading stops exactly at the
        // request's end.
        Parcel parcel = Parcel.obtain();
        request.writeToParcel(parcel, 0);
        parcel.writeString("after");
        parcel.setDataPosition(0);
        ParcelableRequest read = ParcelableRequest.CREATOR.createFromParcel(parcel);
        assertEquals("after", parcel.readString());
        parcel.recycle();
        return read;
    }

    @Test
    public void parcelableRequestIsReadBackAsWritten() {
        ParcelableRequest read = roundTrip(new ParcelableRequest(new RequestPayload(), "tag"));
        assertEquals("tag", read.tag);
        assertNotNull(read.payload);

        // A null tag is still written, and it reads back as null.
        read = roundTrip(new ParcelableRequest(new RequestPayload(), null));
        assertNull(read.tag);
        assertNotNull(read.payload);
    }

    @Test
    public void parcelableRequestSkipsAnUnknownField() {
        Parcel parcel = Parcel.obtain();
        // Builds a request by hand with an id 9 field first; the reader must skip it by its length
        // and still find the tag.
        int header = CommonUtils.beginHeader(parcel);
        CommonUtils.writeString(parcel, 9, "unknown", false);
        CommonUtils.writeString(parcel, 3, "tag", false);
        CommonUtils.finishHeader(parcel, header);
        parcel.writeString("after");
        parcel.setDataPosition(0);
        ParcelableRequest read = ParcelableRequest.CREATOR.createFromParcel(parcel);
        assertEquals("tag", read.tag);
        // No id 2 field was written, so the payload stays null.
        assertNull(read.payload);
        assertEquals("after", parcel.readString());
        parcel.recycle();
    }

    // The factories

    private static <T> ValueProvider<T> counting(List<T> values) {
        // Returns the list's values in order, one per call, so a factory that cached its source
        // would hand back the first value twice.
        int[] next = {0};
        return () -> values.get(next[0]++);
    }

    @Test
    public void factoriesReadTheirSourcesOnEveryGet() {
        Executor first = Runnable::run;
        Executor second = Runnable::run;
        BackendComponent backend = new BackendComponent() {};
        // Two gets must see first and then second, which shows the executor source is read on each
        // get.
        ExecutorBoundFactory bound = new ExecutorBoundFactory(counting(List.of(first, second)), () -> backend);
        ExecutorBoundComponent component = (ExecutorBoundComponent) bound.get();
        assertSame(first, component.executor);
        assertSame(backend, component.backend);
        assertSame(second, ((ExecutorBoundComponent) bound.get()).executor);

        ValueHolder holder = new ValueHolder();
        FieldValueFactory field = new FieldValueFactory(holder);
        // The holder is changed between gets, and field returns the current value each time.
        holder.value = "one";
        assertEquals("one", field.get());
        holder.value = "two";
        assertEquals("two", field.get());

        TaskListener listener = new TaskListener() {};
        TaskRunnerFactory runner = new TaskRunnerFactory(() -> listener, counting(List.of(first, second)));
        ListenerBinding<?> binding = (ListenerBinding<?>) runner.get();
        assertSame(listener, binding.listener);
        assertSame(first, binding.executor);
        assertSame(second, ((ListenerBinding<?>) runner.get()).executor);
    }

    @Test
    public void serviceFactoryCompletesWithTheClientsAnswer() throws Exception {
        List<Object> told = new ArrayList<>();
        List<Runnable> scheduled = new ArrayList<>();
        PendingValue<ServiceResult> result = new PendingValue<>();
        ServiceResult answerTo = new ServiceResult() {};
        // The client turns answerTo into "answer" and anything else into a different string, so a
        // wrong value passed to make shows up in the result. scheduled::add collects the work
        // instead of running it.
        ServiceFactory factory = new ServiceFactory(() -> r -> r == answerTo ? "answer" : "wrong result",
                () -> result, () -> told::add, () -> scheduled::add);

        PendingValue<?> service = (PendingValue<?>) factory.get();
        result.complete(answerTo);
        // Completing result only queues work on the schedule; neither the client nor the monitor
        // runs until the queued Runnables do.
        assertTrue(told.isEmpty());
        scheduled.forEach(Runnable::run);
        assertEquals("answer", service.get());
        assertEquals(List.of("answer"), told);
        // Each get builds a new service.
        assertNotSame(service, factory.get());

        PendingValue<ServiceResult> failed = new PendingValue<>();
        failed.completeExceptionally(new IllegalStateException("no result"));
        // Runnable::run runs the callback straight away, and the failure reaches get as the cause
        // of an ExecutionException.
        PendingValue<?> failedService = CommonUtils.buildService(r -> "answer", failed, told::add, Runnable::run);
        try {
            failedService.get();
            fail();
        } catch (ExecutionException e) {
            assertEquals("no result", e.getCause().getMessage());
        }
        // told still holds only the first answer, because a failed result calls neither the client
        // nor the monitor.
        assertEquals(1, told.size());
    }

    @Test
    public void checkNotNullRejectsNullWithItsMessage() {
        assertEquals("value", CommonUtils.checkNotNull("value", "message"));
        try {
            // The exact message given is what the exception carries.
            CommonUtils.checkNotNull(null, "Cannot return null from a non-@Nullable @Provides method");
            fail();
        } catch (NullPointerException e) {
            assertEquals("Cannot return null from a non-@Nullable @Provides method", e.getMessage());
        }
    }
}
