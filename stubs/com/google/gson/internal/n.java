package com.google.gson.internal;

/** Stands in for com.google.gson.internal.ObjectConstructor (g = construct). */
public interface n {
    Object g();
}
