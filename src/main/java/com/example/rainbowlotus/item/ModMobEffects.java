/*
 * Registers thirteen beneficial mob effects under the mod's namespace, each built by register from
 * its name alone, so they behave alike and only their registry names tell them apart. ALL is the
 * register's collection of entries. CrownEffects loops over it both to grant every crown effect
 * for 60 ticks and to strip the display flags from any effect that shows them. The loading test
 * expects all thirteen of these to be registered.
 */
package com.example.rainbowlotus.item;

import com.example.rainbowlotus.RainbowLotus;

import java.util.Collection;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The thirteen crown effects, one for each Botania flower whose power the crown grants.
 */
public final class ModMobEffects {
    public static final DeferredRegister<MobEffect> MOB_EFFECTS =
        DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, RainbowLotus.MOD_ID);

    /**
     * The registry id comes from the string passed in, for example rainbow_lotus:dandelifeon; the
     * field name plays no part in it.
     */
    public static final RegistryObject<MobEffect> DANDELIFEON = register("dandelifeon");
    public static final RegistryObject<MobEffect> ENDOFLAME = register("endoflame");
    public static final RegistryObject<MobEffect> ENTROPINNYUM = register("entopinnyum");
    public static final RegistryObject<MobEffect> THERMALILY = register("thermalily");
    public static final RegistryObject<MobEffect> NARSLIMMUS = register("narslimmus");
    public static final RegistryObject<MobEffect> GOURMARYLLIS = register("gourmaryllis");
    public static final RegistryObject<MobEffect> MUNCHDEW = register("munchdew");
    public static final RegistryObject<MobEffect> RAFFLOWSIA = register("rafflowsia");
    public static final RegistryObject<MobEffect> SPECTROLUS = register("spectrolus");
    public static final RegistryObject<MobEffect> HYDROANGEAS = register("hydroangeas");
    public static final RegistryObject<MobEffect> ROSA_ARCANA = register("rosa_arcana");
    public static final RegistryObject<MobEffect> SHULK_ME_NOT = register("shulk_me_not");
    public static final RegistryObject<MobEffect> KEKIMURUS = register("kekimurus");

    /** Every crown effect above. */
    public static final Collection<RegistryObject<MobEffect>> ALL = MOB_EFFECTS.getEntries();

    private static RegistryObject<MobEffect> register(String name) {
        // MobEffect's constructor is protected, hence the empty anonymous subclass; every effect
        // shares colour 0xF7A8D8.
        return MOB_EFFECTS.register(name, () -> new MobEffect(MobEffectCategory.BENEFICIAL, 0xF7A8D8) {});
    }

    private ModMobEffects() {}
}
