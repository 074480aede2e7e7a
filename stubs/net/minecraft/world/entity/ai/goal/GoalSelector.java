// Stand-in for Minecraft's GoalSelector: each tick, stops goals that may not go on, starts those whose flags are free
// or held by a less urgent goal, and ticks the running ones.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class GoalSelector {
    private record Entry(int priority, Goal goal) {}

    private final List<Entry> goals = new ArrayList<>();
    private final Set<Entry> running = new LinkedHashSet<>();

    public void m_25352_(int priority, Goal goal) {
        goals.add(new Entry(priority, goal));
        goals.sort(Comparator.comparingInt(Entry::priority));
    }

    public void tick() {
        for (Entry entry : List.copyOf(running)) {
            if (!entry.goal().m_8045_()) {
                running.remove(entry);
                entry.goal().stop();
            }
        }
        for (Entry entry : goals) {
            List<Entry> rivals = running.stream().filter(r -> !Collections.disjoint(r.goal().getFlags(), entry.goal().getFlags())).toList();
            // No interruptable check here, unlike Minecraft; any less urgent rival is stopped.
            if (!running.contains(entry) && rivals.stream().allMatch(r -> r.priority() > entry.priority()) && entry.goal().m_8036_()) {
                rivals.forEach(r -> {
                    running.remove(r);
                    r.goal().stop();
                });
                running.add(entry);
                entry.goal().start();
            }
        }
        running.forEach(entry -> entry.goal().m_8037_());
    }
}
