package app.stacktrace;

public final class CompositeStackTraceTrimmer implements StackTraceTrimmer {

  public final StackTraceTrimmer[] trimmers;
  public final LimitingStackTraceTrimmer fallbackTrimmer =
      new LimitingStackTraceTrimmer();

  public CompositeStackTraceTrimmer(StackTraceTrimmer... trimmers) {
    this.trimmers = trimmers;
  }

  @Override
  public final StackTraceElement[] trim(StackTraceElement[] stackTrace) {
    if (stackTrace.length <= LimitingStackTraceTrimmer.DEFAULT_MAX_STACK_TRACE_LENGTH) {
      return stackTrace;
    }

    // Apply the given trimmers in turn
    StackTraceElement[] result = stackTrace;

    for (StackTraceTrimmer trimmer : trimmers) {
      if (result.length <= LimitingStackTraceTrimmer.DEFAULT_MAX_STACK_TRACE_LENGTH) {
        break;
      }

      result = trimmer.trim(result);
    }

    // Total number of top-level exception frames are limited to DEFAULT_MAX_STACK_TRACE_LENGTH
    // If it is not done after applying the trimmers then let's just apply the fallback trimmer
    if (result.length > LimitingStackTraceTrimmer.DEFAULT_MAX_STACK_TRACE_LENGTH) {
      result = fallbackTrimmer.trim(result);
    }

    return result;
  }
}
