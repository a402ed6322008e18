/*
 * Exposes EntityType's private factory field, so NaturalSpawnerMixin can build an entity straight
 * from its type.
 */
package nl.elmetro.notsopeaceful.mixin.spawn;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(EntityType.class)
interface EntityTypeAccessor<T extends Entity> {

	@Accessor("factory")
	EntityType.EntityFactory<T> notSoPeaceful$getFactory();

}
