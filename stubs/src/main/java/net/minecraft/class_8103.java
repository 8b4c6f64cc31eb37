/* Stand-in for Minecraft's DamageTypeTags (class_8103). */
package net.minecraft;

public final class class_8103 {
    private class_8103() {
    }

    private static class_6862<class_8110> tag(String name) {
        return class_6862.method_40092(class_7924.field_42534, class_2960.method_60656(name));
    }

    /** BYPASSES_ARMOR */
    public static final class_6862<class_8110> field_42241 = tag("bypasses_armor");
    /** BYPASSES_INVULNERABILITY */
    public static final class_6862<class_8110> field_42242 = tag("bypasses_invulnerability");
    /** DAMAGES_HELMET */
    public static final class_6862<class_8110> field_42246 = tag("damages_helmet");
}
