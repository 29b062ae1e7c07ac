package text;

/** Stands in for kotlin.text.StringsKt: the helpers of StringHelpers. */
public final class StringHelper extends StringHelpers {
}
