package functions;

/** Stands in for kotlin.jvm.functions.Function2, over Objects so that a SuspendLambda may implement it. */
public interface Function2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
