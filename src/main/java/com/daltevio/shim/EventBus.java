/*
 * Dispatches events to static handler methods found by reflection. register files each
 * one-parameter static method annotated with SubscribeEvent in HANDLERS under its parameter type.
 * post looks up the event's exact runtime class and calls those methods in priority order, handing
 * the same mutable event object to each one and returning it. Handlers must be registered before
 * an event is posted to reach them.
 */
package com.daltevio.shim;

import com.daltevio.DalteVio;
import com.daltevio.shim.event.Event;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A tiny replacement for the NeoForge game event bus.
 *
 * <p>Scans for {@link SubscribeEvent} static methods, keys them by the single event class they
 * take, and invokes matching methods on {@link #post}. Priority follows the enum declaration
 * order (HIGHEST first).
 */
public final class EventBus {

    private record Handler(EventPriority priority, boolean receiveCanceled, Method method) {}

    private static final Map<Class<?>, List<Handler>> HANDLERS = new HashMap<>();

    private EventBus() {}

    public static void register(Class<?> type) {
        for (Method method : type.getDeclaredMethods()) {
            SubscribeEvent annotation = method.getAnnotation(SubscribeEvent.class);
            if (annotation == null || !Modifier.isStatic(method.getModifiers())
                    || method.getParameterCount() != 1) {
                continue;
            }
            method.setAccessible(true);
            // post matches the exact runtime class, so a handler whose parameter is a superclass
            // such as LivingEntityEvent never receives subclass events.
            List<Handler> list = HANDLERS.computeIfAbsent(method.getParameterTypes()[0], k -> new ArrayList<>());
            list.add(new Handler(annotation.priority(), annotation.receiveCanceled(), method));
            // Sorting after each add keeps the list in ordinal order, and List.sort is stable, so
            // equal priorities keep their registration order.
            list.sort(Comparator.comparingInt(h -> h.priority().ordinal()));
        }
    }

    public static <E extends Event> E post(E event) {
        List<Handler> list = HANDLERS.get(event.getClass());
        // If no handlers exist for this class, the event comes back unchanged.
        if (list == null) {
            return event;
        }
        for (Handler handler : list) {
            // A handler receives a canceled event only if it set receiveCanceled. Once an earlier
            // handler cancels, later handlers without that flag are skipped.
            if (event.isCanceled() && !handler.receiveCanceled()) {
                continue;
            }
            try {
                handler.method().invoke(null, event);
            } catch (Exception e) {
                // Reflection wraps a handler's exception, so the cause is logged when present; the
                // loop then goes on to the remaining handlers.
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                DalteVio.LOGGER.error("Souls of Steel: handler {}.{} failed",
                        handler.method().getDeclaringClass().getSimpleName(), handler.method().getName(), cause);
            }
        }
        return event;
    }
}
