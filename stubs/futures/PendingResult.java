// Stand-in for the futures library's pending result: a value that a transform hands back.
package futures;

public interface PendingResult {
    Object get();
}
