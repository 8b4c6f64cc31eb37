/*
 * Lets death-drop handling hold back item entities, hand them to listeners in a LivingDropsEvent,
 * and spawn them only if no listener cancels. Frames are kept per thread in a stack: begin pushes
 * one, capture fills the top one, and finish pops it, posts the event and spawns the drops.
 */
package com.daltevio;

import com.daltevio.shim.EventBus;
import com.daltevio.shim.event.LivingDropsEvent;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_3218;

/**
 * Captures the item entities spawned while a death's drops are produced.
 *
 * <p>The caller begins capture, lets the drops spawn, and finishes. While capture is
 * open, every item entity passed to {@link #capture} is routed into the open frame's
 * list rather than the level. On finish, a {@link LivingDropsEvent} is posted, and
 * only if it is not canceled are the captured drops spawned.
 *
 * <p>Notes:
 * <ul>
 *   <li>State is a stack per thread, so a nested capture collects into its own frame.
 *   <li>{@link #capture} is called for every spawned entity and must stay cheap when
 *       no capture is open, which is the overwhelmingly common case.
 * </ul>
 */
public final class DropCapture {

    /**
     * ThreadLocal keeps threads from sharing frames. The deque is used as a stack, so an inner
     * begin collects apart from the outer one and finish closes the innermost first.
     */
    private static final ThreadLocal<Deque<List<class_1542>>> STACK =
            ThreadLocal.withInitial(ArrayDeque::new);

    private DropCapture() {
    }

    /** Open a capture frame. Pair every call with exactly one {@link #finish}. */
    public static void begin() {
        STACK.get().push(new ArrayList<>());
    }

    /**
     * Route a spawn into the open frame if it is an item.
     *
     * <p>Returns fast when no capture is open on this thread — the common case.
     *
     * @return {@code true} if the entity was captured and must not enter the level
     */
    public static boolean capture(Object entity) {
        Deque<List<class_1542>> stack = STACK.get();
        if (stack.isEmpty()) return false;
        // Non-item entities return false even while a frame is open, so they still spawn as usual.
        if (entity instanceof class_1542 itemEntity) {
            stack.peek().add(itemEntity);
            return true;
        }
        return false;
    }

    /**
     * Close the current frame, post the {@link LivingDropsEvent}, and spawn the drops
     * unless it was canceled.
     *
     * <p>Pops the frame even when the event is canceled: a frame left open would
     * swallow later spawns.
     */
    public static void finish(class_1309 dying, class_3218 level, class_1282 source) {
        Deque<List<class_1542>> stack = STACK.get();
        // With no open frame, nothing is posted and nothing spawns.
        if (stack.isEmpty()) return;
        List<class_1542> drops = stack.pop();

        LivingDropsEvent event = EventBus.post(new LivingDropsEvent(dying, source, drops));
        // A canceled event leaves every captured drop unspawned; the frame is already popped.
        if (event.isCanceled()) return;

        for (class_1542 drop : drops) {
            // Spawns from the same list that was handed to the event.
            level.method_8649(drop);
        }
    }
}
