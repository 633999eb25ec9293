package app.stacktrace;

public final class LimitingStackTraceTrimmer implements StackTraceTrimmer {

  public static final int DEFAULT_MAX_STACK_TRACE_LENGTH = 1024;

  public final int maxFrames;

  public LimitingStackTraceTrimmer() {
    this.maxFrames = DEFAULT_MAX_STACK_TRACE_LENGTH;
  }

  @Override
  public final StackTraceElement[] trim(StackTraceElement[] stackTrace) {
    if (stackTrace.length <= maxFrames) {
      return stackTrace;
    }
    // Take maximum 1/2 or lines from beginning of stack
    int फ्रेम्स = maxFrames / 2;

    int रेम = maxFrames - फ्रेम्स;
    StackTraceElement[] result = new StackTraceElement[maxFrames];
    System.arraycopy(stackTrace, 0, result, 0, रेम);
    // Take the remaining lines from the end of stack
    System.arraycopy(stackTrace, stackTrace.length - फ्रेम्स, result, रेम, फ्रेम्स);

    return result;
  }
}
