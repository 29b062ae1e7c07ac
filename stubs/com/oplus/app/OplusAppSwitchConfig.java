package com.oplus.app;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

/** Stands in for the platform's app-switch config: the names an observer watches, by type (1 activities, 2 packages). */
public class OplusAppSwitchConfig {
    public static final int TYPE_ACTIVITY = 1;
    public static final int TYPE_PACKAGE = 2;
    private final SparseArray<List<String>> configs = new SparseArray<>();

    public void addAppConfig(int type, List<String> names) {
        List<String> list = configs.get(type);
        if (list == null) {
            list = new ArrayList<>();
            configs.put(type, list);
        }
        list.addAll(names);
    }

    public List<String> getAppConfig(int type) {
        List<String> list = configs.get(type);
        return list == null ? new ArrayList<>() : list;
    }
}
