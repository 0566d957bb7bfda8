/*
 * Stores one row's nonzero coefficients as a singly linked list threaded through three parallel
 * arrays, with slots linked through nextIndex from head in ascending variable id. Inserts find
 * their predecessor while walking the chain and take a slot from sequential allocation via tail,
 * from a slot freed by a removal, or from arrays doubled in size, then register the row with the
 * variable through addToRow and usageCount. Removals unlink the node and reverse those counters.
 * getVariable, clear and toString turn a stored id back into a SolverVariable by indexing the
 * cache's variables array.
 */
package solver;

import app.language.AppUtils;
import java.util.Arrays;
import solver.cache.VariableCache;

/** Row coefficients stored as a linked list over fixed arrays, ordered by variable id. */
public final class SparseLinkedRow implements RowVariables {
    /**
     * Number of live entries; every walk stops after this many nodes.
     */
    public int size = 0;
    /**
     * Kept equal to the arrays' length and doubled together with them when no free slot remains.
     */
    public int capacity = 8;
    /**
     * Maps slot to variable id; removeVariable writes -1 into a freed slot so the insert probe can
     * reuse it, while never-used slots hold 0, so only removed slots are found by that probe.
     */
    public int[] variableIds = new int[8];
    /**
     * Slot of the next node in id order, or -1 at the end of the chain.
     */
    public int[] nextIndex = new int[8];
    public float[] values = new float[8];
    /**
     * Slot of the lowest-id entry, or -1 when the row is empty.
     */
    public int head = -1;
    /**
     * While not full, the last slot handed out in sequence, so the next new slot is tail + 1; once
     * full, the slot most recently freed by removeVariable, tried first on the next insert.
     */
    public int tail = -1;
    /**
     * Set once sequential allocation reaches the end of the arrays; from then on inserts reuse
     * freed slots or grow.
     */
    public boolean full = false;
    public final ArrayRow system;
    public final VariableCache cache;

    public SparseLinkedRow(ArrayRow system, VariableCache cache) {
        this.system = system;
        this.cache = cache;
    }

    @Override
    public final SolverVariable getVariable(int position) {
        int current = head;
        int count = 0;
        // Walks position steps along the chain, so position 0 is the lowest id; a negative
        // position or one not below size returns null.
        for (; current != -1 && count < size; current = nextIndex[current], count++) {
            if (count == position) {
                return ((SolverVariable[]) cache.variables)[variableIds[current]];
            }
        }
        return null;
    }

    @Override
    public final void invertSigns() {
        int current = head;
        int count = 0;
        for (; current != -1 && count < size; current = nextIndex[current], count++) {
            // Negates every live coefficient in place, e.g. 2.5 becomes -2.5; ids and links are
            // untouched.
            values[current] *= -1.0F;
        }
    }

    @Override
    public final void putVariable(SolverVariable variable, float value) {
        // A zero coefficient means the variable leaves the row, so it is removed and also detached
        // through removeFromRow.
        if (value == 0.0F) {
            removeVariable(variable, true);
            return;
        }
        int current = head;
        ArrayRow system = this.system;
        // Empty chain: the entry goes straight into slot 0 with no predecessor search.
        if (current == -1) {
            head = 0;
            values[0] = value;
            this.variableIds[0] = variable.id;
            this.nextIndex[0] = -1;
            variable.usageCount++;
            variable.addToRow(system);
            size++;
            // tail advances unless already full; if it runs past the array end it is clamped to
            // the last slot and full is set.
            if (!full) {
                int newTail = ++tail;
                int[] ids = this.variableIds;
                if (newTail >= ids.length) {
                    full = true;
                    tail = ids.length - 1;
                }
            }
            return;
        }
        int position = 0;
        int previous = -1;
        // The chain is sorted, so previous ends as the last node with a smaller id, the node to
        // insert after; -1 means the new id is smallest and becomes the head.
        for (; current != -1 && position < size; current = this.nextIndex[current], position++) {
            int id = this.variableIds[current];
            int variableId = variable.id;
            if (id == variableId) {
                // Existing entry: only the value changes, so usageCount and the variable's row
                // registration stay as they were.
                values[current] = value;
                return;
            }
            if (id < variableId) {
                previous = current;
            }
        }
        // Slot choice: tail + 1 while not full; when full, the freed slot in tail if it still
        // reads -1, otherwise one past the end to force a probe.
        int insertAt = tail;
        int nextTail = insertAt + 1;
        if (full) {
            int[] ids = this.variableIds;
            if (ids[insertAt] != -1) {
                insertAt = ids.length;
            }
        } else {
            insertAt = nextTail;
        }
        int[] ids = this.variableIds;
        // Past the end but with fewer live entries than slots: scan from slot 0 for the first slot
        // marked -1 by a removal.
        if (insertAt >= ids.length && size < ids.length) {
            int probe = 0;
            while (true) {
                int[] ids1 = this.variableIds;
                if (probe >= ids1.length) {
                    break;
                }
                if (ids1[probe] == -1) {
                    insertAt = probe;
                    break;
                }
                probe++;
            }
        }
        int[] ids1 = this.variableIds;
        // No free slot: the entry takes the old length as its slot and all three arrays double;
        // e.g. with 8 slots all live, the new entry lands in slot 8, capacity becomes 16 and tail
        // ends at 8.
        if (insertAt >= ids1.length) {
            insertAt = ids1.length;
            int newCapacity = capacity *= 2;
            full = false;
            tail = insertAt - 1;
            values = Arrays.copyOf(values, newCapacity);
            this.variableIds = Arrays.copyOf(this.variableIds, capacity);
            this.nextIndex = Arrays.copyOf(this.nextIndex, capacity);
        }
        this.variableIds[insertAt] = variable.id;
        values[insertAt] = value;
        // Links the slot after previous, or in front of head when no smaller id exists; e.g. chain
        // 2 -> 7 with 5 inserted becomes 2 -> 5 -> 7 whatever slot 5 occupies.
        if (previous != -1) {
            int[] next = this.nextIndex;
            next[insertAt] = next[previous];
            next[previous] = insertAt;
        } else {
            this.nextIndex[insertAt] = head;
            head = insertAt;
        }
        // A newly linked entry counts as one more use of the variable and registers this row with
        // it.
        variable.usageCount++;
        variable.addToRow(system);
        int newSize = ++size;
        if (!full) {
            tail++;
        }
        int[] ids2 = this.variableIds;
        // Filling every slot marks the row full even if tail has not reached the end.
        if (newSize >= ids2.length) {
            full = true;
        }
        if (tail >= ids2.length) {
            full = true;
            tail = ids2.length - 1;
        }
    }

    @Override
    public final void clear() {
        int current = head;
        int count = 0;
        for (; current != -1 && count < size; current = nextIndex[current], count++) {
            SolverVariable variable = ((SolverVariable[]) cache.variables)[variableIds[current]];
            // Ids whose cache entry is null are skipped.
            if (variable != null) {
                variable.removeFromRow(system);
            }
        }
        // Only the chain state is reset; the arrays keep their length and old contents, which
        // later inserts overwrite.
        head = -1;
        tail = -1;
        full = false;
        size = 0;
    }

    @Override
    public final float getVariableValue(SolverVariable variable) {
        int current = head;
        int count = 0;
        for (; current != -1 && count < size; current = nextIndex[current], count++) {
            if (variableIds[current] == variable.id) {
                return values[current];
            }
        }
        // Absent variables read as 0, matching putVariable and addToVariable never keeping a zero
        // coefficient in the chain.
        return 0.0F;
    }

    @Override
    public final boolean hasVariable(SolverVariable variable) {
        int current = head;
        if (current == -1) {
            return false;
        }
        int count = 0;
        for (; current != -1 && count < size; current = nextIndex[current], count++) {
            if (variableIds[current] == variable.id) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final float removeVariable(SolverVariable variable, boolean removeFromRow) {
        int current = head;
        if (current == -1) {
            return 0.0F;
        }
        int count = 0;
        int previous = -1;
        int next;
        // previous trails current by one node so a match can be unlinked; unlinking the head just
        // moves head to its successor.
        for (; current != -1 && count < size; current = next) {
            if (variableIds[current] == variable.id) {
                if (current == head) {
                    head = this.nextIndex[current];
                } else {
                    int[] next1 = this.nextIndex;
                    next1[previous] = next1[current];
                }
                if (removeFromRow) {
                    variable.removeFromRow(system);
                }
                variable.usageCount--;
                size--;
                // Marking the slot -1 lets a later insert find it; while full, tail also points
                // here so the next insert reuses it directly, e.g. freeing slot 3 of a full 8-slot
                // row makes the next new entry land in slot 3.
                variableIds[current] = -1;
                if (full) {
                    tail = current;
                }
                // Returns the removed coefficient, still held in the slot; 0 when the variable was
                // absent or the row empty.
                return values[current];
            }
            next = this.nextIndex[current];
            count++;
            previous = current;
        }
        return 0.0F;
    }

    @Override
    public final float getValueAt(int position) {
        int current = head;
        int count = 0;
        for (; current != -1 && count < size; current = nextIndex[current], count++) {
            if (count == position) {
                return values[current];
            }
        }
        // Out-of-range positions give 0, as getVariable gives null.
        return 0.0F;
    }

    @Override
    public final float pivot(ArrayRow row, boolean removeFromRow) {
        // Substitutes row into this one: takes this row's coefficient c for row.variable, drops
        // that entry, then adds c times each of row's coefficients; e.g. c = 2 and row holding
        // y:3, z:-1 add 6 to y and -2 to z and return 2.
        float value = getVariableValue(row.variable);
        removeVariable(row.variable, removeFromRow);
        RowVariables variables = row.variables;
        int count = variables.getSize();
        for (int position = 0; position < count; position++) {
            SolverVariable variable = variables.getVariable(position);
            // Goes through addToVariable, so sums that cancel to within 0.001 of zero drop that
            // variable from this row.
            addToVariable(variable, variables.getVariableValue(variable) * value, removeFromRow);
        }
        return value;
    }

    @Override
    public final void divideByAmount(float amount) {
        int current = head;
        int count = 0;
        for (; current != -1 && count < size; current = this.nextIndex[current], count++) {
            // Divides each coefficient in place; under float rules an amount of 0 turns nonzero
            // coefficients into infinities rather than throwing.
            values[current] /= amount;
        }
    }

    @Override
    public final void addToVariable(SolverVariable variable, float value, boolean removeFromRow) {
        // Increments smaller than 0.001 in magnitude are dropped, so a value such as 0.0004 never
        // creates or changes an entry.
        if (value > -0.001F && value < 0.001F) {
            return;
        }
        int current = head;
        ArrayRow system = this.system;
        if (current == -1) {
            head = 0;
            this.values[0] = value;
            this.variableIds[0] = variable.id;
            this.nextIndex[0] = -1;
            variable.usageCount++;
            variable.addToRow(system);
            size++;
            if (!full) {
                int newTail = ++tail;
                int[] ids = this.variableIds;
                if (newTail >= ids.length) {
                    full = true;
                    tail = ids.length - 1;
                }
            }
            return;
        }
        int position = 0;
        int previous = -1;
        for (; current != -1 && position < size; current = this.nextIndex[current], position++) {
            int id = this.variableIds[current];
            int variableId = variable.id;
            if (id == variableId) {
                float[] values = this.values;
                // Sums within 0.001 of zero snap to exactly 0, e.g. 0.5 plus -0.5005 gives
                // -0.0005, stored as 0 and then unlinked.
                float newValue = values[current] + value;
                if (newValue > -0.001F && newValue < 0.001F) {
                    newValue = 0.0F;
                }
                values[current] = newValue;
                if (newValue == 0.0F) {
                    // previous is the direct predecessor here because every earlier node in the
                    // sorted chain has a smaller id.
                    if (current == head) {
                        head = this.nextIndex[current];
                    } else {
                        int[] next = this.nextIndex;
                        next[previous] = next[current];
                    }
                    // removeFromRow decides whether the variable is also told to drop this row;
                    // usageCount and size drop either way.
                    if (removeFromRow) {
                        variable.removeFromRow(system);
                    }
                    if (full) {
                        tail = current;
                    }
                    variable.usageCount--;
                    size--;
                }
                return;
            }
            if (id < variableId) {
                previous = current;
            }
        }
        // Slot choice, the free-slot probe, growth and linking below follow the same rules as in
        // putVariable.
        int insertAt = tail;
        int nextTail = insertAt + 1;
        if (full) {
            int[] ids = this.variableIds;
            if (ids[insertAt] != -1) {
                insertAt = ids.length;
            }
        } else {
            insertAt = nextTail;
        }
        int[] ids = this.variableIds;
        if (insertAt >= ids.length && size < ids.length) {
            int probe = 0;
            while (true) {
                int[] ids1 = this.variableIds;
                if (probe >= ids1.length) {
                    break;
                }
                if (ids1[probe] == -1) {
                    insertAt = probe;
                    break;
                }
                probe++;
            }
        }
        int[] ids1 = this.variableIds;
        if (insertAt >= ids1.length) {
            insertAt = ids1.length;
            int newCapacity = capacity *= 2;
            full = false;
            tail = insertAt - 1;
            this.values = Arrays.copyOf(this.values, newCapacity);
            this.variableIds = Arrays.copyOf(this.variableIds, capacity);
            this.nextIndex = Arrays.copyOf(this.nextIndex, capacity);
        }
        this.variableIds[insertAt] = variable.id;
        this.values[insertAt] = value;
        if (previous != -1) {
            int[] next = this.nextIndex;
            next[insertAt] = next[previous];
            next[previous] = insertAt;
        } else {
            this.nextIndex[insertAt] = head;
            head = insertAt;
        }
        variable.usageCount++;
        variable.addToRow(system);
        size++;
        if (!full) {
            tail++;
        }
        int newTail = tail;
        int[] ids2 = this.variableIds;
        // Here only tail decides full: running past the end clamps it to the last slot and sets
        // full.
        if (newTail >= ids2.length) {
            full = true;
            tail = ids2.length - 1;
        }
    }

    @Override
    public final String toString() {
        int current = head;
        String description = "";
        int count = 0;
        for (; current != -1 && count < size; current = nextIndex[current], count++) {
            // Each entry appends " -> value : variable" in id order; an empty row gives an empty
            // string.
            description = AppUtils.newBuilderWith(AppUtils.newBuilderWith(AppUtils.concatTwo(description, " -> "))
                    .append(values[current]).append(" : ").toString())
                    .append(((SolverVariable[]) cache.variables)[variableIds[current]]).toString();
        }
        return description;
    }

    @Override
    public final int getSize() {
        return size;
    }
}
