package coroutine.support;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import support.SharedGson;
import support.Results;

public abstract class StackTraceHelper {
  public static final int NO_INDEX = 0;

  // Resolves the class names used when recovering coroutine stack traces.
  static {
    // The top frame of this probe supplies the file name and line number for the boundary frame
    // built below.
    Throwable probe = new Exception();
    String boundaryName = SharedGson.class.getSimpleName();
    StackTraceElement top = probe.getStackTrace()[0];
    new StackTraceElement("_COROUTINE.".concat(boundaryName), "_", top.getFileName(), top.getLineNumber());
    Object continuationName;
    try {
      continuationName = BaseContinuationImpl.class.getCanonicalName();
    } catch (Throwable error) {
      continuationName = ResultKt.createFailure(error);
    }
    // When Results.exceptionOrNull gives non-null for the lookup result, the fixed Kotlin class name is used instead
    // of the looked-up one.
    String baseContinuationClassName = (String) (Results.exceptionOrNull(continuationName) != null
        ? "kotlin.coroutines.jvm.internal.BaseContinuationImpl"
        : continuationName);
    Object helperName;
    try {
      helperName = StackTraceHelper.class.getCanonicalName();
    } catch (Throwable error) {
      helperName = ResultKt.createFailure(error);
    }
    // Same fallback here, with the fixed recovery class name.
    String stackTraceRecoveryClassName = (String) (Results.exceptionOrNull(helperName) != null
        ? "kotlinx.coroutines.internal.StackTraceRecoveryKt"
        : helperName);
  }
}
