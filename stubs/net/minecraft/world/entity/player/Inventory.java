// Stand-in for Minecraft's Inventory (with Container's count helpers): 36 slots, the selected one held in the main hand.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final List<ItemStack> f_35974_ = new ArrayList<>(Collections.nCopies(36, ItemStack.f_41583_));
    public int f_35977_;
    public final Player f_35978_;

    public Inventory(Player player) {
        f_35978_ = player;
    }

    public ItemStack m_36056_() {
        return f_35974_.get(f_35977_);
    }

    /**
     * Returns 36 because this stub has no armor or offhand slots, while the game's inventory
     * counts 41.
     */
    public int m_6643_() {
        return f_35974_.size();
    }

    public ItemStack m_8020_(int slot) {
        return f_35974_.get(slot);
    }

    public void m_6836_(int slot, ItemStack stack) {
        f_35974_.set(slot, stack);
    }

    public void m_6596_() {
    }

    /** Merges into stacks of the same item and tag, then fills empty slots; the given stack keeps what did not fit. */
    public boolean m_36054_(ItemStack stack) {
        // Merging starts from the first slot, while the game first tries the selected slot and the
        // offhand.
        for (int slot = 0; slot < f_35974_.size() && !stack.m_41619_(); slot++) {
            ItemStack held = f_35974_.get(slot);
            if (!held.m_41619_() && held.m_41720_() == stack.m_41720_() && Objects.equals(held.m_41783_(), stack.m_41783_())) {
                int moved = Math.min(stack.m_41613_(), held.m_41720_().m_41459_() - held.m_41613_());
                held.m_41769_(moved);
                stack.m_41774_(moved);
            }
        }
        for (int slot = 0; slot < f_35974_.size() && !stack.m_41619_(); slot++) {
            if (f_35974_.get(slot).m_41619_()) {
                f_35974_.set(slot, stack.m_41620_(stack.m_41613_()));
            }
        }
        return stack.m_41619_();
    }

    /** Removes that very stack. */
    public void m_36057_(ItemStack stack) {
        for (int slot = 0; slot < f_35974_.size(); slot++) {
            if (f_35974_.get(slot) == stack) {
                f_35974_.set(slot, ItemStack.f_41583_);
                return;
            }
        }
    }

    public int m_18947_(Item item) {
        return f_35974_.stream().filter(stack -> stack.m_41720_() == item).mapToInt(ItemStack::m_41613_).sum();
    }

    public boolean m_18949_(Set<Item> items) {
        return f_35974_.stream().anyMatch(stack -> !stack.m_41619_() && items.contains(stack.m_41720_()));
    }

    public void m_36068_() {
        for (int slot = 0; slot < f_35974_.size(); slot++) {
            if (!f_35974_.get(slot).m_41619_()) {
                f_35974_.get(slot).m_41666_(f_35978_.m_9236_(), f_35978_, slot, slot == f_35977_);
            }
        }
    }
}
