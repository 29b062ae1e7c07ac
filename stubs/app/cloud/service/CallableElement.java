package app.cloud.service;

/** Stands in for kotlin.reflect.KCallable, as a type only. */
public interface CallableElement {
}
