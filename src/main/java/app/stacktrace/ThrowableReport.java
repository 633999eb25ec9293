/*
 * Snapshots a Throwable's localized message, class name and stack trace as cut by the given
 * trimmer.
 */
package app.stacktrace;

public final class ThrowableReport {

  public final String message;
  public final String className;
  public final StackTraceElement[] stackTrace;
  public final ThrowableReport cause;

  public ThrowableReport(Throwable throwable, StackTraceTrimmer stackTraceTrimmer) {
    this.message = throwable.getLocalizedMessage();
    this.className = throwable.getClass().getName();
    this.stackTrace = stackTraceTrimmer.trim(throwable.getStackTrace());

    Throwable cause = throwable.getCause();
    // Recursion applies the same trimmer to each cause; the chain ends at a null cause.
    this.cause = cause != null ? new ThrowableReport(cause, stackTraceTrimmer) : null;
  }
}
