/* Stand-in for Minecraft's ItemStack (class_1799): an item, a count, and data components that start from the
 * item's own and can be set or removed. Saved to NBT as id, count and the components that differ from the
 * item's (each through its codec; enchantments by registry id). */
package net.minecraft;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

public final class class_1799 {
    /** EMPTY */
    public static final class_1799 field_8037 = new class_1799((class_1792) null, 0);

    private final class_1792 item;
    private int count;
    private final Map<class_9331<?>, Object> patch = new LinkedHashMap<>();
    private final Set<class_9331<?>> removed = new HashSet<>();

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this.item = item == null ? null : item.method_8389();
        this.count = count;
    }

    /** getItem */
    public class_1792 method_7909() {
        return method_7960() ? class_1802.field_8162 : item;
    }

    /** isEmpty */
    public boolean method_7960() {
        return this == field_8037 || item == null || item == class_1802.field_8162 || count <= 0;
    }

    /** getCount */
    public int method_7947() {
        return method_7960() ? 0 : count;
    }

    /** setCount */
    public void method_7939(int count) {
        if (this != field_8037) this.count = count;
    }

    /** shrink */
    public void method_7934(int amount) {
        method_7939(count - amount);
    }

    /** grow */
    public void method_7933(int amount) {
        method_7939(count + amount);
    }

    /** getMaxStackSize */
    public int method_7914() {
        // Reads the item's field and ignores any max-stack-size component on the stack; the game
        // reads that component, so an empty stack there gives 1, not 64.
        return method_7960() ? 64 : item.getMaxStackSize();
    }

    /** copy */
    public class_1799 method_7972() {
        return method_46651(count);
    }

    /** copyWithCount */
    public class_1799 method_46651(int newCount) {
        if (method_7960()) return field_8037;
        class_1799 copy = new class_1799(item, newCount);
        copy.patch.putAll(patch);
        copy.removed.addAll(removed);
        return copy;
    }

    /** is(item) */
    public boolean method_31574(class_1792 other) {
        return method_7909() == other;
    }

    /** is(tag) */
    public boolean method_31573(class_6862<class_1792> tag) {
        return class_7923.ITEM.method_47983(method_7909()).method_40220(tag);
    }

    /** get */
    @SuppressWarnings("unchecked")
    public <T> T method_57824(class_9331<? extends T> type) {
        if (method_7960() || removed.contains(type)) return null;
        Object value = patch.get(type);
        return value != null ? (T) value : item.method_57347().method_57829(type);
    }

    /** getOrDefault */
    public <T> T method_57825(class_9331<? extends T> type, T fallback) {
        T value = method_57824(type);
        return value != null ? value : fallback;
    }

    /** has */
    public boolean method_57826(class_9331<?> type) {
        return method_57824(type) != null;
    }

    /** set */
    @SuppressWarnings("unchecked")
    public <T> T method_57379(class_9331<? super T> type, T value) {
        if (this == field_8037) return null;
        T old = (T) method_57824(type);
        if (value == null) return method_57381((class_9331<T>) type);
        removed.remove(type);
        // The value is patched even when it equals the item's own default; the game drops such an
        // entry, so here two stacks with the same visible components can still fail method_31577
        // and save differently.
        patch.put(type, value);
        return old;
    }

    /** remove */
    @SuppressWarnings("unchecked")
    public <T> T method_57381(class_9331<? extends T> type) {
        T old = method_57824(type);
        patch.remove(type);
        if (item != null && item.method_57347().method_57832(type)) removed.add(type);
        return old;
    }

    /** getMaxDamage */
    public int method_7936() {
        return method_57825(class_9334.field_50072, 0);
    }

    /** getDamageValue */
    public int method_7919() {
        return Math.max(0, Math.min(method_57825(class_9334.DAMAGE, 0), method_7936()));
    }

    /** setDamageValue */
    public void method_7974(int damage) {
        method_57379(class_9334.DAMAGE, Math.max(0, Math.min(damage, method_7936())));
    }

    /** hurtAndBreak: wears a damageable stack, which is used up once its damage reaches the maximum */
    public void hurtAndBreak(int amount) {
        // No Unbreaking roll or creative-player check happens here; the game passes the amount
        // through the enchantment helper before applying it.
        if (!method_7963()) return;
        method_7974(method_7919() + amount);
        if (method_7919() >= method_7936()) method_7934(1);
    }

    /** isDamageableItem */
    public boolean method_7963() {
        return !method_7960() && method_7936() > 0;
    }

    /** isDamaged */
    public boolean method_7986() {
        return method_7963() && method_7919() > 0;
    }

    /** getHoverName */
    public class_2561 method_7964() {
        class_2561 name = method_57824(class_9334.field_49631);
        // The game also checks the item-name component before falling back to the translated
        // description id; this stub skips it.
        return name != null ? name : class_2561.method_43471(method_7909().method_7876());
    }

    /** hasFoil */
    public boolean method_7958() {
        // No glint-override component is consulted; the game returns that component's value when
        // set and only otherwise asks the item.
        return !method_7960() && item.method_7886(this);
    }

    /** save */
    public class_2520 method_57358(class_7225.class_7874 registries) {
        if (method_7960()) throw new IllegalStateException("Cannot encode empty ItemStack");
        class_2487 tag = new class_2487();
        tag.method_10582("id", class_7923.ITEM.method_10221(item).toString());
        tag.method_10569("count", count);
        class_2487 components = new class_2487();
        patch.forEach((type, value) -> saveComponent(components, type, value));
        removed.forEach(type -> components.method_10566("!" + class_7923.DATA_COMPONENT_TYPE.method_10221(type), new class_2487()));
        if (!components.method_33133()) tag.method_10566("components", components);
        return tag;
    }

    @SuppressWarnings("unchecked")
    private static <T> void saveComponent(class_2487 into, class_9331<T> type, Object value) {
        String id = class_7923.DATA_COMPONENT_TYPE.method_10221(type).toString();
        if (type == (Object) class_9334.field_49633) {
            class_2487 levels = new class_2487();
            class_9304 enchantments = (class_9304) value;
            for (class_6880<class_1887> holder : enchantments.method_57534()) {
                holder.method_40230().ifPresent(key -> levels.method_10569(key.method_29177().toString(), enchantments.method_57536(holder)));
            }
            into.method_10566(id, levels);
        } else if (type.method_57875() != null) {
            into.method_10566(id, type.method_57875().encode((T) value));
        }
    }

    /** parse */
    public static Optional<class_1799> method_57360(class_7225.class_7874 registries, class_2520 tag) {
        if (!(tag instanceof class_2487 compound)) return Optional.empty();
        class_1792 item = class_7923.ITEM.method_10223(class_2960.method_60654(compound.method_10558("id")));
        if (item == null || item == class_1802.field_8162) return Optional.empty();
        class_1799 stack = new class_1799(item, Math.max(1, compound.method_10550("count")));
        class_2487 components = compound.method_10562("components");
        for (String key : components.method_10541()) {
            boolean remove = key.startsWith("!");
            class_9331<?> type = class_7923.DATA_COMPONENT_TYPE.method_10223(class_2960.method_60654(remove ? key.substring(1) : key));
            if (type == null) continue;
            if (remove) stack.method_57381(type);
            else loadComponent(stack, type, components.method_10580(key), registries);
        }
        return Optional.of(stack);
    }

    private static <T> void loadComponent(class_1799 stack, class_9331<T> type, class_2520 tag, class_7225.class_7874 registries) {
        if (type == (Object) class_9334.field_49633) {
            class_2487 levels = (class_2487) tag;
            class_2378<class_1887> enchantments = registries.method_30530(class_7924.field_41265);
            class_1890.method_57531(stack, mutable -> {
                for (String id : levels.method_10541()) {
                    enchantments.method_40264(class_5321.method_29179(class_7924.field_41265, class_2960.method_60654(id)))
                            .ifPresent(holder -> mutable.method_57547(holder, levels.method_10550(id)));
                }
            });
        } else if (type.method_57875() != null) {
            stack.method_57379(type, type.method_57875().decode(tag));
        }
    }

    /** matches: same item, count and components */
    public static boolean method_7973(class_1799 a, class_1799 b) {
        return a.method_7947() == b.method_7947() && method_31577(a, b);
    }

    /** isSameItemSameComponents */
    public static boolean method_31577(class_1799 a, class_1799 b) {
        if (a.method_7960() || b.method_7960()) return a.method_7960() && b.method_7960();
        return a.item == b.item && a.patch.equals(b.patch) && a.removed.equals(b.removed);
    }

    @Override
    public String toString() {
        return method_7947() + " " + method_7909();
    }
}
