/*
 * Exposes the private per-chunk cap check of NaturalSpawner.SpawnState. NaturalSpawnerMixin uses
 * it to ask whether the monster category still fits a chunk's local cap.
 */
package nl.elmetro.notsopeaceful.mixin.spawn;

import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.NaturalSpawner;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(NaturalSpawner.SpawnState.class)
interface SpawnStateAccessor {

	@Invoker("canSpawnForCategoryLocal")
	boolean notSoPeaceful$canSpawnForCategoryLocal(MobCategory category, ChunkPos chunkPos);

}
