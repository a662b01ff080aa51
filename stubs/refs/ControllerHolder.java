// Stand-in for the crash reporter's holder of its report controller (not served).
package refs;

public final class ControllerHolder {
    public final Object controller;

    public ControllerHolder(Object controller) {
        this.controller = controller;
    }
}
