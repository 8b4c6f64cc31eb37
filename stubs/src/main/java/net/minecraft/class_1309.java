/* Stand-in for Minecraft's LivingEntity (class_1309): health that damage lowers through hurt → actuallyHurt
 * (method_6074) → armor (method_6132, which wears the armor) and magic absorption (method_6036), heal (method_6025), death with
 * dropAllDeathLoot (method_16080), equipment, attributes, effects and item use. */
package net.minecraft;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;

public abstract class class_1309 extends class_1297 {
    private final Map<class_6880<class_1320>, class_1324> attributes = new HashMap<>();
    private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    private final Map<class_6880<class_1291>, class_1293> effects = new HashMap<>();
    private float health;
    private boolean dead;
    private class_1799 useItem = class_1799.field_8037;
    private class_1268 usedHand;
    private int useItemRemaining;
    public boolean fallFlying;
    /** Items this entity drops on death besides its equipment. */
    public final List<class_1799> loot = new ArrayList<>();

    protected class_1309(class_1299<?> type, class_1937 level, double maxHealth) {
        super(type, level);
        method_5996(class_5134.field_23716).method_6192(maxHealth);
        health = (float) maxHealth;
    }

    /** getAttribute, made on first use */
    public class_1324 method_5996(class_6880<class_1320> attribute) {
        return attributes.computeIfAbsent(attribute, class_1324::new);
    }

    /** getAttributeValue: the entity's own modifiers plus those of the items it wears or holds */
    public double method_45325(class_6880<class_1320> attribute) {
        List<class_1322> all = new ArrayList<>(method_5996(attribute).method_6195());
        for (class_1304 slot : class_1304.values()) {
            class_1799 stack = method_6118(slot);
            for (class_9285.class_9287 entry : stack.method_57825(class_9334.field_49636, class_9285.field_49326).comp_2393()) {
                if (entry.comp_2395().equals(attribute) && entry.comp_2397().method_57286(slot)) all.add(entry.comp_2396());
            }
        }
        return method_5996(attribute).value(all);
    }

    /** getHealth */
    public float method_6032() {
        return health;
    }

    /** setHealth, kept between 0 and the maximum */
    public void method_6033(float value) {
        health = Math.max(0, Math.min(value, method_6063()));
    }

    /** getMaxHealth */
    public float method_6063() {
        return (float) method_45325(class_5134.field_23716);
    }

    /** isDeadOrDying */
    public boolean method_29504() {
        return health <= 0.0f;
    }

    @Override
    public boolean method_5805() {
        return super.method_5805() && !method_29504();
    }

    /** heal */
    public void method_6025(float amount) {
        float current = method_6032();
        if (current > 0.0f) method_6033(current + amount);
    }

    /** hurt: applies the damage and kills the entity when its health runs out */
    @Override
    public boolean method_5643(class_1282 source, float amount) {
        // No invulnerability ticks, damage-type immunity or shield blocking are checked: every
        // call on a living server-side entity applies the damage and returns true, even for zero
        // damage.
        if (method_37908().field_9236 || dead || method_29504()) return false;
        method_6074(source, amount);
        if (method_29504()) method_6078(source);
        return true;
    }

    /** actuallyHurt */
    protected void method_6074(class_1282 source, float amount) {
        amount = method_6132(source, amount);
        amount = method_6036(source, amount);
        // Absorption hearts are not used up here, unlike Minecraft, which takes damage from the
        // absorption amount before health.
        if (amount != 0.0f) method_6033(method_6032() - amount);
    }

    /** getDamageAfterArmorAbsorb: the game's armor formula with armor and toughness */
    protected float method_6132(class_1282 source, float amount) {
        if (source.method_48789(class_8103.field_42241)) return amount;
        for (class_1304 slot : class_1304.values()) {
            if (class_9274.ARMOR.method_57286(slot)) method_6118(slot).hurtAndBreak(Math.max(1, (int) (amount / 4)));
        }
        float armor = (float) method_45325(class_5134.field_23724);
        float toughness = (float) method_45325(class_5134.field_23725);
        float f = 2.0f + toughness / 4.0f;
        float reduced = Math.max(0, Math.min(armor - amount / f, 20.0f));
        return amount * (1.0f - Math.max(armor * 0.2f, reduced) / 25.0f);
    }

    /** getDamageAfterMagicAbsorb: nothing here absorbs magic, so the amount stays */
    protected float method_6036(class_1282 source, float amount) {
        // Resistance effects and protection enchantments, which Minecraft applies at this step,
        // change nothing here.
        return amount;
    }

    /** die */
    public void method_6078(class_1282 source) {
        if (dead) return;
        dead = true;
        if (method_37908() instanceof class_3218 level) {
            method_16080(level, source);
            ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(this, source);
        }
    }

    /** dropAllDeathLoot: the loot, then the equipment, spawned as item entities */
    protected void method_16080(class_3218 level, class_1282 source) {
        for (class_1799 stack : loot) level.method_8649(new class_1542(level, method_23317(), method_23318(), method_23321(), stack));
        method_16078(level);
    }

    /** dropEquipment */
    protected void method_16078(class_3218 level) {
        for (class_1304 slot : class_1304.values()) {
            class_1799 stack = method_6118(slot);
            if (!stack.method_7960()) level.method_8649(new class_1542(level, method_23317(), method_23318(), method_23321(), stack));
            method_5673(slot, class_1799.field_8037);
        }
    }

    /** getItemBySlot */
    public class_1799 method_6118(class_1304 slot) {
        return equipment.getOrDefault(slot, class_1799.field_8037);
    }

    /** setItemSlot */
    public void method_5673(class_1304 slot, class_1799 stack) {
        equipment.put(slot, stack);
    }

    /** getMainHandItem */
    public class_1799 method_6047() {
        return method_6118(class_1304.field_6173);
    }

    /** getOffhandItem */
    public class_1799 method_6079() {
        return method_6118(class_1304.field_6171);
    }

    /** getItemInHand */
    public class_1799 method_5998(class_1268 hand) {
        return method_6118(hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171);
    }

    /** setItemInHand */
    public void method_6122(class_1268 hand, class_1799 stack) {
        method_5673(hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171, stack);
    }

    /** addEffect: a stronger or longer effect replaces the current one */
    public boolean method_6092(class_1293 effect) {
        class_1293 old = effects.get(effect.method_5579());
        // The old effect is kept only when its method_5578 is greater; otherwise the new instance
        // replaces it outright, whereas Minecraft merges a repeated effect into the existing one.
        if (old != null && old.method_5578() > effect.method_5578()) return false;
        effects.put(effect.method_5579(), effect);
        return true;
    }

    /** getEffect */
    public class_1293 method_6112(class_6880<class_1291> effect) {
        return effects.get(effect);
    }

    /** hasEffect */
    public boolean method_6059(class_6880<class_1291> effect) {
        return effects.containsKey(effect);
    }

    /** isFallFlying */
    public boolean method_6128() {
        return fallFlying;
    }

    /** isUsingItem */
    public boolean method_6115() {
        return !useItem.method_7960();
    }

    /** getUseItem */
    public class_1799 method_6030() {
        return useItem;
    }

    /** getUseItemRemainingTicks */
    public int method_6014() {
        return useItemRemaining;
    }

    /** startUsingItem */
    public void method_6019(class_1268 hand) {
        class_1799 stack = method_5998(hand);
        if (stack.method_7960() || method_6115()) return;
        useItem = stack;
        usedHand = hand;
        useItemRemaining = stack.method_7909().method_7881(stack, this);
    }

    /** stopUsingItem */
    public void method_6021() {
        useItem = class_1799.field_8037;
        useItemRemaining = 0;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        for (Iterator<class_1293> it = effects.values().iterator(); it.hasNext(); ) {
            if (!it.next().tick()) it.remove();
        }
        if (method_6115() && --useItemRemaining <= 0) {
            class_1799 result = useItem.method_7909().method_7861(useItem, method_37908(), this);
            class_1268 hand = usedHand;
            method_6021();
            method_6122(hand, result);
        }
    }
}
