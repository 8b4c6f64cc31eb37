/* Stand-in for Minecraft's DamageSource (class_1282): a damage type, the entity that caused it and the one that
 * dealt it directly. */
package net.minecraft;

public class class_1282 {
    private final class_6880<class_8110> type;
    private final class_1297 direct;
    private final class_1297 causing;

    public class_1282(class_6880<class_8110> type, class_1297 direct, class_1297 causing) {
        this.type = type;
        this.direct = direct;
        this.causing = causing;
    }

    public class_1282(class_6880<class_8110> type, class_1297 entity) {
        this(type, entity, entity);
    }

    /** typeHolder */
    public class_6880<class_8110> method_48793() {
        return type;
    }

    /** getEntity: who caused it */
    public class_1297 method_5529() {
        return causing;
    }

    /** getDirectEntity */
    public class_1297 method_5526() {
        return direct;
    }

    /** is(tag) */
    public boolean method_48789(class_6862<class_8110> tag) {
        return type.method_40220(tag);
    }

    /** is(key) */
    public boolean method_49708(class_5321<class_8110> key) {
        return type.method_40225(key);
    }

    @Override
    public String toString() {
        return "DamageSource (" + type.method_40230().map(k -> k.method_29177().toString()).orElse("?") + ")";
    }
}
