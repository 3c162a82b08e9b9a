/*
 * Runs a 27-slot container block that crafts toward a target item named by a blueprint in slot 0,
 * at most one craft per server tick. Each tick parses the blueprint's "Target" tag into an item.
 * It keeps a shared list of all crafting recipes and a per-table list of those whose result is
 * that item, then tries the per-table recipes in order. Ingredients are matched through
 * itemLookup, a map from each item to the slot stacks holding it, which setItem, removeItem,
 * removeItemNoUpdate and loadAdditional keep in step with the slots. The result goes to a
 * container directly below if it fits wholly, otherwise into the table, and used stacks are shrunk
 * in place.
 */
package com.landabex.xenotech.world.level.block.entity;

import com.landabex.xenotech.XenoBlocks;
import com.landabex.xenotech.XenoTechUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.Containers;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class AutocraftingTableBlockEntity extends BlockEntity implements WorldlyContainer
{
    /**
     * Slot 0 holds the blueprint, the last slot (26) refuses canPlaceItem, and the faces expose
     * only slots 1 to 26.
     */
    private static final int CONTAINER_SIZE = 27;
    private NonNullList<ItemStack> items = NonNullList.withSize(CONTAINER_SIZE, ItemStack.EMPTY);
    private static final Logger LOGGER = LogManager.getLogger();
    
    /**
     * Set together with targetItem when a blueprint is parsed; both must be non-null and non-air
     * before any crafting happens.
     */
    private ResourceLocation targetItemResource = null;
    private Item targetItem = Items.AIR;
    /**
     * The exact stack object last parsed from slot 0, so the tag is read again only when slot 0
     * holds a different object.
     */
    private ItemStack blueprintReference = ItemStack.EMPTY;
    /**
     * Not saved; rebuilt from the slots on load. Each list holds the very stack objects in the
     * slots, so growing or shrinking a slot's stack changes the lookup entry too.
     */
    private Map<HashableItem, List<ItemStack>> itemLookup = new HashMap<>();

    public AutocraftingTableBlockEntity(BlockPos blockPos, BlockState blockState) {
        super(AUTOCRAFTING_TABLE_BLOCK_ENTITY, blockPos, blockState);
    }
    
    public static final BlockEntityType<AutocraftingTableBlockEntity> AUTOCRAFTING_TABLE_BLOCK_ENTITY = BlockEntityType.Builder.of(AutocraftingTableBlockEntity::new, XenoBlocks.BLOCK_AUTOCRAFTING_TABLE.get()).build(null);
    
    /**
     * Static, so every table shares it. It is filled from the recipe manager on the first
     * server tick of any table and refilled whenever the recipe manager changes.
     */
    private static List<RecipeHolder<CraftingRecipe>> craftingRecipes = null; 
    /**
     * The recipe manager the shared list was read from, compared by reference to notice a
     * different manager.
     */
    private static RecipeManager craftingRecipesSource = null;
    /**
     * These flags gate the debug log lines in tick and depositItemIntoContainer.
     */
    private static boolean printItemLookupDebug = true;
    private static boolean showDepositDebug = true;
    private static boolean showCraftDebug = true;
    
    /**
     * Recipes from the shared list whose result item equals targetItem; blueprintRecipesSource
     * remembers which shared list they were filtered from.
     */
    private List<RecipeHolder<CraftingRecipe>> blueprintRecipes = null;
    private List<RecipeHolder<CraftingRecipe>> blueprintRecipesSource = null;
    
    private int tickCount = 0;

    /**
     * Server side only. At most one craft happens per call, and only when the table still has an
     * empty slot.
     */
    public static void tick(Level level, BlockPos blockPos, BlockState blockState, AutocraftingTableBlockEntity table) {
        if (!level.isClientSide) {
            table.tickCount += 1;
            boolean updatedTargetItem = false;
            
            // slot 0 holds the blueprint that selects the item to craft
            ItemStack firstItem = table.getItem(0);
            // Only a blueprint item in slot 0 selects a target; any other item, or none, clears
            // it.
            if (firstItem.is(XenoBlocks.ITEM_BLUEPRINTS.get())) {
                // Reference comparison: a new stack object in slot 0 forces a fresh parse, while
                // edits to the same stack's data are not read again.
                if (table.blueprintReference != firstItem) {
                    table.blueprintReference = firstItem;
                    // Cleared first so a blueprint without a usable target leaves the table idle.
                    table.targetItem = Items.AIR;
                    table.targetItemResource = null;
                    CompoundTag tag = XenoTechUtils.itemTag(firstItem);
                    if (tag != null && tag.contains("Target")) {
                        String targetText = tag.getString("Target");
                        // "minecraft:stick" splits into namespace "minecraft" and path "stick";
                        // text without a colon gives a null path and no target, and anything after
                        // a second colon is ignored.
                        String[] targetSplit = targetText.split(":");
                        String namespace = targetSplit[0];
                        String value = targetSplit.length > 1 ? targetSplit[1] : null;
                        ResourceLocation rsrc = value != null ? ResourceLocation.fromNamespaceAndPath(namespace, value) : null;
                        if (rsrc != null) {
                            Item item = BuiltInRegistries.ITEM.get(rsrc);
                            if (item != null) {
                                table.targetItem = item;
                                table.targetItemResource = rsrc;
                                updatedTargetItem = true;
                            }
                        }
                    }
                }
            }
            else {
                // Resetting the reference means the same blueprint put back later is parsed again.
                // targetItemResource is left as is, but the AIR target stops the tick at the next
                // check.
                table.blueprintReference = ItemStack.EMPTY;
                table.blueprintRecipes = null;
                table.targetItem = Items.AIR;
            }

            if (table.targetItem == null || table.targetItem == Items.AIR || table.targetItemResource == null) {
                return;
            }
            
            // Shared by all tables; rebuilt when unset or when the level returns a different
            // manager object.
            if (craftingRecipes == null || craftingRecipesSource != level.getRecipeManager()) {
                craftingRecipesSource = level.getRecipeManager();
                craftingRecipes = level.getRecipeManager().getAllRecipesFor(RecipeType.CRAFTING);
            }
            
            // Rebuilt when unset, when this tick parsed a new target, or when the shared list was
            // replaced since the last filter.
            if (table.blueprintRecipes == null || updatedTargetItem || table.blueprintRecipesSource != craftingRecipes) {
                table.blueprintRecipesSource = craftingRecipes;
                table.blueprintRecipes = new ArrayList<>();
                for (RecipeHolder<CraftingRecipe> recipeHolder : craftingRecipes) {
                    CraftingRecipe recipe = recipeHolder.value();
                    // Matches on the result's item only; the result's count and components are not
                    // compared.
                    if (recipe.getResultItem(level.registryAccess()).getItem().equals(table.targetItem)) {
                        table.blueprintRecipes.add(recipeHolder);
                    }
                }
            }
                    
            boolean didCraft = false;
            // Recipes are tried in list order, and the first that can be fully supplied is
            // crafted.
            for (RecipeHolder<CraftingRecipe> recipeHolder : table.blueprintRecipes) {
                CraftingRecipe recipe = recipeHolder.value();
                boolean canCraft = true;
                
                List<ItemStack> craftingItems = new ArrayList<>();
                NonNullList<Ingredient> ingredients = null;
                ingredients = recipe.getIngredients();
                if (ingredients != null) {
                    // how many units of each stack are already reserved for this recipe
                    Map<ItemStack, Integer> claimedItems = new HashMap<>();
                    for (Ingredient ingredient : ingredients) {
                        // Ingredients with no items are blank cells of a shaped recipe and claim
                        // no stack.
                        if (ingredient.getItems().length > 0) {
                            // Each claim reserves one unit of a stack. For three plank ingredients
                            // with slots holding 2 and 5 planks, the first two claims take the
                            // 2-stack, and the third skips it (2+1 > 2) and takes the 5-stack.
                            ItemStack matchingItem = table.getMatchingItemFromLookupMap(ingredient, claimedItems);
                            // Compared by reference with the EMPTY constant, which is what the
                            // matcher returns on failure.
                            if (matchingItem == ItemStack.EMPTY) {
                                canCraft = false;
                                break;
                            }
                            else {
                                craftingItems.add(matchingItem);
                            }
                        }
                    }
                }
                else {
                    canCraft = false;
                }
                // A recipe whose ingredients are all blank never crafts.
                if (craftingItems.size() == 0) {
                    canCraft = false;
                }
                if (canCraft) {
                    // Checked before crafting even when the result will go below, so a full table
                    // crafts nothing.
                    int tableFreeSlot = table.getFirstFreeSlot();
                    if (tableFreeSlot != -1) {
                        if (showCraftDebug) {
                            LOGGER.debug("craft item=" + table.targetItem);
                        }
                        if (printItemLookupDebug) {
                            for (Map.Entry<HashableItem, List<ItemStack>> entry : table.itemLookup.entrySet()) {
                                LOGGER.debug("item=" + entry.getKey().item + ", list=" + entry.getValue());
                            }
                        }
                        
                        // Remainders are read before the stacks are shrunk at the end, because a
                        // stack shrunk to zero would give none.
                        List<ItemStack> leftOvers = craftingItems.stream().map((crItemStack) -> {
                            return crItemStack.getCraftingRemainingItem();
                        }).toList();
                            
                        // The claimed stacks fill the 3x3 grid in claim order, row by row from the
                        // top-left, with the remaining cells padded empty.
                        List<ItemStack> gridItems = new ArrayList<>(craftingItems);
                        while (gridItems.size() < 9) {
                            gridItems.add(ItemStack.EMPTY);
                        }
                        var craftInput = CraftingInput.of(3, 3, gridItems);
                        ItemStack assembledItem = recipe.assemble(craftInput, level.registryAccess());
                        
                        // depositItemIntoContainer shrinks assembledItem as it merges, so whatever
                        // the container below could not take is what the table then receives.
                        // Example: a result of 4, with one slot below holding 62 of a 64-stack
                        // item and no other room, puts 2 below and 2 in the table.
                        BlockEntity blockEntity = level.getBlockEntity(table.getBlockPos().below());
                        boolean placedInContainer = false;
                        if (blockEntity instanceof Container outputContainer) {
                            placedInContainer = depositItemIntoContainer(assembledItem, outputContainer);
                        }
                        if (!placedInContainer) {
                            depositItemIntoContainer(assembledItem, table);
                        }
                        if (leftOvers != null && leftOvers.size() > 0) {
                            for (ItemStack leftOver : leftOvers) {
                                if (!depositItemIntoContainer(leftOver, table)) {
                                    // Dropped at the block's own corner coordinates when the table
                                    // has no room for the remainder.
                                    Containers.dropItemStack(level, blockPos.getX(), blockPos.getY(), blockPos.getZ(), leftOver);
                                }
                            }
                        }
                        
                        // A stack claimed twice appears twice here, so a 2-count stack used twice
                        // goes 2, 1, 0. It leaves the lookup just before its last unit is split
                        // off, while it still reports its item. The emptied stack stays in its
                        // slot and counts as free.
                        for (ItemStack itemStack : craftingItems) {
                            if (itemStack.getCount() == 1) {
                                table.removeItemStackFromLookupMap(itemStack);
                            }
                            itemStack.split(1);
                        }

                        didCraft = true;
                        break;
                    }
                }
            }
        }
    }

    /**
     * Merges into same-item, same-component stacks below their max in slot order, and puts the
     * whole remainder into the first empty slot reached, stopping there. Returns true only when
     * nothing is left. An empty slot receives the caller's stack object itself.
     */
    private static boolean depositItemIntoContainer(ItemStack assembledItem, Container outputContainer) {
        boolean placedInContainer = false;
        for (int i=0; i<outputContainer.getContainerSize(); i++) {
            ItemStack itemStack = outputContainer.getItem(i);
            if (ItemStack.isSameItemSameComponents(assembledItem, itemStack) && itemStack.getCount() < itemStack.getMaxStackSize()) {
                int diff = itemStack.getMaxStackSize() - itemStack.getCount();
                int depositCount = Math.min(diff, assembledItem.getCount());
                var splitItem = assembledItem.split(depositCount);
                // Growing the slot's stack in place keeps the object already held by the table's
                // lookup, so no lookup update is needed here.
                itemStack.grow(splitItem.getCount());
                if (showDepositDebug) {
                    LOGGER.debug("crafted item placed into container " + outputContainer + " with count=" + depositCount);
                }
                outputContainer.setChanged();
                if (assembledItem.isEmpty()) {
                    placedInContainer = true;
                    break;
                }
            }
            else if (itemStack.isEmpty()) {
                outputContainer.setItem(i, assembledItem);
                outputContainer.setChanged();
                if (showDepositDebug) {
                    LOGGER.debug("crafted item placed into container: " + outputContainer);
                }
                placedInContainer = true;
                break;
            }
        }
        return placedInContainer;
    }
    
    /**
     * The key comes from the stack's item, so this must run while the stack is still non-empty; a
     * missing list or an absent stack is a no-op.
     */
    private void removeItemStackFromLookupMap(ItemStack itemStack) {
        List<ItemStack> values = this.itemLookup.get(new HashableItem(itemStack.getItem()));
        if (values != null) {
            values.remove(itemStack);
        }
    }
    
    /**
     * Wraps an Ingredient so a HashSet treats two ingredients listing the same items, in the same
     * order, as one.
     */
    private static class CombineableIngredient {
        private Ingredient ingredient;

        public CombineableIngredient(Ingredient ingredient) {
            this.ingredient = ingredient;
        }

        @Override
        public int hashCode() {
            // Equal wrappers collapse in a HashSet only when these delegated hash codes also
            // agree, since the set compares hashes before calling equals.
            return this.ingredient.hashCode();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof CombineableIngredient combine) {
                if (ingredientsAreEqual(this.ingredient, combine.ingredient)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        
        /**
         * Null equals null. Otherwise the item arrays must have the same length and the same item
         * at each index, ignoring counts and components.
         */
        private boolean ingredientsAreEqual(Ingredient a, Ingredient b) {
            if (a == null && b == null) {
                return true;
            }
            else if (a == null && b != null) {
                return false;
            }
            else if (a != null && b == null) {
                return false;
            }
            if (a.getItems() == null && b.getItems() == null) {
                return true;
            }
            else if (a.getItems() == null && b.getItems() != null) {
                return false;
            }
            else if (a.getItems() != null && b.getItems() == null) {
                return false;
            }
            if (a.getItems().length != b.getItems().length) {
                return false;
            }
            for (int i=0; i<a.getItems().length; i++) {
                var aItemStack = a.getItems()[i];
                var bItemStack = b.getItems()[i];
                if (!ItemStack.isSameItem(aItemStack, bItemStack)) {
                    return false;
                }
            }
            return true;
        }
        
    }
    
    /**
     * Null entries are skipped, and the result follows the set's iteration order rather than the
     * input order.
     */
    private NonNullList<Ingredient> combineIngredients(NonNullList<Ingredient> ingredients) {
        Set<CombineableIngredient> combined = new HashSet<>();
        for (Ingredient ci : ingredients) {
            if (ci != null) {
                combined.add(new CombineableIngredient(ci));
            }
        }
        NonNullList<Ingredient> result = NonNullList.withSize(combined.size(), Ingredient.EMPTY);
        int i = 0;
        for (var c : combined) {
            result.set(i, c.ingredient);
            i += 1;
        }
        LOGGER.debug("changed list of size=" + ingredients.size() + " into list of size=" + result.size());
        return result;
    }
    
    /**
     * Scans the ingredient's alternatives in order and, for each, every slot in order (slot 0
     * included). Returns the first stack with a unit still unclaimed and records that claim.
     */
    public ItemStack getMatchingItem(Ingredient ingredient, Map<ItemStack, Integer> claimedItems) {
        for (var ingredientItemStack : ingredient.getItems()) {
            for (int i=0; i<this.getContainerSize(); i++) {
                ItemStack itemStack = this.getItem(i);
                if (ItemStack.isSameItem(ingredientItemStack, itemStack)) {
                    Integer claimCount = claimedItems.get(itemStack);
                    if (claimCount == null || claimCount + 1 <= itemStack.getCount()) {
                        if (claimCount == null) {
                            claimCount = 0;
                        }
                        claimCount += 1;
                        claimedItems.put(itemStack, claimCount);
                        return itemStack;
                    }
                }
            }
        }
        return ItemStack.EMPTY;
    }

    /**
     * Same claim rule as getMatchingItem, but looks stacks up by item instead of scanning slots.
     * Stacks are tried in the order they entered the lookup, and empty ones are skipped. Returns
     * the EMPTY constant when no alternative has an unclaimed unit.
     */
    public ItemStack getMatchingItemFromLookupMap(Ingredient ingredient, Map<ItemStack, Integer> claimedItems) {
        for (var ingredientItemStack : ingredient.getItems()) {
            var itemStacks = this.itemLookup.get(new HashableItem(ingredientItemStack.getItem()));
            if (itemStacks != null) {
                for (ItemStack itemStack : itemStacks) {
                    if (!itemStack.isEmpty() && ItemStack.isSameItem(itemStack, ingredientItemStack)) {
                        Integer claimCount = claimedItems.get(itemStack);
                        if (claimCount != null) {
                            if (claimCount + 1 > itemStack.getCount()) {
                                continue;
                            }
                        }
                        if (claimCount == null) {
                            claimCount = 0;
                        }
                        claimCount += 1;
                        claimedItems.put(itemStack, claimCount);
                        return itemStack;
                    }
                }
            }
        }
        return ItemStack.EMPTY;
    }
    
    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        // Recreated so slots absent from the tag start empty; the lookup is then rebuilt because
        // it is not saved.
        this.items = NonNullList.withSize(this.getContainerSize(), ItemStack.EMPTY);
        ContainerHelper.loadAllItems(tag, this.items, registries);
        this.populateItemLookupMap();
    }
    
    private void populateItemLookupMap() {
        this.itemLookup.clear();
        for (int i=0; i<this.items.size(); i++) {
            ItemStack itemStack = this.items.get(i);
            this.addItemStackToLookupMap(itemStack);
        }
    }
    
    /**
     * Skips the EMPTY constant and air stacks. Each call also prunes stacks in that item's list
     * that have since emptied.
     */
    private void addItemStackToLookupMap(ItemStack itemStack) {
        if (itemStack == ItemStack.EMPTY) {
            return;
        }
        if (itemStack.getItem() == Items.AIR) {
            return;
        }
        HashableItem key = new HashableItem(itemStack.getItem());
        List<ItemStack> values = this.itemLookup.get(key);
        if (values == null) {
            values = new ArrayList<>();
            this.itemLookup.put(key, values);
        }
        values.add(itemStack);
        this.removeEmptyItemStacks(values);
    }
    
    /**
     * Collected first and removed after, since removing while iterating the list would throw
     * ConcurrentModificationException.
     */
    private void removeEmptyItemStacks(List<ItemStack> values) {
        List<ItemStack> toRemoveList = new ArrayList<>();
        
        for (ItemStack lookupItemStack : values) {
            if (lookupItemStack.isEmpty()) {
                toRemoveList.add(lookupItemStack);
            }
        }
        for (ItemStack toRemove : toRemoveList) {
            values.remove(toRemove);
        }
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        ContainerHelper.saveAllItems(tag, this.items, registries);
    }
    
    @Override
    public void clearContent() {
        // NonNullList.clear resets each slot to empty and keeps the size; the lookup is cleared so
        // it matches.
        this.items.clear();
        this.itemLookup.clear();
    }

    @Override
    public int getContainerSize() {
        return CONTAINER_SIZE;
    }

    public boolean isFull() {
        return getFirstFreeSlot() == -1;
    }

    /**
     * Includes slot 0; returns -1 when every slot holds a non-empty stack.
     */
    public int getFirstFreeSlot() {
        for (int i=0; i<items.size(); i++) {
            if (items.get(i).isEmpty()) {
                return i;
            }
        }
        return -1;
    }
    
    @Override
    public boolean isEmpty() {
        for (int i=0; i<items.size(); i++) {
            if (!items.get(i).isEmpty()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean canPlaceItem(int slot, ItemStack itemStack) {
        // The last slot rejects placement; other slots use the interface default.
        if (slot == this.getContainerSize() - 1) {
            return false;
        }
        return WorldlyContainer.super.canPlaceItem(slot, itemStack);
    }
    
    @Override
    public ItemStack getItem(int slot) {
        // Out-of-range slots read as empty instead of throwing.
        if (slot >= 0 && slot < this.items.size()) {
            return this.items.get(slot);
        }
        return ItemStack.EMPTY;
    }
    
    @Override
    public ItemStack removeItem(int slot, int count) {
        // The slot's own stack leaves the lookup before it is split to zero and reads as AIR.
        if (count >= this.getItem(slot).getCount()) {
            this.removeItemStackFromLookupMap(this.getItem(slot));
        }
        // Partial removal leaves the same stack object in the slot, so its lookup entry stays
        // valid. setChanged runs only when something was actually removed.
        ItemStack itemstack = ContainerHelper.removeItem(this.items, slot, count);
        if (!itemstack.isEmpty()) {
            this.setChanged();
        }
        return itemstack;
    }

    @Override
    public ItemStack removeItemNoUpdate(int slotIndex) {
        ItemStack itemstack = this.items.get(slotIndex);
        if (itemstack.isEmpty()) {
            return ItemStack.EMPTY;
        }
        else {
            this.removeItemStackFromLookupMap(itemstack);
            this.items.set(slotIndex, ItemStack.EMPTY);
            return itemstack;
        }
    }
    
    /**
     * Map key for itemLookup that compares items by numeric registry id.
     */
    private static class HashableItem {
        Item item;
        
        public HashableItem(Item item) {
            this.item = item;
        }
        
        @Override
        public int hashCode() {
            if (item == null) {
                return 0;
            }
            return Item.getId(item);
        }
        @Override
        public boolean equals(Object obj) {
            if (obj instanceof HashableItem other) {
                return Item.getId(this.item) == Item.getId(other.item);
            }
            return false;
        }
    }

    @Override
    public void setItem(int slot, ItemStack itemStack) {
        if (slot >= 0 && slot < this.items.size()) {
            this.removeItemStackFromLookupMap(this.items.get(slot));
            this.items.set(slot, itemStack);
            if (!itemStack.isEmpty() && itemStack.getCount() > this.getMaxStackSize()) {
                itemStack.setCount(this.getMaxStackSize());
            }
            this.addItemStackToLookupMap(itemStack);
            this.setChanged();
        }
    }

    @Override
    public boolean stillValid(Player player) {
        // Any player may use the container, at any distance.
        return true;
    }
    
    @Override
    public int[] getSlotsForFace(Direction side) {
        // For a 27-slot table every face exposes slots 1 to 26, never the blueprint slot.
        int[] slots = new int[this.getContainerSize() - 1];
        for (int i=0; i<slots.length; i++) {
            slots[i] = i + 1;
        }
        return slots;
    }

    @Override
    public boolean canPlaceItemThroughFace(int index, ItemStack itemStack, Direction direction) {
        // Slot 0 is closed to automation here, and canPlaceItem also closes the last slot, leaving
        // slots 1 to 25 for insertion.
        if (index == 0) {
            return false;
        }
        return this.canPlaceItem(index, itemStack);
    }

    @Override
    public boolean canTakeItemThroughFace(int index, ItemStack stack, Direction direction) {
        // Automation may extract from every slot except the blueprint slot.
        return index != 0;
    }
    
}
