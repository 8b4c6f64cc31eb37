/*
 * Produces a fresh written book stack holding the field guide. The text lives in the static PAGES
 * array, one string per page in reading order. create wraps each string as a literal text page,
 * then sets the title, author and page list on a new stack. GuideBookEvents.give calls create when
 * handing the guide to a player.
 */
package com.daltevio;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_9262;
import net.minecraft.class_9302;
import net.minecraft.class_9334;

/** Builds the in-game field guide: a written book that explains every core and mechanic. */
public final class GuideBook {
    /**
     * Each string becomes exactly one page, and array order is page order, so inserting a string
     * shifts every later page. The § sequences are Minecraft formatting codes: §l bold, §o italic,
     * §7 gray and §r reset; styled runs end with §r so the style does not spill into the text
     * after them. All numbers here are fixed prose and none is read from SoulsConfig, so changing
     * a config value or a constant such as HeirloomEvents.MILESTONES leaves this text as it is
     * until it is edited by hand.
     */
    private static final String[] PAGES = {
            "§lSouls of Steel§r\n§oField Guide§r\n\n"
            + "Craft a CORE, apply it to gear at an anvil, and the gear grows "
            + "the more you use it.\n\nEvery core has 3 tiers.",

            "§lAnvil basics§r\n\n"
            + "Gear in the first slot, core in the second. Tooltips tell you what "
            + "each core fits.\n\n"
            + "A tier II core goes on a blank item or tier I. A tier III core "
            + "goes on a blank item or tier II.",

            "§lTiers§r\n\n"
            + "Tier II gains 2x as much per step as tier I, tier III 3x tier II (6x "
            + "tier I). Caps stay the same, so you reach them faster.\n\n"
            + "Tier II and III cores are crafted from the previous core.",

            "§lSharpening Core§r\n§7weapons§r\n\n"
            + "Each kill of a mob with over 8 max health adds +0.5 damage, up "
            + "to 125. Then damage resets and the cycle adds attack speed or "
            + "reach (+0.1). Bows and crossbows get projectile damage.",

            "§lTempering Cores§r\n§7armor, one per slot§r\n\n"
            + "Craft one from a leather, iron, gold and diamond piece of the "
            + "same slot. Damage you take adds armor, then toughness, then "
            + "knockback resistance.",

            "§lTempered Plating§r\n\n"
            + "Armor above 20 becomes a shared damage-negation pool. It refills "
            + "on a timer: netherite 180s, diamond 90s, iron 45s, gold 22s, "
            + "leather 11s (averaged over the worn pieces).",

            "§lHoning Core§r\n§7tools§r\n\n"
            + "Mining speed +0.1 per block up to 35, then it resets and the "
            + "tool gains +1 durability. Repeats until +1000 durability.\n\n"
            + "Recipe: three stones over three logs.",

            "§lLeeching Core§r\n§7weapons§r\n\n"
            + "Soul Leech heals 20% of the damage you deal, up to 100 health a "
            + "minute, then pauses for 5 minutes (shorter at higher tiers).",

            "§lVital Core§r\n§7anything with durability§r\n\n"
            + "Vital Mending turns healing you would waste at full health into "
            + "repairs, for items anywhere in your inventory. 1 health = 5 "
            + "durability (10 and 20 at tiers II and III).",

            "§lBlood Core§r\n§7weapons§r\n\n"
            + "Right-click a chicken with a glass bottle to get Blood. Eight "
            + "bottles around a Wither Skull or Wither Bone make the core.\n\n"
            + "Incurable Wounds removes 50 / 75 / 100% of the damage you deal "
            + "from the victim's MAX health.",

            "§lIncurable Wounds§r\n\n"
            + "Permanent on mobs. On players it lasts until they die.\n\n"
            + "Wither skeletons drop a Wither Bone half of the time.",

            "§lRecovery Core§r\n§7armor§r\n\n"
            + "Second Wind: after 10 minutes without damage, a worn piece heals "
            + "you every 5 seconds: 2 / 5 / 10 health by tier. "
            + "Overflow still repairs Vital Mending items.",

            "§lGrudge§r §7weapon§r\nRemembers the mob type you kill most: +0.1 damage per streak kill against it.\n\n"
            + "§lLast Breath§r §7weapon§r\nUp to +6 damage as your health drops.\n\n"
            + "§lSoul Ledger§r §7weapon§r\n+1 charge per kill; after you take damage, the next hit spends them.",

            "§lEcho Plating§r §7armor§r\nStores damage you take (25 / 50 / 75). "
            + "Press V (change it in Controls) to blast it as beams at hostile mobs within 10 blocks.\n\n"
            + "§lWeathered§r §7armor§r\nGrows resistance (up to 25%) to the damage types that hurt it.",

            "§lDeep Lungs§r §7helmet§r\nTime underwater grows extra breath (up to +1 minute). "
            + "Drowning shrinks it.\n\n"
            + "§lNight Vigil§r §7helmet§r\nEach night survived lengthens your night vision.\n\n"
            + "§lLodestone Sense§r §7boots§r\nHints toward unexplored structures as you walk.",

            "§lProspector§r §7tool§r\nChance of an extra drop from ores you mine often (up to 50%).\n\n"
            + "§lSeasoned Handle§r §7tool§r\nMining makes you hungrier less (up to 90%).\n\n"
            + "§lHeirloom§r §7durable item§r\nGains extra max durability with use.",

            "§lTether§r §7any item§r\nThe item survives death and comes back when "
            + "you respawn, losing part of its progress.\n\n"
            + "The extra cores are crafted as a ring: corners, edges and a "
            + "center item. JEI shows every recipe.",

            "§lMemory Chalk§r\n\nRight-click a block to mark it. Hold right-click on the marked chalk for 2 "
            + "seconds to teleport back to it (works across dimensions). Taking damage interrupts it.",
            "§lHearthstone§r\nHold right-click for 5 seconds to return to your bed or respawn point. "
            + "Reusable, 5 minute cooldown.\n\n"
            + "§lTorch Belt§r\nKeep it in your inventory: it places a torch when the light at your "
            + "feet is 7 or lower. Right-click to toggle.",

            "§lDisplays§r\n\nFurniture that shows your gear and slowly repairs it: 5% / 15% / 45% of "
            + "max durability per minute at tier I / II / III (stone / iron / diamond trim).\n\n"
            + "Each piece needs free space: 1 wide and 2 tall; the closet 3 wide and 4 tall.",

            "§lUsing displays§r\n\nRight-click with an item to place it, with an empty hand to take it out. "
            + "Racks, the wardrobe, the armor display and the closet open a menu: click the piece you want. "
            + "Sneak + right-click takes the one you point at.",

            "§lWhat they hold§r\n\nArmor Display: helmet, chestplate, leggings and boots.\n"
            + "Weapon, Tool and Item Displays: one item each.\n"
            + "Racks: five tools or five weapons.\n"
            + "Wardrobe: three armor sets.",

            "§lThe Closet§r\n\nWooden boards split it: armor in the middle (two sets), weapons on top "
            + "and tools below on each side. Each area takes only its own kind. Click an area for its "
            + "menu; sneak + right-click switches set (4 presets).",

            "§lMods and automation§r\n\nModded weapons, armor and tools are sorted automatically. "
            + "Hoppers and pipes can fill and empty displays (one item per slot, same type rules as by hand).",

            "§lUpgrade templates§r\n\nLike the netherite upgrade: template + armor + material at a "
            + "smithing table. Chainmail, Iron, Golden and Diamond templates take lower armor up a tier "
            + "and keep its enchantments and progress.\n\n"
            + "Craft one: seven of the material around a lapis (emerald for diamond) on top and a middle item.",

            "§lThe Soul Forge§r\n\nA workstation (obsidian, iron, soul sand, anvil). Put one item in to reset "
            + "its progress for 5 levels; the tiers stay. Add a plain item of the same kind to move every "
            + "Souls of Steel enchantment and its progress onto it for 10 levels. Earned durability goes "
            + "with it, never twice.",

            "§lGood to know§r\n\nCores stack with every other enchantment. Numbers are in the server "
            + "config (daltevio-server.toml).\n\n"
            + "Get this book again any time with /daltevio_guide."
    };

    /**
     * Private, so the class cannot be instantiated from outside and only serves as a holder for
     * PAGES and create.
     */
    private GuideBook() {}

    /**
     * Builds a new book on each call; since PAGES is a private final array of literals that
     * nothing here changes, every book comes out the same. Text that mirrors game code can drift
     * from it: the Hearthstone page says 5 seconds and a 5 minute cooldown, while HearthstoneItem
     * takes both from HEARTH_WINDUP_SECONDS and HEARTH_COOLDOWN_SECONDS. Only its 100-tick
     * wind-up, used before the config loads, is fixed at 5 seconds.
     */
    public static class_1799 create() {
        // Collects one entry per string in PAGES, in the same order, so the book has exactly
        // PAGES.length pages; an empty array would give a book with no pages.
        List<class_9262<class_2561>> pages = new ArrayList<>();
        for (String page : PAGES) {
            // Each page is a literal text component, so the § codes inside the string drive its
            // styling rather than any translation key; method_57137 wraps it the same way the
            // title is wrapped below.
            pages.add(class_9262.<class_2561>method_57137(class_2561.method_43470(page)));
        }
        // Starts from a stack of one class_1802.field_8360 item; the guide's content is then
        // attached to it as a data component.
        class_1799 book = new class_1799(class_1802.field_8360);
        // Attaches the title, the author string, the page list and the two further values 0 and
        // true as one class_9302 component under class_9334.field_49606. The title and author are
        // plain strings, not translation keys, so they read the same in every language.
        book.method_57379(class_9334.field_49606, new class_9302(
                class_9262.<String>method_57137("Souls of Steel: Field Guide"),
                "Souls of Steel", 0, pages, true));
        // The returned stack belongs to the caller; nothing here keeps a reference to it, so
        // giving or dropping it has no effect on later books.
        return book;
    }
}
