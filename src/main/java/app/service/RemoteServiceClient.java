/*
 * Implements the client interface by turning each call into a task object run through the execute
 * method of one AnalyticsEvent. Write calls queue their task and return at once. Read calls create
 * a fresh ResultFuture, hand it to the task, then block on it with a per-call limit, and several
 * replace a missing or mistyped result with a default. The ActionTask and SessionTask classes each
 * serve more than one call, told apart by their trailing int code.
 */
package app.service;

import app.codec.NavigationHelper;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import analytics.ActionTask;
import analytics.AnalyticsEvent;
import analytics.GetAppInstanceIdTask;
import analytics.GetConditionalPropertiesTask;
import analytics.GetGmpAppIdTask;
import analytics.GetMaxUserPropertiesTask;
import analytics.GetTimestampTask;
import analytics.GetUserPropertiesTask;
import analytics.ResultFuture;
import analytics.SessionTask;
import analytics.SetEventTask;

import client.ClientService;

/** Support class for {@link AnalyticsEvent} that provides a {@link ClientService}. */
public final class RemoteServiceClient implements ClientService {
    /** The {@link AnalyticsEvent} on which all tasks are executed. */
    public final AnalyticsEvent service;

    /**
     * Creates a client that runs its tasks on the given {@link AnalyticsEvent}.
     *
     * @param service Instance of {@link AnalyticsEvent} to which the {@link ClientService} will
     *                interface.
     */
    public RemoteServiceClient(AnalyticsEvent service) {
        this.service = service;
    }

    @Override
    public void setEventBundle(String locale, String page,
        android.os.Bundle params) {
        service.execute(
            new SetEventTask(service, locale, page, params));
    }

    @Override
    public void logEvent(String locale, String page,
        android.os.Bundle params) {
        // Unlike setEventBundle, this queues no task here; it delegates to NavigationHelper,
        // passing the service in two argument slots and a true flag.
        NavigationHelper.dispatchNavigation(service, service, locale, page, params, true);
    }

    @Override
    public String getAppInstanceId() {
        AnalyticsEvent event = service;
        ResultFuture future = new ResultFuture();

        event.execute(new GetAppInstanceIdTask(event, future, 0));
        return future.awaitString(500);
    }

    @Override
    public String getCurrentScreenName() {
        AnalyticsEvent event = service;
        ResultFuture future = new ResultFuture();

        // ActionTask code 2 with a future is the read variant; setConditionalProperty and
        // clearConditionalProperty use codes 0 and 1 on the same class.
        event.execute(new ActionTask(event, future, 2));
        return future.awaitString(500);
    }

    @Override
    public String getGmpAppId() {
        AnalyticsEvent event = service;
        ResultFuture future = new ResultFuture();

        event.execute(new GetGmpAppIdTask(event, future));
        // Waits with a limit of 50, a tenth of the 500 used by the other string getters.
        return future.awaitString(50);
    }

    @Override
    public String getAppId() {
        AnalyticsEvent event = service;
        ResultFuture future = new ResultFuture();

        event.execute(new SessionTask(event, future, 1));
        return future.awaitString(500);
    }

    @Override
    public int getMaxUserProperties(String key) {
        AnalyticsEvent event = service;
        ResultFuture future = new ResultFuture();

        event.execute(new GetMaxUserPropertiesTask(event, key, future));
        Integer result = ResultFuture.castTo(future.await(10_000), Integer.class);
        // If castTo yields null, the method returns 25 rather than unboxing null.
        return result == null ? 25 : result;
    }

    @Override
    public List<android.os.Bundle> getConditionalProperties(String locale, String page) {
        AnalyticsEvent event = service;
        ResultFuture future = new ResultFuture();

        event.execute(new GetConditionalPropertiesTask(event, locale, page, future));
        List result = ResultFuture.castTo(future.await(5_000), List.class);
        // Returns an immutable empty list instead of null when no List comes back.
        return result == null ? Collections.emptyList() : result;
    }

    @Override
    public long getTimestamp() {
        AnalyticsEvent event = service;
        ResultFuture future = new ResultFuture();

        event.execute(new GetTimestampTask(event, future));
        Long result = ResultFuture.castTo(future.await(500), Long.class);
        // When no Long arrives, this increments the counter field shared on the service, then adds
        // a random long seeded from both clocks. The sum wraps on overflow, so any long can
        // result, negatives included; for example, a counter of 4 plus a nextLong of -10 returns
        // -6.
        if (result == null) {
            Random value = new Random(System.nanoTime() ^ System.currentTimeMillis());
            long counter = ++event.counter + value.nextLong();
            return counter;
        }
        return result;
    }

    @Override
    public void setConditionalProperty(android.os.Bundle properties) {
        service.execute(
            new ActionTask(service, properties, 0));
    }

    @Override
    public void clearConditionalProperty(String name) {
        service.execute(
            new ActionTask(service, name, 1));
    }

    @Override
    public void unregisterApp(String locale) {
        // SessionTask code 0 is used here with a locale; getAppId uses code 1 with a future.
        service.execute(
            new SessionTask(service, locale, 0));
    }

    @Override
    public Map<String, Object> getUserProperties(String locale,
        String page,
        boolean name) {
        AnalyticsEvent event = service;
        {
            ResultFuture future = new ResultFuture();

            event.execute(
                new GetUserPropertiesTask(event, locale, page, name, future));
            android.os.Bundle result = future.await(5_000);
            // A null or empty bundle short-circuits to an immutable empty map before any HashMap
            // is allocated.
            if (result == null || result.size() == 0) return Collections.emptyMap();

            // Keep only Double, Long and String values
            Map<String, Object> map = new HashMap<>(result.size());
            for (String key : result.keySet()) {
                Object value = result.get(key);
                // Any other value type, such as an Integer or a Boolean, is dropped from the
                // returned map.
                if (value instanceof Double
                    || value instanceof Long
                    || value instanceof String) {
                    map.put(key, value);
                }
            }
            return map;
        }
    }
}
