package app.runtime;

/** Stands in for kotlin.jvm.internal.Intrinsics with CollectionsKt.listOf: the helpers of support.StdHelpers. */
public final class Intrinsics extends support.StdHelpers {
}
