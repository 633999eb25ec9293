package app.stacktrace;

// Stand-in for Crashlytics' StackTraceTrimmingStrategy (not served here), which the copied library code in
// src/main/java/app/stacktrace implements.
public interface StackTraceTrimmer {
  StackTraceElement[] trim(StackTraceElement[] stackTrace);
}
