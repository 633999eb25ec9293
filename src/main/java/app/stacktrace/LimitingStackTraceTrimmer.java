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
    int backHalf = maxFrames / 2;

    int frontHalf = maxFrames - backHalf;
    StackTraceElement[] result = new StackTraceElement[maxFrames];
    System.arraycopy(stackTrace, 0, result, 0, frontHalf);
    // Take the remaining lines from the end of stack
    System.arraycopy(stackTrace, stackTrace.length - backHalf, result, frontHalf, backHalf);

    return result;
  }
}
