/*
 * Tests the sifting net post and the nets that feed it, in the shared TestProgram level. Setup
 * adds a campfire cod recipe to the level's recipe manager. The helper builds a waterlogged post
 * with a run of waterlogged, north-facing nets north of it. Tests drive random ticks with seeded
 * RandomSource objects, on the post or on a net, and then read the post's slots. They also check
 * the static siftingNetMap from net positions to their post, that a reloaded post takes over its
 * nets, and how addItem fills slots and survives a save and load.
 */
package com.landabex.xenotech.world.level.block.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.landabex.xenotech.TestProgram;
import com.landabex.xenotech.XenoBlocks;
import com.landabex.xenotech.block.SiftingNetBlock;
import com.landabex.xenotech.world.level.block.SiftingNetPostBlock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CampfireCookingRecipe;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SiftingNetPostBlockEntityTest {
	/**
	 * Set once before all tests; every test shares it and works at its own x position.
	 */
	private static ServerLevel level;

	@BeforeAll
	static void start() {
		level = TestProgram.get().level();
		// Cod cooks on a campfire, so the net can find it; cooked cod is in minecraft:fishes too, but does not.
		List<RecipeHolder<?>> recipes = new ArrayList<>(level.getRecipeManager().getAllRecipesFor(RecipeType.CRAFTING));
		recipes.add(new RecipeHolder<>(ResourceLocation.withDefaultNamespace("cooked_cod_from_campfire_cooking"),
				new CampfireCookingRecipe(Ingredient.of(Items.COD), new ItemStack(Items.COOKED_COD))));
		// The list keeps the existing crafting recipes plus one campfire recipe from raw cod to
		// cooked cod under a vanilla id. replaceRecipes swaps the manager's whole set for this
		// list, so recipes of other types that were loaded before are gone.
		level.getRecipeManager().replaceRecipes(recipes);
	}

	/** A waterlogged post, then count nets northward of it, each waterlogged and facing north. */
	private static SiftingNetPostBlockEntity postWithNets(BlockPos post, int count) {
		// The post must be waterlogged through its state; the dry-post test below shows that
		// without this it does not tick randomly.
		level.setBlock(post, XenoBlocks.BLOCK_SIFTING_NET_POST.get().defaultBlockState().setValue(BlockStateProperties.WATERLOGGED, true), Block.UPDATE_ALL);
		BlockState net = XenoBlocks.BLOCK_SIFTING_NET.get().defaultBlockState()
				.setValue(SiftingNetBlock.FACING, Direction.NORTH).setValue(BlockStateProperties.WATERLOGGED, true);
		// Nets go at north(1) to north(count), so count 0 leaves the post alone and count 3 fills
		// north(1) to north(3).
		for (int i = 1; i <= count; i++) {
			level.setBlock(post.north(i), net, Block.UPDATE_ALL);
		}
		return (SiftingNetPostBlockEntity) level.getBlockEntity(post);
	}

	/**
	 * Sums counts per item over all slots, skipping empty ones, so an item split over several
	 * stacks shows as one total.
	 */
	private static Map<Item, Integer> contents(SiftingNetPostBlockEntity post) {
		Map<Item, Integer> counts = new HashMap<>();
		for (int i = 0; i < post.getContainerSize(); i++) {
			ItemStack stack = post.getItem(i);
			if (!stack.isEmpty()) {
				counts.merge(stack.getItem(), stack.getCount(), Integer::sum);
			}
		}
		return counts;
	}

	@Test
	void seededRandomTicksFillThePostWithNuggetsFishAndSilt() {
		BlockPos pos = new BlockPos(1000, 64, 1000);
		SiftingNetPostBlockEntity post = postWithNets(pos, 1);
		BlockState state = level.getBlockState(pos);
		// The net to the north joins the post through its neighbour update.
		assertTrue(state.getValue(SiftingNetPostBlock.NORTH));
		// The post ticks randomly only once it is joined to a net and waterlogged, as the dry and
		// lone posts in the next test show.
		assertTrue(state.isRandomlyTicking());

		// The fixed seed makes the 3000 random ticks yield the same items on every run.
		RandomSource random = RandomSource.create(1234);
		for (int i = 0; i < 3000; i++) {
			level.getBlockState(pos).randomTick(level, pos, random);
		}

		Map<Item, Integer> found = contents(post);
		// Each assert prints the whole map on failure, to show what was actually found.
		assertTrue(found.getOrDefault(Items.GOLD_NUGGET, 0) > 0, found.toString());
		assertTrue(found.getOrDefault(XenoBlocks.ITEM_PLATINUM_NUGGET.get(), 0) > 0, found.toString());
		assertTrue(found.getOrDefault(XenoBlocks.ITEM_SILT.get(), 0) > 0, found.toString());
		assertTrue(found.getOrDefault(Items.COD, 0) > 0, found.toString());
		// Each of the four items must appear at least once, and no item outside them may appear.
		assertTrue(Set.of(Items.GOLD_NUGGET, XenoBlocks.ITEM_PLATINUM_NUGGET.get(), XenoBlocks.ITEM_SILT.get(), Items.COD).containsAll(found.keySet()), found.toString());
	}

	@Test
	void aDryPostOrOneWithoutANorthOrEastNetDoesNotSift() {
		BlockPos dry = new BlockPos(1020, 64, 1000);
		postWithNets(dry, 1);
		// Only the post's waterlogged flag is cleared and its net stays; that alone stops random
		// ticking.
		level.setBlock(dry, level.getBlockState(dry).setValue(BlockStateProperties.WATERLOGGED, false), Block.UPDATE_ALL);
		assertFalse(level.getBlockState(dry).isRandomlyTicking());

		BlockPos alone = new BlockPos(1040, 64, 1000);
		// A waterlogged post with no net does not tick either.
		postWithNets(alone, 0);
		assertFalse(level.getBlockState(alone).isRandomlyTicking());
	}

	@Test
	void updateSiftingNetMapMapsTheRunOfNetsNorthOfThePost() {
		BlockPos pos = new BlockPos(1060, 64, 1000);
		SiftingNetPostBlockEntity post = postWithNets(pos, 3);
		// Called directly, so the map is filled without any net being placed.
		post.updateSiftingNetMap();

		for (int i = 1; i <= 3; i++) {
			// Each of the three nets maps to this very post instance. north(4) has no net and the
			// south side is off the run, so neither has an entry.
			assertSame(post, SiftingNetPostBlockEntity.siftingNetMap.get(pos.north(i)));
		}
		assertNull(SiftingNetPostBlockEntity.siftingNetMap.get(pos.north(4)));
		assertNull(SiftingNetPostBlockEntity.siftingNetMap.get(pos.south()));
	}

	@Test
	void aNetsRandomTickReachesItsPostUntilThePostIsRemoved() {
		BlockPos pos = new BlockPos(1080, 64, 1000);
		SiftingNetPostBlockEntity post = postWithNets(pos, 2);
		BlockPos netPos = pos.north(2);
		BlockState net = level.getBlockState(netPos);
		// Placing a net walks the line and maps it to the post.
		net.getBlock().setPlacedBy(level, netPos, net, null, ItemStack.EMPTY);
		// The far net at north(2) maps to the post, though only its own placement was run.
		assertSame(post, SiftingNetPostBlockEntity.siftingNetMap.get(netPos));
		assertTrue(net.isRandomlyTicking());

		RandomSource random = RandomSource.create(99);
		for (int i = 0; i < 3000; i++) {
			// The net's random tick feeds the post through the map, so after 3000 seeded ticks the
			// post holds something.
			net.randomTick(level, netPos, random);
		}
		assertFalse(post.isEmpty());

		// Once the post is removed and the net ticks once more, the net's position must be gone
		// from the map; either step may be what clears it.
		level.removeBlock(pos, false);
		net.randomTick(level, netPos, random);
		assertFalse(SiftingNetPostBlockEntity.siftingNetMap.containsKey(netPos));
	}

	@Test
	void afterThePostIsLoadedAgainItsNetsFeedTheLoadedPost() {
		BlockPos pos = new BlockPos(19000, 64, 19000);
		SiftingNetPostBlockEntity post = postWithNets(pos, 2);
		BlockState net = level.getBlockState(pos.north(2));
		net.getBlock().setPlacedBy(level, pos.north(2), net, null, ItemStack.EMPTY);
		// As a chunk reload does: a new block entity, loaded from the saved tag, takes the old one's place.
		SiftingNetPostBlockEntity loaded = new SiftingNetPostBlockEntity(pos, level.getBlockState(pos));
		// saveWithoutMetadata writes the old post's tag and loadWithComponents reads it into a new
		// block entity. setBlockEntity then puts the new one at pos, while the map was filled for
		// the old one.
		loaded.loadWithComponents(post.saveWithoutMetadata(level.registryAccess()), level.registryAccess());
		level.setBlockEntity(loaded);

		RandomSource random = RandomSource.create(19);
		for (int i = 0; i < 3000; i++) {
			// i % 2 + 1 alternates between north(1) and north(2), 1500 ticks each. Both calls pass
			// the state read at north(2), which is the same net state at both spots.
			net.randomTick(level, pos.north(i % 2 + 1), random);
		}
		// Items must reach the loaded post, not the old object, so the nets follow whatever block
		// entity now sits at pos.
		assertFalse(loaded.isEmpty());
	}

	@Test
	void addItemTopsUpMatchingStacksThenTakesTheFirstEmptySlotAndSavesAndLoads() {
		BlockPos pos = new BlockPos(1100, 64, 1000);
		SiftingNetPostBlockEntity post = postWithNets(pos, 0);
		// Slot 3 starts at 60 gold nuggets and a nugget stack holds at most 64, so 4 of the 10
		// offered top it up and 70 - 64 = 6 go to slot 0, the first empty slot.
		post.setItem(3, new ItemStack(Items.GOLD_NUGGET, 60));
		ItemStack offered = new ItemStack(Items.GOLD_NUGGET, 10);

		// addItem returns an empty stack when everything fits, and it does not shrink the offered
		// stack, which stays at 10.
		assertTrue(post.addItem(offered).isEmpty());
		assertEquals(10, offered.getCount());
		assertEquals(new ItemStack(Items.GOLD_NUGGET).getMaxStackSize(), post.getItem(3).getCount());
		assertEquals(70 - post.getItem(3).getCount(), post.getItem(0).getCount());

		// A fresh block entity loaded from the saved tag shows the same counts in the same slots,
		// so saving keeps each stack's slot index.
		SiftingNetPostBlockEntity loaded = new SiftingNetPostBlockEntity(pos, level.getBlockState(pos));
		loaded.loadWithComponents(post.saveWithoutMetadata(level.registryAccess()), level.registryAccess());
		assertEquals(post.getItem(0).getCount(), loaded.getItem(0).getCount());
		assertEquals(post.getItem(3).getCount(), loaded.getItem(3).getCount());
	}
}
