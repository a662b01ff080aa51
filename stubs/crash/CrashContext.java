// Stand-in for the crash reporter's settings provider (not served), handed to the job that
// records an uncaught exception.
package crash;

public interface CrashContext {
}
