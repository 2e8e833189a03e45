/*
 * Stand-in for BluetoothKit's SearchRequest (com.inuker.bluetooth.library.search): the order of
 * search passes, each a Bluetooth LE scan or a classic discovery lasting a number of milliseconds.
 */
package com.inuker.bluetooth.library.search;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchRequest {
    /** One pass: {@link #LE} or {@link #CLASSIC}, and how long it lasts. */
    public static class Task {
        public static final int LE = 1;
        public static final int CLASSIC = 2;
        public final int type;
        public final int duration;

        Task(int type, int duration) {
            this.type = type;
            this.duration = duration;
        }
    }

    private final List<Task> tasks;

    private SearchRequest(List<Task> tasks) {
        this.tasks = Collections.unmodifiableList(new ArrayList<>(tasks));
    }

    public List<Task> getTasks() {
        return tasks;
    }

    public static class Builder {
        private final List<Task> tasks = new ArrayList<>();

        public Builder searchBluetoothLeDevice(int duration) {
            tasks.add(new Task(Task.LE, duration));
            return this;
        }

        public Builder searchBluetoothLeDevice(int duration, int times) {
            for (int i = 0; i < times; i++) {
                searchBluetoothLeDevice(duration);
            }
            return this;
        }

        public Builder searchBluetoothClassicDevice(int duration) {
            tasks.add(new Task(Task.CLASSIC, duration));
            return this;
        }

        public SearchRequest build() {
            return new SearchRequest(tasks);
        }
    }
}
