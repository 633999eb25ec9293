package app.stacktrace;

// Own interface in place of Crashlytics' StackTraceTrimmingStrategy (not served here).
public interface StackTraceTrimmer {
  StackTraceElement[] trim(StackTraceElement[] stackTrace);
}
