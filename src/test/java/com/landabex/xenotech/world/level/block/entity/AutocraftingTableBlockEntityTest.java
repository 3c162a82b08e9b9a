/*
 * Checks the autocrafting table's tick on its own. A test recipe is installed once, and each test
 * builds a table holding a platinum-nugget blueprint over a blueprinting table. It then fills the
 * ingredient slots, calls the static tick directly and reads the container below and the table's
 * slots. The level and the installed recipe are shared by all tests, and each test uses its own
 * position so the tables do not meet.
 */
package com.landabex.xenotech.world.level.block.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.landabex.xenotech.TestProgram;
import com.landabex.xenotech.XenoBlocks;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class AutocraftingTableBlockEntityTest {
	/**
	 * The shared server level, set in start before any test and used by every helper.
	 */
	private static ServerLevel level;

	/** A shapeless crafting recipe: one gold nugget and one paper make a platinum nugget. */
	private record NuggetRecipe(NonNullList<Ingredient> ingredients) implements CraftingRecipe {
		/**
		 * matches always returns false, so whatever the tests see crafted comes from the
		 * ingredient list and the result below, not from a grid match.
		 */
		@Override
		public boolean matches(CraftingInput input, Level level) {
			return false;
		}

		@Override
		public ItemStack assemble(CraftingInput input, HolderLookup.Provider registries) {
			// Each craft makes a single platinum nugget, which matches the one-per-tick counts the
			// tests expect.
			return new ItemStack(XenoBlocks.ITEM_PLATINUM_NUGGET.get());
		}

		@Override
		public ItemStack getResultItem(HolderLookup.Provider registries) {
			return new ItemStack(XenoBlocks.ITEM_PLATINUM_NUGGET.get());
		}

		@Override
		public NonNullList<Ingredient> getIngredients() {
			return ingredients;
		}
	}

	@BeforeAll
	static void start() {
		level = TestProgram.get().level();
		// Before any table ticks: the tables read the crafting recipes once.
		NonNullList<Ingredient> ingredients = NonNullList.withSize(2, Ingredient.EMPTY);
		// Slot 0 takes one gold nugget and slot 1 one paper, so each craft uses one of each.
		ingredients.set(0, Ingredient.of(Items.GOLD_NUGGET));
		ingredients.set(1, Ingredient.of(Items.PAPER));
		// replaceRecipes swaps the level's recipe set for this single recipe under the test's own
		// id.
		level.getRecipeManager().replaceRecipes(List.of(
				new RecipeHolder<>(ResourceLocation.fromNamespaceAndPath("xenotech", "test_platinum_nugget"), new NuggetRecipe(ingredients))));
	}

	/** A table at pos with a blueprint for platinum nuggets, over a blueprinting table as its output container. */
	private static AutocraftingTableBlockEntity table(BlockPos pos) {
		// The blueprinting table below is the container the tests cast and read for crafted
		// nuggets.
		level.setBlock(pos.below(), XenoBlocks.BLOCK_BLUEPRINTING_TABLE.get().defaultBlockState(), Block.UPDATE_ALL);
		level.setBlock(pos, XenoBlocks.BLOCK_AUTOCRAFTING_TABLE.get().defaultBlockState(), Block.UPDATE_ALL);
		AutocraftingTableBlockEntity table = (AutocraftingTableBlockEntity) level.getBlockEntity(pos);
		ItemStack blueprint = new ItemStack(XenoBlocks.ITEM_BLUEPRINTS.get());
		// Target names the item to craft by its full namespaced id.
		CustomData.update(DataComponents.CUSTOM_DATA, blueprint, tag -> tag.putString("Target", "xenotech:platinum_nugget"));
		table.setItem(0, blueprint);
		return table;
	}

	private static void tick(AutocraftingTableBlockEntity table) {
		// Calling the static tick directly lets each test count crafts per tick without running
		// the server.
		AutocraftingTableBlockEntity.tick(level, table.getBlockPos(), table.getBlockState(), table);
	}

	@Test
	void craftsOneUnitPerTickIntoTheContainerBelowUntilAnIngredientRunsOut() {
		AutocraftingTableBlockEntity table = table(new BlockPos(1000, 64, 1020));
		table.setItem(1, new ItemStack(Items.GOLD_NUGGET, 2));
		table.setItem(2, new ItemStack(Items.PAPER, 5));
		Container below = (Container) level.getBlockEntity(table.getBlockPos().below());

		// After the first tick there is one nugget below, and one gold and one paper have been
		// used.
		tick(table);
		assertEquals(1, below.getItem(0).getCount());
		assertTrue(below.getItem(0).is(XenoBlocks.ITEM_PLATINUM_NUGGET.get()));
		tick(table);
		assertEquals(2, below.getItem(0).getCount());
		// Gold ran out after two crafts, so these two ticks craft nothing, and the paper ends at 5
		// less 2.
		tick(table);
		tick(table);

		assertEquals(2, below.getItem(0).getCount());
		assertTrue(table.getItem(1).isEmpty());
		assertEquals(3, table.getItem(2).getCount());
	}

	@Test
	void aStackTakenOutOfTheTableIsNoLongerUsedForCrafting() {
		AutocraftingTableBlockEntity table = table(new BlockPos(1020, 64, 1020));
		table.setItem(1, new ItemStack(Items.GOLD_NUGGET, 1));
		table.setItem(2, new ItemStack(Items.PAPER, 5));
		table.setItem(3, new ItemStack(Items.GOLD_NUGGET, 1));
		Container below = (Container) level.getBlockEntity(table.getBlockPos().below());

		// Both gold stacks are taken out, one by each removal method, leaving paper but no gold.
		ItemStack taken = table.removeItemNoUpdate(1);
		ItemStack takenWhole = table.removeItem(3, 1);
		tick(table);

		// Nothing is crafted, and all five paper are left.
		assertTrue(below.isEmpty());
		assertEquals(1, taken.getCount());
		assertEquals(1, takenWhole.getCount());
		assertEquals(5, table.getItem(2).getCount());
	}

	@Test
	void aBlueprintWithoutAFullTargetStopsTheCraftingOfTheOneBefore() {
		AutocraftingTableBlockEntity table = table(new BlockPos(1040, 64, 1020));
		table.setItem(1, new ItemStack(Items.GOLD_NUGGET, 5));
		table.setItem(2, new ItemStack(Items.PAPER, 5));
		Container below = (Container) level.getBlockEntity(table.getBlockPos().below());
		tick(table);
		assertEquals(1, below.getItem(0).getCount());

		// A blueprint with no Target at all must stop the crafting.
		table.setItem(0, new ItemStack(XenoBlocks.ITEM_BLUEPRINTS.get()));
		tick(table);
		ItemStack noNamespace = new ItemStack(XenoBlocks.ITEM_BLUEPRINTS.get());
		// A Target without a namespace counts as incomplete and also stops it.
		CustomData.update(DataComponents.CUSTOM_DATA, noNamespace, tag -> tag.putString("Target", "platinum_nugget"));
		table.setItem(0, noNamespace);
		tick(table);

		// Only the first craft happened: one nugget below and gold down from 5 to 4.
		assertEquals(1, below.getItem(0).getCount());
		assertEquals(4, table.getItem(1).getCount());
	}
}
